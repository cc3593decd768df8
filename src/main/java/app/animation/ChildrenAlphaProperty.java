/*
 * Animatable property that sets every current child of a ViewGroup to one alpha and stores that
 * value in a view tag, so get can report it without reading any child.
 */
package app.animation;

import com.lanvilor.clubapparel.R;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A {@link Property} to apply alphas to all {@link ViewGroup} children.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

  private ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @NonNull
  @Override
  public Float get(@NonNull ViewGroup object) {
    // A group never set through this property has no tag and reads as fully opaque, 1f; children
    // added after a set keep their own alpha.
    Object tag = object.getTag(R.id.childrenAlpha);
    return tag != null ? (Float) tag : 1f;
  }

  @Override
  public void set(@NonNull ViewGroup object, @NonNull Float value) {
    final float alphaValue = value;
    object.setTag(R.id.childrenAlpha, alphaValue);
    for (int i = 0, count = object.getChildCount(); i < count; ++i) {
      object.getChildAt(i).setAlpha(alphaValue);
    }
  }
}
