/*
 * Binds a list of bonus records to rows of bonus_points_row_item, one row per record in list
 * order, each showing a title and a points amount. The list reference is kept as given, so later
 * changes to it appear only after the adapter is notified.
 */
package app.transaction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.transaction.model.response.TransactionBonusDetails;

import java.util.List;

/**
 * One row per bonus a transaction earned: the rule (or reward message) and the points it gave.
 */
public class BonusPointsAdapter extends RecyclerView.Adapter<BonusPointsAdapter.BonusViewHolder> {

    private final List<TransactionBonusDetails> bonusDetails;

    public BonusPointsAdapter(List<TransactionBonusDetails> bonusDetails) {
        this.bonusDetails = bonusDetails;
    }

    @Override
    public BonusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_points_row_item, parent, false);
        return new BonusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BonusViewHolder holder, int position) {
        TransactionBonusDetails bonus = bonusDetails.get(position);
        // The title prefers the rule name, falls back to the reward message, and is an empty
        // string when both are null.
        String title = bonus.getRuleName() != null ? bonus.getRuleName() : bonus.getRewardMessage();
        holder.ruleText.setText(title != null ? title : "");
        // A null points value reads "0"; points 25 with currency code "PTS" show as "25 PTS", and
        // with no code just "25".
        String points = bonus.getPoints() != null ? String.valueOf(bonus.getPoints()) : "0";
        holder.pointsText.setText(bonus.getCurrencyCode() != null ? points + " " + bonus.getCurrencyCode() : points);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return bonusDetails == null ? 0 : bonusDetails.size();
    }

    static class BonusViewHolder extends RecyclerView.ViewHolder {
        private final TextView ruleText;
        private final TextView pointsText;

        BonusViewHolder(View view) {
            super(view);
            ruleText = view.findViewById(R.id.txt_vw_bonus_rule);
            pointsText = view.findViewById(R.id.txt_vw_bonus_points);
        }
    }
}
