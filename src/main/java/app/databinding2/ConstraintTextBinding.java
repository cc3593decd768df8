/*
 * Holds a layout's ConstraintLayout parent, title RPTextView and plain View, plus a bindable
 * TextViewModel. The setter is abstract, so storing the model and scheduling a rebind fall to a
 * concrete subclass, and the getter returns the stored field, which is null until assigned.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.cart2.TextViewModel;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RPTextView title;

  @NonNull
  public final View view;

  @Bindable
  protected TextViewModel toolbarState;

  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parent, RPTextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.title = title;
    this.view = view;
  }

  public abstract void setToolbarState(@Nullable TextViewModel toolbarState);

  @Nullable
  public TextViewModel getToolbarState() {
    return toolbarState;
  }
}
