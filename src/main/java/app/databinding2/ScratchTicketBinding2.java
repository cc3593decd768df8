/*
 * Binds a scratch-ticket layout to a CouponViewModel. The model's input text drives barcode
 * backgrounds on two images, and its observable input string fills two text views. The observable
 * is watched through local slot 0, which is re-registered on each pass. The plain input text is
 * read only when the model is set or everything is invalidated. Setters and field changes set
 * dirty bits, and executeBindings decides for each group of views which bits call for a refresh.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.BR;
import app.coupon2.CouponViewModel;

public class ScratchTicketBinding2 extends ScratchTicketBindingBase {

  @Nullable
  private static final IncludedLayouts includedBinding = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 5 to 7 hold the scratch container and the two ticket views, found by id. Slots 0 to 4
    // hold the root, the two images and the two texts, which this binding writes to and locates by
    // tag.
    viewIdMap.put( R.id.scratch_view_container, 5 );
    viewIdMap.put( R.id.left_ticket, 6 );
    viewIdMap.put( R.id.right_ticket, 7 );
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bit 0x1 means the observed input field changed, 0x2 means a ticket model was set and 0x4 means
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ScratchTicketBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 8, includedBinding, viewIdMap ) );
  }

  private ScratchTicketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the input field.
    super( bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.tt.util.scratchview.ScratchCardLayout) bindings[5]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
        , (com.tt.reciproci.core.util.barcode.TicketView) bindings[6]
        , (com.tt.reciproci.core.util.barcode.TicketView) bindings[7]
    );
    this.leftImage.setTag( null );
    this.rightImage.setTag( null );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );
    this.primaryText.setTag( null );
    this.secondaryText.setTag( null );
    setRootTag( root );
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Notifies under the ticketModel id, so observers of that variable learn of the swap.
    notifyPropertyChanged( BR.ticketModel );
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
        return onChangeTicketText( (ObservableField<String>) object, fieldId );
      }
    }
    return false;
  }
  private boolean onChangeTicketText(ObservableField<String> TicketText, int fieldId) {
    // Only BR._all counts as a change of the observed field. Other ids leave the flags
    // untouched.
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
    // Takes the flags and clears them under the lock, so changes made during the pass set new bits
    // and are not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ticketModelInputText = null;
    java.lang.String ticketModelInputTextJavaLangStringNullValue = null;
    app.coupon2.CouponViewModel ticketModel = mTicketModel;
    androidx.databinding.ObservableField<java.lang.String> ticketModelInputObservable = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (ticketModel != null) {
          // read ticketModel.inputObservable
          ticketModelInputObservable = ticketModel.getInputObservable();
        }
        // Passing the current field, or null, moves the listener off any field that belonged to a
        // previous model.
        updateRegistration( 0, ticketModelInputObservable );


        if (ticketModelInputObservable != null) {
          // read ticketModel.inputObservable.JavaLangStringNullValue
          ticketModelInputTextJavaLangStringNullValue = ticketModelInputObservable.get();
        }


        // The input text is a plain read that is not observed, so it is skipped when only the
        // field changed. For example, when the field fires the flags become 0x1; 0x1 & 0x6 = 0, so
        // the barcode backgrounds keep their old value while both texts update.
        if ((dirtyFlags & 0x6L) != 0 && ticketModel != null) {
          // read ticketModel.inputText
          ticketModelInputText = ticketModel.getInputText();
        }
    }
    // Both images get the same text, so the left and right backgrounds always match.
    if ((dirtyFlags & 0x6L) != 0) {

      CouponViewModel.loadBarcodeBackground(this.leftImage, ticketModelInputText);
      CouponViewModel.loadBarcodeBackground(this.rightImage, ticketModelInputText);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Both text views show the same observed string, which is null when there is no model or no
      // value.
      TextViewBindingAdapter.setText(this.primaryText, ticketModelInputTextJavaLangStringNullValue);
      TextViewBindingAdapter.setText(this.secondaryText, ticketModelInputTextJavaLangStringNullValue);
    }
  }
}
