package app.util;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.res2.ViewIds;

public class ImageBindings {

    /**
     * Handles int android:src bindings, but only the view with id ViewIds.boundImage gets the
     * image; other ImageViews are left unchanged.
     */
    @BindingAdapter("android:src")
    public static void setImageResourceIfMatch(ImageView view, int value) {
        if (view.getId() == ViewIds.boundImage) {
            view.setImageResource(value);
        }

    }

}
