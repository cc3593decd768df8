package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsN {
  /**
   * Largest value across these classes; inlined into callers at compile time.
   */
  public static final int singleId = 2132148224;
}
