/*
 * Shared interpolator instances plus linear interpolation helpers that map a fraction onto a value
 * range, one of them limited to a window of the fraction.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.RestrictTo;

/**
 * Defines common interpolators and interpolation helpers for animations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Interpolators {

  public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
  public static final TimeInterpolator backInterpolator = new interpolator.BackTimeInterpolator();
  public static final TimeInterpolator anticipateInterpolator = new interpolator.AnticipateTimeInterpolator();
  public static final TimeInterpolator anticipateOvershootInterpolator = new interpolator.AnticipateOvershootTimeInterpolator();
  public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

  /**
   * Interpolates between the two values for the part of the fraction between startFraction and
   * endFraction; outside that range returns the nearer end value.
   */
  public static float lerpClamped(
      float startValue,
      float endValue,
      @FloatRange float startFraction,
      @FloatRange float endFraction,
      @FloatRange float fraction) {
    if (fraction < startFraction) {
      return startValue;
    }
    if (fraction > endFraction) {
      return endValue;
    }
    // Rescales the fraction to the window: start 0.2, end 0.6 and fraction 0.4 give 0.5, so values
    // 0 to 100 yield 50.
    return Interpolators.lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
  }

  public static int lerpInt(int startValue, int endValue, float fraction) {
    // Math.round rounds half up, so 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
    return startValue + Math.round(fraction * (endValue - startValue));
  }

  public static float lerp(float startValue, float endValue, float fraction) {
    // Fractions outside 0 to 1 are not clamped here: 0 to 10 at 1.5 gives 15.
    return startValue + fraction * (endValue - startValue);
  }
}
