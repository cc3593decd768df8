/*
 * Wraps one CouponTab as bindable text and image fields for a coupon list item. The constructor
 * creates the four observable fields and then calls populate, which copies the title, terms, image
 * path and a "Valid till" line from the coupon through the setters. Each setter stores its value
 * and raises notifyPropertyChanged with the matching BR id, so bound views reread the getter.
 * setCoupon swaps the coupon and repopulates. The static bindImage adapter sizes each image load
 * by the id of the target view.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di.ApiResult;
import com.tt.reciproci.BR;
import app.util.AppUtils;
import app.util.DateUtils;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import disposables.DisposableBag;

public class CouponItemViewModel extends BaseObservable {

    private ObservableField<String> titleText;
    private ObservableField<String> imageUrl;
    private ObservableField<String> validityText;
    private ObservableField<String> termsText;
    private CouponTab coupon;
    private MutableLiveData<ApiResult> statusData;

    /**
     * Each getValue call returns whatever statusData holds at that moment, because the override
     * reads statusData instead of keeping a value of its own.
     */
    public LiveData<ApiResult> couponData = new LiveData<ApiResult>() {
        @Nullable
        @Override
        public ApiResult getValue() {
            return statusData.getValue();
        }
    };


    /**
     * The fields must exist before populate runs, because every setter calls set on them. The
     * coupon must be non-null, since populate reads from it straight away.
     */
    public CouponItemViewModel(final CouponTab coupon) {
        validityText = new ObservableField<>();
        imageUrl = new ObservableField<>();
        titleText = new ObservableField<>();
        termsText  = new ObservableField<>();
        statusData = new MutableLiveData<>();
        this.coupon = coupon;
        populate();
    }

    private DisposableBag disposables = new DisposableBag();


    /**
     * Picks the size from the view id. The banner uses the screen width and the banner height
     * dimension with the last flag true; thumbnail and list views use their own width and height
     * dimensions with false. Any other id loads nothing.
     */
    @BindingAdapter("bindImage")
    public static void bindImage(ImageView imageView, String imageUrl) {
        if(imageView.getId() == R.id.bannerImage) {
            AppUtils.loadImage(imageView, imageUrl, AppUtils.getScreenWidth(), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.bannerImageHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),true);
        } else if(imageView.getId() == R.id.thumbnailImage) {
            AppUtils.loadImage(imageView, imageUrl, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.thumbnailWidth), (int)ReciprociApp.getAppContext().getResources().getDimension(R.dimen.thumbnailHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),false);
        } else if(imageView.getId() == R.id.listImage){
            AppUtils.loadImage(imageView, imageUrl, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.listImageWidth), (int)ReciprociApp.getAppContext().getResources().getDimension(R.dimen.listImageHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),false);
        }
    }

    @Bindable
    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public ObservableField<String> getTitleText() {
        return titleText;
    }

    @Bindable
    public ObservableField<String> getTermsText() {
        return termsText;
    }

    @Bindable
    public ObservableField<String> getValidityText() {
        return validityText;
    }
    public void populate() {
        setTitleText(coupon.getCouponTitle());
        setTermsText(coupon.getTermsAndCondition());
        setImageUrl(coupon.getImagePath());
        // The shown date is DateUtils.formatDate's result for the coupon's end date, prefixed with
        // "Valid till ".
        setValidityText("Valid till " + DateUtils.formatDate("dd-MM-yy","yyyy-MM-dd HH:mm:ss",coupon.getEndDate()));
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);
        notifyPropertyChanged(BR.imageUrl);
    }

    public void setCoupon(CouponTab tab) {
        this.coupon = tab;
        populate();
    }

    public void setTitleText(String text) {
        this.titleText.set(text);
        notifyPropertyChanged(BR.titleText);
    }

    public void setTermsText(String termText) {
        this.termsText.set(termText);
        notifyPropertyChanged(BR.termsText);
    }

    public void setValidityText(String validity) {
        this.validityText.set(validity);
        notifyPropertyChanged(BR.validityText);
    }
}
