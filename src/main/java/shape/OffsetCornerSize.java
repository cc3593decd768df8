/*
 * A CornerSize that adds a fixed pixel offset to another CornerSize and never yields a negative
 * result. The constructor flattens nested offsets into one, so equality compares the innermost
 * wrapped size and the summed offset.
 */
package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Wraps another {@link CornerSize}, increasing the size by {@code offset px}. If the result size
 * is negative, it will be clamped to 0.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {

    private final CornerSize wrapped;
    private final float offset;

    public OffsetCornerSize(float offset, @NonNull CornerSize other) {

        // Unwraps chained offsets and sums them. For new OffsetCornerSize(2, new
        // OffsetCornerSize(3, fixed10)), wrapped becomes fixed10 and offset becomes 5, so the
        // chain never nests.
        while (other instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).wrapped;
        }
        this.wrapped = other;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // Resolves the wrapped size first, then adds the offset and clamps. A wrapped 4 with
        // offset -6 gives max(0, -2) = 0.
        return Math.max(0, wrapped.getCornerSize(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize that = (OffsetCornerSize) o;
        // Because of flattening, Offset(2, Offset(3, x)) equals Offset(5, x).
        return this.wrapped.equals(that.wrapped) && this.offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{wrapped, offset});
    }
}
