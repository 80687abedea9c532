// Stand-in for the Facebook Audience Network SDK's banner view: no ad server here, so a load reports no fill unless fill is set.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that shows "Facebook" on purple when filled. */
public class AdView extends TextView implements Ad {
    /** Whether a load gets an ad; no ad server answers here, so false by default. */
    public static boolean fill;

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports loaded or no fill on the main looper, unless destroyed first. */
    public void loadAd() {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ok) {
                setText("Facebook");
                setTextColor(Color.WHITE);
                setBackgroundColor(0xFF6A1B9A);
                setGravity(Gravity.CENTER);
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1001, "No Fill"));
            }
        });
    }

    /** Drops the listener so no pending report arrives. */
    public void destroy() {
        listener = null;
    }
}
