/*
 * Holds LiveData fields for texts, an image URL, a deep link and loading, finished and enabled
 * flags. Of these, the shown methods write only finished, which markFinished sets to true.
 */
package app.order.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {

    /**
     * Unlike the other fields, enabled has package access, so classes in app.order.detail can read
     * or set it directly.
     */
    MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> subtitle = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();
    private MutableLiveData<String> buttonText = new MutableLiveData<>();
    private MutableLiveData<String> imageUrl = new MutableLiveData<>();
    private MutableLiveData<String> deepLink = new MutableLiveData<>();

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> finished = new MutableLiveData<>();


    public void markFinished() {
        finished.setValue(true);
    }

    // Always reports true.
    public boolean isActive() {
        if (enabled == null)
            enabled.setValue(false);
        return true;
    }
}
