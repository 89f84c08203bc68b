/*
 * Drives the listener that PaperPlugin was handed in init, read by reflection, and checks three
 * outcomes: which results reach the game through Unity, which become toasts and which do neither.
 * Each test sets its own targets on the PluginListener singleton, fires results on the channel
 * side, and then compares the Unity log and ShadowToast.
 */
package com.beltador.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.beltador.sdk.GooglePlayGameServices;
import com.beltador.sdk.INSDKListener;
import com.beltador.sdk.InitResult;
import com.beltador.sdk.LoginResult;
import com.beltador.sdk.NSDK;
import com.beltador.sdk.NSDKResult;
import com.beltador.sdk.PayResult;
import com.beltador.sdk.SDKUserInfo;
import com.beltador.sdk.Share;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A channel's results, reported through the listener it was handed, as the game receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginListenerTest {
    private PluginListener game;
    private INSDKListener channel;

    @Before
    public void setUp() throws Exception {
        // Building the activity runs NSDK.init, which gives the manifest's channel its listener.
        // No startApp runs here, so the channel is the manifest's PaperPlugin.
        Game.startActivity();
        game = PluginListener.getIntance();
        channel = Game.channelListener();
    }

    @Test
    public void initSuccessGoesToTheInitTargetAndFailureExits() {
        InitResult success = new InitResult(50, "ok");
        channel.onInitResult(success);
        // This expects the GameManager.OnInitBack target although this test sets no init callback.
        assertEquals(Arrays.asList("GameManager.OnInitBack(" + success.toJson() + ")"), Game.unity());

        // Code 51 is not forwarded. It opens the dialog asserted below, and the app ends only when
        // its positive button is pressed.
        channel.onInitResult(new InitResult(51, ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化失败要退出", shadowOf(dialog).getTitle());
        assertFalse(Game.appEnded());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The exit is checked only after the main looper has run its queued work following the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Game.appEnded());
        // Still one Unity message, so the failed init never reached the game.
        assertEquals(1, Game.unity().size());
    }

    @Test
    public void loginSendsCode100AndToastsTheRest() {
        game.setLoginCallback("Login", "OnLogin");
        game.setSwitchAccountCallback("Login", "OnSwitch");
        game.setLogoutCallback("Login", "OnLogout");
        // The token is URL-encoded on the way to the game: "a b+c/=" becomes "a+b%2Bc%2F%3D"
        // (space to +, + to %2B, / to %2F, = to %3D).
        channel.onLoginResult(new LoginResult(100, "a b+c/=", "open1", "Ann", null));
        channel.onSwitchAccount(new LoginResult(100, "t", "open2", "Bob", null));
        // Logout carries no payload, so the game receives "Login.OnLogout()".
        channel.onLogout();

        // Codes other than 100 are toasted, not sent. With message "bad password", code 101 gives
        // the toast asserted next. With no message, code 102 gives the code's text and the code
        // only.
        channel.onLoginResult(new LoginResult(101, null, null, null, "bad password"));
        assertEquals("登录失败 bad password 101", ShadowToast.getTextOfLatestToast());
        channel.onSwitchAccount(new LoginResult(102, null, null, null, null));
        assertEquals("登录超时 102", ShadowToast.getTextOfLatestToast());
        LoginResult quiet = new LoginResult(103, null, null, null, null);
        // With showToast off, code 103 is neither toasted nor sent, so the toast count stays at 2.
        quiet.setShowToast(false);
        channel.onLoginResult(quiet);
        assertEquals(2, ShadowToast.shownToastCount());

        List<String> sent = Game.unity();
        assertEquals(3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("Login.OnLogin({") && sent.get(0).contains("\"token\":\"a+b%2Bc%2F%3D\""));
        assertTrue(sent.get(1), sent.get(1).startsWith("Login.OnSwitch({") && sent.get(1).contains("\"openId\":\"open2\""));
        assertEquals("Login.OnLogout()", sent.get(2));
    }

    @Test
    public void payForwards130133And135AndNeverToasts130() {
        game.setPayCallback("Shop", "OnPay");
        // Five results go in. Codes 130, 133 and 135 are sent, giving 3 messages. Every code but
        // 130 is toasted, giving 4 toasts, so 133 and 135 both reach the game and show a toast.
        for (int code : new int[] {130, 131, 133, 134, 135}) {
            channel.onPayResult(new PayResult(code, code == 131 ? "card declined" : code == 134 ? "twice" : ""));
        }

        List<String> sent = Game.unity();
        assertEquals(3, sent.size());
        assertTrue(sent.get(0).startsWith("Shop.OnPay({") && sent.get(0).contains("\"errCode\":\"130\""));
        assertTrue(sent.get(1).contains("\"errCode\":\"133\""));
        assertTrue(sent.get(2).contains("\"errCode\":\"135\""));
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("支付失败 card declined 131"));
        assertTrue(ShadowToast.showedToast("支付进行中 133"));
        assertTrue(ShadowToast.showedToast("twice 134"));
        assertTrue(ShadowToast.showedToast("支付结果未知 135"));
    }

    @Test
    public void shareRespReportsTheSharesModeAndToastsFailuresWithTheirCode() {
        game.setShareCallback("Social", "OnShare");
        // share stores mode 2, and Share.onResp reports that mode back in its result.
        NSDK.getIntance().share(2, "hi", "", "http://localhost/s");
        Share.getIntance().onResp(180, "");
        // Codes 185 and 182 are toasted only, so code 180 is the one message sent.
        Share.getIntance().onResp(185, "no app");
        Share.getIntance().onResp(182, "");

        List<String> sent = Game.unity();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("Social.OnShare({") && sent.get(0).contains("\"mode\":\"2\"")
                && sent.get(0).contains("\"errCode\":\"180\""));
        assertTrue(ShadowToast.showedToast("分享失败 no app185 181"));
        assertEquals("分享取消 182", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quitPlayGamesMessageBoxAndUserInfoReachTheirTargets() {
        game.setQuitCallback("Main", "OnQuit");
        game.setGoogleGameServicesCallback("Main", "OnPlayGames");
        game.setMessageBoxCallback("Main", "OnMessageBox");
        game.setGotUserInfoCallback("Main", "OnUserInfo");
        // Quit code 127 is toasted and not sent. Code 125 reaches the quit target.
        channel.onQuit(new NSDKResult(127, ""));
        channel.onQuit(new NSDKResult(125, ""));
        // The SignInSilently and Success constants arrive as phase "2" and status "0".
        channel.onGoogleGameServicesResult(new GooglePlayGameServices(GooglePlayGameServices.SignInSilently, GooglePlayGameServices.Success, ""));
        // Code 135 sends plain text to the message-box target, not JSON. Code 136 sends nothing.
        game.onMessageBox(new NSDKResult(135, ""));
        game.onMessageBox(new NSDKResult(136, ""));
        SDKUserInfo info = new SDKUserInfo();
        info.setUserInfo("{\"id\":\"u1\"}");
        channel.onGotUserInfo(info);

        List<String> sent = Game.unity();
        assertEquals(4, sent.size());
        assertTrue(sent.get(0).startsWith("Main.OnQuit({") && sent.get(0).contains("\"errCode\":\"125\""));
        assertTrue(sent.get(1).startsWith("Main.OnPlayGames({") && sent.get(1).contains("\"phase\":\"2\"")
                && sent.get(1).contains("\"status\":\"0\""));
        assertEquals("Main.OnMessageBox(支付初始化失败)", sent.get(2));
        assertEquals("Main.OnUserInfo(" + info.toJson() + ")", sent.get(3));
        assertTrue(ShadowToast.showedToast("退出取消 127"));
    }
}
