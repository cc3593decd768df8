/*
 * Holds a single integer resource id as a compile-time constant.
 */
package ui.resources;

public final class DimensionIds {
    public static final int resourceId = 2131165969;
}
