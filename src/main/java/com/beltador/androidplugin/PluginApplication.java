package com.beltador.androidplugin;

import android.app.Application;

import com.beltador.sdk.NSDK;

/**
 * The manifest's application class. It keeps itself for getInstance() and loads the channel
 * plugin through NSDK.
 */
public class PluginApplication extends Application {
    private static PluginApplication mInstance;

    public static PluginApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        NSDK.getIntance().onApplicationCreate(this);
    }
}
