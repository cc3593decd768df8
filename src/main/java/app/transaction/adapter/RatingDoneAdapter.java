/*
 * Displays a read-only list of answer labels, one per row, each drawn with the app's shared font.
 * Rows come from the answers list passed to the constructor and have no click handling.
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

import java.util.ArrayList;

import fonts.FontUtils;

public class RatingDoneAdapter extends RecyclerView.Adapter<RatingDoneAdapter.RatingDoneViewHolder>{

    private Context context;
    private ArrayList<Answer> answer;

    public RatingDoneAdapter(Context context, ArrayList<Answer> answers) {
        this.context = context;
        this.answer = answers;
    }

    private int getAnswerCount() {
        return  answer.size();
    }

    @Override
    public RatingDoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.transaction_rating_done_row, viewGroup, false);
        return new RatingDoneViewHolder(returnView);
    }

    @Override
    public void onBindViewHolder(RatingDoneViewHolder ratingDoneViewHolder, int position) {
        // Shows only the answer's field text; the answer id is not used in this view.
        ratingDoneViewHolder.textView.setText(answer.get(position).getAnswerField());
    }

    @Override
    public int getItemCount() {
        return getAnswerCount();
    }

    /**
     * Non-static so it can reach the adapter's context when setting the font, which happens once
     * per inflated row.
     */
    public class RatingDoneViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        public RatingDoneViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt_vw_feedback);
            textView.setTypeface(FontUtils.getTypeface(context));
        }
    }
}
