/*
 * Holds four consecutive integer resource ids as compile-time constants, each one above the one
 * before.
 */
package ui.ids;

public final class ResourceIds {
    public static final int firstResourceId = 2131623941;
    public static final int secondResourceId = 2131623942;
    public static final int thirdResourceId = 2131623943;
    public static final int fourthResourceId = 2131623944;
}
