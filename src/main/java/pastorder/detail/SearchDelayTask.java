/*
 * Timer task that, when the search delay expires, posts a SearchRunnable to the main thread.
 */
package pastorder.detail;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import java.util.TimerTask;

class SearchDelayTask extends TimerTask {

    final SearchTextWatcher watcher;
    final Editable text;

    SearchDelayTask(SearchTextWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        // Timer tasks run on the Timer's background thread, while LiveData setValue and adapter
        // updates need the main thread.
        new Handler(Looper.getMainLooper()).post(new SearchRunnable(this));
    }


}
