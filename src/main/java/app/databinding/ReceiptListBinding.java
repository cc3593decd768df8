/*
 * Holds the views of the receipt list screen as final fields. These are the close, retake and
 * submit controls, the receipt type text, a normal-receipt image, the receipt list, a shimmer
 * container and the button area. Another class finds these views and passes them to the protected
 * constructor, which stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ReceiptListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView normalReceipt;

  @NonNull
  public final RecyclerView receiptRecycler;

  @NonNull
  public final TextView receiptType;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView submitButton;

  /**
   * Five of the eight views are TextViews or ImageViews passed close together, so the argument
   * order has to match exactly. A swap compiles but binds the wrong view.
   */
  protected ReceiptListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, TextView closeButton, ImageView normalReceipt,
      RecyclerView receiptRecycler, TextView receiptType, TextView retakeButton,
      ShimmerFrameLayout shimmerViewContainer, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.normalReceipt = normalReceipt;
    this.receiptRecycler = receiptRecycler;
    this.receiptType = receiptType;
    this.retakeButton = retakeButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.submitButton = submitButton;
  }
}
