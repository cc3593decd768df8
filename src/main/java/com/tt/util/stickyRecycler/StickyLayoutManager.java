package com.tt.util.stickyRecycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical linear layout manager for a list whose adapter hands its items through a
 * StickyHeaderHandler. The headers lay out in line with the items.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }

}
