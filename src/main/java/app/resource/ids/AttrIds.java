/*
 * Groups three fixed integer attribute identifiers as public constants.
 */
package app.resource.ids;

public final class AttrIds {
    public static final int attrOne = 2130772042;

    public static final int attrTwo = 2130772043;

    public static final int attrThree = 2130772045;
}
