/*
 * Holds typed references to the views of an address entry form, plus a slot for an
 * AddressFormViewModel. A concrete subclass passes the views it has already located into the
 * protected constructor. The constructor copies each one into a public final field, so the
 * references never change afterwards. The form's text inputs are RPEditText and
 * RPAutoCompleteTextView widgets, shown alongside RPTextInputLayout wrappers and plain View
 * dividers. The model is bound through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.address.AddressFormViewModel;
import com.tt.reciproci.core.util.uiwidget.RPAutoCompleteTextView;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextInputLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressCard;

  @NonNull
  public final RPEditText addressInput;

  @NonNull
  public final RPEditText deliveryNoteInput;

  @NonNull
  public final RPEditText houseNoInput;

  @NonNull
  public final RPEditText landmarkInput;

  @NonNull
  public final RPTextView locationView;

  @NonNull
  public final RPAutoCompleteTextView addressTypeInput;

  @NonNull
  public final RPEditText otherDetailsInput;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RPTextInputLayout addressLayout;

  @NonNull
  public final RPTextInputLayout deliveryNoteLayout;

  @NonNull
  public final RPTextInputLayout houseNoLayout;

  @NonNull
  public final RPTextInputLayout landmarkLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RPTextInputLayout addressTypeLayout;

  @NonNull
  public final RPTextInputLayout sliderLayout;

  @NonNull
  public final View topDivider;

  /**
   * Typed as a ProgressBar, so callers use progress APIs on it and not layout ones.
   */
  @NonNull
  public final ProgressBar addressFormLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final RPTextView progressView;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView errorView;

  @NonNull
  public final RPTextView nameView;

  @NonNull
  public final RPTextView sectionTitle;

  @NonNull
  public final RPTextView deliveryNoteView;

  @NonNull
  public final RPTextView houseNoErrorView;

  @NonNull
  public final RPTextView sectionSubtitle;

  /**
   * Typed as an RPTextView and not a layout, so only text view calls apply to it.
   */
  @NonNull
  public final RPTextView saveLayout;

  @NonNull
  public final RPButton saveButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final View deliveryNoteDivider;

  @NonNull
  public final View houseNoDivider;

  @NonNull
  public final View landmarkDivider;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final View addressTypeDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected AddressFormViewModel viewModel;

  /**
   * Takes the base class's component, root and local observable count, then one view per field in
   * field order. Many arguments share a type, so swapping two of them would still compile but
   * point a field at the wrong view.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addressCard,
      RPEditText addressInput,
      RPEditText deliveryNoteInput,
      RPEditText houseNoInput,
      RPEditText landmarkInput,
      RPTextView locationView,
      RPAutoCompleteTextView addressTypeInput,
      RPEditText otherDetailsInput,
      ImageView headerImage,
      RPTextInputLayout addressLayout,
      RPTextInputLayout deliveryNoteLayout,
      RPTextInputLayout houseNoLayout,
      RPTextInputLayout landmarkLayout,
      LinearLayout formContainer,
      RPTextInputLayout addressTypeLayout,
      RPTextInputLayout sliderLayout,
      View topDivider,
      ProgressBar addressFormLayout,
      NestedScrollView scrollView,
      ConstraintLayout locationLayout,
      RPTextView progressView,
      RPTextView titleText,
      RPTextView errorView,
      RPTextView nameView,
      RPTextView sectionTitle,
      RPTextView deliveryNoteView,
      RPTextView houseNoErrorView,
      RPTextView sectionSubtitle,
      RPTextView saveLayout,
      RPButton saveButton,
      LinearLayout buttonContainer,
      View addressDivider,
      View deliveryNoteDivider,
      View houseNoDivider,
      View landmarkDivider,
      View sectionDivider,
      View addressTypeDivider,
      View bottomDivider) {
    // The base constructor must run first, and _localFieldCount sizes how many observable fields
    // the base class will track for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.addressInput = addressInput;
    this.deliveryNoteInput = deliveryNoteInput;
    this.houseNoInput = houseNoInput;
    this.landmarkInput = landmarkInput;
    this.locationView = locationView;
    this.addressTypeInput = addressTypeInput;
    this.otherDetailsInput = otherDetailsInput;
    this.headerImage = headerImage;
    this.addressLayout = addressLayout;
    this.deliveryNoteLayout = deliveryNoteLayout;
    this.houseNoLayout = houseNoLayout;
    this.landmarkLayout = landmarkLayout;
    this.formContainer = formContainer;
    this.addressTypeLayout = addressTypeLayout;
    this.sliderLayout = sliderLayout;
    this.topDivider = topDivider;
    this.addressFormLayout = addressFormLayout;
    this.scrollView = scrollView;
    this.locationLayout = locationLayout;
    this.progressView = progressView;
    this.titleText = titleText;
    this.errorView = errorView;
    this.nameView = nameView;
    this.sectionTitle = sectionTitle;
    this.deliveryNoteView = deliveryNoteView;
    this.houseNoErrorView = houseNoErrorView;
    this.sectionSubtitle = sectionSubtitle;
    this.saveLayout = saveLayout;
    this.saveButton = saveButton;
    this.buttonContainer = buttonContainer;
    this.addressDivider = addressDivider;
    this.deliveryNoteDivider = deliveryNoteDivider;
    this.houseNoDivider = houseNoDivider;
    this.landmarkDivider = landmarkDivider;
    this.sectionDivider = sectionDivider;
    this.addressTypeDivider = addressTypeDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setViewModel(@Nullable AddressFormViewModel viewModel);

  @Nullable
  public AddressFormViewModel getViewModel() {
    // Returns the protected field as it stands, which stays null until a subclass or package
    // member assigns it.
    return viewModel;
  }
}
