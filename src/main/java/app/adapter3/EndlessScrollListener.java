/*
 * Fires a subclass's loadMore when a downward scroll brings the last adapter item into view.
 * Subclasses report whether a load is running or no pages remain, and onScrolled checks both
 * first, so a load already in flight is not started again.
 */
package app.adapter3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;

    protected EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    protected abstract void loadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            if (this.layoutManager != null) {
                int visibleItemCount = this.layoutManager.getChildCount();
                int totalItemCount = this.layoutManager.getItemCount();
                int firstVisibleItemPos = this.layoutManager.findFirstVisibleItemPosition();
                // Example: with 10 items and 4 rows visible from position 6, 4 + 6 >= 10 and
                // loadMore runs. findFirstVisibleItemPosition gives -1 when no row is shown, so
                // the >= 0 check skips that case.
                if (!(isLastPage()) && !(isLoading()) && visibleItemCount + firstVisibleItemPos >= totalItemCount && firstVisibleItemPos >= 0) {
                    loadMore();
                }
            }
        }
    }
}
