/*
 * Process-wide holder that routes share outcomes back to the game. NSDK.init gives it the Activity
 * and listener, NSDK.share stores the current ShareParams, and onResp turns a raw result code into
 * a ShareResult for the listener.
 */
package com.beltador.sdk;

import android.app.Activity;

public class Share {
    private static final String TAG      = "NSDK.Share";
    private static Share        mShare   = null;
    private Activity            mContext = null;

    INSDKListener mNSDKListener;
    ShareParams mShareParams;


    private Share(){
    }

    public static Share getIntance() {
        if (mShare == null) {
            synchronized (Share.class) {
                if (mShare == null)
                    mShare = new Share();
            }
        }
        return mShare;
    }

    public Share init( Activity context, INSDKListener listener) {
        mContext = context;

        mNSDKListener = listener;
        return this;
    }

    /**
     * Needs both init and an earlier share call, since it dereferences mNSDKListener and
     * mShareParams. Example: onResp(184, "no app ") yields SHARE_FAILED with message "no app 184".
     */
    public void onResp(int error_code, String message) {
        ShareResult shareResult = null;
        if (error_code == NSDKCode.SHARE_SUCCESS) {
            shareResult = new ShareResult(NSDKCode.SHARE_SUCCESS, mShareParams.getShareMode(), "");

        } else if (error_code == NSDKCode.SHARE_CANCEL) {
            shareResult = new ShareResult(NSDKCode.SHARE_CANCEL, mShareParams.getShareMode(), "");

        } else {
            shareResult = new ShareResult(NSDKCode.SHARE_FAILED, mShareParams.getShareMode(), message + error_code);
        }
        mNSDKListener.onShareResult(shareResult);
    }
}
