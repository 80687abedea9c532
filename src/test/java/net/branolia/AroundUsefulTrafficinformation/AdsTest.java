/*
 * Robolectric tests of the main screen's banner chain. The fake network views each read a static
 * fill flag that decides whether they fill. A test observes the chain through the activity's
 * fields, above all adKind: 0 for AdMob, 1 for Facebook, 6 for Smaato and 2 for the HTML banner.
 * startChain waits for the HTML banner's worker thread and then drains the main looper, so every
 * check sees the chain's final state. Static fields and preferences persist across starts within
 * one test.
 */
package net.branolia.AroundUsefulTrafficinformation;

import static net.branolia.AroundUsefulTrafficinformation.MainActivityTest.prefs;
import static net.branolia.AroundUsefulTrafficinformation.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.ads.AdMobListener;
import app.ads.BannerAdLoader;
import app.ads.ConsentFormCallback;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;
import com.smaato.sdk.banner.widget.BannerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner chain, AdMob's click throttle, the HTML banner's link and the consent answer. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void noFill() {
        AdView.fill = false;
        com.facebook.ads.AdView.fill = false;
        InMobiBanner.fill = false;
        BannerView.fill = false;
        AroundUsefulTrafficinformationActivity.smaatoBannerShown = false;
        AroundUsefulTrafficinformationActivity.smaatoBannerView = null;
        AroundUsefulTrafficinformationActivity.skipWebAdDelay = true;
    }

    /** Starts and lets the HTML banner's worker finish, if one was started. */
    static AroundUsefulTrafficinformationActivity startChain() throws InterruptedException {
        AroundUsefulTrafficinformationActivity a = start();
        // No worker exists when an earlier network filled, so the field can be null.
        if (a.webAdThread != null) {
            a.webAdThread.join();
        }
        // Runs main-thread work still queued after the worker ends, before any view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void nothingFilledEndsOnHtmlBanner() throws Exception {
        AroundUsefulTrafficinformationActivity a = startChain();
        // With nothing filled the chain settles on kind 2, and the worker field is cleared once
        // the worker is done.
        assertEquals(2, a.adKind);
        assertSame(a.adContainer, a.webAdLayout.getParent());
        assertEquals("file:///android_asset/gmo.html", shadowOf(a.webAdView).getLastLoadedUrl());
        assertNull(a.facebookAdView);
        assertNull(a.inMobiBanner);
        assertFalse(AroundUsefulTrafficinformationActivity.smaatoBannerShown);
        assertNull(a.webAdThread);
    }

    @Test
    public void htmlBannerLinkOpensBrowser() throws Exception {
        AroundUsefulTrafficinformationActivity a = startChain();
        // Calls the WebView client's link hook directly, as a tapped link would; the activity
        // answers by starting a view intent for that URL.
        shadowOf(a.webAdView).getWebViewClient().shouldOverrideUrlLoading(a.webAdView, "https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
    }

    @Test
    public void filledAdMobBannerShows() throws Exception {
        AdView.fill = true;
        AroundUsefulTrafficinformationActivity a = startChain();
        assertEquals(0, a.adKind);
        assertSame(a.adLayout, a.adMobView.getParent());
        assertSame(a.adContainer, a.adLayout.getParent());
        assertEquals(View.INVISIBLE, a.adPlaceholder.getVisibility());
        // A filled AdMob banner ends the chain, so no Facebook view is made.
        assertNull(a.facebookAdView);
    }

    @Test
    public void filledLaterNetworkStopsTheChain() throws Exception {
        com.facebook.ads.AdView.fill = true;
        AroundUsefulTrafficinformationActivity a = startChain();
        assertEquals(1, a.adKind);
        assertSame(a.adLayout, a.facebookAdView.getParent());
        assertNull(a.inMobiBanner);

        // The fill flags persist across starts within a test, so Facebook is switched off again
        // before Smaato is made to fill; a shown Smaato banner leaves no HTML banner view.
        com.facebook.ads.AdView.fill = false;
        BannerView.fill = true;
        a = startChain();
        assertEquals(6, a.adKind);
        assertTrue(AroundUsefulTrafficinformationActivity.smaatoBannerShown);
        assertNull(a.webAdView);
    }

    @Test
    public void bannerViewAlreadyOnScreenMovesIntoTheSmaatoBanner() throws Exception {
        AroundUsefulTrafficinformationActivity a = startChain();
        // A BannerView with the layout's id already in the container is reused by BannerAdLoader
        // and moved into the Smaato layout.
        BannerView onScreen = new BannerView(a);
        onScreen.setId(R.id.bannerView);
        a.adContainer.addView(onScreen);
        new BannerAdLoader(a).run();
        assertSame(onScreen, AroundUsefulTrafficinformationActivity.smaatoBannerView);
        assertSame(AroundUsefulTrafficinformationActivity.smaatoBannerLayout, onScreen.getParent());
    }

    @Test
    public void adMobLoadedWithoutAdLayoutShowsContainer() throws Exception {
        AroundUsefulTrafficinformationActivity a = startChain();
        // Even with adLayout gone, a load callback still marks AdMob as the shown kind and makes
        // the container visible.
        a.adLayout = null;
        new AdMobListener(a).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.adKind);
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());
    }

    @Test
    public void threeAdMobClicksWithin30MinutesStopAdMob() throws Exception {
        AdView.fill = true;
        // Two earlier clicks, 40 minutes ago.
        long before = System.currentTimeMillis() - 40 * 60 * 1000L;
        prefs().edit().putLong("admob_clicktime0", before).putLong("admob_clicktime1", before)
                .putInt("admob_clicknum", 2).commit();
        AroundUsefulTrafficinformationActivity a = startChain();
        a.adMobView.performClick();
        a.adMobView.performClick();
        // After two new clicks the last three clicks are 40 minutes old, now and now, a span of 40
        // minutes, which is over 30, so ads stay on.
        assertFalse(a.areAdsDisabled());
        // The last three clicks now fall within 30 minutes.
        a.adMobView.performClick();
        assertTrue(a.areAdsDisabled());

        // The next start makes no AdMob view and the chain ends on the HTML banner; a late AdMob
        // load callback is ignored and leaves kind 2.
        AroundUsefulTrafficinformationActivity b = startChain();
        assertNull(b.adMobView);
        assertEquals(2, b.adKind);
        new AdMobListener(b).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.adMobLoaded);
        assertEquals(2, b.adKind);
    }

    @Test
    public void consentAnswersAreStored() {
        AroundUsefulTrafficinformationActivity a = start();
        // The form closes without an answer: non-personalised ads.
        assertNotNull(a.consentForm);
        assertFalse(prefs().getBoolean("adManager", true));
        ConsentFormCallback callback = new ConsentFormCallback(a);
        // Each callback overwrites adManager: a personalised answer stores true, and both an error
        // and a non-personalised answer store false.
        callback.onConsentFormClosed(ConsentStatus.PERSONALIZED, false);
        assertTrue(prefs().getBoolean("adManager", false));
        callback.onConsentFormError("offline");
        assertFalse(prefs().getBoolean("adManager", true));
        prefs().edit().putBoolean("adManager", true).commit();
        callback.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false);
        assertFalse(prefs().getBoolean("adManager", true));

        // A second start in the same test shows no consent form.
        assertNull(start().consentForm);
    }
}
