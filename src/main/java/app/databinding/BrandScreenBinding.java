/*
 * Exposes the views of the brand screen layout as final fields and inflates that layout into a
 * binding. A subclass finds the views and passes them to the protected constructor. Callers either
 * inflate a new instance or get one from the data binding library. They then use the back button,
 * the list, the header, the empty-list text and the offline panel directly, with no view lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

public abstract class BrandScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView brandsRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView noBrandsText;

  @NonNull
  public final View offlineLayout;

  /**
   * Each view is stored once and never reassigned, and _localFieldCount goes straight to the base
   * class unchanged.
   */
  protected BrandScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView brandsRecycler, View divider, TextView headerText,
      TextView noBrandsText, View offlineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.brandsRecycler = brandsRecycler;
    this.divider = divider;
    this.headerText = headerText;
    this.noBrandsText = noBrandsText;
    this.offlineLayout = offlineLayout;
  }

  @NonNull
  public static BrandScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses the library's default binding component, so most callers never
    // pass a component themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrandScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so the caller has to place
    // getRoot() on screen itself. The component is handed through to the library untouched.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_brand_screen, null, false, component);
  }
}
