// Stand-in for the Facebook Audience Network SDK's error value.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
