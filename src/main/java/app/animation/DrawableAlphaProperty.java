/*
 * Animatable alpha property for Drawables that reads alpha from the drawable itself on KITKAT and
 * later, and on older releases from a cache that set fills.
 */
package app.animation;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * A {@link Property} to apply alphas to {@link Drawable}.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

  public static final Property<Drawable, Integer> drawableAlpha = new DrawableAlphaProperty();

  /**
   * Weak keys let cached drawables be collected once nothing else holds them.
   */
  private final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Nullable
  @Override
  public Integer get(@NonNull Drawable object) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return object.getAlpha();
    } else {
      // Drawable.getAlpha needs KITKAT, so older releases answer from the cache, with 255 (opaque)
      // for a drawable never set here.
      return alphaCache.containsKey(object) ? alphaCache.get(object) : 255;
    }
  }

  @Override
  public void set(@NonNull Drawable object, @NonNull Integer value) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      alphaCache.put(object, value);
    }
    object.setAlpha(value);
  }
}
