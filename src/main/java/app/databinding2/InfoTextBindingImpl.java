/*
 * Maps an info row and accepts a StoreItemViewModel under the info variable id, but pushes nothing
 * into the views. setInfo only stores the model, and executeBindings only clears the dirty bits.
 * The outer LinearLayout at slot 0 is kept privately as root2, while the container and text found
 * by id fill the base class's fields.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.util3.StoreItemViewModel;

public class InfoTextBindingImpl extends InfoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 1 and the text slot 2. With the root at 0, mapBindings is asked
        // for three slots.
        sViewsWithIds.put(R.id.info_container, 1);
        sViewsWithIds.put(R.id.info_text, 2);
    }

    @NonNull
    private final LinearLayout root2;

    private long mDirtyFlags = -1L;

    public InfoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RPTextView) bindings[2]
        );
        this.root2 = (LinearLayout) bindings[0];
        this.root2.setTag(null);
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
            // Bit 1 is the full-rebind bit; nothing in this class sets bit 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The variable is not used by any expression, so no rebind is requested.
    @Override
    public void setInfo(@Nullable StoreItemViewModel info) {
        this.info = info;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable is not held here.
        if (BR.info == variableId) {
            setInfo((StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is all a pass does. Afterwards hasPendingBindings turns false and stays false
        // until invalidateAll runs, because setInfo leaves the flags alone.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
