/*
 * Abstract base for a list screen binding that holds its root ConstraintLayout, a RecyclerView and
 * a bindable MenuItemViewModel. Subclasses fill the views through the constructor and implement
 * setModel, and getModel returns the stored model or null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MenuItemViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    @Bindable
    protected MenuItemViewModel model;

    /**
     * localFieldCount is the number of observables the subclass will register.
     */
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable MenuItemViewModel object);

    @Nullable
    public MenuItemViewModel getModel() {
        return this.model;
    }
}
