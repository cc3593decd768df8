/*
 * Turns failed network calls into dialogs and, when the user chooses, ends the local session.
 * handleHttpError and handleNetworkError are the entry points. handleHttpError stores the context
 * and shows a dialog whose buttons call back into this enum through onPositiveClick,
 * onNegativeClick or onSingleClick. Those handlers read the logoutOn401 and hasError flags to
 * choose between a server logout, clearing the session and restarting at LaunchActivity, or only
 * dismissing. The click paths use the stored context, which only handleHttpError sets.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.dialog.ConfirmationDialog;
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.ServiceErrorLogger;
import app.common.SharedPrefs;
import valrovo.db.BarcodeDatabaseHelper;
import database.RealmServiceStore;
import network.retrofit.RetrofitProvider;
import logging.Logger2;
import ui.dialog.CustomDialog;

import io.realm.Realm;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single process-wide instance that keeps the latest context and dialog; each call replaces
 * them. hasError is set by the handlers and never cleared here; logoutOn401 is cleared when a
 * 404, 500 or 502 dialog replaces the 401 one.
 */
public enum SessionErrorHandler implements CaSingleClickListener, CaClickListener {
    INSTANCE;
    private CustomDialog dialog;
    private Context context;
    private boolean logoutOn401;
    private boolean hasError;

    /**
     * Sends the stored context's country, city, upper-cased language (EN or AR), device id, auth
     * token, app version and saved push token to the logout endpoint.
     */
    private void callLogoutApi() {
        RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getLogoutservice(
                        SharedPrefs.getAuthString(context, "COUNTRY"),
                        SharedPrefs.getAuthString(context, "CITY"),
                        AppHelper.getLanguageCode().toUpperCase(),
                        SharedPrefs.getAuthString(context, "DEVICE_ID"),
                        SharedPrefs.getAuthString(context, "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(context),
                        new InputLogoutRequestModel(SharedPrefs.getAuthString(context,
                                                                              context.getString(R.string.device_token))))
                .enqueue(new Callback<SendOtpModel>() {
                    @Override
                    public void onFailure(Call<SendOtpModel> call, Throwable t) {
                        // A transport failure is only logged against the logout path; the local
                        // session stays.
                        ServiceErrorLogger.logServiceFailure(context, t,
                                                             "/cans/tt/rest/api/sec/v1/Logout.json");
                    }

                    @Override
                    public void onResponse(Call<SendOtpModel> call,
                                           Response<SendOtpModel> response) {
                        // Only 200, 401, 403 and 500 end the local session and cancel
                        // notifications; any other code, e.g. 404, leaves the user signed in with
                        // the dialog already dismissed.
                        if (response.code() == 200
                                || response.code() == 401
                                || response.code() == 403
                                || response.code() == 500) {
                            clearSessionAndRestart();
                            AppUtils.cancelAllNotifications(context);
                        }
                    }
                });
    }

    /**
     * Reads the error body as JSON and returns its message field, e.g. {"message":"Session
     * expired"} gives "Session expired". Malformed JSON, a missing field or an IO error give "".
     * The body stream can be read only once.
     */
    private String parseErrorMessage(Response response) {
        String message = "";
        try {
            String errorString = response.errorBody().string();
            JSONObject errorJson = new JSONObject(errorString);
            message = errorJson.getString("message");
        } catch (JSONException | IOException e) {
            if (e.getMessage() != null) {
                Logger2.log(SessionErrorHandler.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return message;
    }

    /**
     * Opens a mailto link to the support address through the stored context.
     */
    private void openSupportEmail() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String uriString =
                "mailto:support@shop.example";
        intent.setData(Uri.parse(uriString));
        context.startActivity(intent);
    }

    /**
     * The order is: mark logged out and remove auth and user fields, clear location, empty the
     * barcode table, delete the local user record, then open LaunchActivity. USER_NO is not
     * cleared above, so it is still there for the record deletion.
     */
    private void clearSessionAndRestart() {
        RealmServiceStore realmService = new RealmServiceStore(context);
        Realm mRealm = realmService.openRealm(context);
        AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, context);
        SharedPrefs.removeAuthInt(context, "AUTH_TOKEN");
        SharedPrefs.removeUserPointWorth(context, "POINT_CUSTOMER_TIER");
        SharedPrefs.removeUserPointWorth(context, "TOTAL_POINT");
        SharedPrefs.removeCustomerUserId(context, "USER_ID_PREF");
        SharedPrefs.putUserPointWorth(context, "CUSTOMER_FIRST_NAME", "");
        AppHelper.saveStringPreference(context, "USER_NAME", "");
        AppHelper.saveStringPreference(context, "USER_EMAIL", "");
        AppHelper.saveStringPreference(context, "NUMBER_WITH_CODE", "");

        // delete location data
        SharedPrefs.clearLocation(context);

        //Clear Barcode database
        try (BarcodeDatabaseHelper mDbHelper = new BarcodeDatabaseHelper(context)) {
            // try-with-resources closes the helper; a reset failure is reported and the rest of
            // the logout continues.
            mDbHelper.resetTable();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(SessionErrorHandler.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The user record is deleted only while the Realm opened above is still open.
        if (!mRealm.isClosed()) {
            realmService.deleteUser(AppHelper.getStringPreference(context, "USER_NO"));
        }

        Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
    }

    /**
     * The button reaches onSingleClick because this enum is the listener. The new dialog replaces
     * the stored one, so only the latest dialog can be dismissed from here.
     */
    private void showErrorDialog(Context context, String message, String button) {
        dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setMessage(message)
                .setHasButtons(false)
                .setSingleClickListener(this)
                .setSingleButton(true)
                .setCancelable(false)
                .setSingleButtonText(button).build();
    }

    /**
     * Used for 403: the negative button, labelled logout, goes to onNegativeClick, and the
     * positive one, labelled OK, goes to onPositiveClick.
     */
    private void showLogoutDialog(Context context, String message) {
        dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setHasButtons(true)
                .setCancelable(false)
                .setClickListener(this)
                .setNegativeText(context.getString(R.string.logout))
                .setPositiveText(context.getString(R.string.ok)).build();
    }

    @Override
    public void onPositiveClick() {
        // Pressing OK on the 403 dialog also ends the session and then opens the support mail
        // link; the dialog is not dismissed here.
        clearSessionAndRestart();
        openSupportEmail();
    }

    @Override
    public void onNegativeClick() {
        clearSessionAndRestart();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSingleClick() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // After a 401, logoutOn401 is true, so the button starts the server logout. After a 404,
        // 500 or 502, logoutOn401 is false and hasError is true, so the dialog is only dismissed.
        // The session is cleared directly only when neither flag is set.
        if (logoutOn401) {
            callLogoutApi();
        } else {
            if (hasError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else
                clearSessionAndRestart();
        }
    }

    /**
     * Stores the context for later clicks, then picks a dialog by status code. Codes outside 401,
     * 403, 404, 500 and 502 show nothing, e.g. a 503 only reaches the failure log below.
     */
    public void handleHttpError(Context context, int statusCode, Response response, String path) {
        this.context = context;
        switch (statusCode) {
            case 403:
                showLogoutDialog(context, parseErrorMessage(response));
                break;

            case 401:
                logoutOn401 = true;
                showErrorDialog(context, context.getResources().getString(R.string.error_code_401),
                                context.getResources().getString(R.string.logout));
                break;

            case 404:
                hasError = true;
                logoutOn401 = false;
                showErrorDialog(context, context.getResources().getString(R.string.error_code_404),
                                context.getResources().getString(R.string.ok));
                break;

            case 500:
                hasError = true;
                logoutOn401 = false;
                showErrorDialog(context, context.getResources().getString(R.string.error_code_500),
                                context.getResources().getString(R.string.ok));
                break;

            case 502:
                hasError = true;
                logoutOn401 = false;
                showErrorDialog(context, context.getResources().getString(R.string.error_code_502),
                                context.getResources().getString(R.string.ok));
                break;
        }

        // Every status except 200 is logged, including those that got no dialog.
        if (statusCode != 200) {
            ServiceErrorLogger.logResponseFailure(context, String.valueOf(statusCode), response,
                                                  path);
        }
    }

    /**
     * hasError is set even when context is null, and then no dialog appears. With no connection
     * the message is error_code_843. Online, a message equal to "timeout" or containing the
     * internet-exception or failed-to-connect strings also gets 843, and any other message gets
     * 743. A null message leaves the text empty.
     */
    public void handleNetworkError(Context context, Throwable t) {
        String errorMessage = "";
        hasError = true;
        if (context != null && !AppUtils.isNetworkConnected(context)) {
            errorMessage = context.getResources().getString(R.string.error_code_843);
        } else if (context != null && t.getMessage() != null) {
            if (!TextUtils.equals("timeout", t.getMessage()) &&
                    (!t.getMessage().equals(context.getString(R.string.internet_exception_message))
                            && !t.getMessage().contains(
                            context.getString(R.string.internet_exception_message)) &&
                            !t.getMessage().contains(
                                    context.getString(R.string.failed_to_connect_message)))) {
                errorMessage = context.getResources().getString(R.string.error_code_743);
            } else {
                errorMessage = context.getResources().getString(R.string.error_code_843);
            }
        }

        if (context != null) {
            showConfirmationDialog(context, errorMessage,
                                   context.getResources().getString(R.string.app_name));
        }
    }

    public void showConfirmationDialog(Context context, String message, String title) {
        try {
            ConfirmationDialog dialog = new ConfirmationDialog(context, message, title);
            // Clears the window's default background; the callback only dismisses, and the dialog
            // is not cancelable, so back press can't close it. Exceptions while building or
            // showing are reported, not thrown.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCallback(() -> {
                dialog.dismiss();
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (final Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(SessionErrorHandler.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    // Other names the screens use for the two handlers above.
    public void handleFailure(Context context, Throwable t) {
        handleNetworkError(context, t);
    }

    public void handleErrorResponse(Context context, int statusCode, Response response, String path) {
        handleHttpError(context, statusCode, response, path);
    }

    /**
     * handleErrorResponse and handleResponse both forward to handleHttpError, so a 200 passes
     * through with no dialog and no log.
     */
    public void handleResponse(Context context, int statusCode, Response response, String path) {
        handleHttpError(context, statusCode, response, path);
    }
}
