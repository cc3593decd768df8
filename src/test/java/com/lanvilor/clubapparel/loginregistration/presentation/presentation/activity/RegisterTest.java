package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.next;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.typePin;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;

import app.util2.AppHelper;
import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J4: a new member gets started, picks a country, enters a new number, receives and enters the OTP, sets a PIN and lands on home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void device() {
        LoginFlows.deviceWithAndroidId();
    }

    @Test
    public void newNumberRegistersWithOtpAndPin() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.txtViewGetStarted).performClick();
        EnterNumberActivity number = Robolectric.buildActivity(EnterNumberActivity.class, next(launch)).setup().get();

        number.findViewById(R.id.flag_super_layout).performClick();
        Intent pick = shadowOf(number).getNextStartedActivity();
        FrequentlySelectedCountriesActivity countries = Robolectric.buildActivity(FrequentlySelectedCountriesActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clickCountry(countries, "United Arab Emirates");
        assertTrue(countries.isFinishing());
        shadowOf(number).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("971", ((TextView) number.findViewById(R.id.textViewCounCode)).getText().toString());

        ((EditText) number.findViewById(R.id.editTextMobile)).setText("507770001");
        number.findViewById(R.id.img_vw_next).performClick();
        Intent toOtp = next(number);
        assertEquals(EnterOtpActivity.class.getName(), toOtp.getComponent().getClassName());
        String customerId = toOtp.getStringExtra("customer_id");

        EnterOtpActivity otp = Robolectric.buildActivity(EnterOtpActivity.class, toOtp).setup().get();
        waitFor("the OTP", () -> Backend.lastOtp(customerId) != null);
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(Backend.lastOtp(customerId));
        otp.findViewById(R.id.img_vw_next).performClick();
        Intent toPin = next(otp);
        assertEquals(EnterPasswordActivity.class.getName(), toPin.getComponent().getClassName());

        EnterPasswordActivity pin = Robolectric.buildActivity(EnterPasswordActivity.class, toPin).setup().get();
        typePin(pin, "2468", R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4);
        typePin(pin, "2468", R.id.con_et_pass_digit_1, R.id.con_et_pass_digit_2, R.id.con_et_pass_digit_3, R.id.con_et_pass_digit_4);
        pin.findViewById(R.id.ed_txt_dob).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pin.findViewById(R.id.img_vw_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent home = next(pin);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppHelper.getBooleanPreference("IS_LOGGED_IN", RuntimeEnvironment.getApplication()));
        HomeActivity landed = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landed.findViewById(R.id.frameContainer).isShown());
    }

    private static void clickCountry(Activity countries, String name) {
        RecyclerView list = countries.findViewById(R.id.rec_view_countries);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.txt_vw_country_name);
            if (row != null && name.contentEquals(row.getText())) {
                list.getChildAt(i).findViewById(R.id.rel_lay_main).performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not in the country list");
    }
}
