/*
 * Abstract holder whose public constructor and static noOp both do nothing.
 */
package app.ads;

public abstract class Stubs {

    public Stubs() {
    }

    public static void noOp() {
    }
}
