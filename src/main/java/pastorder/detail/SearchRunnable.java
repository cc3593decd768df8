/*
 * Runs a delayed search on the main thread: empties the current list, sets the fragment's paging
 * flags back to first-page values and asks the view model to search for the text.
 */
package pastorder.detail;

import android.view.View;

class SearchRunnable implements Runnable {

    final SearchDelayTask task;

    SearchRunnable(SearchDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Nothing happens while the fragment shows a reused view.
        if (!task.watcher.fragment.viewRecreated) {

            if (task.watcher.fragment.orders != null && task.watcher.fragment.orders.size() > 0) {
                task.watcher.fragment.orders.clear();
                task.watcher.fragment.adapter.clearOrders();
                task.watcher.fragment.adapter.notifyDataSetChanged();
            }


            task.watcher.fragment.searchQuery = task.text.toString();

            if (task.watcher.fragment.viewModel.pageLoading.getValue() != null) {

                // A list already past its first page is cleared and refreshed; while a first page
                // is pending there is nothing to clear.
                if (!task.watcher.fragment.viewModel.pageLoading.getValue().booleanValue()) {
                    task.watcher.fragment.adapter.clearAndRefresh();

                }
            }

            task.watcher.fragment.viewModel.pageLoading.setValue(true);
            task.watcher.fragment.viewModel.swipeRefreshing.setValue(false);
            task.watcher.fragment.viewModel.internetAvailable.setValue(false);
            task.watcher.fragment.viewModel.footerVisibility.setValue(View.VISIBLE);

            // pageLoading is now true, so observeViewModel replaces the list with this search's
            // result.
            task.watcher.fragment.viewModel.searchOrders(task.text.toString());
        }


    }
}
