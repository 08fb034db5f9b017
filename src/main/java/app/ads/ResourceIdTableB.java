/*
 * Supplies integer ids through public static fields: 23 rising int literals from idLowerA to
 * idLowerW, followed by copies of R.layout entries that are taken when the class initializes.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Table of resource ids held in non-final static fields.
 */
public abstract class ResourceIdTableB
{
	/**
	 * These literals stay as written whatever the imported R class holds. They rise from
	 * 2131492893 to 2131493026 with no repeats.
	 */
	public static                       int idLowerA =  2131492893;
	public static                       int idLowerB =  2131492894;
	public static                       int idLowerC =  2131492912;
	public static                       int idLowerD =  2131492928;
	public static                       int idLowerE =  2131492929;
	public static                       int idLowerF =  2131492930;
	public static                       int idLowerG =  2131492931;
	public static                       int idLowerH =  2131492932;
	public static                       int idLowerI =  2131492933;
	public static                       int idLowerJ =  2131492934;
	public static                       int idLowerK =  2131492935;
	public static                       int idLowerL =  2131492936;
	public static                       int idLowerM =  2131492937;
	public static                       int idLowerN =  2131492938;
	public static                       int idLowerO =  2131492939;
	public static                       int idLowerP =  2131492940;
	public static                       int idLowerQ =  2131492943;
	/**
	 * idLowerR is 72 above idLowerQ, the widest step in this run; most other steps are one.
	 */
	public static                       int idLowerR =  2131493015;
	public static                       int idLowerS =  2131493016;
	public static                       int idLowerT =  2131493017;
	public static                       int idLowerU =  2131493018;
	public static                       int idLowerV =  2131493022;
	public static                       int idLowerW =  2131493026;
	/**
	 * From abc on, fields copy R.layout entries. Three field names add capitals to their R names,
	 * as exitDialog does for exitdialog, mantraCountDialog for mantracountdialog and
	 * settingsDialog for settingsdialog.
	 */
	public static                       int abc =  R.layout.abc;
	public static                       int entry0 =  R.layout.entry0;
	public static                       int entry1 =  R.layout.entry1;
	public static                       int entry2 =  R.layout.entry2;
	public static                       int entry3 =  R.layout.entry3;
	public static                       int entry4 =  R.layout.entry4;
	public static                       int exitDialog =  R.layout.exitdialog;
	public static                       int mantraCountDialog =  R.layout.mantracountdialog;
	public static                       int nums =  R.layout.nums;
	public static                       int pushpaddr =  R.layout.pushpaddr;
	public static                       int settingsDialog =  R.layout.settingsdialog;
}
