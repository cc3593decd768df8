/*
 * Robolectric tests for the transactions screen and its help enquiry. openList builds the screen
 * and waits for the three seeded transactions, returning the list and handing the activity back
 * through a one-slot array. The main test follows one path: the newest row first, the points panel
 * opening and closing, a search narrowing the list to one row, and that row's help screen sending
 * an enquiry. The remaining tests check the local refusals: an empty enquiry, a search with no
 * match, and help without a saved email.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.await;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.dialogMessage;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.next;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.AppHelper;
import backend.Backend;

/** J14: the member's transactions, searching them, and an enquiry about one of them. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Starts the backend again and signs in before each test.
        Backend.start();
        TxnSession.signIn();
    }

    private static RecyclerView openList(TransactionsActivity[] out) throws InterruptedException {
        // The activity goes out through out[0], because the method returns the list.
        out[0] = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = out[0].findViewById(R.id.recycler_view_transactions);
        // The transactions load asynchronously, and the list counts as ready once it holds exactly
        // three rows.
        await("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void seeSearchAndAskAboutATransaction() throws Exception {
        TransactionsActivity[] screen = new TransactionsActivity[1];
        RecyclerView list = openList(screen);
        // The newest transaction, TXN100003, comes first.
        assertEquals("TXN100003", ((TextView) row(list, 0).itemView.findViewById(R.id.txt_vw_txn_id)).getText().toString());
        assertEquals("Lifetime savings", ((TextView) shown(screen[0], R.id.txt_vw_lts)).getText().toString());

        // The points panel lists its rows one below the other, and its Close closes it.
        shown(screen[0], R.id.lin_lay_points).performClick();
        // The rows' parents are compared because the layout checks are made on whole rows, not on
        // their value texts.
        View earned = (View) shown(screen[0], R.id.txt_vw_points_value).getParent(), used = (View) shown(screen[0], R.id.txt_vw_dis_value_value).getParent();
        View close = shown(screen[0], R.id.txt_vw_close_received);
        // Earned, then used, then Close must be stacked top to bottom without overlapping.
        assertTrue(earned.getBottom() <= used.getTop() && used.getBottom() <= close.getTop());
        close.performClick();
        // Close hides the panel and leaves the points summary that opens it on screen.
        assertEquals(View.GONE, screen[0].findViewById(R.id.rel_lay_points_discounts).getVisibility());
        shown(screen[0], R.id.rel_lay_points_click);

        ((EditText) screen[0].findViewById(R.id.ed_txt_search_trans)).setText("Juniper");
        // Filtering runs asynchronously, and a match on one transaction leaves a single row.
        await("the search result", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("TXN100002", ((TextView) row(list, 0).itemView.findViewById(R.id.txt_vw_txn_id)).getText().toString());

        row(list, 0).itemView.findViewById(R.id.txt_vw_help).performClick();
        Intent help = next(screen[0]);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // The help screen shows the transaction it was opened from, together with the member's
        // mobile number.
        assertEquals("TXN100002", ((TextView) helpScreen.findViewById(R.id.txt_vw_trxn_id_details)).getText().toString());
        TextView mobile = helpScreen.findViewById(R.id.txt_vw_mobile_details);
        assertTrue(mobile.isShown());
        assertEquals("+971501234567", mobile.getText().toString());
        ((EditText) helpScreen.findViewById(R.id.ed_txt_suggestions)).setText("My points are missing.");
        helpScreen.findViewById(R.id.txt_vw_send).performClick();
        // The enquiry's answer arrives asynchronously.
        await("the enquiry's answer", () -> dialogMessage().equals("Thank you, we will get back to you shortly."));
    }

    @Test
    public void anEmptyEnquiryIsNotSent() throws Exception {
        // Built directly with transaction id 1. The suggestion box is left empty.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent().putExtra("TXN_ID", 1)).setup().get();
        help.findViewById(R.id.txt_vw_send).performClick();
        // Send with no text is refused locally with the enter-query message.
        assertEquals(help.getString(R.string.enter_query2), dialogMessage());
    }

    @Test
    public void aSearchWithoutMatchShowsTheSearchMessage() throws Exception {
        TransactionsActivity[] screen = new TransactionsActivity[1];
        openList(screen);
        ((EditText) screen[0].findViewById(R.id.ed_txt_search_trans)).setText("zzz");
        // A search with no match shows the search-error layout instead of rows.
        await("the empty search", () -> screen[0].findViewById(R.id.lin_lay_search_error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void helpWithoutAnEmailAsksForTheEmailFirst() throws Exception {
        // With the saved email emptied, tapping help must stop at the email alert.
        AppHelper.saveStringPreference(RuntimeEnvironment.getApplication(), "USER_EMAIL", "");
        TransactionsActivity[] screen = new TransactionsActivity[1];
        RecyclerView list = openList(screen);
        row(list, 0).itemView.findViewById(R.id.txt_vw_help).performClick();
        assertEquals(screen[0].getString(R.string.email_not_updated_alert_message), dialogMessage());
        // No screen is started while the email is missing.
        assertNull(shadowOf(screen[0]).getNextStartedActivity());
    }
}
