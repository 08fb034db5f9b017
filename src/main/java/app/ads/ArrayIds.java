/*
 * Holds array resource ids as mutable public static ints: four fixed literals and three values
 * read from the generated R class.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

public abstract class ArrayIds {
    public static int array01 = 2130903040;
    public static int array02 = 2130903041;
    public static int array03 = 2130903042;
    public static int array04 = 2130903043;
    public static int mantraList = R.array.mantraList;
    public static int mantras = R.array.mantras;
    public static int timeIntervals = R.array.timeIntervals;

}
