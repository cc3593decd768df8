/*
 * Binds a layout whose root and five id-tagged views are handed to the CartBinding superclass,
 * with one StoreItemViewModel variable. No field is observed, and executeBindings writes no view.
 * The dirty flags only record whether a pass is pending, and each pass clears them.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.StoreItemViewModel;

public class SimpleLayoutBinding extends CartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Six slots in all: the root in slot 0 and the id-only views in slots 1 to 5,
        // matching the 6 given to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simpleLayoutImage, 1);
        sViewsWithIds.put(R.id.simpleLayoutContent, 2);
        sViewsWithIds.put(R.id.simpleLayoutBody, 3);
        sViewsWithIds.put(R.id.simpleLayoutFooter, 4);
        sViewsWithIds.put(R.id.simpleLayoutHeader, 5);
    }

    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SimpleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // Bit 0x2 is read by no expression. It only makes hasPendingBindings true until the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StoreItemViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so setting it
        // schedules no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so onFieldChange never receives a registered field. The root
        // RelativeLayout from slot 0 is passed to the superclass with the other views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
        );
        // Clears one view tag, then ties root to this binding and schedules the first pass.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
