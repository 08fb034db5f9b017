// Stand-in for Google Play services Tasks' OnFailureListener (com.google.android.gms:play-services-tasks),
// which is not served here.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
