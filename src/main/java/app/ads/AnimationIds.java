/*
 * Keeps a set of int ids in static fields: attr01 to attr19 are written out as literal numbers,
 * while the last five are copied from the generated R.anim class when this class is initialized.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Fields are not final, so an assignment at run time changes what every later reader gets. Values
 * rise with the suffix but are not contiguous.
 */
public abstract class AnimationIds {
    /**
     * As literals, these values stay the same however R is regenerated, unlike the R.anim fields
     * below.
     */
    public static int attr01 = 2130771980;
    public static int attr02 = 2130772001;
    public static int attr03 = 2130772002;
    public static int attr04 = 2130772003;
    public static int attr05 = 2130772004;
    public static int attr06 = 2130772005;
    public static int attr07 = 2130772006;
    public static int attr08 = 2130772018;
    public static int attr09 = 2130772025;
    public static int attr10 = 2130772026;
    public static int attr11 = 2130772027;
    public static int attr12 = 2130772028;
    public static int attr13 = 2130772029;
    public static int attr14 = 2130772030;
    public static int attr15 = 2130772031;
    public static int attr16 = 2130772032;
    public static int attr17 = 2130772035;
    public static int attr18 = 2130772036;
    public static int attr19 = 2130772037;
    /**
     * From here each field holds the R.anim value, so blink equals common.AnimIds.blink.
     */
    public static int bannerEnter = R.anim.bannerenter;
    public static int bannerExit = R.anim.bannerexit;
    public static int blink = R.anim.blink;
    public static int buttonHighlight = R.anim.buttonhighlight;
    public static int imageButtonSelected = R.anim.imagebuttonselected;

}
