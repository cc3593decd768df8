package com.tt.util.searchview;

import android.animation.Animator;

/** Animation helpers of the search view. */
public final class AnimUtil {

    private AnimUtil() {
    }

    /** An animator listener that does nothing; subclasses override the callbacks they need. */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
