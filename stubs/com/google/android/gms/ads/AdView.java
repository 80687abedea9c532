// Stand-in for the AdMob SDK's banner view: no ad server here, so a load reports no fill unless fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that shows "AdMob" on dark blue when filled; a tap on it leaves the app. */
public class AdView extends TextView {
    /** Whether a load gets an ad; no ad server answers here, so false by default. */
    public static boolean fill;

    private AdListener listener;
    private boolean filled;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (filled && listener != null) {
                listener.onAdLeftApplication();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports loaded or no fill (error code 3) on the main looper. */
    public void loadAd() {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            filled = ok;
            if (ok) {
                setText("AdMob");
                setTextColor(Color.WHITE);
                setBackgroundColor(0xFF0D47A1);
                setGravity(Gravity.CENTER);
            }
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
