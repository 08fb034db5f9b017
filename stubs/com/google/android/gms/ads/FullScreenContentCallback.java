// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms:play-services-ads),
// which is not served here. Since no ad is ever filled, none of these is ever called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
