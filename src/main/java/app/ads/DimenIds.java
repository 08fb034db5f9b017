/*
 * Holds dimension resource ids as public static, non-final ints, so any code can reassign one and
 * every later read sees the new value.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

public abstract class DimenIds {
    /**
     * dimen01 through dimen32 are fixed literals in ascending order with gaps, so a field's index
     * gives no way to work out its value, and they stay as written even when the R class is
     * regenerated.
     */
    public static int dimen01 = 2131165267;
    public static int dimen02 = 2131165268;
    public static int dimen03 = 2131165285;
    public static int dimen04 = 2131165291;
    public static int dimen05 = 2131165292;
    public static int dimen06 = 2131165387;
    public static int dimen07 = 2131165390;
    public static int dimen08 = 2131165395;
    public static int dimen09 = 2131165396;
    public static int dimen10 = 2131165399;
    public static int dimen11 = 2131165400;
    public static int dimen12 = 2131165412;
    public static int dimen13 = 2131165421;
    public static int dimen14 = 2131165427;
    public static int dimen15 = 2131165438;
    public static int dimen16 = 2131165439;
    public static int dimen17 = 2131165782;
    public static int dimen18 = 2131165784;
    public static int dimen19 = 2131166009;
    public static int dimen20 = 2131166010;
    public static int dimen21 = 2131166025;
    public static int dimen22 = 2131166033;
    public static int dimen23 = 2131166034;
    public static int dimen24 = 2131166036;
    public static int dimen25 = 2131166037;
    public static int dimen26 = 2131166038;
    public static int dimen27 = 2131166039;
    public static int dimen28 = 2131166040;
    public static int dimen29 = 2131166051;
    public static int dimen30 = 2131166075;
    public static int dimen31 = 2131166076;
    public static int dimen32 = 2131166088;
    /**
     * These three take their values from R.dimen when the class is initialized, so they follow
     * whatever the build generates for those names.
     */
    public static int bodyTextSize = R.dimen.bodyTextSize;
    public static int notificationInfoTextSize = R.dimen.notificationInfoTextSize;
    public static int titleTextSize = R.dimen.titleTextSize;

}
