/*
 * Binds a store list screen to a GiftCardViewModel. The list container's visibility follows the
 * model's content visibility LiveData, the shimmer layout's visibility follows its progress
 * visibility, and a click on the arrow icon calls onBackClicked. One long, mDirtyFlags, guarded by
 * synchronizing on this, records what changed: bit 1 is content visibility, 2 progress visibility,
 * 4 the error layout, 8 the view model and 16 a full rebind. Five included bindings, four shimmer
 * cards and the error layout, are invalidated, given the lifecycle owner and rebound together with
 * this one.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.GiftCardViewModel;
import com.rp.giftcard.BR;

import com.rp.giftcard.generated.callback.OnClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public class StoreListBindingImpl extends StoreListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root at slot 0 includes the error layout into slot 9, and the view at slot
        // 3 includes the same shimmer card layout four times, into slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"my_giftcard_error_layout"}, new int[]{9}, new int[]{R.layout.my_giftcard_error_layout});
        sIncludes.setIncludes(3, new String[]{"shimmer_store_card", "shimmer_store_card", "shimmer_store_card", "shimmer_store_card"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.shimmer_store_card, R.layout.shimmer_store_card, R.layout.shimmer_store_card, R.layout.shimmer_store_card});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 16 are found by id; these numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.store_list_footer_text, 10);
        sViewsWithIds.put(R.id.store_list_logo, 11);
        sViewsWithIds.put(R.id.store_list_content_layout, 12);
        sViewsWithIds.put(R.id.store_list_icon, 13);
        sViewsWithIds.put(R.id.store_list_subtitle, 14);
        sViewsWithIds.put(R.id.titleText, 15);
        sViewsWithIds.put(R.id.store_list_recycler, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout3;
    /**
     * Slot 3 is the view that holds the four included shimmer cards, and it is distinct from the
     * listContainer field at slot 4.
     */
    @NonNull
    private final LinearLayout listContainer2;
    /**
     * Included bindings from slots 5 to 8; each is registered with setContainedBinding and reached
     * in invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @Nullable
    private final ShimmerStoreCardBinding storeCard1;
    @Nullable
    private final ShimmerStoreCardBinding storeCard2;
    @Nullable
    private final ShimmerStoreCardBinding storeCard3;
    @Nullable
    private final ShimmerStoreCardBinding storeCard4;
    /**
     * The single click listener; it routes clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public StoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 matches the IncludedLayouts size and covers the highest slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: 0 is the content visibility LiveData, 1 the progress visibility LiveData
        // and 2 the error layout, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 3
            , (ImageView) bindings[11]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            , (CartRowBaseBinding) bindings[9]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[16]
            , (ShimmerFrameLayout) bindings[2]
            , (TextView) bindings[10]
            );
        this.arrowIcon.setTag(null);
        // Links the included error binding to this one as its containing binding.
        setContainedBinding(errorLayout);
        this.listContainer.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.listContainer2 = (LinearLayout) bindings[3];
        this.listContainer2.setTag(null);
        this.storeCard1 = (ShimmerStoreCardBinding) bindings[5];
        setContainedBinding(this.storeCard1);
        this.storeCard2 = (ShimmerStoreCardBinding) bindings[6];
        setContainedBinding(this.storeCard2);
        this.storeCard3 = (ShimmerStoreCardBinding) bindings[7];
        setContainedBinding(this.storeCard3);
        this.storeCard4 = (ShimmerStoreCardBinding) bindings[8];
        setContainedBinding(this.storeCard4);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new OnClickListener(this, 1);
        // Runs last, after mCallback exists, because the full-rebind pass it schedules attaches
        // mCallback to the arrow icon.
        invalidateAll();
    }
    private boolean onChangeViewModelFirstCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelContentVisibility, int fieldId) {
        // Only BR._all sets bit 1 and schedules work; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1; // 0b1L
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelProgressVisibility, int fieldId) {
        // The same rule as for content visibility, using bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 2; // 0b10L
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(CartRowBaseBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 4; // 0b100L
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own flags are set or any of the five included bindings still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeCard1.hasPendingBindings()) {
            return true;
        }
        if (storeCard2.hasPendingBindings()) {
            return true;
        }
        if (storeCard3.hasPendingBindings()) {
            return true;
        }
        if (storeCard4.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 16 replaces pending bits and appears in every mask in executeBindings (27,
                // 25, 26 and 16), so everything rebinds; the children are invalidated before the
                // single requestRebind.
                mDirtyFlags = 16;
        }
        storeCard1.invalidateAll();
        storeCard2.invalidateAll();
        storeCard3.invalidateAll();
        storeCard4.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }
    

    // Variable Setters

    @Override
    public void setViewModel(@Nullable GiftCardViewModel ViewModel) {
        // Bit 8 is in masks 25 and 26, so both visibilities rebind, but the click listener is not
        // reattached; BR.viewModel is then announced to observers of this binding.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8; // 0b1000L
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // True only for BR.viewModel; a non-null object of another type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((GiftCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the LiveData objects registered in executeBindings; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeErrorLayout((CartRowBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.storeCard1.setLifecycleOwner(lifecycleOwner);
        this.storeCard2.setLifecycleOwner(lifecycleOwner);
        this.storeCard3.setLifecycleOwner(lifecycleOwner);
        this.storeCard4.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes raised during this pass set fresh bits and
        // get another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int contentVisibilityIntegerValue_2 = 0;
        Integer contentVisibilityValue_3 = null;
        int progressVisibilityIntegerValue_4 = 0;
        Integer progressVisibilityValue_5 = null;
        GiftCardViewModel viewModel = mViewModel;
        long dirtyFlagsAll_2 = 0;
        LiveData<Integer> contentVisibility_1 = null;
        LiveData<Integer> progressVisibility_2 = null;

        // 27 = 16 + 8 + 2 + 1, the bits this pass acts on.
        dirtyFlagsAll_2 = dirtyFlags & 27;

        if (dirtyFlagsAll_2 != 0) {
            // 25 = 16 + 8 + 1, so content visibility is reread after a full rebind, a new view
            // model or a content LiveData change; registering slot 0 again points the observer at
            // whatever LiveData the current model returns.
            if ((dirtyFlagsAll_2 & 25) != 0) {
                // read (mViewModel != null ? mViewModel.ContentVisibility : null)
                contentVisibility_1 = (viewModel != null)?(viewModel.getContentVisibility()):(null);
                updateLiveDataRegistration(0,contentVisibility_1);
                    // read (mViewModel != null ? mViewModel.ContentVisibility : null).getValue()
                contentVisibilityValue_3 = (contentVisibility_1 != null)?((Integer) contentVisibility_1.getValue()):(null);
            }
            {
                    // safeUnbox turns null into 0, which is View.VISIBLE; for example, a null view
                    // model leaves the list container visible.
                    contentVisibilityIntegerValue_2 = androidx.databinding.ViewDataBinding.safeUnbox(contentVisibilityValue_3);
            }
                // 26 = 16 + 8 + 2, the same rule for progress visibility on slot 1.
                if ((dirtyFlagsAll_2 & 26) != 0) {
                    // read (mViewModel != null ? mViewModel.ProgressVisibility : null)
                    progressVisibility_2 = (viewModel != null)?(viewModel.getProgressVisibility()):(null);
                    updateLiveDataRegistration(1,progressVisibility_2);
                        // read (mViewModel != null ? mViewModel.ProgressVisibility : null).getValue()
                    progressVisibilityValue_5 = (progressVisibility_2 != null)?((Integer) progressVisibility_2.getValue()):(null);
                }
                {
                        progressVisibilityIntegerValue_4 = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibilityValue_5);
                }
        }
        // The listener is attached only on a full rebind, since mCallback never changes after
        // construction.
        if ((dirtyFlagsAll_2 & 16) != 0) {
            arrowIcon.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlagsAll_2 & 25) != 0) {
            listContainer.setVisibility(contentVisibilityIntegerValue_2);
        }
        if ((dirtyFlagsAll_2 & 26) != 0) {
            shimmerLayout.setVisibility(progressVisibilityIntegerValue_4);
        }
        // Included bindings run their own pending work on every pass, whatever this binding's
        // flags were.
        ViewDataBinding.executeBindingsOn(storeCard1);
        ViewDataBinding.executeBindingsOn(storeCard2);
        ViewDataBinding.executeBindingsOn(storeCard3);
        ViewDataBinding.executeBindingsOn(storeCard4);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
            @Override
            public final void _internalCallbackOnClick(int _sourceId , android.view.View callbackArg_1) {
                // mViewModel is read at click time, so a click before setViewModel, or after it is
                // set to null, does nothing; _sourceId goes unchecked because mCallback, id 1, is
                // the only callback.
                GiftCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
            }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
