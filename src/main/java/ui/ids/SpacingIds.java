/*
 * Holds a single integer resource id as a compile-time constant.
 */
package ui.ids;

public final class SpacingIds {
    public static final int resourceId = 2131165950;
}
