// Stand-in for Google's User Messaging Platform FormError (com.google.android.ump:user-messaging-platform),
// which is not served here. Consent is never required here, so no FormError is ever made.
package com.google.android.ump;

public class FormError {

    private FormError() {
    }
}
