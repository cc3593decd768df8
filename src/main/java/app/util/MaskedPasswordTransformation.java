/*
 * Password display that shows every character as an asterisk while keeping the original length, so
 * cursor positions still match the real text.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskedPasswordTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence source;

        public MaskedCharSequence(CharSequence inputCharSequence) {
            source = inputCharSequence;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            // Every index maps to an asterisk, whatever the source character is.
            return '*';
        }
    }
}
