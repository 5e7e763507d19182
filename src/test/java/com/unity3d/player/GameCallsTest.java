package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** What the game's scripts and the player's keys call on the activity. */
public class GameCallsTest extends AppTest {
    @Test
    public void exitDialogEndsTheProcessOnlyOnExit() {
        UnityPlayerActivity activity = signedIn();
        // Dispatched instead of press()ed, so any override of dispatchKeyEvent sees the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定退出游戏吗？", message().toString());
        click(DialogInterface.BUTTON_NEGATIVE); // 取消
        // Cancelling neither kills the process nor finishes the activity.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(activity.isFinishing());

        // Exit() brings the same question.
        activity.Exit();
        click(DialogInterface.BUTTON_POSITIVE); // 退出
        // ShadowProcess only records the kill, so the run goes on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void settingsCallsAnswerMinusOne() {
        UnityPlayerActivity activity = signedIn();
        activity.SetEmail("Menu", "OnEmail", "a@b.c");
        activity.SetPolicy("Menu", "OnPolicy", "");
        activity.SetMoreGame("Menu", "OnMore", "");
        activity.Policy();
        // Each setter answers its own target once, with -1.
        assertEquals(1, sent("Menu.OnEmail(-1)"));
        assertEquals(1, sent("Menu.OnPolicy(-1)"));
        assertEquals(1, sent("Menu.OnMore(-1)"));
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "打开隐私政策"));
    }

    @Test
    public void popoutShowsOneToastPer10sAndForcedAlways() {
        signedIn();
        int before = ShadowToast.shownToastCount();
        AdsActivity_XiaoMi.PopoutInfo("一");
        AdsActivity_XiaoMi.PopoutInfo("二");
        // The second falls within 10 s of the first and is dropped.
        assertEquals(before + 1, ShadowToast.shownToastCount());
        AdsActivity_XiaoMi.ForcedPopoutInfo("三");
        // A forced toast ignores the 10 s gap.
        assertEquals("三", ShadowToast.getTextOfLatestToast());
        idle(10);
        AdsActivity_XiaoMi.PopoutInfo("四");
        // After 10 s, a plain toast shows again.
        assertEquals("四", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void developerKeysSwitchLoggingCycleTheIndexAndPassTheRestToUnity() {
        UnityPlayerActivity activity = signedIn();
        AdsActivity_XiaoMi.ShowTip = false;
        // The L key turns log mode on.
        press(activity, KeyEvent.KEYCODE_L);
        assertTrue(AdsActivity_XiaoMi.ShowTip);

        // Starting at 0, six presses go 1 to 5 and then wrap to 0, each logged once.
        for (int i = 0; i < 6; i++) {
            press(activity, KeyEvent.KEYCODE_S);
        }
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "Index:5"));
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "Index:0"));

        // The P key opens the privacy policy, as Policy() does.
        press(activity, KeyEvent.KEYCODE_P);
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "打开隐私政策"));

        // Keys the activity does not handle go to the Unity view, and its listener decides the
        // result.
        activity.mUnityPlayer.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_Z);
        assertTrue(press(activity, KeyEvent.KEYCODE_Z));
        assertFalse(press(activity, KeyEvent.KEYCODE_X));
    }
}
