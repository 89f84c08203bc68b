/*
 * Turns SDK result codes and Android permission names into user-facing localized text. getErrorMsg
 * keeps a caller-supplied message when it is non-empty. Otherwise it looks the code up in
 * codeMsgs, which stores string resource IDs resolved through PluginApplication's resources on
 * each call, and falls back to the UNKNOWN_ERROR text for unmapped codes. getPermissionMsg uses
 * permissionMsgs, whose strings are resolved once when the class is initialised, and returns the
 * permission name unchanged when no text is mapped.
 */
package com.beltador.sdk;

import com.beltador.androidplugin.PluginApplication;
import com.beltador.sdk.utils.Util;

import hk.com.joybomb.evol.R;

import java.util.HashMap;
import java.util.Map;

public class NSDKMsg {
    /**
     * Keys are NSDKCode values, and a code added there needs its entry here too. Insertion order
     * does not matter in a HashMap, so 184 before 183 is harmless.
     */
    private static final Map<Integer, Integer> codeMsgs = new HashMap<Integer, Integer>()
    {
        {
            // This entry is also the fallback in getErrorMsg. Without it, every unmapped code
            // would fail with a NullPointerException when the null resource ID is unboxed.
            put(NSDKCode.UNKNOWN_ERROR, R.string.pape_unknown_error);
            put(NSDKCode.NO_NETWORK, R.string.pape_no_network);
            put(NSDKCode.NETWORK_ERROR, R.string.pape_network_error);
            put(NSDKCode.RESULT_ERROR, R.string.pape_result_error);
            put(NSDKCode.IMAGE_NOT_EXIST, R.string.pape_image_not_exist);
            put(NSDKCode.PARAM_ERROR, R.string.pape_param_error);
            put(NSDKCode.PARAM_NOT_COMPLETE, R.string.pape_param_not_complete);
            put(NSDKCode.INIT_SUCCESS, R.string.pape_init_success);
            put(NSDKCode.INIT_FAIL, R.string.pape_init_fail);
            put(NSDKCode.INIT_NOT, R.string.pape_init_not);
            put(NSDKCode.INIT_FAIL_EXIT, R.string.pape_init_fail_exit);
            put(NSDKCode.LOGIN_SUCCESS, R.string.pape_login_success);
            put(NSDKCode.LOGIN_FAIL, R.string.pape_login_fail);
            put(NSDKCode.LOGIN_TIMEOUT, R.string.pape_login_timeout);
            put(NSDKCode.LOGIN_CANCEL, R.string.pape_login_cancel);
            put(NSDKCode.LOGIN_NOT, R.string.pape_login_not);
            put(NSDKCode.LOGIN_TOKEN_FAIL, R.string.pape_login_token_fail);
            put(NSDKCode.LOGIN_TOKEN_EXPIRED, R.string.pape_login_token_expired);
            put(NSDKCode.REAL_NAME_REG_SUC, R.string.pape_real_name_reg_suc);
            put(NSDKCode.REAL_NAME_REG_FAILED, R.string.pape_real_name_reg_failed);
            put(NSDKCode.REAL_NAME_UNDO, R.string.pape_real_name_undo);
            put(NSDKCode.GOT_USER_INFO, R.string.pape_got_user_info);
            put(NSDKCode.ADDICTION_ANTI_RESULT, R.string.pape_addiction_anti_result);
            put(NSDKCode.LOGOUT_SUCCESS, R.string.pape_logout_success);
            put(NSDKCode.LOGOUT_FAIL, R.string.pape_logout_fail);
            put(NSDKCode.QUIT_SUCCESS, R.string.pape_quit_success);
            put(NSDKCode.QUIT_FAIL, R.string.pape_quit_fail);
            put(NSDKCode.QUIT_CANCEL, R.string.pape_quit_cancel);
            put(NSDKCode.PAY_SUCCESS, R.string.pape_pay_success);
            put(NSDKCode.PAY_FAIL, R.string.pape_pay_fail);
            put(NSDKCode.PAY_CANCEL, R.string.pape_pay_cancel);
            put(NSDKCode.PAY_INPROGRESS, R.string.pape_pay_inprogress);
            put(NSDKCode.PAY_DUPLICATE, R.string.pape_pay_duplicate);
            put(NSDKCode.PAY_RET_UNKNOWN, R.string.pape_pay_ret_unknown);
            put(NSDKCode.PAY_INIT_FAILED, R.string.pape_pay_init_failed);
            put(NSDKCode.TAG_ADD_SUC, R.string.pape_tag_add_suc);
            put(NSDKCode.TAG_ADD_FAIL, R.string.pape_tag_add_fail);
            put(NSDKCode.TAG_DEL_SUC, R.string.pape_tag_del_suc);
            put(NSDKCode.TAG_DEL_FAIL, R.string.pape_tag_del_fail);
            put(NSDKCode.ALIAS_ADD_SUC, R.string.pape_alias_add_suc);
            put(NSDKCode.ALIAS_ADD_FAIL, R.string.pape_alias_add_fail);
            put(NSDKCode.ALIAS_REMOVE_SUC, R.string.pape_alias_remove_suc);
            put(NSDKCode.ALIAS_REMOVE_FAIL, R.string.pape_alias_remove_fail);
            put(NSDKCode.PUSH_MSG_RECIEVED, R.string.pape_push_msg_recieved);
            put(NSDKCode.SHARE_SUCCESS, R.string.pape_share_success);
            put(NSDKCode.SHARE_FAILED, R.string.pape_share_failed);
            put(NSDKCode.SHARE_CANCEL, R.string.pape_share_cancel);
            put(NSDKCode.SHARE_INSTAGRAM_FAILED_NOAPP, R.string.pape_share_instagram_failed_no_app);
            put(NSDKCode.SHARE_INSTAGRAM_FAILED_NOIMG, R.string.pape_share_instagram_failed_no_img);
            put(NSDKCode.SHARE_INSTAGRAM_FAILED, R.string.pape_share_instagram_failed);
            put(NSDKCode.SHARE_FACEBOOK_FAILED_NOAPP, R.string.pape_share_facebook_failed_no_app);
            put(NSDKCode.CODE_UPDATE_SUCCESS, R.string.pape_code_update_success);
            put(NSDKCode.CODE_UPDATE_FAILED, R.string.pape_code_update_failed);
            put(NSDKCode.CODE_UPDATE_CANCEL, R.string.pape_code_update_cancel);
        }
    };

    /**
     * Examples: getErrorMsg(131, "card declined") returns "card declined"; getErrorMsg(131, null)
     * returns the pape_pay_fail string; getErrorMsg(999, "") has no entry and returns the
     * pape_unknown_error string.
     */
    public static final String getErrorMsg(int errCode, String message) {
        String errMsg = message;

        if (Util.isNullOrEmpty(message)) {
            // The text is resolved on every call, so it follows the current resource
            // configuration. PluginApplication.getInstance() has to be non-null at that point.
            if (codeMsgs.containsKey(errCode))
                errMsg = PluginApplication.getInstance().getResources().getString(codeMsgs.get(errCode));
            else
                errMsg = PluginApplication.getInstance().getResources().getString(codeMsgs.get(NSDKCode.UNKNOWN_ERROR));
        }

        return errMsg;
    }

    /**
     * Filled during static initialisation, so PluginApplication.getInstance() must already return
     * a live instance the first time NSDKMsg is loaded, even when that happens through a
     * getErrorMsg call. These texts are fixed from that moment and do not follow later resource
     * changes.
     */
    private static final Map<String, String> permissionMsgs = new HashMap<String, String>()
    {
        {
            put(android.Manifest.permission.READ_PHONE_STATE, PluginApplication.getInstance().getResources().getString(R.string.pape_premission_phone_state));
            put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PluginApplication.getInstance().getResources().getString(R.string.pape_premission_external_storage));
        }
    };

    /**
     * Example: READ_PHONE_STATE returns its mapped explanation, while an unmapped permission such
     * as CAMERA returns "android.permission.CAMERA" itself. A non-null argument therefore always
     * yields non-null text.
     */
    public static final String getPermissionMsg(String  permission) {
        String msg = permission;

        if (permissionMsgs.containsKey(permission))
            msg = permissionMsgs.get(permission);
        return msg;
    }
}
