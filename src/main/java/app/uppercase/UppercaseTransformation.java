/*
 * Shows a view's text in upper case through Android's TransformationMethod hook. It upper-cases
 * with the locale captured when the object was built. The underlying text is unchanged; only the
 * displayed form differs.
 */
package app.uppercase;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * Transforms given text to UPPERCASE.
 * Upper-casing uses the locale of the context passed to the constructor.
 */

@RestrictTo(LIBRARY)
public class UppercaseTransformation implements TransformationMethod {

    /**
     * Read only in the constructor, so a later locale change is not seen by an existing instance.
     */
    private Locale locale;

    public UppercaseTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // A null source gives a null result instead of throwing.
        if (charSequence == null) return null;
        // toString drops any spans, so styled text comes back plain. "abc" becomes "ABC", and
        // under a Turkish locale "i" becomes a dotted capital İ.
        return charSequence.toString().toUpperCase(locale);
    }

    /**
     * Focus has no effect on the result, so there is nothing to update here.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
