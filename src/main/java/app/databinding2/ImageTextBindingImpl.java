/*
 * Fills ImageTextBinding's views from an inflated layout and keeps titleText showing the quantity
 * string of the bound MenuItemViewModel. Construction maps the view tree into a four-slot array,
 * stores the needed views and calls invalidateAll to schedule the first pass. setViewModel and
 * change callbacks from the quantity ObservableField set bits in mDirtyFlags under the object
 * lock. executeBindings later takes and clears those bits, re-registers on the current quantity
 * field and writes its value into titleText.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.BR;
import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ImageTextBindingImpl extends ImageTextBinding {

    // bit 0: text observable, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps two view ids to slots 2 and 3 of the array built by mapBindings, so those views are
     * found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.incrementButton, 2);
        sViewsWithIds.put(R.id.decrementButton, 3);
    }

    public ImageTextBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        // mapBindings walks the view tree and returns an array of 4 views indexed by slot. Slots 0
        // and 1 come from the views' binding tags, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] views
    ) {
        // Passes 1 as the local field count, matching the single observable tracked: the quantity
        // field, registered at local id 0.
        super(
                bindingComponent,
                view,
                1,
                (ImageView) views[3],
                (RPTextView) views[1],
                (ImageView) views[2]
        );

        // The tag only marked this view for mapBindings; clearing it frees the view's tag for
        // other use.
        this.titleText.setTag(null);

        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(view);
        // Schedules the first executeBindings, so the text is filled even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because flags are written both from setters and from observable
        // callbacks.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them, leaving only bit 2 set;
            // executeBindings treats any set bit as a reason to rebind everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onNameChanged(ObservableField<String> observable, int fieldId) {
        // Only a BR._all notification marks the text dirty. A change reported with any other field
        // id is ignored and returns false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, by updateRegistration(0, ...) in executeBindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable MenuItemViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding's own viewModel property. requestRebind then
        // schedules executeBindings for a later frame instead of binding now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        MenuItemViewModel model;
        String name = null;

        // Reading and resetting under the same lock means a change that arrives during binding
        // sets a fresh bit and triggers another pass, instead of being cleared unseen.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        model = this.viewModel;

        // The mask 0x7 covers all three flag bits, so a text change, a new model or a full
        // invalidate each re-resolve the quantity field.
        if ((dirty & 0x7L) != 0) {
            ObservableField<String> nameField = null;
            if (model != null) {
                nameField = model.getQuantity();
            }
            // Moves the listener to the current field, or drops it when the field is null. A new
            // view model's quantity is then observed, and the previous one no longer triggers
            // rebinds.
            updateRegistration(0, nameField);
            if (nameField != null) {
                name = nameField.get();
            }
        }

        // With no model or a null field, name stays null and the text is set from null. Example:
        // setViewModel(m) makes dirty 2; 2 & 7 is 2, which is non-zero, so titleText gets
        // m.getQuantity().get().
        if ((dirty & 7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
}
