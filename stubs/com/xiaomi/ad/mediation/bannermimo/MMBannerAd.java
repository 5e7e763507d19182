// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project): a shown
// banner is a dark blue placeholder in the configured container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    public MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        view = AdStandIn.show(config.bannerContainer, Color.rgb(0x1A, 0x3A, 0x8C));
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.remove(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }
}
