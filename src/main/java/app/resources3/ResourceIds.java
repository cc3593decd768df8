package app.resources3;

/**
 * Holds one int constant, kept as a raw resource id literal.
 */
public final class ResourceIds {
    // Raw Android resource id
    public static final int resourceId = 2131364493;
}
