/*
 * Keeps the views of one cart item row in step with the observable fields of a
 * CartItemProductViewModel. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and each observable's change arrives through onFieldChange, which sets that observable's
 * own bit. executeBindings then takes and clears the bits, re-reads only the observables whose
 * bits are set, re-registers listeners on them, and writes their values into the views. The check
 * box is two-way: checkedListener copies its state back into the item. Every access to mDirtyFlags
 * after construction runs under synchronized(this).
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.cart2.CartItemProductViewModel;
import com.tt.reciproci.BR;

/**
 * Binds one CartItemProductViewModel to this row. Each observable read from item owns one bit of
 * mDirtyFlags (bits 0–21, and bit 24 for item.addonsVisibility). Bit 22 marks a new item and bit
 * 23 a full rebind. A view is updated only when its own bit or one of those two bits is set.
 */
public class ItemDetailBinding extends CheckableRowBinding  {

    /**
     * Null tells mapBindings that this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots of the bindings array that mapBindings fills, so these views
     * are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must stay below the 27 slots passed to mapBindings in the public
        // constructor.
        sViewsWithIds.put(R.id.contentLayout, 21);
        sViewsWithIds.put(R.id.headerText, 22);
        sViewsWithIds.put(R.id.infoText, 23);
        sViewsWithIds.put(R.id.actionRow, 24);
        sViewsWithIds.put(R.id.buttonRow, 25);
        sViewsWithIds.put(R.id.extraText, 26);
    }
    /**
     * Held only by this class, not by the superclass; its visibility follows bit 6 in
     * executeBindings.
     */
    @NonNull
    private final ConstraintLayout mRoot;

    // Writes the check box state back into item.checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box state first, then writes it into the same ObservableBoolean that
            // executeBindings registers as local field 7 and shows in selectCheckBox.
            boolean checked = selectCheckBox.isChecked();
            CartItemProductViewModel item = ItemDetailBinding.this.item;
            // With no item, or with an item whose field is null, the toggle is dropped and the
            // model keeps its old value.
            if (item != null) {
                ObservableBoolean itemChecked = item.getFreeProductAvailable();
                if (itemChecked != null) {
                    // When the value differs, this set notifies the field, so onFieldChange marks
                    // bit 7 and the next pass writes the same value back to the check box.
                    itemChecked.set(checked);
                }
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with bit 23 alone; later
     * it is only changed under synchronized(this), because notifications and setItem set bits
     * while executeBindings reads and clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 27-slot array; slots 21–26 come from
        // sViewsWithIds and the others from the layout's bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; if the layout moves a view to another slot or type,
     * construction fails here with a ClassCastException.
     */
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable local fields, ids 0–22, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 23
            , (ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (ProgressBar) bindings[18]
            , (RPTextView) bindings[16]
            , (CheckBox) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[21]
            , (ImageButton) bindings[10]
            , (RPTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (ImageButton) bindings[12]
            , (ImageView) bindings[2]
            , (ImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (RPTextView) bindings[26]
            , (TextView) bindings[6]
            , (RPTextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (RPTextView) bindings[13]
            , (RPTextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            );
        // Clears the tag that each bound view carried while mapBindings located it.
        this.favoriteButton.setTag(null);
        this.detailsRow.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        this.selectCheckBox.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.shareButton.setTag(null);
        this.shareText.setTag(null);
        this.deleteButton.setTag(null);
        this.thumbnailImage.setTag(null);
        // Slot 1 is not passed to the superclass; this class alone keeps it, for the footer
        // visibility write.
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.editButton.setTag(null);
        this.footerRow.setTag(null);
        this.quantityText.setTag(null);
        this.labelText.setTag(null);
        this.ageText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Comes last because the first pass it requests reads every observable and attaches
        // checkedListener, so all views must be assigned by then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work to do; right after construction this
            // returns true because invalidateAll left bit 23 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing: every mask in executeBindings includes bit 23, so
            // earlier bits would add nothing to the pass.
            mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; for any other id nothing changes, and false tells the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of any other type throws a ClassCastException here.
            setItem((CartItemProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passed to updateRegistration for
        // that observable, so each case must match the id used there. Ids 0–21 set the bit of the
        // same number, but id 22 sets bit 24, because bit 22 is reserved for setItem.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIntField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVisibilityFlag((ObservableInt) object, fieldId);
            case 5 :
                return onChangeClickableFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTintField((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAlphaField((ObservableField<Float>) object, fieldId);
            case 9 :
                return onChangeViewModelHintField((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelTextField((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeVisibilityField((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelStringField((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelScaleField((ObservableField<Float>) object, fieldId);
            case 14 :
                return onChangeViewModelBooleanField((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIconField((ObservableField<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelColorField((ObservableField<Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelBadgeField((ObservableField<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelSubtitleField((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelLabelField((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelExtraBooleanField((ObservableField<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelAlignmentField((ObservableField<Integer>) object, fieldId);
            case 22 :
                return onChangeItemAddonsVisibility((ObservableField<Integer>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-object notification (BR._all), which the observable sends when it is set,
        // marks the bit; a notification for any other field id is ignored and returns false. Each
        // handler below follows this pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 is tested by mask 0xc00001L, so it re-reads foodType and updates only the
                // thumbnail icon.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdField(ObservableField<Integer> ViewModelId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionField(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntField(ObservableField<String> ViewModelInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(ObservableInt VisibilityFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 4 selects the loading bar visibility block and nothing else.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickableFlag(ObservableBoolean ClickableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 5 drives both favoriteButton and editButton, since they share one clickable
                // observable.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTintField(ObservableField<Integer> ViewModelTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 6 reaches three views: mRoot, footerRow and dateText all take the same
                // visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedFlag(ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // This bit is also set when checkedListener writes the user's toggle back into the
                // model.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlphaField(ObservableField<Float> ViewModelAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintField(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextField(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityField(ObservableInt VisibilityField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStringField(ObservableField<Integer> ViewModelString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleField(ObservableField<Float> ViewModelScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooleanField(ObservableField<Boolean> ViewModelBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconField(ObservableField<Integer> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorField(ObservableField<Integer> ViewModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeField(ObservableField<Integer> ViewModelBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleField(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelField(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraBooleanField(ObservableField<Boolean> ViewModelExtraBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 20 is tested by mask 0xd00000L, which also holds bits 22 and 23.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlignmentField(ObservableField<Integer> ViewModelAlignment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 21 is tested by mask 0xe00000L and updates the count text in shareText.
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddonsVisibility(ObservableField<Integer> ItemAddonsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Uses 0x1000000L (bit 24) rather than 0x400000L, because bit 22 marks a new item;
                // mask 0x1c00000L in executeBindings tests bits 22–24 for this field.
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CartItemProductViewModel Item) {
        // The item is stored before its bit is set, so any pass that sees bit 22 also sees the new
        // item.
        this.item = Item;
        synchronized(this) {
            // Bit 22 selects every per-field block, so all of the new item's observables are
            // re-read and re-registered, but not the listener block, which needs bit 23.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that its item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen together under the lock; bits set by notifications while the
        // pass runs stay in mDirtyFlags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single item even if setItem runs
        // meanwhile.
        CartItemProductViewModel item = this.item;
        // These defaults remain when a block is skipped or the item or field is null. A skipped
        // block's default is never written to a view, because each view write below tests exactly
        // the same mask as its read.
        String itemFoodTypeGet = null;
        int itemQuantityAlignmentGet = 0;
        String itemTimeGet = null;
        String itemTitleGet = null;
        int itemLoadingVisibilityGet = 0;
        boolean itemActionsClickableGet = false;
        int itemFooterVisibilityGet = 0;
        boolean itemCheckedGet = false;
        float itemShareAlphaGet = 0.0F;
        String itemStatusGet = null;
        String itemQuantityGet = null;
        int itemCardOneVisibilityGet = 0;
        int itemDetailsVisibilityGet = 0;
        float itemDeleteAlphaGet = 0.0F;
        boolean itemShareClickableGet = false;
        int itemThumbnailVisibilityGet = 0;
        int itemQuantityVisibilityGet = 0;
        int itemStatusVisibilityGet = 0;
        String itemLabelGet = null;
        String itemAgeGet = null;
        boolean itemDeleteClickableGet = false;
        String itemCountGetString = null;
        int itemAddonsVisibilityGet = 0;

        // 0x1ffffffL covers bits 0–24. With none of them set, no observable is read.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Mask 0xc00001L tests bit 0 plus bits 22 and 23; every block below pairs its own bit
            // with those two, so a new item or a full rebind re-reads every field.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<String> itemFoodType = null;
                if (item != null) {
                    // read item.foodType
                    itemFoodType = item.foodType;
                }
                // This registers even a null field, so the listener on the previous item's field
                // is dropped. The id is the localFieldId that onFieldChange later receives, and it
                // must stay below the 23 given to the constructor.
                updateRegistration(0, itemFoodType);
                if (itemFoodType != null) {
                    itemFoodTypeGet = itemFoodType.get();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<Integer> itemQuantityAlignment = null;
                if (item != null) {
                    // read item.quantityAlignment
                    itemQuantityAlignment = item.getQuantityAlignment();
                }
                updateRegistration(1, itemQuantityAlignment);
                // safeUnbox turns a null Integer into 0, so a missing item or field gives
                // alignment 0.
                itemQuantityAlignmentGet = ViewDataBinding.safeUnbox(itemQuantityAlignment != null ? itemQuantityAlignment.get() : null);
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<String> itemTime = null;
                if (item != null) {
                    // read item.time
                    itemTime = item.getPriceText();
                }
                updateRegistration(2, itemTime);
                if (itemTime != null) {
                    itemTimeGet = itemTime.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<String> itemTitle = null;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getProductName();
                }
                updateRegistration(3, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableInt itemLoadingVisibility = null;
                if (item != null) {
                    // read item.loadingVisibility
                    itemLoadingVisibility = item.getLoadingVisibility();
                }
                updateRegistration(4, itemLoadingVisibility);
                if (itemLoadingVisibility != null) {
                    itemLoadingVisibilityGet = itemLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableBoolean itemActionsClickable = null;
                if (item != null) {
                    // read item.actionsClickable
                    itemActionsClickable = item.getInteractive();
                }
                updateRegistration(5, itemActionsClickable);
                if (itemActionsClickable != null) {
                    itemActionsClickableGet = itemActionsClickable.get();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<Integer> itemFooterVisibility = null;
                if (item != null) {
                    // read item.footerVisibility
                    itemFooterVisibility = item.getFooterVisibility();
                }
                updateRegistration(6, itemFooterVisibility);
                // A null visibility unboxes to 0, which is View.VISIBLE, so with no item mRoot,
                // footerRow and dateText are shown.
                itemFooterVisibilityGet = ViewDataBinding.safeUnbox(itemFooterVisibility != null ? itemFooterVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableBoolean itemChecked = null;
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getFreeProductAvailable();
                }
                updateRegistration(7, itemChecked);
                if (itemChecked != null) {
                    itemCheckedGet = itemChecked.get();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<Float> itemShareAlpha = null;
                if (item != null) {
                    // read item.shareAlpha
                    itemShareAlpha = item.getAddOpacity();
                }
                updateRegistration(8, itemShareAlpha);
                // A null alpha unboxes to 0.0F, which leaves shareButton fully transparent.
                itemShareAlphaGet = ViewDataBinding.safeUnbox(itemShareAlpha != null ? itemShareAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<String> itemStatus = null;
                if (item != null) {
                    // read item.status
                    itemStatus = item.getFreeProductText();
                }
                updateRegistration(9, itemStatus);
                if (itemStatus != null) {
                    itemStatusGet = itemStatus.get();
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<String> itemQuantity = null;
                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.quantity;
                }
                updateRegistration(10, itemQuantity);
                if (itemQuantity != null) {
                    itemQuantityGet = itemQuantity.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableInt itemCardOneVisibility = null;
                if (item != null) {
                    // read item.cardOneVisibility
                    itemCardOneVisibility = item.getFreeProductVisibility();
                }
                updateRegistration(11, itemCardOneVisibility);
                if (itemCardOneVisibility != null) {
                    itemCardOneVisibilityGet = itemCardOneVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<Integer> itemDetailsVisibility = null;
                if (item != null) {
                    // read item.detailsVisibility
                    itemDetailsVisibility = item.getDetailsVisibility();
                }
                updateRegistration(12, itemDetailsVisibility);
                itemDetailsVisibilityGet = ViewDataBinding.safeUnbox(itemDetailsVisibility != null ? itemDetailsVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableField<Float> itemDeleteAlpha = null;
                if (item != null) {
                    // read item.deleteAlpha
                    itemDeleteAlpha = item.getFreeProductOpacity();
                }
                updateRegistration(13, itemDeleteAlpha);
                itemDeleteAlphaGet = ViewDataBinding.safeUnbox(itemDeleteAlpha != null ? itemDeleteAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableField<Boolean> itemShareClickable = null;
                if (item != null) {
                    // read item.shareClickable
                    itemShareClickable = item.getMinusEnabled();
                }
                updateRegistration(14, itemShareClickable);
                // A null Boolean unboxes to false, so with no item shareButton is not clickable.
                itemShareClickableGet = ViewDataBinding.safeUnbox(itemShareClickable != null ? itemShareClickable.get() : null);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<Integer> itemThumbnailVisibility = null;
                if (item != null) {
                    // read item.thumbnailVisibility
                    itemThumbnailVisibility = item.getThumbnailVisibility();
                }
                updateRegistration(15, itemThumbnailVisibility);
                itemThumbnailVisibilityGet = ViewDataBinding.safeUnbox(itemThumbnailVisibility != null ? itemThumbnailVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableField<Integer> itemQuantityVisibility = null;
                if (item != null) {
                    // read item.quantityVisibility
                    itemQuantityVisibility = item.getQuantityVisibility();
                }
                updateRegistration(16, itemQuantityVisibility);
                itemQuantityVisibilityGet = ViewDataBinding.safeUnbox(itemQuantityVisibility != null ? itemQuantityVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<Integer> itemStatusVisibility = null;
                if (item != null) {
                    // read item.statusVisibility
                    itemStatusVisibility = item.getFreeTagVisibility();
                }
                updateRegistration(17, itemStatusVisibility);
                itemStatusVisibilityGet = ViewDataBinding.safeUnbox(itemStatusVisibility != null ? itemStatusVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<String> itemLabel = null;
                if (item != null) {
                    // read item.label
                    itemLabel = item.getAddonsText();
                }
                updateRegistration(18, itemLabel);
                if (itemLabel != null) {
                    itemLabelGet = itemLabel.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableField<String> itemAge = null;
                if (item != null) {
                    // read item.age
                    itemAge = item.getVariantName();
                }
                updateRegistration(19, itemAge);
                if (itemAge != null) {
                    itemAgeGet = itemAge.get();
                }
            }
            // Example: a change to local field 20 alone leaves dirtyFlags at 0x100000, which
            // matches 0xd00000L but no other read mask, so only this read and the deleteButton
            // clickable write run.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<Boolean> itemDeleteClickable = null;
                if (item != null) {
                    // read item.deleteClickable
                    itemDeleteClickable = item.getPlusEnabled();
                }
                updateRegistration(20, itemDeleteClickable);
                itemDeleteClickableGet = ViewDataBinding.safeUnbox(itemDeleteClickable != null ? itemDeleteClickable.get() : null);
            }
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<Integer> itemCount = null;
                if (item != null) {
                    // read item.count
                    itemCount = item.getFreeProductAvailed();
                }
                updateRegistration(21, itemCount);
                // String.valueOf turns the unboxed number into text; a null item or field shows
                // "0" rather than an empty label.
                itemCountGetString = String.valueOf(ViewDataBinding.safeUnbox(itemCount != null ? itemCount.get() : null));
            }
            // Mask 0x1c00000L holds bits 22–24, because this field's own bit is 24.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                ObservableField<Integer> itemAddonsVisibility = null;
                if (item != null) {
                    // read item.addonsVisibility
                    itemAddonsVisibility = item.getAddonsVisibility();
                }
                // Registered under local id 22 even though its dirty bit is 24; onFieldChange maps
                // between the two.
                updateRegistration(22, itemAddonsVisibility);
                itemAddonsVisibilityGet = ViewDataBinding.safeUnbox(itemAddonsVisibility != null ? itemAddonsVisibility.get() : null);
            }
        }
        // Both buttons take the same value in each pass, since both read local field 5.
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.favoriteButton.setClickable(itemActionsClickableGet);
            this.editButton.setClickable(itemActionsClickableGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.detailsRow.setVisibility(itemDetailsVisibilityGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.loadingBar.setVisibility(itemLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            // Runs before the listener block, so on the first pass the initial state is applied
            // before checkedListener is attached.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, itemCheckedGet);
        }
        // Only bit 23 selects this block: invalidateAll sets it and setItem does not, so the
        // listener is attached on full rebinds, and it reads the current item each time it fires.
        if ((dirtyFlags & 0x800000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, checkedListener);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.cardOne.setVisibility(itemCardOneVisibilityGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.shareButton.setAlpha(itemShareAlphaGet);
            }
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            // Alpha (bit 8) and clickable (bit 14) come from separate observables, so each can
            // change without the other.
            this.shareButton.setClickable(itemShareClickableGet);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, itemCountGetString);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // As with shareButton, below API 11 the alpha is not applied.
                this.deleteButton.setAlpha(itemDeleteAlphaGet);
            }
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            this.deleteButton.setClickable(itemDeleteClickableGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            // A static method on the view model receives the thumbnail view and the foodType
            // string, which is null when the item or field is null.
            CartItemProductViewModel.setFoodTypeIcon(this.thumbnailImage, itemFoodTypeGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            // The icon (bit 0) and the visibility (bit 15) are set independently on the same
            // ImageView.
            this.thumbnailImage.setVisibility(itemThumbnailVisibilityGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.mRoot.setVisibility(itemFooterVisibilityGet);
            this.footerRow.setVisibility(itemFooterVisibilityGet);
            this.dateText.setVisibility(itemFooterVisibilityGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            // api target 17
            if (ViewDataBinding.getBuildSdkInt() >= 17) {
                this.quantityText.setTextAlignment(itemQuantityAlignmentGet);
            }
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // quantityText has three independent bits, alignment (1), visibility (16) and text
            // (10), so a change to one leaves the other two untouched.
            this.quantityText.setVisibility(itemQuantityVisibilityGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, itemQuantityGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            // labelText and noteText show the same string, but only labelText's visibility follows
            // the addons field.
            TextViewBindingAdapter.setText(this.labelText, itemLabelGet);
            TextViewBindingAdapter.setText(this.noteText, itemLabelGet);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            // The only view write tied to bit 24; it still runs on every new item or full rebind
            // through bits 22 and 23.
            this.labelText.setVisibility(itemAddonsVisibilityGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            TextViewBindingAdapter.setText(this.ageText, itemAgeGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, itemTimeGet);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            // statusText takes its text from local field 9 and its visibility from field 17, so
            // each follows its own bit.
            TextViewBindingAdapter.setText(this.statusText, itemStatusGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.statusText.setVisibility(itemStatusVisibilityGet);
        }
    }
    // flag mapping
        // 0: item.foodType
        // 1: item.quantityAlignment
        // 2: item.time
        // 3: item.title
        // 4: item.loadingVisibility
        // 5: item.actionsClickable
        // 6: item.footerVisibility
        // 7: item.checked
        // 8: item.shareAlpha
        // 9: item.status
        // 10: item.quantity
        // 11: item.cardOneVisibility
        // 12: item.detailsVisibility
        // 13: item.deleteAlpha
        // 14: item.shareClickable
        // 15: item.thumbnailVisibility
        // 16: item.quantityVisibility
        // 17: item.statusVisibility
        // 18: item.label
        // 19: item.age
        // 20: item.deleteClickable
        // 21: item.count
        // 22: item
        // 23: full rebind, attaches the check box listener
        // 24: item.addonsVisibility
}
