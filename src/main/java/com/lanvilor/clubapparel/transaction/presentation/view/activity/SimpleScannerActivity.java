/*
 * Scans a barcode with the camera, looks the code up on the server and shows the matching
 * transaction in a slide-up sheet, so the user can confirm it and go on to add a receipt, or
 * cancel and scan again. The scanner view depends on camera permission: it is built in onCreate,
 * in the permission result or in onResume, and the camera is stopped in onPause. A decoded
 * alphanumeric code passes from handleResult to fetchTransaction, whose callback fills the sheet
 * and stores the ids that trackAnalytics later reports. When a response arrives and the sheet is
 * not showing, or an error dialog is dismissed, the result handler is set again and the camera
 * restarted so scanning goes on. A network observer started in onStart shows or hides an offline
 * panel.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.transaction.model.response.BarCodeDetailModel;
import com.lanvilor.clubapparel.transaction.others.ZXingScannerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import fonts.FontUtils;
import image.ImageLoader;
import ui.dialog.CustomDialog;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import app.common.SharedPrefs;
import network.retrofit.RetrofitProvider;

import logging.Logger2;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class SimpleScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler,View.OnClickListener, CaSingleClickListener, CaClickListener {
    private RelativeLayout scanLayout;
    private Animation pushUpAnimation, pushDownAnimation, clickAnimation;
    /**
     * Filled from the last successful lookup. The ids and dates feed trackAnalytics, while
     * slipNumber and txnStatus go to the receipt screen on confirm; those two start empty rather
     * than null.
     */
    private String transactionId, slipNumber="", brandId, storeId, transactionDate, scanDate, txnStatus="";
    private TextView txtMallName, txtDate, txtTxnId, txtBillNo, txtCurrency, txtCurrencyDetails, txtConfirm, txtCancel;
    private ImageView imgBrand;
    /**
     * Created only once camera permission is granted, so it is null until then.
     */
    private ZXingScannerView scannerView;
    private APIInterface apiService;
    private KProgressHUD hud;
    private CustomDialog alertDialog, permDialog;
    /**
     * Read by onSingleClick to choose between leaving for the transactions screen and resuming the
     * scanner; cleared once acted on.
     */
    private boolean returnToTransactions;

    /**
     * Turns a dd-MM-yyyy style string into dd-MMM-yyyy with an English short month name.
     * Characters 2 to 5 are taken and trimmed, and if that piece starts with a dash the two digits
     * after it are the month. Example: "04-06-2019 12:13:14" gives "-06-", then "06", index 5,
     * "June", and the result "04-Jun-2019". Any exception, such as a non-numeric month or a string
     * shorter than ten characters, is logged and reported, and the method returns an empty string.
     */
    public static String formatDate(String dateInit) {
        String monthName;
        String formattedDate = "";
        try {
            //04-06-2019 12:13:14
            String month = dateInit.substring(2, 6).trim();
            if(month.startsWith("-"))
                month = month.substring(1, 3);
            int monthNumber = Integer.parseInt(month) - 1;
            Locale en = new Locale("en");
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(en);
            String[] monthNames = dateFormatSymbols.getMonths();
            // A number outside 1 to 12 keeps its raw text as the month name instead of a looked-up
            // name.
            if(monthNumber >= 0 && monthNumber <= 11){
                monthName = monthNames[monthNumber];
            }else{
                monthName = month;
            }
            // The day is characters 0 and 1 and the year characters 6 to 9; anything after the
            // year, such as the time, is dropped.
            formattedDate = dateInit.substring(0, 2)+"-"+monthName.substring(0, 3)+"-"+dateInit.substring(6, 10);
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return formattedDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page opened in onPositiveClick closes the permission dialog,
        // whatever the user changed there.
        if (requestCode == 200) { //200 for app settings
            if (permDialog != null) {
                permDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_scanner);
        AppHelper.initActivity(SimpleScannerActivity.this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Add Transaction screen", (byte) 18);
        // Set before any request so that showProgress and hideProgress, which check this flag, can
        // act; onDestroy clears it.
        isActivityVisible = true;

        // Indeterminate spinner that the user cannot cancel, shown while a barcode lookup runs.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);
        // Service used by fetchTransaction for the barcode lookup.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        ImageView imgBack = findViewById(R.id.iv_arrow);
        AppHelper.setBackArrowImage(this, imgBack);
        RelativeLayout rl_back = findViewById(R.id.img_vw_back);
        rl_back.setOnClickListener(this);
        imgBrand = findViewById(R.id.img_vw_brand);
        TextView txtDetails = findViewById(R.id.txt_vw_transaction_details);
        txtDetails.setTypeface(FontUtils.getHeadingTypeface(this));
        txtMallName = findViewById(R.id.txt_vw_mall_name);
        txtMallName.setTypeface(FontUtils.getBodyTypeface(this));
        txtDate = findViewById(R.id.txt_vw_date);
        txtDate.setTypeface(FontUtils.getBodyTypeface(this));
        TextView txtTxn = findViewById(R.id.txt_vw_txn);
        txtTxn.setTypeface(FontUtils.getBodyTypeface(this));
        txtTxnId = findViewById(R.id.txt_vw_txn_id);
        txtTxnId.setTypeface(FontUtils.getHeadingTypeface(this));
        TextView txtBill = findViewById(R.id.txt_vw_bill);
        txtBill.setTypeface(FontUtils.getBodyTypeface(this));
        txtBillNo = findViewById(R.id.txt_vw_bill_no);
        txtBillNo.setTypeface(FontUtils.getHeadingTypeface(this));
        txtCurrency = findViewById(R.id.txt_vw_currency);
        txtCurrency.setTypeface(FontUtils.getHeadingTypeface(this));
        txtCurrencyDetails = findViewById(R.id.txt_vw_currency_details);
        txtCurrencyDetails.setTypeface(FontUtils.getBodyTypeface(this));
        // animations
        pushUpAnimation = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_up);
        pushDownAnimation = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_down);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
        scanLayout = findViewById(R.id.rel_lay_transaction_scan);
        txtConfirm = findViewById(R.id.txt_vw_confirm);
        txtConfirm.setTypeface(FontUtils.getHeadingTypeface(this));
        txtConfirm.setOnClickListener(this);
        txtCancel = findViewById(R.id.txt_vw_cancel);
        txtCancel.setTypeface(FontUtils.getBodyTypeface(this));
        txtCancel.setOnClickListener(this);
        TextView txtVwTitle = findViewById(R.id.txt_vw_title);
        txtVwTitle.setTypeface(FontUtils.getHeadingTypeface(this));
        TextView txtVwStaticText = findViewById(R.id.txt_vw_static_text);
        txtVwStaticText.setTypeface(FontUtils.getBodyTypeface(this));
        TextView txtVwScanCode = findViewById(R.id.txt_vw_scan_code);
        txtVwScanCode.setTypeface(FontUtils.getAccentTypeface(this));
        // Without permission no scanner view exists yet. It is created in
        // onRequestPermissionsResult after a grant, or in onResume, which checks the permission
        // again.
        if (hasCameraPermission()) {
            scannerView = new ZXingScannerView(this);
            ViewGroup contentFrame = findViewById(R.id.content_frame);
            contentFrame.addView(scannerView);
        } else {
            requestCameraPermission();
        }
    }

    private boolean hasCameraPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_vw_back:
                openTransactions();
                break;
            // Hides the details sheet and opens the receipt screen. It passes the slip number from
            // the last response, not the scanned code, plus its status; slipNumber is still empty
            // if no response has set it.
            case R.id.txt_vw_confirm:
                txtConfirm.startAnimation(clickAnimation);
                try {
                    if(scanLayout.getVisibility() == View.VISIBLE){
                        scanLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if(e.getMessage() != null){
                        Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                Intent i = new Intent(SimpleScannerActivity.this, AddReceiptActivity.class);
                i.putExtra("TRANSACTION_ID",slipNumber);
                i.putExtra("txnStatus",txnStatus);
                startActivity(i);
                // Logs the confirmed event with the ids stored from the last response.
                trackAnalytics(true);
                break;
            // Slides the sheet away and sets the result handler again so the next barcode is
            // handled, then logs the cancellation with the same stored fields.
            case R.id.txt_vw_cancel:
                txtCancel.startAnimation(clickAnimation);
                scanLayout.startAnimation(pushDownAnimation);
                scanLayout.setVisibility(View.GONE);
                scannerView.setResultHandler(this);
                scannerView.startCamera(0);
                trackAnalytics(false);
                break;
        }
    }

    /**
     * CLEAR_TOP brings an existing transactions screen to the front and removes the activities
     * above it in the task.
     */
    private void openTransactions() {
        Intent intent = new Intent(SimpleScannerActivity.this, TransactionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first; the transactions screen is then started
        // with the same flags as the back arrow uses.
        super.onBackPressed();
        openTransactions();
    }

    @Override
    public void onPause() {
        // Releases the camera while the screen is not in the foreground; onResume starts it again.
        // The null check covers the case where no view was ever built.
        super.onPause();
        if (hasCameraPermission()) {
            if (scannerView != null) {
                scannerView.stopCamera();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) { //100 for camera
            // On a grant the scanner view is built and added here; the camera itself is started in
            // onResume.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView = new ZXingScannerView(this);
                ViewGroup contentFrame = findViewById(R.id.content_frame);
                contentFrame.addView(scannerView);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                try {
                    // After a denial, a false rationale result means the system will not show the
                    // request again. The user is then offered the settings screen instead of a
                    // toast.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showPermissionDialog();
                    } else {
                        Toast.makeText(this, getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if(e.getMessage() != null){
                        Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either restarts the camera on an existing view or, if permission arrived without a view
        // being built, creates and adds one first.
        if (hasCameraPermission()) {
            if (scannerView != null) {
                scannerView.setResultHandler(this);
                scannerView.startCamera(0);
            } else {
                scannerView = new ZXingScannerView(this);
                ViewGroup contentFrame = findViewById(R.id.content_frame);
                contentFrame.addView(scannerView);
                scannerView.setResultHandler(this);
                scannerView.startCamera(0);
            }
        }
    }

    /**
     * Called by the scanner view with a decoded barcode. Empty or null text shows a generic
     * message. Text that is not made only of ASCII letters and digits shows an error dialog whose
     * OK button restarts scanning through onSingleClick. Any other text is looked up.
     */
    @Override
    public void handleResult(Result rawResult) {
        if (rawResult.getText() != null && !rawResult.getText().equals("")) {
            if (isValidCode(rawResult.getText()))
                fetchTransaction(rawResult.getText().replace(" ", ""));
            else
                showErrorDialog(getResources().getString(R.string.invalid_barcode_msg), getResources().getString(R.string.app_name));
        } else {
            showMessage(getString(R.string.barcode_error));
        }
    }

    /**
     * Matches only ASCII letters and digits over the whole string, so "AB12" passes while "AB 12"
     * or "AB-12" fail. The star also accepts an empty string, but handleResult filters that out
     * before calling.
     */
    private boolean isValidCode(String code) {
        String regex = "^[a-zA-Z0-9]*$";
        Pattern compPattern = Pattern.compile(regex);
        Matcher matcher = compPattern.matcher(code);
        return matcher.matches();
    }

    /**
     * Looks up the scanned code on the server when a connection exists. The request carries
     * country and city from stored auth values passed through filterArabic, the upper-cased
     * language code, the device id, the auth token, the app version and the code.
     */
    @SuppressWarnings("ConstantConditions")
    private void fetchTransaction(final String currentCode) {
        if (AppUtils.isNetworkConnected(this)) {
            // Shown before the call is queued; every branch of onResponse and onFailure hides it.
            showProgress();
            Call<BarCodeDetailModel> call = apiService.getBarCodes(AppUtils.filterArabic(SharedPrefs.getAuthString(SimpleScannerActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(SimpleScannerActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(SimpleScannerActivity.this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(SimpleScannerActivity.this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(SimpleScannerActivity.this), currentCode);
            call.enqueue(new Callback<BarCodeDetailModel>() {
                @Override
                public void onResponse(Call<BarCodeDetailModel> call, Response<BarCodeDetailModel> response) {
                    if (response.code() == 200) {
                        hideProgress();
                        // A transaction already in progress skips the sheet, and the receipt
                        // screen opens with the scanned code itself as the id.
                        if(response.body().getTxnStatus()!=null && response.body().getTxnStatus().equalsIgnoreCase("INPROGRESS")) {
                            Intent i = new Intent(SimpleScannerActivity.this, AddReceiptActivity.class);
                            i.putExtra("TRANSACTION_ID", currentCode);
                            i.putExtra("txnStatus", "INPROGRESS");
                            startActivity(i);
                        }else {
                            // The mall name is set only when both the mall name and the brand name
                            // came back.
                            if (response.body().getMallName() != null && response.body().getBrandName() != null) {
                                txtMallName.setText(response.body().getMallName());
                            }
                            if (response.body().getSlipNumber() != null) {
                                // Kept for the confirm button, which passes it on as the
                                // transaction id.
                                slipNumber = response.body().getSlipNumber();
                                txtBillNo.setText(slipNumber);
                            }
                            if (response.body().getTransactionDate() != null) {
                                String date = response.body().getTransactionDate();
                                txtDate.setText(formatDate(date));
                                transactionDate = date;
                            }
                            if (response.body().getTransactionId() != null) {
                                String id = response.body().getTransactionId();
                                txtTxnId.setText(id);
                                transactionId = id;
                            }
                            if (response.body().getCurrency() != null) {
                                String currency = response.body().getCurrency();
                                txtCurrency.setText(currency);
                            }
                            if (response.body().getTransactionAmount() != null) {
                                double amount = response.body().getTransactionAmount();
                                // Double.toString gives the plain decimal form, so 100 becomes
                                // "100.0" and 25.5 stays "25.5".
                                txtCurrencyDetails.setText(Double.toString(amount));
                            }
                            if (response.body().getBrandId() != null) {
                                brandId = String.valueOf(response.body().getBrandId());
                            }
                            if (response.body().getStoreId() != null) {
                                storeId = String.valueOf(response.body().getStoreId());
                            }

                            // The scan time is taken on the device when the response arrives, with
                            // a pattern from resources and the device locale. It is used only for
                            // analytics.
                            scanDate = new SimpleDateFormat(getString(R.string.scan_date_pattern), Locale.getDefault()).format(new Date());

                            if (response.body().getBrandIconUrl() != null) {
                                ImageLoader.loadImage(SimpleScannerActivity.this, response.body().getBrandIconUrl(), imgBrand);
                            }
                            if (response.body().getTxnStatus() != null) {
                                txnStatus = response.body().getTxnStatus();
                            }
                            // The sheet being visible is what stops the shared tail below from
                            // restarting the camera.
                            scanLayout.startAnimation(pushUpAnimation);
                            scanLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 400) {
                        try {
                            hideProgress();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errMsg = jObjError.getString("message");
                            showAlertAndRedirect(errMsg, getResources().getString(R.string.ok), SimpleScannerActivity.this, TransactionsActivity.class);
                        } catch (IOException | JSONException e) {
                            if(e.getMessage() != null){
                                Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // This runs for every status, including 200. Scanning resumes unless the
                    // details sheet is showing, and the HTTP error handler also sees
                    // successful responses.
                    hideProgress();
                    if (scanLayout.getVisibility() != View.VISIBLE) {
                        scannerView.setResultHandler(SimpleScannerActivity.this);
                        scannerView.startCamera(0);
                    }
                    SessionErrorHandler.INSTANCE.handleHttpError(SimpleScannerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/ClaimPoints.json/{SLIP_NO}");
                }

                @Override
                public void onFailure(Call<BarCodeDetailModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(SimpleScannerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(SimpleScannerActivity.this, t, "/cans/tt/rest/api/sec/v3/ClaimPoints.json/{SLIP_NO}");
                }
            });
        } else {
            // Offline: no request is made. A dialog is shown and the scanner is re-armed at once
            // so another code can be read.
            SessionErrorHandler.INSTANCE.showConfirmationDialog(SimpleScannerActivity.this, getResources().getString(R.string.error_code_843), getResources().getString(R.string.app_name));
            scannerView.setResultHandler(SimpleScannerActivity.this);
            scannerView.startCamera(0);
        }
    }


    /**
     * Positive button of the permission dialog. It opens this app's system details page, where
     * camera permission can be granted, with request code 200 so that onActivityResult can close
     * the dialog on return.
     */
    @Override
    public void onPositiveClick() {
        //Open the app setting screen
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onNegativeClick() {
        if (permDialog != null) {
            permDialog.dismiss();
        }
    }

    /**
     * OK button of the error dialog. When returnToTransactions is set, the flag is cleared and the
     * transactions screen replaces this one. Otherwise the scanner is re-armed so a new code can
     * be read after an invalid barcode.
     */
    @Override
    public void onSingleClick() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        } else {
            Logger2.log(SimpleScannerActivity.class, "ca alert dialog not dismiss");
        }
        if (returnToTransactions) {
            returnToTransactions = false;
            Intent intent = new Intent(SimpleScannerActivity.this, TransactionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            if (scannerView != null) {
                scannerView.setResultHandler(SimpleScannerActivity.this);
                scannerView.startCamera(0);
            }
        }
    }

    private void showProgress() {
        try {
            // Skips showing when the spinner is already up or the activity has been destroyed. Any
            // exception from the window is logged and reported rather than thrown.
            if (!hud.isShowing() && isActivityVisible) {
                hud.show();
            }
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgress() {
        try {
            // Dismisses only while the spinner is showing and before onDestroy. A second call in a
            // row does nothing, which the response callback relies on, since it hides in each
            // branch and again afterwards.
            if (hud.isShowing() && isActivityVisible) {
                hud.dismiss();
            }
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a non-cancellable one-button dialog whose OK goes to onSingleClick. It is kept in
     * alertDialog so that onSingleClick can dismiss it.
     */
    private void showErrorDialog(String message, String title) {
        alertDialog = new CustomDialog.CustomDialogBuilder(this).
                setTitle(title).
                setMessage(message).
                setSingleButton(true).
                setSingleClickListener(this).
                setSingleButtonText(getResources().getString(R.string.ok)).
                setCancelable(false).
                build();
    }

    /**
     * Two-button dialog wired to onPositiveClick for settings and onNegativeClick for not now. It
     * is kept in permDialog so that either button or onActivityResult can dismiss it.
     */
    private void showPermissionDialog() {
        try {
            permDialog = new CustomDialog.CustomDialogBuilder(this).
                    setTitle(getResources().getString(R.string.app_name)).
                    setMessage(getString(R.string.camera_permission_txt)).
                    setHasButtons(true).
                    setCancelable(false).
                    setClickListener(this).
                    setNegativeText(getString(R.string.not_now)).
                    setPositiveText(getString(R.string.settings)).
                    build();
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.error(SimpleScannerActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * True from onCreate until onDestroy. It gates the progress spinner so the spinner is not
     * touched after destruction.
     */
    private boolean isActivityVisible;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityVisible = false;
    }

    /**
     * Request code 100 is the one checked in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        // We don't have the permission. Post permission request
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                100);
    }

    /**
     * Sends the confirmed or cancelled event with the ids, dates and scan time from the last
     * lookup. Any of these can still be null if that lookup did not supply it. The keys come from
     * string resources.
     */
    private void trackAnalytics(boolean isConfirmed) {
        Map<String, String> trackEventDetails = new HashMap<>();
        trackEventDetails.put(getString(R.string.analytics_transaction_id), transactionId);
        trackEventDetails.put(getString(R.string.analytics_brand_id), brandId);
        trackEventDetails.put(getString(R.string.analytics_store_id), storeId);
        trackEventDetails.put(getString(R.string.analytics_transaction_date), transactionDate);
        trackEventDetails.put(getString(R.string.analytics_scanning_date), scanDate);
        if (isConfirmed) {
            AnalyticsTracker.INSTANCE.logEvent(this, getString(R.string.analytics_confirmed_transaction), trackEventDetails);
        } else {
            AnalyticsTracker.INSTANCE.logEvent(this, getString(R.string.analytics_cancelled_transaction), trackEventDetails);
        }
    }

    @Override
    protected void onStart() {
        // Registers the connectivity observer and sets the offline panel at once, so it is correct
        // before any change is reported.
        super.onStart();
        observeNetwork();
        updateOfflineView();
    }

    /**
     * observe network connection/disconnection
     */
    private void observeNetwork() {
        NetworkInfoBroadCast.observe(this::onNetworkChanged);
    }

    private void onNetworkChanged(boolean isConnected) {
        // The reported flag is not used; the panel re-reads connectivity itself after a 600 ms
        // delay.
        new Handler().postDelayed(this::updateOfflineView, 600);
    }


    /**
     * Shows the offline panel when AppUtils reports no connection and hides it otherwise.
     */
    private void updateOfflineView() {
        RelativeLayout rlEmpty = findViewById(R.id.rl_offline_data_empty);
        if(!AppUtils.isNetworkConnected(this)) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        else {
            rlEmpty.setVisibility(View.GONE);
        }
    }


}
