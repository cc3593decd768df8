/*
 * Holds fixed references to 28 views of a payment-options layout: 13 TextViews, 6
 * ConstraintLayouts, 3 ImageViews, 2 EditTexts, and one each of CardView, ProgressBar, Toolbar and
 * plain View. A concrete subclass passes every view to the protected constructor and implements
 * setViewModel for the PaymentOptionViewModel kept in viewModel. The fields are final and
 * annotated non-null, so each one keeps whatever view the subclass passed for the life of the
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel;

public abstract class PaymentOptionBinding extends ViewDataBinding
{
    @NonNull
    public final TextView walletText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout walletLayout;

    @NonNull
    public final ConstraintLayout pointsLayout;

    @NonNull
    public final ConstraintLayout totalLayout;

    @NonNull
    public final ConstraintLayout walletDetailLayout;

    @NonNull
    public final ConstraintLayout pointsDetailLayout;

    @NonNull
    public final ConstraintLayout remainingLayout;

    @NonNull
    public final EditText pointsInput;

    @NonNull
    public final ImageView walletIcon;

    @NonNull
    public final ImageView pointsIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final TextView billAmountText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView zeroAmountText;

    @NonNull
    public final TextView walletBalanceText;

    @NonNull
    public final TextView pointsBalanceText;

    @NonNull
    public final TextView pointsAppliedText;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView applyText;

    @NonNull
    public final EditText couponInput;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final View divider;

    /**
     * Protected with no getter, so only subclasses and this package can read it. Storing it and
     * requesting a rebind are left to the subclass's setViewModel.
     */
    @Bindable
    protected PaymentOptionViewModel viewModel;

    /**
     * The constructor takes 13 TextView and 6 ConstraintLayout parameters, so two same-typed
     * arguments swapped by position still compile and silently wire each field to the other view;
     * callers must keep this exact order. The two EditTexts, pointsInput and couponInput, sit far
     * apart in the list and carry the same risk, as do the three ImageViews.
     */
    protected PaymentOptionBinding(Object bindingComponent, View root, int localFieldCount, TextView walletText, TextView pointsText, CardView cardView, ConstraintLayout walletLayout, ConstraintLayout pointsLayout, ConstraintLayout totalLayout, ConstraintLayout walletDetailLayout, ConstraintLayout pointsDetailLayout, ConstraintLayout remainingLayout, EditText pointsInput, ImageView walletIcon, ImageView pointsIcon, ImageView infoIcon, ProgressBar progressBar, TextView totalAmountText, TextView billAmountText, Toolbar toolbar, TextView zeroAmountText, TextView walletBalanceText, TextView pointsBalanceText, TextView pointsAppliedText, TextView remainingText, TextView sourceText, TextView errorText, TextView applyText, EditText couponInput, TextView discountText, View divider)
    {
        // Java assigns the fields below only after the base constructor returns, so they are null
        // while it runs.
        super(bindingComponent, root, localFieldCount);
        this.walletText = walletText;
        this.pointsText = pointsText;
        this.cardView = cardView;
        this.walletLayout = walletLayout;
        this.pointsLayout = pointsLayout;
        this.totalLayout = totalLayout;
        this.walletDetailLayout = walletDetailLayout;
        this.pointsDetailLayout = pointsDetailLayout;
        this.remainingLayout = remainingLayout;
        this.pointsInput = pointsInput;
        this.walletIcon = walletIcon;
        this.pointsIcon = pointsIcon;
        this.infoIcon = infoIcon;
        this.progressBar = progressBar;
        this.totalAmountText = totalAmountText;
        this.billAmountText = billAmountText;
        this.toolbar = toolbar;
        this.zeroAmountText = zeroAmountText;
        this.walletBalanceText = walletBalanceText;
        this.pointsBalanceText = pointsBalanceText;
        this.pointsAppliedText = pointsAppliedText;
        this.remainingText = remainingText;
        this.sourceText = sourceText;
        this.errorText = errorText;
        this.applyText = applyText;
        this.couponInput = couponInput;
        this.discountText = discountText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable PaymentOptionViewModel viewModel);
}
