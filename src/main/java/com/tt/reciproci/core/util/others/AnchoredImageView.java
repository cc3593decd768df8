/*
 * Image view that, each time its size changes, shifts itself up by half its new height, so its
 * vertical centre sits on the top edge of its laid-out position.
 */
package com.tt.reciproci.core.util.others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnchoredImageView extends AppCompatImageView {

    public AnchoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Calculate the new Y position
        final int y = -h / 2;

        // Move image on Ycoordinate using translation
        setTranslationY(y);
    }

    public AnchoredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
