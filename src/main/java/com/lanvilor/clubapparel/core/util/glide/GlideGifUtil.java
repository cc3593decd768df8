/*
 * Image view that plays the loader GIF through Glide as soon as it is constructed. clearOnDetach
 * releases the request when the view leaves the window.
 */
package com.lanvilor.clubapparel.core.util.glide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvilor.clubapparel.R;

import logging.Logger2;

import com.bumptech.glide.Glide;

public class GlideGifUtil extends AppCompatImageView {

    public GlideGifUtil(Context context, AttributeSet attrs) {
        // Delegating runs setGifImage once in the other constructor, so on this path it runs
        // twice, and the second into() replaces the first request on this view.
        this(context, attrs, 0);
        // GIF image loading here

        setGifImage(context);
    }

    private void setGifImage(Context context) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.loader)
                    .into(this).clearOnDetach();
        } catch (Exception ex) {
            // Any exception thrown while starting the load is logged, not rethrown.
            Logger2.log(GlideGifUtil.class, ex.getMessage());
        }
    }

    public GlideGifUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGifImage(context);
    }
}
