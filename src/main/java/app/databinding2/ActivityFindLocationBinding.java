/*
 * Connects the location search screen's layout to a LocationSearchViewModel. The static table
 * gives 26 view ids the slots 1–26 of the bindings array, and the constructor passes those views
 * to SearchFormBinding in that order, leaving slot 0 for the root FrameLayout. setViewModel, and
 * changes to the five observed view-model fields, set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, then touches only the views whose bits are set. The query text
 * flows both ways: searchQuery fills queryInput, and edits in queryInput go back through an
 * inverse listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.LocationSearchViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ActivityFindLocationBinding extends SearchFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlayView, 1);
    sViewsWithIds.put(R.id.formLayout, 2);
    sViewsWithIds.put(R.id.queryInput, 3);
    sViewsWithIds.put(R.id.clearButton, 4);
    sViewsWithIds.put(R.id.dividerView, 5);
    sViewsWithIds.put(R.id.searchIcon, 6);
    sViewsWithIds.put(R.id.micIcon, 7);
    sViewsWithIds.put(R.id.filterIcon, 8);
    sViewsWithIds.put(R.id.closeIcon, 9);
    sViewsWithIds.put(R.id.backIcon, 10);
    sViewsWithIds.put(R.id.historyLayout, 11);
    sViewsWithIds.put(R.id.resultLayout, 12);
    sViewsWithIds.put(R.id.loadingBar1, 13);
    sViewsWithIds.put(R.id.loadingBar2, 14);
    sViewsWithIds.put(R.id.suggestionList, 15);
    sViewsWithIds.put(R.id.resultList, 16);
    sViewsWithIds.put(R.id.pagingBar, 17);
    sViewsWithIds.put(R.id.emptyIcon, 18);
    sViewsWithIds.put(R.id.historyList, 19);
    sViewsWithIds.put(R.id.historyTitleText, 20);
    sViewsWithIds.put(R.id.clearHistoryText, 21);
    sViewsWithIds.put(R.id.emptyTitleText, 22);
    sViewsWithIds.put(R.id.emptySubtitleText, 23);
    sViewsWithIds.put(R.id.sectionTitleText, 24);
    sViewsWithIds.put(R.id.actionText, 25);
    sViewsWithIds.put(R.id.hintText, 26);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so a pending rebind is reported before invalidateAll narrows the flags to 0x40.
   */
  private long mDirtyFlags = -1;

  public ActivityFindLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots: the root at index 0 plus the 26 ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityFindLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observed fields: searchQuery, hintText, notFoundVisibility,
    // loadingVisibility and recentListVisibility. They take registration indices 0–4 in
    // executeBindings.
    super(bindingComponent, root, 5
        , (View) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RPEditText) bindings[3]
        , (RPTextView) bindings[4]
        , (View) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ProgressBar) bindings[13]
        , (ProgressBar) bindings[14]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[16]
        , (ProgressBar) bindings[17]
        , (ImageView) bindings[18]
        , (RecyclerView) bindings[19]
        , (RPTextView) bindings[20]
        , (RPTextView) bindings[21]
        , (RPTextView) bindings[22]
        , (RPTextView) bindings[23]
        , (RPTextView) bindings[24]
        , (RPTextView) bindings[25]
        , (RPTextView) bindings[26]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-rebind bit. Every section mask in executeBindings includes it, so the
      // first pass refreshes all views, and only this bit installs the inverse text watcher.
      mDirtyFlags = 0x40L;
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
    if (BR.viewModel == variableId) {
      setViewModel((LocationSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LocationSearchViewModel viewModel) {
    // Stored in the viewModel field inherited from SearchFormBinding, which executeBindings and
    // the inverse listener read.
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 is in every section mask, so a new view model rereads and re-registers all five
      // observables at once.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field n maps to bit 1<<n. For example, a set() on loadingVisibility (index 3) adds
    // 0x8, and the next pass runs only the 0x68 section. Only whole-object notifications (BR._all)
    // count.
    if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  // The typed text goes back into viewModel.searchQuery (android:text="@={viewModel.searchQuery}").
  private InverseBindingListener queryInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the current text of queryInput as a String for the view model.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(queryInput);
      LocationSearchViewModel viewModel = ActivityFindLocationBinding.this.viewModel;
      // With no view model, or a null searchQuery, the typed text is not stored anywhere.
      if (viewModel != null && viewModel.getSearchQuery() != null) {
        viewModel.getSearchQuery().set(callbackArg_0);
      }
    }
  };

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a change that arrives while views are being
    // updated sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LocationSearchViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelSearchQuery = null;
    ObservableField<String> viewModelHintText = null;
    // Dirty bits: 0x1 viewModel.searchQuery, 0x2 viewModel.hintText, 0x4 viewModel.notFoundVisibility,
    // 0x8 viewModel.loadingVisibility, 0x10 viewModel.recentListVisibility, 0x20 viewModel, 0x40 a full rebind.
    if ((dirtyFlags & 0x61L) != 0) {
      if (viewModel != null) {
        viewModelSearchQuery = viewModel.getSearchQuery();
      }
      // Moves the change listener for index 0 onto the current searchQuery object, or drops it
      // when that is null, so later set() calls mark bit 0x1.
      updateRegistration(0, viewModelSearchQuery);
      // A missing view model or field writes null text into queryInput.
      TextViewBindingAdapter.setText(this.queryInput, viewModelSearchQuery != null ? viewModelSearchQuery.get() : null);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      if (viewModel != null) {
        viewModelHintText = viewModel.getHintText();
      }
      updateRegistration(1, viewModelHintText);
      TextViewBindingAdapter.setText(this.hintText, viewModelHintText != null ? viewModelHintText.get() : null);
    }
    // The status text shows under notFoundVisibility, the suggestions under loadingVisibility and the
    // recent places under recentListVisibility.
    if ((dirtyFlags & 0x64L) != 0) {
      ObservableInt notFound = viewModel != null ? viewModel.getNotFoundVisibility() : null;
      updateRegistration(2, notFound);
      // GONE is the fallback, so the status text stays hidden until a view model supplies
      // notFoundVisibility.
      this.hintText.setVisibility(notFound != null ? notFound.get() : View.GONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      ObservableInt loading = viewModel != null ? viewModel.getLoadingVisibility() : null;
      updateRegistration(3, loading);
      this.suggestionList.setVisibility(loading != null ? loading.get() : View.GONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      ObservableInt recentList = viewModel != null ? viewModel.getRecentListVisibility() : null;
      updateRegistration(4, recentList);
      this.historyLayout.setVisibility(recentList != null ? recentList.get() : View.GONE);
    }
    // android:addTextChangedListener="@{viewModel.createSearchWatcher()}": the search starts from the typed text.
    if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
      // Runs only when the view model was replaced (0x20) or on a full rebind (0x40), and only
      // with a non-null view model.
      this.queryInput.addTextChangedListener(viewModel.createSearchWatcher());
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Only the inverse listener is passed, and only on a full rebind; this hook is what makes
      // edits to queryInput reach queryInputandroidTextAttrChanged.
      TextViewBindingAdapter.setTextWatcher(this.queryInput, (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, queryInputandroidTextAttrChanged);
    }
  }
}
