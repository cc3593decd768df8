/*
 * Turns a Glide Bitmap resource into a BitmapDrawable resource bound to the given Resources.
 */
package app.glide.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder
        implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    private final Resources resources;


    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // A null Resources fails here at construction instead of later inside transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource,
                                              @NonNull Options options) {
        // The wrapper keeps the original bitmap resource and creates the drawable lazily, so no
        // pixels are copied here and recycling goes through the wrapped resource.
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
