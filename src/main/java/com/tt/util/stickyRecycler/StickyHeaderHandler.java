package com.tt.util.stickyRecycler;

import java.util.List;

/** The adapter side of a sticky-header list: its items, headers among them. */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
