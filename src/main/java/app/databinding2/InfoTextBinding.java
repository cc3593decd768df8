/*
 * Holds an info row, a LinearLayout with a text view, plus a StoreItemViewModel field that the
 * subclass's setInfo writes and getInfo reads back. In the subclass, the root field receives the
 * inner container at slot 1, not the outer layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.util3.StoreItemViewModel;

public abstract class InfoTextBinding extends ViewDataBinding {

    @Bindable
    protected StoreItemViewModel info;
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RPTextView text;

    protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, RPTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.text = text;
    }

    public abstract void setInfo(@Nullable StoreItemViewModel info);

    @Nullable
    public StoreItemViewModel getInfo() {
        return info;
    }
}
