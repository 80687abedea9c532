// Stand-in for the InMobi SDK's request status.
package com.inmobi.ads;

/** Why an ad request failed. */
public class InMobiAdRequestStatus {
    public final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }
}
