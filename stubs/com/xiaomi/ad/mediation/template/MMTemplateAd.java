// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project): a shown
// template ad is a dark green placeholder in the configured container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    private final MMAdConfig config;
    private View view;

    public MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        view = AdStandIn.show(config.templateContainer, Color.rgb(0x1B, 0x6B, 0x3A));
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.remove(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
