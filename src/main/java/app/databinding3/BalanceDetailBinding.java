/*
 * Declares the view references and the bindable balance variable for a balance-details layout, and
 * leaves the binding work to a subclass. A concrete subclass finds each view in the inflated
 * layout, hands them all to the protected constructor, and implements setBalance to store the
 * response and schedule a rebind. Every field is final and assigned once, so callers can keep any
 * view reference for the life of the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rp.giftcard.data.model.response.GetBalanceResponse;

public abstract class BalanceDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView activationText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView label1Text;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final TextView label5Text;

  @NonNull
  public final TextView label6Text;

  @NonNull
  public final TextView label7Text;

  @NonNull
  public final TextView label8Text;

  @NonNull
  public final LinearLayout row1Layout;

  @NonNull
  public final LinearLayout row2Layout;

  @Bindable
  protected GetBalanceResponse balance;

  /**
   * Only stores the arguments. The subclass decides which mapped view goes into which parameter,
   * so its casts must follow this parameter order exactly.
   */
  protected BalanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsLayout, TextView activationText, TextView purchaseText,
      TextView expiryText, TextView label1Text, TextView valueText, TextView label2Text,
      TextView label3Text, TextView label4Text, TextView label5Text, TextView label6Text,
      TextView label7Text, TextView label8Text, LinearLayout row1Layout, LinearLayout row2Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsLayout = detailsLayout;
    this.activationText = activationText;
    this.purchaseText = purchaseText;
    this.expiryText = expiryText;
    this.label1Text = label1Text;
    this.valueText = valueText;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.row1Layout = row1Layout;
    this.row2Layout = row2Layout;
  }

  public abstract void setBalance(@Nullable GetBalanceResponse balance);

}
