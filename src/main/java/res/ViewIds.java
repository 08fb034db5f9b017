/*
 * Copies eighteen R.id values for the views of the pager pages into static, non-final fields.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * View ids (R.id) of the pager pages.
 */
public abstract class ViewIds {
    public static int animatedButton = R.id.animatedButton;
    public static int countText = R.id.countText;
    public static int hideButton = R.id.hideButton;
    public static int lampButton = R.id.lampButton;
    public static int mainButton = R.id.mainButton;
    /**
     * option1 to option4 and timerOption1 to timerOption4 are separate ids, so a view found by one
     * name is never the view found by its counterpart.
     */
    public static int option1 = R.id.option1;
    public static int option2 = R.id.option2;
    public static int option3 = R.id.option3;
    public static int option4 = R.id.option4;
    public static int pauseButton = R.id.pauseButton;
    public static int playLabel = R.id.playLabel;
    public static int playToggle = R.id.playToggle;
    public static int rateLabel = R.id.rateLabel;
    public static int statusText = R.id.statusText;
    public static int timerOption1 = R.id.timerOption1;
    public static int timerOption2 = R.id.timerOption2;
    public static int timerOption3 = R.id.timerOption3;
    public static int timerOption4 = R.id.timerOption4;
}
