/*
 * Robolectric tests for rating a transaction. On the transactions list, tapping a face opens the
 * 0-10 meter screen, and submitting a score there starts either the reasons screen or the share
 * screen. The rate helper drives the list and the meter and returns the Intent the meter started.
 * reasons() and choose() then work on the reasons screen. The reasons screen keeps its chosen
 * answers and their count in static fields, so setup clears both before every test.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.await;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.dialogMessage;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.next;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.shownRow;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** J16: rate a transaction (face, then 0-10), then give reasons or go on to sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateExperienceTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Starts the backend again and signs in for each test, then resets the reasons screen's
        // static selection. Without that reset, answers from an earlier test would remain chosen.
        Backend.start();
        TxnSession.signIn();
        TransactionUnhappySadActivity.selectedAnswers.clear();
        TransactionUnhappySadActivity.selectedCount = 0;
    }

    /** Taps a face on the newest transaction and gives the score on the 0-10 screen that follows; returns the next screen. */
    static Intent rate(int face, int score) throws Exception {
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_transactions);
        // Every rating here starts from the three seeded transactions, and row 0 is the newest.
        await("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        shown(shownRow(list, 0), face).performClick();
        Intent toMeter = next(screen);
        // Each face leads to the meter screen first.
        assertEquals(NPSMeterActivity.class.getName(), toMeter.getComponent().getClassName());
        NPSMeterActivity meter = Robolectric.buildActivity(NPSMeterActivity.class, toMeter).setup().get();
        assertEquals("How likely are you to recommend Northwind Apparel to a friend?",
                ((TextView) shown(meter, R.id.txt_recommend)).getText().toString());
        // Submit stays disabled until a score has been tapped.
        assertFalse(shown(meter, R.id.btn_submit).isEnabled());
        // The score button is found by the resource name btn_<score>. A score without such an id
        // makes getIdentifier return 0.
        shown(meter, meter.getResources().getIdentifier("btn_" + score, "id", meter.getPackageName())).performClick();
        shown(meter, R.id.btn_submit).performClick();
        // Returns the Intent the meter started, which is the reasons or share screen depending on
        // the score.
        return next(meter);
    }

    private static TransactionUnhappySadActivity reasons(Intent intent) {
        // Fails fast if the score led somewhere other than the reasons screen.
        assertEquals(TransactionUnhappySadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TransactionUnhappySadActivity.class, intent).setup().get();
    }

    private static void choose(TransactionUnhappySadActivity screen, String answer) throws InterruptedException {
        RecyclerView answers = screen.findViewById(R.id.recycler_view_feedback);
        // Clicks every row whose text equals answer exactly. A missing answer clicks nothing, and
        // duplicate texts are each clicked.
        for (int i = 0; i < answers.getAdapter().getItemCount(); i++) {
            TextView text = (TextView) shown(shownRow(answers, i), R.id.txt_vw_feedback);
            if (text.getText().toString().equals(answer)) {
                text.performClick();
            }
        }
    }

    @Test
    public void rateThreeAndGiveReasons() throws Exception {
        // A sad face with a score of 3 leads to the reasons screen.
        TransactionUnhappySadActivity screen = reasons(rate(R.id.img_vw_sad, 3));
        assertEquals("What could we do better?", ((TextView) shown(screen, R.id.txt_vw_exp)).getText().toString());
        choose(screen, "Staff");
        shown(screen, R.id.txt_vw_submit).performClick();
        await("the rating's answer", () -> dialogMessage().equals("Thank you for your feedback."));
    }

    @Test
    public void rateNineAndReachSharing() throws Exception {
        Intent share = rate(R.id.img_vw_happy, 9);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // A score of 9 skips the reasons and passes the expression "Good" on to sharing.
        assertEquals("Good", share.getStringExtra("EXPRESSION"));
    }

    /** Reasons chosen on a cancelled rating are not sent with the next rating. */
    @Test
    public void cancelledReasonsAreNotKept() throws Exception {
        TransactionUnhappySadActivity first = reasons(rate(R.id.img_vw_sad, 3));
        choose(first, "Staff");
        // Cancel returns to the transactions list with "Staff" still chosen, unless the screen
        // clears it.
        shown(first, R.id.txt_vw_cancel).performClick();
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class, next(first)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_transactions);
        await("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The second rating uses row 1, so it is a different transaction.
        shown(shownRow(list, 1), R.id.img_vw_sad).performClick();
        NPSMeterActivity meter = Robolectric.buildActivity(NPSMeterActivity.class, next(screen)).setup().get();
        shown(meter, R.id.btn_3).performClick();
        shown(meter, R.id.btn_submit).performClick();
        TransactionUnhappySadActivity second = reasons(next(meter));
        shown(second, R.id.txt_vw_submit).performClick();
        // Submitting without choosing anything gives the required-reason message, which shows that
        // the earlier "Staff" was not carried over.
        assertEquals("Please choose a reason. If you choose Others, tell us more.", dialogMessage());
    }

    @Test
    public void reasonsAndTheOtherReasonsTextAreRequired() throws Exception {
        // Even the unhappy face with a score of 7 leads to reasons.
        TransactionUnhappySadActivity screen = reasons(rate(R.id.img_vw_unhappy, 7));
        shown(screen, R.id.txt_vw_submit).performClick();
        assertEquals("Please choose a reason. If you choose Others, tell us more.", dialogMessage());
        choose(screen, "Others");
        // Choosing Others reveals the suggestions box, which is left empty.
        shown(screen, R.id.ed_txt_suggestions);
        shown(screen, R.id.txt_vw_submit).performClick();
        // With Others chosen but no text, the message switches to the request for feedback text.
        assertEquals(screen.getString(R.string.provide_feedback), dialogMessage());
    }

    /** The session ended while the member was rating: the rating's 401 answer says so. */
    @Test
    public void aRatingRefusedByTheServerSaysWhy() throws Exception {
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_transactions);
        await("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        shown(shownRow(list, 0), R.id.img_vw_sad).performClick();
        NPSMeterActivity meter = Robolectric.buildActivity(NPSMeterActivity.class, next(screen)).setup().get();
        shown(meter, R.id.btn_3).performClick();
        // Sessions expire after the score is tapped but before submit, so only the rating request
        // meets the 401.
        Backend.expireSessions();
        shown(meter, R.id.btn_submit).performClick();
        await("the rating's answer", () -> dialogMessage().equals(meter.getString(R.string.error_code_401)));
    }
}
