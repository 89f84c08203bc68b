/*
 * Front door the game calls for every channel operation. It is a process-wide singleton that,
 * while the Application is created, reads the CHANNEL_PLUGIN manifest meta-data and builds that
 * class by reflection as the INSDK implementation. After that it forwards Activity lifecycle
 * callbacks and the account, payment, sharing and quit requests to it. Most methods only log and
 * delegate, while pay, share and the two user-info setters first wrap their raw arguments into
 * parameter objects. onApplicationCreate has to succeed before any other method is used, because
 * each forwarder dereferences mINSDK without a null check.
 */
package com.beltador.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beltador.sdk.utils.NSDkConfig;
import com.beltador.sdk.utils.Util;

public class NSDK {
    private static final String  TAG = "NSDK";
    private static NSDK mNSDK = null;
    private INSDK       mINSDK = null;
    GameUserInfo        mGameUserInfo;

    private NSDK() {

    }

    /**
     * Double-checked lazy creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each making an instance.
     */
    public static NSDK getIntance() {
        if (mNSDK == null) {
            synchronized (NSDK.class) {
                if (mNSDK == null) {
                    mNSDK = new NSDK();
                }
            }
        }
        return mNSDK;
    }

    public INSDK getINSDK(){
        return mINSDK;
    }

    public void onApplicationCreate (Application application) {
        Log.i(TAG, "init");

        try {
            Context context = application.getApplicationContext();
            NSDkConfig.getIntance().init(context, null);
            // The plugin class name comes from the manifest meta-data key CHANNEL_PLUGIN. An
            // absent or empty value is turned into an exception, so it reaches the same exit path
            // as a failed class load.
            String className = Util.getMetaData(context, "CHANNEL_PLUGIN");
            if (!Util.isNullOrEmpty(className)) {
                Log.i(TAG, "init channelName:" + className);
                Class<?> channelClass = Class.forName(className);
                // newInstance needs a public no-argument constructor. A class that does not
                // implement INSDK fails here with ClassCastException, which the catch below also
                // handles.
                mINSDK = (INSDK) channelClass.newInstance();
            }
            else {
                throw new Exception("CHANNEL_PLUGIN is null! check AndroidManifest.xml");
            }

            // Runs only once mINSDK is set, handing the plugin the application-level start.
            mINSDK.onApplicationCreate(application);
        }
        catch (Exception e) {
            // Every failure from config init, meta-data lookup, class loading or the plugin's own
            // onApplicationCreate lands here, is printed and is followed by Util.exitApp.
            e.printStackTrace();
            Util.exitApp();
        }
    }

    public void onCreate (Activity context) {
        mINSDK.onCreate(context);
    }

    public void onStart (Activity context) {
        mINSDK.onStart(context);
    }

    public void onResume (Activity context) {
        mINSDK.onResume(context);
    }

    public void onPause (Activity context) {
        mINSDK.onPause(context);
    }

    public void onStop (Activity context) {
        mINSDK.onStop(context);
    }

    public void onRestart (Activity context) {
        mINSDK.onRestart(context);
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        mINSDK.onActivityResult(context, requestCode, resultCode, data);
    }

    public void onNewIntent (Activity context, Intent intent) {
        mINSDK.onNewIntent(context, intent);
    }

    public void onDestroy (Activity context) {
        mINSDK.onDestroy(context);
    }

    public void init (Activity context, INSDKListener listener) {
        Log.i(TAG, "init");
        // Share receives the same listener before the plugin initialises, so share outcomes
        // reported through Share.onResp reach the caller's INSDKListener.
        Share.getIntance().init(context, listener);
        mINSDK.init(context, listener);
    }

    public void login (){
        Log.i(TAG, "login");
        mINSDK.login();
    }

    public void logout (){
        Log.i(TAG, "logout");
        mINSDK.logout();
    }

    public void switchAccount (){
        Log.i(TAG, "switchAccount");
        mINSDK.switchAccount();
    }

    public void doRealName () {
        Log.i(TAG, "doRealName");
        mINSDK.doRealName();
    }

    /**
     * The GameUserInfo is created on the first call and reused afterwards, so each later JSON
     * string is applied to the same object before it is passed on again. setSdkUserInfo, by
     * contrast, builds a new SDKUserInfo on every call.
     */
    public void setUserInfo (String jsonUserInfo) {
        Log.i(TAG, "setUserInfo");
        if (mGameUserInfo == null) {
            mGameUserInfo = new GameUserInfo();
        }
        mGameUserInfo.setUserInfo(jsonUserInfo);
        mINSDK.setUserInfo(mGameUserInfo);
    }

    public void setSdkUserInfo (String jsonUserInfo){
        Log.i(TAG, "setSdkUserInfo");
        SDKUserInfo sdkUserInfo = new SDKUserInfo();
        sdkUserInfo.setUserInfo(jsonUserInfo);
        mINSDK.setSdkUserInfo(sdkUserInfo);
    }

    public void checkUpdate (){
        Log.i(TAG, "checkUpdate");
        mINSDK.checkUpdate();
    }

    /**
     * orderInfo is an optional JSON string parsed by PayParams.setPayInfo. If it is empty or
     * malformed, the plugin still receives the recharge type, product ID and order ID.
     */
    public void pay(int rechargeType, String productID, String orderID, String orderInfo) {
        Log.i(TAG, "pay");
        PayParams payParams = new PayParams();
        payParams.setPayInfo(rechargeType, productID, orderID, orderInfo);
        mINSDK.pay(payParams);
    }
    public void share (int mode, String text, String imgPath, String url) {
        Log.i(TAG, "share");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareMode(mode);
        shareParams.setText(text);
        shareParams.setImagePath(imgPath);
        shareParams.setUrl(url);
        // Stored in Share before the plugin call, because Share.onResp reads the share mode from
        // these params when the channel reports back. A later share call replaces them.
        Share.getIntance().mShareParams = shareParams;
        mINSDK.share(shareParams);
    }

    public void setSettingVisible(boolean visible) {
        Log.i(TAG, "setSettingVisible");
        mINSDK.setSettingVisible(visible);
    }

    public void openUserCenter(){
        Log.i(TAG, "openUserCenter");
        mINSDK.openUserCenter();
    }

    public void quit(){
        Log.i(TAG, "quit");
        mINSDK.quit();
    }
}
