/*
 * Abstract base for a collapsing-toolbar layout. It exposes the coordinator root, the app bar, the
 * collapsing toolbar, the toolbar, the content layout and two nested bindings, all stored once by
 * the constructor. A bindable RewardsViewModel is held in toolbarModel and set through
 * setToolbarModel, which a concrete subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.coupon2.RewardsViewModel;

public abstract class ToolbarBinding extends ViewDataBinding 
{

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds a binding object rather than a view, so the views and variables of this section are
     * reached through it.
     */
    @NonNull
    public final DialogTermCondtionBinding headerSection;

    @NonNull
    public final DetailScreenBinding footerSection;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected RewardsViewModel toolbarModel;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                             CoordinatorLayout rootLayout, AppBarLayout appBarLayout, LinearLayout contentLayout,
                             CollapsingToolbarLayout collapsingToolbar, DialogTermCondtionBinding headerSection,
                             DetailScreenBinding footerSection, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete binding; null is accepted, as the annotation states.
     */
    public abstract void setToolbarModel(@Nullable RewardsViewModel toolbarModel);
}
