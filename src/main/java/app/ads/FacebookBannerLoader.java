/*
 * Switches the activity's banner slot to a Facebook banner. Running it clears the AdMob and
 * Facebook loaded flags and shows the container. It tears down every other network's view and any
 * earlier Facebook view, then creates and loads a new banner 50 dp tall. On load, the banner is
 * attached to the shared layout and kind 1 is recorded. On a load error, or on an exception while
 * creating or loading, the Facebook view is torn down and the activity's loadFallbackAd takes
 * over.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class FacebookBannerLoader implements Runnable {
    public final AroundUsefulTrafficinformationActivity activity;

    public FacebookBannerLoader(AroundUsefulTrafficinformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both flags drop to false before loading, so until this banner loads no network counts as
        // showing.
        activity.adMobLoaded = false;
        activity.facebookLoaded = false;
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adLayout.setVisibility(View.VISIBLE);
        if(activity.auxAdView != null) {
            activity.removeAuxAdView();
        }

        if(AroundUsefulTrafficinformationActivity.sharedAdView != null) {
            activity.removeSharedAdView();
        }

        if(AroundUsefulTrafficinformationActivity.staticAdView != null) {
            activity.removeStaticAdView();
        }

        if(activity.inMobiBanner != null) {
            activity.removeInMobiBanner();
        }

        if(activity.extraAdView != null) {
            activity.removeExtraAdView();
        }

        // An earlier Facebook view is detached and destroyed before the field is reused; otherwise
        // the old view would stay in the layout beside the new one.
        if(activity.facebookAdView != null) {
            ViewGroup parent = (ViewGroup) activity.facebookAdView.getParent();
            if(parent != null) {
                parent.removeView(activity.facebookAdView);
            }

            activity.facebookAdView.destroy();
            activity.facebookAdView = null;
        }

        try {
            activity.facebookAdView = new AdView(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            activity.facebookAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    activity.adPlaceholder.setVisibility(View.INVISIBLE);
                    // The view is attached only while it is still set and has no parent, because
                    // adding a child that already has a parent throws.
                    if(activity.facebookAdView != null && activity.facebookAdView.getParent() == null) {
                        activity.adLayout.addView(activity.facebookAdView);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    activity.adLayout.setLayoutParams(params);
                    activity.adLayout.setVisibility(View.VISIBLE);
                    if(activity.adLayout.getParent() == null) {
                        activity.adContainer.addView(activity.adLayout);
                    }

                    // Kind 1 records Facebook as the shown network, in the same field where AdMob
                    // stores 0 and InMobi stores 4.
                    activity.adKind = 1;
                    activity.adContainer.setVisibility(View.VISIBLE);
                    activity.adLayout.setVisibility(View.VISIBLE);
                    // The banner is raised above any sibling left in the layout.
                    activity.facebookAdView.bringToFront();
                    activity.facebookLoaded = true;
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // The failed view is discarded so the next run starts from an empty field.
                    activity.facebookLoaded = false;
                    if(activity.facebookAdView != null) {
                        ViewGroup parent = (ViewGroup) activity.facebookAdView.getParent();
                        if(parent != null) {
                            parent.removeView(activity.facebookAdView);
                        }

                        activity.facebookAdView.destroy();
                        activity.facebookAdView = null;
                    }

                    activity.loadFallbackAd();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            activity.facebookAdView.loadAd();
        }
        catch(Exception ex) {
            activity.facebookLoaded = false;
            // Teardown is guarded on its own. If detaching or destroying throws, the field is
            // still nulled so the broken view is not reused, and the fallback still runs.
            try {
                if(activity.facebookAdView != null) {
                    ViewGroup parent = (ViewGroup) activity.facebookAdView.getParent();
                    if(parent != null) {
                        parent.removeView(activity.facebookAdView);
                    }

                    activity.facebookAdView.destroy();
                    activity.facebookAdView = null;
                }
            }
            catch(Exception ex1) {
                activity.facebookAdView = null;
            }

            activity.loadFallbackAd();
        }
    }
}
