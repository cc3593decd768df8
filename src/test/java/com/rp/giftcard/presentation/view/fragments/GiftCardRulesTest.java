/*
 * Covers the rules that stop a gift-card action: amount checks in AmountValidator called directly,
 * a wrong or empty PIN on the add-card PIN step, a friend's number starting with 0, and a reload
 * over the card's maximum. Each UI test asserts both the shown message or mark and that the screen
 * did not move on, so the flow went no further.
 */
package com.rp.giftcard.presentation.view.fragments;

import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.await;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.row;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.screen;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.tap;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.giftcard.AmountValidator;
import app.giftcard.model.Response2;
import app.giftcard.model.UiStatus;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftCardRulesTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start(); // before the app: its answers come on the main looper, as on a device
    }

    @Before
    public void reseed() {
        // Again before each test, since wrongPinDoesNotAddTheCard counts exactly one card in my
        // cards.
        Backend.start();
    }

    /** Empty or zero amounts, the range of a chosen amount (maximum shown whole), and a fixed-value card skipping the range. */
    @Test
    public void amountRules() {
        AmountValidator v = new AmountValidator();
        // blockingGet waits for the validator's result; an empty amount gives EMPTY_AMOUNT before
        // any range check.
        assertEquals(UiStatus.EMPTY_AMOUNT, v.validateAmount("", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        // Zero counts as empty, not as below the minimum of 50.
        assertEquals(UiStatus.EMPTY_AMOUNT, v.validateAmount("0", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        Response2 high = v.validateAmount("2500", "50", "2000.75", "AED", false, "0").blockingGet();
        assertEquals(UiStatus.AMOUNT_VALIDATION, high.getStatus());
        // The maximum 2000.75 shows as 2000, its whole part, in the message.
        assertEquals("Please enter an amount up to AED 2000", high.getMessage());
        // 20 under the minimum of 50 is a range error too.
        assertEquals(UiStatus.AMOUNT_VALIDATION, v.validateAmount("20", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        // With the fifth argument true, 2500 passes although the maximum is 100: a fixed-value
        // card skips the range.
        assertTrue(v.validateAmount("2500", "100", "100", "AED", true, "100").blockingGet().isSuccess());
    }

    /** A wrong PIN: the backend's message is shown, the PIN step stays, and my cards still hold one card. */
    @Test
    public void wrongPinDoesNotAddTheCard() throws Exception {
        GiftCardActivity a = GiftCardSession.addCardPinStep("6000100020003000");
        EditText pin = a.findViewById(R.id.pinInputET);
        tap(pin);
        // Not the 4321 that adds the card in AddPhysicalGiftCardTest.
        pin.setText("9999");
        tap(a.findViewById(R.id.tvContinue));
        await("the backend's message", () -> a.findViewById(R.id.snackbar_text) != null
                && "The card number or PIN is not correct.".equals(text(a.findViewById(R.id.snackbar_text))));
        assertTrue(screen(a) instanceof AddGiftCardFragment);
        tap(a.findViewById(R.id.ivBackArrow));
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        // Checks that the message does not outlive the PIN screen.
        await("the message gone with its screen", () -> a.findViewById(R.id.snackbar_text) == null);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("only the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
    }

    /** No PIN typed: the PIN field is marked in the error colour and nothing is sent; typing clears the mark. */
    @Test
    public void emptyPinMarksThePinField() throws Exception {
        GiftCardActivity a = GiftCardSession.addCardPinStep("6000100020003000");
        View pinBox = a.findViewById(R.id.llPinInput);
        tap(a.findViewById(R.id.tvContinue));
        // The mark is a plain colour background, so the test compares the ColorDrawable's colour
        // with the inputError resource.
        GiftCardSession.await("the PIN marked", () -> pinBox.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) pinBox.getBackground()).getColor() == a.getColor(R.color.inputError));
        // The box must still be visible and have a height, so the mark can be seen rather than
        // collapsed away.
        assertTrue(pinBox.isShown() && pinBox.getHeight() > 0);
        assertTrue(screen(a) instanceof AddGiftCardFragment);
        tap(a.findViewById(R.id.pinInputET));
        ((EditText) a.findViewById(R.id.pinInputET)).setText("4");
        // Read with no wait: the colour must be back to inputDefault as soon as the text changes,
        // and the cast fails if the background is no longer a ColorDrawable.
        assertEquals(a.getColor(R.color.inputDefault), ((ColorDrawable) pinBox.getBackground()).getColor());
    }

    /** A friend's number that starts with 0 is refused with its message, and no payment starts. */
    @Test
    public void friendsNumberStartingWithZeroIsRefused() throws Exception {
        GiftCardActivity a = GiftCardSession.open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await("gift card designs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(list, 0).findViewById(R.id.cardLayout));
        await("details", () -> screen(a) instanceof GiftCardDetailsFragment);
        tap(a.findViewById(R.id.tvShare));
        await("the friend's number", () -> a.findViewById(R.id.edNumber).isShown());
        tap(a.findViewById(R.id.edAmount));
        ((EditText) a.findViewById(R.id.edAmount)).setText("150");
        tap(a.findViewById(R.id.edNumber));
        ((EditText) a.findViewById(R.id.edNumber)).setText("0509876543");
        tap(a.findViewById(R.id.layoutBottom));
        await("the number's message", () -> a.findViewById(R.id.snackbar_text) != null
                && a.getString(R.string.invalid_phonenumber).equals(text(a.findViewById(R.id.snackbar_text))));
        // Still on the details, so no payment screen opened.
        assertTrue(screen(a) instanceof GiftCardDetailsFragment);
    }

    /** A reload over the card's maximum: the sheet names the maximum of the card's design and no payment starts. */
    @Test
    public void reloadOverTheMaximumStaysOnTheSheet() throws Exception {
        // openCard leaves the seeded card's details showing, with a balance containing 200.
        GiftCardActivity a = GiftCardSession.openCard();
        View sheet = GiftCardSession.reloadSheet(a);
        tap(sheet.findViewById(R.id.searchField));
        ((EditText) sheet.findViewById(R.id.searchField)).setText("2500");
        tap(sheet.findViewById(R.id.bottomLayout));
        // The message is looked up through the sheet's root view rather than the activity.
        await("the range message", () -> sheet.getRootView().findViewById(R.id.tv_orderAddedMessage) != null);
        assertEquals("Please enter an amount up to AED 2000", text(sheet.getRootView().findViewById(R.id.tv_orderAddedMessage)));
        // The card's details stay the current screen.
        assertTrue(screen(a) instanceof GiftCardTransactionFragment);
    }
}
