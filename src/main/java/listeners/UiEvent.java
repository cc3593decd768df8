/*
 * A subclass implements onLoadMore and is added as the scroll listener of a RecyclerView that uses
 * the given LinearLayoutManager. The page number, the last seen item count and the loading flag
 * together make sure each page is requested once; loading starts true, so the first scroll only
 * records the initial count.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging scroll listener: when the list is scrolled near its last loaded row, asks for the next
 * page (pages counted from 0) once per page.
 */
public abstract class UiEvent extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public UiEvent(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A smaller count means the list was reset: paging restarts at 0, and an empty list keeps
        // waiting for rows.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        // Rows arriving end the wait for the page asked for.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Only on downward scrolls near the end: with 20 rows and row 17 last visible, 17 + 3 >=
        // 20 asks for page 1.
        if (!loading && dy > 0 && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Stays true until the count grows, so scrolling on does not ask for the same page
            // again.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
