package com.beltador.sdk;

/**
 * 渠道用户信息
 *
 */
public class SDKUserInfo extends GameUserInfo {
}
