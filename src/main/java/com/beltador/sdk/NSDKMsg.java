package com.beltador.sdk;

import com.beltador.androidplugin.PluginApplication;
import com.beltador.sdk.utils.Util;

import hk.com.joybomb.evol.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns result codes and permission names into text from the app's string resources.
 */
public class NSDKMsg {
    /**
     * Keys are the literal NSDKCode values and must be kept in step with that class by hand.
     * Insertion order does not matter in a HashMap, so 184 before 183 is harmless.
     */
    private static final Map<Integer, Integer> codeMsgs = new HashMap<Integer, Integer>()
    {
        {
            put(1, R.string.pape_unknown_error);
            put(2, R.string.pape_no_network);
            put(3, R.string.pape_network_error);
            put(4, R.string.pape_result_error);
            put(11, R.string.pape_image_not_exist);
            put(21, R.string.pape_param_error);
            put(22, R.string.pape_param_not_complete);
            put(50, R.string.pape_init_success);
            put(51, R.string.pape_init_fail);
            put(52, R.string.pape_init_not);
            put(53, R.string.pape_init_fail_exit);
            put(100, R.string.pape_login_success);
            put(101, R.string.pape_login_fail);
            put(102, R.string.pape_login_timeout);
            put(103, R.string.pape_login_cancel);
            put(104, R.string.pape_login_not);
            put(105, R.string.pape_login_token_fail);
            put(106, R.string.pape_login_token_expired);
            put(110, R.string.pape_real_name_reg_suc);
            put(111, R.string.pape_real_name_reg_failed);
            put(112, R.string.pape_real_name_undo);
            put(113, R.string.pape_got_user_info);
            put(116, R.string.pape_addiction_anti_result);
            put(120, R.string.pape_logout_success);
            put(121, R.string.pape_logout_fail);
            put(125, R.string.pape_quit_success);
            put(126, R.string.pape_quit_fail);
            put(127, R.string.pape_quit_cancel);
            put(130, R.string.pape_pay_success);
            put(131, R.string.pape_pay_fail);
            put(132, R.string.pape_pay_cancel);
            put(133, R.string.pape_pay_inprogress);
            put(134, R.string.pape_pay_duplicate);
            put(135, R.string.pape_pay_ret_unknown);
            put(136, R.string.pape_pay_init_failed);
            put(150, R.string.pape_tag_add_suc);
            put(151, R.string.pape_tag_add_fail);
            put(152, R.string.pape_tag_del_suc);
            put(153, R.string.pape_tag_del_fail);
            put(160, R.string.pape_alias_add_suc);
            put(161, R.string.pape_alias_add_fail);
            put(162, R.string.pape_alias_remove_suc);
            put(163, R.string.pape_alias_remove_fail);
            put(170, R.string.pape_push_msg_recieved);
            put(180, R.string.pape_share_success);
            put(181, R.string.pape_share_failed);
            put(182, R.string.pape_share_cancel);
            put(184, R.string.pape_share_instagram_failed_no_app);
            put(183, R.string.pape_share_instagram_failed_no_img);
            put(185, R.string.pape_share_instagram_failed);
            put(186, R.string.pape_share_facebook_failed_no_app);
            put(190, R.string.pape_code_update_success);
            put(191, R.string.pape_code_update_failed);
            put(192, R.string.pape_code_update_cancel);
        }
    };

    /**
     * A non-empty caller message always wins. Only a null or empty message uses the table, and
     * codes missing from it use code 1's text. For example, (131, "") gives the pape_pay_fail
     * text, and (999, null) gives pape_unknown_error.
     */
    public static final String getErrorMsg(int errCode, String message) {
        String errMsg = message;

        if (Util.isNullOrEmpty(message)) {
            if (codeMsgs.containsKey(errCode))
                errMsg = PluginApplication.getInstance().getResources().getString(codeMsgs.get(errCode));
            else
                errMsg = PluginApplication.getInstance().getResources().getString(codeMsgs.get(NSDKCode.UNKNOWN_ERROR));
        }

        return errMsg;
    }

    /**
     * Built during class initialisation, so PluginApplication.getInstance() must already return
     * the application before NSDKMsg is first used. These strings are resolved once, whereas
     * getErrorMsg resolves its text on each call.
     */
    private static final Map<String, String> permissionMsgs = new HashMap<String, String>()
    {
        {
            put(android.Manifest.permission.READ_PHONE_STATE, PluginApplication.getInstance().getResources().getString(R.string.pape_premission_phone_state));
            put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PluginApplication.getInstance().getResources().getString(R.string.pape_premission_external_storage));
        }
    };

    /**
     * A permission not in the table comes back unchanged, as its raw name.
     */
    public static final String getPermissionMsg(String  permission) {
        String msg = permission;

        if (permissionMsgs.containsKey(permission))
            msg = permissionMsgs.get(permission);
        return msg;
    }
}
