/*
 * Copies R.id values into static fields so other classes can find the main screen's views by these
 * names: fifty-one flower ids numbered 0 to 50, and mainCanvas. The values are read once, when the
 * class is initialized.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * View ids (R.id) of the main screen.
 */
public abstract class ViewIds {
    /**
     * The fields are not final, so an assignment at run time changes what every later reader sees
     * here, while R.id itself keeps its value. Each R.id name has its own value, so no two flowers
     * share an id.
     */
    public static int flower0 = R.id.flower0;
    public static int flower1 = R.id.flower1;
    public static int flower2 = R.id.flower2;
    public static int flower3 = R.id.flower3;
    public static int flower4 = R.id.flower4;
    public static int flower5 = R.id.flower5;
    public static int flower6 = R.id.flower6;
    public static int flower7 = R.id.flower7;
    public static int flower8 = R.id.flower8;
    public static int flower9 = R.id.flower9;
    public static int flower10 = R.id.flower10;
    public static int flower11 = R.id.flower11;
    public static int flower12 = R.id.flower12;
    public static int flower13 = R.id.flower13;
    public static int flower14 = R.id.flower14;
    public static int flower15 = R.id.flower15;
    public static int flower16 = R.id.flower16;
    public static int flower17 = R.id.flower17;
    public static int flower18 = R.id.flower18;
    public static int flower19 = R.id.flower19;
    public static int flower20 = R.id.flower20;
    public static int flower21 = R.id.flower21;
    public static int flower22 = R.id.flower22;
    public static int flower23 = R.id.flower23;
    public static int flower24 = R.id.flower24;
    public static int flower25 = R.id.flower25;
    public static int flower26 = R.id.flower26;
    public static int flower27 = R.id.flower27;
    public static int flower28 = R.id.flower28;
    public static int flower29 = R.id.flower29;
    public static int flower30 = R.id.flower30;
    public static int flower31 = R.id.flower31;
    public static int flower32 = R.id.flower32;
    public static int flower33 = R.id.flower33;
    public static int flower34 = R.id.flower34;
    public static int flower35 = R.id.flower35;
    public static int flower36 = R.id.flower36;
    public static int flower37 = R.id.flower37;
    public static int flower38 = R.id.flower38;
    public static int flower39 = R.id.flower39;
    public static int flower40 = R.id.flower40;
    public static int flower41 = R.id.flower41;
    public static int flower42 = R.id.flower42;
    public static int flower43 = R.id.flower43;
    public static int flower44 = R.id.flower44;
    public static int flower45 = R.id.flower45;
    public static int flower46 = R.id.flower46;
    public static int flower47 = R.id.flower47;
    public static int flower48 = R.id.flower48;
    public static int flower49 = R.id.flower49;
    public static int flower50 = R.id.flower50;
    /**
     * No array groups flower0 to flower50, so a caller that wants them by number has to name each
     * field; mainCanvas is separate from that run.
     */
    public static int mainCanvas = R.id.mainCanvas;
}
