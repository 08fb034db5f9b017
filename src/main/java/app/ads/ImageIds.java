/*
 * Maps drawable resources to public static int fields: fifty-three fixed literals, then fields
 * read from R.drawable, grouped into five alternate frames, two sets of dot images, a twenty-step
 * frame series, single icons, five tab icons and a toggle pair. The fields are not final, so any
 * code can reassign one and every later read sees the new value.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

public abstract class ImageIds {

    /**
     * drawable01 to drawable53 keep the literal values written here; they rise in numeric order
     * but skip values, for example drawable11 ends in 857 and drawable12 in 859, so a value cannot
     * be found by adding the index to drawable01.
     */
    public static int drawable01 = 2131230847;
    public static int drawable02 = 2131230848;
    public static int drawable03 = 2131230849;
    public static int drawable04 = 2131230850;
    public static int drawable05 = 2131230851;
    public static int drawable06 = 2131230852;
    public static int drawable07 = 2131230853;
    public static int drawable08 = 2131230854;
    public static int drawable09 = 2131230855;
    public static int drawable10 = 2131230856;
    public static int drawable11 = 2131230857;
    public static int drawable12 = 2131230859;
    public static int drawable13 = 2131230860;
    public static int drawable14 = 2131230861;
    public static int drawable15 = 2131230862;
    public static int drawable16 = 2131230863;
    public static int drawable17 = 2131230864;
    public static int drawable18 = 2131230865;
    public static int drawable19 = 2131230866;
    public static int drawable20 = 2131230867;
    public static int drawable21 = 2131230874;
    public static int drawable22 = 2131230921;
    public static int drawable23 = 2131230922;
    public static int drawable24 = 2131230923;
    public static int drawable25 = 2131230924;
    public static int drawable26 = 2131230925;
    public static int drawable27 = 2131230928;
    public static int drawable28 = 2131230929;
    public static int drawable29 = 2131230931;
    public static int drawable30 = 2131230933;
    public static int drawable31 = 2131230934;
    public static int drawable32 = 2131230935;
    public static int drawable33 = 2131230936;
    public static int drawable34 = 2131230937;
    public static int drawable35 = 2131230938;
    public static int drawable36 = 2131230948;
    public static int drawable37 = 2131230963;
    public static int drawable38 = 2131230964;
    public static int drawable39 = 2131230966;
    public static int drawable40 = 2131230967;
    public static int drawable41 = 2131230972;
    public static int drawable42 = 2131230973;
    public static int drawable43 = 2131230976;
    public static int drawable44 = 2131230979;
    public static int drawable45 = 2131231003;
    public static int drawable46 = 2131231004;
    public static int drawable47 = 2131231057;
    public static int drawable48 = 2131231064;
    public static int drawable49 = 2131231065;
    public static int drawable50 = 2131231073;
    public static int drawable51 = 2131231089;
    public static int drawable52 = 2131231090;
    public static int drawable53 = 2131231098;
    /**
     * From here each value comes from R.drawable when the class loads; the field name is
     * camel-case while the resource name is all lower case, so altFrame0 reads
     * R.drawable.altframe0, and renaming a resource means changing the right-hand side here.
     */
    public static int altFrame0 = R.drawable.altframe0;
    public static int altFrame1 = R.drawable.altframe1;
    public static int altFrame2 = R.drawable.altframe2;
    public static int altFrame3 = R.drawable.altframe3;
    public static int altFrame4 = R.drawable.altframe4;
    /**
     * Three even and three odd dot drawables, each set ordered first, second, third.
     */
    public static int dotEvenFirst = R.drawable.dotevenfirst;
    public static int dotEvenSecond = R.drawable.dotevensecond;
    public static int dotEvenThird = R.drawable.doteventhird;
    public static int dotOddFirst = R.drawable.dotoddfirst;
    public static int dotOddSecond = R.drawable.dotoddsecond;
    public static int dotOddThird = R.drawable.dotoddthird;
    /**
     * frame0 to frame19 are twenty separate fields in index order; code that picks a frame by
     * number has to map the index to a field itself, since nothing here keeps them in an array.
     */
    public static int frame0 = R.drawable.frame0;
    public static int frame1 = R.drawable.frame1;
    public static int frame2 = R.drawable.frame2;
    public static int frame3 = R.drawable.frame3;
    public static int frame4 = R.drawable.frame4;
    public static int frame5 = R.drawable.frame5;
    public static int frame6 = R.drawable.frame6;
    public static int frame7 = R.drawable.frame7;
    public static int frame8 = R.drawable.frame8;
    public static int frame9 = R.drawable.frame9;
    public static int frame10 = R.drawable.frame10;
    public static int frame11 = R.drawable.frame11;
    public static int frame12 = R.drawable.frame12;
    public static int frame13 = R.drawable.frame13;
    public static int frame14 = R.drawable.frame14;
    public static int frame15 = R.drawable.frame15;
    public static int frame16 = R.drawable.frame16;
    public static int frame17 = R.drawable.frame17;
    public static int frame18 = R.drawable.frame18;
    public static int frame19 = R.drawable.frame19;
    /**
     * Single icons outside any series, each bound to the drawable of the same lowercased name,
     * such as hideIconAlternate to hideiconalternate.
     */
    public static int hideIcon = R.drawable.hideicon;
    public static int hideIconAlternate = R.drawable.hideiconalternate;
    public static int lampIcon = R.drawable.lampicon;
    public static int largeIcon = R.drawable.largeicon;
    public static int pauseButtonActive = R.drawable.pausebuttonactive;
    public static int playIcon = R.drawable.playicon;
    public static int smallIcon = R.drawable.smallicon;
    /**
     * tabIcon0 to tabIcon4 give five entries, indices 0 through 4.
     */
    public static int tabIcon0 = R.drawable.tabicon0;
    public static int tabIcon1 = R.drawable.tabicon1;
    public static int tabIcon2 = R.drawable.tabicon2;
    public static int tabIcon3 = R.drawable.tabicon3;
    public static int tabIcon4 = R.drawable.tabicon4;
    /**
     * togglePause and togglePlay are a separate pair from playIcon and pauseButtonActive above.
     */
    public static int togglePause = R.drawable.togglepause;
    public static int togglePlay = R.drawable.toggleplay;

}
