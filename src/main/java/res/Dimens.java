/*
 * Publishes seven R.dimen ids for the widths, margins and paddings of the minimize and stop
 * buttons.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * Dimension resource ids.
 */
public abstract class Dimens {
    /**
     * These are resource ids, not sizes; Resources.getDimensionPixelSize turns one into pixels for
     * the current screen.
     */
    public static int minimizeButtonWidth = R.dimen.minimizeButtonWidth;
    public static int minimizeMarginEnd = R.dimen.minimizeMarginEnd;
    public static int minimizeMarginStart = R.dimen.minimizeMarginStart;
    public static int minimizePaddingEnd = R.dimen.minimizePaddingEnd;
    public static int minimizePaddingStart = R.dimen.minimizePaddingStart;
    public static int stopButtonMargin = R.dimen.stopButtonMargin;
    public static int stopButtonWidth = R.dimen.stopButtonWidth;
}
