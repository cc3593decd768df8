/*
 * Renders a row of stamp images in a RecyclerView from two counts set through setStamps. The total
 * decides how many items exist, and the filled count decides which ones show the filled drawable.
 * Nothing is shown until setStamps is called, since both counts start at zero.
 */
package app.adapter4;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Shows one item per stamp; which items get the filled image depends on the item's position.
 */
public class StampAdapter extends RecyclerView.Adapter<StampAdapter.StampViewHolder> {

    private int totalStamps;
    private int filledStamps;
    private Context context;

    public StampAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull StampViewHolder holder, int position) {

        // When the counts are equal, including both zero, every item shows the default image.
        // Otherwise positions below filledStamps are filled: total 6 and filled 2 give filled
        // images at 0 and 1 and default ones at 2 to 5.
        if (totalStamps == filledStamps) {
            holder.stampImage.setImageResource(R.drawable.stamp_default);

        } else if (filledStamps > position) {
            holder.stampImage.setImageResource(R.drawable.stamp_filled);

        } else {
            holder.stampImage.setImageResource(R.drawable.stamp_default);
        }

    }

    @NonNull
    @Override
    public StampViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stamp, parent, false);
        return new StampViewHolder(view);
    }

    public class StampViewHolder extends RecyclerView.ViewHolder {
        private ImageView stampImage;

        public StampViewHolder(@NonNull View itemView) {
            super(itemView);
            stampImage = itemView.findViewById(R.id.stampImage);
        }
    }

    /**
     * Replaces both counts and redraws every item.
     */
    public void setStamps(int totalStamps, int filledStamps) {
        this.totalStamps = totalStamps;
        this.filledStamps = filledStamps;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return totalStamps;
    }


}
