/*
 * Holds one compile-time int constant, appNameResId, and nothing else.
 */
package app.res;

public final class ResourceIds {


  /* ===================== INT ===================== */
  public static final int appNameResId = 2131951745;
}
