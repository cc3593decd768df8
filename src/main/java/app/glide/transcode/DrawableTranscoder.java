/*
 * Converts a Drawable resource to bytes by choosing a delegate from the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped in a BitmapResource tied to the pool and passed to the bitmap
 * transcoder. A GifDrawable resource is passed unchanged to the GIF transcoder, and any other
 * drawable yields null. Both delegates are supplied by the caller, so they decide the byte format.
 */
package app.glide.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder;

    public DrawableTranscoder(@NonNull BitmapPool bitmapPool,
                              @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
                              @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifBytesTranscoder = gifBytesTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> resource,
                                      @NonNull Options options) {
        final Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap gets a fresh BitmapResource with bitmapPool, because the delegate takes a
            // Resource<Bitmap> and not the drawable resource.
            return bitmapBytesTranscoder.transcode(BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The instanceof check above is what makes this unchecked cast hold, and the same
            // resource object is passed on.
            Resource<GifDrawable> gifResource = castToGifResource(resource);
            return gifBytesTranscoder.transcode(gifResource, options);
        }
        return null;
    }

    @NonNull
    private static Resource<GifDrawable> castToGifResource(@NonNull Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
