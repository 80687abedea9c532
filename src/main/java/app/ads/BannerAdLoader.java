/*
 * Builds a 320x50 dp Smaato banner inside the activity's adFrame and starts loading it, recording
 * the state in the activity's static smaato fields and in adKind. It must run on the UI thread
 * because it creates and attaches views. Load results come back through the listener: a load or an
 * impression hides adPlaceholder, while a failure or an expiry clears smaatoBannerShown and hands
 * over to loadFallbackAd.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;
import net.branolia.AroundUsefulTrafficinformation.R;

@SuppressWarnings("deprecation")
public class BannerAdLoader implements Runnable {
    public final AroundUsefulTrafficinformationActivity activity;

    public BannerAdLoader(AroundUsefulTrafficinformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is raised before the request, so code that checks smaatoBannerShown, such as
        // the web ad creator, stays out while this banner is still loading.
        AroundUsefulTrafficinformationActivity.smaatoBannerShown = true;
        activity.adKind = 6;

        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adFrame.setVisibility(View.VISIBLE);
        AroundUsefulTrafficinformationActivity.smaatoBannerLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp_adView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_adView.gravity= Gravity.CENTER;
        activity.adFrame.setLayoutParams(lp_adView);
        activity.adFrame.setVisibility(View.VISIBLE);

        // A view can have only one parent, and adding adFrame again while it is attached would
        // throw, so it is added only when detached.
        if (activity.adFrame.getParent() == null) {
            activity.adContainer.addView(activity.adFrame);
        }

        // Reuses the layout's bannerView if one exists, taken off its parent, otherwise creates a
        // new one.
        AroundUsefulTrafficinformationActivity.smaatoBannerView = activity.findViewById(R.id.bannerView);

        if (AroundUsefulTrafficinformationActivity.smaatoBannerView == null) {
            AroundUsefulTrafficinformationActivity.smaatoBannerView = new BannerView(activity);
        } else if (AroundUsefulTrafficinformationActivity.smaatoBannerView.getParent() != null) {
            ((ViewGroup) AroundUsefulTrafficinformationActivity.smaatoBannerView.getParent()).removeView(AroundUsefulTrafficinformationActivity.smaatoBannerView);
        }

        // The size is in dp scaled by activity.density: at density 2.0 the banner is 640 by 100
        // pixels, and at 1.5 it is 480 by 75, with the cast truncating any fraction.
        LinearLayout.LayoutParams lp_banner = new LinearLayout.LayoutParams((int) (320 * activity.density), (int) (50 * activity.density));
        lp_adView.gravity=Gravity.CENTER;
        AroundUsefulTrafficinformationActivity.smaatoBannerView.setLayoutParams(lp_banner);

        AroundUsefulTrafficinformationActivity.smaatoBannerLayout.addView(AroundUsefulTrafficinformationActivity.smaatoBannerView);

        AroundUsefulTrafficinformationActivity.smaatoBannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(BannerView bannerView) {
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                AroundUsefulTrafficinformationActivity.smaatoBannerShown = true;
            }

            @Override
            public void onAdFailedToLoad(BannerView bannerView, BannerError bannerError) {
                // A failed load frees the slot for other ads before the fallback is requested.
                AroundUsefulTrafficinformationActivity.smaatoBannerShown = false;
                activity.loadFallbackAd();
            }

            @Override
            public void onAdImpression(BannerView bannerView) {
                // ad displayed
                activity.adPlaceholder.setVisibility(View.INVISIBLE);
                AroundUsefulTrafficinformationActivity.smaatoBannerShown = true;
            }

            // An expired ad is handled the same way as a failed load.
            @Override
            public void onAdTTLExpired(BannerView bannerView) {
                // ad expired
                AroundUsefulTrafficinformationActivity.smaatoBannerShown = false;
                activity.loadFallbackAd();
            }

            @Override
            public void onAdClicked(BannerView bannerView) {
            }
        });

        AroundUsefulTrafficinformationActivity.smaatoBannerLayout.setLayoutParams(lp_banner);
        activity.adFrame.addView(AroundUsefulTrafficinformationActivity.smaatoBannerLayout);
        AroundUsefulTrafficinformationActivity.smaatoBannerLayout.setVisibility(View.VISIBLE);
        AroundUsefulTrafficinformationActivity.smaatoBannerLayout.bringToFront();

        // loadAd returns at once and the outcome arrives later through the listener registered
        // above, which is why the listener has to be set first.
        AroundUsefulTrafficinformationActivity.smaatoBannerView.loadAd("YOUR_SMAATO_AD_SPACE_ID", BannerAdSize.XX_LARGE_320x50);

        // showAdKind receives 6, the value set at the start of run.
        activity.showAdKind(activity.adKind);
    }
}
