/*
 * Copies twenty R.id values for the views inside the main screen's dialog layouts into static,
 * non-final fields.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * View ids (R.id) of the main screen dialogs.
 */
public abstract class Ids {
    /**
     * These views sit in dialog layouts, so they must be looked up on the inflated dialog view or
     * on the dialog itself, because the activity's findViewById does not search a dialog window. A
     * lookup on the wrong root returns null.
     */
    public static int autoFeatureSwitch = R.id.autoFeatureSwitch;
    public static int autoRunSwitch = R.id.autoRunSwitch;
    public static int cancelButton = R.id.cancelButton;
    public static int currentStreakText = R.id.currentStreakText;
    public static int descriptionText = R.id.descriptionText;
    public static int dialogTitle = R.id.dialogTitle;
    public static int dismissButton = R.id.dismissButton;
    public static int mantraSpinner = R.id.mantraSpinner;
    public static int maxStreakText = R.id.maxStreakText;
    public static int reminderHintText = R.id.reminderHintText;
    public static int reminderNoteText = R.id.reminderNoteText;
    public static int reminderSwitch = R.id.reminderSwitch;
    public static int reminderTimeText = R.id.reminderTimeText;
    public static int sacredHintText = R.id.sacredHintText;
    public static int sacredLabel = R.id.sacredLabel;
    public static int sacredSpinner = R.id.sacredSpinner;
    public static int saveButton = R.id.saveButton;
    public static int streakLabel = R.id.streakLabel;
    public static int streakTitle = R.id.streakTitle;
    public static int todayPoojaText = R.id.todayPoojaText;
}
