/*
 * Runs a payment-gateway checkout inside a WebView. When the view is created, it reads the bill
 * details from the arguments, asks the view model for post data and observes the events that come
 * back. When post data arrives, SubmitPostDataTask sets up the WebView, builds a form body ending
 * in an enc_val parameter and posts it to the transaction URL. When a page whose URL contains
 * "/bankResponse" finishes loading, the page HTML comes back through the HTMLOUT JavaScript bridge
 * and is parsed for status fields before moving on to PostPaymentDialogFragment. A CountDownTimer
 * keeps the screen on and shows a session-timeout dialog when it runs out, while exit, retry and
 * status dialogs send their buttons to view model calls whose results return through
 * handleEventType.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import com.tt.reciproci.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.core.util.alertdialog.DialogSingleButtonFragment;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.payment_gateway.data.model.response.OrderStatusResponse;
import com.tt.reciproci.payment_gateway.data.model.response.PgPostDataResponse;
import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentGatewayViewModel;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.FragmentTransactions;

import app.databinding2.PaymentGatewayBinding;

import app.cart.CartFragment;
import app.orderconfirm.OrderConfirmFragment;
import app.crypto.CipherUtils;
import app.di.ApiResult;
import app.util3.ViewModelFactory;

import logging.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;


import org.jsoup.Jsoup;

public class WebViewFragment extends Fragment {
    private PaymentGatewayViewModel viewModel;
    private PaymentGatewayBinding binding;
    private WebView webView;
    private String fallbackId="123456789";

    private PgPostDataResponse postDataResponse;
    private String responseHtml;
    private Context context;
    private CountDownTimer timer;
    /**
     * Session length in milliseconds. The default 10 * 60 * 1000 is 600000, or ten minutes.
     * initData replaces it when the bill carries a minute count, so "15" gives 900000. It must be
     * set before onViewCreated builds the timer.
     */
    private  int timeoutMs= 10 * 60 * 1000;
    private SingleButtonConfirmationDialog singleButtonDialog;
    private HideBottomNavigation bottomNavigation;
    private BillDetailsModel billDetails;

    @Inject
    @Named("WebViewFragment")
    ViewModelFactory viewModelFactory;

    /**
     * Set from the "source" argument. navigateBackByAction compares it case-insensitively, and it
     * is forwarded to PostPaymentDialogFragment.
     */
    private  String source;
    private ConfirmationDialog confirmationDialog;
    /**
     * encKey is passed to getPostData and callOrderStatusApi. encVal is written by
     * SubmitPostDataTask and appended, URL-encoded, as the enc_val form field.
     */
    private String encKey,encVal;
    /**
     * Set only after a "/bankResponse" page finishes and cleared on every page start, so
     * HtmlResultBridge accepts one HTML delivery per result page. It is volatile because
     * JavascriptInterface methods are called on a WebView thread, not the UI thread.
     */
    private volatile boolean resultRequested;
    /**
     * Leaves the payment screen according to where it was opened from. The cart source pops the
     * back stack, and the more source opens a fresh cart through navigateToBack. Any other value
     * does nothing.
     */
    private void navigateBackByAction() {
        if (source.equalsIgnoreCase(Constants.FRAGMENT_CART)) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (source.equalsIgnoreCase(Constants.FRAGMENT_MORE)) {
            navigateToBack();
        }

    }
    /**
     * Makes the root view focusable and focused so that it receives key events. The listener
     * consumes the event and asks for exit confirmation when the back key is released, and also
     * for any key event while the WebView has history to go back to.
     */
    private void setupBackKeyListener() {
        View rootView = getView();
        Objects.requireNonNull(rootView).setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) || binding.webView.canGoBack()) {
                    // Back key pressed, handle your back logic here

                    showExitConfirmation(getString(R.string.exit_payment_message));
                    // Return true to consume the back key event
                    return true;
                }
                // Return false to pass the key event to other components
                return false;
            }
        });
    }

    /**
     * Handles the order-status reply requested from the loading retry dialog, and does nothing
     * once that dialog is gone. "Shipped" stops the session timer and opens order confirmation for
     * the bill's txnOid. Any other status offers a retry with action 1, which unblocks points or
     * leaves. A null status with an error description shows that text in titleText, and a null
     * response only closes the dialog.
     */
    private void handleOrderStatus(OrderStatusResponse response) {
        if (singleButtonDialog!=null) {
            singleButtonDialog.setLoading(false);
            singleButtonDialog.dismiss();
            binding.titleText.setVisibility(View.GONE);
            if(response!=null && response.getOrderStatus()!=null) {
                switch ( response.getOrderStatus() ) {
                    case "Shipped":
                        timer.cancel();
                        navigateToOrderPlaced(billDetails.getTxnOid());
                        break;
                    default:

                        showSingleButtonDialog(getString(R.string.payment_failed_message), "Retry", 1);
                        break;
                }
            }else if(response!=null && response.getErrorDesc()!=null){
                binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(response.getErrorDesc() != null ? response.getErrorDesc() : ReciprociApp.getAppContext().getString(R.string.default_error_message));
            }
        }
    }

    /**
     * Injection must come first because the view model is built from the injected factory. The
     * host activity is cast to HideBottomNavigation, so a host of another type fails here. The
     * bill, the timeout override (minutes × 60 × 1000) and the source are read from the arguments,
     * and then post data is requested with the txnId, the remaining balance as text and encKey.
     */
    private void initData() {
        ReciprociApp.getInstance().getApiComponent().inject(this);
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentGatewayViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        bottomNavigation =(HideBottomNavigation) getActivity();
        if(getArguments()!=null) {
            // The progress indicator turns on here and turns off in onPageFinished, on FAILED or
            // FAIL, or when the response has no post data.
            viewModel.handleProgress(true);
            billDetails = getArguments().getParcelable("billDetailsObject");
            if (billDetails != null && billDetails.getTimountInMin() != null) {
                timeoutMs = Integer.parseInt(billDetails.getTimountInMin())*60*1000;
            }
            source = getArguments().getString("source");
        }
        if(billDetails !=null) {
            viewModel.getPostData(billDetails.getTxnId(), billDetails.getRemainingBalanceToPay().toString(),encKey);
        }
    }
    /**
     * Unpacks the ApiResult into its status and data so handleEventType can branch on the status.
     */
    private void handleEvent(ApiResult event) {
        handleEventType(event.status, event.data);

    }

    /**
     * Replaces the content container with OrderConfirmFragment, passing the txnOid as a string and
     * the fixed source "place_order_action".
     */
    private void navigateToOrderPlaced(int txnOid) {
        Fragment redirectToOrderConfirm = new OrderConfirmFragment();
        Bundle args = new Bundle();
        args.putString("txnOid", String.valueOf(txnOid));
        args.putString("source", "place_order_action");
        redirectToOrderConfirm.setArguments(args);

        FragmentTransactions.replaceFragment(getContext(), redirectToOrderConfirm , R.id.fragment_container, 3);

    }

    /**
     * Bound to the view lifecycle owner, so events stop arriving once the view is destroyed.
     */
    private void observePaymentEvents() {
        this.viewModel.serviceLiveData().observe(this.getViewLifecycleOwner(), e -> handleEvent(e));

    }
    /**
     * Closes whichever dialog is open so that only one shows at a time. onConfirm only dismisses,
     * which keeps the user on the payment page. onCancel leaves at once for PG-only bills; for
     * other bills it calls the unblock API, and the screen is left when UNBLOCK_SUCCESS arrives.
     */
    private void showExitConfirmation(String message) {

        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
        }
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
        }

        confirmationDialog = new ConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.alert_title), getString(R.string.dialog_negative_button),getString(R.string.dialog_positive_button));
        confirmationDialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                confirmationDialog.dismiss();

            }

            @Override
            public void onCancel() {
                if (billDetails.getPgOnly()) {
                    confirmationDialog.dismiss();
                    navigateBackByAction();
                } else {
                viewModel.callUnBlockPointApi(billDetails.getTxnOid());
                }

            }


        });

        // Not cancelable, so the only way out is through the buttons. The transparent window
        // background lets the dialog's own layout show.
        confirmationDialog.setCancelable(false);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmationDialog.show();
    }

    /**
     * Replaces any open dialog. The action picks what the button does: 0 shows loading and
     * re-checks the order status, with the result arriving as CHECK_ORDER_STATUS. 1 leaves
     * directly for PG-only bills and otherwise shows loading and unblocks points. Any other value
     * only dismisses.
     */
    private void showSingleButtonDialog(String message, String buttonText, int action) {

        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
        }
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
        }

        singleButtonDialog = new SingleButtonConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.alert_title), buttonText);
        singleButtonDialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                if (action == 0) {
                    singleButtonDialog.setLoading(true);
                    viewModel.callOrderStatusApi(billDetails.getTxnId(), billDetails.getRemainingBalanceToPay().toString(), encKey);
                } else if (action == 1){
                    if (billDetails.getPgOnly()) {
                        singleButtonDialog.dismiss();
                        navigateBackByAction();
                    } else {
                        singleButtonDialog.setLoading(true);
                        viewModel.callUnBlockPointApi(billDetails.getTxnOid());
                    }
                } else {
                    singleButtonDialog.dismiss();
                }
            }
        });

        singleButtonDialog.setCancelable(false);
        singleButtonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        singleButtonDialog.show();
    }

    /**
     * Shown when the session timer finishes. Its button opens a new CartFragment dialog and pops
     * the back stack down to the entry at index 1. Flag 0 keeps that entry, and the call needs at
     * least two entries on the stack.
     */
    private void showTimeoutDialog(String msg,String details) {
        DialogSingleButtonFragment dialog = new DialogSingleButtonFragment(ReciprociApp.getAppContext(), msg, ReciprociApp.getAppContext().getString(R.string.alert_title), details);
        dialog.setCallback(new DialogSingleButtonFragment.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                CartFragment redirectToNewCart = new CartFragment();

                Bundle args = new Bundle();
                args.putString("source", "CART_SNACKBAR");
                args.putString("parentsource", "CART_SNACKBAR");
                redirectToNewCart.setArguments(args);

                // Show the dialog for the new instance
                if(getActivity()!=null) {
                    redirectToNewCart.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
                    getActivity().getSupportFragmentManager().popBackStack(getActivity().getSupportFragmentManager().getBackStackEntryAt(1).getId(), 0);
                }
            }
        });
        dialog.setCancelable(false);
        if (getActivity() != null) {
            // Added through a transaction with an empty tag, and only while the fragment is
            // attached.
            getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "").commit();
        }
    }

    /**
     * Runs on the UI thread through webView.post. The timer is stopped first so the timeout dialog
     * cannot appear after a result. The value attributes of the inputs with ids mer_amount,
     * order_status and status_message are read. Jsoup's first() returns null when an id is absent,
     * so the attr call throws and the catch path runs. The status, reason, txnOid, source and bill
     * then go to PostPaymentDialogFragment. The method returns "" on both paths.
     */
    private String parsePaymentResponse(String responseHtml) {
        try {
            timer.cancel();
            org.jsoup.nodes.Document document = Jsoup.parse(responseHtml);
            org.jsoup.nodes.Element merAmountElement = document.select("input[id=mer_amount]").first();
            org.jsoup.nodes.Element payStatusElement = document.select("input[id=order_status]").first();
            org.jsoup.nodes.Element statusMessageElement = document.select("input[id=status_message]").first();
            Log.d(WebViewFragment.class.getSimpleName(),"merId: "+merAmountElement.attr("value"));
            Log.d(WebViewFragment.class.getSimpleName(),"payStatus: "+payStatusElement.attr("value"));
            Bundle args = new Bundle();
            args.putString("pay_status", payStatusElement.attr("value"));
            args.putString("failure_reason", statusMessageElement.attr("value"));
            args.putInt("txnOid", billDetails.getTxnOid());
            args.putString("source", source);
            args.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetails);
            Fragment dialogFragment = new PostPaymentDialogFragment();
            dialogFragment.setArguments(args);

            FragmentTransactions.replaceFragment(getContext(), dialogFragment , R.id.fragment_container, 3);
            return "";
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.logError(WebViewFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }

            FirebaseCrashlytics.getInstance().recordException(ex);
            if (getView() != null)
                showSingleButtonDialog(getString(R.string.genericError), getString(R.string.retry), 0);
            return "";
        }
    }

    private void handleEventType(AppEvent eventType, Object data) {
        switch (eventType) {
            case SUCCESS:
                Log.e("WebViewFragment", "update: success");
                postDataResponse = (PgPostDataResponse) data;


                // When postData is present, the error title is hidden and the WebView task starts,
                // and progress stays on until the first page finishes. Otherwise the server's
                // error description is shown, or the default message if it has none.
                if(postDataResponse.postData!=null) {
                    binding.titleText.setVisibility(View.GONE);
                    new SubmitPostDataTask().execute();
                }else {
                    viewModel.handleProgress(false);
                    binding.titleText.setText(postDataResponse.getErrorDescription()!=null?postDataResponse.getErrorDescription():ReciprociApp.getAppContext().getString(R.string.default_error_message));
                    binding.titleText.setVisibility(View.VISIBLE);
                }
                break;
            case FAILED:
                viewModel.handleProgress(false);
                AppUtils.showSnackbarMessage(binding.getRoot(), (String) data);
                break;
            case NO_INTERNET_CONNECTION:
                viewModel.noInternetView();
                break;

            // The unblock call came from one of the two dialogs. The single-button dialog is
            // checked first, then the confirmation dialog, before the screen is left.
            case UNBLOCK_SUCCESS:
                if (singleButtonDialog != null) {
                    singleButtonDialog.dismiss();
                    singleButtonDialog.setLoading(false);
                } else {
                    if (confirmationDialog != null) {
                        confirmationDialog.dismiss();
                    }
                }
                navigateBackByAction();
                break;
            case CHECK_ORDER_STATUS:
                // For this event the data is itself an ApiResult wrapping the OrderStatusResponse.
                ApiResult result = (ApiResult) data;
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) result.data;
                handleOrderStatus(orderStatusResponse);
                break;
            case FAIL:
                // Clearing the loading state makes the retry button usable again after an error.
                if (singleButtonDialog != null) {
                    singleButtonDialog.setLoading(false);
                }
                viewModel.handleProgress(false);
                AppUtils.showSnackbarMessage(binding.getRoot(), (String) data);
                break;
            case NO_INTERNET_SNAKEBAR:
                if (singleButtonDialog != null) {
                    singleButtonDialog.setLoading(false);
                }
                AppUtils.showSnackbarMessage(binding.getRoot(), (String) data);
                break;
        }
    }
    /**
     * Opens CartFragment as a dialog with the CART_SNACKBAR source, then pops this screen.
     */
    public void  navigateToBack() {
        CartFragment redirectToNewCart = new CartFragment();
        Bundle args = new Bundle();
        args.putString("source", "CART_SNACKBAR");
        args.putString("parentsource", "CART_SNACKBAR");
        redirectToNewCart.setArguments(args);
// Show the dialog for the new instance
        redirectToNewCart.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
        getActivity().getSupportFragmentManager().popBackStack();
    }
    /**
     * Maps null to "" so equals and toString can be called on the result.
     */
    private static Object nullToEmpty(Object value) {
        return (value == null) ? "" : value;
    }


    /**
     * doInBackground runs off the main thread, and onPostExecute runs on the main thread, where it
     * sets up the WebView and posts the form.
     */
    private class SubmitPostDataTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!(nullToEmpty(responseHtml)).equals("")) {
                if (((nullToEmpty(responseHtml)).toString().indexOf("ERROR") == -1)) {
                    StringBuffer vEncVal = new StringBuffer("");
                    encVal = CipherUtils.encryptWithPublicKey(vEncVal.substring(0, vEncVal.length() - 1), responseHtml);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Log.d(WebViewFragment.class.getSimpleName(), "postexcecutr: yes");
            // JavaScript and the HTMLOUT bridge are registered before any page loads, so the
            // bridge already exists when the bank response page finishes.
            webView = binding.webView;
            webView.getSettings().setJavaScriptEnabled(true);
            // Add JavaScript interface for receiving HTML content
            webView.addJavascriptInterface(new HtmlResultBridge(), "HTMLOUT");

            webView.setOnKeyListener((view, keyCode, event) -> consumeKeyEvent(view, keyCode, event));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webView, url);
                    Log.d(WebViewFragment.class.getSimpleName(), "onPageFinished: " + url);
                    binding.getViewModel().handleProgress(false);
                    if (url.contains("/bankResponse")) {
                        Log.d(WebViewFragment.class.getSimpleName(), "onPageFinished olage: " + "'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'");
                        resultRequested = true;
                        webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                        Log.d(WebViewFragment.class.getSimpleName(), "onPageFinished: Text " + "'<head>'+document.getElementById('mer_amount')+'</head>'");
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Clearing the flag on each page start stops a later page from answering an
                    // earlier request.
                    resultRequested = false;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("/bankResponse")) {
                        view.loadUrl(url);
                        return false;
                    } else view.loadUrl(url); // normal flow
                    return false;
                }


                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        webView.stopLoading();
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(WebViewFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    if (webView.canGoBack()) {
                        webView.goBack();
                    }

                    webView.loadUrl("about:blank");
                    String message = AppUtils2.getErrorMessage(context, errorCode, description, failingUrl);

                    showSingleButtonDialog(message, getString(R.string.retry), 0);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });

            // When encReq is present, it is decrypted and then encrypted with the response key to
            // form encVal. The substring runs from 0 to the full length, so it keeps the whole
            // text.
            if (!(postDataResponse.encReq == null)) {


                encVal = CipherUtils.encryptWithPublicKey(CipherUtils.decrypt(postDataResponse.encReq).substring(0, CipherUtils.decrypt(postDataResponse.encReq).length()), postDataResponse.getKey());
            }
            Log.d(WebViewFragment.class.getSimpleName(), "onPostExecute encVal ready: " + (encVal != null));
            String encrequest = null;
            // The body is built twice. The second version, using the decrypted postData, replaces
            // the first unless its encoding step throws. Encoding "UTF-8" is always supported on
            // Java, so those catch blocks only log.
            if (postDataResponse.getPostData() != null) {
                try {
                    encrequest = postDataResponse.getPostData() + "&enc_val=" + URLEncoder.encode(nullToEmpty(encVal).toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(WebViewFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


                try {
                    encrequest = CipherUtils.decrypt(postDataResponse.getPostData()) + "&enc_val=" + URLEncoder.encode(nullToEmpty(encVal).toString(), "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(WebViewFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                Log.d(WebViewFragment.class.getSimpleName(), "onPostExecute: post data prepared");

                // Posts the body bytes, in the platform default charset, to the decrypted
                // transaction URL.
                if (encrequest != null)
                    webView.postUrl(CipherUtils.decrypt(postDataResponse.getTransURL()), encrequest.getBytes());
            }
        }

        /**
         * Returns true for every back-key action, so the WebView never walks its own history on
         * back. Other keys are passed on.
         */
        private boolean consumeKeyEvent(View v, int code, KeyEvent event) {
            if (code != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {

                return true;
            } else if (action == KeyEvent.ACTION_UP) {


                return true;
            }

            return true;
        }

    }
    /**
     * Supplies empty creation extras, so the view model is built only from what the injected
     * factory provides.
     */
    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    //JavaScript interface class
    class HtmlResultBridge {
        @JavascriptInterface
        public void processHTML(String html) {
            if (!resultRequested) {
                return;
            }
            resultRequested = false;
            Log.d(WebViewFragment.class.getSimpleName(), "processHTML: " + html);
            webView.post(() -> parsePaymentResponse(html));
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_webview, container, false);
        initData();
        observePaymentEvents();

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (timer != null) {
            timer.cancel();
        }

        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
        }

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomNavigation.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackKeyListener();
        timer = new CountDownTimer(timeoutMs, 1000) {
            public void onTick(long millisUntilFinished) {
                // Handle timer tick
                if (getActivity() != null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            public void onFinish() {
                // Handle timer finish
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                showTimeoutDialog(ReciprociApp.getAppContext().getResources().getString(R.string.session_timeout_message), ReciprociApp.getAppContext().getResources().getString(R.string.session_timeout_button));
            }
        }.start();
    }
    }
