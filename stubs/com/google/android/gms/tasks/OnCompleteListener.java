// Stand-in for Google Play services Tasks' OnCompleteListener (com.google.android.gms:play-services-tasks),
// which is not served here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
