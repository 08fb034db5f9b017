/*
 * Publishes seven R.anim ids as static, non-final ints; blink reads the same R.anim.blink as
 * app.ads.AnimationIds.blink, so both hold one value.
 */
package common;

import brarera.mahamrityunjaya.R;

/**
 * Animation resource ids.
 */
public abstract class AnimIds {
    public static int blink = R.anim.blink;
    public static int blink_two = R.anim.blink_two;
    public static int fade = R.anim.fade;
    public static int fadein = R.anim.fadein;
    public static int fadein_three = R.anim.fadein_three;
    public static int fadein_two = R.anim.fadein_two;
    public static int shankh_tap = R.anim.shankh_tap;
}
