package com.lanvilor.clubapparel.home.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of a sheet that slides down from the top of a CoordinatorLayout (the home screen's
 * barcode panel). States follow the bottom-sheet numbering: 1 dragging, 2 settling, 3 expanded,
 * 4 collapsed, 5 hidden. An expanded sheet sits at its laid-out position; a hidden one is moved up
 * by its own height.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /** Receives the state changes and slides of every top sheet; set by {@link #attach}. */
    private static TopSheetCallback callback;

    private int state = STATE_HIDDEN;
    private View sheet;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void attach(TopSheetCallback topSheetCallback) {
        callback = topSheetCallback;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        TopSheetBehavior<V> topSheetBehavior = (TopSheetBehavior<V>) behavior;
        topSheetBehavior.sheet = view;
        return topSheetBehavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        boolean opening = newState == STATE_EXPANDED;
        state = newState;
        if (sheet != null) {
            float target = opening ? 0f : -sheet.getHeight();
            sheet.animate().translationY(target).setDuration(250).start();
            if (callback != null) {
                callback.onSlide(sheet, opening ? 1f : 0f, opening);
                callback.onStateChanged(sheet, newState);
            }
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        if (state != STATE_EXPANDED) {
            child.setTranslationY(-child.getHeight());
        }
        return true;
    }

    public interface TopSheetCallback {
        void onStateChanged(@NonNull View view, int state);

        void onSlide(@NonNull View view, float slideOffset, @Nullable Boolean isOpening);
    }
}
