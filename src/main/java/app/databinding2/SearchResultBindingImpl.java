/*
 * Binds a CustomizeAddonViewModel to a row with an icon, a list and a title, showing the view
 * model's label field in the title. setViewModel marks bit 1 and requests a rebind. A change to
 * the label field reaches onFieldChange through local slot 0 and marks bit 0. executeBindings
 * reads the label again whenever any bit is set. ListBinding supplies the view fields and the
 * viewModel field.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import com.tt.reciproci.BR;
import app.viewmodel.CustomizeAddonViewModel;

public class SearchResultBindingImpl extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon at slot 2 and the list at slot 3 are found by id. The title at slot 1 is found
        // through its binding tag, so there are four slots in all with the root.
        sViewsWithIds.put(R.id.search_result_icon, 2);
        sViewsWithIds.put(R.id.search_result_list, 3);
    }

    // Bit 0: label field changed, bit 1: view model set, bit 2: full rebind.
    private long mDirtyFlags = -1L;

    public SearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, which holds the label field.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RPTextView) bindings[1]
        );
        // Only the root and the title carry binding tags here, so only their tags are cleared.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeName(ObservableField<String> NameObj, int fieldId) {
        // ObservableField.set reports with BR._all, so that is the only id that marks bit 0.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value goes through setViewModel, so the dirty bit and rebind request happen just as
        // for a direct call. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CustomizeAddonViewModel) variable);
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
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CustomizeAddonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> NameObj = null;
        java.lang.String name = null;
        CustomizeAddonViewModel ViewModel = this.viewModel;

        // Mask 0x7 covers all three bits, so a label change, a new view model or invalidateAll
        // each cause the label to be re-read. For example, after setViewModel the flags are 0x2,
        // and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    NameObj = ViewModel.getLabel();
                }
                // Moves the slot-0 listener to the current view model's label field, so label
                // changes on a replaced view model no longer reach this binding.
                updateRegistration(0, NameObj);


                if (NameObj != null) {
                    name = NameObj.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no label field, name stays null and null is passed to setText.
            TextViewBindingAdapter.setText(this.title, name);
        }
    }
}
