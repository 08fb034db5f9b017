// Stand-in for Google's User Messaging Platform entry point (com.google.android.ump:user-messaging-platform),
// which is not served here: consent is not required, so the consent information updates at once,
// ads may then be requested, and no form is ever shown. Callbacks run on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public final class UserMessagingPlatform {

    // One consent state per application, as the library keeps it on the device.
    private static final Map<Context, ConsentInformation> CONSENT = new WeakHashMap<>();

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        ConsentInformation information = CONSENT.get(context.getApplicationContext());
        if (information == null) {
            information = new NotRequiredConsent();
            CONSENT.put(context.getApplicationContext(), information);
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is required: the listener hears of no error.
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static final class NotRequiredConsent implements ConsentInformation {

        private boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            updated = true;
            post(successListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            // The updated flag starts false in each process, so this stays false until
            // requestConsentInfoUpdate runs, while the library can answer true at launch from
            // consent given earlier.
            return updated;
        }
    }
}
