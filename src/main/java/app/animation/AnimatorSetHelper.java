package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Set of utility methods for manipulating animators.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetHelper {

  /**
   * Sets the given animators to play together in the animator set. Will add a dummy 0 int animator
   * so that this set's total duration will be the max of its child durations.
   */
  public static void playTogetherPadded(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> animators) {
    long duration = 0L;

    for (int i = 0, animatorsSize = animators.size(); i < animatorsSize; i++) {
      Animator animator = animators.get(i);
      // The end time includes the start delay, so 100 ms delayed by 50 ms ends at 150.
      long currentEndTime = animator.getStartDelay() + animator.getDuration();

      if (currentEndTime > duration) {
        duration = currentEndTime;
      }
    }

    // A 0-to-0 animator changes no value. It only sets the set's length to the latest child end,
    // and 0 for an empty list.
    Animator dummy = ValueAnimator.ofInt(0, 0);
    dummy.setDuration(duration);

    // Changes the caller's list, so that list must allow add().
    animators.add(0, dummy);

    animatorSet.playTogether(animators);
  }
}
