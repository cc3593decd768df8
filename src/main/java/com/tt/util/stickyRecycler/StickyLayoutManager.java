package com.tt.util.stickyRecycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical linear layout manager for a list whose adapter hands its items through a
 * StickyHeaderHandler; the header rows are the list's text items (section titles). The headers
 * lay out in line with the items.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private boolean elevateHeaders;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }


    /** Lifts header rows above the items (elevation) while set. */
    public void elevateHeaders(boolean elevateHeaders) {
        this.elevateHeaders = elevateHeaders;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(androidx.recyclerview.widget.RecyclerView.Recycler recycler,
                                 androidx.recyclerview.widget.RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        java.util.List<?> data = headerHandler.getAdapterData();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            int position = getPosition(child);
            boolean header = data != null && position >= 0 && position < data.size()
                    && data.get(position) instanceof CharSequence;
            child.setElevation(elevateHeaders && header ? 4 * child.getResources().getDisplayMetrics().density : 0);
        }
    }
}
