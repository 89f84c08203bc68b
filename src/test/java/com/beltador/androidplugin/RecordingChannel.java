/*
 * A channel plugin for tests that stands in for the paper channel under CHANNEL_PLUGIN. It logs
 * each overridden call's name and argument into two shared static lists, and Game.startApp clears
 * them when the app is created again. onCreate and setUserInfo still run PaperPlugin's own code
 * first. The other overrides only record.
 */
package com.beltador.androidplugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.beltador.sdk.GameUserInfo;
import com.beltador.sdk.PayParams;
import com.beltador.sdk.SDKUserInfo;
import com.beltador.sdk.ShareParams;
import com.beltador.sdk.channels.paper.PaperPlugin;
import com.beltador.sdk.utils.NSDkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Test channel, named by CHANNEL_PLUGIN in place of the paper channel. It records the calls
 * that the paper channel only logs or leaves empty, and what they were given.
 */
public class RecordingChannel extends PaperPlugin {
    /**
     * calls and received grow together, one entry each per record. Index i in one matches index i
     * in the other, which is how NSDKTest.received pairs a call with its argument.
     */
    public static final List<String> calls = new ArrayList<String>();
    public static final List<Object> received = new ArrayList<Object>();

    private void record(String call, Object arg) {
        calls.add(call);
        received.add(arg);
    }

    @Override
    public void onApplicationCreate(Application application) {
        // Throws, and so ends the app, unless NSDkConfig was set up before the channel.
        NSDkConfig.getIntance().getBoolean("ready", true);
        // This records only after the config read, so a throwing read leaves calls empty.
        record("onApplicationCreate", application);
    }

    @Override
    public void onCreate(Activity context) {
        // PaperPlugin's onCreate still runs before the call is recorded.
        super.onCreate(context);
        record("onCreate", context);
    }

    @Override
    public void onStart(Activity context) {
        record("onStart", context);
    }

    @Override
    public void onResume(Activity context) {
        record("onResume", context);
    }

    @Override
    public void onPause(Activity context) {
        record("onPause", context);
    }

    @Override
    public void onStop(Activity context) {
        record("onStop", context);
    }

    @Override
    public void onRestart(Activity context) {
        record("onRestart", context);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        // The request code goes into the call name so a test can tell which request came back. The
        // data Intent is the recorded argument.
        record("onActivityResult " + requestCode, data);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        record("onNewIntent", intent);
    }

    @Override
    public void onDestroy(Activity context) {
        record("onDestroy", context);
    }

    @Override
    public void checkUpdate() {
        // This call has no argument, so null is stored to keep the two lists the same length.
        record("checkUpdate", null);
    }

    @Override
    public void pay(PayParams payParams) {
        record("pay", payParams);
    }

    @Override
    public void share(ShareParams shareParams) {
        record("share", shareParams);
    }

    @Override
    public void setUserInfo(GameUserInfo gameUserInfo) {
        // PaperPlugin handles the info first. The same object is then recorded, so tests can check
        // it is reused.
        super.setUserInfo(gameUserInfo);
        record("setUserInfo", gameUserInfo);
    }

    @Override
    public void setSdkUserInfo(SDKUserInfo sdkUserInfo) {
        record("setSdkUserInfo", sdkUserInfo);
    }
}
