/*
 * Checks how the app starts and how the activity feeds the channel. The manifest's CHANNEL_PLUGIN
 * entry picks the channel class, and a missing or unloadable class ends the process.
 * RecordingChannel's call log then shows each activity lifecycle event arriving in order.
 */
package com.beltador.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltador.sdk.NSDK;
import com.beltador.sdk.channels.paper.PaperPlugin;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PluginStartTest {

    @Test
    public void appStartLoadsTheManifestsChannel() throws Exception {
        // No startApp yet, so this is the channel the manifest names.
        assertTrue(NSDK.getIntance().getINSDK() instanceof PaperPlugin);
        assertFalse(Game.appEnded());

        // RecordingChannel reads NSDkConfig before recording. A recorded call with the app still
        // running therefore shows the config was set up before the channel.
        Game.startApp(RecordingChannel.class.getName());
        assertEquals(Arrays.asList("onApplicationCreate"), RecordingChannel.calls);
        assertFalse(Game.appEnded());
    }

    @Test
    public void missingOrWrongChannelEndsTheApp() {
        Game.startApp(null);
        assertTrue(Game.appEnded());

        // Clears the kill record from the null case, so the second appEnded check can only pass
        // because of the bad class name.
        ShadowProcess.reset();
        Game.startApp("com.beltador.sdk.channels.NoSuchPlugin");
        assertTrue(Game.appEnded());
    }

    @Test
    public void activityForwardsItsLifeToTheChannel() throws Exception {
        Game.startApp(RecordingChannel.class.getName());
        ActivityController<PluginActivity> controller = Robolectric.buildActivity(PluginActivity.class).setup();
        PluginActivity activity = controller.get();
        // The channel's listener is the PluginListener singleton itself.
        assertSame(PluginListener.getIntance(), Game.channelListener());

        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        // The result arrives in onActivityResult with request code 7, which RecordingChannel puts
        // into the call name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        // restart leads to a second onStart before the second onStop.
        controller.newIntent(new Intent("push")).pause().stop().restart().stop().destroy();

        assertEquals(Arrays.asList("onApplicationCreate", "onCreate", "onStart", "onResume",
                "onActivityResult 7", "onNewIntent", "onPause", "onStop", "onRestart", "onStart",
                "onStop", "onDestroy"), RecordingChannel.calls);
    }
}
