/*
 * Binds a small error view made of an icon and two text lines inside a RelativeLayout, and carries
 * a PastOrderViewModel that a subclass applies through setModel. The constructor initialises
 * ViewDataBinding and then stores the four views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.pastorder.PastOrderViewModel;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Has the same type as the model in CollapsingToolbarListBinding, so that binding's model can be
   * passed here when this layout is nested in it.
   */
  @Bindable
  protected PastOrderViewModel model;

  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, RPTextView titleText, RPTextView subtitleText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(@Nullable PastOrderViewModel model);
}
