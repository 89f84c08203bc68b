/*
 * Receives SDK results and forwards each one as JSON to a game-side target through the
 * UnityCallback given to init. Each target is a game-object and method pair registered by its
 * matching setter. The one shared instance comes from getIntance, and init must run before any
 * result arrives, because the handlers use both the stored Activity and the callback. Failures are
 * mostly shown to the user as long toasts through showMsg rather than forwarded. An init failure
 * raises a dialog whose button exits the app. Only the init target has a default; the others stay
 * null until their setter runs.
 */
package com.beltador.androidplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.beltador.sdk.GooglePlayGameServices;
import com.beltador.sdk.INSDKListener;
import com.beltador.sdk.InitResult;
import com.beltador.sdk.LoginResult;
import com.beltador.sdk.NSDKCode;
import com.beltador.sdk.NSDKMsg;
import com.beltador.sdk.NSDKResult;
import com.beltador.sdk.PayResult;
import com.beltador.sdk.SDKUserInfo;
import com.beltador.sdk.ShareResult;
import com.beltador.sdk.utils.Util;

import hk.com.joybomb.evol.R;

/**
 * 监听sdk接口
 *
 */
public class PluginListener implements INSDKListener {

    private static final String TAG = "unity.PluginListener";

    /**
     * Created lazily by getIntance and then shared by every caller.
     */
    private static PluginListener mInstance;

    private PluginListener() {
    }

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static PluginListener getIntance() {
        if (mInstance == null) {
            synchronized (PluginListener.class) {
                if (mInstance == null) {
                    mInstance = new PluginListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * Context for the init failure dialog and for every toast; it is null until init runs.
     */
    private Activity mContext;

    /**
     * Call this before any SDK result is delivered. Calling it again replaces both the Activity
     * and the bridge for later results.
     */
    public void init(Activity context, UnityCallback cb) {
        this.mContext = context;
        unityCallback = cb;
    }

    private UnityCallback unityCallback;

    /**
     * Delivers a message string to the named method on the named game object.
     */
    public interface UnityCallback {
        void execute(String obj, String cb, String msg);
    }

    /**
     * Pairs the target object name with the method name handed to UnityCallback.execute.
     */
    public class Callback {
        public String gameObject;
        public String method;

        public Callback(String obj, String cb) {
            this.gameObject = obj;
            this.method = cb;
        }
    }

    /**
     * This is the only target with a default pair; every other target below stays null until its
     * setter is called.
     */
    private Callback initCallback = new Callback("GameManager", "OnInitBack");
    private Callback loginCallback;
    private Callback googleGameServicesCallback;
    private Callback gotUserInfoCallback;
    private Callback logoutCallback;
    private Callback switchAccountCallback;
    private Callback payCallback;
    private Callback shareCallback;
    private Callback quitCallback;
    private Callback messageBoxCallback;

    /**
     * Each setter replaces the previous pair, so only results that arrive afterwards go to the new
     * target.
     */
    public void setInitCallback(String obj, String cb) {
        initCallback = new Callback(obj, cb);
    }

    public void setLoginCallback(String obj, String cb) {
        loginCallback = new Callback(obj, cb);
    }

    public void setGoogleGameServicesCallback(String obj, String cb) {
        googleGameServicesCallback = new Callback(obj, cb);
    }

    public void setGotUserInfoCallback(String obj, String cb) {
        gotUserInfoCallback = new Callback(obj, cb);
    }

    public void setLogoutCallback(String obj, String cb) {
        logoutCallback = new Callback(obj, cb);
    }

    public void setSwitchAccountCallback(String obj, String cb) {
        switchAccountCallback = new Callback(obj, cb);
    }

    public void setPayCallback(String obj, String cb) {
        payCallback = new Callback(obj, cb);
    }

    public void setShareCallback(String obj, String cb) {
        shareCallback = new Callback(obj, cb);
    }

    public void setQuitCallback(String obj, String cb) {
        quitCallback = new Callback(obj, cb);
    }

    public void setMessageBoxCallback(String obj, String cb) {
        messageBoxCallback = new Callback(obj, cb);
    }

    /**
     * 初始化结果
     */
    @Override
    public void onInitResult(InitResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onInitResult " + jsonStr);

        // Success forwards the JSON. Any other code opens a dialog titled with the INIT_FAIL_EXIT
        // message, and its confirm button exits the app.
        if (ret.getErrCode() == NSDKCode.INIT_SUCCESS) {
            unityCallback.execute(initCallback.gameObject, initCallback.method, jsonStr);
        } else {
            String errMsg = NSDKMsg.getErrorMsg(NSDKCode.INIT_FAIL_EXIT, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(errMsg).setMessage(R.string.pape_error_dialog).setPositiveButton(R.string.pape_comfirm_dialog, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Util.exitApp();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * 登录结果
     */
    @Override
    public void onLoginResult(LoginResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onLoginResult " + jsonStr);
        // Failed logins are never forwarded; the user sees them only as a toast, and only when the
        // result asks for one.
        if (ret.getErrCode() == NSDKCode.LOGIN_SUCCESS) {
            // Unlike most handlers, this one tolerates a missing target, and a successful login is
            // then simply dropped.
            if (loginCallback != null) {
                unityCallback.execute(loginCallback.gameObject, loginCallback.method, jsonStr);
            }
        } else {
            if (ret.getShowToast()) {
                showMsg(ret.getErrCode(),ret.getMsg());
            }
        }
    }

    /**
     * Google Play Game Services 结果
     */
    @Override
    public void onGoogleGameServicesResult(GooglePlayGameServices pServicesData) {
        String jsonStr = pServicesData.toJson();
        // Forwarded whatever its code, with no logging, and skipped when no target is registered.
        if (googleGameServicesCallback != null) {
            unityCallback.execute(googleGameServicesCallback.gameObject, googleGameServicesCallback.method, jsonStr);
        }
    }

    /**
     * 获取用户信息结果
     */
    @Override
    public void onGotUserInfo(SDKUserInfo ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onGotUserInfo " + jsonStr);
        // Forwarded without looking at the error code.
        unityCallback.execute(gotUserInfoCallback.gameObject, gotUserInfoCallback.method, jsonStr);
    }

    /**
     * 退出登录结果
     */
    @Override
    public void onLogout() {
        Log.d(TAG, "onLogout");
        // No result object comes with logout, so the target receives an empty message.
        unityCallback.execute(logoutCallback.gameObject, logoutCallback.method, "");
    }

    /**
     * 切换帐号结果
     */
    @Override
    public void onSwitchAccount(LoginResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onSwitchAccount " + jsonStr);
        // Same split as login: success is forwarded, and failure is at most toasted.
        if (ret.getErrCode() == NSDKCode.LOGIN_SUCCESS) {
            unityCallback.execute(switchAccountCallback.gameObject, switchAccountCallback.method, jsonStr);
        } else {
            if (ret.getShowToast()) {
                showMsg(ret.getErrCode(),ret.getMsg());
            }
        }
    }


    /**
     * 支付结果
     */
    @Override
    public void onPayResult(PayResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onPayResult " + jsonStr);
        int code = ret.getErrCode();

        // Any result that asks for a toast gets one, except a successful payment.
        if (ret.getShowToast() && code != NSDKCode.PAY_SUCCESS) {
            showMsg(code,ret.getMsg());
        }

        // Pending and unknown outcomes are forwarded along with success, so the game learns of a
        // payment that may still complete. All other codes reach the user only through the toast.
        if(code == NSDKCode.PAY_SUCCESS || code == NSDKCode.PAY_INPROGRESS || code == NSDKCode.PAY_RET_UNKNOWN) {
            unityCallback.execute(payCallback.gameObject, payCallback.method, jsonStr);
        }
    }

    /**
     * 分享结果
     */
    @Override
    public void onShareResult(ShareResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onShareResult " + jsonStr);
        // Unlike payment, a requested toast is shown even when the share succeeded.
        if (ret.getShowToast()) {
            showMsg(ret.getErrCode(),ret.getMsg());
        }
        if(ret.getErrCode() == NSDKCode.SHARE_SUCCESS) {
            unityCallback.execute(shareCallback.gameObject, shareCallback.method, jsonStr);
        }
    }

    /**
     * 退出游戏
     */
    @Override
    public void onQuit(NSDKResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onQuit " + jsonStr);
        if (ret.getShowToast()) {
            showMsg(ret.getErrCode(),ret.getMsg());
        }
        // Only a successful quit is forwarded; other codes are at most toasted.
        if(ret.getErrCode() == NSDKCode.QUIT_SUCCESS) {
            unityCallback.execute(quitCallback.gameObject, quitCallback.method, jsonStr);
        }
    }

    /**
     * 消息盒子消息
     */
    public void onMessageBox(NSDKResult ret) {
        String jsonStr = ret.toJson();
        Log.d(TAG, "onMessageBox  " + jsonStr);
        // Only PAY_INIT_FAILED is forwarded, and the target receives the readable NSDKMsg text
        // instead of the JSON.
        if(ret.getErrCode() == NSDKCode.PAY_INIT_FAILED) {
            unityCallback.execute(messageBoxCallback.gameObject, messageBoxCallback.method, NSDKMsg.getErrorMsg(ret.getErrCode(),ret.getMsg()));
        }
    }

    /**
     * The toast text ends with the code: text T for code C is shown as "T C".
     */
    private void showMsg(int errCode,String message) {
        String errMsg = NSDKMsg.getErrorMsg(errCode,message);
        // For these four codes, the lookup gets an empty message and the SDK's own message is
        // appended after a space, instead of being passed to getErrorMsg.
        if(errCode==NSDKCode.PAY_FAIL||errCode==NSDKCode.PAY_CANCEL||errCode==NSDKCode.SHARE_FAILED||errCode==NSDKCode.LOGIN_FAIL){
            errMsg = NSDKMsg.getErrorMsg(errCode,"")+" "+ message;
        }
        Util.showToast(mContext, errMsg + " " + errCode, Toast.LENGTH_LONG);
    }

}
