/*
 * Binds a settings-style row to a ProductVariantItemViewModel held as the settings variable. Three
 * observables on it are tracked: selectedVisibility, unselectedVisibility and quantityText. Their
 * set() calls, a new settings object, or a full invalidate mark bits listed in the flag mapping at
 * the end. executeBindings rereads only the observables whose bit, or 0x8 or 0x10, is set. It then
 * writes unselectedVisibility to container, quantityText to titleText and selectedVisibility to
 * valueText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ProductVariantItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class AddonsAddItemButtonLayoutBinding extends SettingsRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.trailingIcon, 5);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so a pending rebind is reported before invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1;

  public AddonsAddItemButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0, the tagged views container, titleText and valueText at 1–3, and the
    // id-registered icon and trailingIcon at 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AddonsAddItemButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per tracked observable. The views are passed in the order of the
    // SettingsRowBinding constructor, not slot order; for example, slot 4 comes before slot 2.
    super(bindingComponent, root, 3
        , (ImageView) bindings[4]
        , (RPTextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (RPTextView) bindings[3]
        , (ImageView) bindings[5]
        );
    // Tags on the three bound views and the root are cleared once their views are resolved into
    // fields.
    this.container.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    if (BR.settings == variableId) {
      setSettings((ProductVariantItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettings(@Nullable ProductVariantItemViewModel settings) {
    // Stored in mSettings, inherited from SettingsRowBinding, which executeBindings reads.
    this.mSettings = settings;
    synchronized(this) {
      // 0x8 is in all three read masks, so new settings rereads and re-registers every observable.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.settings);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Each case index matches the updateRegistration index used for that observable in
        // executeBindings.
        return onChangeSettingsSelectedVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeSettingsUnselectedVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeSettingsQuantityText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingsSelectedVisibility(ObservableInt SettingsSelectedVisibility, int fieldId) {
    // Only whole-object notifications count; any other field id leaves the flags untouched and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsUnselectedVisibility(ObservableInt SettingsUnselectedVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsQuantityText(ObservableField<String> SettingsQuantityText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    ObservableInt settingsSelectedVisibility = null;
    // These defaults are what gets written when settings or an observable is null: a visibility of
    // 0, which is View.VISIBLE, and null text.
    int settingsSelectedVisibilityGet = 0;
    ObservableInt settingsUnselectedVisibility = null;
    int settingsUnselectedVisibilityGet = 0;
    ObservableField<String> settingsQuantityText = null;
    String settingsQuantityTextGet = null;
    ProductVariantItemViewModel settings = mSettings;

    // 0x1f is the union of all five bits. Each inner block below is narrowed to one observable
    // plus 0x8 and 0x10.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (settings != null) {
            // read settings.selectedVisibility
            settingsSelectedVisibility = settings.getSelectedVisibility();
          }
          // Moves the listener for index 0 to the current observable, or releases it when that is
          // null, so its later set() calls mark 0x1.
          updateRegistration(0, settingsSelectedVisibility);


          if (settingsSelectedVisibility != null) {
            // read settings.selectedVisibility.get()
            settingsSelectedVisibilityGet = settingsSelectedVisibility.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (settings != null) {
            // read settings.unselectedVisibility
            settingsUnselectedVisibility = settings.getUnselectedVisibility();
          }
          // Same rule as index 0, for unselectedVisibility and bit 0x2.
          updateRegistration(1, settingsUnselectedVisibility);


          if (settingsUnselectedVisibility != null) {
            // read settings.unselectedVisibility.get()
            settingsUnselectedVisibilityGet = settingsUnselectedVisibility.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (settings != null) {
            // read settings.quantityText
            settingsQuantityText = settings.getQuantityText();
          }
          // Same rule again, for quantityText and bit 0x4.
          updateRegistration(2, settingsQuantityText);


          if (settingsQuantityText != null) {
            // read settings.quantityText.get()
            settingsQuantityTextGet = settingsQuantityText.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {
      // Example: if only quantityText changed, dirtyFlags is 0x4. Then 0x1a & 0x4 is 0 and 0x19 &
      // 0x4 is 0, so only the titleText write below runs.
      this.container.setVisibility(settingsUnselectedVisibilityGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, settingsQuantityTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.valueText.setVisibility(settingsSelectedVisibilityGet);
    }
  }
  /* flag mapping
    flag 0 (0x1L): settings.selectedVisibility
    flag 1 (0x2L): settings.unselectedVisibility
    flag 2 (0x4L): settings.quantityText
    flag 3 (0x8L): settings
    flag 4 (0x10L): null
  flag mapping end*/
}
