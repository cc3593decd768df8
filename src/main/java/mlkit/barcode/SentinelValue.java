/*
 * equals and hashCode both throw NullPointerException, so instances cannot be compared or hashed.
 */
package mlkit.barcode;

import androidx.annotation.Nullable;

public final class SentinelValue {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
