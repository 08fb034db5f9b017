/*
 * The constructor ignores its context and keeps no state.
 */
package util;

import android.content.Context;

/** MainActivity only creates one (new AppHelper(this)); no member of it is called. */
public class AppHelper {

    public AppHelper(Context context) {
    }
}
