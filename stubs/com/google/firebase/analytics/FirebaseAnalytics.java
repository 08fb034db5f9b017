// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), which is
// not served here: logEvent keeps each event (name and a copy of its parameters) and logs it under the
// tag "FirebaseAnalytics"; nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {

    // One instance per application, as the library has.
    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        FirebaseAnalytics analytics = INSTANCES.get(context.getApplicationContext());
        if (analytics == null) {
            analytics = new FirebaseAnalytics();
            INSTANCES.put(context.getApplicationContext(), analytics);
        }
        return analytics;
    }

    /**
     * Any name is kept here, while the library drops events whose name breaks its rules, such as
     * one over 40 characters.
     */
    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }
}
