/*
 * Binds a collapsing-toolbar screen to a RewardsViewModel and manages two included layout
 * bindings. setToolbarModel sets dirty bit 0x8. A change in the model's rewards-label field sets
 * 0x1, and invalidateAll sets 0x10. executeBindings takes and clears the bits, reads the label
 * into the collapsing toolbar's title, passes the model to footerSection, and then runs the
 * pending bindings of footerSection and headerSection. invalidateAll and hasPendingBindings both
 * cover the two included bindings along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon2.RewardsViewModel;
import com.tt.reciproci.BR;
import com.lanvilor.clubapparel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ToolbarRewardsBinding extends ToolbarBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // Describes the included layouts for a 7-slot view array. Each include names the parent slot,
    // the include tag, the target slot and the layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // rewards_include is placed under slot 0, the root, and its binding lands in slot 3.
    sIncludes.setIncludes(
        0,
        new String[] {"rewards_include"},
        new int[] {3},
        new int[] {R.layout.rewards_include});
    // dialog_term_condtion is placed under slot 2, the content layout, and its binding lands in
    // slot 4.
    sIncludes.setIncludes(
        2,
        new String[] {"dialog_term_condtion"},
        new int[] {4},
        new int[] {R.layout.dialog_term_condtion});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer_placeholder, 5);
    sViewsWithIds.put(R.id.card_recycler_view, 6);
  }

  private long mDirtyFlags = -1L;

  public ToolbarRewardsBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarRewardsBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 reserves observer slots 0 to 2, which onFieldChange decodes as
    // the label field and the two included bindings.
    super(
        bindingComponent,
        root,
        3,
        (CoordinatorLayout) bindings[0],
        (AppBarLayout) bindings[5],
        (LinearLayout) bindings[2],
        (CollapsingToolbarLayout) bindings[1],
        (DialogTermCondtionBinding) bindings[4],
        (RewardsIncludeBinding) bindings[3],
        (Toolbar) bindings[6]);
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    // Links both included bindings to this binding, so they are run through executeBindingsOn
    // instead of on their own.
    setContainedBinding(this.headerSection);
    setContainedBinding(this.footerSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies within both 0x19 and 0x18, so a full pass rewrites the title and passes the
      // model to footerSection again.
      mDirtyFlags = 0x10L;
    }
    // Included bindings are invalidated too; otherwise they would keep their old views after a
    // full refresh.
    this.footerSection.invalidateAll();
    this.headerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, even when this binding's own
    // bits are clear.
    if (this.footerSection.hasPendingBindings()) {
      return true;
    }
    if (this.headerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setToolbarModel(
      @Nullable RewardsViewModel SummaryModel) {
    this.toolbarModel = SummaryModel;
    synchronized (this) {
      // 0x8 selects both the title path and the footerSection update on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.toolbarModel);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.toolbarModel is accepted; any other id leaves the model unchanged and returns false.
    if (BR.toolbarModel == variableId) {
      setToolbarModel((RewardsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the label field registered in executeBindings. Slots 1 and 2 map to the included
    // binding types with bits 0x2 and 0x4.
    switch (localFieldId) {
      case 0:
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onChangeRewards((RewardsIncludeBinding) object, fieldId);
      case 2:
        return onChangeTerms((DialogTermCondtionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(
      androidx.databinding.ObservableField<java.lang.String> ToolbarModel, int fieldId) {
    // Only a BR._all notification marks the title dirty; any other fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRewards(
      RewardsIncludeBinding ToolbarModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTerms(
      DialogTermCondtionBinding ToolbarModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RewardsViewModel toolbarModel = this.toolbarModel;
    java.lang.String toolbarModelTitleModelOfGetValue = null;
    androidx.databinding.ObservableField<java.lang.String> toolbarModelTitleModel = null;

    // 0x19 is 0x10, 0x8 and 0x1 together. For example, a label change sets 0x1, and 0x1 & 0x19 is
    // nonzero, so the title is reread. The footer path needs 0x18 and stays untouched.
    if ((dirtyFlags & 0x19L) != 0) {

      if (toolbarModel != null) {
        // read toolbarModel.getTitle()
        toolbarModelTitleModel = toolbarModel.getRewardsLabel();
      }
      // Slot 0 is re-registered on each matching pass, so the observer follows the current model's
      // label field or becomes null when there is no model.
      updateRegistration(0, toolbarModelTitleModel);

      if (toolbarModelTitleModel != null) {
        toolbarModelTitleModelOfGetValue = toolbarModelTitleModel.get();
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // A null title is passed through as is when the model or its label field is missing.
      this.collapsingToolbar.setTitle(toolbarModelTitleModelOfGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // Runs only when the model was replaced or everything was invalidated, not on label changes.
      this.footerSection.setDetailModel(toolbarModel);
    }
    // Included bindings run after this binding's own updates, so footerSection already holds the
    // new model when it binds.
    executeBindingsOn(footerSection);
    executeBindingsOn(headerSection);
  }
}
