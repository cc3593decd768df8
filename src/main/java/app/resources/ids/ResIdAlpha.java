/*
 * Exposes a single fixed integer constant named resourceId.
 */
package app.resources.ids;

public final class ResIdAlpha {

    public static final int resourceId = 0x7f0d00ca;

}
