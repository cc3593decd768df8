/*
 * Holds a private loading flag as LiveData, which the constructor sets to false.
 */
package app.loading;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel
{
    private MutableLiveData<Boolean> isLoading;

    public LoadingViewModel()
    {
        this.isLoading = new MutableLiveData<>();
        isLoading.setValue(false);
    }
}
