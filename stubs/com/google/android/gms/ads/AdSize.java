// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms:play-services-ads), which is
// not served here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The width as given, in dp; the height is 15% of the screen height, kept between 50 and 90 dp,
    // the bounds the SDK documents for anchored adaptive banners.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        float screenHeightDp = context.getResources().getDisplayMetrics().heightPixels
                / context.getResources().getDisplayMetrics().density;
        int height = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, height);
    }
}
