/*
 * Checks how NSDKMsg picks text. The caller's non-empty message comes first, then the code's own
 * text, then the unknown-error text. Every public code in NSDKCode must have its own text, and
 * permission names map to their text or come back unchanged.
 */
package com.beltador.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NSDKMsgTest {

    @Test
    public void callersMessageWinsElseTheCodesTextElseCode1s() {
        // With code 131, "card declined" is returned as given. An empty message gives the code's
        // text, and an unknown code with a null message gives the unknown-error text.
        assertEquals("card declined", NSDKMsg.getErrorMsg(131, "card declined"));
        assertEquals("支付失败", NSDKMsg.getErrorMsg(131, ""));
        assertEquals("未知错误", NSDKMsg.getErrorMsg(999, null));
    }

    @Test
    public void everyResultCodeHasItsOwnText() throws Exception {
        // Each public field of NSDKCode is read as a static int, so a code added without its own
        // text fails here under its field name.
        for (Field field : NSDKCode.class.getFields()) {
            int code = field.getInt(null);
            if (code != NSDKCode.UNKNOWN_ERROR) {
                assertNotEquals(field.getName(), "未知错误", NSDKMsg.getErrorMsg(code, null));
            }
        }
    }

    @Test
    public void permissionNamesMapToTheirTexts() {
        assertEquals("读取手机状态", NSDKMsg.getPermissionMsg(Manifest.permission.READ_PHONE_STATE));
        assertEquals("读写外部存储", NSDKMsg.getPermissionMsg(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // A permission with no mapping is returned as the permission name itself.
        assertEquals(Manifest.permission.CAMERA, NSDKMsg.getPermissionMsg(Manifest.permission.CAMERA));
    }
}
