/*
 * Binds the home screen's layout. Five views (coordinator, header, content and drawer containers,
 * and the bottom navigation) become public fields. The one variable, a BottomNavObservable named
 * navState, becomes the bottom navigation's item-selected listener. setNavState marks bit 0x1 and
 * invalidateAll marks 0x2; each schedules a rebind. executeBindings snapshots and clears the flags
 * and reinstalls the listener when either bit is set. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import homeui.BottomNavObservable;

public class ActivityHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 1);
    sViewsWithIds.put(R.id.headerContainer, 2);
    sViewsWithIds.put(R.id.contentContainer, 3);
    sViewsWithIds.put(R.id.drawerContainer, 4);
    sViewsWithIds.put(R.id.bottomNav, 5);
  }

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final BottomNavigationView bottomNav;

  @Nullable
  private BottomNavObservable mNavState;

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts at -1 so a pending rebind is reported before the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root CoordinatorLayout at 0 and the five registered ids at 1–5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.coordinator = (CoordinatorLayout) bindings[1];
    this.headerContainer = (ConstraintLayout) bindings[2];
    this.contentContainer = (FrameLayout) bindings[3];
    this.drawerContainer = (FrameLayout) bindings[4];
    this.bottomNav = (BottomNavigationView) bindings[5];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Any other variable id makes setVariable return false, telling the caller the variable was
    // not taken.
    if (BR.navState == variableId) {
      setNavState((BottomNavObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNavState(@Nullable BottomNavObservable navState) {
    this.mNavState = navState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.navState);
    super.requestRebind();
  }

  @Nullable
  public BottomNavObservable getNavState() {
    return mNavState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BottomNavObservable navState = mNavState;
    // Mask 0x3 covers both a new navState and a full rebind. A null navState is passed on as a
    // null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      // the bottom navigation reports the selected item to the observable
      this.bottomNav.setOnItemSelectedListener(navState);
    }
  }
}
