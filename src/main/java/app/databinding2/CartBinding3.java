/*
 * Binds a cart screen layout to a CartViewModel. Seven Integer LiveData values from the view model
 * each drive the visibility of one view, and three included layouts (header, body and footer)
 * receive the same view model. Changes arrive as bits in dirtyFlags, set by setViewModel,
 * invalidateAll or the handlers that onFieldChange dispatches to. requestRebind then leads to
 * executeBindings, which snapshots and clears the bits, re-registers and reads only the LiveData
 * whose bits are set, and applies only those results. The flags are guarded by synchronizing on
 * this binding, while LiveData reads and view updates happen outside the lock.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.cart2.CartViewModel;
import com.tt.reciproci.BR;

/**
 * Fields such as bottomLayout, cartHeader, cartBody, cartFooter and viewModel are inherited from
 * CartBinding2. This class adds the privately held container views and all change tracking.
 */
public class CartBinding3 extends CartBinding2  {

    /**
     * Tells mapBindings which included layouts sit where in a 20-slot array; the constructor casts
     * the same slots, so the indexes here and there must agree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedFooterLayout;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedFooterLayout =
                new ViewDataBinding.IncludedLayouts(20);
        // cart_footer is included inside the view at slot 1 (cartCoordinator), and its binding
        // lands in slot 14.
        includedFooterLayout.setIncludes(1, new String[]{"cart_footer"}, new int[]{14}, new int[]{R.layout.cart_footer});
        // Two layouts are included inside slot 5 (headerContainer): cart_header_layout lands in
        // slot 12 and cart_body in slot 13.
        includedFooterLayout.setIncludes(5, new String[]{"cart_header_layout", "cart_body"}, new int[]{12, 13}, new int[]{R.layout.cart_header_layout, R.layout.cart_body});
        // These views are found by resource id rather than by binding tag, and are placed in slots
        // 15 to 19, which the constructor passes on as cartImage, cartInnerLayout, cartIcon,
        // cartTitle and cartStatusImage.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cartImage, 15);
        viewsWithIds.put(R.id.cartInnerLayout, 16);
        viewsWithIds.put(R.id.cartIcon, 17);
        viewsWithIds.put(R.id.cartTitle, 18);
        viewsWithIds.put(R.id.cartStatusImage, 19);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * The containers in slots 3, 4, 5, 6 and 9 are held privately, so only this class touches
     * them. footerContainer, bodyContainer and ctaContainer get their visibility from LiveData in
     * executeBindings.
     */
    @NonNull
    private final FrameLayout footerContainer;
    @NonNull
    private final ConstraintLayout bodyContainer;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final LinearLayout ctaContainer;
    @NonNull
    private final LinearLayout summaryContainer;
    // dirty flag: one bit per observed field, 0x800 for the view model, 0x1000 invalidates all
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills the 20-slot array using the include and id
     * tables above; the private constructor then unpacks it.
     */
    public CartBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedFooterLayout, viewsWithIds));
    }
    /**
     * The 11 passed up is the number of local field ids, 0 to 10, that onFieldChange handles.
     * Slots are matched purely by index, so a layout change means updating this cast list and the
     * static tables together.
     */
    private CartBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (CartBodyBinding) bindings[13]
            , (CartFooterBinding) bindings[14]
            , (ClickableTextBinding) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[10]
            , (RPTextView) bindings[11]
            , (LinearLayout) bindings[7]
            , (CoordinatorLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[8]
            , (RPTextView) bindings[18]
            , (View) bindings[2]
            );
        // Each mapped view's tag is reset once mapBindings has used it to locate the view.
        this.bottomLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.totalLayout.setTag(null);
        this.cartCoordinator.setTag(null);
        this.shimmerLayout.setTag(null);
        this.countView.setTag(null);
        // Links the three included bindings to this one as their container before any binding pass
        // runs.
        setContainedBinding(cartBody);
        setContainedBinding(cartFooter);
        setContainedBinding(cartHeader);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerContainer = (FrameLayout) bindings[3];
        this.footerContainer.setTag(null);
        this.bodyContainer = (ConstraintLayout) bindings[4];
        this.bodyContainer.setTag(null);
        this.headerContainer = (LinearLayout) bindings[5];
        this.headerContainer.setTag(null);
        this.ctaContainer = (LinearLayout) bindings[6];
        this.ctaContainer.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[9];
        this.summaryContainer.setTag(null);
        // Ties this binding to the root view. invalidateAll then marks everything dirty, so the
        // first executeBindings reads every LiveData and sets every container's visibility.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The own flags are read under the lock, but the children are asked after it is released, in
     * the order header, body, footer; any one of them with pending work makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cartHeader.hasPendingBindings()) {
            return true;
        }
        if (cartBody.hasPendingBindings()) {
            return true;
        }
        if (cartFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are replaced rather than ORed: 0x1000 alone is enough, because every test in
     * executeBindings includes it. For example, 0x1000 & 0x1802 is nonzero, so every value is
     * reread, every view updated and the view model pushed to the children.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        cartHeader.invalidateAll();
        cartBody.invalidateAll();
        cartFooter.invalidateAll();
        requestRebind();
    }
    /**
     * Only BR.viewModel is recognised, and the object is cast to CartViewModel, so a value of
     * another type throws ClassCastException. Any other id leaves state untouched and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * localFieldId is the slot given at registration, for example 6 for cartStatus through
     * updateLiveDataRegistration(6, ...). A true return makes the base class request a rebind.
     * Each handler sets bit 1 << localFieldId, so slot 9 sets 0x200 and slot 10 sets 0x400.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeQuantityLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSubtotalLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBadgeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeCartFooter((CartFooterBinding) object, fieldId);
            case 5 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCartHeader((ClickableTextBinding) object, fieldId);
            case 8 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVisibilityLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeCartBody((CartBodyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the whole object changed, sets a bit. A notification
     * for a single property of an included binding is ignored and returns false.
     */
    private boolean onChangeCartBody(CartBodyBinding cartBodyBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartFooter(CartFooterBinding cartFooterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartHeader(ClickableTextBinding cartHeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> BadgeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData registration notifies with BR._all, so for the LiveData slots this test passes on
     * every value change.
     */
    private boolean onChangeTotalLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtotalLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> SubtotalLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> QuantityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same owner is handed to the included bindings so that their own LiveData is observed
     * under the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cartHeader.setLifecycleOwner(lifecycleOwner);
        cartBody.setLifecycleOwner(lifecycleOwner);
        cartFooter.setLifecycleOwner(lifecycleOwner);
    }
        /**
         * The field is written before the flag is set, so the pass that the flag triggers sees the
         * new model. Bit 0x800 is in every mask of executeBindings, so a new model rereads all
         * seven LiveData, moving each registration from the old model's LiveData to the new one's,
         * and is handed to the included layouts.
         */
        @Override
        public void setViewModel(@Nullable CartViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared atomically. A change that lands while this pass runs
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        CartViewModel viewModel = this.viewModel;
        int totalValue;
        int quantityValue;
        int subtotalValue;
        int badgeValue;
        int statusValue;
        int countValue;
        int visibilityValue;

        // 0x1b6f covers every bit that needs view-model data: the seven LiveData bits, 0x20, 0x800
        // and 0x1000. The bits of the included bindings (0x10, 0x80 and 0x400) are left out, since
        // a child change needs no reads here.
        if ((dirtyFlags & 0x1b6fL) != 0L) {
            // Each block runs for its own bit or for 0x800 or 0x1000. For example, flags of 0x40
            // (status changed) enter only the 0x1840 block; the other values stay 0 but are never
            // applied, because the view updates below use the same masks.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData totalLiveData;
                if (viewModel != null) {
                    // read viewModel.totalLiveData
                    totalLiveData = viewModel.cartTotal;
                } else {
                    totalLiveData = null;
                }
                // Moves slot 0's observer to this LiveData and drops the previous one. Passing
                // null, when there is no view model, just unregisters the slot.
                updateLiveDataRegistration(0, totalLiveData);
                // safeUnbox turns both a null LiveData and a null value into 0.
                totalValue = ViewDataBinding.safeUnbox(totalLiveData != null ? (Integer) totalLiveData.getValue() : null);
            } else {
                totalValue = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData quantityLiveData;
                if (viewModel != null) {
                    // read viewModel.quantityLiveData
                    quantityLiveData = viewModel.cartQuantity;
                } else {
                    quantityLiveData = null;
                }
                updateLiveDataRegistration(1, quantityLiveData);
                quantityValue = ViewDataBinding.safeUnbox(quantityLiveData != null ? (Integer) quantityLiveData.getValue() : null);
            } else {
                quantityValue = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData subtotalLiveData;
                if (viewModel != null) {
                    // read viewModel.subtotalLiveData
                    subtotalLiveData = viewModel.cartSummary;
                } else {
                    subtotalLiveData = null;
                }
                updateLiveDataRegistration(2, subtotalLiveData);
                subtotalValue = ViewDataBinding.safeUnbox(subtotalLiveData != null ? (Integer) subtotalLiveData.getValue() : null);
            } else {
                subtotalValue = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData badgeLiveData;
                if (viewModel != null) {
                    // read viewModel.badgeLiveData
                    badgeLiveData = viewModel.cartBadge;
                } else {
                    badgeLiveData = null;
                }
                updateLiveDataRegistration(3, badgeLiveData);
                badgeValue = ViewDataBinding.safeUnbox(badgeLiveData != null ? (Integer) badgeLiveData.getValue() : null);
            } else {
                badgeValue = 0;
            }
            // titleTextView is the delivery-time line that CartFragment writes from the cart's
            // timeslot; headerText heads the address in the included cart header.
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData statusLiveData;
                if (viewModel != null) {
                    // read viewModel.statusLiveData
                    statusLiveData = viewModel.cartStatus;
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(6, statusLiveData);
                statusValue = ViewDataBinding.safeUnbox(statusLiveData != null ? (Integer) statusLiveData.getValue() : null);
            } else {
                statusValue = 0;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData countLiveData;
                if (viewModel != null) {
                    // read viewModel.countLiveData
                    countLiveData = viewModel.cartCounter;
                } else {
                    countLiveData = null;
                }
                updateLiveDataRegistration(8, countLiveData);
                countValue = ViewDataBinding.safeUnbox(countLiveData != null ? (Integer) countLiveData.getValue() : null);
            } else {
                countValue = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData visibilityLiveData;
                if (viewModel != null) {
                    // read viewModel.visibilityLiveData
                    visibilityLiveData = viewModel.itemsVisibility;
                } else {
                    visibilityLiveData = null;
                }
                updateLiveDataRegistration(9, visibilityLiveData);
                visibilityValue = ViewDataBinding.safeUnbox(visibilityLiveData != null ? (Integer) visibilityLiveData.getValue() : null);
            } else {
                visibilityValue = 0;
            }
            // the included layouts only receive the view model when it was changed
            if ((dirtyFlags & 0x1800L) == 0L || viewModel == null) {
                viewModel = null;
            }
        } else {
            // With no view-model bit set, for example flags of 0x400 from a body change, nothing
            // is read. The locals are zeroed only for definite assignment, and every update below
            // is skipped because all their masks miss.
            viewModel = null;
            totalValue = 0;
            visibilityValue = 0;
            statusValue = 0;
            countValue = 0;
            badgeValue = 0;
            quantityValue = 0;
            subtotalValue = 0;
        }

        // Reached only for 0x800 or 0x1000, when viewModel still holds the snapshot, so a null
        // model is passed on as null. cartHeader takes it through setSummaryModel, the other two
        // through setViewModel.
        if ((dirtyFlags & 0x1800L) != 0L) {
            cartBody.setViewModel(viewModel);
            cartFooter.setViewModel(viewModel);
            cartHeader.setSummaryModel(viewModel);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // The unboxed int goes straight to setVisibility, which reads it as a visibility
            // constant. A null LiveData or value gives 0, which is View.VISIBLE.
            this.footerContainer.setVisibility(quantityValue);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            this.bodyContainer.setVisibility(statusValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.ctaContainer.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.bottomLayout.setVisibility(badgeValue);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            this.totalLayout.setVisibility(totalValue);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.shimmerLayout.setVisibility(subtotalValue);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.countView.setVisibility(countValue);
        }
        // The children's pending bindings run after they receive the model above, so header, body
        // and footer are current before this pass returns.
        ViewDataBinding.executeBindingsOn(cartHeader);
        ViewDataBinding.executeBindingsOn(cartBody);
        ViewDataBinding.executeBindingsOn(cartFooter);
    }
}
