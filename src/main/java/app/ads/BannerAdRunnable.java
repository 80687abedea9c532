/*
 * Builds and starts an InMobi banner inside the activity's shared ad layout and reacts to its
 * events. Running it marks InMobi active, records kind 4, makes sure the container and layout are
 * visible and attached, then nests a fresh inner layout that holds a 320 by 50 dp banner. It then
 * sets auto-refresh and starts the first load. The listener keeps inMobiActive in step with
 * events, hides the placeholder once content arrives and reloads after a dismissal. On a failed
 * load, if no other network has a banner up, it strips every ad view and queues BannerAdLoader.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class BannerAdRunnable implements Runnable {
    public final AroundUsefulTrafficinformationActivity activity;

    public BannerAdRunnable(AroundUsefulTrafficinformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inMobiActive = true;
        // Type 4 marks InMobi as the current network; the same value goes to showAdKind once
        // loading starts.
        activity.adKind = 4;
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adLayout.setVisibility(View.VISIBLE);

        // A new inner layout is made on each run, so adding it to adLayout below never meets a
        // child that already has a parent.
        activity.inMobiLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        activity.adLayout.setLayoutParams(params);
        activity.adLayout.setVisibility(View.VISIBLE);
        // The layout may already sit in the container from an earlier network, and adding it again
        // would throw.
        if (activity.adLayout.getParent() == null) {
            activity.adContainer.addView(activity.adLayout);
        }

        activity.inMobiBanner = new InMobiBanner(activity, 1550152938353L);
        activity.inMobiBanner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdClicked(InMobiBanner banner, Map map) {
                super.onAdClicked(banner, map);
            }

            @Override
            public void onAdDismissed(InMobiBanner banner) {
                super.onAdDismissed(banner);
                activity.inMobiActive = true;
                // A dismissed banner is loaded again at once so the slot does not stay empty.
                activity.inMobiBanner.load();
            }

            @Override
            public void onAdDisplayed(InMobiBanner banner) {
                super.onAdDisplayed(banner);
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                activity.inMobiActive = true;
            }

            @Override
            public void onAdFetchSuccessful(InMobiBanner banner, AdMetaInfo info) {
                super.onAdFetchSuccessful(banner, info);
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                activity.inMobiActive = true;
            }

            @Override
            public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
                super.onAdLoadFailed(banner, status);
                // The flag is cleared first so nothing treats InMobi as showing while the fallback
                // takes over.
                activity.inMobiActive = false;
                // Only fall back when no other network is currently showing a banner
                if (!activity.adMobLoaded && !activity.facebookLoaded && !activity.otherAdLoaded) {
                    // Every network's leftover view, this banner included, is removed before
                    // BannerAdLoader runs on the UI thread.
                    if (activity.adMobView != null) {
                        activity.removeAdMobView();
                    }
                    if (activity.facebookAdView != null) {
                        activity.removeFacebookAdView();
                    }
                    if (activity.extraAdView != null) {
                        activity.removeExtraAdView();
                    }
                    if (activity.inMobiBanner != null) {
                        activity.removeInMobiBanner();
                    }
                    if (AroundUsefulTrafficinformationActivity.sharedAdView != null) {
                        activity.removeSharedAdView();
                    }
                    activity.runOnUiThread(new BannerAdLoader(activity));
                }
            }

            @Override
            public void onAdLoadSucceeded(InMobiBanner banner) {
                super.onAdLoadSucceeded(banner);
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                activity.inMobiActive = true;
            }

            @Override
            public void onRequestPayloadCreated(byte[] payload) {
                super.onRequestPayloadCreated(payload);
            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
                super.onRequestPayloadCreationFailed(status);
            }

            @Override
            public void onRewardsUnlocked(InMobiBanner banner, Map map) {
                super.onRewardsUnlocked(banner, map);
            }

            @Override
            public void onUserLeftApplication(InMobiBanner banner) {
                super.onUserLeftApplication(banner);
            }
        });
        // The banner is 320x50 dp converted to pixels with the screen density. At density 2.0 this
        // gives 640 by 100 pixels, truncated by the int cast.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams((int) (320.0F * activity.density), (int) (activity.density * 50.0F));
        params.gravity = Gravity.CENTER;
        activity.inMobiBanner.setLayoutParams(bannerParams);
        activity.inMobiLayout.addView(activity.inMobiBanner);
        activity.adLayout.addView(activity.inMobiLayout);
        activity.inMobiLayout.setVisibility(View.VISIBLE);
        activity.inMobiLayout.bringToFront();
        // The banner refreshes itself every 30 seconds; the first load starts now, and the
        // activity is told to show kind 4.
        activity.inMobiBanner.setRefreshInterval(30);
        activity.inMobiBanner.load();
        activity.showAdKind(activity.adKind);
    }
}
