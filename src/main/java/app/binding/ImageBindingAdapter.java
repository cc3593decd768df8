/*
 * Binds the custom "loadImage" layout attribute on an ImageView to a Glide request that loads the
 * given URL string into that view.
 */
package app.binding;

import com.lanvilor.clubapparel.R;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Observable;


public class ImageBindingAdapter extends Observable {
    @BindingAdapter({"loadImage"})
    public static void loadImage(ImageView view, String url) {
        // The same placeholder drawable shows while loading and when loading fails; dontAnimate
        // skips the transition, and DiskCacheStrategy.ALL keeps both the fetched and the resized
        // image on disk.
        Glide.with(view.getContext())
                .load(url)
                .error(R.drawable.placeholder)
                .dontAnimate()
                .placeholder(R.drawable.placeholder)
                .priority(Priority.IMMEDIATE)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
