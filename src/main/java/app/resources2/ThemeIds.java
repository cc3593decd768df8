/*
 * One fixed int constant, set once in a static initializer.
 */
package app.resources2;

/** Resource identifier constant. */
public final class ThemeIds {

  public static final int themeId;

  static {
    themeId = 2130969622;
  }
}
