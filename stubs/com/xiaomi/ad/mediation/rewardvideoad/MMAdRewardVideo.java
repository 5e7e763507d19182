// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final Context context;

    public MMAdRewardVideo(Context context, String tagId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        AdStandIn.load(context,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()),
                listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
