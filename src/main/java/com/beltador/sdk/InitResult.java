/*
 * Init outcome carrying only the inherited code and message.
 */
package com.beltador.sdk;

/**
 * 初始化结果
 *
 */
public class InitResult extends NSDKResult {

    public InitResult(int errCode, String msg) {
        super(errCode, msg);
    }
}
