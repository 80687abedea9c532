// Stand-in for the Smaato SDK's banner sizes.
package com.smaato.sdk.banner.ad;

/** Banner sizes; only 320 x 50 is used. */
public enum BannerAdSize {
    XX_LARGE_320x50
}
