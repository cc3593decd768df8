package app.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Observable;

import app.res2.Drawables;

public class ImageBindingAdapter extends Observable {
    /**
     * Handles the loadImage binding attribute. Glide loads url into the view at IMMEDIATE
     * priority, with the request bound to the view's context.
     */
    @BindingAdapter({"loadImage"})
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .o(Drawables.placeholder)
                .q()
                .k0(Drawables.placeholder)
                .priority(Priority.IMMEDIATE)
                .l()
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(view);
    }
}
