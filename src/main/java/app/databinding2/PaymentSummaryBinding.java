/*
 * Binds one string from a MenuItemViewModel, the ObservableField returned by getJsonData(), to the
 * layout's only bound TextView. The other views are located by id and left untouched. Slot 0 holds
 * that field (bit 0x1), a new view model sets 0x2 and a full refresh sets 0x4. The single mask 0x7
 * covers all three bits, so any of them rereads the field, re-registers its listener and resets
 * the text.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentSummaryBinding extends app.databinding2.PaymentSummaryBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 2 to 6 have ids only; index 1 is the bound TextView and index 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentSummaryLayout, 2);
        sViewsWithIds.put(R.id.paymentSummaryImage, 3);
        sViewsWithIds.put(R.id.paymentSummaryLabel, 4);
        sViewsWithIds.put(R.id.paymentSummaryView, 5);
        sViewsWithIds.put(R.id.paymentSummaryList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the getJsonData() field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Starts with 0x4 so the first pass sets the text even before a view model exists, using a
        // null string in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.menuItemViewModel is accepted, and other ids return false. An object of another
        // type fails in the cast.
        if (com.tt.reciproci.BR.menuItemViewModel == variableId) {
            setViewModel((app.viewmodel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only a BR._all notification marks bit 0x1; other field ids are ignored.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.MenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getJsonData() on the new view model and move the
            // listener to the field it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.menuItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change during the update set a fresh bit
            // for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        app.viewmodel.MenuItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getJsonData()
                    viewModelName = viewModel.getJsonData();
                }
                // With a null view model or field this passes null and drops the earlier listener.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.getJsonData().get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null whenever the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getJsonData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
