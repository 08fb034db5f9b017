/*
 * Publishes three dialog layout ids, for auto feature, mantra settings and streak, as static ints
 * copied from R.layout.
 */
package res;

import brarera.mahamrityunjaya.R;

/**
 * Layout resource ids of the main screen dialogs.
 */
public abstract class Layouts {
    public static int autoFeatureDialog = R.layout.autofeaturedialog;
    public static int mantraSettingsDialog = R.layout.mantrasettingsdialog;
    public static int streakDialog = R.layout.streakdialog;
}
