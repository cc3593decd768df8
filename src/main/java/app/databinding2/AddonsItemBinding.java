/*
 * Binds one add-on variant card to a ProductVariantItemViewModel and keeps an included header
 * binding in step with it. Each of the item's six observable fields and the included header owns
 * one bit of mDirtyFlags, setItem owns another, and invalidateAll owns a last one. Change
 * callbacks and setItem only set bits and ask for a rebind. executeBindings later takes and clears
 * the bits, re-reads only the fields whose masks match, writes the values into text, visibility,
 * alpha and image views, and then runs the header's own bindings.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.BR;
import app.viewmodel.ProductVariantItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class AddonsItemBinding extends CardLayoutBinding {
  
  // includes
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;
  
  static {
    // Twelve binding slots in all. The view in slot 6 includes the addons_add_item_button_layout
    // layout, whose binding goes in slot 8 and is handed to the superclass as the header.
    INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    INCLUDES.setIncludes(6, new String[] {"addons_add_item_button_layout"}, new int[] {8}, new int[] {R.layout.addons_add_item_button_layout});
    // Maps layout ids to slots for views that have ids but no binding expressions, so mapBindings
    // can find them; slots 9 to 11 are passed to the superclass as the two containers and the
    // action row.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.priceContainer, 9);
    VIEWS_WITH_IDS.put(R.id.descriptionContainer, 10);
    VIEWS_WITH_IDS.put(R.id.actionRow, 11);
  }
  
  //views
  @NonNull
  private final ConstraintLayout container;
  @NonNull
  private final ImageView icon2;
  
  //data
  private long mDirtyFlags;
  
  public AddonsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views and the included binding in
    // slot order, which the private constructor then casts by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private AddonsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7, (LinearLayout)bindings[11], (CardView)bindings[0], (SettingsRowBinding)bindings[8], (LinearLayout)bindings[6], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[10], (RPTextView)bindings[4], (RPTextView)bindings[5], (RPTextView)bindings[3], (ImageView)bindings[7]);
    // Every bit is set until invalidateAll below replaces them with the single full-refresh bit.
    this.mDirtyFlags = -1L;
    // Clears the tags mapBindings used to locate each bound view.
    this.card.setTag(null);
    // Registers the header as a child binding so its lifecycle follows this one.
    setContainedBinding(this.header);
    this.body.setTag(null);
    this.container = (ConstraintLayout)bindings[1];
    this.container.setTag(null);
    this.icon2 = (ImageView)bindings[2];
    this.icon2.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The binding is pending when any local bit is set or when the included header still has
      // work of its own.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 256 is 0x100, a bit that only invalidateAll sets. Every update mask in executeBindings
      // contains it, so each field is re-read and every view is written. The header keeps separate
      // flags, so it is invalidated too.
      this.mDirtyFlags = 256;
    } 
    this.header.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is accepted; any other id returns false.
    if (BR.item == variableId) {
      setItem((ProductVariantItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int bindingId) {
    // Ids 0 to 5 match the updateRegistration calls in executeBindings, and id 6 is the included
    // header binding.
    switch (localFieldId) {
      case 0:
        return onChangeTitle((ObservableField<String>)object, bindingId);
      case 1:
        return onChangeCount((ObservableInt)object, bindingId);
      case 2:
        return onChangeName((ObservableField<String>)object, bindingId);
      case 3:
        return onChangeDescription((ObservableField<String>)object, bindingId);
      case 4:
        return onChangePrice((ObservableField<Float>)object, bindingId);
      case 5:
        return onChangeLabel((ObservableField<String>)object, bindingId);
      case 6:
        return onChangeAddonItem((SettingsRowBinding)object, bindingId);
    } 
    return false;
  }
  
  private boolean onChangeTitle(ObservableField<String> object, int bindingId) {
    // Each handler marks its bit only for BR._all, the id a whole-object change reports; any other
    // id returns false and triggers no rebind.
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeCount(ObservableInt object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeName(ObservableField<String> object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeDescription(ObservableField<String> object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangePrice(ObservableField<Float> object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeLabel(ObservableField<String> object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeAddonItem(SettingsRowBinding object, int bindingId) {
    if (bindingId == BR._all) {
      synchronized (this) {
        // Bit 0x40 is in none of the masks in executeBindings, so it only makes a rebind pending;
        // the header's views are refreshed by executeBindingsOn at the end of the pass.
        this.mDirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public void setItem(@Nullable ProductVariantItemViewModel item) {
    this.item = item;
    synchronized (this) {
      // Bit 0x80 is in every mask, so a new item, or null, re-reads and re-registers all six
      // observables and rebinds the header.
      this.mDirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding sets
      // a fresh bit for another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProductVariantItemViewModel lastLocation1 = this.item;
    // view model handed on to the included layout
    ProductVariantItemViewModel headerItem = null;
    float f = 0.0F;
    int count = 0;
    String title = null;
    String name = null;
    String description = null;
    String label = null;
    // Example: if only the alpha field fires, dirtyFlags is 0x10. Since 0x10 & 0x190 is non-zero,
    // alpha is read, while 0x181, 0x182 and the other text masks give zero and those views are
    // left alone.
    if ((0x1BFL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x181L) != 0L) {
        ObservableField<String> title1 = (lastLocation1 != null) ? lastLocation1.storePrice : null;
        // updateRegistration moves the listener for local field 0 to this observable, or drops it
        // when the item is null, so later changes reach onChangeTitle.
        updateRegistration(0, title1);
        if (title1 != null)
          title = title1.get(); 
      } 
      if ((dirtyFlags & 0x182L) != 0L) {
        ObservableInt t = (lastLocation1 != null) ? lastLocation1.checkVisibility : null;
        updateRegistration(1, t);
        // count stays 0 when there is no item. It is used directly as a visibility value, so 0
        // means View.VISIBLE.
        if (t != null)
          count = t.get(); 
      } 
      if ((dirtyFlags & 0x184L) != 0L) {
        ObservableField<String> name1 = (lastLocation1 != null) ? lastLocation1.variantName : null;
        updateRegistration(2, name1);
        if (name1 != null)
          name = name1.get(); 
      } 
      if ((dirtyFlags & 0x188L) != 0L) {
        ObservableField<String> description1 = (lastLocation1 != null) ? lastLocation1.currencyCode : null;
        updateRegistration(3, description1);
        if (description1 != null)
          description = description1.get(); 
      } 
      // headerItem stays null when the item is null, and that null is what the header receives.
      if ((dirtyFlags & 0x180L) != 0L && 
        lastLocation1 != null)
        headerItem = lastLocation1; 
      if ((dirtyFlags & 0x190L) != 0L) {
        ObservableField<Float> label1 = (lastLocation1 != null) ? lastLocation1.alpha : null;
        updateRegistration(4, label1);
        // safeUnbox turns a missing value into 0, so with no item icon2 becomes fully transparent.
        f = ViewDataBinding.safeUnbox((label1 != null) ? label1.get() : null);
      } 
      if ((dirtyFlags & 0x1A0L) != 0L) {
        ObservableField<String> icon2 = (lastLocation1 != null) ? lastLocation1.imagePath : null;
        updateRegistration(5, icon2);
        if (icon2 != null)
          label = icon2.get(); 
      } 
    } 
    if ((dirtyFlags & 0x180L) != 0L)
      this.header.setSettings(headerItem); 
    if ((dirtyFlags & 0x182L) != 0L) {
      this.container.setVisibility(count);
      this.icon.setVisibility(count);
    } 
    // Alpha is applied only on API 11 and above.
    if ((dirtyFlags & 0x190L) != 0L && 
      ViewDataBinding.getBuildSdkInt() >= 11)
      this.icon2.setAlpha(f); 
    if ((dirtyFlags & 0x1A0L) != 0L) {
      // The same image path is loaded into both image views.
      ProductVariantItemViewModel.loadVariantImage(this.icon2, label);
      ProductVariantItemViewModel.loadVariantImage(this.icon, label);
    } 
    if ((dirtyFlags & 0x188L) != 0L)
      TextViewBindingAdapter.setText(this.labelOne, description); 
    if ((dirtyFlags & 0x184L) != 0L)
      TextViewBindingAdapter.setText(this.labelTwo, name); 
    if ((dirtyFlags & 0x181L) != 0L)
      TextViewBindingAdapter.setText(this.labelThree, title); 
    // Runs the included binding's pending work after this one's, including any work set by
    // setSettings above.
    ViewDataBinding.executeBindingsOn(this.header);
  }
}
