/*
 * Holds three public int constants, each set once in a static initializer.
 */
package app.ids;

public final class ResourceIdsSet4 {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131558769;
        secondId = 2131558770;
        thirdId = 2131558780;
    }
}
