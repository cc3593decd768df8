/*
 * Exposes three fixed integer identifiers as static constants and has no behavior.
 */
package app.res3;

public final class ViewIds {

    public static final int primaryId = 2131362537;

    public static final int secondaryId = 2131363593;

    public static final int tertiaryId = 2131364500;
}
