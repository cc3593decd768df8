/*
 * Base for the loyalty screens. Ten differently named message methods each pass straight to
 * showMessage's one-button dialog, and a second dialog's button opens another screen and closes
 * the current one. Nine header getters all turn a boolean flag into its text. A static bonus rule
 * id can be set by any screen.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;

import app.common.SharedPrefs;
import ui.dialog.CustomDialog;

/**
 * Base of the loyalty screens: the one-button message dialog they share and the flag-to-header
 * helpers several requests use.
 */
public class BaseActivity extends AppCompatActivity {

    /** The bonus rule of the member's latest dashboard, kept for the other screens. */
    private static int bonusRuleId;

    /**
     * The id is static, so it is one value for the whole process, shared by every instance; the
     * latest call wins.
     */
    public static void setBonusRuleId(int ruleId) {
        bonusRuleId = ruleId;
    }

    /** Shows msg in the app's one-button dialog; the button closes the dialog. */
    public void showMessage(String msg) {
        // Nothing is shown once this screen is finishing; the message is dropped, not queued.
        if (isFinishing()) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(msg)
                .setSingleButtonText(getString(R.string.ok))
                .build();
    }

    /**
     * This method and the nine after it pass msg unchanged to showMessage, so every one of them
     * shows the same dialog.
     */
    public void showAlertMessage(String msg) {
        showMessage(msg);
    }

    public void showMessageAlert(String msg) {
        showMessage(msg);
    }

    public void showErrorMessage(String msg) {
        showMessage(msg);
    }

    public void showErrorAlert(String msg) {
        showMessage(msg);
    }

    public void showConnectionError(String msg) {
        showMessage(msg);
    }

    public void showWarningMessage(String msg) {
        showMessage(msg);
    }

    public void showInfoMessage(String msg) {
        showMessage(msg);
    }

    public void showDobAlert(String msg) {
        showMessage(msg);
    }

    public void showError(String msg) {
        showMessage(msg);
    }

    public void showNetworkMessage(String msg) {
        showMessage(msg);
    }

    /**
     * Unlike the dialog methods, the toast has no finishing check.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** One-button dialog; its button opens target and closes the current screen. */
    public void showAlertAndRedirect(String msg, String buttonText, final Activity activity, final Class<?> target) {
        // The guard checks this screen, while the dialog is built on the passed activity and
        // redirects from it.
        if (isFinishing()) {
            return;
        }
        // A one-element array lets the click listener reach a dialog that is only assigned after
        // build() returns. A plain local captured by the listener would have to be effectively
        // final, so it could not be set afterwards.
        final CustomDialog[] dialog = new CustomDialog[1];
        dialog[0] = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle(getString(R.string.app_name))
                .setMessage(msg)
                .setSingleButton(true)
                .setSingleButtonText(buttonText)
                .setSingleClickListener(new CaSingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        if (dialog[0] != null) {
                            dialog[0].dismiss();
                        }
                        // Starts target from the passed activity and then finishes that activity,
                        // so going back from target skips it.
                        activity.startActivity(new Intent(activity, target));
                        activity.finish();
                    }
                })
                .build();
    }

    public void showAlertAndNavigate(String msg, String buttonText, Activity activity, Class<?> target) {
        showAlertAndRedirect(msg, buttonText, activity, target);
    }

    /** The IS_FILTERED request header: the screen's flag as text. */
    public String getSource(boolean flag) {
        // For example, true gives "true"; the eight getters that follow all return this same text.
        return String.valueOf(flag);
    }

    public String getScreenSource(boolean flag) {
        return getSource(flag);
    }

    public String getSourceHeader(boolean flag) {
        return getSource(flag);
    }

    public String getMerchantType(boolean flag) {
        return getSource(flag);
    }

    public String getClientType(boolean flag) {
        return getSource(flag);
    }

    public String getRequestHeader(boolean flag) {
        return getSource(flag);
    }

    public String getCouponFilter(boolean flag) {
        return getSource(flag);
    }

    public String getSessionFlag(boolean flag) {
        return getSource(flag);
    }

    public String getBrandType(boolean flag) {
        return getSource(flag);
    }

    /** The signed-in member's id, sent as the referrer of an invitation. */
    public String getReferrerId() {
        // Read from the auth preferences under the key "customer_id" on every call, not cached.
        return SharedPrefs.getAuthString(this, "customer_id");
    }
}
