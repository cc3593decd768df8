/*
 * A CornerSize computed from the height of the bounds only; the width plays no part. The stored
 * value acts as a multiplier, and equality and hashing are based on it.
 */
package shape;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A {@link CornerSize} that sets corner size as a relative percentage value for the height of
 * a given bounds.
 */
public final class RelativeCornerSize implements CornerSize {

    private final float percent;

    public RelativeCornerSize(@FloatRange float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // percent is applied as a fraction: 0.5 over bounds of height 40 gives 20. A value of 50
        // would give 2000.
        return percent * bounds.height();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize that = (RelativeCornerSize) object;
        return percent == that.percent;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{percent});
    }
}
