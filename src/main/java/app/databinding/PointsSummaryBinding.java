/*
 * Holds typed, final references to the four text views of a points summary: the points value, its
 * currency, what the points are worth, and the bonus rule. A subclass resolves the views and
 * passes them to the protected constructor, which stores each one as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PointsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusRuleText;

  @NonNull
  public final TextView pointsCurrencyText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView pointsWorthText;

  protected PointsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusRuleText, TextView pointsCurrencyText, TextView pointsText,
      TextView pointsWorthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusRuleText = bonusRuleText;
    this.pointsCurrencyText = pointsCurrencyText;
    this.pointsText = pointsText;
    this.pointsWorthText = pointsWorthText;
  }
}
