/*
 * Outcome of a login or account switch. It adds a token, an open id and a display name to the
 * inherited code and message, and toJson writes all of them as flat string values together with
 * the inherited extension.
 */
package com.beltador.sdk;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录结果
 *
 */
public class LoginResult extends NSDKResult {

    private String token = null;
    private String openId = null;
    private String displayName = null;

    public LoginResult(int retCode, String token, String openId, String pDisplayName, String msg) {
        super(retCode, msg);


        this.token = token;
        if(token != null) {
            try {
                // The constructor stores the token URL-encoded as UTF-8, so "a b+c" becomes
                // "a+b%2Bc"; setToken stores its argument unchanged.
                this.token = URLEncoder.encode(token, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                // UTF-8 is a charset every Java platform must support, so this branch keeps the
                // raw token assigned above.
                Log.e("Yourapp","UnsupportedEncodingException");
            }
        }
        this.openId = openId;
        this.displayName = pDisplayName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
         this.openId = openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String pName) {
        this.displayName= pName;
    }

    @Override
    public String toJson() {

        Map<String, String> keyValues = new HashMap<String, String>();
        // The error code is written as a string, so code 0 appears as "0".
        keyValues.put("errCode", String.valueOf(this.errCode));
        keyValues.put("msg", this.msg);
        keyValues.put("token", this.token);
        keyValues.put("openId", this.openId);
        keyValues.put("displayName", this.displayName);
        keyValues.put("extension", this.extension);

        return new JSONObject(keyValues).toString();
    }

}
