/*
 * Stateless static helpers around an Android Context and the current process, used to read
 * manifest meta-data, show toasts and end the app.
 */
package com.beltador.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

public class Util {

    public static boolean isNullOrEmpty(String str) {
        // An empty string counts the same as null.
        return str == null || str.length() == 0;
    }

    /**
     * The application's manifest meta-data string under key, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // A manifest with no meta-data at all gives a null bundle, so an absent bundle and an
            // absent key both return null.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is only logged, and the caller gets null as if the
            // key were absent.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Ends the app's own process.
     */
    public static void exitApp() {
        // Kills this process by its own pid. Under Robolectric nothing stops, and
        // ShadowProcess.wasKilled reports it instead.
        Process.killProcess(Process.myPid());
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static boolean isApkDebugable(Context context) {
        // Tests only the FLAG_DEBUGGABLE bit of the application flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
