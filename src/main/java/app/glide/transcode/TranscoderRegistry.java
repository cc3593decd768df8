/*
 * Finds a ResourceTranscoder for a pair of resource and target classes among entries added through
 * register. A lookup first returns the shared identity transcoder when the resource class is
 * already a subtype of the target. Otherwise it scans entries in registration order, uses the
 * first match, and throws IllegalArgumentException when none fit. Every public method synchronizes
 * on the registry, so registration and lookups never interleave on the list.
 */
package app.glide.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> resourceClass,
                                                                      @NonNull Class<R> transcodedClass) {
        // A resource that already is of the requested type passes through unchanged.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
        }

        // Earlier registrations win: for a duplicate pair, the first registered transcoder is
        // returned.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(resourceClass, transcodedClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass
                + " to " + transcodedClass);
    }

    /**
     * Returns the transcoded class once for each registered way of transcoding the given decoded
     * class into it.
     */
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> decoded,
                                                                  @NonNull Class<R> transcoded) {
        List<Class<R>> result = new ArrayList<>();
        // The identity case returns at once, so it gives exactly one entry even when matching
        // transcoders are also registered; with no match at all the list is empty.
        if (transcoded.isAssignableFrom(decoded)) {
            result.add(transcoded);
            return result;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decoded, transcoded)) {
                result.add(transcoded);
            }
        }
        return result;
    }

    public synchronized <Z, R> void register(@NonNull Class<Z> resourceClass,
                                             @NonNull Class<R> transcodedClass,
                                             @NonNull ResourceTranscoder<Z, R> transcoder) {
        // Entries are only appended, never replaced or removed, so a duplicate pair stays shadowed
        // by the earlier one.
        transcoders.add(new TranscoderEntry<>(resourceClass, transcodedClass, transcoder));
    }

    private static final class TranscoderEntry<Z, R> {
        private final Class<Z> fromClass;
        private final Class<R> toClass;
        final ResourceTranscoder<Z, R> transcoder;

        TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
                        @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            // An entry matches when it accepts a supertype of the requested source and produces a
            // subtype of the requested target; for example, a Bitmap to BitmapDrawable entry
            // serves a request for Bitmap to Drawable.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
