package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start: settings, analytics, the consent dialog and the Xiaomi sign-in's answers. */
public class SignInTest extends AppTest {
    @Test
    public void startReadsTheSettingsAndStartsAnalytics20sLater() {
        UnityPlayerActivity activity = start(true);
        // The screen size is read at start.
        assertTrue(activity.widthPixels > 0 && activity.heightPixels > 0);
        assertEquals(5, AdsActivity_XiaoMi.ClickTimes);
        assertEquals(30, AdsActivity_XiaoMi.UniversalDelayTime);
        assertEquals("testw6vs28auh3", AdsActivity_XiaoMi.Banner_ID); // a test package's ID
        assertFalse(activity._dontShowAD); // the promotion period is over

        // Analytics starts only after 20 s: nothing at 19 s, once at 20 s.
        idle(19);
        assertEquals(0, logged(UMConfigure.TAG, "init"));
        idle(1);
        assertEquals(1, logged(UMConfigure.TAG, "init appKey=umeng-app-key channel=xiaomi"));
    }

    @Test
    public void consentComesBackWhileAPermissionIsDeniedAndRefusalFinishes() {
        UnityPlayerActivity activity = start(false);
        click(DialogInterface.BUTTON_POSITIVE); // 同意, and the system's answer: denied
        // Robolectric does not answer a permission request, so the result is passed by hand.
        activity.onRequestPermissionsResult(0, PermissionUtil.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Any denied permission brings the consent dialog back.
        assertTrue(dialog().isShowing());
        assertTrue(message().toString().startsWith("根据国家相关政策规定"));

        click(DialogInterface.BUTTON_NEGATIVE); // 拒绝
        // Refusing finishes the activity but does not kill the process.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledSignInBringsTheLoginPanelWhichSignsInAgainOrQuits() {
        UnityPlayerActivity activity = start(true);
        click(DialogInterface.BUTTON_NEGATIVE); // 取消
        assertEquals("用户取消登陆，请重新登录小米帐号。", message().toString());

        click(DialogInterface.BUTTON_POSITIVE); // 登录 on the panel
        // 登录 on the panel opens the sign-in dialog again.
        assertEquals("小米账号登录", message().toString());
        // Cancelling again brings the panel back.
        click(DialogInterface.BUTTON_NEGATIVE);
        click(DialogInterface.BUTTON_NEGATIVE); // 退出 on the panel
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondSignInWhileOneIsOpenOnlyToasts() {
        UnityPlayerActivity activity = start(true);
        // A second call while the first sign-in dialog is still open.
        activity.XiaoMi_Login();
        assertEquals("正在登录中，请勿频繁操作。", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing()); // the first sign-in goes on
        assertEquals("小米账号登录", message().toString());
    }
}
