/*
 * Holds typed, final references to a notification settings screen. The screen has a toolbar with a
 * back image and a title, five setting rows that each hold a switch (geolocation, push,
 * promotional SMS, promotional email and WhatsApp), and six dividers. A subclass looks the views
 * up and passes them to the protected constructor, which stores each one unchanged. Each row and
 * its switch are separate fields, so callers can reach either the row or the toggle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  /**
   * The six divider fields are plain View references with no narrower type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final RelativeLayout geoLocationLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout promotionalEmailLayout;

  @NonNull
  public final RelativeLayout promotionalSmsLayout;

  @NonNull
  public final RelativeLayout pushNotificationLayout;

  @NonNull
  public final ConstraintLayout rlToolBar;

  @NonNull
  public final SwitchCompat geoLocationSwitch;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  /**
   * This is the only switch typed as SwitchMaterial; the other four are SwitchCompat, so callers
   * get different widget types.
   */
  @NonNull
  public final SwitchMaterial promotionalSmsSwitch;

  @NonNull
  public final SwitchCompat promotionalEmailSwitch;

  @NonNull
  public final SwitchCompat whatsappSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout whatsappNotificationLayout;

  /**
   * The arguments must match the subclass call position by position. Several parameters share a
   * type (View, RelativeLayout, SwitchCompat), so a swapped pair would still compile and would
   * wire the wrong view.
   */
  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider1, View divider2, View divider3, View divider4, View divider5,
      RelativeLayout geoLocationLayout, ImageView imgBack, RelativeLayout promotionalEmailLayout,
      RelativeLayout promotionalSmsLayout, RelativeLayout pushNotificationLayout,
      ConstraintLayout rlToolBar, SwitchCompat geoLocationSwitch,
      SwitchCompat pushNotificationSwitch, SwitchMaterial promotionalSmsSwitch,
      SwitchCompat promotionalEmailSwitch, SwitchCompat whatsappSwitch, TextView titleText,
      ConstraintLayout whatsappNotificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.geoLocationLayout = geoLocationLayout;
    this.imgBack = imgBack;
    this.promotionalEmailLayout = promotionalEmailLayout;
    this.promotionalSmsLayout = promotionalSmsLayout;
    this.pushNotificationLayout = pushNotificationLayout;
    this.rlToolBar = rlToolBar;
    this.geoLocationSwitch = geoLocationSwitch;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.promotionalSmsSwitch = promotionalSmsSwitch;
    this.promotionalEmailSwitch = promotionalEmailSwitch;
    this.whatsappSwitch = whatsappSwitch;
    this.titleText = titleText;
    this.whatsappNotificationLayout = whatsappNotificationLayout;
  }
}
