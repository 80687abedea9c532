// Stand-in for the Facebook Audience Network SDK's ad listener.
package com.facebook.ads;

/** Receives a banner's load result, clicks and impressions. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
