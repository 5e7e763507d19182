package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does and walks the launch: consent, the system's permission answer,
 * the Xiaomi sign-in. Run alone, it is the app's start: its log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Before
    public void logToConsole() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void launchAsksConsentThenSignsIn() {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE); // 同意
        assertArrayEquals(PermissionUtil.PERMISSIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        activity.onRequestPermissionsResult(0, PermissionUtil.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE); // 登录
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
