/*
 * Shows suggested FAQ question titles and opens the answer screen for a tapped suggestion. Titles
 * and answers arrive as two parallel lists indexed by the same position. On a tap, the matching
 * title and answer are copied into one reused Question object. The heading is then looked up by
 * searching every FAQ category for a question with that exact title. getItemCount is taken from
 * the titles list, so the answers list must be at least as long.
 */
package app.faq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.faq.model.Faq;
import com.lanvilor.clubapparel.faq.model.Question;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FaqAnswerActivity;

import java.util.List;

public class FaqSuggestionAdapter extends RecyclerView.Adapter<FaqSuggestionAdapter.SuggestionViewHolder> {
    private Context context;
    private List<String> suggestionTitles;
    /**
     * Parallel to suggestionTitles: the answer at index i belongs to the title at index i.
     */
    private List<String> suggestionAnswers;
    private List<Faq> faqs;
    private Question selectedQuestion;

    public FaqSuggestionAdapter(List<Faq> faqs, List<String> suggestionTitles, List<String> suggestionAnswers, Context context) {
        this.suggestionTitles = suggestionTitles;
        this.suggestionAnswers = suggestionAnswers;
        this.context = context;
        // A single Question object is created once and mutated on every tap, not allocated per
        // click.
        this.selectedQuestion = new Question();
        this.faqs = faqs;
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout rowLayout;

        private SuggestionViewHolder(View row) {
            super(row);
            titleView = row.findViewById(R.id.txtVwTitle);
            rowLayout = row.findViewById(R.id.relLayFaq);
        }
    }

    /**
     * The heading is put into the bundle after the bundle is attached to the intent; the receiving
     * screen reads both under the "FILTER" extra.
     */
    private void openAnswer(Context context, Question answer, String heading) {
        Intent intent = new Intent(context, FaqAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_DATA", answer);
        intent.putExtra("FILTER", bundle);
        bundle.putString("Heading", heading);
        context.startActivity(intent);
    }

    private void onSuggestionClick(int position, View v) {
        // Only the title and answer are set, so other fields of selectedQuestion keep whatever
        // they held before.
        String questionTitle = suggestionTitles.get(position);
        selectedQuestion.setQuestionTitle(questionTitle);

        String answer = suggestionAnswers.get(position);
        selectedQuestion.setAnswer(answer);

        // heading is the category of the last FAQ that contains this question
        String heading="";
        // Scans every category without breaking, so a later match overwrites an earlier one. If
        // "Orders" and then "Returns" both contain the title, the heading is "Returns". Categories
        // with a null question list and questions with a null title are skipped, and no match
        // leaves the heading empty.
        for(int i=0;i<faqs.size();i++) {
            if(faqs.get(i).getQuestions()==null)
                continue;
            for(int j=0;j<faqs.get(i).getQuestions().size();j++) {
                if(faqs.get(i).getQuestions().get(j).getQuestionTitle()==null)
                    continue;
                if(faqs.get(i).getQuestions().get(j).getQuestionTitle().equals(questionTitle)) {
                    heading = faqs.get(i).getCategory();
                }
            }
        }

        // The transition override must follow startActivity directly to apply to the answer
        // screen; this requires the context to be an AppCompatActivity.
        openAnswer(context, selectedQuestion, heading);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, final int position) {
        if (suggestionTitles != null && !suggestionTitles.isEmpty()) {
            holder.titleView.setText(suggestionTitles.get(position));
        }
        // The listener is attached even when the guard above skips setting the title.
        holder.rowLayout.setOnClickListener(v -> onSuggestionClick(position, v));
    }

    @Override
    public int getItemCount() {
        return suggestionTitles.size();
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.faq_detail_row_item, parent, false);
        return new SuggestionViewHolder(returnView);
    }
}
