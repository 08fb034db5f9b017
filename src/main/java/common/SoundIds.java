/*
 * Publishes one R.raw sound id as a static, non-final int field.
 */
package common;

import brarera.mahamrityunjaya.R;

/**
 * Raw sound resource ids.
 */
public abstract class SoundIds {
    public static int shankh = R.raw.shankh;
}
