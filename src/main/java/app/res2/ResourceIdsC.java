package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsC {
  /**
   * Compile-time constant, so Java inlines it into callers; recompile them after changing it.
   */
  public static final int firstId = 2130903040;
  public static final int secondId = 2130903045;
}
