/*
 * Forwards the Unity game's launcher activity into NSDK, which hands each event to the loaded
 * channel. onCreate sets things up in a fixed order. First NSDK receives the activity. Next
 * PluginListener gets the activity and a callback that turns each message into a
 * UnityPlayer.UnitySendMessage. Only then does NSDK.init receive that same listener. Most later
 * overrides call super first and then the matching NSDK method with this activity. Permission
 * results go to NSDKPermission instead.
 */
package com.beltador.androidplugin;

import android.content.Intent;
import android.os.Bundle;

import com.beltador.sdk.NSDK;
import com.beltador.sdk.utils.NSDKPermission;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity. It forwards its lifecycle to NSDK and joins PluginListener to the
 * game through UnityPlayer.UnitySendMessage.
 */
public class PluginActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NSDK.getIntance().onCreate(this);
        // The listener gets its Unity sink before NSDK.init hands it to the channel, so a result
        // reported during init already has somewhere to go.
        PluginListener.getIntance().init(this, new PluginListener.UnityCallback() {
            @Override
            public void execute(String obj, String cb, String msg) {
                // Each listener callback becomes one message: the game object name, its method
                // name and the text. Under Robolectric these show up in the "Unity" log as
                // "object.method(message)".
                UnityPlayer.UnitySendMessage(obj, cb, msg);
            }
        });
        NSDK.getIntance().init(this, PluginListener.getIntance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        NSDK.getIntance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NSDK.getIntance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NSDK.getIntance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NSDK.getIntance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NSDK.getIntance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NSDK.getIntance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NSDK.getIntance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NSDK.getIntance().onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before NSDKPermission is inited, results are dropped after super has seen them.
        if (NSDKPermission.getIntance().isInited()) {
            NSDKPermission.getIntance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
