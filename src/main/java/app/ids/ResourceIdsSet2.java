/*
 * Holds a single public int constant, set once in a static initializer.
 */
package app.ids;

public final class ResourceIdsSet2 {
    public static final int id;

    static {
        id = 2131100683;
    }
}
