package com.lanvilor.clubapparel.faq.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.faq.model.Question;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsTest;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** J25: the member finds the answer to a question in the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void readAnAnswer() throws Exception {
        Session.signIn();
        FAQsActivity screen = Robolectric.buildActivity(FAQsActivity.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.recyclerFaq);
        // The screen asks for its categories twice as it opens (created, then resumed) and each answer sets a new
        // list: read its rows once both have answered.
        Session.answered();
        await("the FAQ categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        // The category's icon keeps its slot beside the name, whatever picture it loads.
        shown(row(categories, 1), R.id.imgVwIcon);
        assertEquals("Points", ((TextView) shown(row(categories, 1), R.id.txtVwTitle)).getText().toString());

        row(categories, 1).findViewById(R.id.relLayFaq).performClick();
        Intent open = next(screen);
        FAQListActivity questions = Robolectric.buildActivity(FAQListActivity.class, open).setup().get();
        RecyclerView list = questions.findViewById(R.id.recyclerFaqDetails);
        assertEquals("Can I claim a receipt?", ((TextView) row(list, 1).findViewById(R.id.txtVwTitle)).getText().toString());

        row(list, 1).findViewById(R.id.relLayFaq).performClick();
        FaqAnswerActivity answer = Robolectric.buildActivity(FaqAnswerActivity.class, next(questions)).setup().get();
        assertEquals("Scan the barcode on the receipt from Transactions.", text(answer, R.id.txtVwFaqDescription));
    }

    /** The member reads an answer and goes back; a later network change no longer reaches the closed answer. */
    @Test
    public void aClosedAnswerNoLongerFollowsTheNetwork() throws Exception {
        Bundle filter = new Bundle();
        filter.putSerializable("FILTER_DATA", new Question());
        ActivityController<FaqAnswerActivity> answer = Robolectric.buildActivity(FaqAnswerActivity.class,
                new Intent().putExtra("FILTER", filter)).setup();
        answer.get().onBackPressed();
        answer.pause().stop().destroy();
        NewsTest.network(null);
        assertEquals(View.GONE, answer.get().findViewById(R.id.rl_offline_data_empty).getVisibility());
    }
}
