package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Banner, template, interstitial and rewarded ads, signed in as the player is. */
public class AdsTest extends AppTest {
    @Test
    public void templateAdStartsItsCooldownWhenShownAndOneSecondOnFailure() {
        UnityPlayerActivity activity = signedIn();
        activity.ShowNative();
        idle(0);
        // This call falls inside the cooldown, so it adds no second ad.
        activity.ShowNative();
        idle(0);
        assertEquals(1, adsIn(activity, R.id.template_container));
        // UniversalDelayTime is 30 s, counted from when the first ad showed.
        idle(30);
        activity.ShowNative();
        idle(0);
        assertEquals(2, logged(AdsActivity_XiaoMi.TAG, "onAdShow"));
        assertEquals(1, adsIn(activity, R.id.template_container)); // the last one only
        // The new ad took the old layer's place instead of stacking a second one.
        assertEquals(1, layers(activity, R.id.template_container));

        idle(30);
        online(false);
        activity.ShowNative();
        idle(0);
        activity.ShowNative();
        // Three requests: the two shown ads and the failed one. The call right after the failure
        // makes none.
        assertEquals(3, logged(AdsActivity_XiaoMi.TAG, "requestAd"));
        idle(1);
        activity.ShowNative();
        // One second after the failure, a request goes out again.
        assertEquals(4, logged(AdsActivity_XiaoMi.TAG, "requestAd"));
    }

    @Test
    public void templateAdShowsInItsContainerAndGoesOnResume() {
        UnityPlayerActivity activity = signedIn();
        // The N key asks for a template ad, as ShowNative does.
        press(activity, KeyEvent.KEYCODE_N);
        idle(0);
        assertEquals(1, adsIn(activity, R.id.template_container));
        // Runs onPause and onResume, and resuming removes the shown ad.
        controller.pause().resume();
        assertEquals(0, adsIn(activity, R.id.template_container));
    }

    @Test
    public void rewardAskedWithObjectAndMethodReachesTheGame() {
        UnityPlayerActivity activity = signedIn();
        activity.ShowRewardAD("Shop", "OnReward");
        // With no value given, the message reads null.
        assertEquals(1, sent("Shop.OnReward(null)"));
    }

    @Test
    public void failedInterstitialTellsThePlayer() {
        UnityPlayerActivity activity = signedIn();
        online(false);
        press(activity, KeyEvent.KEYCODE_I);
        idle(0);
        assertEquals("暂无插屏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsFrom120sAfterSignInReloadsEvery30sAndGoesOnResume() {
        UnityPlayerActivity activity = signedIn();
        // At 119 s the banner may load but not show. It shows once 120 s have passed.
        idle(119);
        press(activity, KeyEvent.KEYCODE_B);
        idle(0);
        assertEquals(0, adsIn(activity, R.id.view_ad_container)); // loaded, not shown yet
        idle(2); // each load here takes a few milliseconds
        assertEquals(1, adsIn(activity, R.id.view_ad_container));

        controller.pause().resume();
        assertEquals(0, adsIn(activity, R.id.view_ad_container));
        // The 30 s reload brings back the banner that resuming removed.
        idle(30);
        assertEquals(1, adsIn(activity, R.id.view_ad_container));
        // Reloads replace the layer instead of stacking.
        assertEquals(1, layers(activity, R.id.view_ad_container));
    }

    @Test
    public void bannerLoadErrorRetriesOnce5sLater() {
        UnityPlayerActivity activity = signedIn();
        // Set by hand instead of waiting after sign-in.
        activity.isBannerShow = true;
        online(false);
        activity.ShowBanner();
        activity.ShowBanner();
        idle(0);
        assertEquals(2, logged(AdsActivity_XiaoMi.TAG, "横幅广告加载失败"));
        idle(5);
        // Two failures, but only one retry came 5 s later.
        assertEquals(3, logged(AdsActivity_XiaoMi.TAG, "横幅广告加载失败"));
        online(true);
        // The attempt after the failed retry, now online, shows the banner.
        idle(5);
        assertEquals(1, adsIn(activity, R.id.view_ad_container));
    }

    @Test
    public void interstitialLoadsAndShowsAtOnceInTheGamesOrientation() {
        UnityPlayerActivity activity = signedIn();
        press(activity, KeyEvent.KEYCODE_I);
        activity.ShowTestChaPing();
        activity.ShowTestTable();
        idle(0);
        // The key and both test calls each load and show one interstitial, all horizontal.
        assertEquals(3, logged("MMFullScreenInterstitialAd", "showAd ORIENTATION_HORIZONTAL"));
    }

    @Test
    public void rewardShowsAReadyAdAtOnceElseTheNextLoadAndIsSentOnce() {
        UnityPlayerActivity activity = signedIn(); // preloaded
        activity.ShowRewardAD("Shop", "OnReward", "10");
        // Sent before any idle, so the preloaded ad showed at once.
        assertEquals(1, sent("Shop.OnReward(10)"));

        activity.ShowVideo("Shop", "OnVideo", "1"); // the next ad is still loading
        assertEquals(0, sent("Shop.OnVideo(1)"));
        idle(0);
        assertEquals(1, sent("Shop.OnVideo(1)"));

        activity.ShowVideo(); // no target: nothing is sent again
        idle(0);
        // Only the two messages above went to the game.
        assertEquals(2, ShadowLog.getLogsForTag(UnityPlayer.TAG).size());
    }

    @Test
    public void rewardLoadErrorIsToasted() {
        UnityPlayerActivity activity = signedIn();
        online(false);
        activity.ShowRewardAD(); // the preloaded ad
        activity.ShowRewardAD();
        idle(0);
        // Only the start of the text is fixed; the rest follows it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("激励广告加载失败"));
    }

    @Test
    public void playAsksForATemplateAdAfterMoreThanClickTimesAndAnywhereAtOnce() {
        UnityPlayerActivity activity = signedIn();
        // Shows a template ad at once, starting the cooldown.
        activity.ShowADOnAnyWhere("menu");
        idle(30);
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "onAdShow"));
        // ClickTimes calls (5) are not enough; only the one after them asks for an ad.
        for (int i = 0; i < AdsActivity_XiaoMi.ClickTimes; i++) {
            activity.ShowADOnPlay("play");
        }
        idle(0);
        assertEquals(1, logged(AdsActivity_XiaoMi.TAG, "onAdShow"));
        activity.ShowADOnPlay("play");
        idle(31); // the load waits for a frame, so the cooldown ends a little after 30 s
        assertEquals(2, logged(AdsActivity_XiaoMi.TAG, "onAdShow"));
        activity.ShowADOnFinish();
        idle(0);
        assertEquals(3, logged(AdsActivity_XiaoMi.TAG, "onAdShow"));
    }

    @Test
    public void promotionPeriodKeepsBannerTemplateAndInterstitialFromLoading() {
        UnityPlayerActivity activity = signedIn();
        activity.isBannerShow = true;
        // Marks the promotion period.
        activity._dontShowAD = true;
        activity.ShowBanner();
        activity.ShowNative(true);
        press(activity, KeyEvent.KEYCODE_I);
        // 60 s covers two cooldowns, yet nothing loads.
        idle(60);
        assertEquals(0, adsIn(activity, R.id.view_ad_container));
        assertEquals(0, adsIn(activity, R.id.template_container));
        assertEquals(0, logged("MMFullScreenInterstitialAd", "showAd"));

        assertFalse(activity.DontShowAD()); // a test package
        AdsActivity_XiaoMi.TestPackage = false;
        AdsActivity_XiaoMi.ShowTip = true;
        assertFalse(activity.DontShowAD()); // log mode
        AdsActivity_XiaoMi.ShowTip = false;
        // DontShowAD holds only outside a test package and outside log mode.
        assertTrue(activity.DontShowAD());
    }
}
