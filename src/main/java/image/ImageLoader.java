/*
 * Each public loader ends in one of three requests (a plain URL, a URL with a saved cache
 * signature, or a resource id), all sent through into. loadGif alone skips into and takes only an
 * ImageView. A null context or target returns before any request starts.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import app.common.SharedPrefs;

/**
 * Loads remote and resource images with Glide. A target that is an ImageView gets the image as
 * its content; any other view gets it as its background.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * An ImageView gets Glide's own ImageView target, which sets and clears the image itself; any
     * other view gets a CustomViewTarget that writes the drawable as its background.
     */
    private static void into(RequestBuilder<Drawable> request, View target) {
        if (target instanceof ImageView) {
            request.into((ImageView) target);
        } else if (target != null) {
            request.into(new CustomViewTarget<View, Drawable>(target) {
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // On clear the background becomes the placeholder, possibly null, so a cleared
                    // or reused request leaves no stale image.
                    view.setBackground(placeholder);
                }

                // A failed load leaves the current background as it is; no error drawable is
                // shown.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }
            });
        }
    }

    public static void loadImage(Context context, String url, View target) {
        if (context == null || target == null) {
            return;
        }
        // Glide.with(context) ties the request to the lifecycle of that context's host.
        into(Glide.with(context).load(url), target);
    }

    /** Loads the image under the cache signature saved in the profile-picture prefs for signatureKey. */
    public static void loadImage(Context context, String url, View target, String signatureKey) {
        if (context == null || target == null) {
            return;
        }
        // The saved signature becomes part of Glide's cache key: changing the stored value for
        // signatureKey makes the same URL load fresh, while an unchanged value reuses the cached
        // image.
        String signature = SharedPrefs.getProfilePicSig(context, signatureKey);
        into(Glide.with(context).load(url).signature(new ObjectKey(signature)), target);
    }

    /**
     * Same as the context-first overload with the arguments in another order.
     */
    public static void loadImage(String url, Context context, View target) {
        loadImage(context, url, target);
    }

    public static void loadImage(View target, String url) {
        if (target != null) {
            // The context is taken from the view itself, so only the view needs to be non-null.
            loadImage(target.getContext(), url, target);
        }
    }

    public static void loadImage(String url, View target) {
        loadImage(target, url);
    }

    public static void load(Context context, String url, View target) {
        loadImage(context, url, target);
    }

    public static void load(Context context, String url, View target, String signatureKey) {
        loadImage(context, url, target, signatureKey);
    }

    public static void load(String url, View target) {
        loadImage(target, url);
    }

    public static void loadProfileImage(Context context, String url, View target, String signatureKey) {
        loadImage(context, url, target, signatureKey);
    }

    public static void loadUrl(Context context, String url, View target) {
        loadImage(context, url, target);
    }

    public static void loadIcon(Context context, String url, View target) {
        loadImage(context, url, target);
    }

    public static void loadBanner(Context context, String url, View target) {
        loadImage(context, url, target);
    }

    public static void loadThumbnail(String url, Context context, View target) {
        loadImage(context, url, target);
    }

    public static void loadGif(Context context, String url, ImageView target) {
        if (context == null || target == null) {
            return;
        }
        // asGif requires an ImageView, so there is no background fallback here, unlike the other
        // loaders.
        Glide.with(context).asGif().load(url).into(target);
    }

    public static void loadDrawable(Context context, int resId, View target) {
        if (context == null || target == null) {
            return;
        }
        // load(int) loads an app resource id through the same target logic as a URL.
        into(Glide.with(context).load(resId), target);
    }

    public static void loadResource(Context context, int resId, View target) {
        loadDrawable(context, resId, target);
    }
}
