/*
 * Holds the views and view model shared by an add-on card binding. The constructor fixes twelve
 * view references once, among them the nested CustomisedAddonsAddItemButtonLayoutBinding, and the
 * AddonViewModel lives in mViewModel. A subclass resolves the views from its own slots, passes
 * them in, and implements setViewModel; getViewModel only reads the field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.AddonViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class AddonsBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomisedAddonsAddItemButtonLayoutBinding addonsItem;

  @NonNull
  public final ImageView addonsImage;

  @NonNull
  public final ImageView checkLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout addonsLinearLayout;

  @NonNull
  public final ConstraintLayout addonsSecondConstraintLayout;

  @NonNull
  public final ConstraintLayout addonsFirstConstraintLayout;

  @NonNull
  public final RPTextView price;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final RPTextView text;

  @NonNull
  public final ImageView upperL;

  /**
   * Protected so the subclass's setViewModel can assign it. getViewModel returns whatever was last
   * stored here, null until then.
   */
  @Bindable
  protected AddonViewModel mViewModel;

  protected AddonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      CustomisedAddonsAddItemButtonLayoutBinding addonsItem,
      ImageView addonsImage,
      ImageView checkLayout,
      LinearLayout optionsLayout,
      LinearLayout addonsLinearLayout,
      ConstraintLayout addonsSecondConstraintLayout,
      ConstraintLayout addonsFirstConstraintLayout,
      RPTextView price,
      RPTextView priceText,
      RPTextView text,
      ImageView upperL) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.addonsItem = addonsItem;
    this.addonsImage = addonsImage;
    this.checkLayout = checkLayout;
    this.optionsLayout = optionsLayout;
    this.addonsLinearLayout = addonsLinearLayout;
    this.addonsSecondConstraintLayout = addonsSecondConstraintLayout;
    this.addonsFirstConstraintLayout = addonsFirstConstraintLayout;
    this.price = price;
    this.priceText = priceText;
    this.text = text;
    this.upperL = upperL;
  }

  /**
   * An implementation must store the value in mViewModel, or getViewModel will not return it.
   */
  public abstract void setViewModel(@Nullable AddonViewModel viewModel);

  @Nullable
  public AddonViewModel getViewModel() {
    return mViewModel;
  }
}
