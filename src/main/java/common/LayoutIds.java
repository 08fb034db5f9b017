/*
 * Publishes the remove-ads layout id, R.layout.removeads, as a static int.
 */
package common;

import brarera.mahamrityunjaya.R;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {
    public static int removeAds = R.layout.removeads;
}
