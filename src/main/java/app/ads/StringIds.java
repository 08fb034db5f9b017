/*
 * prefsFileName holds a string resource id, not the file name itself.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * String resource ids.
 */
public abstract class StringIds {
    public static int prefsFileName = R.string.prefsFileName;
}
