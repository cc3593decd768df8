/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView, and accepts a
 * MenuItemViewModel as listModel. No observable is registered and executeBindings writes nothing
 * to the views, so the model is only stored in mListModel for other code to read.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintListBinding2 extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView1, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 0x2, set by invalidateAll, is ever used; executeBindings clears it without touching
     * a view.
     */
    private long dirtyFlags = -1L;

    public ConstraintListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout, 1 the RecyclerView found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConstraintListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots; onFieldChange returns false for any slot.
        super(bindingComponent, root, 0
              , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
          this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listModel == variableId) {
            setListModel((app.viewmodel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setListModel(@Nullable app.viewmodel.MenuItemViewModel ListModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, as no view reads
        // from it here.
        this.mListModel = ListModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
