/*
 * Feeds a ViewPager with pages built from a mixed list of coupons, city banners, country banners
 * and a view-all placeholder, and turns a tap on a page into a screen launch. instantiateItem
 * inflates each page, asks getImageUrl for its image (swapping in viewAllImageUrl for the
 * placeholder) and loads it as a GIF or a still image. onBannerClick branches on the item's type.
 * A banner tap logs an analytics event, maps the link-to label to a numeric option and starts the
 * matching activity, often through openActivity with banner tracking extras. Coupon screens get
 * the Coupon entries that filterCoupons pulls from the coupons list. showMessage's dialog calls
 * back into onSingleClick.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsActivity;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQListActivity;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.home.model.response.ViewAllCoupon;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsHomeActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.PointSummaryActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.AllStoresActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandDetailsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.ReferEarnActivity;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.FirestoreEventLogger;
import app.common.SharedPrefs;
import app.util.Constants;
import app.util2.AppUtils;
import image.ImageLoader;
import logging.Logger2;
import ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CaSingleClickListener so the adapter itself can be the OK-button listener of the
 * dialog built in showMessage.
 */
public class BannerPagerAdapter extends PagerAdapter implements CaSingleClickListener {
    private Context context;
    /**
     * One page per element, so getCount is its size. Elements may be Coupon, CityBanner,
     * CountryBanner or ViewAllCoupon. Any other type gets no image URL and matches no click
     * branch.
     */
    private List<Object> items;
    /**
     * Source for the coupon screen. filterCoupons keeps only its Coupon elements, and a null list
     * gives an empty result.
     */
    private List<Object> coupons;
    /**
     * Image shown on the ViewAllCoupon page instead of the placeholder's sentinel text.
     */
    private String viewAllImageUrl = "";

    /**
     * The lists are kept as passed, not copied, and items is read again at every click through
     * items.get(position).
     */
    public BannerPagerAdapter(Context context, List<Object> items, List<Object> coupons,String viewAllImageUrl) {
        this.context = context;
        this.items = items;
        this.coupons = coupons;
        this.viewAllImageUrl = viewAllImageUrl;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The context must be an Activity, because the ImageLoader calls below cast it and would
        // throw ClassCastException otherwise.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.banner_image_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img_vw_banner);


        // For a ViewAllCoupon item getImageUrl returns the VIEW_ALL_COUPONS string itself, so the
        // case-insensitive match below is what routes that page to viewAllImageUrl.
        String imageUrl = getImageUrl(items.get(position));
        if (imageUrl != null) {
            if (imageUrl.equalsIgnoreCase(context.getString(R.string.VIEW_ALL_COUPONS))) {
                // The ".gif" test looks anywhere in the URL, so a URL ending in "a.gif?v=2" is
                // still loaded as a GIF.
                if (viewAllImageUrl.contains(".gif")){
                    ImageLoader.loadGif((Activity) context, viewAllImageUrl, imageView);
                }else{
                    ImageLoader.loadImage((Activity) context, viewAllImageUrl, imageView);
                }
            }else {
                if (imageUrl.contains(".gif")){
                    ImageLoader.loadGif((Activity) context, imageUrl, imageView);
                }else{
                    ImageLoader.loadImage((Activity) context, imageUrl, imageView);
                }
            }

            // The page joins the container only inside this branch, that is, for items that yield
            // a non-null URL.
            container.addView(view);
        }

        // The lambda captures the pager position, and the item is looked up again when the tap
        // happens.
        view.setOnClickListener(v -> onBannerClick(position, v));
        // The returned view is the key object for this page, which isViewFromObject compares by
        // identity and destroyItem removes.
        return view;
    }

    /**
     * Handles a tap on a page in three groups: the view-all placeholder, a single coupon, and a
     * city or country banner. Any other item does nothing.
     */
    private void onBannerClick(int position, View v) {
        // Taps are ignored while the coach screen is active or a redirect is pending, so no screen
        // launches over them.
        if (HomeActivity.isCoachScreenActive() || AppUtils.isRedirectPending()) {
            return;
        }
        // The view-all page opens the coupon screen with every coupon from the coupons list,
        // starting at index 0.
        if (items.get(position) instanceof ViewAllCoupon) {
            Intent intent = new Intent(context, AmazingDeals.class);
            intent.putExtra("HomeScreen", true);
            intent.putParcelableArrayListExtra(Constants.EXTRA_COUPON_CONTENT, (ArrayList<? extends Parcelable>) filterCoupons(coupons));
            intent.putExtra("POSITION", 0);
            context.startActivity(intent);
        }else if(items.get(position) instanceof CouponsResponseModel.Coupon){
            Intent intent = new Intent(context, AmazingDeals.class);
            intent.putExtra("Name", ((CouponsResponseModel.Coupon) items.get(position)).getBrandName());
            intent.putExtra("HomeScreen", true);
            List<CouponsResponseModel.Coupon> couponList = filterCoupons(coupons);
            intent.putParcelableArrayListExtra(Constants.EXTRA_COUPON_CONTENT, (ArrayList<? extends Parcelable>) couponList);
            // position indexes items, which can also hold banners, so the coupon's own index in
            // the filtered list is sent instead.
            intent.putExtra("POSITION", Math.max(0, couponList.indexOf(items.get(position))));
            context.startActivity(intent);
        } else if (items.get(position) instanceof CouponsResponseModel.CityBanner || items.get(position) instanceof CouponsResponseModel.CountryBanner) {
            // The outer condition guarantees that exactly one of the two branches below fills
            // these values.
            int id=0;
            boolean available = false;
            Integer bannerID1 = 0;
            Integer bannerId = 0;
            String clickThroughActionLabel = null;
            String forPropertyName ="";
            if (items.get(position) instanceof CouponsResponseModel.CityBanner) {
                clickThroughActionLabel = ((CouponsResponseModel.CityBanner) items.get(position)).getLinkTo();
                id = ((CouponsResponseModel.CityBanner) items.get(position)).getId();
                if(((CouponsResponseModel.CityBanner) items.get(position)).getLinkToUrl() !=null){
                    forPropertyName = ((CouponsResponseModel.CityBanner) items.get(position)).getLinkToUrl();
                }
                available = ((CouponsResponseModel.CityBanner) items.get(position)).getAvailable();
                // bannerId feeds the BANNER_ID_FROM_CLICK_THROUGH extras, while bannerID1 goes
                // only into the analytics event.
                bannerId = ((CouponsResponseModel.CityBanner) items.get(position)).getBannerId()!=null?((CouponsResponseModel.CityBanner) items.get(position)).getBannerId() : 0;
                bannerID1 = ((CouponsResponseModel.CityBanner) items.get(position)).getBannerId1()!=null?((CouponsResponseModel.CityBanner) items.get(position)).getBannerId1() : 0;
            } else if (items.get(position) instanceof CouponsResponseModel.CountryBanner) {
                clickThroughActionLabel = ((CouponsResponseModel.CountryBanner) items.get(position)).getLinkTo();
                if(((CouponsResponseModel.CountryBanner) items.get(position)).getLinkToUrl() !=null){
                    forPropertyName = ((CouponsResponseModel.CountryBanner) items.get(position)).getLinkToUrl();
                }
                id = ((CouponsResponseModel.CountryBanner) items.get(position)).getId();
                available = ((CouponsResponseModel.CountryBanner) items.get(position)).getAvailable();
                bannerId = ((CouponsResponseModel.CountryBanner) items.get(position)).getBannerId()!=null?((CouponsResponseModel.CountryBanner) items.get(position)).getBannerId() : 0;
                bannerID1 = ((CouponsResponseModel.CountryBanner) items.get(position)).getBannerId1()!=null?((CouponsResponseModel.CountryBanner) items.get(position)).getBannerId1() : 0;
            }

            // The event is logged only when there is a link label. Its property is the link URL if
            // that is non-empty, else the label. For example, "Specific Url" with a URL logs the
            // URL, and "Rewards" with no URL logs "Rewards".
            if(clickThroughActionLabel !=null) {
                try {
                    if(!TextUtils.isEmpty(forPropertyName)) {
                        FirestoreEventLogger.logBannerClick(context, "Banner_Click_Through",forPropertyName , bannerID1, "" , 0, "", "",
                                String.valueOf(id), clickThroughActionLabel, "", "", "", "");
                    }else{
                        FirestoreEventLogger.logBannerClick(context, "Banner_Click_Through",clickThroughActionLabel , bannerID1, "" , 0, "", "",
                                String.valueOf(id), clickThroughActionLabel, "", "", "", "");
                    }
                }catch (Exception e){
                    // A logging failure is caught here, so navigation below still runs. The
                    // message is logged only when it is non-null, but the exception is always
                    // recorded.
                    if (e.getMessage() != null) {
                        Logger2.log(BannerPagerAdapter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // Maps the banner's link target to the screen to open
            int userSelectedOption =-1;
            // Labels must match exactly, case and the en dash in the profile labels included. A
            // null or unknown label leaves the option at -1, which falls to default and opens
            // nothing.
            if (clickThroughActionLabel != null) {
                switch (clickThroughActionLabel) {
                    case "Specific Brand":
                        userSelectedOption=0;
                        break;
                    case "Our Brands":
                        userSelectedOption=1;
                        break;
                    case "Foodie":
                        userSelectedOption=2;
                        break;
                    case "Store":
                        userSelectedOption=3;
                        break;
                    case "Mall":
                        userSelectedOption=4;
                        break;
                    case "Club Apparel Update":
                        userSelectedOption=5;
                        break;
                    case "Refer and Earn":
                        userSelectedOption=6;
                        break;
                    case "Transactions":
                        userSelectedOption=7;
                        break;
                    case "Rewards":
                        userSelectedOption=8;
                        break;
                    case "FAQ":
                        userSelectedOption=9;
                        break;
                    case "Points summary":
                        userSelectedOption=10;
                        break;
                    case "Customer Tier":
                        userSelectedOption=11;
                        break;
                    case "Profile – Personal":
                        userSelectedOption=12;
                        break;
                    case "Profile – Size Chart":
                        userSelectedOption=13;
                        break;
                    case "Specific Url":
                        userSelectedOption=14;
                        break;
                    case "New Store Launch":
                        userSelectedOption=15;
                        break;
                    case "About Us":
                        userSelectedOption=16;
                        break;
                    case "Write To Us":
                        userSelectedOption=17;
                        break;
                    case "My Coupons":
                        userSelectedOption=18;
                        break;
                }
            }
            switch (userSelectedOption) {
                case 0:
                    // A brand banner opens that brand's details only for a positive, available id.
                    // For example, id 0 or available false opens the full brand list instead.
                    if (id > 0 && available) {
                        Intent intent = new Intent(context, BrandDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("FROM_DASHBOARD_BANNER", true);
                        intent.putExtra("DASHBOARD_BANNER_BRAND_ID", id);
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, AllBrand.class));
                    }
                    break;
                case 1:
                    if (id >= 0) {
                        openActivity(AllBrand.class, bannerId);
                    }
                    break;
                case 2:
                    // The dine screen opens only when the SHOW_FOODIE auth flag is set, and
                    // otherwise the tap does nothing. Only IllegalStateException and
                    // NullPointerException from the launch are caught and logged.
                    if (SharedPrefs.getAuthBoolean(context, "SHOW_FOODIE")) {

                        try {
                            Intent intent = new Intent(context, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                            intent.putExtra("fragment_name", "dine_action");
                            context.startActivity(intent);
                        } catch (IllegalStateException | NullPointerException e) {
                            if (e.getMessage() != null) {
                                Logger2.log(BannerPagerAdapter.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);

                        }


                    }
                    break;
                case 3:
                    // A positive, available id opens that store's details as STORE_ID. Otherwise
                    // the same id goes to StoreBrandsActivity as MALL_ID.
                    if (id > 0 && available) {
                        Intent intent = new Intent(context, StoreBrandDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("STORE_ID", id);
                        intent.putExtra("source", "FROM_DASHBOARD_BANNER");
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, StoreBrandsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("MALL_ID", id);
                        intent.putExtra("source", "FROM_DASHBOARD_BANNER");
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    }
                    break;
                case 4:
                    // A positive, available id opens that mall's brands. Otherwise all stores are
                    // listed with the AllBrand flag.
                    if (id > 0 && available) {
                        Intent intent = new Intent(context, StoreBrandsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("MALL_ID", id);
                        intent.putExtra("source", "FROM_DASHBOARD_BANNER");
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AllStoresActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("AllBrand", true);
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    }
                    break;
                case 5:
                    openActivity(NewsHomeActivity.class, bannerId);
                    break;
                case 6:
                    // Without a network connection the tap does nothing. The two points texts are
                    // read from HomeActivity's static getters at tap time.
                    if (AppUtils.isNetworkConnected(context)) {
                        Intent intent = new Intent(context, ReferEarnActivity.class);
                        intent.putExtra("DASHBOARD", true);
                        intent.putExtra("EARN_POINTS", HomeActivity.getEarnPointsText());
                        intent.putExtra("FRIENDS_POINTS", HomeActivity.getFriendsPointsText());
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);

                    }
                    break;
                case 7:
                    // A variable declared in a case is in scope for the whole switch block, so the
                    // later cases assign this intent without declaring it. Moving or deleting this
                    // declaration would break them.
                    Intent intent = new Intent(context, TransactionsActivity.class);
                    intent.putExtra("Notification", true);
                    intent.putExtra("TF_Origin", "Banners");
                    // Only this screen also gets the banner's own id, as Banners_Id.
                    intent.putExtra("Banners_Id", id);
                    intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                    context.startActivity(intent);

                    break;
                case 8:
                    openActivity(RewardsActivity.class, bannerId);
                    break;
                case 9:
                    // A positive, available id opens that FAQ category as FAQ_CAT_ID. Otherwise
                    // the general FAQ screen opens.
                    if (id > 0 && available) {
                        intent = new Intent(context, FAQListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("FROM_DASHBOARD_BANNER", true);
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        intent.putExtra("FAQ_CAT_ID", id);
                        context.startActivity(intent);
                    } else {
                        openActivity(FAQsActivity.class, bannerId);
                    }
                    break;
                case 10:
                    // The id is only tested here, not passed on. A positive, available id chooses
                    // the points summary over the rewards screen.
                    if (id > 0 && available) {
                        openActivity(PointSummaryActivity.class, bannerId);
                    } else {
                        openActivity(RewardsActivity.class, bannerId);
                    }
                    break;
                case 11:
                    openActivity(CustTierBenefitsActivityUpdate.class, bannerId);
                    break;
                case 12:
                    intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("PROFILE_SOURCE", "Dashboard Card");
                    intent.putExtra("source", "profileCompleted");
                    intent.putExtra("TF_Origin", "Banners");
                    intent.putExtra("FROM_DASHBOARD_BANNER_TO_PROFILE_PERSONAL", true);
                    intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 13:
                    // The size chart needs stored gender_data. When it is null or empty, a dialog
                    // asks for it, and its OK button leads to onSingleClick.
                    if (SharedPrefs.getAuthString(context,"gender_data") == null || SharedPrefs.getAuthString(context,"gender_data").isEmpty()) {
                        showMessage(context.getString(R.string.update_gender));
                    } else {
                        intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("PROFILE_SOURCE", "Dashboard Card");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("FROM_DASHBOARD_BANNER", true);
                        intent.putExtra("TF_Origin", "Banners");
                        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                        context.startActivity(intent);
                    }
                    break;
                case 14:
                    try {
                        // An empty URL does nothing. Parse or launch failures, such as no app
                        // handling the URI, are caught and logged so the tap cannot crash.
                        if(!TextUtils.isEmpty(forPropertyName)) {
                            Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(forPropertyName));
                            context.startActivity(openURL);
                        }
                    }  catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.log(BannerPagerAdapter.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case 15:
                    // Opens NewsHomeActivity like option 5 does, but built here so it can add the
                    // FROM_DASHBOARD_BANNER flag.
                    intent = new Intent(context, NewsHomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("FROM_DASHBOARD_BANNER", true);
                    intent.putExtra("TF_Origin", "Banners");
                    intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                    context.startActivity(intent);
                    break;
                case 16:
                    openActivity(AboutUsActivity.class, bannerId);
                    break;
                case 17:
                    openActivity(WriteToUsActivity.class, bannerId);
                    break;
                case 18:
                    // Opens the coupon screen with every coupon from the coupons list, plus the
                    // tracking extras and the pager position as POSITION.
                    intent = new Intent(context, AmazingDeals.class);
                    intent.putExtra("HomeScreen", true);
                    intent.putParcelableArrayListExtra(Constants.EXTRA_COUPON_CONTENT, (ArrayList<? extends Parcelable>) filterCoupons(coupons));
                    intent.putExtra("TF_Origin", "Banners");
                    intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
                    intent.putExtra("POSITION", position);
                    context.startActivity(intent);
                    break;
                // Reached for -1, meaning a null or unrecognised label.
                default:
                    break;

            }
        }
    }

    /**
     * The dialog cannot be cancelled and has one OK button wired to onSingleClick. Its title uses
     * the app's own app_name. Build failures are logged and swallowed.
     */
    public void showMessage(String message) {
        // The dialog is configured through the builder and finished with build(). The builder
        // result is not kept, so this adapter, as the click listener, is the only link back.
        try {
            new CustomDialog.CustomDialogBuilder(context)
                    .setTitle(context.getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setHasButtons(false)
                    .setCancelable(false)
                    .setSingleButton(true)
                    .setSingleButtonText(context.getResources().getString(R.string.ok))
                    .setSingleClickListener(this)
                    .build();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(BannerPagerAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shared launcher for destinations that need only the tracking extras. bannerId is 0 when the
     * banner had none. NEW_TASK with CLEAR_TOP lets a non-Activity context start it.
     */
    public void openActivity(Class cls, Integer bannerId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TF_Origin", "Banners");
        intent.putExtra("BANNER_ID_FROM_CLICK_THROUGH", bannerId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Keeps only Coupon elements, in their original order. The result is always an ArrayList,
     * which the ArrayList casts at the putParcelableArrayListExtra calls rely on.
     */
    public List<CouponsResponseModel.Coupon> filterCoupons(List<Object> coupons) {
        List<CouponsResponseModel.Coupon> list = new ArrayList<>();
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i) instanceof CouponsResponseModel.Coupon) {
                    list.add((CouponsResponseModel.Coupon) coupons.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Returns null for any other type. A coupon or banner may still give a null URL of its own,
     * and then instantiateItem treats it the same way.
     */
    public String getImageUrl(Object obj) {
        if (obj instanceof CouponsResponseModel.Coupon) {
            return ((CouponsResponseModel.Coupon) obj).getCouponImageUrl();
        } else if (obj instanceof CouponsResponseModel.CityBanner) {
            return ((CouponsResponseModel.CityBanner) obj).getBannerImageUrl();
        } else if (obj instanceof CouponsResponseModel.CountryBanner) {
            return ((CouponsResponseModel.CountryBanner) obj).getBannerImageUrl();
        } else if (obj instanceof ViewAllCoupon) {
            return context.getString(R.string.VIEW_ALL_COUPONS);
        }
        return null;
    }

    /**
     * Undoes instantiateItem's addView. The key object is the page view itself.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onSingleClick() {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("PROFILE_SOURCE", "Dashboard Card");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FROM_DASHBOARD_BANNER", false);
        context.startActivity(intent);
    }
}
