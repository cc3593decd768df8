/*
 * A final class whose only members override equals and hashCode from Object.
 */
package mlkit.barcode;

import androidx.annotation.Nullable;

public final class ValueObject {
    @Override
    public final boolean equals(@Nullable Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
