// Stand-in for the InMobi SDK's banner view: no ad server here, so a load reports no fill unless fill is set.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

/** A banner that shows "InMobi" on orange when filled. */
public class InMobiBanner extends TextView {
    /** Whether a load gets an ad; no ad server answers here, so false by default. */
    public static boolean fill;

    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Accepted; nothing reloads on a timer here. */
    public void setRefreshInterval(int seconds) {
    }

    /** Reports loaded or no fill on the main looper. */
    public void load() {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                setText("InMobi");
                setTextColor(Color.BLACK);
                setBackgroundColor(0xFFFFA000);
                setGravity(Gravity.CENTER);
            }
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill"));
            }
        });
    }
}
