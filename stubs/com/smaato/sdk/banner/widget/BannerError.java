// Stand-in for the Smaato SDK's banner errors.
package com.smaato.sdk.banner.widget;

/** Why a banner did not load; with no ad server only "no ad" happens. */
public enum BannerError {
    NO_AD_AVAILABLE
}
