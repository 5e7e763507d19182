// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project): showing
// plays through as a viewer who watches to the end, and logs the orientation it was given.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMFullScreenInterstitialAd {
    private final MMAdConfig config;
    private FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMFullScreenInterstitialAd", "showAd " + config.interstitialOrientation);
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdClosed(this);
    }

    public void onDestroy() {
        listener = null;
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage);
    }
}
