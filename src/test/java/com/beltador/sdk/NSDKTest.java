/*
 * Follows the game's calls into NSDK as far as the channel, with RecordingChannel loaded through
 * startApp before each test. Calls RecordingChannel does not override reach PaperPlugin, which
 * logs their names under "NSDK.PaperPlugin". Overridden calls are found through the paired calls
 * and received lists. JSON from the game is parsed into GameUserInfo, SDKUserInfo, PayParams and
 * ShareParams before it reaches the channel.
 */
package com.beltador.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.beltador.androidplugin.Game;
import com.beltador.androidplugin.RecordingChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's calls to NSDK, as they reach the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class NSDKTest {
    /**
     * NSDK is a singleton, so every test shares it and setUp reloads its channel.
     */
    private final NSDK nsdk = NSDK.getIntance();

    @Before
    public void setUp() {
        // The channel must be switched before the activity is built, because the activity's
        // onCreate is what calls NSDK.init.
        Game.startApp(RecordingChannel.class.getName());
        Game.startActivity();
    }

    /**
     * Collects the argument of each matching call in order. This relies on calls and received
     * having the same length.
     */
    private static List<Object> received(String call) {
        List<Object> args = new ArrayList<Object>();
        for (int i = 0; i < RecordingChannel.calls.size(); i++) {
            if (RecordingChannel.calls.get(i).equals(call)) {
                args.add(RecordingChannel.received.get(i));
            }
        }
        return args;
    }

    @Test
    public void accountAndSettingCallsReachTheChannel() {
        nsdk.login();
        nsdk.switchAccount();
        nsdk.logout();
        nsdk.doRealName();
        nsdk.checkUpdate();
        nsdk.setSettingVisible(true);
        nsdk.openUserCenter();
        nsdk.quit();

        // "init" comes first, from the activity's onCreate. checkUpdate is missing from this log
        // because RecordingChannel overrides it without calling super, so it is counted from the
        // record instead.
        assertEquals(Arrays.asList("init", "login", "switchAccount", "logout", "doRealName", "setSettingVisible",
                "openUserCenter", "quit"), Game.logs("NSDK.PaperPlugin"));
        assertEquals(1, received("checkUpdate").size());
    }

    @Test
    public void userInfoIsMergedIntoOneObjectAndSdkUserInfoIsFresh() {
        nsdk.setUserInfo("{\"id\":\"r1\",\"name\":\"Ann\",\"level\":3}");
        nsdk.setUserInfo("{\"level\":4,\"serverName\":\"S1\"}");
        nsdk.setSdkUserInfo("{\"id\":\"s1\"}");
        nsdk.setSdkUserInfo("{\"name\":\"Bob\"}");

        List<Object> game = received("setUserInfo");
        // Both setUserInfo calls hand over the same object. The second update changes level from 3
        // to 4, adds serverName and keeps name.
        assertSame(game.get(0), game.get(1));
        GameUserInfo info = (GameUserInfo) game.get(1);
        assertEquals("Ann", info.getName());
        assertEquals(4, info.getLevel());
        assertEquals("S1", info.getServerName());

        List<Object> sdk = received("setSdkUserInfo");
        // SDK user info gets a new object each time, so the earlier id "s1" does not carry over.
        assertNotSame(sdk.get(0), sdk.get(1));
        assertNull(((SDKUserInfo) sdk.get(1)).getId());
        assertEquals("Bob", ((SDKUserInfo) sdk.get(1)).getName());
    }

    @Test
    public void payFillsItsParamsFromTheOrderAndItsReceipt() {
        // receiptDetail is a JSON string inside the order JSON. Its notify_url and sign are parsed
        // out, and buyNum 0 comes through as 1.
        nsdk.pay(2, "gem.pack", "order-9", "{\"productName\":\"Gems\",\"price\":6.5,\"buyNum\":0,"
                + "\"receiptDetail\":\"{\\\"notify_url\\\":\\\"http://localhost/notify\\\",\\\"sign\\\":\\\"abc\\\"}\",\"extension\":\"ext\"}");

        PayParams params = (PayParams) received("pay").get(0);
        assertEquals(2, params.getRechargeType());
        assertEquals("gem.pack", params.getProductID());
        assertEquals("order-9", params.getOrderID());
        assertEquals("Gems", params.getProductName());
        assertEquals(6.5, params.getPrice(), 0);
        assertEquals(1, params.getBuyNum());
        assertEquals("http://localhost/notify", params.getPayNotifyUrl());
        assertEquals("abc", params.getSign());
        assertEquals("ext", params.getExtension());

        // The params packed into sdkPassParams unpack to the same order ID and product ID.
        PayParams passed = PayParams.extractSdkPassParams(params.getSdkPassParams());
        assertEquals("order-9", passed.getOrderID());
        assertEquals("gem.pack", passed.getProductID());
    }

    @Test
    public void shareHandsItsParamsToTheChannel() {
        nsdk.share(1, "hello", "/sdcard/a.png", "http://localhost/s");

        ShareParams params = (ShareParams) received("share").get(0);
        assertEquals(1, params.getShareMode());
        assertEquals("hello", params.getText());
        assertEquals("/sdcard/a.png", params.getImagePath());
        assertEquals("http://localhost/s", params.getUrl());
    }
}
