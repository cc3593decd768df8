/*
 * Shows a swipeable cover-flow carousel of store coupons. The coupons come either from a list
 * passed in the fragment arguments or, when the fragment is opened from a notification, from a
 * load requested through the injected view model. onCreate reads the arguments. onActivityCreated
 * then builds the progress HUD, injects the factory, creates the view model, sets up the views,
 * caches the current list to the local database and starts observing load results. A successful
 * load replaces the list, caches it again and rebuilds the pager, while page changes update the
 * static selectedPage and log analytics. onStart toggles the offline and no-data layouts and the
 * submit button according to network state.
 */
package app.coupon.view;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.view.adapter.ListCouponAdapter;
import com.tt.util.coverflow.CoverFlow;
import com.tt.util.coverflow.PagerContainer;

import app.util.AppUtils;
import app.util.Constants;
import app.util.DateUtils;
import app.util.EventWrapper;
import app.util.AppUtils2;
import app.util.PrefsManager;

import app.databinding2.FragmentCouponBinding2;

import app.adapter4.CouponPagerAdapter;
import app.coupon2.CouponRedeemViewModel;
import app.database2.DatabaseHolder;
import app.util3.ViewModelFactory;

import logging.Logger2;
import app.analytics.AnalyticsLogger;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class CouponFragment extends Fragment implements ListCouponAdapter.OnCouponApplied {

    /**
     * Ratio of screen width used as the pager container's height in sizeContainer; on a 1080 px
     * wide screen the height becomes (int)(1080 × 1.57) = 1695 px.
     */
    public static float cardScale = 1.57f;
    /**
     * Static, so the last selected index is shared by every instance; updateButtonState reads it
     * to pick the coupon whose submit button state is set.
     */
    public static int selectedPage;
    /**
     * Filled by CouponFragmentMembersInjector when onActivityCreated calls inject, which must
     * happen before ViewModelProviders.of uses it.
     */
    @Inject
    @Named("CouponViewPager")
    ViewModelFactory viewModelFactory;
    /**
     * Set in setupViews by casting the host activity, so the host must implement
     * HideBottomNavigation or the cast throws; onResume calls onClose on it.
     */
    HideBottomNavigation bottomNavigationHider;
    private CouponRedeemViewModel viewModel;
    private FragmentCouponBinding2 binding;
    private CouponPagerAdapter pagerAdapter;
    /**
     * Null when the arguments carry no coupon list; replaced by the loaded list on a successful
     * result.
     */
    private ArrayList<CouponTab> coupons;
    /**
     * Page shown first: taken from the arguments, or the index of the matching coupon when opened
     * from a notification.
     */
    private int initialPosition;
    private boolean fromNotification = false;
    private int notificationCouponId;
    private int currentPage = 0;
    private KProgressHUD progressHud;
    private boolean fromCouponAds = false;


    public CouponFragment() {
        // Required empty public constructor
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * When offline nothing loads, so the progress shown by setupViews is dismissed here because
     * the HUD is not cancellable.
     */
    private void retryWhenOnline() {
        // Loads only with a network and a created view model; the result arrives through the
        // observer in onCouponsResult.
        if (AppUtils.hasActiveNetwork(getActivity()) && viewModel != null) {
            viewModel.loadCoupons();
        } else {
            dismissProgress();
        }
    }

    /**
     * The product is truncated toward zero by the int cast.
     */
    public static int scaleToScreenWidth(float multiplier) {
        return (int) (AppUtils.getSystemScreenWidth() * multiplier);
    }

    private void dismissProgress() {
        // Exceptions are swallowed, so a call made before progressHud is created does nothing.
        try {
            if (progressHud.isShowing())
                progressHud.dismiss();
        } catch (Exception ex) {
        }
    }

    private void setupPager(ArrayList<CouponTab> coupons) {
        try {
            ArrayList<CouponTab> couponList = coupons;
            // Offline, coupons whose expiry date is before today are dropped, and the pager shows
            // a copy of the filtered list while the list passed in is left unchanged.
            if (!AppUtils.hasActiveNetwork(getActivity())) {
                couponList = filterExpiredCoupons(couponList);
                couponList = (ArrayList<CouponTab>) couponList.clone();
            }
            binding.pagerContainer.setOverlapEnabled(true);
            ViewPager viewPager = binding.pagerContainer.getViewPager();
            sizeContainer(binding.pagerContainer);
            // An empty list leaves pagerAdapter unchanged, so an adapter built on an earlier call
            // is still attached below.
            if (couponList != null && !couponList.isEmpty()) {
                //Notification handling
                if (fromNotification) {
                    // Counts matches so that a missing coupon id can be reported; if ids repeat,
                    // the last matching index wins.
                    int count = 0;
                    for (int i = 0; i < couponList.size(); i++) {
                        if (couponList.get(i).getCouponId() == notificationCouponId) {
                            initialPosition = i;
                            count = count + 1;
                        }
                    }
                    if (count == 0) {
                        AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.noData));
                    }
                }

                pagerAdapter = new CouponPagerAdapter(getChildFragmentManager(), getActivity(), couponList, true, fromCouponAds);
            } else {
                AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.noData));
            }
            if (pagerAdapter != null) {
                // Keeps three pages alive on each side so the overlapping neighbour cards stay
                // rendered.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(pagerAdapter);
                // Applies the cover-flow transform: side cards use the 0.3 scale factor, and
                // margin and offset are given in dp and converted to pixels for the activity's
                // density.
                new CoverFlow.Builder()
                        .withViewPager(viewPager)
                        .scale(0.3f)
                        .margin(AppUtils.dpToPx(235.0F, (Context) Objects.requireNonNull(getActivity())))
                        .spacing(0f)
                        .offset(AppUtils.dpToPx(17.0F, getActivity()))
                        .build();
                viewPager.setCurrentItem(initialPosition);
                // Posted so it runs after layout, once the page fragments have views. It raises
                // the page shown, so the neighbouring cards do not cover it.
                viewPager.post(() -> setPageElevation(viewPager));
                // Logs the first page shown, because the page-change listener is attached only
                // afterwards and does not see this selection; any error here, such as an index
                // outside this.coupons, is ignored.
                try {
                    if (initialPosition >= 0) {
                        trackCouponView(this.coupons.get(initialPosition));
                    }
                } catch (Exception ex) {

                }
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // currentPage and selectedPage both take the pager's current item, and the
                        // coupon logged is the one at this position in the coupons field.
                        currentPage = viewPager.getCurrentItem();
                        selectedPage = currentPage;
                        trackCouponView(CouponFragment.this.coupons.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Syncs this.coupons into the local coupon table, keyed by coupon id, the stored
     * "mobile_number_code" preference and the app language. cleanUp runs first. Each coupon not
     * yet stored is inserted with its dates as millis, a stored coupon with status "OFFLINE" is
     * deleted, and any other stored row has its type, locale, user and dates refreshed. Any
     * exception, including one from a null list or status, ends the sync and is logged.
     */
    private void cacheCouponsToDb() {
        try {
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().cleanUp();
            for (CouponTab coupon : this.coupons) {
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().countCoupons(coupon.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode()) == 0) {

                    coupon.setStoreId(coupon.getStoreId());
                    coupon.setCouponType("STORE_COUPONS");
                    coupon.setLocale(AppUtils2.getLanguageCode());
                    coupon.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    // Inserts parse the dates with the full date-time pattern, while the update
                    // branch below uses a date-only pattern and sets no expiry.
                    coupon.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", coupon.getStartDate()));
                    coupon.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", coupon.getEndDate()));
                    coupon.setExpiryLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", coupon.getExpiryDate()));

                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().insertCoupon(coupon);
                } else if (coupon.getStatus().equalsIgnoreCase("OFFLINE")) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().deleteCoupon(coupon.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode());
                } else {
                    for (CouponTab updateCoupon : DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getCoupons(coupon.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode())) {

                        coupon.setStoreId(updateCoupon.getStoreId());
                        updateCoupon.setCouponType("STORE_COUPONS");
                        updateCoupon.setLocale(AppUtils2.getLanguageCode());
                        updateCoupon.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                        updateCoupon.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd", "yyyy-MM-dd", coupon.getStartDate()));
                        updateCoupon.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd", "yyyy-MM-dd", coupon.getEndDate()));
                        DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().updateCoupon(updateCoupon);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log("insertAndUpdateCoupon Exception", e.getMessage());
        }
    }

    private void setupViews() {
        // Must run after onCreateView, since the listeners below use the binding.
        bottomNavigationHider = (HideBottomNavigation) getActivity();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.overlayView.setVisibility(View.GONE);
        binding.overlayView.setBackground(getResources().getDrawable(R.drawable.overlay_background));
        // The empty listener makes the overlay clickable, so taps on it do not reach the views
        // underneath.
        binding.overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // From a notification the list must be fetched, so the HUD is shown and a load requested;
        // otherwise the passed list is shown at once.
        if (fromNotification) {
            showProgress();
            retryWhenOnline();
        } else {
            setupPager(coupons);
        }
    }

    private void afterStart() {

    }

    /**
     * Takes the current item's fragment from the adapter and raises its view to elevation 8 so it
     * draws above the overlapping neighbours; if the view is not created yet, nothing changes.
     */
    private void setPageElevation(ViewPager viewPager) {
        if (viewPager.getAdapter() != null) {
            Fragment currFrag = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
            try {
                if (currFrag.getView() != null) {
                    ViewCompat.setElevation(currFrag.getView(), 8F);
                }
            } catch (Exception ex) {
                AppUtils.showSnackbarMessage(binding.getRoot(), ex.getMessage());
            }
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * A SUCCESS event without a CouponResponseModel payload or without coupon tabs only dismisses
     * the progress; any other event type dismisses it and shows the payload's text as a snackbar.
     */
    private void onCouponsResult(EventWrapper event) {
        switch (event.getType()) {
            case SUCCESS:
                dismissProgress();
                if (event.getPayload() != null && event.getPayload() instanceof CouponResponseModel) {
                    final CouponResponseModel response = (CouponResponseModel) event.getPayload();
                    if (response != null && response.getCouponTabs() != null) {
                        coupons = (ArrayList<CouponTab>) response.getCouponTabs();
                        cacheCouponsToDb();
                        setupPager(coupons);
                    }
                }
                break;
            default:
                dismissProgress();
                AppUtils.showSnackbarMessage(binding.getRoot(), event.getPayload().toString());
                break;
        }

    }

    /**
     * When the "FROM_BRAND" argument is set, logs "Home_Coupon_T2" with the coupon id, whether or
     * not the fragment was opened from coupon ads. Otherwise it logs "Coupon_Viewed" with the
     * title, the id and a status of "Claimed" when the coupon has a code or "Viewed" when it has
     * none. Exceptions, such as one from a null coupon id, are dropped.
     */
    private void trackCouponView(CouponTab couponTab) {

        try {
            if (!fromCouponAds && getArguments() != null && getArguments().getBoolean("FROM_BRAND")) {
                if (coupons != null && !TextUtils.isEmpty(couponTab.getCouponCode())) {
                }
                AnalyticsLogger.logEvent(getActivity(), "Home_Coupon_T2", couponTab.getCouponId().toString());
            } else if (getArguments() != null && getArguments().getBoolean("FROM_BRAND")) {
                if (coupons != null && !TextUtils.isEmpty(couponTab.getCouponCode())) {
                }
                AnalyticsLogger.logEvent(getActivity(), "Home_Coupon_T2", couponTab.getCouponId().toString());
            } else {

                Map<String, String> params = new HashMap<>();
                params.put("Coupon_Title", couponTab.getCouponTitle());
                params.put("Coupon_ID", String.valueOf(couponTab.getCouponId()));

                if (coupons != null && !TextUtils.isEmpty(couponTab.getCouponCode())) {
                    params.put("Status", "Claimed");
                } else {
                    params.put("Status", "Viewed");
                }
                AnalyticsLogger.logEventWithParams(getActivity(), "Coupon_Viewed", params);
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Height follows the screen width through cardScale, while width is fixed at 298 dp;
     * requestLayout applies the changed params.
     */
    private void sizeContainer(PagerContainer container) {
        container.getLayoutParams().height = scaleToScreenWidth(cardScale);
        container.getLayoutParams().width = (int) AppUtils.dpToPx(298.0F, getActivity());
        container.requestLayout();
    }

    /**
     * Bound to the view lifecycle, so results are delivered only while the view exists.
     */
    private void observeCoupons() {
        viewModel.getNotifyLiveData().observe(getViewLifecycleOwner(), this::onCouponsResult);
    }

    /**
     * Keeps coupons expiring today or later. The expiry string must start "yyyy-MM-dd": characters
     * 0–3 give the year, 5–6 the month and 8–9 the day. The month number maps to a three-letter
     * English name (3 becomes "Mar"), and the rebuilt day-month-year string is parsed with
     * "dd-MMMM-yyyy". The current date is formatted and reparsed with the same pattern, so both
     * dates fall at midnight.
     */
    private ArrayList<CouponTab> filterExpiredCoupons(ArrayList<CouponTab> coupons) {
        ArrayList<CouponTab> filteredCoupons = new ArrayList<>();
        for (CouponTab couponTab : coupons) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy", new Locale("en"));
            try {
                String couponExpiryDate = couponTab.getExpiryDate().substring(8, 10);
                int intMonth = Integer.parseInt(couponTab.getExpiryDate().substring(5, 7));
                String couponYearDate = couponTab.getExpiryDate().substring(0, 4);
                String monthName = new DateFormatSymbols(new Locale("en")).getMonths()[intMonth - 1].substring(0, 3);
                Date couponExpiryDateFormatted = sdf.parse(couponExpiryDate + "-" + monthName + "-" + couponYearDate);
                String dateString = sdf.format(new Date());
                Date currentDate = sdf.parse(dateString);
                if (couponExpiryDateFormatted.compareTo(currentDate) > 0 || couponExpiryDateFormatted.compareTo(currentDate) == 0) {
                    filteredCoupons.add(couponTab);
                }
            } catch (ParseException | NullPointerException | NumberFormatException e) {
                AppUtils.showSnackbarMessage(binding.getRoot(), e.getMessage());
            }
        }
        return filteredCoupons;

    }

    /**
     * Offline, shows the offline layout when coupons exist and the no-data layout when they do
     * not, and dims and disables the submit button; online, hides both layouts and enables the
     * button. Any exception, such as from a layout missing from the root, is swallowed.
     */
    private void updateButtonState() {
        try {
            RelativeLayout tvNetwork = binding.getRoot().findViewById(R.id.offlineLayout);
            RelativeLayout tvNoData = binding.getRoot().findViewById(R.id.noDataLayout);
            // The submit button is only looked up when selectedPage is a valid index into coupons.
            CouponDetailFragment frag = (coupons != null && selectedPage >= 0 && selectedPage < coupons.size())
                    ? CouponDetailFragment.newInstance(coupons.get(selectedPage), fromCouponAds) : null;
            TextView buttonSubmit = null;
            if (frag != null) {
                buttonSubmit = binding.getRoot().findViewById(R.id.submitButton);
            }
            if (!AppUtils.hasActiveNetwork(getActivity())) {
                binding.overlayView.setVisibility(View.GONE);
                if (coupons != null && !coupons.isEmpty()) {
                    tvNetwork.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNetwork.setVisibility(View.GONE);
                }
                if (buttonSubmit != null) {
                    buttonSubmit.setEnabled(false);
                    buttonSubmit.setAlpha(0.4f);
                }
            } else {
                binding.overlayView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                tvNetwork.setVisibility(View.GONE);
                if (buttonSubmit != null) {
                    buttonSubmit.setEnabled(true);
                    buttonSubmit.setAlpha(1f);
                }
            }
        } catch (Exception ex) {
        }
    }

    private void showProgress() {
        try {
            if (!progressHud.isShowing())
                progressHud.show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The HUD is not cancellable, so it stays up until dismissProgress runs.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.hudWindow))
                .setAnimationSpeed(2)
                .setCancellable(false);
        // Must run before the next line, which passes the injected factory to ViewModelProviders.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CouponRedeemViewModel.class);
        setupViews();
        // Runs for the list from the arguments; when that list is null, cleanUp still runs and the
        // loop's exception is only logged.
        cacheCouponsToDb();
        if (fromCouponAds) {
            // Flips the back arrow for Arabic; onResume repeats the check on every resume.
            if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                binding.backButton.setRotation(180f);
            }
        }
        observeCoupons();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity.setNavAction(14);
        if (getArguments() != null) {
            coupons = getArguments().getParcelableArrayList((Constants.EXTRA_COUPON_CONTENT));
            // Defaults to the first page when no position is passed.
            initialPosition = getArguments().getInt(Constants.KEY_POSITION, 0);
            fromCouponAds = getArguments().getBoolean("from_ca", false);
        }
        if (getArguments() != null) {
            fromNotification = getArguments().getBoolean("Notification", false);
        }
        if (getArguments() != null && fromNotification) {
            // Read only for notification launches; 0 when the argument is absent.
            notificationCouponId = getArguments().getInt("COUPON_ID", 0);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here is used by setupViews, which runs later in onActivityCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigationHider is set in setupViews during onActivityCreated, which runs before
        // onResume.
        bottomNavigationHider.onClose();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.backButton.setRotation(180f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-checks the network each time the fragment starts, so the offline layouts and button
        // reflect the current state.
        updateButtonState();
        afterStart();
    }
}
