/*
 * Declares the abstract base of a receipt-style binding: about fifty views that a subclass
 * resolves from its layout, plus four bindable variables. The views are handed in once through the
 * constructor and are exposed as public final fields. The three adapters and the ReceiptViewModel
 * are stored in protected fields; the getters read those fields directly. Writing the fields, and
 * deciding when that triggers a rebind, is left to the subclass through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.EarnedStampsAdapter;
import app.adapter.EarnedStampsRecyclerAdapter;
import app.adapter.ReorderLineItemAdapter;
import app.order.detail.ReceiptViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

/**
 * Because the class is abstract, code never constructs it directly. A generated subclass supplies
 * the views in the exact parameter order of the constructor.
 */
public abstract class GeneratedViewDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RPTextView brandBurnPointsText;

  @NonNull
  public final RPTextView brandLabelText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RPTextView brandEarnPointsText;

  @NonNull
  public final RPTextView brandTitleText;

  @NonNull
  public final RPTextView baseEarnPointsText;

  @NonNull
  public final RPTextView baseEarnLabelText;

  @NonNull
  public final RPTextView pointsNoteText;

  @NonNull
  public final RPTextView brandSubheading;

  @NonNull
  public final RPTextView brandHeading;

  @NonNull
  public final RPTextView pointsText;

  @NonNull
  public final View sectionLabelView;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final ConstraintLayout itemsLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View pointsDivider;

  @NonNull
  public final RPTextView pointsLabelText;

  @NonNull
  public final RPTextView pointsSubheading;

  /**
   * startGuideline and endGuideline are ConstraintLayout Guidelines. Siblings constrain themselves
   * to them, and the guidelines draw nothing themselves.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View brandDivider;

  @NonNull
  public final RPTextView pointsTitleText;

  @NonNull
  public final RPTextView pointsHeading;

  /**
   * The four RecyclerView fields are only references. Nothing in this class sets an adapter on
   * them; that happens wherever the bindable adapters below are applied.
   */
  @NonNull
  public final RecyclerView tenderTotalList;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RecyclerView totalsList;

  @NonNull
  public final RecyclerView headerList;

  /**
   * toolbarTitle is a plain TextView, unlike the RPTextView fields above. Code that styles text
   * should check which of the two types it is dealing with.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView itemsHeading;

  @NonNull
  public final TextView totalsHeading;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView chargeAmountText;

  @NonNull
  public final TextView chargeLabelText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView summaryHeading;

  @NonNull
  public final TextView taxAmountText;

  @NonNull
  public final TextView taxLabelText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView receiptHeading;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final View itemsDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected EarnedStampsRecyclerAdapter itemsAdapter;

  /**
   * Each of the three adapter fields has a different adapter type. Swapping items and header, for
   * example, does not compile, so the pairing is fixed by type.
   */
  @Bindable
  protected EarnedStampsAdapter headerAdapter;

  @Bindable
  protected ReorderLineItemAdapter totalsAdapter;

  /**
   * Holds the receipt's view model. Its observable fields are watched only if the subclass
   * registers them.
   */
  @Bindable
  protected ReceiptViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register; it is
   * forwarded unchanged. The remaining arguments are stored in declaration order. Changing their
   * order requires every subclass call to change with it, because many parameters share a type and
   * a swap would still compile.
   */
  protected GeneratedViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      RPTextView brandBurnPointsText,
      RPTextView brandLabelText,
      ConstraintLayout contentLayout,
      RPTextView brandEarnPointsText,
      RPTextView brandTitleText,
      RPTextView baseEarnPointsText,
      RPTextView baseEarnLabelText,
      RPTextView pointsNoteText,
      RPTextView brandSubheading,
      RPTextView brandHeading,
      RPTextView pointsText,
      View sectionLabelView,
      View summaryDivider,
      ConstraintLayout itemsLayout,
      ConstraintLayout headerLayout,
      View pointsDivider,
      RPTextView pointsLabelText,
      RPTextView pointsSubheading,
      Guideline startGuideline,
      Guideline endGuideline,
      View brandDivider,
      RPTextView pointsTitleText,
      RPTextView pointsHeading,
      RecyclerView tenderTotalList,
      RecyclerView itemsList,
      RecyclerView totalsList,
      RecyclerView headerList,
      TextView toolbarTitle,
      Toolbar toolbar,
      TextView headerTitleText,
      TextView itemsHeading,
      TextView totalsHeading,
      TextView headerSubtitleText,
      TextView chargeAmountText,
      TextView chargeLabelText,
      TextView discountAmountText,
      TextView discountLabelText,
      TextView footerText,
      TextView summaryHeading,
      TextView taxAmountText,
      TextView taxLabelText,
      TextView totalAmountText,
      TextView receiptHeading,
      View toolbarDivider,
      View itemsDivider,
      View bottomDivider) {
    // The superclass must be set up first, because the final view fields can only be assigned
    // after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.brandBurnPointsText = brandBurnPointsText;
    this.brandLabelText = brandLabelText;
    this.contentLayout = contentLayout;
    this.brandEarnPointsText = brandEarnPointsText;
    this.brandTitleText = brandTitleText;
    this.baseEarnPointsText = baseEarnPointsText;
    this.baseEarnLabelText = baseEarnLabelText;
    this.pointsNoteText = pointsNoteText;
    this.brandSubheading = brandSubheading;
    this.brandHeading = brandHeading;
    this.pointsText = pointsText;
    this.sectionLabelView = sectionLabelView;
    this.summaryDivider = summaryDivider;
    this.itemsLayout = itemsLayout;
    this.headerLayout = headerLayout;
    this.pointsDivider = pointsDivider;
    this.pointsLabelText = pointsLabelText;
    this.pointsSubheading = pointsSubheading;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.brandDivider = brandDivider;
    this.pointsTitleText = pointsTitleText;
    this.pointsHeading = pointsHeading;
    this.tenderTotalList = tenderTotalList;
    this.itemsList = itemsList;
    this.totalsList = totalsList;
    this.headerList = headerList;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
    this.headerTitleText = headerTitleText;
    this.itemsHeading = itemsHeading;
    this.totalsHeading = totalsHeading;
    this.headerSubtitleText = headerSubtitleText;
    this.chargeAmountText = chargeAmountText;
    this.chargeLabelText = chargeLabelText;
    this.discountAmountText = discountAmountText;
    this.discountLabelText = discountLabelText;
    this.footerText = footerText;
    this.summaryHeading = summaryHeading;
    this.taxAmountText = taxAmountText;
    this.taxLabelText = taxLabelText;
    this.totalAmountText = totalAmountText;
    this.receiptHeading = receiptHeading;
    this.toolbarDivider = toolbarDivider;
    this.itemsDivider = itemsDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Implementations are expected to store the adapter in itemsAdapter and mark the binding dirty.
   * The getter below returns whatever was last stored, which may be null.
   */
  public abstract void setItemsAdapter(@Nullable EarnedStampsRecyclerAdapter itemsAdapter);

  @Nullable
  public EarnedStampsRecyclerAdapter getItemsAdapter() {
    return itemsAdapter;
  }

  public abstract void setHeaderAdapter(@Nullable EarnedStampsAdapter headerAdapter);

  @Nullable
  public EarnedStampsAdapter getHeaderAdapter() {
    return headerAdapter;
  }

  public abstract void setTotalsAdapter(@Nullable ReorderLineItemAdapter totalsAdapter);

  @Nullable
  public ReorderLineItemAdapter getTotalsAdapter() {
    return totalsAdapter;
  }

  /**
   * The view model is nullable, and getViewModel returns null until a subclass setter stores a
   * value.
   */
  public abstract void setViewModel(@Nullable ReceiptViewModel viewModel);

  @Nullable
  public ReceiptViewModel getViewModel() {
    return viewModel;
  }
}
