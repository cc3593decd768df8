package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;

public class GiftCardDetailsFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edAmount, 1);
    sViewsWithIds.put(R.id.edMessage, 2);
    sViewsWithIds.put(R.id.edNumber, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivCountryArrow, 5);
    sViewsWithIds.put(R.id.ivFlag, 6);
    sViewsWithIds.put(R.id.ivGiftCard, 7);
    sViewsWithIds.put(R.id.ivTncArrow, 8);
    sViewsWithIds.put(R.id.layoutBottom, 9);
    sViewsWithIds.put(R.id.layoutContent, 10);
    sViewsWithIds.put(R.id.layoutDescription, 11);
    sViewsWithIds.put(R.id.rvDenominations, 12);
    sViewsWithIds.put(R.id.shimmerLayout, 13);
    sViewsWithIds.put(R.id.tvCountryCode, 14);
    sViewsWithIds.put(R.id.tvCurrency, 15);
    sViewsWithIds.put(R.id.tvGiftCardName, 16);
    sViewsWithIds.put(R.id.tvMarketingContent, 17);
    sViewsWithIds.put(R.id.tvMaxAmount, 18);
    sViewsWithIds.put(R.id.tvMobileError, 19);
    sViewsWithIds.put(R.id.tvSelf, 20);
    sViewsWithIds.put(R.id.tvShare, 21);
    sViewsWithIds.put(R.id.tvTermsAndConditions, 22);
    sViewsWithIds.put(R.id.tvTotalAmount, 23);
    sViewsWithIds.put(R.id.viewPlaceholder, 24);
  }

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountryArrow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivTncArrow;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final RecyclerView rvDenominations;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvMarketingContent;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewPlaceholder;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public GiftCardDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private GiftCardDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.edAmount = (EditText) bindings[1];
    this.edMessage = (EditText) bindings[2];
    this.edNumber = (EditText) bindings[3];
    this.ivBack = (ImageView) bindings[4];
    this.ivCountryArrow = (ImageView) bindings[5];
    this.ivFlag = (ImageView) bindings[6];
    this.ivGiftCard = (ImageView) bindings[7];
    this.ivTncArrow = (ImageView) bindings[8];
    this.layoutBottom = (LinearLayout) bindings[9];
    this.layoutContent = (LinearLayout) bindings[10];
    this.layoutDescription = (LinearLayout) bindings[11];
    this.rvDenominations = (RecyclerView) bindings[12];
    this.shimmerLayout = (ShimmerFrameLayout) bindings[13];
    this.tvCountryCode = (TextView) bindings[14];
    this.tvCurrency = (TextView) bindings[15];
    this.tvGiftCardName = (TextView) bindings[16];
    this.tvMarketingContent = (TextView) bindings[17];
    this.tvMaxAmount = (TextView) bindings[18];
    this.tvMobileError = (TextView) bindings[19];
    this.tvSelf = (TextView) bindings[20];
    this.tvShare = (TextView) bindings[21];
    this.tvTermsAndConditions = (TextView) bindings[22];
    this.tvTotalAmount = (TextView) bindings[23];
    this.viewPlaceholder = (View) bindings[24];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
