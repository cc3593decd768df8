/*
 * Runs a payment-gateway page in a WebView for a gift-card bill and routes the result.
 * onCreateView injects dependencies, reads the bill details argument and asks the view model to
 * start payment. The view model's LiveData then drives handleState: a PaymentRequest with post
 * data starts PaymentStatusTask, which builds an encrypted request and POSTs it into the WebView.
 * When a loaded URL contains /bankResponse, the page HTML is parsed with Jsoup and the status is
 * handed to the post-payment destination. A countdown timer wraps this flow, along with back,
 * retry and timeout dialogs and the unblocking of loyalty points for non-refundable bills.
 */
package com.rp.giftcard.presentation.view.fragments;

import com.rp.giftcard.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.crypto.CipherUtils;
import app.databinding3.WebViewBinding;
import logging.Logger2;
import app.giftcard.model.Result2;
import app.giftcard.model.UiStatus;
import payment.PaymentRequest;
import app.snackbar.SnackbarHelper;
import app.util.AppUtils2;
import app.giftcard.viewmodel.BillPaymentViewModel;
import app.giftcard.viewmodel.ViewModelFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.response.BillDetailsModel;
import com.rp.giftcard.data.model.response.OrderStatusResponse;
import com.tt.util.dailog.ConfirmationDialog;
import com.tt.util.dailog.SingleButtonDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.json.JSONArray;
import org.json.JSONException;

public class PGWebViewGiftCardFragment extends Fragment {

    /**
     * Encrypted request value sent as the enc_val form field; written by onPostExecute when the
     * request carries encReq.
     */
    private String encVal;
    /**
     * Set by the SUCCESS branch of handleState before PaymentStatusTask runs, which reads it on
     * the main thread.
     */
    private PaymentRequest paymentRequest;
    private BillPaymentViewModel viewModel;
    private WebViewBinding binding;
    /**
     * Context captured in onAttach and passed to every dialog this fragment builds.
     */
    private Context context;
    private SingleButtonDialog singleButtonDialog;
    private ConfirmationDialog confirmationDialog;
    /**
     * Bill read from arguments; its refundable flag decides between simply closing and unblocking
     * loyalty points in the back and retry paths.
     */
    private BillDetailsModel billDetails;
    @Inject
    @Named("PGWebViewFragment")
    ViewModelFactory viewModelFactory;
    private WebView webView;
    private CountDownTimer countDownTimer;
    private String source;
    /**
     * Session length in milliseconds, 10 minutes by default (10 × 1000 × 60 = 600000);
     * initFromArguments may override it before onViewCreated starts the timer.
     */
    private int timeoutMillis = 10 * 1000 * 60;
    /**
     * Read by doInBackground; nothing in this class assigns it.
     */
    private String encryptionKey;

    private void closeScreen() {
        navigateToBack();
    }

    /**
     * Makes the root view focusable so it receives key events. Any key event is intercepted and
     * turned into the leave-confirmation dialog when it is a back key release, or whenever the
     * alert WebView has history to go back to.
     */
    private void setupKeyListener() {
        requireView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) ||
                    binding.alertWeb.canGoBack()) {
                showConfirmationDialog(getString(R.string.back_confirmation_message));
                return true;
            }
            return false;
        });
    }

    /**
     * Acts only while a single-button dialog exists, meaning a retry is in progress. It closes
     * that dialog, then leaves when the order is Shipped, offers Retry again for any other status,
     * or shows the error text and leaves three seconds later when only an error description came
     * back.
     */
    private void handleOrderStatus(OrderStatusResponse response) {
        if (singleButtonDialog != null) {
            singleButtonDialog.showProgress(false);
            singleButtonDialog.dismiss();
            binding.wv.setVisibility(View.GONE);
            if (response != null && response.getOrderStatus() != null) {
                if ("Shipped".equals(response.getOrderStatus())) {
                    // Stopping the timer first keeps the timeout dialog from appearing after the
                    // screen has already gone back.
                    countDownTimer.cancel();
                    navigateToBack();
                } else {
                    showSingleButtonDialog(getString(R.string.retry_message), "Retry", 1);
                }
            } else {
                if (response != null && response.getErrorDesc() != null) {
                    binding.wv.setVisibility(View.VISIBLE);
                    binding.wv.setText(response.getErrorDesc() != null ? response.getErrorDesc() : GiftCardApp.mainAppContext.getString(R.string.default_error_message));
                    SnackbarHelper.show(binding.getRoot(), response.getErrorDesc());
                    new Handler().postDelayed(() -> {
                        navigateToBack();
                    }, 3000);
                }

            }
        }

    }

    private void initFromArguments() {
        // Injection must come first because viewModelFactory is filled in by the component and is
        // used on the next line.
        GiftCardApp.appContext.appComponent.injectPgWebViewGiftCardFragment(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BillPaymentViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setWebModel(viewModel);

        if (getArguments() != null) {
            // Progress is shown as soon as arguments exist and is hidden later by handleState or
            // by onPageFinished.
            viewModel.handleProgress(true);
            billDetails = getArguments().getParcelable("billDetailsObject");
            if (billDetails != null && billDetails.getTimountInMin() != null) {
                // The minutes value must be a decimal integer string, e.g. "5" gives 5 × 60 × 1000
                // = 300000 ms.
                timeoutMillis = Integer.parseInt(billDetails.getTimountInMin()) * 60 * 1000;
            }
            viewModel.getBillDetailsModel().setValue(billDetails);
            source = getArguments().getString("source");
        }
        if (billDetails != null) {
            try {
                double amount = 0.0;
                // Refundable bills charge the bill amount and others the loyalty amount; for
                // example, a refundable bill of 250.0 starts payment with "250.0".
                if (billDetails.getIsRefundable()) {
                    amount = billDetails.getBillAmount();
                } else {
                    amount = billDetails.getLoyaltyAmount();
                }

                viewModel.startPayment(String.valueOf(amount), billDetails.getGiftcardCurrency());
            } catch (Exception e) {
                // A failure to start payment is only logged and reported to Crashlytics; the
                // screen stays open with whatever state it has.
                if (e.getMessage() != null) {
                    Logger2.error(PGWebViewGiftCardFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void handleViewEvent(Result2 result) {
        handleState(result.status, result.data);

    }

    private void observeLiveData() {
        // Observed with the view lifecycle so results stop arriving once the view is destroyed.
        viewModel.serviceLiveData().observe(getViewLifecycleOwner(), result -> {
            handleViewEvent(result);
        });
    }

    /**
     * Dismisses any open dialog first so only one dialog is ever shown; its cancel just closes
     * itself.
     */
    private void showConfirmationDialog(String message) {
        if (singleButtonDialog != null)
            singleButtonDialog.dismiss();
        if (confirmationDialog != null)
            confirmationDialog.dismiss();
        confirmationDialog = new ConfirmationDialog(context, message,
                GiftCardApp.mainAppContext.getString(R.string.dialog_title), getString(R.string.positive_button), getString(R.string.negative_button));
        confirmationDialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onCancel() {
                confirmationDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Refundable bills leave at once, while others ask the view model to unblock
                // points and close later through the UNBLOCK_SUCCESS state.
                if (billDetails.getIsRefundable()) {
                    confirmationDialog.dismiss();
                    closeScreen();
                } else {
                    viewModel.unblockPoints(billDetails);  /*  it is for unblock  loyality points*/
                }
            }
        });

        confirmationDialog.setCancelable(false);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmationDialog.show();
    }


    /**
     * Action 1 closes a refundable bill or unblocks points with progress shown, action 0 leaves
     * the dialog open, and any other value just dismisses it; the calls in this class all pass 1.
     */
    private void showSingleButtonDialog(String message, String buttontext, int action) {
        if (singleButtonDialog != null)
            singleButtonDialog.dismiss();
        if (confirmationDialog != null)
            confirmationDialog.dismiss();
        singleButtonDialog = new SingleButtonDialog(context, message,
                GiftCardApp.mainAppContext.getString(R.string.dialog_title), buttontext);
        singleButtonDialog.setCallback(new SingleButtonDialog.ConfirmationCallcack() {
            @Override
            public void onButtonClick() {
                switch (action) {
                    case 0:

                        break;
                    case 1:
                        if (billDetails.getIsRefundable()) {
                            singleButtonDialog.dismiss();
                            closeScreen();
                        } else {
                            singleButtonDialog.showProgress(true);
                            viewModel.unblockPoints(billDetails);
                        }
                        break;
                    default:
                        singleButtonDialog.dismiss();
                }

            }
        });
        singleButtonDialog.setCancelable(false);
        singleButtonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        singleButtonDialog.show();
    }

    /**
     * Held in a local variable, so later dialog calls never dismiss it; its only button goes back.
     */
    private void showTimeoutDialog(String message, String buttontext) {
        SingleButtonDialog timeoutDialog = new SingleButtonDialog(context, message,
                GiftCardApp.mainAppContext.getString(R.string.dialog_title), buttontext);
        timeoutDialog.setCallback(new SingleButtonDialog.ConfirmationCallcack() {
            @Override
            public void onButtonClick() {
                timeoutDialog.dismiss();
                navigateToBack();
            }
        });

        timeoutDialog.setCancelable(false);
        timeoutDialog.show();
    }

    /**
     * Dispatches view-model results; the type of data depends on the status: PaymentRequest for
     * SUCCESS, a nested Result2 holding an OrderStatusResponse for CHECK_ORDER_STATUS, and a
     * String message for the failure and snackbar cases.
     */
    private void handleState(UiStatus status, Object data) {
        switch (status) {
            case SUCCESS:
                Log.e("WebViewFragment", "update: success");
                paymentRequest = (PaymentRequest) data;
                // Without post data there is nothing to load, so the error message or a default
                // text is shown in place of the page.
                if (paymentRequest.postData != null) {
                    binding.wv.setVisibility(View.GONE);
                    new PaymentStatusTask().execute();
                } else {
                    viewModel.handleProgress(false);
                    binding.wv.setText(paymentRequest.getErrorMessage() != null ? paymentRequest.getErrorMessage() : GiftCardApp.mainAppContext.getString(R.string.default_error_message));
                    binding.wv.setVisibility(View.VISIBLE);
                    SnackbarHelper.show(binding.getRoot(), paymentRequest.getErrorMessage());
                }
                break;
            case UNBLOCK_SUCCESS:
                if (singleButtonDialog != null) {
                    singleButtonDialog.dismiss();
                    // Progress is turned off on the single-button dialog, which may have been
                    // showing it while points were unblocked.
                    singleButtonDialog.showProgress(false);
                } else if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
                closeScreen();
                break;
            case CHECK_ORDER_STATUS:
                Result2 resultData = (Result2) data;
                handleOrderStatus((OrderStatusResponse) resultData.data);
                break;
            case FAIL:
            case FAILED:
                viewModel.handleProgress(false);
                SnackbarHelper.show(binding.getRoot(), (String) data);
                break;

            case NO_INTERNET:
                viewModel.noInternetView();
                break;

            case NO_INTERNET_SNAKEBAR:
                if (singleButtonDialog != null) {
                    singleButtonDialog.showProgress(false);
                }
                SnackbarHelper.show(binding.getRoot(), (String) data);
                break;
        }
    }

    /**
     * Uses the activity's back handling, so the destination reached depends on the host's back
     * stack.
     */
    public void navigateToBack() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initFromArguments, which sets its lifecycle owner and
        // model.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pg_giftcard_webview, container, false);
        initFromArguments();
        observeLiveData();

        // Resize mode lets the bank page's inputs stay visible above the keyboard; onDestroyView
        // switches back to pan.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs hold the activity context, so the open single-button dialog is closed together
        // with the view.
        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
        }

        // Switch the soft input mode to pan once the view is destroyed
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Cancelling the timer and clearing keep-screen-on stops a finished session from showing
        // its dialog or keeping the display on after the view is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupKeyListener();

        // Started here, after onCreateView has applied any timeout from the bill, and ticks once
        // per second.
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Re-adding the flag on every tick keeps the screen awake for the whole session.
                if (getActivity() != null)
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onFinish() {
                if (getActivity() != null)
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                showTimeoutDialog(GiftCardApp.mainAppContext.getResources().getString(R.string.session_timeout_message),
                        GiftCardApp.mainAppContext.getResources().getString(R.string.session_timeout_button));
            }
        }.start();
    }

    /**
     * Does its work in onPostExecute on the main thread, since WebView setup and loading must
     * happen there; doInBackground only optionally prepares encVal.
     */
    @SuppressLint("StaticFieldLeak")
    private class PaymentStatusTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d("WebViewFragment", "postexcecutr: yes");
            webView= binding.alertWeb;
            // JavaScript is enabled both for the gateway page and for the evaluateJavascript call
            // that reads the response HTML.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setOnKeyListener((view, keyCode, event) -> consumeKey(view, keyCode, event));


            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(PGWebViewGiftCardFragment.this.webView, url);
                    Log.d("WebViewFragment", "onPageFinished: " + url);
                    // Any finished page, including intermediate gateway pages, hides the progress
                    // indicator.
                    binding.getWebModel().handleProgress(false);
                    // Only pages whose URL contains /bankResponse are treated as the gateway's
                    // final answer; all earlier pages are left alone.
                    if (url.contains("/bankResponse")) {
                        // Evaluate JavaScript to get the HTML content
                        String jsCode = "'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'";
                        Log.d("WebViewFragment", "onPageFinished olage: " + "'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'");
                        // The callback receives the script's string result JSON-encoded, so it is
                        // decoded before parsing.
                        webView.evaluateJavascript(jsCode, value -> {
                            String html = decodeJsResult(value);
                            Log.d("WebViewFragment", "processHTML: " + html);
                            parseBankResponse(html);
                        });
                        Log.d("WebViewFragment", "onPageFinished: Text " + "'<head>'+document.getElementById('mer_amount')+'</head>'");
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    /* Stop the page loading first */
                    try {
                        // A failure while stopping the load is reported but does not prevent the
                        // fallback steps below.
                        webView.stopLoading();
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.error(PGWebViewGiftCardFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // Navigate back if possible
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }

                    // Blanking the page hides the browser's error page behind the Retry dialog.
                    webView.loadUrl("about:blank");
                    showSingleButtonDialog(getString(R.string.retry_message), "Retry", 1);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads the URL itself and returns false, so navigation stays inside this
                    // WebView.
                    view.loadUrl(url);
                    return false;
                }

            });
            // The request string is decrypted locally and re-encrypted with the public key that
            // comes with the payment request.
            if (paymentRequest.encReq != null) {
                encVal = CipherUtils.encryptWithPublicKey(CipherUtils.decrypt(paymentRequest.encReq).substring(0, CipherUtils.decrypt(paymentRequest.encReq).length()), paymentRequest.getEncryptionKey());
            }
            Log.d("WebViewFragment", "onPostExecute encVal: " + (encVal != null));
            String postData = null;
            // Both the request URL and encVal are needed before anything is posted. The second
            // assignment overwrites the first, so postData ends up as the decrypted request URL
            // plus a URL-encoded enc_val parameter.
            if (paymentRequest.getRequestUrl() != null && encVal != null) {
                try {
                    postData = paymentRequest.getRequestUrl() + "&enc_val=" + URLEncoder.encode(encVal, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    if (e.getMessage() != null) {
                        Logger2.error(PGWebViewGiftCardFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                try {
                    postData = CipherUtils.decrypt(paymentRequest.getRequestUrl()) + "&enc_val=" + URLEncoder.encode(encVal, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    if (e.getMessage() != null) {
                        Logger2.error(PGWebViewGiftCardFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                Log.d("WebViewFragment", "onPostExecute: post data " + (postData != null));
                // The form body is POSTed to the decrypted post URL, which loads the gateway page
                // into the WebView.
                if (postData != null)
                    webView.postUrl(CipherUtils.decrypt(paymentRequest.getPostUrl()), postData.getBytes());

            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs only when encryptionKey is neither null nor empty and does not contain the text
            // ERROR.
            if (!(encryptionKey == null ? "" : encryptionKey).equals("") &&
                    (encryptionKey == null ? "" : encryptionKey).toString().indexOf("ERROR") == -1) {
                StringBuilder cipher = new StringBuilder("");
                encVal = CipherUtils.encryptWithPublicKey(cipher.substring(0, cipher.length() - 1), encryptionKey);
            }
            return null;
        }

        private boolean consumeKey(View view, int keyCode, KeyEvent event) {
            // Only the back key is consumed; the bank page's fields take the others
            return keyCode == KeyEvent.KEYCODE_BACK;
        }

        // Converts the JSON value returned by evaluateJavascript into a plain string
        private String decodeJsResult(String value) {
            try {
                return new JSONArray("[" + value + "]").getString(0);
            } catch (JSONException e) {
                return value;
            }
        }

        /**
         * Reads the hidden inputs mer_amount, order_status and status_message. A missing element
         * causes a null dereference, which the catch block turns into the Retry dialog. The return
         * value is always an empty string and the caller ignores it.
         */
        private String parseBankResponse(String html) {
            String payStatus = "";
            String merAmount = "";
            try {
                // The timer is cancelled before parsing so a timeout cannot interrupt the move to
                // the result screen.
                countDownTimer.cancel();//cancel the timer
                Document doc = Jsoup.parse(html);
                Element tagMerAmount = doc.select("input[id=mer_amount]").first();
                Element tagPayStatus = doc.select("input[id=order_status]").first();
                Element tagFailureReason = doc.select("input[id=status_message]").first();
                merAmount = tagMerAmount.attr("value");
                payStatus = tagPayStatus.attr("value");
                final String failureReason = tagFailureReason.attr("value");
                Log.d("WebViewFragment", "merId: " + merAmount);
                Log.d("WebViewFragment", "payStatus: " + payStatus);

                Bundle bundle = new Bundle();
                bundle.putString("pay_status", payStatus);
                bundle.putString("failure_reason", failureReason);
                // A txnOid of -1 is passed because no transaction id is read from the bank page.
                bundle.putInt("txnOid", -1);
                bundle.putString("source", source);
                bundle.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetails);
                // Forwards the caller's nested bundle argument. If this fragment has no arguments,
                // this throws and the Retry dialog is shown instead.
                bundle.putParcelable("bundle", getArguments().getParcelable("bundle"));
                new PostPaymentGiftCardDialogScreen().setArguments(bundle);
                Navigation.findNavController(PGWebViewGiftCardFragment.this.binding.getRoot()).navigate(R.id.action_to_post_payment, bundle);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.error(PGWebViewGiftCardFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
                // The dialog is shown only while the view exists, because it needs a live fragment
                // for its strings and context.
                if (getView() != null)
                    showSingleButtonDialog(getString(R.string.retry_message), "Retry", 1);
            }
            return "";
        }

    }

}
