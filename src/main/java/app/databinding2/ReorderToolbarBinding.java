/*
 * Holds references to the views of an order-detail toolbar screen, plus three bindable variables:
 * an OrderDetailViewModel stored as stateModel, a ReorderDataModel and a LineItemsAdapter stored
 * as listener. The constructor stores each view, including an included ProductDetailBinding3. Each
 * variable is set through its own abstract setter. Only reorderData has a getter here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.adapter.LineItemsAdapter;
import app.order.detail.OrderDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

public abstract class ReorderToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final ImageView menuIcon;

    /**
     * This is the binding object of an included layout, not a view; the views inside it are
     * reached through its own fields.
     */
    @NonNull
    public final ProductDetailBinding3 includedToolbar;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    /**
     * Named stateModel, so its generated BR id and setter follow that name rather than viewModel.
     */
    @Bindable
    protected OrderDetailViewModel stateModel;

    @Bindable
    protected ReorderDataModel reorderData;

    /**
     * Named listener but typed as LineItemsAdapter; it is written through setListener.
     */
    @Bindable
    protected LineItemsAdapter listener;

    /**
     * Several parameters share a type (three ImageViews and two TextViews), so their positional
     * order decides which view lands in which field.
     */
    protected ReorderToolbarBinding(Object obj, View view, int count,
                                    AppBarLayout appBar,
                                    ImageView backIcon,
                                    ConstraintLayout contentLayout,
                                    ImageView logoIcon,
                                    ImageView menuIcon,
                                    ProductDetailBinding3 includedToolbar,
                                    View dividerView,
                                    CoordinatorLayout coordinatorLayout,
                                    TextView titleText,
                                    Toolbar toolbar,
                                    TextView subtitleText) {
        super(obj, view, count);
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.logoIcon = logoIcon;
        this.menuIcon = menuIcon;
        this.includedToolbar = includedToolbar;
        this.dividerView = dividerView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns whatever the concrete setReorderData last stored, which may be null, as annotated.
     */
    @Nullable
    public ReorderDataModel getReorderData() {
        return this.reorderData;
    }

    /**
     * Each of the three setters is implemented by the concrete binding, which decides how its
     * value reaches the views.
     */
    public abstract void setListener(@Nullable LineItemsAdapter adapter);

    public abstract void setStateModel(@Nullable OrderDetailViewModel viewModel);

    public abstract void setReorderData(@Nullable ReorderDataModel model);


}
