// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final Context context;

    public MMAdTemplate(Context context, String tagId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        AdStandIn.load(context,
                () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config))),
                listener::onTemplateAdLoadError);
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
