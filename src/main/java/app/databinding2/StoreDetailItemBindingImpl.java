package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.MenuItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class StoreDetailItemBindingImpl extends StoreDetailItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.storeInfoArrowIcon, 1);
    sViewsWithIds.put(R.id.storeInfoArabicView, 2);
    sViewsWithIds.put(R.id.storeInfoEnglishView, 3);
    sViewsWithIds.put(R.id.storeInfoCallButton, 4);
    sViewsWithIds.put(R.id.storeInfoDirectionsButton, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RPTextView mboundView6;

  @NonNull
  private final RPTextView mboundView7;

  private long mDirtyFlags = -1;

  public StoreDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StoreDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (RPTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (RPTextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (BR.model == variableId) {
      setModel((MenuItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MenuItemViewModel model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelStoreName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeModelStoreAddress((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelStoreName(ObservableField<String> ModelStoreName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelStoreAddress(ObservableField<String> ModelStoreAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    MenuItemViewModel model = this.model;
    ObservableField<String> modelStoreName = null;
    String modelStoreNameGet = null;
    ObservableField<String> modelStoreAddress = null;
    String modelStoreAddressGet = null;

    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (model != null) {
          // read model.storeName
          modelStoreName = model.getStoreName();
        }
        updateRegistration(0, modelStoreName);
        if (modelStoreName != null) {
          // read model.storeName.get()
          modelStoreNameGet = modelStoreName.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (model != null) {
          // read model.storeAddress
          modelStoreAddress = model.getStoreAddress();
        }
        updateRegistration(1, modelStoreAddress);
        if (modelStoreAddress != null) {
          // read model.storeAddress.get()
          modelStoreAddressGet = modelStoreAddress.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, modelStoreNameGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView7, modelStoreAddressGet);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): model.storeName
      flag 1 (0x2L): model.storeAddress
      flag 2 (0x4L): model
      flag 3 (0x8L): null
  flag mapping end*/
}
