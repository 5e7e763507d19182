// Stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this project): the reward
// a watched video grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
