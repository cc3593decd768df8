/*
 * Binds a LinearLayout root that holds a text view, an inner LinearLayout and a RecyclerView, and
 * accepts a MenuItemViewModel as listModel. Nothing is observed and executeBindings only clears
 * the pending bit, so setting the model just stores it in mListModel.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionListBinding extends OrderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout1, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.recyclerView3, 3);
    }

    /**
     * Only 0x2 from invalidateAll is used; hasPendingBindings stays true until executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public SectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, and 1 to 3 are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots; onFieldChange returns false for any slot.
        super(bindingComponent, root, 0
              , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
              , (android.widget.LinearLayout) bindings[1]
              , (android.widget.LinearLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.layoutBottom.setTag(null);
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
        // No dirty bit and no rebind: the value is only stored.
        this.mListModel = ListModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
