/*
 * Exposes a single fixed integer constant named resourceId.
 */
package app.config;

public final class ResIdMain {

    public static final int resourceId = 0x7f04016b;

}
