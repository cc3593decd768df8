/*
 * Holds references to two text views of a small layout, with no bindable variable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView subtitleText;

    /**
     * Both parameters are RPTextView and positional, so swapping them compiles but exchanges the
     * title and subtitle fields.
     */
    protected TwoTextBinding(Object obj, View root, int count,
                             RPTextView titleText,
                             RPTextView subtitleText) {
        super(obj, root, count);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
