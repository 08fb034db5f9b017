/*
 * Publishes R.anim.no_animation as a static, non-final int field.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * Animation resource ids.
 */
public abstract class AnimIds {
    public static int no_animation = R.anim.no_animation;
}
