/*
 * Binds a product detail layout to a ProductDetailViewModel and to two RecyclerView adapters.
 * Fourteen observables read from the view model, plus the model itself at id 11, are registered
 * under local ids 0 to 14. A change to any of them, to an adapter or to the model reference sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the bits, re-reads only
 * the slots whose mask matches, re-registers those observables and pushes the values into text,
 * HTML, visibility, click and adapter setters. Three click listeners share onClicked, which uses
 * their source id to pick a view model action.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapter2.AllergenAdapter;
import app.adapter2.ProductDietaryAdapter;
import com.tt.reciproci.BR;
import app.viewmodel.ProductDetailViewModel;

import com.tt.reciproci.generated.callback.OnClickListener;
import com.tt.reciproci.order.menu.data.model.Product;

public class ProductDetailBinding4 extends OrderSummaryBinding2 implements OnClickListener.Listener {

   /**
    * No included layouts, so mapBindings resolves every slot from this layout alone.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Maps id-only views, which carry no binding expressions, to slots 20 to 30. The remaining
    * slots up to 19 are found through binding tags in the layout.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.product_content, 20);
      sViewsWithIds.put(R.id.product_heading, 21);
      sViewsWithIds.put(R.id.action_row, 22);
      sViewsWithIds.put(R.id.top_separator, 23);
      sViewsWithIds.put(R.id.middle_separator, 24);
      sViewsWithIds.put(R.id.section_heading, 25);
      sViewsWithIds.put(R.id.bottom_separator, 26);
      sViewsWithIds.put(R.id.section_subheading, 27);
      sViewsWithIds.put(R.id.lower_separator, 28);
      sViewsWithIds.put(R.id.note_text, 29);
      sViewsWithIds.put(R.id.footnote_text, 30);
   }

   /**
    * The three listeners are created once in the constructor and never replaced. Each forwards to
    * onClicked with its own source id.
    */
   @Nullable
   private final android.view.View.OnClickListener mOnClickPrimary;
   @Nullable
   private final android.view.View.OnClickListener mOnClickSecondary;
   @Nullable
   private final android.view.View.OnClickListener mOnClickTertiary;

   public ProductDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Builds the 31-slot array from the root view. The private constructor then casts each slot
      // into the superclass fields.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
   }

   private ProductDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 15 is the number of local observable ids (0 to 14) that onFieldChange routes.
      super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[21]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[19]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[30]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[13]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[10]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[29]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[16]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[11]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[17]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[12]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[27]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            );
      // Clears the binding tags mapBindings used to locate these views. The id-only views in slots
      // 20 to 30 are not listed here.
      this.logoImage.setTag(null);
      this.priceContainer.setTag(null);
      this.shippingContainer.setTag(null);
      this.totalText.setTag(null);
      this.cartImage.setTag(null);
      this.subtotalText.setTag(null);
      this.itemsList.setTag(null);
      this.offersList.setTag(null);
      this.cartIcon.setTag(null);
      this.footerContainer.setTag(null);
      this.taxText.setTag(null);
      this.deliveryText.setTag(null);
      this.grandTotalText.setTag(null);
      this.pointsText.setTag(null);
      this.promoText.setTag(null);
      this.shippingText.setTag(null);
      this.itemCountText.setTag(null);
      this.addressText.setTag(null);
      this.paymentText.setTag(null);
      this.dateText.setTag(null);
      setRootTag(root);
      // listeners
      mOnClickPrimary = new OnClickListener(this, 2);
      mOnClickSecondary = new OnClickListener(this, 1);
      mOnClickTertiary = new OnClickListener(this, 3);
      // Sets only the full-rebind bit. Every view-update mask in executeBindings contains it, so
      // the first pass writes all views and registers all observables.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
            mDirtyFlags = 0x40000l;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void setAddressModel(@Nullable AllergenAdapter ingredientAdapter) {
      this.addressModel = ingredientAdapter;
      synchronized(this) {
         mDirtyFlags |= 0x10000L;
      }
      notifyPropertyChanged(BR.ingredientAdapter);
      super.requestRebind();
   }
   @Override
   public void setPaymentModel(@Nullable ProductDietaryAdapter thumbnailAdapter) {
      this.paymentModel = thumbnailAdapter;
      synchronized(this) {
         mDirtyFlags |= 0x8000L;
      }
      notifyPropertyChanged(BR.thumbnailAdapter);
      super.requestRebind();
   }
   @Override
   public void setOrderModel(@Nullable ProductDetailViewModel orderModel) {
      // Registers the new model under local id 11, replacing the previous model's registration;
      // null removes it. Property changes on the model then arrive at onChangeViewModel.
      updateRegistration(11, orderModel);
      this.orderModel = orderModel;
      synchronized(this) {
         // 0x800 is part of every slot mask, so a new model causes all observables to be read
         // again from it and re-registered.
         mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(BR.orderModel);
      super.requestRebind();
   }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.addressModel == variableId) {
      setAddressModel((AllergenAdapter) variable);
    }
    else if (BR.paymentModel == variableId) {
      setPaymentModel((ProductDietaryAdapter) variable);
    }
    else if (BR.orderModel == variableId) {
      setOrderModel((ProductDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0 :
            return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 1 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 2 :
            return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 3 :
            return onChangeVisibility((androidx.databinding.ObservableInt) object, fieldId);
         case 4 :
            return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
         case 5 :
            return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 6 :
            return onChangeColor((androidx.databinding.ObservableInt) object, fieldId);
         case 7 :
            return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 8 :
            return onChangeDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 9 :
            return onChangeQuantity((androidx.databinding.ObservableInt) object, fieldId);
         case 10 :
            return onChangeTotalCount((androidx.databinding.ObservableInt) object, fieldId);
         case 11 :
            return onChangeViewModel((ProductDetailViewModel) object, fieldId);
         case 12 :
            return onChangePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
         case 13 :
            return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
         case 14 :
            return onChangeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      }
      return false;
   }
   /**
    * Like the other single-observable handlers, it reacts only to BR._all. ObservableField and
    * ObservableInt report changes that way, and any other field id returns false.
    */
   private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeVisibility(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x10L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeColor(androidx.databinding.ObservableInt ViewModelColor, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x40L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x80L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x100L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeQuantity(androidx.databinding.ObservableInt ViewModelQuantity, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x200L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeTotalCount(androidx.databinding.ObservableInt ViewModelTotalCount, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x400L;
         }
         return true;
      }
      return false;
   }
   /**
    * A whole-model change marks 0x800 and re-reads every slot, just as setOrderModel does. A
    * change to one named property marks a single bit, so only the slot tied to that bit is
    * re-read; any other property id returns false. For example, BR.visible marks 0x20000, and
    * apart from a model swap or full rebind that bit is how the product fields get read again.
    */
   private boolean onChangeViewModel(ProductDetailViewModel ViewModel, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x800L;
         }
         return true;
      }
      else if (fieldId == BR.valid) {
         synchronized(this) {
            mDirtyFlags |= 0x1000L;
         }
         return true;
      }
      else if (fieldId == BR.hint) {
         synchronized(this) {
            mDirtyFlags |= 0x40L;
         }
         return true;
      }
      else if (fieldId == BR.description) {
         synchronized(this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      else if (fieldId == BR.visible) {
         synchronized(this) {
            mDirtyFlags |= 0x20000L;
         }
         return true;
      }
      else if (fieldId == BR.label) {
         synchronized(this) {
            mDirtyFlags |= 0x20L;
         }
         return true;
      }
      else if (fieldId == BR.title) {
         synchronized(this) {
            mDirtyFlags |= 0x400L;
         }
         return true;
      }
      else if (fieldId == BR.quantity) {
         synchronized(this) {
            mDirtyFlags |= 0x80L;
         }
         return true;
      }
      else if (fieldId == BR.price) {
         synchronized(this) {
            mDirtyFlags |= 0x4000L;
         }
         return true;
      }
      else if (fieldId == BR.visibility) {
         synchronized(this) {
            mDirtyFlags |= 0x2000L;
         }
         return true;
      }
      else if (fieldId == BR.type) {
         synchronized(this) {
            mDirtyFlags |= 0x100L;
         }
         return true;
      }
      else if (fieldId == BR.total) {
         synchronized(this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x4000L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x2000L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangePrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x1000L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // Reads the three bound variables into locals once, so a setter running on another thread
      // cannot change them halfway through this pass.
      ProductDietaryAdapter thumbnailAdapter = this.paymentModel;
      AllergenAdapter ingredientAdapter = this.addressModel;
      ProductDetailViewModel orderModel = this.orderModel;
      ObservableField<String> orderModelDescription = null;
      String orderModelDescriptionGet = null;
      ObservableField<String> orderModelTitle = null;
      String orderModelTitleGet = null;
      ObservableField<String> orderModelSubtitle = null;
      String orderModelSubtitleGet = null;
      ObservableInt orderModelShippingVisibility = null;
      int orderModelShippingVisibilityGet = 0;
      ObservableBoolean orderModelValid = null;
      boolean orderModelValidGet = false;
      ObservableField<String> orderModelPrice = null;
      String orderModelPriceGet = null;
      ObservableInt orderModelVisibility = null;
      int orderModelVisibilityGet = 0;
      ObservableField<String> orderModelType = null;
      String orderModelTypeGet = null;
      ObservableField<String> orderModelLabel = null;
      String orderModelLabelGet = null;
      ObservableInt orderModelPriceVisibility = null;
      int orderModelPriceVisibilityGet = 0;
      ObservableInt orderModelCartVisibility = null;
      int orderModelCartVisibilityGet = 0;
      ObservableField<String> orderModelAmount = null;
      String orderModelAmountGet = null;
      Product orderModelProduct = null;
      String orderModelProductProductType = null;
      String orderModelProductProductIngredients = null;
      ObservableInt orderModelExtraVisibility = null;
      int orderModelExtraVisibilityGet = 0;
      ObservableField<String> orderModelCount = null;
      String orderModelCountGet = null;

      // 0x67fff covers every slot bit, the product bit and the full-rebind bit, but not the
      // adapter bits 0x8000 and 0x10000. For example, an adapter-only change of 0x8000 gives
      // 0x8000 & 0x67fff == 0, so the model is not touched and only offersList gets its adapter.
      if ((dirtyFlags & 0x67fffL) != 0) {


         // Each slot mask is its own bit plus 0x800 (model replaced) plus 0x40000 (full rebind).
         // Here 0x40801 means description is read again when its observable fires, when the model
         // changes, or on a full rebind.
         if ((dirtyFlags & 0x40801L) != 0) {

            if (orderModel != null) {
               // read orderModel.description
               orderModelDescription = orderModel.getDescription();
            }
            // Registers even when the value is null. With no model, this drops the registration of
            // the old observable, so a replaced model's fields stop marking this binding dirty;
            // the blocks below do the same for their own ids.
            updateRegistration(0, orderModelDescription);


            // With a null model or observable the string stays null and is still written to the
            // views later in the pass.
            if (orderModelDescription != null) {
               // read orderModel.description.get()
               orderModelDescriptionGet = orderModelDescription.get();
            }
         }
         if ((dirtyFlags & 0x40802L) != 0) {

            if (orderModel != null) {
               // read orderModel.title
               orderModelTitle = orderModel.getName();
            }
            updateRegistration(1, orderModelTitle);


            if (orderModelTitle != null) {
               // read orderModel.title.get()
               orderModelTitleGet = orderModelTitle.get();
            }
         }
         if ((dirtyFlags & 0x40804L) != 0) {

            if (orderModel != null) {
               // read orderModel.subtitle
               orderModelSubtitle = orderModel.getSecondaryText();
            }
            updateRegistration(2, orderModelSubtitle);


            if (orderModelSubtitle != null) {
               // read orderModel.subtitle.get()
               orderModelSubtitleGet = orderModelSubtitle.get();
            }
         }
         // Ints and the boolean default to 0 and false when their observable is missing. A missing
         // visibility therefore becomes 0, which is View.VISIBLE.
         if ((dirtyFlags & 0x40808L) != 0) {

            if (orderModel != null) {
               // read orderModel.shippingVisibility
               orderModelShippingVisibility = orderModel.getDescriptionVisibility();
            }
            updateRegistration(3, orderModelShippingVisibility);


            if (orderModelShippingVisibility != null) {
               // read orderModel.shippingVisibility.get()
               orderModelShippingVisibilityGet = orderModelShippingVisibility.get();
            }
         }
         // valid gates clickability of two views. A missing model leaves it false, so those views
         // are made non-clickable.
         if ((dirtyFlags & 0x40810L) != 0) {

            if (orderModel != null) {
               // read orderModel.valid
               orderModelValid = orderModel.getValid();
            }
            updateRegistration(4, orderModelValid);


            if (orderModelValid != null) {
               // read orderModel.valid.get()
               orderModelValidGet = orderModelValid.get();
            }
         }
         if ((dirtyFlags & 0x40820L) != 0) {

            if (orderModel != null) {
               // read orderModel.price
               orderModelPrice = orderModel.getPrice();
            }
            updateRegistration(5, orderModelPrice);


            if (orderModelPrice != null) {
               // read orderModel.price.get()
               orderModelPriceGet = orderModelPrice.get();
            }
         }
         if ((dirtyFlags & 0x40840L) != 0) {

            if (orderModel != null) {
               // read orderModel.visibility
               orderModelVisibility = orderModel.getIngredientsVisibility();
            }
            updateRegistration(6, orderModelVisibility);


            if (orderModelVisibility != null) {
               // read orderModel.visibility.get()
               orderModelVisibilityGet = orderModelVisibility.get();
            }
         }
         if ((dirtyFlags & 0x40880L) != 0) {

            if (orderModel != null) {
               // read orderModel.type
               orderModelType = orderModel.getType();
            }
            updateRegistration(7, orderModelType);


            if (orderModelType != null) {
               // read orderModel.type.get()
               orderModelTypeGet = orderModelType.get();
            }
         }
         if ((dirtyFlags & 0x40900L) != 0) {

            if (orderModel != null) {
               // read orderModel.label
               orderModelLabel = orderModel.getMessage();
            }
            updateRegistration(8, orderModelLabel);


            if (orderModelLabel != null) {
               // read orderModel.label.get()
               orderModelLabelGet = orderModelLabel.get();
            }
         }
         // This slot reads the add-button visibility and drives priceContainer, the view that
         // carries the secondary click listener.
         if ((dirtyFlags & 0x40a00L) != 0) {

            if (orderModel != null) {
               // read orderModel.priceVisibility
               orderModelPriceVisibility = orderModel.getAddButtonVisibility();
            }
            updateRegistration(9, orderModelPriceVisibility);


            if (orderModelPriceVisibility != null) {
               // read orderModel.priceVisibility.get()
               orderModelPriceVisibilityGet = orderModelPriceVisibility.get();
            }
         }
         if ((dirtyFlags & 0x40c00L) != 0) {

            if (orderModel != null) {
               // read orderModel.cartVisibility
               orderModelCartVisibility = orderModel.getCartVisibility();
            }
            updateRegistration(10, orderModelCartVisibility);


            if (orderModelCartVisibility != null) {
               // read orderModel.cartVisibility.get()
               orderModelCartVisibilityGet = orderModelCartVisibility.get();
            }
         }
         // Local id 12 uses bit 0x1000. In onChangeViewModel, BR.valid marks the same bit, so it
         // is the valid property that re-reads this text and not the boolean slot at id 4.
         if ((dirtyFlags & 0x41800L) != 0) {

            if (orderModel != null) {
               // read orderModel.amount
               orderModelAmount = orderModel.getInfo();
            }
            updateRegistration(12, orderModelAmount);


            if (orderModelAmount != null) {
               // read orderModel.amount.get()
               orderModelAmountGet = orderModelAmount.get();
            }
         }
         // The product is a plain object and is not registered. Its fields are read again only
         // when bit 0x20000, a model change or a full rebind is marked, so editing the product in
         // place does not update the views by itself.
         if ((dirtyFlags & 0x60800L) != 0) {

               if (orderModel != null) {
                  // read orderModel.product
                  orderModelProduct = orderModel.getProduct();
            }


               // With no product, the type and ingredients both stay null and are still passed to
               // the two static binders below.
               if (orderModelProduct != null) {
                  // read orderModel.product.productType
                  orderModelProductProductType = orderModelProduct.getProductType();
                  // read orderModel.product.productIngredients
                  orderModelProductProductIngredients = orderModelProduct.getProductIngredients();
            }
         }
         if ((dirtyFlags & 0x42800L) != 0) {

            if (orderModel != null) {
               // read orderModel.extraVisibility
               orderModelExtraVisibility = orderModel.getExtraVisibility();
            }
            updateRegistration(13, orderModelExtraVisibility);


            if (orderModelExtraVisibility != null) {
               // read orderModel.extraVisibility.get()
               orderModelExtraVisibilityGet = orderModelExtraVisibility.get();
            }
         }
         if ((dirtyFlags & 0x44800L) != 0) {

            if (orderModel != null) {
               // read orderModel.count
               orderModelCount = orderModel.getCount();
            }
            updateRegistration(14, orderModelCount);


            if (orderModelCount != null) {
               // read orderModel.count.get()
               orderModelCountGet = orderModelCount.get();
            }
         }
      }
      // setOnClick sets the listener and then sets clickable from valid. A false valid keeps the
      // listener attached but makes both views non-clickable.
      if ((dirtyFlags & 0x40810L) != 0) {

            ViewBindingAdapter.setOnClick(this.logoImage, mOnClickTertiary, orderModelValidGet);
            ViewBindingAdapter.setOnClick(this.cartIcon, mOnClickPrimary, orderModelValidGet);
      }
      // The secondary listener never changes, so it is attached only on a full rebind.
      if ((dirtyFlags & 0x40000L) != 0) {

            this.priceContainer.setOnClickListener(mOnClickSecondary);
      }
      // priceContainer's visibility comes from a different slot than its listener, so the two
      // update independently.
      if ((dirtyFlags & 0x40a00L) != 0) {

            this.priceContainer.setVisibility(orderModelPriceVisibilityGet);
      }
      if ((dirtyFlags & 0x40808L) != 0) {

            this.shippingContainer.setVisibility(orderModelShippingVisibilityGet);
      }
      if ((dirtyFlags & 0x40804L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, orderModelSubtitleGet);
      }
      // Product type drives the image and ingredients drive the HTML of subtotalText. Both come
      // from the same product read, so they always change together.
      if ((dirtyFlags & 0x60800L) != 0) {

            ProductDetailViewModel.bindThumbnail(this.cartImage, orderModelProductProductType);
            ProductDetailViewModel.bindHtml(this.subtotalText, orderModelProductProductIngredients);
      }
      // One visibility value drives both subtotalText and addressText.
      if ((dirtyFlags & 0x42800L) != 0) {

            this.subtotalText.setVisibility(orderModelExtraVisibilityGet);
            this.addressText.setVisibility(orderModelExtraVisibilityGet);
      }
      // The adapter is swapped only when its own bit or a full rebind is set, so model changes
      // never reset the list.
      if ((dirtyFlags & 0x50000L) != 0) {

            this.itemsList.setAdapter(ingredientAdapter);
      }
      if ((dirtyFlags & 0x48000L) != 0) {

            this.offersList.setAdapter(thumbnailAdapter);
      }
      if ((dirtyFlags & 0x41800L) != 0) {

            TextViewBindingAdapter.setText(this.taxText, orderModelAmountGet);
      }
      // A title change marks 0x2 and matches 0x40802. It therefore updates only deliveryText
      // through bindHtml; no plain text setter is used here.
      if ((dirtyFlags & 0x40802L) != 0) {

            ProductDetailViewModel.bindHtml(this.deliveryText, orderModelTitleGet);
      }
      if ((dirtyFlags & 0x44800L) != 0) {

            TextViewBindingAdapter.setText(this.grandTotalText, orderModelCountGet);
      }
      if ((dirtyFlags & 0x40c00L) != 0) {

            this.pointsText.setVisibility(orderModelCartVisibilityGet);
      }
      if ((dirtyFlags & 0x40840L) != 0) {

            this.promoText.setVisibility(orderModelVisibilityGet);
      }
      // The description feeds two views. promoText also takes its visibility from the separate
      // slot 6, so text and visibility can change in different passes.
      if ((dirtyFlags & 0x40801L) != 0) {

            ProductDetailViewModel.bindHtml(this.promoText, orderModelDescriptionGet);
            ProductDetailViewModel.bindHtml(this.shippingText, orderModelDescriptionGet);
      }
      if ((dirtyFlags & 0x40880L) != 0) {

            TextViewBindingAdapter.setText(this.itemCountText, orderModelTypeGet);
      }
      if ((dirtyFlags & 0x40820L) != 0) {

            TextViewBindingAdapter.setText(this.paymentText, orderModelPriceGet);
      }
      if ((dirtyFlags & 0x40900L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, orderModelLabelGet);
      }
   }
   // Listener Stub Implementations
   @Override
   public final void onClicked(int sourceId, android.view.View callbackArg_0) {
      // localize variables for thread safety
      // orderModel != null
      boolean viewModelJavaLangObjectNull = false;
      // orderModel
      app.viewmodel.ProductDetailViewModel orderModel = this.orderModel;



      // Reads orderModel into a local once, so the null check and the call use the same reference.
      // Without a model the click does nothing, and an unknown source id falls through with no
      // action.
      switch(sourceId) {
         // Id 3 is the tertiary listener attached to logoImage.
         case 3: {
            // orderModel != null
            viewModelJavaLangObjectNull = (orderModel) != (null);
            // orderModel != null
            if (viewModelJavaLangObjectNull) {


               orderModel.onEditCart();
            }
            break;
         }
         // Id 2 is the primary listener attached to cartIcon.
         case 2: {
            // orderModel != null
            viewModelJavaLangObjectNull = (orderModel) != (null);
            // orderModel != null
            if (viewModelJavaLangObjectNull) {


               orderModel.addToCart();
            }
            break;
         }
         // Id 1 is the secondary listener attached to priceContainer during a full rebind.
         case 1: {
            // orderModel != null
            viewModelJavaLangObjectNull = (orderModel) != (null);
            // orderModel != null
            if (viewModelJavaLangObjectNull) {


               orderModel.onCustomize();
            }
            break;
         }
      }
   }
    // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
}
