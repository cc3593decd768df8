/*
 * Lists the questions of one FAQ category, filters them by a search string and opens the answer
 * screen for a tapped question. Two lists are kept: allQuestions is the full set that every search
 * starts from, and questions is what is currently shown. The Filter runs performFiltering off the
 * UI thread and then publishResults on the UI thread, which swaps the shown list and redraws it. A
 * tap reads from the shown list, starts FaqAnswerActivity with the question and heading, logs
 * analytics, and applies a transition. The context must be an AppCompatActivity.
 */
package app.faq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.faq.model.Question;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FaqAnswerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.SharedPrefs;
import app.util2.AppHelper;
import analytics.AnalyticsTracker;

public class FaqQuestionAdapter extends RecyclerView.Adapter<FaqQuestionAdapter.QuestionViewHolder> implements Filterable {
    private Context context;
    private List<Question> questions;
    /**
     * Last published filter result; after each publish it is the same list object as questions.
     */
    private List<Question> filteredQuestions;
    /**
     * Unfiltered source for searches; the constructor and setQuestions set it to the same list
     * object as questions.
     */
    private List<Question> allQuestions;
    /**
     * Highest adapter position that has played the entry animation so far; -1 means none has
     * played yet.
     */
    private int lastPosition = -1;
    private Question selectedQuestion;
    private String heading;

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        ImageView arrowView;
        private RelativeLayout rowLayout;

        private QuestionViewHolder(View row) {
            super(row);
            titleView = row.findViewById(R.id.txtVwTitle);
            rowLayout = row.findViewById(R.id.relLayFaq);
            arrowView = row.findViewById(R.id.iv_arrow);
        }
    }

    public FaqQuestionAdapter(List<Question> questions, Context context, String heading) {
        this.questions = questions;
        this.allQuestions = questions;
        this.context = context;
        this.heading = heading;
    }

    private void openAnswer(Context context, Question answer) {
        Intent intent = new Intent(context, FaqAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_DATA", answer);
        // The heading goes under the key "Heading", in the same nested "FILTER" bundle as the
        // serialized question.
        bundle.putString("Heading", heading);
        intent.putExtra("FILTER", bundle);
        context.startActivity(intent);
    }

    private void trackQuestionClick(String UserId, String CategoryId, String TypeId) {
        Map<String, String> analyticsStructure = new HashMap<>();
        analyticsStructure.put(context.getString(R.string.analytics_customer_id), UserId);
        analyticsStructure.put(context.getString(R.string.analytics_faq_category_id), CategoryId);
        analyticsStructure.put(context.getString(R.string.analytics_type_id), TypeId);

        AnalyticsTracker.INSTANCE.logEvent(context, context.getResources().getString(R.string.analytics_faq_questions), analyticsStructure);
    }

    /**
     * Indexes the currently shown list, so after filtering a position refers to the filtered
     * result, not the full list.
     */
    private void onQuestionClick(int position, View v) {
        selectedQuestion = questions.get(position);
        openAnswer(context, selectedQuestion);
        // Both the category id and type id receive the question title.
        trackQuestionClick(SharedPrefs.getAuthString(context, "customer_id"), selectedQuestion.getQuestionTitle(), selectedQuestion.getQuestionTitle());
        ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the question title. For
                // example, "Ret" becomes "ret", which is found in "how do i return?".
                String searchStrng = charSequence.toString();

                // An empty query matches every question in the full list.
                List<Question> source = allQuestions;
                List<Question> matches;
                // For an empty query the result is the allQuestions object itself, not a copy, so
                // the shown list and the full list become the same object again.
                if (searchStrng.isEmpty()) {
                    matches = source;
                } else {
                    matches = new ArrayList<>();
                    for (int i = 0; i < source.size(); i++) {
                        if (source.get(i).getQuestionTitle().toLowerCase().contains(searchStrng.toLowerCase())) {
                            matches.add(source.get(i));
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so replacing questions here stays consistent with
                // getItemCount and binding.
                filteredQuestions = (List<Question>) filterResults.values;
                // the displayed list is replaced by the matches
                questions = filteredQuestions;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        AppHelper.setImageResourceLocalized(context,holder.arrowView, R.drawable.list_arrow);
        if(questions!=null&&!questions.isEmpty()) {
            // Only rows scrolling into a position beyond any already animated get the slide
            // animation. Scrolling back up binds without animating.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.list_item_anim_slow);
                holder.itemView.startAnimation(animation);
                // Stores the holder's adapter position, which matches position here because
                // binding happens for the current layout.
                lastPosition = holder.getAdapterPosition();
            }
            holder.titleView.setText(questions.get(position).getQuestionTitle());
            holder.rowLayout.setOnClickListener(v -> onQuestionClick(position, v));
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.faq_detail_row_item, parent, false);
        return new QuestionViewHolder(returnView);
    }

    /**
     * Replaces both the shown and the full list but does not call notifyDataSetChanged, so the
     * caller must refresh the view.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        this.allQuestions = questions;
    }
}
