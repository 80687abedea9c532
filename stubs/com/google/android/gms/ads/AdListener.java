// Stand-in for the AdMob SDK's banner listener: every event has an empty body.
package com.google.android.gms.ads;

/** Receives an AdView's load result and clicks. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
