/*
 * Supplies the views for a fast-scroll handle and the bubble beside it: createHandleView builds a
 * plain sized view with an inset background, createBubbleView inflates the bubble layout, and the
 * bubble gets a show and hide animation pivoting on its bottom-right corner. Both create methods
 * must run before getOffset, createViewBehavior or getBubbleTextView, which read the stored views.
 */
package ui.fastscroll;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.futuremind.recyclerviewfastscroll.c_2;
import com.futuremind.recyclerviewfastscroll.d_2;
import com.futuremind.recyclerviewfastscroll.e_2;
import com.futuremind.recyclerviewfastscroll.g_2;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * An animated bubble that appears next to the scrollbar slider handle.
 */
public class ScrollBubbleHandle extends ScrollHandle {

    /**
     * Set by createHandleView; null until then.
     */
    private View handleView;
    /**
     * Set by createBubbleView; getBubbleTextView needs it to be a TextView.
     */
    private View bubbleView;

    @Override
    public int getOffset() {
        // Half the handle's size along the scroll axis minus the bubble's full size along it;
        // vertical with handle height 40 and bubble height 100 gives 20 - 100 = -80.
        int basicOffset = (int) ((getOrientation().isVertical() ?
                handleView.getHeight()/2f :
                handleView.getWidth()/2f)
                - (getOrientation().isVertical() ? bubbleView.getHeight() : bubbleView.getWidth()));
        return basicOffset;
    }

    @Override
    protected ViewBehavior createViewBehavior() {
        // Pivot ratios of 1 and 1 put the pivot at the bubble's measured right and bottom edges.
        return new ViewAnimationBehavior(new VisibilityAnimator.Builder(bubbleView)
                .pivotX(1f)
                .pivotY(1f)
                .build());
    }

    @Override
    protected ViewBehavior createHandleBehavior() {
        // No behavior is supplied for the handle.
        return null;
    }

    @Override
    public TextView getBubbleTextView() {
        // Throws ClassCastException if the inflated layout root is not a TextView.
        return (TextView) bubbleView;
    }

    @Override
    public View createBubbleView(ViewGroup parent) {
        bubbleView = LayoutInflater.from(getContext()).inflate(e_2.a, parent, false);
        return bubbleView;
    }

    @Override
    public View createHandleView(ViewGroup parent) {
        handleView = new View(getContext());

        // Insets apply only across the scroll axis: left and right for a vertical handle, top and
        // bottom for a horizontal one.
        int horizontalInset = getOrientation().isVertical() ?
                getContext().getResources().getDimensionPixelSize(c_2.c) : 0;
        int verticalInset = getOrientation().isVertical() ?
                0 : getContext().getResources().getDimensionPixelSize(c_2.c);

        InsetDrawable background = new InsetDrawable(
                ContextCompat.getDrawable(getContext(), d_2.a),
                horizontalInset,
                verticalInset,
                horizontalInset,
                verticalInset
        );
        g_2.d(handleView, background);
        // Width and height swap the same two dimensions by orientation, so a horizontal handle has
        // the vertical one's shape turned sideways.
        int width = getContext().getResources().getDimensionPixelSize(
                getOrientation().isVertical() ? c_2.a : c_2.b);

        int height = getContext().getResources().getDimensionPixelSize(
                getOrientation().isVertical() ? c_2.b : c_2.a);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        handleView.setLayoutParams(layoutParams);
        return handleView;
    }

}
