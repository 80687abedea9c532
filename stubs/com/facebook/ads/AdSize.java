// Stand-in for the Facebook Audience Network SDK's banner sizes.
package com.facebook.ads;

/** Banner sizes; only the 50 dp high banner is used. */
public enum AdSize {
    BANNER_HEIGHT_50
}
