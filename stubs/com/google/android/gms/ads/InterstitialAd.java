// Stand-in for Google Mobile Ads (not served here): a full-screen ad that never loads, so callers
// that check isLoaded() go on without it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike a loaded real ad.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
