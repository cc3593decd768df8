/*
 * Drives show and hide animations for one view from animator resources, switching its visibility
 * around them. show cancels any hide in progress and animates only from INVISIBLE, while the hide
 * animation's end listener sets INVISIBLE unless that hide was cancelled. Builders supply resource
 * IDs, pivot ratios and a delay, with Builder as the concrete one.
 */
package ui.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.AnimatorRes;

import com.futuremind.recyclerviewfastscroll.a_2;

/**
 * Helper class, that animates visibility changes of a view
 */
public class VisibilityAnimator {

    protected final View target;
    protected AnimatorSet showAnimator;
    protected AnimatorSet hideAnimator;

    private float pivotXRatio;
    private float pivotYRatio;

    protected VisibilityAnimator(final View target, @AnimatorRes int showAnimRes, @AnimatorRes int hideAnimRes, float pivotXRatio, float pivotYRatio, int alphaStartDelay) {
        this.target = target;
        this.pivotXRatio = pivotXRatio;
        this.pivotYRatio = pivotYRatio;
        // Both resources must inflate to AnimatorSet or the casts throw ClassCastException.
        this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(target.getContext(), hideAnimRes);
        // Only the hide set gets a start delay.
        this.hideAnimator.setStartDelay(alphaStartDelay);
        this.hideAnimator.setTarget(target);
        this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(target.getContext(), showAnimRes);
        this.showAnimator.setTarget(target);

        this.hideAnimator.addListener(new AnimatorListenerAdapter() {

            // Set on cancel and cleared at every end, so one cancelled hide does not suppress the
            // next.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Animator.cancel calls onAnimationCancel before onAnimationEnd, so a hide
                // interrupted by show leaves the view visible.
                if (!cancelled) target.setVisibility(View.INVISIBLE);
                cancelled = false;
            }
        });
        // Measured size may still be 0 before layout, which is why show and hide recompute the
        // pivot.
        updatePivot();
    }

    /**
     * Show the target view
     */
    public void show() {
        // Cancelling first stops a pending or running hide from making the view invisible after
        // this show.
        this.hideAnimator.cancel();
        // A view that is VISIBLE or GONE is left as it is and no show animation runs.
        if(target.getVisibility() != View.INVISIBLE) return;
        target.setVisibility(View.VISIBLE);
        updatePivot();
        this.showAnimator.start();
    }

    /**
     * Hide the target view
     */
    public void hide() {
        // No visibility check is made before starting the delayed hide.
        updatePivot();
        this.hideAnimator.start();
    }

    protected void updatePivot() {
        // Ratios scale the measured size, e.g. ratio 1 with width 120 gives pivot x 120, the right
        // edge.
        this.target.setPivotX(pivotXRatio * target.getMeasuredWidth());
        this.target.setPivotY(pivotYRatio * target.getMeasuredHeight());
    }

    public static abstract class AbstractBuilder<T extends VisibilityAnimator> {

        protected int showAnimRes;
        protected int hideAnimRes;
        protected final View target;
        protected int duration = 1000;
        /**
         * 0.5 pivots at the centre unless pivotX or pivotY change it.
         */
        protected float pivotXRatio = 0.5f;
        protected float pivotYRatio = 0.5f;

        public AbstractBuilder(final View target) {
            this.showAnimRes = a_2.b;
            this.hideAnimRes = a_2.a;
            this.target = target;
        }

        public AbstractBuilder<T> pivotX(float pivotXRatio) {
            this.pivotXRatio = pivotXRatio;
            return this;
        }

        public AbstractBuilder<T> pivotY(float pivotYRatio) {
            this.pivotYRatio = pivotYRatio;
            return this;
        }

        public abstract T build();
    }

    public static class Builder extends AbstractBuilder<VisibilityAnimator> {

        /**
         * Initializes the builder
         *
         * @param target Target view to animate the visibility for
         */
        public Builder(View target) {
            super(target);
        }

        @Override
        public VisibilityAnimator build() {
            // duration arrives as the constructor's alphaStartDelay, so by default the hide starts
            // after 1000 ms.
            return new VisibilityAnimator(target, showAnimRes, hideAnimRes, pivotXRatio, pivotYRatio, duration);
        }
    }
}
