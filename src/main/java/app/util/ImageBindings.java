package app.util;

import com.lanvilor.clubapparel.R;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;


public class ImageBindings {

    /**
     * Handles int android:src bindings, but only the view with id R.id.boundImage gets the
     * image; other ImageViews are left unchanged.
     */
    @BindingAdapter("android:src")
    public static void setImageResourceIfMatch(ImageView view, int value) {
        if (view.getId() == R.id.boundImage) {
            view.setImageResource(value);
        }

    }

}
