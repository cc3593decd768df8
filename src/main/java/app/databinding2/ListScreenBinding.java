/*
 * Binds an order detail screen: an OrderDetailViewModel drives the visibility of the bottom layout
 * and the shimmer through two LiveData values, a ReorderLineItemAdapter is installed on the
 * RecyclerView, and two click callbacks forward taps to the model's trackOrderClick. Setters and
 * LiveData changes OR bits into dirtyFlags and request a rebind; executeBindings takes and clears
 * them under the lock and updates only the matching views. Bit 0x1 is noInternetVisibility, 0x2
 * loadingVisibility, 0x4 the details model, 0x8 the adapter and 0x20 a full invalidation. 0x10 is
 * never set here.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tt.reciproci.generated.callback.OnClickListener;

import app.adapter.ReorderLineItemAdapter;
import app.order.detail.FlagViewModel;
import app.order.detail.OrderDetailViewModel;
import app.util3.BottomSheetBindings;

public class ListScreenBinding extends HomeFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 54 are found by id through this map; slots 0 to 6 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView7, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.cardView9, 9);
        sViewsWithIds.put(R.id.imageView10, 10);
        sViewsWithIds.put(R.id.textView11, 11);
        sViewsWithIds.put(R.id.textView12, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.cardView14, 14);
        sViewsWithIds.put(R.id.textView15, 15);
        sViewsWithIds.put(R.id.textView16, 16);
        sViewsWithIds.put(R.id.view17, 17);
        sViewsWithIds.put(R.id.imageView18, 18);
        sViewsWithIds.put(R.id.textView19, 19);
        sViewsWithIds.put(R.id.imageView20, 20);
        sViewsWithIds.put(R.id.textView21, 21);
        sViewsWithIds.put(R.id.view22, 22);
        sViewsWithIds.put(R.id.imageView23, 23);
        sViewsWithIds.put(R.id.imageView24, 24);
        sViewsWithIds.put(R.id.textView25, 25);
        sViewsWithIds.put(R.id.view26, 26);
        sViewsWithIds.put(R.id.imageView27, 27);
        sViewsWithIds.put(R.id.textView28, 28);
        sViewsWithIds.put(R.id.imageView29, 29);
        sViewsWithIds.put(R.id.textView30, 30);
        sViewsWithIds.put(R.id.view31, 31);
        sViewsWithIds.put(R.id.imageView32, 32);
        sViewsWithIds.put(R.id.textView33, 33);
        sViewsWithIds.put(R.id.imageView34, 34);
        sViewsWithIds.put(R.id.textView35, 35);
        sViewsWithIds.put(R.id.textView36, 36);
        sViewsWithIds.put(R.id.textView37, 37);
        sViewsWithIds.put(R.id.imageView38, 38);
        sViewsWithIds.put(R.id.textView39, 39);
        sViewsWithIds.put(R.id.textView40, 40);
        sViewsWithIds.put(R.id.imageView41, 41);
        sViewsWithIds.put(R.id.textView42, 42);
        sViewsWithIds.put(R.id.textView43, 43);
        sViewsWithIds.put(R.id.textView44, 44);
        sViewsWithIds.put(R.id.imageView45, 45);
        sViewsWithIds.put(R.id.textView46, 46);
        sViewsWithIds.put(R.id.textView47, 47);
        sViewsWithIds.put(R.id.divider, 48);
        sViewsWithIds.put(R.id.textView49, 49);
        sViewsWithIds.put(R.id.textView50, 50);
        sViewsWithIds.put(R.id.view51, 51);
        sViewsWithIds.put(R.id.textView52, 52);
        sViewsWithIds.put(R.id.textView53, 53);
        sViewsWithIds.put(R.id.textView54, 54);
    }

    // views
    @NonNull
    private final ConstraintLayout bottomLayout;
    @NonNull
    private final LinearLayout headerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;

    /**
     * Pending bits, guarded by synchronized(this); the -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 slots, indexes 0 to 54.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: LiveData slot 0 holds noInternetVisibility and slot 1 holds
        // loadingVisibility.
        super(bindingComponent, root, 2
              , (androidx.core.widget.NestedScrollView) bindings[0]
              , (com.tt.reciproci.core.util.uiwidget.RPButton) bindings[5]
              , (androidx.cardview.widget.CardView) bindings[9]
              , (androidx.cardview.widget.CardView) bindings[7]
              , (androidx.cardview.widget.CardView) bindings[14]
              , (android.widget.ImageView) bindings[38]
              , (android.view.View) bindings[17]
              , (android.widget.ImageView) bindings[41]
              , (android.widget.ImageView) bindings[45]
              , (android.widget.ImageView) bindings[32]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[34]
              , (android.widget.ImageView) bindings[20]
              , (android.widget.ImageView) bindings[29]
              , (android.widget.ImageView) bindings[24]
              , (android.widget.ImageView) bindings[18]
              , (android.widget.ImageView) bindings[27]
              , (android.widget.ImageView) bindings[23]
              , (androidx.recyclerview.widget.RecyclerView) bindings[6]
              , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
              , (android.widget.TextView) bindings[25]
              , (android.widget.TextView) bindings[33]
              , (android.widget.TextView) bindings[13]
              , (android.widget.TextView) bindings[21]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[15]
              , (android.widget.TextView) bindings[28]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[43]
              , (android.widget.TextView) bindings[35]
              , (android.widget.TextView) bindings[30]
              , (android.widget.TextView) bindings[40]
              , (android.widget.TextView) bindings[39]
              , (android.widget.TextView) bindings[19]
              , (android.widget.TextView) bindings[46]
              , (android.widget.TextView) bindings[47]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[50]
              , (android.widget.TextView) bindings[42]
              , (android.widget.TextView) bindings[37]
              , (android.widget.TextView) bindings[36]
              , (android.widget.TextView) bindings[49]
              , (android.widget.TextView) bindings[44]
              , (android.widget.TextView) bindings[54]
              , (android.widget.TextView) bindings[53]
              , (android.widget.TextView) bindings[52]
              , (android.view.View) bindings[22]
              , (android.view.View) bindings[26]
              , (android.view.View) bindings[31]
              , (android.view.View) bindings[51]
              , (android.view.View) bindings[48]
        );
        this.scrollContainer.setTag(null);
        this.actionButton.setTag(null);
          this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
          this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.bottomLayout.setTag(null);
          this.recyclerView.setTag(null);
          this.shimmerLayout.setTag(null);
          this.textTen.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback1 = new OnClickListener(this, 1);
        this.clickCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the only bit that attaches the click listeners and sets the peek height,
                // and it is part of every other mask too, so one full pass refreshes all views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Three variables are accepted; detailsModel is handled inline with the steps a setter
        // takes: store, mark 0x4, notify, rebind. A value of the wrong type fails its cast, and
        // unknown ids return false.
        boolean variableSet = true;
        if (BR.cartModel == variableId) {
            setCartModel((ReorderLineItemAdapter) variable);
        }
        else if (BR.profileModel == variableId) {
            setProfileModel((FlagViewModel) variable);
        }
        else if (BR.detailsModel == variableId) {
            this.mDetailsModel = (OrderDetailViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.detailsModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the model's noInternetVisibility LiveData and slot 1 its loadingVisibility, as
        // registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable), fieldId);
            case 1 :
                return onChangeSubtitle(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable), fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Only the catch-all id counts; bit 0x1 falls only in the 0x25 mask, so bottomLayout's
        // visibility is refreshed and the shimmer is left alone.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Bit 0x2 falls only in the 0x26 mask, refreshing only the shimmer's visibility.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCartModel(@Nullable ReorderLineItemAdapter CartModel) {
        this.mCartModel = CartModel;
        synchronized (this) {
            // 0x8 is tested only by the 0x28 mask, so a new adapter is set on the RecyclerView
            // without re-reading the details model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.cartModel);
        super.requestRebind();
    }

    @Override
    public void setProfileModel(@Nullable FlagViewModel ProfileModel) {
        // Only stored: no bit is set, no rebind is requested, and executeBindings never reads it.
        this.mProfileModel = ProfileModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReorderLineItemAdapter cartModel = this.mCartModel;
        int detailsModelLoadingVisibilityGetForInt = 0;
        LiveData<java.lang.Integer> detailsModelLoadingVisibility = null;
        OrderDetailViewModel detailsModel = this.mDetailsModel;
        int detailsModelNoInternetVisibilityGetForInt = 0;

        // Example: a new detailsModel sets 0x4; 0x4 & 0x25 and 0x4 & 0x26 are both nonzero, so
        // both LiveData values are re-read and re-registered, while 0x4 & 0x20 and 0x4 & 0x28 are
        // zero, leaving listeners and adapter untouched.
        if ((dirtyFlags & 0x27L) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {

                        // read detailsModel.noInternetVisibility
                        detailsModelLoadingVisibility = ((detailsModel != null) ? detailsModel.noInternetVisibility : null);
                        // Registering under slot 0 makes later value changes arrive through
                        // onChangeTitle; safeUnbox on the next line turns a null value or a
                        // missing model into 0, which setVisibility treats as VISIBLE.
                        updateLiveDataRegistration(0, detailsModelLoadingVisibility);
                        // read detailsModel.noInternetVisibility.getValue()
                        detailsModelNoInternetVisibilityGetForInt = ViewDataBinding.safeUnbox(detailsModelLoadingVisibility != null ? detailsModelLoadingVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        // read detailsModel.loadingVisibility
                        detailsModelLoadingVisibility = ((detailsModel != null) ? detailsModel.loadingVisibility : null);
                        // The same local is reused for loadingVisibility; slot 1 changes arrive
                        // through onChangeSubtitle.
                        updateLiveDataRegistration(1, detailsModelLoadingVisibility);
                        // read detailsModel.loadingVisibility.getValue()
                        detailsModelLoadingVisibilityGetForInt = ViewDataBinding.safeUnbox(detailsModelLoadingVisibility != null ? detailsModelLoadingVisibility.getValue() : null);
                }
        }
        // Runs only on full invalidation; the peek height is the constant 4 passed to
        // BottomSheetBindings, not a value from any model.
        if ((dirtyFlags & 0x20L) != 0) {

                BottomSheetBindings.setPeekHeight(this.scrollContainer, ((int) (4)));
            // Attached once; the callbacks read mDetailsModel at tap time, so a later model change
            // needs no re-attach.
            this.actionButton.setOnClickListener(this.clickCallback2);
            this.textTen.setOnClickListener(this.clickCallback1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.bottomLayout.setVisibility(detailsModelNoInternetVisibilityGetForInt);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null cartModel sets the RecyclerView's adapter to null.
            this.recyclerView.setAdapter(cartModel);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.shimmerLayout.setVisibility(detailsModelLoadingVisibilityGetForInt);
        }
    }

    // callback impls
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Reads the current model at tap time, so a tap before any model is set does nothing; ids
        // 1 (textTen) and 2 (actionButton) both call trackOrderClick, and other ids are ignored.
        OrderDetailViewModel detailsModel = this.mDetailsModel;
        boolean detailsModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                detailsModelJavaLangObjectNull = (detailsModel) != (null);
                if (detailsModelJavaLangObjectNull) {

                    detailsModel.trackOrderClick();
                }
                break;
            }
            case 2: {
                detailsModelJavaLangObjectNull = (detailsModel) != (null);
                if (detailsModelJavaLangObjectNull) {

                    detailsModel.trackOrderClick();
                }
                break;
            }
        }
    }
}
