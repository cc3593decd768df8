/*
 * Binding for a search screen layout with no variables written into its views. It maps eleven
 * views into the superclass and accepts a Presenter as searchState. No observables are registered,
 * so onFieldChange returns false for every id. executeBindings only clears the dirty flags, so
 * after one pass hasPendingBindings returns false until invalidateAll sets the flag again.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.Presenter;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class SearchBinding2 extends SearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 0 is the root; slots 1 to 10 are found by id and cast by index in the private
        // constructor.
        VIEWS_WITH_IDS.put(R.id.searchBar, 1);
        VIEWS_WITH_IDS.put(R.id.closeButton, 2);
        VIEWS_WITH_IDS.put(R.id.backButton, 3);
        VIEWS_WITH_IDS.put(R.id.filterButton, 4);
        VIEWS_WITH_IDS.put(R.id.resultLabel, 5);
        VIEWS_WITH_IDS.put(R.id.micButton, 6);
        VIEWS_WITH_IDS.put(R.id.clearButton, 7);
        VIEWS_WITH_IDS.put(R.id.headerRow, 8);
        VIEWS_WITH_IDS.put(R.id.headerTitle, 9);
        VIEWS_WITH_IDS.put(R.id.headerSubtitle, 10);
    }

    private long mDirtyFlags = -1L;

    public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[1], (ImageView) bindings[9], (RelativeLayout) bindings[8], (RPTextView) bindings[10], (RecyclerView) bindings[7], (TextView) bindings[2], (View) bindings[4]);

        this.root.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses.
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only searchState is accepted; other ids return false.
        if (BR.searchState == variableId) {
            setSearchState((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingId) {

        return false;
    }

    @Override
    public void setSearchState(@Nullable Presenter object) {
        // Stores the presenter without setting a dirty bit, and executeBindings does not read it,
        // so this call leaves the views as they are.
        this.searchState = object;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole of a pass, and it ends the pending state that
            // invalidateAll set.
            mDirtyFlags = 0L;
        }
    }

}
