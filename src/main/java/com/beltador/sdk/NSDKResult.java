/*
 * Base result carrying an error code, a message, a toast flag and an optional extension string,
 * and serialising them as a flat JSON object.
 */
package com.beltador.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NSDKResult {
    protected int    errCode   = 0;
    protected String msg       = "";
    protected boolean showToast = true;
    protected String extension = null;

    public NSDKResult (){

    }

    /**
     * A null msg is stored as "", and getMsg repeats that guard because setMsg accepts null.
     */
    public NSDKResult (int errCode, String msg) {
        this.errCode = errCode;
        this.msg = ((msg == null) ? "" : msg);
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getShowToast () {return showToast;}

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) { this.extension = extension;}

    /**
     * Every value is written as a string, so errCode 130 and showToast true appear as "130" and
     * "true".
     */
    public String toJson () {
        Map<String,String> keyValues = new HashMap<String, String>();
        keyValues.put("errCode", String.valueOf(errCode));
        keyValues.put("msg", msg);
        keyValues.put("showToast", String.valueOf(showToast));
        keyValues.put("extension", extension);

        return new JSONObject(keyValues).toString();
    }


}
