/*
 * Holds one fixed int constant, assigned once when the class initializes.
 */
package app.resources4;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131363716;
    }
}
