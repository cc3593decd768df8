/*
 * Exposes three fixed integer constants: firstId, secondId and thirdId.
 */
package app.resources.ids;

public final class ResIdTriple {

    public static final int firstId = 0x7f0a02cf;

    public static final int secondId = 0x7f0a02fa;

    public static final int thirdId = 0x7f0a02fb;

}
