/*
 * Shows a brand's or a store's lifestyle products in a swipeable cover-flow pager with a "selected
 * / total" counter. onCreate reads the brand id, store id, store flag and brand code from the
 * arguments and builds the progress HUD. onCreateView inflates the layout, starts loadLooks and
 * listens for page changes. The response callback fills products, reverses them for Arabic,
 * attaches a ProductPagerAdapter and styles the pager. When there are no products, it hides the
 * host's collection container and sets the host's title instead.
 */
package app.coupons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.BrandLooksModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.LatestCollection;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.util.coverflow.CoverFlow;
import com.tt.util.coverflow.PagerContainer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.brand.ui.ProductPagerAdapter;
import base.BaseActivity;
import logging.Logger2;
import fonts.FontUtils;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import analytics.AnalyticsTracker;
import analytics.ProductEventLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;

public class LatestCollectionFragment extends Fragment {

    private ViewPager viewPager;
    private TextView totalCountView;
    private TextView slashView;
    private TextView selectedView;
    private ProductPagerAdapter pagerAdapter;
    /**
     * Set only by the network response, so it stays null until then and whenever the body carries
     * no list. The page listener, the counter and trackProductView all read this same list.
     */
    private List<BrandLooksModel.LifestyleProduct> products;
    private KProgressHUD progressHud;
    /**
     * Cleared in onDetach so showProgress and hideProgress stop touching the HUD once the fragment
     * has left its activity, since the response callback can arrive after that.
     */
    private boolean progressEnabled;
    private int brandId;
    /**
     * Replaced in onCreate by the argument value, and Bundle.getString returns null when that key
     * is absent. Every later check uses TextUtils.isEmpty, so null and empty behave the same.
     */
    private String brandCode = "";
    private int storeId;
    private boolean isStores;

    public LatestCollectionFragment() {

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        progressEnabled = true;

        // Built once per fragment with the activity as context. It is not cancellable, so it stays
        // on screen until hideProgress dismisses it from the response or failure callback.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        if (getArguments() != null) {
            brandId = getArguments().getInt("brand_id");
            storeId = getArguments().getInt("STORE_ID");
            isStores = getArguments().getBoolean("IS_STORES");
            brandCode = getArguments().getString("BRAND_CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle state) {

        View root = inflater.inflate(R.layout.fragment_fragment_look, container, false);

        AnalyticsTracker.INSTANCE.logScreenByCode(getActivity(), "Looks screen", (byte) 21);

        PagerContainer container_ = root.findViewById(R.id.pager_container);

        viewPager = container_.getViewPager();

        container_.setOverlapEnabled(true);
        totalCountView = root.findViewById(R.id.txt_view_total_count);
        slashView = root.findViewById(R.id.txt_vw_slash);

        totalCountView.setTypeface(FontUtils.getAppTypeface(getActivity()));
        selectedView = root.findViewById(R.id.txt_view_selected);

        loadLooks();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Runs on every scroll frame, so the counter follows the page at the left edge while
            // dragging, not only settled pages. The typeface is reapplied each time.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                selectedView.setTypeface(FontUtils.getAppTypeface(getActivity()));
                // With 5 products, Arabic shows 5 at position 0 and 1 at position 4, matching the
                // list reversed in the response. Other languages show position plus one, so
                // position 0 shows 1.
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    // Pages are reversed for Arabic, so count from the end
                    int actualCount = products.size() - position;
                    selectedView.setText(actualCount + "");
                } else{
                    selectedView.setText((position + 1) + "");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Position is the adapter index, so in Arabic it points into the reversed list.
                trackProductView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return root;
    }

    /**
     * Reads the product at the given adapter position and sends a looks-visited event with the
     * brand id and product id. Nothing is sent when the brand code is empty, CS or TIM. It is
     * called with 0 on first load and again from onPageSelected.
     */
    private void trackProductView(int position) {
        try {
            String productIdValue = String.valueOf(products.get(position).getProductId());
            String brandIdValue = String.valueOf(brandId);

            Map<String, Object> brandMap = new HashMap<>();
            brandMap.put(ReciprociApp.getAppContext().getString(R.string.analytics_brand_id), brandIdValue);
            brandMap.put(ReciprociApp.getAppContext().getString(R.string.analytics_product_id), productIdValue);

            // Checked before logging because the event call takes the activity, and the fragment
            // may already be detached.
            if (getActivity() == null) {
                return;
            }

            if (!TextUtils.isEmpty(brandCode) && !brandCode.equalsIgnoreCase("CS") && !brandCode.equalsIgnoreCase("TIM")) {
                ProductEventLogger.logBrandLooksVisited(
                        getActivity(),
                        "Brands_Visited_LC_Looks",
                        String.valueOf(brandId),
                        "",
                        "",
                        productIdValue,
                        "",
                        "",
                        "",
                        ""
                );
            }
        }
        catch (NullPointerException | IllegalStateException e) {
            // Crashlytics gets a log line only when there is a message, but the exception is
            // recorded either way. These failures are swallowed so they do not break paging.
            if (e.getMessage() != null) {
                Logger2.logError(LatestCollectionFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds one request and enqueues it. With no network it does nothing, so the pager stays
     * empty and no HUD appears. Store mode requests by storeId with country and city as stored.
     * Brand mode requests by brandId with country and city passed through AppUtils.filterArabic.
     * Both modes send the upper-cased language code, source, device id, auth token and app
     * version.
     */
    private void loadLooks() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            String deviceId = SharedPrefs.getAuthString(getActivity(), "DEVICE_ID");
            APIInterface serviceInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            Call<BrandLooksModel> call;

            // isFromBrand falls back to false without an activity. The calls below still cast
            // getActivity() to BaseActivity, and this line casts it to LatestCollection, so the
            // host must be both.
            boolean isFromBrand = getActivity() != null && ((LatestCollection) getActivity()).isFromBrand();
            if (isStores) {
                call = serviceInterface.getStoreLatColLooks(SharedPrefs.getAuthString(getActivity(), "COUNTRY"), SharedPrefs.getAuthString(getActivity(), "CITY"), AppHelper.getLanguageCode().toUpperCase(), ((BaseActivity) getActivity()).getSource(isFromBrand), storeId + "", deviceId, SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(getActivity()));
            } else {
                call = serviceInterface.getBrandLooks(AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "CITY")), AppHelper.getLanguageCode().toUpperCase(), ((BaseActivity) getActivity()).getSource(isFromBrand), brandId + "", deviceId, SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(getActivity()));
            }
            // Shown only once the call is built; both callbacks hide it before doing anything
            // else.
            showProgress();
            call.enqueue(new Callback<BrandLooksModel>() {
                @Override
                public void onResponse(Call<BrandLooksModel> call, Response<BrandLooksModel> response) {
                    hideProgress();
                    if (response.code() == 200) {

                        BrandLooksModel brandModel = response.body();
                        if (brandModel != null) {
                            products = brandModel.getLifestyleProducts();
                            // Logs products[0] before any reversal, so this is the first product
                            // in the order the server sent.
                            if (products != null && !products.isEmpty()) {
                                trackProductView(0);
                            }

                            // A missing or empty list hides the host's collection container, sets
                            // the heading from the brand code and hides the separator, then stops.
                            if (products == null || products.isEmpty()) {
                                LatestCollection.getCollectionContainer().setVisibility(View.GONE);
                                setHeading(brandCode);
                                slashView.setVisibility(View.GONE);
                                return;
                            }

                            slashView.setVisibility(View.VISIBLE);
                            totalCountView.setText(products.size() + "");
                            // The adapter is created only while the activity is alive. Otherwise
                            // pagerAdapter stays as it was, and the null checks below skip the
                            // adapter steps.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                                    // Reversing in place changes the shared products list. From
                                    // here on, pager positions, the counter and trackProductView
                                    // all use the reversed order.
                                    Collections.reverse(products);
                                    pagerAdapter = new ProductPagerAdapter(getActivity().getSupportFragmentManager(), products);
                                }else{
                                    pagerAdapter = new ProductPagerAdapter(getActivity().getSupportFragmentManager(), products);
                                }
                            }

                            try {
                                // An offscreen limit equal to the product count keeps every page
                                // fragment created while swiping. That includes page 0, which
                                // animateFirstPage reads.
                                viewPager.setOffscreenPageLimit(pagerAdapter != null ? pagerAdapter.getCount() : 0);
                                viewPager.setAdapter(pagerAdapter);
                            }catch (Exception e){
                                if (e.getMessage() != null) {
                                    Logger2.logError(LatestCollectionFragment.class.getSimpleName(),
                                            e.getMessage());
                                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                                }
                               FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                                if (viewPager != null && pagerAdapter != null) {
                                    try {
                                        // ViewPager clamps an index past the end to the last page.
                                        // With 5 products this opens page 4, which after the
                                        // reversal holds the first product the server sent.
                                        viewPager.setCurrentItem(pagerAdapter.getCount());
                                    } catch (Exception e) {
                                        if (e.getMessage() != null) {
                                            Logger2.logError(LatestCollectionFragment.class.getSimpleName(),
                                                    e.getMessage());
                                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                                        }
                                    }
                                }
                            }
                            if(pagerAdapter != null) {
                                try {
                                    // A failure while refreshing the adapter is logged and
                                    // recorded instead of thrown.
                                    pagerAdapter.notifyDataSetChanged();
                                }catch (Exception e){
                                    if (e.getMessage() != null) {
                                        Logger2.logError(LatestCollectionFragment.class.getSimpleName(),
                                                e.getMessage());
                                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                                    }
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }

                            if (viewPager != null) {
                                // Gives the pager its cover-flow look: scale 0.1, a Y rotation of
                                // 25, no extra space, and the margin from
                                // R.dimen.coverflow_pager_margin.
                                new CoverFlow.Builder()
                                        .pager(viewPager).scale(0.1f)
                                        .pagerMargin(ReciprociApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.coverflow_pager_margin))
                                        .spaceSize(0).rotationY(25).build();
                                // Posted so it runs after the pager has laid out its pages, when
                                // page fragments can have views.
                                viewPager.post(LatestCollectionFragment.this::animateFirstPage);
                            }
                        } else {
                            // A 200 response with no body is handled like an empty list.
                            LatestCollection.getCollectionContainer().setVisibility(View.GONE);
                            setHeading(brandCode);
                            slashView.setVisibility(View.GONE);
                        }

                    } else if (response.code() == 500) {
                    } else {
                        // Codes other than 200 and 500 go to SessionErrorHandler, together with
                        // the endpoint template for the current mode (store or brand).
                        String endpoint = isStores
                                ? "/cans/tt/rest/api/sec/v1/LifestyleProductsByStoreId.json/{storeId}"
                                : "/cans/tt/rest/api/sec/v5/LifestyleProducts.json/{mrBrandId}";
                        SessionErrorHandler.INSTANCE.handleHttpError(getContext(), response.code(), response, endpoint);
                    }
                }

                @Override
                public void onFailure(Call<BrandLooksModel> call, Throwable t) {
                    // Transport failures also hide the HUD first. The throwable then goes to the
                    // session handler and the service error logger, with the same mode-dependent
                    // endpoint template.
                    hideProgress();
                    String endpoint = isStores
                            ? "/cans/tt/rest/api/sec/v1/LifestyleProductsByStoreId.json/{storeId}"
                            : "/cans/tt/rest/api/sec/v5/LifestyleProducts.json/{mrBrandId}";
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, endpoint);
                }
            });
        }
    }

    /**
     * Gives the fragment at page 0 an elevation of 8 pixels. It returns quietly when there is no
     * adapter, no fragment or no view yet. The adapter must return a Fragment from
     * instantiateItem, or the cast fails.
     */
    private void animateFirstPage() {
        if (viewPager.getAdapter() == null) {
            return;
        }
        Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        ViewCompat.setElevation(view, 8.0f);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        progressEnabled = false;
    }

    private void hideProgress() {
        try {
            // Dismisses only while the HUD is showing and the fragment is attached. Any exception
            // is logged and recorded rather than crashing the callback.
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(LatestCollectionFragment.class.getSimpleName(),
                        e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showProgress() {
        try {
            // The showing check keeps a HUD that is already up from being shown a second time.
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.logError(LatestCollectionFragment.class.getSimpleName(),
                        e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets the host's title. Brand codes TIM and CS each get their own string resource; anything
     * else, including null or empty, gets the generic products heading. It is called only when
     * there are no products to show.
     */
    private void setHeading(String brandCode) {
        if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("TIM")) {
            LatestCollection.getTitleView().setText(R.string.cold);
        } else if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("CS")) {
            LatestCollection.getTitleView().setText(R.string.cakes_n_shakes);
        } else{
            LatestCollection.getTitleView().setText(R.string.products_heading);
        }
    }
}
