/*
 * Handles the outcome of the consent form. Once the form has loaded, it is shown. A personalized
 * answer stores the adManager preference as true and a non-personalized answer stores it as false.
 * An unknown status, any other status and a form error all go to the activity's
 * handleConsentUnavailable.
 */
package app.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class ConsentFormCallback extends ConsentFormListener {
    public final AroundUsefulTrafficinformationActivity activity;

    public ConsentFormCallback(AroundUsefulTrafficinformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
        // The editor is committed only in the two stored cases, and commit writes synchronously
        // before returning.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
        switch(status) {
            case UNKNOWN: {
                this.activity.handleConsentUnavailable();
                break;
            }
            case NON_PERSONALIZED: {
                editor.putBoolean("adManager", false);
                editor.commit();
                break;
            }
            case PERSONALIZED: {
                editor.putBoolean("adManager", true);
                editor.commit();
                break;
            }
            default: {
                this.activity.handleConsentUnavailable();
                break;
            }
        }
    }

    @Override
    public void onConsentFormError(String reason) {
        this.activity.handleConsentUnavailable();
    }

    @Override
    public void onConsentFormLoaded() {
        // The form can only be shown once it has finished loading, which is why showing happens
        // here.
        this.activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
    }
}
