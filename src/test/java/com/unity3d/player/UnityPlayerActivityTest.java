package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Android launches UnityPlayerActivity, the player consents, the system grants the
 * permissions, the player signs in. Run alone, its log goes to the console.
 */
public class UnityPlayerActivityTest extends AppTest {
    @Test
    public void launchAsksConsentThenSignsIn() {
        UnityPlayerActivity activity = start(false);

        click(DialogInterface.BUTTON_POSITIVE); // 同意
        // Both permissions are asked for in one request, in PERMISSIONS order.
        assertArrayEquals(PermissionUtil.PERMISSIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granted in the shadow as well as reported, since checkPermission reads the shadow and
        // not the result.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        activity.onRequestPermissionsResult(0, PermissionUtil.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // With both granted, the sign-in dialog follows.
        assertEquals("小米账号登录", message().toString());
        click(DialogInterface.BUTTON_POSITIVE); // 登录
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }
}
