package com.appsflyer;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AppsFlyer's SDK (an ad-attribution service, not rebuilt here). It logs the
 * uninstall token it would send under the tag "AppsFlyer".
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib mInstance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return mInstance;
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.i(TAG, "updateServerUninstallToken " + token);
    }
}
