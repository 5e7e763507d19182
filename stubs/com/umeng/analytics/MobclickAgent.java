// Stand-in for the Umeng analytics SDK (its service is not part of this project): logs what it is given.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode { LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }
}
