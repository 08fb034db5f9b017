/*
 * Publishes one R.raw sound id as a static, non-final int field.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Raw sound resource ids.
 */
public abstract class RawRes {
    public static int btn_press = R.raw.btn_press;
}
