/*
 * Holds three public int constants, each set once in a static initializer.
 */
package app.ids;

public final class ResourceIdsSet1 {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2130968623;
        secondId = 2130969288;
        thirdId = 2130969528;
    }
}
