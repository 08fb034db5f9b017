/*
 * Reads flags and an int from one private SharedPreferences file named by a string resource, and
 * stores the remove-ad flag through a single editor created once and reused by every write.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public AdPreferences(Context context) {
        prefs = context.getSharedPreferences(context.getString(StringIds.prefsFileName), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean getBooleanPref(String id, boolean defaultValue) {
        return prefs.getBoolean(id, defaultValue);
    }

    public void setRemoveAd(boolean value) {
        editor.putBoolean("isRemoveAd", value);
        commit();
    }

    public boolean isRemoveAdEnabled() {
        return getBooleanPref("isRemoveAd", false);
    }

    public int getPremium() {

        return prefs.getInt("Premium", 0);
    }

    private void commit() {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following isRemoveAdEnabled call already sees the new flag.
        editor.apply();
    }
}
