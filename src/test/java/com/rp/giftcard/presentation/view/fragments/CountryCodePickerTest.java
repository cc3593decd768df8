/*
 * Checks that the friend's dial code can be picked from the country list and comes back to the
 * details form. Robolectric records the picker's start instead of launching it, so the test builds
 * the picker from the captured intent, filters it, taps Kuwait, and hands the picker's result back
 * to the gift-card screen by hand.
 */
package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.FrequentlySelectedCountriesActivity;
import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountryCodePickerTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void pickTheFriendsCountryCode() throws Exception {
        GiftCardActivity a = GiftCardSession.open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        GiftCardSession.await("gift card designs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        GiftCardSession.tap(GiftCardSession.row(list, 0).findViewById(R.id.cardLayout));
        GiftCardSession.await("details", () -> GiftCardSession.screen(a) instanceof GiftCardDetailsFragment);
        GiftCardSession.tap(a.findViewById(R.id.tvShare));
        GiftCardSession.await("the friend's number", () -> a.findViewById(R.id.ivFlag).isShown());
        GiftCardSession.tap(a.findViewById(R.id.ivFlag));
        // The flag tap starts the picker for a result; the shadow gives back the recorded intent
        // with its request code.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FrequentlySelectedCountriesActivity.class.getName(), started.intent.getComponent().getClassName());

        FrequentlySelectedCountriesActivity picker = Robolectric.buildActivity(FrequentlySelectedCountriesActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list settles before the user types
        ((EditText) picker.findViewById(R.id.editText)).setText("Kuwait");
        RecyclerView countries = picker.findViewById(R.id.countryRecycler);
        GiftCardSession.await("Kuwait alone", () -> countries.getAdapter().getItemCount() == 1);
        TextView dialCode = GiftCardSession.row(countries, 0).findViewById(R.id.dialCodeText);
        assertEquals("+965", dialCode.getText().toString());
        GiftCardSession.tap(GiftCardSession.row(countries, 0).findViewById(R.id.rowLayout));
        // Tapping the row sets RESULT_OK on the picker itself; Robolectric does not pass this
        // result to the gift-card screen on its own, hence the step below.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Delivers the picker's result intent to the gift-card activity as the reply to the
        // recorded start, which the form then shows as +965 in tvCountryCode.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        GiftCardSession.await("the picked code", () -> "+965".equals(((TextView) a.findViewById(R.id.tvCountryCode)).getText().toString()));
    }
}
