/*
 * Publishes the main, options and timer page layout ids as static, non-final ints read from
 * R.layout.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * Layout resource ids of the pager pages.
 */
public abstract class LayoutIds {
    public static int mainPage = R.layout.mainpage;
    public static int optionsPage = R.layout.optionspage;
    public static int timerPage = R.layout.timerpage;
}
