/*
 * Publishes fixed integer constants for lookup elsewhere: five index values and seven int arrays
 * with lengths 5, 7, 10, 3, 2, 12 and 2. All of them are static, so callers read them without
 * creating an instance.
 */
package app.res3;

public final class StyleableIds {

    public static final int firstIndex = 0;

    public static final int secondIndex = 1;

    public static final int thirdIndex = 2;

    /**
     * The alternate index pair restarts at 0 instead of continuing from 3.
     */
    public static final int firstAltIndex = 0;

    public static final int secondAltIndex = 1;

    public static final int[] attrsA = {
        16843173, 16843551, 16844359, 2130968623,
        2130969288
    };

    public static final int[] attrsB = {
        2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969176, 2130969177
    };

    public static final int[] attrsC = {
        16844082, 16844083, 16844095, 16844143,
        16844144, 2130969169, 2130969179, 2130969180,
        2130969181, 2130969985
    };

    public static final int[] attrsD = {
        16842755, 16842960, 16842961
    };

    /**
     * Holds the first and third values of attrsD, in the same order.
     */
    public static final int[] attrsH = {
        16842755, 16842961
    };

    public static final int[] attrsK = {
        16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };

    public static final int[] attrsL = {
        16843173, 16844052
    };
}
