/*
 * Image view that starts a Glide request loading the gif_image drawable as an animated GIF into
 * itself as soon as it is constructed.
 */
package com.tt.reciproci.core.util.others;

import com.tt.reciproci.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;


/**
 * Image view whose constructors hand R.drawable.gif_image and the view itself to a Glide request.
 */
public class GlideGifUtil extends AppCompatImageView {

    public GlideGifUtil(Context context, AttributeSet attrs) {
        // A defStyle of 0 applies no default style attribute.
        this(context, attrs, 0);
        setGifImage(context);
    }

    private void setGifImage(Context context) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.gif_image)
                    .into(this).clearOnDetach();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public GlideGifUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGifImage(context);
    }
}
