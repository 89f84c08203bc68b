/*
 * Implements the INSDK channel interface without contacting any service: the lifecycle hooks are
 * empty, the account, payment and share calls only log their name, and nothing is ever reported
 * through the listener. onCreate keeps the activity and runs the debuggable check, init stores the
 * listener, and setUserInfo stores the game user info for later use.
 */
package com.beltador.sdk.channels.paper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.beltador.sdk.GameUserInfo;
import com.beltador.sdk.INSDK;
import com.beltador.sdk.INSDKListener;
import com.beltador.sdk.PayParams;
import com.beltador.sdk.SDKUserInfo;
import com.beltador.sdk.ShareParams;
import com.beltador.sdk.utils.Util;

public class PaperPlugin implements INSDK {
	private static final String TAG = "NSDK.PaperPlugin";

	private Activity mContext;
	/**
	 * Set by init; no method in this class calls it.
	 */
	private INSDKListener mListener;

	/**
	 * Protected so subclasses can read the latest info passed to setUserInfo, which is its only
	 * writer here.
	 */
	protected GameUserInfo mGameUserInfo;

	@Override
	public void onCreate(Activity context) {
		mContext = context;

		Util.isApkDebugable(mContext);
	}

	@Override
	public void onApplicationCreate(Application application) {

	}

	@Override
	public void onStart(Activity context) {

	}

	@Override
	public void onResume(Activity context) {

	}

	@Override
	public void onPause(Activity context) {

	}

	@Override
	public void onStop(Activity context) {

	}

	@Override
	public void onRestart(Activity context) {

	}

	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity context, Intent intent) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void init(Activity context, INSDKListener listener) {
		Log.i(TAG, "init");
		mListener = listener;

	}

	@Override
	public void login() {
		Log.i(TAG, "login");

	}

	@Override
	public void logout() {
		Log.i(TAG, "logout");

	}

	@Override
	public void switchAccount() {
		Log.i(TAG, "switchAccount");

	}

	@Override
	public void doRealName() {
		Log.i(TAG, "doRealName");

	}

	@Override
	public void checkUpdate() {

	}

	@Override
	public void pay(PayParams payParams) {
		Log.i(TAG, "pay");

	}

	@Override
	public void share(ShareParams shareParams) {
		Log.i(TAG, "share");

	}

	@Override
	public void setSettingVisible(boolean isVisible) {
		Log.i(TAG, "setSettingVisible");

	}

	@Override
	public void openUserCenter() {
		Log.i(TAG, "openUserCenter");

	}

    @Override
    public void setUserInfo(GameUserInfo gameUserInfo) {
        Log.i(TAG, "setUserInfo");
        mGameUserInfo = gameUserInfo;
        // gameUserInfo is dereferenced here, so a null argument throws NullPointerException after
        // the field has already been cleared to null.
        if(GameUserInfo.SetScene.UpdateInfo.equals(gameUserInfo.getType())){

        }
    }

	@Override
	public void setSdkUserInfo(SDKUserInfo sdkUserInfo) {

	}

	@Override
	public void quit() {
		Log.i(TAG, "quit");

	}
}
