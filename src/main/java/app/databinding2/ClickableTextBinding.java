/*
 * Binds two text views of a layout to a CartViewModel and sends clicks back to that model.
 * setSummaryModel and the two LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * LiveData and copies the values into the views. The bits are 0x1 for headerText, 0x2 for
 * loadingText, 0x4 for a new model and 0x8 for a full invalidation. Clicks on subtitleText go
 * through mCallback1 to onClicked.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.cart2.CartViewModel;
import com.tt.reciproci.BR;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.generated.callback.OnClickListener;

public class ClickableTextBinding extends SummaryTextBinding implements OnClickListener.Listener {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slots 3 to 5 come from
   * here, and slots 0 to 2 hold the tagged views.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_address_text, 3);
    sViewsWithIds.put(R.id.sub_title_text, 4);
    sViewsWithIds.put(R.id.text_view, 5);
  }

  // views
  @NonNull private final LinearLayout container;

  /**
   * Built once in the constructor with callback id 1. It is attached to subtitleText only on a
   * pass that carries the 0x8 bit.
   */
  @Nullable private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * binding pass.
   */
  private long mDirtyFlags = -1L;

  public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into a 6-slot array before the private constructor casts its
    // entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ClickableTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 2 matches observer slots 0 and 1, which executeBindings registers
    // and onFieldChange decodes.
    super(bindingComponent, root, 2, (TextView) bindings[5],
        (TextView) bindings[2], (TextView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[4]);
    this.container = (LinearLayout) bindings[0];
    // Clears the binding tags after mapping so that these views no longer carry the layout's
    // binding tags.
    this.container.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Sets 0x8. That bit lies inside both 0xd and 0xe, so the first pass attaches the listener and
    // also reads and writes both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone already selects every step in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSummaryModel(@Nullable CartViewModel SummaryModel) {
    this.summaryModel = SummaryModel;
    synchronized (this) {
      // 0x4 makes the next pass reread both LiveData fields of the new model without reattaching
      // the click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.summaryModel);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.summaryModel is accepted; for any other id nothing is stored and false is returned.
    if (BR.summaryModel == variableId) {
      setSummaryModel((CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for headerText and 1 for
    // loadingText.
    switch (localFieldId) {
      case 0:
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1:
        return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModel, int fieldId) {
    // Only a BR._all notification marks the header dirty. Any other fieldId is ignored and
    // reported as unhandled.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are read and cleared in one locked step, so a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CartViewModel summaryModel = this.summaryModel;
    java.lang.String summaryModelTitleModelGetValue = null;
    java.lang.String summaryModelSubtitleModelGetValue = null;
    LiveData<java.lang.String> summaryModelTitleModel = null;
    LiveData<java.lang.String> summaryModelSubtitleModel = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is 0x1, 0x4 and 0x8 together. For example, a loadingText change alone sets only 0x2,
      // and 0x2 & 0xd is 0, so the header is neither reread nor rewritten.
      if ((dirtyFlags & 0xdL) != 0) {

        if (summaryModel != null) {
          // read summaryModel.titleModel
          summaryModelTitleModel = summaryModel.headerText;
        }
        // Called even with null, so slot 0 follows the current model's LiveData rather than one
        // from a replaced model.
        updateLiveDataRegistration(0, summaryModelTitleModel);

        if (summaryModelTitleModel != null) {
          // read summaryModel.titleModel.getValue()
          summaryModelTitleModelGetValue = summaryModelTitleModel.getValue();
        }
      }
      // 0xe is 0x2, 0x4 and 0x8 together: a loadingText change, a new model or a full
      // invalidation.
      if ((dirtyFlags & 0xeL) != 0) {

        if (summaryModel != null) {
          // read summaryModel.subtitleModel
          summaryModelSubtitleModel = summaryModel.loadingText;
        }
        updateLiveDataRegistration(1, summaryModelSubtitleModel);

        if (summaryModelSubtitleModel != null) {
          // read summaryModel.subtitleModel.getValue()
          summaryModelSubtitleModelGetValue = summaryModelSubtitleModel.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only on full invalidation, because the listener object never changes after
      // construction.
      this.subtitleText.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Writes the headerText value into subtitleText. The value is null when there is no model or
      // its LiveData is null.
      TextViewBindingAdapter.setText(this.subtitleText, summaryModelTitleModelGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.valueText, summaryModelSubtitleModelGetValue);
    }
  }

  @Override
  public final void onClicked(int callbackArg_0, android.view.View callbackArg_1) {
    // Reads the field once into a local, so the null check and the call below use the same model.
    // Both callback arguments are ignored.
    CartViewModel summaryModel = this.summaryModel;
    // summaryModel != null
    boolean summaryModelJavaLangObjectNull = false;

    summaryModelJavaLangObjectNull = (summaryModel != null);
    if (summaryModelJavaLangObjectNull) {

      summaryModel.notifyAddressChange();
    }
  }
}
