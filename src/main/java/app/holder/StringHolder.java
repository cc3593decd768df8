/*
 * Holds text behind a nullable getter; the field starts null.
 */
package app.holder;

import androidx.annotation.Nullable;

public class StringHolder {

    private String text;

    @Nullable
    public String getText() {
        return text;
    }
}
