// Stand-in for Google Play services Tasks' Tasks (com.google.android.gms:play-services-tasks), which
// is not served here: the stand-ins of the other Google services make their completed tasks here.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>(result, null) {
        };
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<TResult>(null, exception) {
        };
    }
}
