// Stand-in for the Google consent SDK's form: no consent server here, so the form loads empty and closes with UNKNOWN.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A consent form whose reports are all posted to the main looper. */
public class ConsentForm {
    private final ConsentFormListener listener;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.listener = listener;
    }

    /** Reports the form loaded. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    /** Shows the form: reports it opened, then closed with UNKNOWN and no ad-free wish. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onConsentFormOpened();
            listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false);
        });
    }
}
