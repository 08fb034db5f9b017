// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads), which
// is not served here.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
