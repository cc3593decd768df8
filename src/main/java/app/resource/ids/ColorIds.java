/*
 * Groups two fixed integer color identifiers as public constants.
 */
package app.resource.ids;

public final class ColorIds {
    public static final int colorOne = 2131099981;

    public static final int colorTwo = 2131099982;
}
