/*
 * Three fixed int constants, each set once in the static block and read by name.
 */
package app.resources2;

/** Resource identifier constants. */
public final class SpacingIds {

  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 2131166078;
    secondId = 2131166079;
    thirdId = 2131166080;
  }
}
