/*
 * View model for a coupon list screen. It keeps a set of Integer visibility LiveData fields, a
 * title, coupon list holders, an event channel and the CouponPresenter passed in at construction.
 * The shown code only exposes the visibility and title fields through getters and never writes
 * them, so their values come from outside code or stay null. A static binding adapter lets layouts
 * set an ImageView's image from a resource id.
 */
package app.coupon2;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.others.CouponCallback;

import app.util.EventWrapper;

import coupon.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

import disposables.DisposableBag;

public class CouponListViewModel extends androidx.lifecycle.ViewModel implements CouponCallback {

    /**
     * Each visibility field is meant to hold a View visibility constant such as View.VISIBLE or
     * View.GONE. All start with no value.
     */
    private final MutableLiveData<Integer> footerVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> placeholderVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();

    private final MutableLiveData<String> titleText = new MutableLiveData<>();
    private final MutableLiveData<List<CouponTab>> couponsData = new MutableLiveData<>();
    /**
     * Starts as an empty mutable list rather than null, so code iterating it needs no null check.
     */
    private List<CouponTab> couponList = new ArrayList<>();
    private final DisposableBag compositeDisposable = new DisposableBag();
    private final MutableLiveData<EventWrapper> notifyLiveData = new MutableLiveData<>();
    private String subtitle="";
    private CouponPresenter repository;

    /**
     * Only stores the presenter. No data is loaded and no visibility is initialised here.
     */
    public CouponListViewModel(CouponPresenter categoryRepository) {
        this.repository = categoryRepository;
       
    }


    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    public MutableLiveData<Integer> getListVisibility() {
        return listVisibility;
    }

    /**
     * Exposes progressVisibility under the name getShowProgress, which is the name layouts must
     * bind to.
     */
    public MutableLiveData<Integer> getShowProgress() {
        return progressVisibility;
    }

    public MutableLiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }


    public MutableLiveData<Integer> getFooterVisibility() {
        return footerVisibility;
    }


    public MutableLiveData<Integer> getEmptyVisibility() {
        return emptyVisibility;
    }

    public MutableLiveData<Integer> getPlaceholderVisibility() {
        return placeholderVisibility;
    }


    /**
     * Binding adapter for the imageResource attribute. The int goes straight to
     * ImageView.setImageResource, so it must be a drawable resource id.
     */
    @BindingAdapter("imageResource")
    public static void bindImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    

}
