// Stand-in for the Google consent SDK's consent status.
package com.google.ads.consent;

/** The user's answer to the consent form. */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
