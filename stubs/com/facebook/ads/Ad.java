// Stand-in for the Facebook Audience Network SDK's ad type.
package com.facebook.ads;

/** Any ad that reports to an AdListener. */
public interface Ad {
}
