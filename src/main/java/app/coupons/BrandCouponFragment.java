/*
 * Shows one coupon from a list passed in as fragment arguments, inside the AmazingDeals activity.
 * onCreateView lays out the coupon card, loads its image, formats the expiry date and chooses
 * between a claim button and a barcode footer. Tapping claim posts a claim request. On success the
 * returned code is drawn as a CODE_128 barcode by BarcodeTask on a background thread, and the
 * coupon list is fetched again so its JSON is recorded through the service store. A progress HUD
 * is shown and hidden from several async paths, gated by the isResumed flag. onDetach restores
 * window brightness from the value read at view creation and closes the Realm instance.
 */
package app.coupons;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.request.ClaimCodeRequestModel;
import com.lanvilor.clubapparel.brand.model.response.ClaimCodeResponseModel;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import fonts.FontUtils;
import base.BaseActivity;
import image.ImageLoader;
import logging.Logger2;

import app.util.AppUtils2;
import app.analytics.AnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import database.RealmServiceStore;
import network.retrofit.RetrofitProvider;

import io.realm.Realm;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for list items
 */
public class BrandCouponFragment extends Fragment {

    /**
     * The fragment argument representing the position of this fragment.
     */
    //position.
    private static final String ARG_POSITION = "ARG_POSITION";

    //store coupons list.
    private static final String ARG_COUP_LIST = "ARG_COUP_LIST";

    /**
     * Argument key for whether the fragment was opened from the brand screen; trackCouponViewed
     * reads the same key by its literal value.
     */
    private static final String IS_FROM_BRAND = "IS_FROM_BRAND";
    /**
     * Retrofit service built in onCreateView, so both network calls need onCreateView to have run
     * first.
     */
    private APIInterface apiService;
    /**
     * Position of tab.
     */
    private int position;
    /**
     * Coupon model for coupon items.
     */
    private ArrayList<CouponsResponseModel.Coupon> coupons;

    /**
     * Footer holding the barcode, shown in place of footer once a coupon counts as claimed; the
     * two are toggled together in onCreateView and on a successful claim.
     */
    private RelativeLayout footerInvisible;

    /**
     * Barcode width height assigned.
     */
    private int barcodeSize = HomeActivity.getScreenWidth();

    /**
     * ImageView show coupon barcode.
     */
    private ImageView barCodeImage;

    /**
     * Spinner created in onCreateView; it is only shown or dismissed through showProgress and
     * hideProgress, so the isResumed guard applies to those calls.
     */
    private KProgressHUD progressHud;
    /**
     * Claim button; dimmed when offline by updateClaimButtonState and hidden once the coupon is
     * claimed.
     */
    private TextView claimCodeView;
    /**
     * Brightness of screen set by user.
     */
    //original brightness level of device
    private int originalBrightness;

    /***
     * Whether the progress hud may be shown or hidden.
     */
    private boolean isResumed;
    /**
     * Text under the barcode showing the raw coupon code, set in BarcodeTask.onPostExecute.
     */
    private TextView barCodeNumber;
    /**
     * Footer holding the claim button; hidden once the coupon counts as claimed.
     */
    private LinearLayout footer;
    /**
     * Realm opened in onCreateView through the service store and closed in onDetach if still open.
     */
    private Realm realm;
    // Empty expiry date initially.
    private String expiryDate = "";

    /**
     * Code that BarcodeTask encodes; set from the list for an already claimed coupon or from the
     * claim response, and it must be set before the task runs because doInBackground reads this
     * field, not its parameters.
     */
    private String couponCode;
    /**
     * Inflated layout kept for lookups made after onCreateView, such as the rl1 checks in
     * revealContent and onPostExecute.
     */
    View rootView;
    /**
     * Service store used to open Realm and to record the coupons response as JSON.
     */
    private RealmServiceStore cache;

    /***
     * Webservice API call for fetching the coupons.
     */
    private void fetchCoupons() {
        // Defaults to false when the fragment is detached; the casts assume the host activity is
        // both AmazingDeals and BaseActivity.
        boolean isFromBrand = false;
        if (getActivity() != null) {
            isFromBrand = ((AmazingDeals) getActivity()).isFromBrand();
        }

        // Offline calls are skipped silently; nothing is shown to the user.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Country and city come from shared preferences, the language is upper-cased, and the
            // filter depends on whether the screen was reached from a brand.
            Call<CouponsResponseModel> call = apiService.getCoupons(
                    AppUtils.formatParam(SharedPrefs.getString(getActivity(), "COUNTRY")),
                    AppUtils.formatParam(SharedPrefs.getString(getActivity(), "CITY")),
                    AppHelper.getLanguage().toUpperCase(),
                    ((BaseActivity) getActivity()).getCouponFilter(isFromBrand),
                    "/cans/tt/rest/api/sec/v6/Coupons.json/All", SharedPrefs.getString(getActivity(), "DEVICE_ID"),
                    SharedPrefs.getString(getActivity(), "AUTH_TOKEN"), "application/json", AppUtils.getClientHeader(getActivity()));

            // Request for response.
            call.enqueue(new Callback<CouponsResponseModel>() {
                @Override
                public void onFailure(Call<CouponsResponseModel> call, Throwable t) {
                    // Transport failures go to the shared session handler and are logged against
                    // the coupons endpoint.
                    SessionErrorHandler.INSTANCE.handleFailure(getActivity(), t);
                    ServiceErrorLogger.logFailure(getActivity(), t, "/cans/tt/rest/api/sec/v6/Coupons.json/");
                }

                @Override
                public void onResponse(Call<CouponsResponseModel> call, Response<CouponsResponseModel> response) {
                    // Only a 200 response is recorded; a 500 is ignored and any other code goes to
                    // the session error handler.
                    if (response.code() == 200) {
                        try {


                            Response<CouponsResponseModel> responseBody = response;
                            CouponsResponseModel dashboard = responseBody.body();
                            Gson gson = new Gson();
                            // The parsed body is serialised back to JSON so the store keeps a
                            // string copy under the dash_board key.
                            String jsonModel = gson.toJson(dashboard);

                            cache.recordServiceUsage("dash_board", "/cans/tt/rest/api/sec/v6/Coupons.json/", jsonModel, null);
                        } catch (Exception e) {

                            // Logs the message only when present but always records the exception
                            // in Crashlytics; the same pattern repeats in the other catch blocks.
                            if (e.getMessage() != null) {
                                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (response.code() == 500) {
                    } else {

                        SessionErrorHandler.INSTANCE.handleErrorResponse(getContext(), response.code(), response, "/cans/tt/rest/api/sec/v6/Coupons.json/");
                    }
                }
            });
        }
    }

    /**
     * Depending upon the status the coupons are marked as Viewed or Claimed.
     */
    private void trackCouponViewed() {
        try {
            Map<String, String> props = new HashMap<>();
            // Reads the coupon at this fragment's position; a null list or bad index throws and
            // lands in the catch, so no event is sent.
            props.put("Coupon_ID", String.valueOf(coupons.get(position).getCouponId()));
            props.put("Coupon_Title", coupons.get(position).getCouponTitle());
            // Reads the flag stored by newInstance; missing arguments fall back to the home label.
            if (getArguments() != null && getArguments().getBoolean("IS_FROM_BRAND")) {
                props.put("From_Screen", AppUtils2.toTitleCase("BRAND"));
            } else {
                props.put("From_Screen", AppUtils2.toTitleCase("HOME"));
            }
            // A non-empty coupon code marks the coupon as Claimed; a null or empty code gives
            // Viewed.
            if (coupons.get(position) != null && !TextUtils.isEmpty(coupons.get(position).getCouponCode())) {
                props.put("Status", "Claimed");
            } else {
                props.put("Status", "Viewed");
            }


            // Sent once per view creation, from onCreateView.
            AnalyticsLogger.trackEvent(getActivity(), "Coupon_Viewed", props);
        } catch (Exception e) {
            // Exception handled.
            if (e.getMessage() != null) {
                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Claim click button click handler.
     */
    // APi call on click got claim button
    private void claimCoupon() {
        // Nothing happens offline; the claim button is also dimmed and disabled at view creation
        // when there is no network.
        if (AppUtils.isNetworkAvailable(getActivity())) {

            // Spinner shown before the request; every branch of both callbacks hides it again.
            showProgress();
            // Sends the coupon id at this fragment's position in the request body, with the same
            // location, language and auth headers as fetchCoupons.
            Call<ClaimCodeResponseModel> call = apiService.getClaimCode(
                    AppUtils.formatParam(SharedPrefs.getString(getActivity(), "COUNTRY")),
                    AppUtils.formatParam(SharedPrefs.getString(getActivity(), "CITY")),
                    AppHelper.getLanguage().toUpperCase(),
                    SharedPrefs.getString(getContext(), "DEVICE_ID"),
                    SharedPrefs.getString(getActivity(), "AUTH_TOKEN"), "application/json", AppUtils.getClientHeader(getActivity()),
                    new ClaimCodeRequestModel(coupons.get(position).getCouponId()));

            // Request for response.
            call.enqueue(new Callback<ClaimCodeResponseModel>() {
                @Override
                public void onFailure(Call<ClaimCodeResponseModel> call, Throwable t) {
                    // Failures hide the spinner first, then go to the session handler and are
                    // logged against the claim endpoint.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(getActivity(), t);
                    ServiceErrorLogger.logFailure(getActivity(), t, "/cans/tt/rest/api/sec/v1/ClaimCode.json");
                }

                @Override
                public void onResponse(Call<ClaimCodeResponseModel> call, Response<ClaimCodeResponseModel> response) {
                    // On success the view switches to the barcode footer, the returned code is
                    // stored and drawn, and the coupon list is fetched again.
                    if (response.code() == 200) {

                        footer.setVisibility(View.GONE);
                        footerInvisible.setVisibility(View.VISIBLE);
                        // Reads the body directly on a 200; the code must be stored before the
                        // task runs because doInBackground reads this field.
                        couponCode = response.body().getCouponCode();
                        // The string argument is ignored; BarcodeTask encodes couponCode.
                        new BarcodeTask().execute("");
                        claimCodeView.setVisibility(View.GONE);
                        // Refetches the coupon list so the recorded response reflects the claim;
                        // the list held by this fragment is not replaced.
                        fetchCoupons();
                        hideProgress();

                    } else if (response.code() == 500) {
                        // A 500 only hides the spinner, with no message to the user.
                        hideProgress();

                    } else {
                        hideProgress();

                        SessionErrorHandler.INSTANCE.handleErrorResponse(getContext(), response.code(), response, "/cans/tt/rest/api/sec/v1/ClaimCode.json");
                    }
                }
            });
        }
    }

    /**
     * Functionality to track analytics for claim the coupon.
     *
     * @param position index of the claimed coupon
     */
    private void trackClaimBarcode(int position) {
        HashMap<String, String> traits = new HashMap<>();
        // The coupon code comes from the list as it was when claim was tapped, since this runs
        // right after the request is queued and before any response.
        traits.put(getString(R.string.analytics_coupon_id), String.valueOf(coupons.get(position).getCouponId()));
        traits.put(getString(R.string.analytics_coupon_title), coupons.get(position).getCouponTitle());
        traits.put(getString(R.string.analytics_coupon_code), coupons.get(position).getCouponCode());
        AnalyticsTracker.INSTANCE.logEvent(
                getActivity(), getResources().getString(R.string.analytics_claim_coupon_bar_code),
                traits
        );
    }

    /**
     * Hide progressHud.
     */
    // This is used to hide the progress bar.
    private void hideProgress() {
        try {
            // Dismisses only when showing and while the fragment is between view creation and
            // detach; any exception from dismiss is logged instead of crashing.
            if (progressHud.isShowing() && isResumed) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            // Exception handled.
            if (e.getMessage() != null) {
                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * AsyncTask class to start the task on new thread.
     */
    private class BarcodeTask extends AsyncTask<String, Bitmap, Bitmap> {

        /**
         * Returns null when encoding fails, and onPostExecute then wraps that null in a drawable.
         */
        private Bitmap createBarcode(String readyFrame) {
            // Creates the barcode image
            Bitmap bitmap = null;
            try {
                bitmap = encodeBarcode(readyFrame);
            } catch (WriterException e) {
                logging.Logger2.log(BrandCouponFragment.class, e.getMessage());
            }
            return bitmap;
        }

        // Function for encoding the barcode image
        private Bitmap encodeBarcode(String readyFrame) throws WriterException {
            BitMatrix result;

            try {
                // Encodes the text as a CODE_128 barcode into a matrix requested at barcodeSize by
                // barcodeSize; illegal argument failures are logged and return null.
                result = new MultiFormatWriter().encode(readyFrame,
                        BarcodeFormat.CODE_128, barcodeSize, barcodeSize, null);
            } catch (IllegalArgumentException e) {
                // Unsupported format
                if (e.getMessage() != null) {
                    Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
                return null;
            }

            int w = result.getWidth();
            int h = result.getHeight();
            // Builds a row-major pixel array where each set module becomes black and each clear
            // one white; e.g. a 600 by 600 matrix gives 360000 entries, with row y starting at
            // index y*600.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_4444 stores two bytes per pixel, half of ARGB_8888, which is enough for black
            // and white bars.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, barcodeSize, 0, 0, w, h);
            return bitmap;
        }

        /**
         * Asynchronous task on background thread.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a background thread and reads the couponCode field; the string passed to
            // execute is ignored.
            return createBarcode(couponCode);
        }

        /**
         * Handler on post execute result.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread; a null result still produces a drawable, just without a
            // bitmap.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), result);
            barCodeNumber.setText(couponCode);
            barCodeImage.setBackground(drawable);
            // Hides the spinner only if the content is already revealed; otherwise revealContent
            // hides it when the 300 ms delay ends.
            if (rootView.findViewById(R.id.rl1).getVisibility() == View.VISIBLE) {
                hideProgress();
            }
        }

        /**
         * Asynchronous task on mainthread.
         */
        @Override
        protected void onPreExecute() {
            // Runs on the calling thread before background work starts; showProgress ignores the
            // call if the spinner is already up.
            showProgress();
        }
    }

    /**
     * Progress show using state flag.
     */
    private void showProgress() {

        try {
            // Shows only when not already showing and while the fragment is between view creation
            // and detach.
            if (!progressHud.isShowing() && isResumed) {
                progressHud.show();
            }
        } catch (Exception e) {
            // Exception handled.
            if (e.getMessage() != null) {
                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the more details dialog.
     *
     * @param expirere expiry date text
     */
    //Alert dialog show more details for coupons
    private void showDetailsDialog(String expirere) {
        // Builds a dialog from the coupon at this fragment's position: title, description and
        // terms come from the list and the expiry text from the argument.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.alert_dialog_more_details);
        // Back presses and outside taps do not close it; the close button listener set at the end
        // does.
        dialog.setCancelable(false);

        TextView closeBtn = dialog.findViewById(R.id.txt_vw_close);
        closeBtn.setTypeface(FontUtils.getBodyTypeface(getActivity()));
        TextView head = dialog.findViewById(R.id.txt_head);

        // Coupon fields are filled only when the list exists; the labels are styled either way.
        if (coupons != null) {
            head.setText(coupons.get(position).getCouponTitle());
            head.setTypeface(FontUtils.getTitleTypeface(getActivity()));
        }

        TextView expiresTxt = dialog.findViewById(R.id.txt_vw_expires);
        expiresTxt.setTypeface(FontUtils.getBodyTypeface(getActivity()));

        TextView dateTxt = dialog.findViewById(R.id.txt_vw_date);
        dateTxt.setText(expirere);
        dateTxt.setTypeface(FontUtils.getTitleTypeface(getActivity()));

        TextView descriptionTxt = dialog.findViewById(R.id.txt_vw_description);
        descriptionTxt.setTypeface(FontUtils.getTitleTypeface(getActivity()));

        TextView subDescrTxt = dialog.findViewById(R.id.txt_vw_description_txt);
        if (coupons != null) {
            subDescrTxt.setText(coupons.get(position).getDescription());
            subDescrTxt.setTypeface(FontUtils.getBodyTypeface(getActivity()));
        }

        TextView detailsTxt = dialog.findViewById(R.id.txt_vw_term_condition);
        detailsTxt.setTypeface(FontUtils.getTitleTypeface(getActivity()));

        TextView termsTxt = dialog.findViewById(R.id.txt_vw_term_condition_text);
        if (coupons != null) {
            termsTxt.setText(coupons.get(position).getTermsAndConditions());
            termsTxt.setTypeface(FontUtils.getBodyTypeface(getActivity()));
        }

        // The window size is set after show, making the dialog span the screen width with its
        // height following the content.
        dialog.show();
        try {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        closeBtn.setOnClickListener(view -> dismissDialog(dialog,view));
    }

    /**
     * Close the dialog.
     *
     * @param dialog Dialog to be closed
     */
    private static void dismissDialog(Dialog dialog , View v) {
        // Guards against dismissing a dialog that is no longer showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * More details onClick listener.
     */
    private void onVisibleDetailsClick(View view) {


        try {
            // Uses the activity's current page index rather than this fragment's position, and
            // opens the dialog when that coupon has a non-empty getValroVo value or this
            // fragment's barcode footer is visible.
            if ((coupons.get(AmazingDeals.getCurrentPosition()).getValroVo() != null
                    && !coupons.get(AmazingDeals.getCurrentPosition()).getValroVo().equals(""))
                    || footerInvisible.getVisibility() == View.VISIBLE) {
                showDetailsDialog(expiryDate);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            logging.Logger2.log(BrandCouponFragment.class, e.getMessage());
        }
    }

    /**
     * More details onClick listener.
     */
    private void onDetailsClick(View view) {
        // Opens the dialog unconditionally with the expiry text formatted in onCreateView.
        showDetailsDialog(expiryDate);

    }

    /**
     * Shows the content and hides the progress.
     */
    private void revealContent() {
        // Called 300 ms after view creation; hides the spinner shown during onCreateView.
        rootView.findViewById(R.id.rl1).setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * Claim onclick listener.
     */
    private void onClaimClick(View view) {
        // Ignored when no list was passed; otherwise the action, the claim request and the claim
        // event are sent in that order, while the request is still pending.
        if (coupons != null) {
            AnalyticsTracker.INSTANCE.trackAction(getActivity(), "Users claiming the coupon bar code", (byte) 40);
            claimCoupon();
            trackClaimBarcode(position);
        }
    }

    /**
     * Get Brightness and returns brightness value of screen .
     */
    protected int getScreenBrightness() {
        // Reads the system brightness setting, on its 0 to 255 scale, defaulting to 0 if absent;
        // needs an attached activity.
        return android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * Creates a coupon fragment for the given position.
     *
     * @param position     index in viewpager
     * @param isCoupons    true is coupons.
     * @param couponsArray coupons list
     * @return Brand coupon fragment.
     */
    public static BrandCouponFragment newInstance(int position, boolean isCoupons, List<CouponsResponseModel.Coupon> couponsArray, boolean isFromBrand) {
        BrandCouponFragment brandCouponFragment = new BrandCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBoolean("ARG_IS_COUPONS", isCoupons);
        // The cast requires the caller to pass an ArrayList, otherwise a ClassCastException is
        // thrown, and the coupon type must be Parcelable for the bundle.
        args.putParcelableArrayList(ARG_COUP_LIST,
                (ArrayList<? extends Parcelable>) couponsArray);
        args.putBoolean(IS_FROM_BRAND, isFromBrand);
        brandCouponFragment.setArguments(args);
        return brandCouponFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance so the arguments exist.
        position = getArguments().getInt(ARG_POSITION);
        // The list may be null if none was passed; several later checks guard against that.
        coupons = getArguments().getParcelableArrayList(ARG_COUP_LIST);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment layout inflated here.
        rootView = inflater.inflate(R.layout.brand_coupon_fragment, container, false);
        // Marks the fragment as active before the first showProgress, so the spinner can appear
        // during creation.
        isResumed = true;
        cache = new RealmServiceStore(getActivity());
        apiService = RetrofitProvider.getRetrofit().create(APIInterface.class);
        realm = cache.openRealm(getActivity());
        // Current brightness of the device.
        originalBrightness = getScreenBrightness();

        /* progress hud for all information */
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        // The spinner shown here stays up until revealContent or BarcodeTask hides it.
        showProgress();
        // Set size for views of coupon.
        sizeViews(rootView);

        ImageView imageView = rootView.findViewById(R.id.img_vw_coupons);
        // Clipping to the outline is only available from API 21 and clips the image to the view's
        // outline.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            imageView.setClipToOutline(true);
        }

        // The image is loaded only when the list, the coupon and its URL are all present.
        if (coupons != null && !coupons.isEmpty() && coupons.get(position) != null && coupons.get(position).getCouponImageUrl() != null) {
            String couponImageUrl = coupons.get(position).getCouponImageUrl();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                imageView.setClipToOutline(true);
            }
            ImageLoader.load(couponImageUrl, imageView);
        }

        LinearLayout moreDetailTxt = rootView.findViewById(R.id.ll_more_details);
        footerInvisible = rootView.findViewById(R.id.rl_footer_invisible);
        footer = rootView.findViewById(R.id.rl_footer);
        barCodeImage = rootView.findViewById(R.id.image_bar_code);
        barCodeNumber = rootView.findViewById(R.id.txt_vw_barcode_number);
        claimCodeView = rootView.findViewById(R.id.txt_vw_claim_code);
        claimCodeView.setTypeface(FontUtils.getTitleTypeface(getActivity()));

        if (coupons != null && !coupons.isEmpty()) {
            // A non-null getValroVo value is treated as already claimed: the barcode footer is
            // shown and the stored coupon code is drawn at once; otherwise the claim footer and
            // button are shown.
            if (coupons.get(position).getValroVo() != null) {
                footer.setVisibility(View.GONE);
                claimCodeView.setVisibility(View.GONE);
                footerInvisible.setVisibility(View.VISIBLE);
                barCodeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                couponCode = coupons.get(position).getCouponCode();
                new BarcodeTask().execute("");
            } else {
                footer.setVisibility(View.VISIBLE);
                claimCodeView.setVisibility(View.VISIBLE);
                footerInvisible.setVisibility(View.GONE);
            }

        }
        if (coupons != null && !coupons.isEmpty()) {
            // The end date is sliced by position: characters 0-1 are the day, 3-4 the month and
            // 6-9 the year; e.g. month 03 becomes index 2 in the English month names, giving March
            // and then Mar. A shorter or non-numeric value throws and is not caught here.
            String date = coupons.get(position).getEndDate().substring(0, 2);
            int month = Integer.parseInt(coupons.get(position).getEndDate().substring(3, 5));
            String monthString = new DateFormatSymbols(new Locale("en")).getMonths()[month - 1].substring(0, 3);
            String year = coupons.get(position).getEndDate().substring(6, 10);
            // Stored for both details dialogs as day-Mon-year, with the three parts also shown in
            // the header.
            expiryDate = date + "-" + monthString + "-" + year;

            TextView monthTxtVw = rootView.findViewById(R.id.txt_vw_header_month);
            monthTxtVw.setText(monthString);

            TextView dateTxtVw = rootView.findViewById(R.id.txt_vw_header_date);
            dateTxtVw.setText(date);

            TextView yearTxtVw = rootView.findViewById(R.id.txt_vw_header_year);
            yearTxtVw.setText(year);
        }
        claimCodeView.setOnClickListener(view -> onClaimClick(view));
        moreDetailTxt.setOnClickListener(view -> onDetailsClick(view));

        TextView visMoreDetailTxt = rootView.findViewById(R.id.visible_more_details);
        visMoreDetailTxt.setOnClickListener(view -> onVisibleDetailsClick(view));
        // The network check runs once here; the button is not updated again unless this method is
        // called again.
        updateClaimButtonState();
        trackCouponViewed();
        // The content block is hidden, then revealed after 300 ms by a handler on the main
        // thread's looper.
        rootView.findViewById(R.id.rl1).setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            revealContent();
        }, 300);


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Converts the 0 to 255 value into a percentage with integer division, e.g. 128 gives
        // 12800 / 255 = 50, which setScreenBrightness turns into 0.5f for this window.
        setScreenBrightness(originalBrightness * 100 / 255);
        // Stops later callbacks from showing or hiding the spinner.
        isResumed = false;
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Set screen Brightness for the app.
     *
     * @param progress to set screen brightness.
     */
    public void setScreenBrightness(int progress) {
        WindowManager.LayoutParams layoutpars = getActivity().getWindow().getAttributes();
        // Window brightness is a 0.0 to 1.0 fraction, so a progress of 50 becomes 0.5f; this
        // changes only the host activity's window, not the system setting.
        float brightness = progress / (float) 100;
        layoutpars.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(layoutpars);
    }

    /**
     * Set coupons design view to the brand detail screen
     */
    private void sizeViews(View view) {
        try {
            DensityUtils.scaleToScreen(1.57f);
            RelativeLayout card1 = view.findViewById(R.id.card_view1);
            // The first card's size scales with the screen through DensityUtils, using factor 0.92
            // for height and 0.78 for width.
            final int height = DensityUtils.scaleToScreen(0.92f);
            final int width = DensityUtils.scaleToScreen(0.78f);
            DensityUtils.scaleToScreen(0.36f);
            card1.getLayoutParams().height = height;
            card1.getLayoutParams().width = width;
            card1.requestLayout();

            RelativeLayout card = view.findViewById(R.id.card_view2);
            // The second card has a fixed 113 dp height and the same width as the first.
            card.getLayoutParams().height = DensityUtils.dpToPx(113, getContext());
            card.getLayoutParams().width = width;
            card.requestLayout();

            View dottedView = view.findViewById(R.id.dotted_view);
            // The dotted divider spans the screen width minus 68 dp and is 5 dp tall.
            dottedView.getLayoutParams().width = AppUtils.getScreenWidth() - DensityUtils.dpToPx(68, getContext());
            dottedView.getLayoutParams().height = DensityUtils.dpToPx(5, getContext());
            dottedView.requestLayout();

        } catch (Exception e) {
            // Exception handled.
            if (e.getMessage() != null) {
                Logger2.logError(BrandCouponFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void updateClaimButtonState() {
        // Offline, the claim button is disabled and dimmed to 40 percent opacity; online, it is
        // enabled at full opacity.
        if(!AppUtils.isNetworkAvailable(getContext())){

            claimCodeView.setEnabled(false);
            claimCodeView.setAlpha(0.4f);

        }else {

            claimCodeView.setEnabled(true);
            claimCodeView.setAlpha(1.0f);

        }

    }
}
