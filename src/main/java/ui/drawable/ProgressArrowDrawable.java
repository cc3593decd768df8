/*
 * Wraps DrawerArrowDrawable progress in a getter and setter that also flip vertical mirroring at
 * the endpoints.
 */
package ui.drawable;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ProgressArrowDrawable extends DrawerArrowDrawable {
    public ProgressArrowDrawable(Context context) {
        super(context);
    }

    public float getArrowProgress() {
        return super.getProgress();
    }

    public void setArrowProgress(float value) {
        // Mirroring changes only at exactly 1 or 0 and is set before the progress, so values in
        // between keep the direction set at the last endpoint reached.
        if (value==1.0f) {
            setVerticalMirror(true);
        } else if (value==0.0f) {
            setVerticalMirror(false);
        }
        super.setProgress(value);
    }
}
