package com.beltador.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Channel plugin interface. NSDK loads the class named by the CHANNEL_PLUGIN meta-data entry and
 * forwards every call to it. A channel reports its results through the INSDKListener given to
 * init.
 */
public interface INSDK {

    void onApplicationCreate(Application application);

    void onCreate(Activity context);

    void onStart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onRestart(Activity context);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity context, Intent intent);

    void onDestroy(Activity context);

    void init(Activity context, INSDKListener listener);

    void login();

    void logout();

    void switchAccount();

    void doRealName();

    void checkUpdate();

    void pay(PayParams payParams);

    void share(ShareParams shareParams);

    void setSettingVisible(boolean isVisible);

    void openUserCenter();

    void setUserInfo(GameUserInfo gameUserInfo);

    void setSdkUserInfo(SDKUserInfo sdkUserInfo);

    void quit();
}
