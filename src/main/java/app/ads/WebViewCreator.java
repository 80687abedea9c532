/*
 * Shows the web ad after a delay. The wait happens on whichever thread runs this. Then, on the UI
 * thread, it checks every other ad flag and builds a 320x50 dp WebView from a bundled HTML asset,
 * but only if no other ad is active and adKind is still -1. Touches and navigation on the WebView
 * go through WebViewTouchListener and MapWebViewClient.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class WebViewCreator implements Runnable {
        public final AroundUsefulTrafficinformationActivity activity;

        public WebViewCreator(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!AroundUsefulTrafficinformationActivity.skipWebAdDelay) {
                try {
                    // The 10,000 ms wait runs before the check below, so an ad that loads or is
                    // shown during it keeps the slot. Setting skipWebAdDelay skips the wait.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                }
            }

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // only show the web ad when no other ad is active
                    if ((activity.otherAdLoading) ||
                            (activity.otherAdLoaded) ||
                            (activity.otherAdShown) ||
                            (activity.adsSuppressed) ||
                            (AroundUsefulTrafficinformationActivity.smaatoBannerShown) ||
                            (AroundUsefulTrafficinformationActivity.maxBannerShown) ||
                            (activity.adKind != -1)) {
                    } else {
                        activity.webAdView = new WebView(activity);
                        // A background of 0x00 is fully transparent.
                        activity.webAdView.setBackgroundColor(0x00);
                        activity.webAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        activity.webAdView.getSettings().setJavaScriptEnabled(true);
                        activity.webAdView.getSettings().setLoadWithOverviewMode(true);
                        activity.webAdView.getSettings().setUseWideViewPort(true);
                        activity.webAdView.setInitialScale(1);
                        activity.webAdView.setWebViewClient(new MapWebViewClient(activity));
                        activity.webAdView.setOnTouchListener(new WebViewTouchListener(activity));
                        activity.webAdView.loadUrl("file:///android_asset/gmo.html");

                        activity.webAdLayout = new LinearLayout(activity);
                        activity.webAdLayout.setBackgroundColor(0x00);

                        LinearLayout.LayoutParams lp_adView = new LinearLayout.LayoutParams((int) (320 * activity.density), (int) (50 * activity.density));
                        lp_adView.gravity= Gravity.CENTER;
                        activity.webAdView.setLayoutParams(lp_adView);
                        activity.webAdLayout.addView(activity.webAdView);
                        activity.webAdLayout.setVisibility(View.VISIBLE);

                        // adKind 2 marks the web ad as active, so a later run of this check sees
                        // an adKind other than -1 and builds nothing.
                        activity.adKind = 2;
                        activity.showAdKind(activity.adKind);
                        activity.webAdLayout.bringToFront();
                    }
                    // webAdThread is cleared in both branches, so it is null once this task ends,
                    // whether or not an ad was built.
                    activity.webAdThread=null;
                }
            });
        }
    }
