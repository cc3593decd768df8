/*
 * Lists feedback answer options as tappable chips for the unhappy-transaction feedback screen,
 * where each tap toggles one answer. All selection state lives in static fields of
 * TransactionUnhappySadActivity rather than in this adapter: the selected-answer map, the running
 * progress count, the progress bar and the suggestions input. These fields must be set up before
 * any row is tapped. Each tap flips the answer in or out of the map, restyles the chip, and
 * adjusts progress. Choosing the "others" answer also shows or hides the free-text input.
 */
package app.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionUnhappySadActivity;

import java.util.List;

import fonts.FontUtils;

public class FeedbackAnswerAdapter extends RecyclerView.Adapter<FeedbackAnswerAdapter.FeedbackViewHolder> {
    private Context context;
    private List<Answer> answer;

    public FeedbackAnswerAdapter(Context context, List<Answer> answers) {
        this.context = context;
        this.answer = answers;
    }

    /**
     * Non-static so the constructor can use the adapter's context to apply the shared font to each
     * row.
     */
    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public FeedbackViewHolder(View row) {
            super(row);
            textView = row.findViewById(R.id.txt_vw_feedback);
            textView.setTypeface(FontUtils.getTypeface(context));
        }
    }

    private int answerCount() {
        return answer.size();
    }

    // toggles the answer and moves the progress bar by an equal share per answer
    private void onAnswerClick(int position, FeedbackViewHolder holder, View v) {
        // count cannot be zero here, since a row can be tapped only when the list has at least one
        // entry.
        int count = answer.size();

        if (!TransactionUnhappySadActivity.selectedAnswers.containsKey(answer.get(position).getAnswerField())) {
            // Each answer adds an integer share of 100. With 3 answers the share is 100/3 = 33, so
            // after all three are chosen the count is 99, and the check below snaps the bar to
            // 100.
            TransactionUnhappySadActivity.selectedCount += 100/count;
            TransactionUnhappySadActivity.progressBar.setProgress(TransactionUnhappySadActivity.selectedCount);
            TransactionUnhappySadActivity.selectedAnswers.put(answer.get(position).getAnswerField(), answer.get(position).getAnswerId());
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.feedback_transaction_selected));
            holder.textView.setTextColor(context.getResources().getColor(R.color.gold));
            // Compares the answer's label with the localized "others" string, so only that exact
            // label reveals and focuses the suggestions input.
            if(answer.get(position).getAnswerField().equals(context.getResources().getString(R.string.others))) {
                TransactionUnhappySadActivity.suggestionsInput.setVisibility(View.VISIBLE);
                TransactionUnhappySadActivity.suggestionsInput.requestFocus();
            }

            // The full bar is set only on the display; selectedCount keeps the summed shares, for
            // example 99 with 3 answers.
            if(TransactionUnhappySadActivity.selectedAnswers.size() == answer.size())
                TransactionUnhappySadActivity.progressBar.setProgress(100);
        } else {
            // Deselecting removes the same share. From 99 with 3 answers, one deselect gives 66.
            TransactionUnhappySadActivity.selectedCount -= 100/count;
            TransactionUnhappySadActivity.progressBar.setProgress(TransactionUnhappySadActivity.selectedCount);
            TransactionUnhappySadActivity.selectedAnswers.remove(answer.get(position).getAnswerField());
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.feedback_transaction_unselected));
            holder.textView.setTextColor(context.getResources().getColor(R.color.feed_back_row_text));
            if(answer.get(position).getAnswerField().equals(context.getResources().getString(R.string.others))) {
                TransactionUnhappySadActivity.suggestionsInput.setVisibility(View.GONE);
            }
            // Clearing the last answer forces the bar to 0 even if the integer shares did not sum
            // back to exactly zero.
            if(TransactionUnhappySadActivity.selectedAnswers.size() == 0)
                TransactionUnhappySadActivity.progressBar.setProgress(0);
        }
    }

    @Override
    public int getItemCount() {
        return answerCount();
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        holder.textView.setText(answer.get(position).getAnswerField());
        holder.textView.setOnClickListener(v -> onAnswerClick(position, holder, v));
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.feedback_transaction_row_item, parent, false);
        return new FeedbackViewHolder(returnView);
    }
}
