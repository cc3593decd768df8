/*
 * Binds an order screen with a toolbar include to an OrderDetailViewModel, a LineItemsAdapter and
 * a ReorderDataModel. Two LiveData of the state model and the included binding own bits 1, 4 and
 * 2. The three variables own 8, 0x10 and 0x20, and 0x40 requests a full rebind. Setters and
 * callbacks only set bits under the lock and request a rebind. executeBindings then sets the
 * divider's visibility and the title text, and forwards the three variables to the toolbar
 * include. On a full rebind it also attaches two click listeners that both lead to onClicked.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.generated.callback.OnClickListener;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import app.adapter.LineItemsAdapter;
import app.order.detail.OrderDetailViewModel;
import com.tt.reciproci.BR;

public class OrderConfirmationBinding extends ReorderToolbarBinding implements OnClickListener.Listener
{
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @Nullable private final View.OnClickListener clickListener1;
    @Nullable private final View.OnClickListener clickListener2;

    static
    {
        // The include sits in the root at slot 0 and its binding fills slot 5, which the
        // constructor casts to the toolbar binding; eleven slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] { "order_confirmation_bottom_sheet" }, new int[] { 5 }, new int[] { R.layout.order_confirmation_bottom_sheet });
        // Id-mapped views take slots 4 and 6 to 10, each matching the cast at that index in the
        // private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.toolbarContent, 8);
        viewsWithIds.put(R.id.startIcon, 9);
        viewsWithIds.put(R.id.endIcon, 10);
    }

    public OrderConfirmationBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewsWithIds));
    }

    /**
     * Bit 2 is in no group mask of executeBindings, so it only keeps the binding pending until the
     * next pass flushes the include.
     */
    private boolean onChangeBottomSheet(ProductDetailBinding3 productDetailBinding3, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Bit 1: getContentVisibility, applied to the divider.
     */
    private boolean onChangeStatus(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Bit 4: getAppStatus, set as the title text.
     */
    private boolean onChangeTitle(MutableLiveData<String> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with 0x40, the bit every test in executeBindings shares, so one pass
        // rebinds everything and reattaches the click listeners.
        synchronized (this) {
            dirtyFlags = 64L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((LineItemsAdapter) variable);
        }
        else if (BR.stateModel == variableId) {
            setStateModel((OrderDetailViewModel) variable);
        }
        else if (BR.reorderData == variableId) {
            setReorderData((ReorderDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeBottomSheet((ProductDetailBinding3) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0)
    {
        switch (sourceId)
        {
            case 1:
            {
                OrderDetailViewModel stateModel = this.stateModel;
                boolean stateModelJavaLangObjectNull = (stateModel != null);
                if (stateModelJavaLangObjectNull)
                {
                    stateModel.showHelp();
                }
                break;
            }
            case 2:
            {
                OrderDetailViewModel stateModel1 = this.stateModel;
                boolean stateModelJavaLangObjectNull1 = (stateModel1 != null);
                if (stateModelJavaLangObjectNull1)
                {
                    stateModel1.showHelp();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(@Nullable LineItemsAdapter listener)
    {
        // Bit 0x10 gates only setRatingModel on the toolbar include, so a new adapter leaves the
        // LiveData groups alone.
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable OrderDetailViewModel stateModel)
    {
        // Bit 8 sits in masks 0x48, 0x49 and 0x4c, so a new model re-reads both LiveData,
        // re-registers their observers and goes to the toolbar include.
        this.stateModel = stateModel;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.stateModel);
        super.requestRebind();
    }

    @Override
    public void setReorderData(@Nullable ReorderDataModel reorderData)
    {
        // Bit 0x20 gates only setReorderModel on the toolbar include.
        this.reorderData = reorderData;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.reorderData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps changes that arrive mid-pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailViewModel stateModel = this.stateModel;
        LineItemsAdapter listener = this.listener;
        ReorderDataModel reorderData = this.reorderData;
        int dividerVisibility = 0;
        String title = null;
        LiveData titleData = null;
        OrderDetailViewModel suseritem = null;
        LiveData dividerVisible = null;
        // Each observed LiveData is only re-read when its dirty bit or the state model bit is set.
        if ((dirtyFlags & 0x4d) != 0) {
            if ((dirtyFlags & 0x48) != 0) {
                if (stateModel != null) {
                    suseritem = stateModel;
                }
            }
            // Example: a content-visibility change sets 0x1; 0x1 & 0x49 is non-zero, so this group
            // and the divider update run, while 0x1 & 0x4c is zero and the title keeps its text. A
            // null model or value unboxes to 0, View.VISIBLE.
            if ((dirtyFlags & 0x49) != 0) {
                if (stateModel != null) {
                    dividerVisible = stateModel.getContentVisibility();
                }
                updateLiveDataRegistration(0, dividerVisible);
                dividerVisibility = ViewDataBinding.safeUnbox(dividerVisible != null ? (Integer) dividerVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x4c) != 0) {
                if (stateModel != null) {
                    titleData = stateModel.getAppStatus();
                }
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            }
        }
        // The adapter is passed on only when its bit or the full-rebind bit is set; a null adapter
        // stays null.
        if ((dirtyFlags & 0x50) == 0 || listener == null) {
            listener = null;
        }
        // Only the full-rebind bit attaches the click listeners, so they are set on the first pass
        // after the constructor and not on later partial passes.
        if ((dirtyFlags & 0x40) != 0) {
            this.menuIcon.setOnClickListener(this.clickListener1);
            this.subtitleText.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x50) != 0) {
            this.includedToolbar.setRatingModel(listener);
        }
        if ((dirtyFlags & 0x48) != 0) {
            this.includedToolbar.setProductModel(suseritem);
        }
        if ((dirtyFlags & 0x60) != 0) {
            this.includedToolbar.setReorderModel(reorderData);
        }
        if ((dirtyFlags & 0x49) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x4c) != 0) {
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) title);
        }
        // Flushes the toolbar include after it received all three models in this pass.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    private OrderConfirmationBinding(DataBindingComponent component, View view, Object[] object) {
        // Slot 0 is the root CoordinatorLayout and slot 5 the toolbar include; 3 is the number of
        // observable local fields.
        super(component, view, 3, (AppBarLayout) object[6], (ImageView) object[9], (ConstraintLayout) object[8],
                (ImageView) object[10], (ImageView) object[2], (ProductDetailBinding3) object[5], (View) object[4],
                (CoordinatorLayout) object[0], (TextView) object[1], (Toolbar) object[7], (TextView) object[3]);
        this.dirtyFlags = -1L;
        this.menuIcon.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Both listeners must exist before invalidateAll below, because the full rebind it
        // schedules attaches them to the views.
        this.clickListener1 = new OnClickListener(this, 1);
        this.clickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }
}
