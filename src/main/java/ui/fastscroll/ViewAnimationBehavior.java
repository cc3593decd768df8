package ui.fastscroll;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * A simple {@link ViewBehavior} implementation that delegates visibility changes to the passed {@link VisibilityAnimator}.
 */
public class ViewAnimationBehavior implements ViewBehavior{

    /**
     * Only b and c act, running show and hide on the animator; a and d are left empty.
     */
    private final VisibilityAnimator animator;

    public ViewAnimationBehavior(VisibilityAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        animator.show();
    }

    @Override
    public void c() {
        animator.hide();
    }

    @Override
    public void d() {
    }
}
