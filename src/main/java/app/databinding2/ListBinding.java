/*
 * Abstract binding for a list layout. It exposes the root ConstraintLayout, an icon, a
 * RecyclerView and a title view, and keeps a CustomizeAddonViewModel for a concrete subclass to
 * bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CustomizeAddonViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

/**
 * The base implementation of {@link ViewDataBinding} for its layout.
 */
public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RPTextView title;
    /**
     * Written by a subclass's setViewModel. getViewModel returns it, and it is null until one is
     * set.
     */
    @Bindable
    protected CustomizeAddonViewModel viewModel;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView icon
        , RecyclerView list
        , RPTextView title
    ) {
        // The views are assigned once here and, being final, are never replaced.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.list = list;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable CustomizeAddonViewModel viewModel);

    @Nullable
    public CustomizeAddonViewModel getViewModel() {
        return viewModel;
    }
}
