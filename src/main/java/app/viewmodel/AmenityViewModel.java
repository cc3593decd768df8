/*
 * Wraps one AmenityModel for data binding by copying its image path and title into two observable
 * fields through bindAmenity. The constructor and setAmenity both run that copy, so a bound layout
 * picks up the new values whenever the model is swapped. A static binding adapter loads an image
 * URL into an ImageView sized to the screen width and the amenity image height, with a placeholder
 * drawable.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.stores.data.model.AmenityModel;

import app.util.AppUtils;

import java.util.Observable;

public class AmenityViewModel extends Observable {

    private ObservableField<String> imageUrl = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>();
    AmenityModel amenity;

    public AmenityViewModel(AmenityModel amenity) {
        this.amenity = amenity;
        bindAmenity();
    }

    @BindingAdapter({})
    public static void loadAmenityImage(ImageView view, String url) {
       // getDimension returns a float pixel size, and the int cast truncates it before it reaches
       // AppUtils.loadImage as the target height.
       AppUtils.loadImage(view,url,AppUtils.getScreenWidth(),(int) ReciprociApp.getAppContext().
                        getResources().getDimension(R.dimen.amenity_image_height), ReciprociApp.getAppContext().getDrawable(R.drawable.image_placeholder), false);
    }

    private void bindAmenity() {
        this.setImageUrl(amenity.getImagePath());
        this.setTitle(amenity.getAmenityTitle());
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);

    }

    public void setTitle(String title) {
        this.title.set(title);

    }

    /**
     * Replaces the model and re-runs bindAmenity, so one view model can be reused for another
     * amenity without being rebuilt.
     */
    public void setAmenity(AmenityModel amenity) {
        this.amenity = amenity;
        bindAmenity();
    }
}
