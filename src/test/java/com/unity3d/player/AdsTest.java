package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Banner, template, interstitial and rewarded ads, signed in as the player is. */
public class AdsTest extends AppTest {
    @Test
    public void templateAdStartsItsCooldownWhenShownAndOneSecondOnFailure() {
        UnityPlayerActivity activity = signedIn();
        activity.ShowNative();
        idle(0);
        activity.ShowNative();
        idle(0);
        assertEquals(1, adsIn(activity, R.id.template_container));
        idle(30);
        activity.ShowNative();
        idle(0);
        assertEquals(2, adsIn(activity, R.id.template_container));

        idle(30);
        online(false);
        activity.ShowNative();
        idle(0);
        activity.ShowNative();
        assertEquals(3, logged(AdsActivity_XiaoMi.TAG, "requestAd"));
        idle(1);
        activity.ShowNative();
        assertEquals(4, logged(AdsActivity_XiaoMi.TAG, "requestAd"));
    }

    @Test
    public void templateAdShowsInItsContainerAndGoesOnResume() {
        UnityPlayerActivity activity = signedIn();
        activity.onKeyDown(KeyEvent.KEYCODE_N, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N));
        idle(0);
        assertEquals(1, adsIn(activity, R.id.template_container));
        controller.pause().resume();
        assertEquals(0, adsIn(activity, R.id.template_container));
    }

    @Test
    public void rewardAskedWithObjectAndMethodReachesTheGame() {
        UnityPlayerActivity activity = signedIn();
        activity.ShowRewardAD("Shop", "OnReward");
        assertEquals(1, sent("Shop.OnReward(null)"));
    }

    @Test
    public void failedInterstitialTellsThePlayer() {
        UnityPlayerActivity activity = signedIn();
        online(false);
        activity.onKeyDown(KeyEvent.KEYCODE_I, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I));
        idle(0);
        assertEquals("暂无插屏", ShadowToast.getTextOfLatestToast());
    }
}
