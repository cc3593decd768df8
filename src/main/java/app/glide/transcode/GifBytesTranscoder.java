/*
 * Gives Glide the GIF's source buffer as a byte resource, so the output is the encoded GIF data
 * and not a decoded frame.
 */
package app.glide.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * An {@link ResourceTranscoder} that converts an {@link com.bumptech.glide.load.resource.gif.GifDrawable}
 * to its byte[] array.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    public GifBytesTranscoder() {
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
                                      @NonNull Options options) {
        final ByteBuffer buffer = toTranscode.get().getBuffer();
        // ByteBufferUtil.toBytes produces the array from the buffer; the input resource is left to
        // its owner and is not recycled here.
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
