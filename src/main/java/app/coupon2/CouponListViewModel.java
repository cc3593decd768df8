package app.coupon2;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.q_2;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.others.CouponCallback;

import app.util.EventWrapper;

import coupon.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.disposables.DisposableBag;

/**
 * Holds visibility, title and list holders for the coupon list screen, and keeps the
 * CouponPresenter it was built with.
 */
public class CouponListViewModel extends androidx.lifecycle.b0_2 implements CouponCallback {

    private final q_2<Integer> footerVisibility = new q_2<>();
    private final q_2<Integer> progressVisibility = new q_2<>();
    private final q_2<Integer> errorVisibility = new q_2<>();
    private final q_2<Integer> listVisibility = new q_2<>();
    private final q_2<Integer> loadingVisibility = new q_2<>();
    private final q_2<Integer> placeholderVisibility = new q_2<>();
    private final q_2<Integer> emptyVisibility = new q_2<>();

    private final q_2<String> titleText = new q_2<>();
    private final q_2<List<CouponTab>> couponsData = new q_2<>();
    private List<CouponTab> couponList = new ArrayList<>();
    private final DisposableBag compositeDisposable = new DisposableBag();
    private final q_2<EventWrapper> notifyLiveData = new q_2<>();
    private String subtitle="";
    private CouponPresenter repository;

    /**
     * The presenter is only stored here; no request starts at construction.
     */
    public CouponListViewModel(CouponPresenter categoryRepository) {
        this.repository = categoryRepository;
       
    }


    public q_2<String> getTitleText() {
        return titleText;
    }

    public q_2<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    public q_2<Integer> getListVisibility() {
        return listVisibility;
    }

    /**
     * Despite its name, this returns the same holder as progressVisibility, an Integer visibility
     * and not a flag.
     */
    public q_2<Integer> getShowProgress() {
        return progressVisibility;
    }

    public q_2<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }


    public q_2<Integer> getFooterVisibility() {
        return footerVisibility;
    }


    public q_2<Integer> getEmptyVisibility() {
        return emptyVisibility;
    }

    public q_2<Integer> getPlaceholderVisibility() {
        return placeholderVisibility;
    }


    /**
     * Static so data binding can call it for any ImageView with an imageResource attribute. resId
     * goes straight to setImageResource, so it must be a valid drawable resource id.
     */
    @BindingAdapter("imageResource")
    public static void bindImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    

}
