package com.beltador.androidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.beltador.sdk.INSDKListener;
import com.beltador.sdk.NSDK;
import com.beltador.sdk.channels.paper.PaperPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * What the tests do in the place of Android and the game: start the app and the activity, and
 * read what reached the game.
 */
public class Game {

    /**
     * Names the channel class in CHANNEL_PLUGIN (null removes it) and creates the application
     * again, as Android does when the app starts.
     */
    public static void startApp(String channelClass) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("CHANNEL_PLUGIN", channelClass);
        RecordingChannel.calls.clear();
        RecordingChannel.received.clear();
        app.onCreate();
    }

    public static PluginActivity startActivity() {
        return Robolectric.buildActivity(PluginActivity.class).setup().get();
    }

    /**
     * The listener that the channel was handed in its init, through which a channel reports.
     */
    public static INSDKListener channelListener() throws Exception {
        Field field = PaperPlugin.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (INSDKListener) field.get(NSDK.getIntance().getINSDK());
    }

    /**
     * The messages logged under tag.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * What UnityPlayer.UnitySendMessage received, as "object.method(message)".
     */
    public static List<String> unity() {
        return logs("Unity");
    }

    /**
     * Whether Util.exitApp ended the app's process.
     */
    public static boolean appEnded() {
        return ShadowProcess.wasKilled(Process.myPid());
    }
}
