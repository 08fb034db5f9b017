/*
 * Supplies four int literals written in hex, plus two copies of R.raw entries, as writable public
 * static fields.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Table of resource ids held in non-final static fields.
 */
public abstract class ResourceIdTableC
{
	public static                       int idOtherA = 0x7f110000;
	public static                       int idOtherB = 0x7f110004;
	public static                       int idOtherC = 0x7f110005;
	public static                       int idOtherD = 0x7f110006;
	/**
	 * These two follow the R class; the four literals above do not.
	 */
	public static                       int mantraFirst =  R.raw.mantrafirst;
	public static                       int mantraSecond =  R.raw.mantrasecond;
}
