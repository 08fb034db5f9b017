/*
 * Publishes two R.anim ids as static, non-final ints that any class can read.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Animation resource ids.
 */
public abstract class AnimRes {
    public static int buttonBlinkAnim1 = R.anim.buttonblinkanim1;
    public static int buttonBlinkAnim2 = R.anim.buttonblinkanim2;
}
