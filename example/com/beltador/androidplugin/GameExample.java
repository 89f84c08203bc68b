package com.beltador.androidplugin;

import com.beltador.sdk.NSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the game's part, played once under Robolectric. Android creates PluginApplication
 * and PluginActivity; the game registers its targets and calls NSDK. Run it with
 * mvn -B test -Dtest=GameExample -Drobolectric.logging=stdout to see the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playOnce() {
        Robolectric.buildActivity(PluginActivity.class).setup();

        PluginListener listener = PluginListener.getIntance();
        listener.setInitCallback("GameManager", "OnInitBack");
        listener.setLoginCallback("GameManager", "OnLogin");
        listener.setLogoutCallback("GameManager", "OnLogout");
        listener.setSwitchAccountCallback("GameManager", "OnSwitchAccount");
        listener.setGotUserInfoCallback("GameManager", "OnGotUserInfo");
        listener.setPayCallback("Shop", "OnPay");
        listener.setShareCallback("Social", "OnShare");
        listener.setQuitCallback("GameManager", "OnQuit");

        NSDK nsdk = NSDK.getIntance();
        nsdk.login();
        nsdk.setUserInfo("{\"type\":\"enterServer\",\"id\":\"10001\",\"name\":\"Ann\",\"level\":12,"
                + "\"serverId\":\"3\",\"serverName\":\"Dawn\",\"vipLevel\":2}");
        nsdk.pay(1, "com.example.gems60", "order-20261217-1", "{\"productName\":\"60 Gems\",\"price\":6.0,"
                + "\"buyNum\":1,\"receiptDetail\":\"{\\\"notify_url\\\":\\\"http://localhost/notify\\\",\\\"sign\\\":\\\"f00d\\\"}\"}");
        nsdk.share(1, "Come and play", "", "http://localhost/invite");
        nsdk.quit();
    }
}
