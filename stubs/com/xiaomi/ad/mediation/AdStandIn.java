// Part of the stand-in for Xiaomi's ad mediation SDK (its ad service is not part of this
// project): how every ad type loads and what a shown banner or template ad puts on screen.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdStandIn {
    private static final int NO_NETWORK = -300;

    private AdStandIn() {
    }

    /** Answers later on the main thread: loaded while the device is online, else the error. */
    public static void load(final Context context, final Runnable loaded, final Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded.run();
            } else {
                failed.accept(new MMAdError(NO_NETWORK, "no network"));
            }
        });
    }

    /** One solid colour with the word 广告, put into the container. */
    public static View show(ViewGroup container, int color) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return ad;
    }

    public static void remove(View ad) {
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
