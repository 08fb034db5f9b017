/*
 * Publishes one R.drawable id as a static, non-final int field.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Drawable resource ids.
 */
public abstract class DrawableRes {
    public static int buttonbackground10 = R.drawable.buttonbackground10;
}
