// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms:play-services-ads), which
// is not served here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
