/*
 * Turns a BrandsModel into display state for a brand detail screen. The constructor and setBrand
 * both run populateBrandDetails, which copies the delivery duration, builds reward text and
 * free-product SKU text from the brand's wallet entries, sets the two reward visibility flags, and
 * then pushes the image URL into a bindable field. A static binding adapter loads that URL into an
 * ImageView, using the screen width and the brandImageSize dimension as size arguments and a
 * placeholder drawable.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;

import app.di.ApiResult;
import com.tt.reciproci.BR;
import app.util.AppUtils;

import disposables.DisposableBag;

public class BrandDetailViewModel extends androidx.databinding.BaseObservable {

    private MutableLiveData<ApiResult> resultData = new MutableLiveData<>();

    /**
     * Read-only view over resultData: getValue is overridden to return resultData's current value,
     * so callers reading the value always see what resultData holds.
     */
    public LiveData<ApiResult> resultLiveData = new LiveData<ApiResult>() {
        @Nullable
        @Override
        public ApiResult getValue() {
            return resultData.getValue();
        }
    };

    private BrandsModel brand;


    private DisposableBag disposables = new DisposableBag();


    @Bindable
    public ObservableField<String> getBrandImageUrl() {
        return brandImageUrl;
    }



    /**
     * Binding adapter for the loadBrandImage layout attribute. It resolves the size dimension and
     * placeholder through the application context on every bind, not the ImageView's own context.
     */
    @BindingAdapter(value={"loadBrandImage"})
    public static void loadBrandImage(ImageView imageView,String imageUrl){
        AppUtils.loadImage(imageView,imageUrl,AppUtils.getScreenWidth(),(int)ReciprociApp.getAppContext().getResources().getDimension(R.dimen.brandImageSize),ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),true);

    }

    private ObservableField<String> brandImageUrl = new ObservableField<>();

    private MutableLiveData<String> deliveryDuration = new MutableLiveData<>();
    private MutableLiveData<String> skuText = new MutableLiveData<>();

    public MutableLiveData<String> getDeliveryDuration() {
        return deliveryDuration;
    }

    public MutableLiveData<String> getSkuText() {
        return skuText;
    }
    public MutableLiveData<Integer> getPointsVisibility() {
        return pointsVisibility;
    }
    public MutableLiveData<Integer> getFreeProductVisibility() {
        return freeProductVisibility;
    }


    private MutableLiveData<String> rewardText = new MutableLiveData<>();

    /**
     * Populates all LiveData and the image field at construction, so the brand must be non-null
     * here.
     */
    public BrandDetailViewModel(BrandsModel brandsModel) {
        brand = brandsModel;
        populateBrandDetails();

    }

    /**
     * Integer visibility flags hold View.VISIBLE or View.GONE and stay null until
     * populateBrandDetails touches them.
     */
    private MutableLiveData<Integer> freeProductVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsVisibility = new MutableLiveData<>();


    /**
     * Safe to call again with a new brand. Fields whose source is missing, such as a null delivery
     * duration or an empty wallet list, keep their previous values instead of being cleared.
     */
    public void populateBrandDetails(){
        if(brand.getDeliveryDuration()!=null){
            deliveryDuration.setValue(brand.getDeliveryDuration());
        }

        if(brand.getCustomerWalletModel()!=null&& brand.getCustomerWalletModel().size()>0){
            StringBuilder skuBuilder = new StringBuilder();
            for(CustomerWalletModel customerWalletModel:brand.getCustomerWalletModel()){
                // Redeem type matching ignores case, so "points" and "POINTS" both take this
                // branch. Entries of any other type are skipped.
                if(customerWalletModel.getRedeemType().equalsIgnoreCase("POINTS")){
                    // Only a single-entry wallet hides the other reward kind. With two or more
                    // entries each present type is set VISIBLE and the absent type's flag is left
                    // unchanged.
                    if(brand.getCustomerWalletModel().size()<2){
                        updateRewardVisibility(true);
                    }
                    pointsVisibility.setValue(View.VISIBLE);
                    // Each POINTS entry overwrites rewardText, so the last one wins. Example:
                    // currency "AED" and worth 50 give "AED 50 ", and a null currency gives a
                    // leading space instead.
                    rewardText.setValue(  (brand.getCurrency()!=null?brand.getCurrency():" ")+" "+customerWalletModel.getRewardWorth().toString()+" ");
                }else if(customerWalletModel.getRedeemType().equalsIgnoreCase("FREE_PRODUCT")){
                    if(brand.getCustomerWalletModel().size()<2){
                        updateRewardVisibility(false);
                    }
                    // The first free product starts the string with the title-cased label, " | ",
                    // the reward value and the SKU. Later ones are appended after a comma.
                    if(TextUtils.isEmpty(skuBuilder)){
                        skuBuilder.append(AppUtils.toTitleCase(ReciprociApp.getAppContext().getResources().getString(R.string.freeProductLabel)));
                        skuBuilder.append(" | ");
                        skuBuilder.append(customerWalletModel.getRewardValue().toString());
                        skuBuilder.append(" ");
                        skuBuilder.append(customerWalletModel.getProductSku());
                    }else{
                        skuBuilder.append(", ");
                        skuBuilder.append(customerWalletModel.getRewardValue().toString());
                        skuBuilder.append(" ");
                        skuBuilder.append(" ");
                        skuBuilder.append(customerWalletModel.getProductSku());
                    }
                    freeProductVisibility.setValue(View.VISIBLE);
                    // skuText is reset on every free-product entry, so after the loop it holds the
                    // full accumulated string.
                    skuText.setValue(skuBuilder.toString());
                }
            }
        }
        // Runs even when the wallet list is null or empty, so the image always reflects the
        // current brand.
        setBrandImageUrl(brand.getBrandImageUrl());
    }


    /**
     * Makes the two reward flags mutually exclusive: true shows points and hides the free product,
     * false does the reverse.
     */
    private void updateRewardVisibility(boolean isPoint){
        if(isPoint){
            pointsVisibility.setValue(View.VISIBLE);
            freeProductVisibility.setValue(View.GONE);
        }else{
            freeProductVisibility.setValue(View.VISIBLE);
            pointsVisibility.setValue(View.GONE);
        }
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl.set(brandImageUrl);
        // notifyPropertyChanged tells data binding to re-read getBrandImageUrl, which is marked
        // @Bindable.
        notifyPropertyChanged(BR.brandImageUrl);
    }

    /**
     * Swaps the brand and recomputes everything. Fields from the old brand stay set wherever the
     * new one lacks data.
     */
    public void setBrand(BrandsModel brand) {
        this.brand = brand;
        populateBrandDetails();
    }
}
