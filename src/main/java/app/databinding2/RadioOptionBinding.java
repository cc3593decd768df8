/*
 * Binds an option row to an AddressSummaryViewModel. Three observables of the state (detail text,
 * icon value and title text) each own one bit of mDirtyFlags; setState owns 0x8 and invalidateAll
 * owns 0x10. Callbacks and setState only set bits. executeBindings takes and clears the bits,
 * re-reads the fields whose masks match and writes titleText, subtitleText and the icon.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.address.AddressSummaryViewModel;
import com.tt.reciproci.BR;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class RadioOptionBinding extends ProgressBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 4 to 10 hold views found by id alone; the constructor casts them by index into the
        // superclass's parameter order.
        VIEWS_WITH_IDS.put(R.id.optionRadio, 4);
        VIEWS_WITH_IDS.put(R.id.optionTitle, 5);
        VIEWS_WITH_IDS.put(R.id.optionFooter, 6);
        VIEWS_WITH_IDS.put(R.id.optionImage, 7);
        VIEWS_WITH_IDS.put(R.id.optionIcon, 8);
        VIEWS_WITH_IDS.put(R.id.optionProgress, 9);
        VIEWS_WITH_IDS.put(R.id.optionRoot, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[9], (ImageView) bindings[10], (RPTextView) bindings[2], (RPTextView) bindings[3], (ConstraintLayout) bindings[7], (ImageView) bindings[1], (ProgressBar) bindings[5], (LinearLayout) bindings[4], (RadioButton) bindings[8], (ConstraintLayout) bindings[0], (View) bindings[6]);

        // Clears the tags mapBindings used to find the views that have binding expressions.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        this.footer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the local bits alone decide whether work is
            // pending.
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is in all three masks 0x19, 0x1a and 0x1c, so the next pass reads
            // every field and writes every view.
            this.mDirtyFlags = 16;
        }

        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((AddressSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        // Ids match the updateRegistration calls: 0 is the detail field, 1 is the icon field and 2
        // is the title field.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, bindingId);
            case 1:
                return onChangeCount((ObservableInt) object, bindingId);
            case 2:
                return onChangeHint((ObservableField<String>) object, bindingId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int bindingId) {
        // Only BR._all counts as a change. Any other id returns false.
        if (bindingId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is only in mask 0x19, so a change to the detail field rewrites
                // subtitleText and nothing else.
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt object, int bindingId) {
        if (bindingId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> object, int bindingId) {
        if (bindingId == BR._all) {
            synchronized (this) {
                // Bit 0x4 only belongs to mask 0x1c, which updates titleText.
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable AddressSummaryViewModel object) {
        this.state = object;
        synchronized (this) {
            // 0x8 is in all three masks, so a new state, or null, re-reads and re-registers every
            // observable.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.address);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock means a change made while binding sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String detailField = null;
        ObservableInt iconField = null;
        int iconValue = 0;
        ObservableField<String> titleField = null;
        String titleValue = null;
        AddressSummaryViewModel state1 = this.state;

        // 0x1f covers every bit, and the inner checks choose the fields. Example: setState alone
        // gives 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all non-zero, so all three
        // fields are read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (state1 != null) {
                    titleField = state1.getDetailField();
                }

                // Registering null when there is no state detaches the listener from the previous
                // state's field.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    detailField = titleField.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (state1 != null) {
                    iconField = state1.getIconField();
                }

                updateRegistration(1, iconField);
                if (iconField != null) {
                    // iconValue stays 0 when there is no state or no field.
                    iconValue = iconField.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (state1 != null) {
                    titleField = state1.getTitleField();
                }

                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);

        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, detailField);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon view receives the int from the icon field, or 0 when there is no state.
            AddressSummaryViewModel.loadIconInto(this.icon, iconValue);
        }
    }
}
