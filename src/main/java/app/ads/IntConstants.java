/*
 * Holds a single int constant, NONE, set to 0 when the class initializes.
 */
package app.ads;

public final class IntConstants {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
