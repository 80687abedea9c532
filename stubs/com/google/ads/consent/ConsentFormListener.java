// Stand-in for the Google consent SDK's form listener: every event has an empty body.
package com.google.ads.consent;

/** Receives a ConsentForm's events. */
public abstract class ConsentFormListener {
    /** The form was loaded. */
    public void onConsentFormLoaded() {
    }

    /** The form was opened. */
    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
