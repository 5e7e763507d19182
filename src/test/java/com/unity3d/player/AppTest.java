package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the app as Android does, and reads what the player sees: dialogs, toasts, ads on screen,
 * the log. The activity's static state lives on from one test to the next, so it is set here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by start(); pause and resume go through it.
     */
    protected ActivityController<UnityPlayerActivity> controller;

    @Before
    public void resetStaticState() {
        // Log lines also print to the console, and the buffer that logged() reads still fills.
        ShadowLog.stream = System.out;
        // These statics keep their values from earlier tests in the same JVM.
        AdsActivity_XiaoMi.ADtag = true;
        AdsActivity_XiaoMi.ClickNum = 0;
    }

    protected UnityPlayerActivity start(boolean permissionsGranted) {
        if (permissionsGranted) {
            // Granted before setup so the activity already holds them when it is created.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        }
        // Runs create, start, resume and visible, as a launch does.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        return controller.get();
    }

    /** Started with the permissions granted and signed in (登录); toasts are free again. */
    protected UnityPlayerActivity signedIn() {
        UnityPlayerActivity activity = start(true);
        // With the permissions held, the first dialog is the sign-in, so this signs in.
        click(DialogInterface.BUTTON_POSITIVE);
        AdsActivity_XiaoMi.ADtag = true;
        return activity;
    }

    /** A key the player presses, as the activity receives it. */
    protected static boolean press(Activity activity, int keyCode) {
        // Calls onKeyDown directly, skipping dispatchKeyEvent and focus. The result says whether
        // the key was consumed.
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    protected static AlertDialog dialog() {
        // The most recently shown alert dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static CharSequence message() {
        return shadowOf(dialog()).getMessage();
    }

    protected static void click(int button) {
        // idle(0) runs what the click posted, such as the next dialog.
        dialog().getButton(button).performClick();
        idle(0);
    }

    protected static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due by then. With 0, only tasks
        // already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, and AdStandIn's loads then fail.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** How many log lines of the tag hold the text. */
    protected static long logged(String tag, String text) {
        // Counts lines, so a line holding the text twice counts once.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /** What the game's objects received through UnityPlayer.UnitySendMessage. */
    protected static long sent(String message) {
        return logged(UnityPlayer.TAG, message);
    }

    /** The stand-in ads (广告) on screen whose container has the id. */
    protected static int adsIn(Activity activity, int containerId) {
        ArrayList<View> found = new ArrayList<>();
        // Every ad AdStandIn.show puts on screen carries this text.
        activity.getWindow().getDecorView().findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT);
        int count = 0;
        for (View ad : found) {
            // Only the direct parent counts, so an ad nested deeper under the container is missed.
            if (((View) ad.getParent()).getId() == containerId) {
                count++;
            }
        }
        return count;
    }

    /** The layers added over the game's view that hold a view with the id. */
    protected static int layers(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // findViewById also matches the child itself, so a layer that is the container counts.
            if (content.getChildAt(i).findViewById(id) != null) {
                count++;
            }
        }
        return count;
    }
}
