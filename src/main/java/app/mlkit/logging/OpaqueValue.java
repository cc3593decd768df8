/*
 * Value type with no fields that declares its own equals and hashCode.
 */
package app.mlkit.logging;

import androidx.annotation.Nullable;

public final class OpaqueValue {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
