/*
 * Exercises NSDKPermission under Robolectric on the activity from Game.startActivity, where
 * READ_PHONE_STATE is granted and WRITE_EXTERNAL_STORAGE is not, with a listener that counts
 * callbacks. Each test requests or declares permissions, then feeds the system's answer back
 * through answer, the same route the framework uses to return a permission result to an activity.
 * Each test then checks the callback count, any new prompt and the dialogs shown. Rationale flags
 * must be set before the answer they should affect, because the reaction to a denial depends on
 * them.
 */
package com.beltador.sdk.utils;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.beltador.androidplugin.Game;
import com.beltador.androidplugin.PluginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NSDKPermissionTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private PluginActivity activity;
    private NSDKPermission permission;
    /**
     * Number of times the listener has fired; tests compare it to the number of completed grant
     * paths.
     */
    private int callbacks;
    private final NSDKPermission.CallbackListener listener = new NSDKPermission.CallbackListener() {
        @Override
        public void callback() {
            callbacks++;
        }
    };

    @Before
    public void setUp() {
        activity = Game.startActivity();
        permission = NSDKPermission.getIntance().init(activity, listener);
        // Only PHONE is granted, so requests mixing PHONE and STORAGE show that granted
        // permissions are filtered out of prompts.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
    }

    /**
     * Answers the last system prompt through the activity, the way Android delivers it.
     */
    private PermissionsRequest answer(int result) {
        // Only one result code is sent back, so this relies on the last prompt having asked for
        // exactly one permission, as every request answered here does.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent data = new Intent();
        data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions);
        data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result});
        // This request-code prefix is how Activity tells a permission result apart from an
        // ordinary activity result and routes it to onRequestPermissionsResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        return request;
    }

    @Test
    public void grantedCallsBackAtOnceAndDeniedAsksAgain() {
        // PHONE is already granted, so the listener fires at once and no prompt is raised.
        permission.requestPermissions(new String[] {PHONE});
        assertEquals(1, callbacks);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        permission.requestPermissions(new String[] {PHONE, STORAGE});
        assertArrayEquals(new String[] {STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // With rationale true, the denial below is an ordinary refusal, so NSDKPermission prompts
        // again instead of pointing to settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        PermissionsRequest first = answer(PERMISSION_DENIED);
        // A different request object proves a second prompt was raised after the denial.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        // A denial alone does not fire the listener.
        assertEquals(1, callbacks);

        answer(PERMISSION_GRANTED);
        assertEquals(2, callbacks);
    }

    @Test
    public void neverAskAgainShowsTheSettingsDialog() {
        permission.requestPermissions(new String[] {STORAGE});
        // No rationale flag is set, so Robolectric reports false and the denial is read as "don't
        // ask again".
        answer(PERMISSION_DENIED);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要权限", shadowOf(dialog).getTitle());
        assertEquals("请在设置中打开以下权限后重试：\n1.读写外部存储\n", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handling is posted to the main looper, so the looper must run before the
        // started activity can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:hk.com.joybomb.evol", settings.getDataString());
        assertTrue(Game.appEnded());
        // Sending the user to settings ends the game without firing the listener.
        assertEquals(0, callbacks);
    }

    @Test
    public void declareListsEveryPermissionUntilTheFirstResults() {
        permission.declareForPermission(new String[] {PHONE, STORAGE}, listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("游戏需要以下权限：\n1.读取手机状态\n2.读写外部存储\n", shadowOf(dialog).getMessage());
        // The listener waits for the positive button of the declaration dialog.
        assertEquals(0, callbacks);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callbacks);

        permission.requestPermissions(new String[] {STORAGE});
        answer(PERMISSION_GRANTED);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // Once a result has come back, PHONE, which is granted, drops out of the list. STORAGE
        // stays listed because the grant sent through answer never changed what the shadow
        // application reports, and it is flagged for rationale.
        permission.declareForPermission(new String[] {PHONE, STORAGE}, listener);
        assertEquals("游戏需要以下权限：\n1.读写外部存储\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
