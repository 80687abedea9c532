/*
 * Mirrors NONE as 0; its static block reads IntConstants.NONE, which also initializes that class.
 */
package app.ads;

public class IntConstantsHolder {
    public static final int NONE;

    static {
        NONE = 0;
        int value = IntConstants.NONE;
    }

    public IntConstantsHolder() {
        super();
    }
}
