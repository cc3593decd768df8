/*
 * Lists free-product rewards, one row each with a program image, rule name and count badge. The
 * profile row layout or the rewards layout is chosen at construction. A tap, while the class-wide
 * click flag allows it, opens a rewards fragment for that reward's product type, brand and burn
 * rule in the home container.
 */
package rewards.points;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;

import java.util.List;

import app.coupon.view.RewardsFragment;
import image.ImageLoader;
import logging.Logger2;

public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardViewHolder> {
    private Context context;
    private List<RewardsModelList> rewards;
    /**
     * Static, so the value is shared by every instance and stays set until setClickEnabled changes
     * it.
     */
    private static boolean clickEnabled = true;
    /**
     * The three-argument constructor leaves fromHomeBarcode false. Its value is forwarded
     * unchanged into the fragment arguments.
     */
    private boolean profileLayout, fromHomeBarcode;

    /**
     * Adapter for displaying the Free product list
     *
     * @param context       Current context
     * @param rewards       Rewards list
     * @param profileLayout whether to inflate the profile row layout instead of the rewards one
     */
    public RewardsListAdapter(Context context, List<RewardsModelList> rewards, boolean profileLayout) {
        this.rewards = rewards;
        this.context = context;
        this.profileLayout = profileLayout;
    }

    public RewardsListAdapter(Context context, List<RewardsModelList> rewards,
                              boolean profileLayout, boolean fromHomeBarcode) {
        this.rewards = rewards;
        this.context = context;
        this.profileLayout = profileLayout;
        this.fromHomeBarcode = fromHomeBarcode;
    }

    /**
     * Holds View for Single Row of Recycler View
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private ConstraintLayout layout;
        private TextView productName, count;

        /**
         * @param view View for that particular row
         */
        public RewardViewHolder(@NonNull View view) {
            super(view);
            productImage = view.findViewById(R.id.img_product);
            productName = view.findViewById(R.id.tv_product_name);
            count = view.findViewById(R.id.tv_count);
            layout = view.findViewById(R.id.constraint_layout_fnb);
        }
    }


    @Override
    @NonNull
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored, so every row uses the layout picked by profileLayout. Both layouts
        // need the four ids the holder looks up, or binding fails on a null view.
        if (profileLayout) {
            return new RewardViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.profile_free_product_row, parent, false));
        } else {
            return new RewardViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.rewards_th_fnb_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context.
        ImageLoader.loadImage((Activity) context, rewards.get(position).getProgramImage(), holder.productImage);
        holder.productName.setText(rewards.get(position).getRuleName());
        // A null, zero or negative count hides the badge. Its text is still reset to "0" so a
        // recycled holder keeps no old number.
        if (rewards.get(position).getTotalCount() != null &&
                rewards.get(position).getTotalCount().intValue() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(rewards.get(position).getTotalCount()));
        } else {
            holder.count.setVisibility(View.GONE);
            holder.count.setText("0");
        }
        // The position is captured when the row is bound and used as the index when it is tapped.
        holder.layout.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    private void onItemClick(int pos, View view1) {
        // Any exception from the lookup, the casts or the transaction is logged and recorded
        // instead of propagating.
        try {
            if (clickEnabled) {
                Fragment fragment;
                // A reward missing its product type or brand oid is ignored silently.
                if (rewards != null && rewards.get(pos).getFreeProductType() != null && rewards.get(pos).getBrandOid() != null) {
                    fragment = new RewardsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("BURN_RULE_ID", rewards.get(pos).getBurnRuleId());
                    bundle.putString("freeProductType", rewards.get(pos).getFreeProductType());
                    // The brand oid is reduced with intValue() before being stored as a long.
                    bundle.putLong("brandOid", rewards.get(pos).getBrandOid().intValue());
                    bundle.putInt("TARGET", 0);
                    bundle.putBoolean("From_Home_Barcode", fromHomeBarcode);
                    // The transaction uses commitAllowingStateLoss, so it is not rejected after
                    // state is saved, but it may be lost if the activity is later restored.
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_container, fragment, RewardsFragment.class.getSimpleName())
                            .addToBackStack(null).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(RewardsListAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Changing the flag enables or disables taps for every instance at once, including adapters
     * already attached.
     */
    public static void setClickEnabled(boolean clickEnabled) {
        RewardsListAdapter.clickEnabled = clickEnabled;
    }
}
