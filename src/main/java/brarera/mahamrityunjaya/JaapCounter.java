/*
 * Holds counting state in static fields, so every instance shares one done flag and one tally;
 * markDone sets the flag, and isPending reports its opposite.
 */
package brarera.mahamrityunjaya;

public class JaapCounter {
    public static Boolean mantraDone = false;
    public static int currentIndex = 0;
    public static int count = 0;
    public static int bonusCount = 0;
    public static int totalRounds = 0;
    static int[] reminderIntervals = {60, 30, 15, 5, 2, 1};
    static final int[] repeatCounts = {11, 108, 11, 108, 11, 108};

    static final String[] labels = {"Jaap", "Jaap", "Jaap", "Jaap", "Jaap", "Jaap"};

    public void markDone() {
        mantraDone = true;
    }

    public Boolean isPending() {
        if (!mantraDone)
            return true;
        return false;
    }

    /**
     * Adds the two tallies with int arithmetic, so a sum past the int range wraps to negative.
     */
    public int getTotal() {
        return count + bonusCount;
    }

}
