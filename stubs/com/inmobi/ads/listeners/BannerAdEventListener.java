// Stand-in for the InMobi SDK's banner listener: every event has an empty body.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/** Receives an InMobiBanner's events. */
public abstract class BannerAdEventListener {
    public void onAdClicked(InMobiBanner banner, Map map) {
    }

    public void onAdDismissed(InMobiBanner banner) {
    }

    public void onAdDisplayed(InMobiBanner banner) {
    }

    public void onAdFetchSuccessful(InMobiBanner banner, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(InMobiBanner banner) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
    }

    public void onRewardsUnlocked(InMobiBanner banner, Map map) {
    }

    public void onUserLeftApplication(InMobiBanner banner) {
    }
}
