/*
 * Reacts to AdMob banner events for the activity. A failed load hands control to the Facebook
 * banner loader on the UI thread. A successful load attaches the AdMob view to the shared ad
 * layout and marks AdMob as the network on show. Each time the user leaves the app through an ad,
 * a click time is logged in the default preferences, in a three-slot ring whose next index is kept
 * under admob_clicknum; that log can set the admob_adstop flag.
 */
package app.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class AdMobListener extends AdListener {
    public final AroundUsefulTrafficinformationActivity activity;

    public AdMobListener(AroundUsefulTrafficinformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.runOnUiThread(new FacebookBannerLoader(activity));
    }

    @Override
    public void onAdLeftApplication() {
        // The slot given by number receives this click. Slot number+1, wrapping to 0 past slot 2,
        // holds the oldest of the last three clicks. Example: index 2 writes slot 2 and becomes 3,
        // so slot 0 is compared. A slot that was never written reads as 0, so the first two clicks
        // cannot trigger the stop.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int number = sharedPrefs.getInt("admob_clicknum", 0);
        SharedPreferences.Editor edit = sharedPrefs.edit();
        long now = System.currentTimeMillis();
        edit.putLong("admob_clicktime" + number, now);

        long previous;
        number++;
        if(number > 2) {
            previous = sharedPrefs.getLong("admob_clicktime0", 0);
        }
        else {
            previous = sharedPrefs.getLong("admob_clicktime" + number, 0);
        }

        // Stop AdMob ads when three clicks fall within 30 minutes
        if(now - previous < 1800000L) {
            edit.putInt("admob_adstop", 1);
        }

        // Wrap the stored index back into 0..2 so the next click overwrites the oldest slot.
        number = number > 2 ? 0 : number;
        edit.putInt("admob_clicknum", number);
        edit.commit();
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        if(this.activity.areAdsDisabled()) {
            return;
        }

        // Views are only touched on the UI thread. The parent checks keep an already attached view
        // from being added again, which the view system rejects.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                if(activity.adLayout != null) {
                    if(activity.adMobView != null && activity.adMobView.getParent() == null) {
                        activity.adLayout.addView(activity.adMobView);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    activity.adLayout.setLayoutParams(params);
                    if(activity.adLayout.getParent() == null) {
                        activity.adContainer.addView(activity.adLayout);
                    }
                    activity.adLayout.setVisibility(View.VISIBLE);
                }

                activity.adContainer.setVisibility(View.VISIBLE);
                // Kind 0 marks AdMob in the field where Facebook stores 1 and InMobi stores 4.
                activity.adKind = 0;
                activity.adMobLoaded = true;
            }
        });
    }
}
