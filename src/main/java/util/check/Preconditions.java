/*
 * Static argument checks; each one throws IllegalArgumentException when it fails, the state checks
 * included.
 */
package util.check;

public final class Preconditions {

    public static <T> T checkStateAndReturn(String errorMessageTemplate,
                                            T value,
                                            boolean state) {
        if (!state) {
            // The template is appended unchanged after "state should be: ", and no placeholders
            // are filled in.
            throw new IllegalArgumentException
                    ("state should be: " + errorMessageTemplate);
        }
        return value;
    }

    public static void checkState(String errorMessageTemplate,
                                  boolean state) {
        if (!state) {
            throw new IllegalArgumentException
                    ("state should be: " + errorMessageTemplate);
        }
    }

    public static <T> T checkNotNull(String name, T reference) {
        if (reference == null) {
            // The message is the name followed by " can not be null"; a non-null reference is
            // returned, so the call can sit inside an assignment.
            throw new IllegalArgumentException(
                    name + " can not be null");
        }
        return reference;
    }

}
