/*
 * Draws one corner of a ShapePath. addCorner turns a CornerSize into a pixel radius against the
 * given bounds, then passes that radius with the same angle and interpolation to addCornerEdge.
 */
package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public class CornerPathBuilder {


    public void addCorner(@NonNull ShapePath shapePath, float angle, float interpolation,
                          @NonNull RectF bounds, @NonNull CornerSize cornerSize) {
        addCornerEdge(shapePath, angle, interpolation, cornerSize.getCornerSize(bounds));
    }

    public void addCornerEdge(@NonNull ShapePath shapePath, float angle, float interpolation,
                              float radius) {
        // Not supported by the base class.
        throw null;
    }
}
