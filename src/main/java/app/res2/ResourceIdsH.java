package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsH {
  /**
   * Above ResourceIdsD.singleId and below every ResourceIdsJ value; inlined at compile time.
   */
  public static final int singleId = 2131296263;
}
