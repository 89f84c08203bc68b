/*
 * Runs runtime permission requests for an activity through one shared instance. init stores the
 * activity and a callback, requestPermissions asks only for what is not yet granted, and the
 * activity must pass its onRequestPermissionsResult here. When every permission is granted the
 * callback fires; permissions denied with a rationale available are requested again, and
 * permanently denied ones bring up a dialog whose buttons open the app's settings or exit.
 * declareForPermission shows an explanatory dialog first, choosing what to list from a flag in
 * NSDkConfig that the first permission result clears.
 */
package com.beltador.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.beltador.androidplugin.PluginApplication;
import com.beltador.sdk.NSDKMsg;

import hk.com.joybomb.evol.R;

import java.util.ArrayList;

public class NSDKPermission {
    private static final String TAG = "NSDKPermission";
    /**
     * Preference key that reads as true by default and is set false once any permission result has
     * arrived.
     */
    public static final String FirstTimeOperatePermission = "NSDKPermission_FirstTimeOperatePermission";
    /**
     * Marks this class's own requests so that onRequestPermissionsResult can tell its results
     * apart from those of other code.
     */
    private static final int REQUEST_CODE = 111;
    private static NSDKPermission _instance = null;
    private Activity mContext;
    private boolean inited = false;
    private NSDKPermission.CallbackListener mCallbackListener;

    private NSDKPermission() {

    }

    /**
     * Lazily creates the single instance; init must be called on it before requestPermissions or
     * onRequestPermissionsResult, which use mContext and mCallbackListener.
     */
    static public NSDKPermission getIntance() {
        if (null == _instance) {
            synchronized (NSDKPermission.class) {
                if (null == _instance) {
                    _instance = new NSDKPermission();
                }
            }
        }
        return _instance;
    }

    /**
     * A second call replaces the activity and callback; returning this lets a request be chained
     * onto init.
     */
    public NSDKPermission init(Activity context, CallbackListener callbackListener) {
        inited = true;
        mContext = context;
        this.mCallbackListener = callbackListener;
        return this;
    }

    public boolean isInited() {
        return inited;
    }

    public void requestPermissions(String[] permissions) {
        Log.d(TAG, "requestPermissions");
        // Below Android M permissions are granted at install time, and an empty or null list needs
        // nothing, so the callback runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || null == permissions || permissions.length == 0
                ) {
            mCallbackListener.callback();
            return;
        }

        // Collect the permissions not granted yet
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(perm);
            }
        }
        // If everything is already granted no prompt is shown; otherwise the answer comes back
        // through onRequestPermissionsResult with REQUEST_CODE.
        if (toApplyList.isEmpty()) {
            mCallbackListener.callback();
        } else {
            ActivityCompat.requestPermissions(mContext, toApplyList.toArray(new String[toApplyList.size()]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored, so they fall through to whoever made those
        // requests.
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Records that the user has now answered a prompt, which narrows what
            // declareForPermission lists from then on.
            NSDkConfig.getIntance().putBoolean(FirstTimeOperatePermission, false).commit();
            ArrayList<String> deniedList = new ArrayList<String>();
            ArrayList<String> neverList = new ArrayList<String>();
            // A null permissions array counts as empty and leads to the all-granted branch;
            // grantResults is indexed in step with permissions.
            for (int i = 0, size = permissions != null ? permissions.length : 0; i < size; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    Log.d(TAG, "onRequestPermissionsResult grant:" + permissions[i]);
                } else {
                    Log.d(TAG, "onRequestPermissionsResult deny:" + permissions[i]);
                    // A rationale means the user can still be asked, while its absence after a
                    // denial means "don't ask again" was chosen. Camera denied once goes to
                    // deniedList and is requested again; camera denied permanently goes to
                    // neverList and leads to the settings dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, permissions[i])) {
                        deniedList.add(permissions[i]);
                    } else {
                        neverList.add(permissions[i]);
                    }
                }
            }
            if (deniedList.isEmpty() && neverList.isEmpty()) {
                Log.d(TAG, "onRequestPermissionsResult grant all!");
                mCallbackListener.callback();
            } else {
                // Both branches can run together, and the callback fires only when a later result
                // contains no denials.
                if (!deniedList.isEmpty())
                    requestPermissions(deniedList.toArray(new String[deniedList.size()]));
                if (!neverList.isEmpty()) {
                    AskForPermission(neverList);
                }
            }
        }

    }

    /**
     * Lists each permission numbered from 1 using the NSDKMsg text. Both buttons end in
     * Util.exitApp, so the app does not go on without these permissions; the settings button first
     * opens this app's details screen.
     */
    private void AskForPermission(ArrayList<String> permissionList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.pape_need_permission);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PluginApplication.getInstance().getResources().getString(R.string.pape_premission_open_retry) + "\n");
        int number = 1;
        for (String s : permissionList) {
            stringBuilder.append(number + "." + NSDKMsg.getPermissionMsg(s));
            stringBuilder.append("\n");
            number++;
        }
        builder.setMessage(stringBuilder.toString());

        builder.setNegativeButton(R.string.pape_cancel_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Util.exitApp();
            }
        });
        builder.setPositiveButton(R.string.pape_setting_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI tells the settings screen which app's details page to open.
                intent.setData(Uri.parse("package:" + Util.getPackageName(mContext)));
                mContext.startActivity(intent);
                Util.exitApp();
            }
        });
        builder.create().show();
    }

    /**
     * Uses the callback passed here rather than the one given to init and accepts null;
     * permissions must be non-null on Android M and later.
     */
    public void declareForPermission(String[] permissions, CallbackListener callbackListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callbackListener != null) {
                callbackListener.callback();
            }
        } else {

            boolean isFirstTimeOperatePermission = NSDkConfig.getIntance().getBoolean(FirstTimeOperatePermission, true);
            // Collect the permissions to declare to the user
            ArrayList<String> deniedList = new ArrayList<String>();
            for (String perm : permissions) {
                // && binds tighter than ||, so before any result every permission is listed, and
                // afterwards only those not granted that can still be prompted for. A permanently
                // denied permission has no rationale, so it is not declared again.
                if (isFirstTimeOperatePermission ||
                        ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(mContext, perm)) {
                    deniedList.add(perm);
                }
            }

            if (deniedList.size() <= 0 && callbackListener != null) {
                callbackListener.callback();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.pape_declare_permission);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(PluginApplication.getInstance().getResources().getString(R.string.pape_premission_declare) + "\n");
            int number = 1;
            for (String s : deniedList) {
                stringBuilder.append(number + "." + NSDKMsg.getPermissionMsg(s));
                stringBuilder.append("\n");
                number++;
            }
            builder.setMessage(stringBuilder.toString());
            // The dialog cannot be dismissed, so the callback runs only after the user confirms
            // the list.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.pape_comfirm_dialog, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callbackListener != null) {
                        callbackListener.callback();
                    }
                }
            });
            builder.create().show();
        }
    }

    public interface CallbackListener {
        void callback();
    }
}
