/*
 * Computes layout edges from the RecyclerView and its LayoutManager padding and width, and decides
 * whether a next item would cross the visible span for a LEFT- or RIGHT-anchored flow.
 */
package app.layout.flow;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutEdges {
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public LayoutEdges(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    public static boolean hasOffset(AnchorSpec spec) {
        return spec.offset > 0;
    }

    /**
     * A LEFT anchor grows rightward: lastItemPos 300 plus length 80 passes screenEnd 360. A RIGHT
     * anchor grows leftward and checks screenStart instead.
     */
    public static boolean isOffscreen(int lastItemPos, int currentItemLength, int screenStart, int screenEnd, AnchorInfo lastAnchor) {
        if (hasOffset(lastAnchor.spec) && lastAnchor.position == lastAnchor.spec.offset) {
            return true;
        }
        switch (lastAnchor.spec.anchor) {
            case RIGHT:
                return (lastItemPos - currentItemLength) < screenStart;
            case LEFT:
            default:
                return (lastItemPos + currentItemLength) > screenEnd;
        }
    }

    /**
     * LEFT and any other anchor start at the left padding, RIGHT at the right edge, both at the
     * top padding.
     */
    public Point getAnchorPoint(AnchorInfo anchor) {
        switch (anchor.spec.anchor) {
            case RIGHT:
                return new Point(getRightEdge(), getTop());
            case LEFT:
            default:
                return new Point(getPaddingLeft(), getTop());
        }
    }

    public int getPaddingLeft() {
        return recyclerView.getPaddingLeft();
    }

    public int getRightEdge() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public int getTop() {
        return layoutManager.getPaddingTop();
    }

    public int getAvailableWidth() {
        return getRightEdge() - getPaddingLeft();
    }
}
