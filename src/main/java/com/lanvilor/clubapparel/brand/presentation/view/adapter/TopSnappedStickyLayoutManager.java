/*
 * Layout manager with sticky headers whose scrollToPosition puts the target item at offset 0 from
 * the top, flush with the top edge, rather than only scrolling it into view.
 */
package com.lanvilor.clubapparel.brand.presentation.view.adapter;

import android.content.Context;

import com.tt.util.stickyRecycler.StickyHeaderHandler;
import com.tt.util.stickyRecycler.StickyLayoutManager;

public final class TopSnappedStickyLayoutManager extends StickyLayoutManager {
    public TopSnappedStickyLayoutManager(Context context, StickyHeaderHandler stickyHeaderHandler) {
        super(context, stickyHeaderHandler);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPositionWithOffset(position, 0);
    }
}
