/*
 * noOp does nothing, and isAvailable always returns false.
 */
package eB;

public class Placeholders {

    static public void noOp() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
