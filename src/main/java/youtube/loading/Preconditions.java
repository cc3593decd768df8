/*
 * Returns the reference unchanged when it is non-null, and otherwise throws NullPointerException
 * with the message's String.valueOf form.
 */
package youtube.loading;

public final class Preconditions {
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
