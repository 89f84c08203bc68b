/*
 * Integer result codes used across the SDK, grouped in ranges: 1–4 general and network errors, 11
 * image, 21–22 parameters, 50–53 initialisation, 100–106 login, 110–116 real-name and user info,
 * 120–121 logout, 125–127 quit, 130–136 payment, 150–153 tags, 160–163 aliases, 170 push, 180–186
 * sharing and 190–192 code update. Each value is a key in NSDKMsg.codeMsgs, which supplies its
 * default message text when a result carries none.
 */
package com.beltador.sdk;

public class NSDKCode {
    /**
     * Also the fallback: NSDKMsg.getErrorMsg substitutes this code's text for any code it has no
     * entry for.
     */
    final static public int UNKNOWN_ERROR      = 1;    // 未知错误
    final static public int NO_NETWORK         = 2;    // 无网络
    final static public int NETWORK_ERROR      = 3;    // 网络错误
    final static public int RESULT_ERROR       = 4;    // 结果出错
    final static public int IMAGE_NOT_EXIST    = 11;   // 图片文件不存在
    final static public int PARAM_ERROR        = 21;   // 参数不正确
    final static public int PARAM_NOT_COMPLETE = 22;   // 参数不完整
    final static public int INIT_SUCCESS       = 50;   // 初始化成功
    final static public int INIT_FAIL          = 51;   // 初始化失败
    final static public int INIT_NOT           = 52;   // 未初始化
    final static public int INIT_FAIL_EXIT     = 53;   // 初始化失败要退出
    final static public int LOGIN_SUCCESS      = 100;  // 登录成功
    final static public int LOGIN_FAIL         = 101;  // 登录失败
    final static public int LOGIN_TIMEOUT      = 102;  // 登录超时
    final static public int LOGIN_CANCEL       = 103;  // 登录取消
    final static public int LOGIN_NOT          = 104;  // 未登录
    final static public int LOGIN_TOKEN_FAIL   = 105;  // token验证失败
    final static public int LOGIN_TOKEN_EXPIRED= 106;  // token过期
    final static public int REAL_NAME_REG_SUC  = 110;  // 实名制验证成功
    final static public int REAL_NAME_REG_FAILED=111;  // 实名制验证失败
    final static public int REAL_NAME_UNDO     = 112;  // 实名制未进行
    final static public int GOT_USER_INFO      = 113;  // 设置用户信息
    final static public int ADDICTION_ANTI_RESULT    = 116;  // 防沉迷结果通知
    final static public int LOGOUT_SUCCESS     = 120;  // 登出成功
    final static public int LOGOUT_FAIL        = 121;  // 登出失败
    final static public int QUIT_SUCCESS       = 125;  // 退出成功
    final static public int QUIT_FAIL          = 126;  // 退出失败
    final static public int QUIT_CANCEL        = 127;  // 退出取消
    final static public int PAY_SUCCESS        = 130;  // 支付成功
    final static public int PAY_FAIL           = 131;  // 支付失败
    final static public int PAY_CANCEL         = 132;  // 支付取消
    final static public int PAY_INPROGRESS     = 133;  // 支付进行中
    final static public int PAY_DUPLICATE      = 134;  // 支付重复
    final static public int PAY_RET_UNKNOWN    = 135;  // 支付结果未知
    final static public int PAY_INIT_FAILED    = 136;  // 支付初始化失败
    final static public int TAG_ADD_SUC        = 150;  // 打标签成功
    final static public int TAG_ADD_FAIL       = 151;  // 打标签失败
    final static public int TAG_DEL_SUC        = 152;  // 删除标签成功
    final static public int TAG_DEL_FAIL       = 153;  // 删除标签失败
    final static public int ALIAS_ADD_SUC      = 160;  // 打别名成功
    final static public int ALIAS_ADD_FAIL     = 161;  // 打别名失败
    final static public int ALIAS_REMOVE_SUC   = 162;  // 删除别名成功
    final static public int ALIAS_REMOVE_FAIL  = 163;  // 删除别名失败
    final static public int PUSH_MSG_RECIEVED  = 170;  // 收到推送消息
    /**
     * Share.onResp passes only SHARE_SUCCESS and SHARE_CANCEL through unchanged. Every other code,
     * including 183 to 186, is reported as SHARE_FAILED with the original number appended to the
     * message.
     */
    final static public int SHARE_SUCCESS      = 180;  // 分享成功
    final static public int SHARE_FAILED       = 181;  // 分享失败
    final static public int SHARE_CANCEL       = 182;  // 分享取消
    final static public int SHARE_INSTAGRAM_FAILED_NOIMG = 183; // INS没有图片
    final static public int SHARE_INSTAGRAM_FAILED_NOAPP = 184; // INS应用未安装
    final static public int SHARE_INSTAGRAM_FAILED       = 185; // INS分享失败
    final static public int SHARE_FACEBOOK_FAILED_NOAPP  = 186; // FACEBOOK应用未安装
    final static public int CODE_UPDATE_SUCCESS          = 190; // 代码更新成功
    final static public int CODE_UPDATE_FAILED           = 191; // 代码更新失败
    final static public int CODE_UPDATE_CANCEL           = 192; // 代码更新取消
}
