/*
 * Binds a cart-style layout to a CouponViewModel by loading the model's image URL into the image
 * view and sending that view's clicks to the model. The constructor maps the view tree into a
 * 31-slot array, hands most slots to the FragmentCouponDetailBinding base as typed views, and
 * marks everything dirty. setTicketModel and changes to the observed image-URL field set bits in
 * mDirtyFlags and request a rebind. executeBindings later uses those bits up in a single pass. The
 * image-URL field is observed through local slot 0, which is re-registered on each pass so that
 * only the current model's field is watched.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.BR;
import app.viewmodel.AddonViewModel;
import app.coupon2.CouponViewModel;

public class CartFragmentBinding extends FragmentCouponDetailBinding {

  /**
   * No layouts are pulled in with include tags, so mapBindings receives null for includes.
   */
  @Nullable
  private static final IncludedLayouts includedBinding = null;

  /**
   * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed: they hold
   * the root and the image view, the two views this binding writes to, and are located by their
   * binding tags instead.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put( R.id.buttonNoCoupon, 2 );
    viewIdMap.put( R.id.layoutDiscount, 3 );
    viewIdMap.put( R.id.layoutBottom, 4 );
    viewIdMap.put( R.id.divider, 5 );
    viewIdMap.put( R.id.layoutSummary, 6 );
    viewIdMap.put( R.id.layoutOne, 7 );
    viewIdMap.put( R.id.imageDiscount, 8 );
    viewIdMap.put( R.id.includeSearch, 9 );
    viewIdMap.put( R.id.textOne, 10 );
    viewIdMap.put( R.id.textAvailAblePoints, 11 );
    viewIdMap.put( R.id.discountOf, 12 );
    viewIdMap.put( R.id.textCouponCode, 13 );
    viewIdMap.put( R.id.textTitle, 14 );
    viewIdMap.put( R.id.layoutDate, 15 );
    viewIdMap.put( R.id.textTitle2, 16 );
    viewIdMap.put( R.id.textCart, 17 );
    viewIdMap.put( R.id.textOfferThumb, 18 );
    viewIdMap.put( R.id.textMinAmount, 19 );
    viewIdMap.put( R.id.textoffervalid, 20 );
    viewIdMap.put( R.id.buttonApply, 21 );
    viewIdMap.put( R.id.buttonShippingAddress, 22 );
    viewIdMap.put( R.id.buttonPayNow, 23 );
    viewIdMap.put( R.id.textRedeem, 24 );
    viewIdMap.put( R.id.textAvail, 25 );
    viewIdMap.put( R.id.textDetailFirst, 26 );
    viewIdMap.put( R.id.textDetailSecond, 27 );
    viewIdMap.put( R.id.textDetailThird, 28 );
    viewIdMap.put( R.id.textFooterFirst, 29 );
    viewIdMap.put( R.id.textFooterSecond, 30 );
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Dirty bits are 0x1 for a change in the observed image-URL field, 0x2 for a new ticket model
   * and 0x4 for full invalidation. The value starts at -1, so every bit reads as pending until the
   * constructor's invalidateAll replaces it with 4.
   */
  private long mDirtyFlags = -1L;

  public CartFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 31 sizes the bindings array to slots 0 through 30, one past the highest slot in
    // viewIdMap.
    this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 31, includedBinding, viewIdMap ) );
  }

  private CartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, matching the single slot 0 used for the
    // image URL. The casts are positional, so each must agree with the base constructor's
    // parameter order and with the view type in that slot, or a ClassCastException is thrown
    // during construction.
    super( bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[24]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[18]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[26]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[27]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[28]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[29]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[30]
        , (android.widget.TextView) bindings[11]
    );
    // The binding tags used for lookup are cleared once the views are held. setRootTag then
    // attaches this binding to the root view so it can be fetched from that view later.
    this.image.setTag( null );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag( null );
    setRootTag( root );
    // Forces the first pass to bind everything, even before any model is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use, so a bit set from another thread is
    // seen.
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
      // Assigning instead of OR-ing is enough here because 0x4 alone falls inside the 0x7 mask
      // that executeBindings checks.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setTicketModel(@Nullable CouponViewModel ticketModel) {
    this.mTicketModel = ticketModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged( BR.couponModel );
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable id other than ticketModel, so callers can tell the variable
    // is not declared by this layout. An object of the wrong type for ticketModel fails with a
    // ClassCastException.
    if (BR.ticketModel == variableId) {
      setTicketModel((CouponViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeSummaryText( (ObservableField<String>) object, fieldId );
      }
    }
    return false;
  }
  private boolean onChangeSummaryText(ObservableField<String> SummaryText, int fieldId) {
    // Only a whole-field change (BR._all) marks the binding dirty. Any other id returns
    // false and schedules no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes a snapshot of the flags and clears them under the lock. A change that arrives while
      // the views are being updated then sets fresh bits and triggers another pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ticketModelImageUrlJavaLangStringNullValue = null;
    app.coupon2.CouponViewModel ticketModel = mTicketModel;
    androidx.databinding.ObservableField<java.lang.String> ticketModelImageUrl = null;

    // Any of the three bits refreshes everything. For example, after setTicketModel the flags are
    // 0x2; 0x2 & 0x7 = 0x2, so the URL is read again and both the image and the click listener are
    // rebound.
    if ((dirtyFlags & 0x7L) != 0) {



        if (ticketModel != null) {
          // read ticketModel.imageUrl
          ticketModelImageUrl = ticketModel.getImageUrl();
        }
        // Re-points slot 0 at the current model's field. With a null model the field is null and
        // the earlier listener is dropped, so a replaced model's field no longer triggers rebinds.
        updateRegistration( 0, ticketModelImageUrl );


        if (ticketModelImageUrl != null) {
          // read ticketModel.imageUrl.JavaLangStringNullValue
          ticketModelImageUrlJavaLangStringNullValue = ticketModelImageUrl.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no model or no URL value, loadImage receives null and the click listener is removed.
      AddonViewModel.loadImage(this.image, ticketModelImageUrlJavaLangStringNullValue);
      // the barcode image: android:onClick="@{ticketModel::onClick}"
      this.image.setOnClickListener(ticketModel != null ? ticketModel::onClick : null);
    }
  }
}
