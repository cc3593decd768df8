package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsD {
  /**
   * Compile-time constant inlined into callers; recompile them after any change.
   */
  public static final int singleId = 2130968584;
}
