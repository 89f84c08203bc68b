/*
 * Contract the SDK calls to report the results of init, login, game services, user info, logout,
 * account switch, payment, share and quit; every result except logout arrives as a result object.
 */
package com.beltador.sdk;

public interface INSDKListener {

    /**
     * 初始化结果
     */
    void onInitResult(InitResult ret);

    /**
     * 登录结果
     */
    void onLoginResult(LoginResult ret);
    /**
     * Google Play Game Services 结果
     */
    void onGoogleGameServicesResult(GooglePlayGameServices pServicesData);

    /**
     * 获取用户信息结果
     */
    void onGotUserInfo(SDKUserInfo ret);

    /**
     * 退出登录结果
     */
    void onLogout();

    /**
     * 切换账号结果
     */
    void onSwitchAccount(LoginResult ret);

    /**
     * 支付结果
     */
    void onPayResult(PayResult ret);

    /**
     * 分享结果
     */
    void onShareResult(ShareResult ret);

    /**
     * 退出游戏
     */
    void onQuit(NSDKResult ret);
}
