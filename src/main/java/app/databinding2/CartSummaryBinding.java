/*
 * Binds a MenuItemViewModel to a cart summary row by watching fourteen observable slots: thirteen
 * fields of the item and one included layout. Listener callbacks and setItem only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * lock. It then re-reads each changed field, re-registers its listener and writes only the views
 * tied to set bits. Last, it runs the included summaryPanel binding. The constructor ends with
 * invalidateAll, so the first pass binds every view.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.MenuItemViewModel;

public class CartSummaryBinding extends CheckoutSummaryBinding {

    /**
     * Layout includes for this binding, built once in the static block and passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 is the total slot count and must equal the size given to mapBindings. The view in
        // slot 8 includes cart_add_item_button_layout, and its binding is stored in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(8, new String[]{"cart_add_item_button_layout"}, new int[]{13}, new int[]{R.layout.cart_add_item_button_layout});
        // Views that have ids but no expressions take slots 14 to 22, after the slots 0 to 13 used
        // by the root, the bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productLayout, 14);
        sViewsWithIds.put(R.id.cartSummaryFooter, 15);
        sViewsWithIds.put(R.id.cartSummaryActions, 16);
        sViewsWithIds.put(R.id.cartSummaryImage, 17);
        sViewsWithIds.put(R.id.addButton, 18);
        sViewsWithIds.put(R.id.cartSummaryProgress, 19);
        sViewsWithIds.put(R.id.cartSummaryRow, 20);
        sViewsWithIds.put(R.id.cartSummaryIcon, 21);
        sViewsWithIds.put(R.id.cartSummaryValue, 22);
    }

    /**
     * Declared in this class rather than the superclass, so it is taken from slot 2 in the
     * constructor. It receives the product-type icon and the slot 8 visibility.
     */
    @NonNull
    private final ImageView actionImage;
    // One bit per observed field; 0x2000 marks the item variable, 0x4000 a full rebind and 0x8000
    // the product name (slot 13).
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the 23-slot array that the private constructor
     * unpacks by index.
     */
    public CartSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Every listener below follows one pattern. It marks its own bit only when the whole object
     * reports a change (BR._all). Any other property id returns false and requests no
     * rebind.
     */
    private boolean onChangeItemModel(ImageTextBinding itemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x20 appears in no mask of executeBindings. On its own it keeps
                // hasPendingBindings true until the next pass clears it, and that pass still runs
                // summaryPanel.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(ObservableInt amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 11. executeBindings reads getInfoVisibility under mask 0x6800 and applies
                // it to shippingRow.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 7. Mask 0x6080 reads getProductType and passes it to bindVegIcon for two
                // images.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 0. Mask 0x6001 reads getImagePath and passes it to bindLargeImage on
                // badgeIcon.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityA(ObservableInt visibilityA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityB(ObservableInt visibilityB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityC(ObservableInt visibilityC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityD(ObservableInt visibilityD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 9. Mask 0x6200 reads getStockVisibility and applies it to stockText.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityE(ObservableInt visibilityE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 8. Mask 0x6100 reads getImageVisibility and applies it to both actionImage
                // and badgeIcon.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityF(ObservableInt visibilityF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 12. Mask 0x7000 reads getRatingVisibility and applies it to ratingText.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityG(ObservableInt visibilityG, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the same lock the writers use, then the included summaryPanel.
        // Pending work in the child therefore makes this binding report pending too.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4000 belongs to every mask in executeBindings
            // (0x6xxx, 0x7000, 0xe000), so this single bit makes the next pass re-read and rewrite
            // every field. The child keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 0x4000L;
        }
        summaryPanel.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted. Any other id leaves all state untouched and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. For
        // example, slot 10 holds the field from getPrice and is routed to onChangeLabel, which
        // sets bit 0x400. Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisibilityA((ObservableInt) object, fieldId);
            case 2:
                return onChangeVisibilityB((ObservableInt) object, fieldId);
            case 3:
                return onChangeVisibilityC((ObservableInt) object, fieldId);
            case 4:
                return onChangeVisibilityG((ObservableInt) object, fieldId);
            case 5:
                return onChangeItemModel((ImageTextBinding) object, fieldId);
            case 6:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeVisibilityE((ObservableInt) object, fieldId);
            case 9:
                return onChangeVisibilityD((ObservableInt) object, fieldId);
            case 10:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeAmount((ObservableInt) object, fieldId);
            case 12:
                return onChangeVisibilityF((ObservableInt) object, fieldId);
            case 13:
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MenuItemViewModel Item) {
        // Stores the item first, then marks 0x2000 so the next pass re-reads every field of the
        // new item and moves each slot's listener onto its observables. It then notifies observers
        // of BR.item and schedules that pass.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemDescription = null;
        int visibilityF = 0;
        java.lang.String itemImage = null;
        int visibilityA = 0;
        java.lang.String itemItemSpecialInstruction = null;
        int visibilityC = 0;
        java.lang.String itemShippingAmount = null;
        java.lang.String itemProductName = null;
        int visibilityD = 0;
        int visibilityG = 0;
        MenuItemViewModel viewModel = null;
        int visibilityE = 0;
        int visibilityB = 0;
        int actionTextVisibility = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them inside one lock. A change that arrives
            // while views are being written sets fresh bits for the following pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local, so every block below takes its observables from the same
        // reference. A null item leaves each value at its default of null or 0.
        MenuItemViewModel Item = this.mItem;

        // 0xffdf covers every bit from 0x1 to 0x8000 except 0x20, so a change reported through
        // slot 5 alone re-reads nothing here.
        if ((dirtyFlags & 0xffdfL) != 0) {
            // Bit 0x1 (slot 0) or the item or full-rebind bits. For example, 0x1 & 0x6001 = 0x1,
            // so this block runs, while a slot 7 change gives 0x80 & 0x6001 = 0 and skips it.
            if ((dirtyFlags & 0x6001L) != 0) {
                itemDescription = null;
                androidx.databinding.ObservableField<String> largeImageField = null;
                if (Item != null) {
                    largeImageField = Item.getImagePath();
                }
                // Points slot 0 at the field now held, so later changes to it arrive at
                // onFieldChange as slot 0. With a null item, null is registered.
                updateRegistration(0, largeImageField);
                if (largeImageField != null) {
                    itemDescription = largeImageField.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                visibilityA = 0;
                androidx.databinding.ObservableInt priceRowVisibilityField = null;
                if (Item != null) {
                    priceRowVisibilityField = Item.getAddVisibility();
                }
                updateRegistration(1, priceRowVisibilityField);
                if (priceRowVisibilityField != null) {
                    visibilityA = priceRowVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                visibilityF = 0;
                androidx.databinding.ObservableInt totalRowVisibilityField = null;
                if (Item != null) {
                    totalRowVisibilityField = Item.getRemoveVisibility();
                }
                updateRegistration(2, totalRowVisibilityField);
                if (totalRowVisibilityField != null) {
                    visibilityF = totalRowVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                actionTextVisibility = 0;
                androidx.databinding.ObservableInt actionTextVisibilityField = null;
                if (Item != null) {
                    actionTextVisibilityField = Item.getQuantityVisibility();
                }
                updateRegistration(3, actionTextVisibilityField);
                if (actionTextVisibilityField != null) {
                    actionTextVisibility = actionTextVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableInt vegIconVisibilityField = null;
                if (Item != null) {
                    vegIconVisibilityField = Item.getVegIconVisibility();
                }
                updateRegistration(4, vegIconVisibilityField);
                if (vegIconVisibilityField != null) {
                    visibilityG = vegIconVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                itemImage = null;
                androidx.databinding.ObservableField<String> discountTextField = null;
                if (Item != null) {
                    discountTextField = Item.getExtraText();
                }
                updateRegistration(6, discountTextField);
                if (discountTextField != null) {
                    itemImage = discountTextField.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                itemItemSpecialInstruction = null;
                androidx.databinding.ObservableField<String> vegIconTypeField = null;
                if (Item != null) {
                    vegIconTypeField = Item.getProductType();
                }
                updateRegistration(7, vegIconTypeField);
                if (vegIconTypeField != null) {
                    itemItemSpecialInstruction = vegIconTypeField.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                visibilityD = 0;
                androidx.databinding.ObservableInt imageVisibilityField = null;
                if (Item != null) {
                    imageVisibilityField = Item.getImageVisibility();
                }
                updateRegistration(8, imageVisibilityField);
                if (imageVisibilityField != null) {
                    visibilityD = imageVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.databinding.ObservableInt stockTextVisibilityField = null;
                if (Item != null) {
                    stockTextVisibilityField = Item.getStockVisibility();
                }
                updateRegistration(9, stockTextVisibilityField);
                if (stockTextVisibilityField != null) {
                    visibilityC = stockTextVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                itemShippingAmount = null;
                androidx.databinding.ObservableField<String> priceTextField = null;
                if (Item != null) {
                    priceTextField = Item.getPrice();
                }
                updateRegistration(10, priceTextField);
                if (priceTextField != null) {
                    itemShippingAmount = priceTextField.get();
                }
            }
            // 0xe000 adds the name bit 0x8000 to the item and full-rebind bits. Slot 13 is the
            // only slot whose bit sits above 0x2000.
            if ((dirtyFlags & 0xe000L) != 0) {
                androidx.databinding.ObservableField<String> productNameField = null;
                if (Item != null) {
                    productNameField = Item.getProductName();
                }
                updateRegistration(13, productNameField);
                if (productNameField != null) {
                    itemProductName = productNameField.get();
                }
            }
            // Reads no field. Only on the item or full-rebind bits is the item itself handed to
            // summaryPanel, and a null item passes null.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (Item != null) {
                    viewModel = Item;
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                visibilityE = 0;
                androidx.databinding.ObservableInt shippingRowVisibilityField = null;
                if (Item != null) {
                    shippingRowVisibilityField = Item.getInfoVisibility();
                }
                updateRegistration(11, shippingRowVisibilityField);
                if (shippingRowVisibilityField != null) {
                    visibilityE = shippingRowVisibilityField.get();
                }
            }
            // 0x7000 combines slot 12's bit 0x1000 with 0x2000 and 0x4000. For example, flags
            // 0x1000 give 0x1000 & 0x7000 = 0x1000, so only this read and the ratingText write
            // below run.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.databinding.ObservableInt ratingTextVisibilityField = null;
                if (Item != null) {
                    ratingTextVisibilityField = Item.getRatingVisibility();
                }
                updateRegistration(12, ratingTextVisibilityField);
                if (ratingTextVisibilityField != null) {
                    visibilityB = ratingTextVisibilityField.get();
                }
            }
        }
        // Views are written after all reads, each under the same mask as its read, so a view
        // changes only when one of its source bits is set. For example, flags 0x8000 write
        // subtitleText and nothing else, apart from summaryPanel.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.priceRow.setVisibility(visibilityA);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.shippingRow.setVisibility(visibilityE);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.summaryPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.totalRow.setVisibility(visibilityF);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.imageView.setVisibility(visibilityG);
        }
        // Both images receive the same getProductType value.
        if ((dirtyFlags & 0x6080L) != 0) {
            MenuItemViewModel.bindVegIcon(this.imageView, itemItemSpecialInstruction);
            MenuItemViewModel.bindVegIcon(this.actionImage, itemItemSpecialInstruction);
        }
        // One visibility value drives actionImage and badgeIcon together.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.actionImage.setVisibility(visibilityD);
            this.badgeIcon.setVisibility(visibilityD);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            MenuItemViewModel.bindLargeImage(this.badgeIcon, itemDescription);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.stockText.setVisibility(visibilityC);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.oldPriceText.setVisibility(actionTextVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemShippingAmount);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemProductName);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.ratingText.setVisibility(visibilityB);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, itemImage);
        }
        // Runs on every pass, whatever the bits, so the included summaryPanel binds its own
        // pending changes each time this binding executes.
        ViewDataBinding.executeBindingsOn(this.summaryPanel);
    }

    private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots and matches cases 0 to 13 in onFieldChange. Every
        // array index here must agree with the static tables.
        super(bindingComponent, root, 14
                , (ImageView) bindings[17]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (ImageTextBinding) bindings[13]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[19]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[14]
                , (RPTextView) bindings[18]
                , (RPTextView) bindings[22]
                , (RPTextView) bindings[9]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[10]
                , (ConstraintLayout) bindings[15]
                , (RPTextView) bindings[5]
        );
        // Clears the tags on the bound views that mapBindings used to locate them.
        this.priceRow.setTag(null);
        this.shippingRow.setTag(null);
        // summaryPanel comes from slot 13. It is registered as a contained binding before
        // invalidateAll below cascades to it.
        setContainedBinding(this.summaryPanel);
        this.totalRow.setTag(null);
        this.imageFrame.setTag(null);
        this.imageView.setTag(null);
        // Assigned here because the field belongs to this class, not the superclass.
        this.actionImage = (ImageView) bindings[2];
        this.actionImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        this.ratingText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Must come last. mDirtyFlags starts at -1, and this replaces it with 0x4000 and requests
        // the first pass, which fills every view.
        invalidateAll();
    }
}
