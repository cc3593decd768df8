/*
 * Watches completed edits of the fragment's search field and schedules a SearchDelayTask on the
 * fragment's shared timer.
 */
package pastorder.detail;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

class SearchTextWatcher implements TextWatcher {

    final PastOrderFragment fragment;

    SearchTextWatcher(PastOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {


    }

    public void afterTextChanged(Editable s) {

        // Debounce: search only after typing pauses for 800 ms
        if (s.length() >= 3) {
            // Example: typing "shirt" schedules at "shi", then cancels and reschedules at "shir"
            // and "shirt", so one search runs if the keystrokes are under 800 ms apart; a
            // cancelled Timer cannot be reused, hence the new one.
            fragment.searchTimer.cancel();
            fragment.searchTimer = new Timer();
            fragment.searchTimer.schedule(new SearchDelayTask(this, s), 800);
        }
    }

}
