// Stand-in for the Smaato SDK's banner view: no ad server here, so a load reports no fill unless fill is set.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.BannerAdSize;

/** A banner that shows "Smaato" on teal when filled. */
public class BannerView extends TextView {
    /** Whether a load gets an ad; no ad server answers here, so false by default. */
    public static boolean fill;

    private EventListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Reports loaded or NO_AD_AVAILABLE on the main looper. */
    public void loadAd(String adSpaceId, BannerAdSize size) {
        boolean ok = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                setText("Smaato");
                setTextColor(Color.BLACK);
                setBackgroundColor(0xFF4DB6AC);
                setGravity(Gravity.CENTER);
            }
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
            }
        });
    }

    /** Receives a BannerView's events. */
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
