/*
 * Holds one recent location and whether it is selected for binding; the constructor and update
 * both replace the pair and notify every bindable property at once through BR._all.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tt.reciproci.order.menu.data.model.RecentLocation;

import com.tt.reciproci.BR;

public class RecentLocationViewModel extends BaseObservable {

    @Bindable
    public RecentLocation getLocation() {
        return location;
    }

    private RecentLocation location;

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    private boolean selected;

    private Context context;

    public RecentLocationViewModel(Context context,RecentLocation location,boolean selected) {
        this.location = location;
        this.context = context;
        this.selected = selected;
        notifyPropertyChanged(BR._all);
    }

    /**
     * Replaces location and selected on an existing instance; the stored context is kept.
     */
    public void update(RecentLocation location, boolean selected) {
        this.location = location;
        this.selected = selected;
        notifyPropertyChanged(BR._all);
    }
}
