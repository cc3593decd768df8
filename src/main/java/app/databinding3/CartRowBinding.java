/*
 * Binds a cart row layout whose root view is itself the container, found at slot 0, with four
 * child views mapped by id to slots 1 to 4. It declares no variables, setVariable accepts any id
 * without storing anything, and the dirty flag only tracks a pending rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;


public class CartRowBinding extends CartRowBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftIcon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.rightIcon, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
    }

    private long mDirtyFlags = -1L;

    public CartRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root container and four mapped views.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private CartRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // rightIcon comes from slot 3 and titleText from slot 2, matching the id map above.
        super(component, view, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // Clears the root's tag before setRootTag attaches this binding to the view; invalidateAll
        // then schedules the first pass.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}
