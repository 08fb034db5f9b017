/*
 * Wraps the NotificationChannel constructor in a static factory that adds no checks, so the API 26
 * guard stays with each caller.
 */
package compat;

import android.app.NotificationChannel;

/** Callers create channels only from API 26 (Build.VERSION_CODES.O), where NotificationChannel exists. */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
