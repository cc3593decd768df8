/*
 * Lists a user's past orders in a RecyclerView and sends taps on each row to other screens. The
 * adapter owns a list of order models. setAppOrders and addAppOrders fill it only with orders
 * whose channel type is APP. Each bind hands one model to the row's observable, loads the brand
 * logo and wires four actions: row tap and reorder open the order detail screen with a flag, share
 * opens the order confirmation screen, and the rating bar reports a user rating to the
 * RatingListener given at construction. Detail navigation casts the stored context, so it must be
 * an AppCompatActivity.
 */
package com.tt.reciproci.order.past_order.presentation.view.adapter;

import com.tt.reciproci.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;

import app.util.AppUtils;
import app.util.FragmentTransactions;

import app.databinding2.ItemOrderBinding;

import app.orderconfirm.OrderConfirmFragment;
import app.pastorder.PastOrderItemObservable;
import pastorder.detail.PastOrderDetailFragment;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class PastOrderAdapter extends RecyclerView.Adapter<PastOrderAdapter.PastOrderViewHolder> {

    /**
     * Backing list for every row. The add and clear methods change it directly, and only
     * addAppOrders, setAppOrders and clearAndRefresh notify the RecyclerView.
     */
    private List<PastOrderModel> orders = new ArrayList();
    /**
     * Must be an AppCompatActivity for openOrderFragment, which casts it to reach the support
     * fragment manager; it is also passed to analytics logging.
     */
    Context context;
    RatingListener ratingListener;
    BottomReachedInterface bottomReachedListener;

    public interface BottomReachedInterface {
    }

    public PastOrderAdapter(Context context,
                            BottomReachedInterface bottomReachedListener,
                            RatingListener ratingListener) {
        this.context = context;
        this.bottomReachedListener = bottomReachedListener;
        this.ratingListener = ratingListener;
    }

    @Override
    @NonNull
    public PastOrderViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent,
                       int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the row itself.
        ItemOrderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
        return new PastOrderViewHolder(binding);
    }

    public interface RatingListener {
        /**
         * Receives the row position, its order model and a whole-star rating. It is called only
         * for completed, delivered or cancelled orders whose rating is above zero.
         */
        void onRatingSubmitted(int position, PastOrderModel pastOrderModel, Integer rate);
    }

    /**
     * A row tap opens the detail screen the same way reorder does, but with the NO flag, which
     * also logs the view analytics event.
     */
    private void onItemClicked(int position, View v) {
        openOrderFragment(position, "NO");
    }

    /**
     * Static, so it works without an adapter instance. The same placeholder shows while loading
     * and when the load fails, and results are kept in Glide's disk cache.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(imageUrl)
                .error(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image)
                .priority(Priority.IMMEDIATE).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(imageView);
    }

    /**
     * The flag string goes into the detail fragment's arguments under ReorderorNot. Only NO logs a
     * View_Transaction event, and any exception from logging is swallowed so that navigation still
     * happens.
     */
    private void openOrderFragment(int position, String reorderOrNot) {
        try {
            if (reorderOrNot.equals("NO"))
                AnalyticsLogger.logEvent(context,
                        "View_Transaction", orders.get(position).getTransactionId(), reorderOrNot, "NO");
        } catch (Exception e) {

        }
        // The detail screen replaces whatever fills fragment_container and is added to the back
        // stack, so Back returns to this list. commitAllowingStateLoss lets the commit go through
        // even after the activity has saved its state.
        Fragment fragment = new PastOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("ReorderorNot", reorderOrNot);
        // position is the value captured at bind time, so it must still index into orders or get
        // throws.
        args.putParcelable("PAST_ORDER_DATA", orders.get(position));
        fragment.setArguments(args);
        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, PastOrderDetailFragment.class.getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
    }


    /**
     * Opens the order confirmation screen with a source tag for the past-order share action.
     * putInt unboxes brandOid, so a null brand id throws NullPointerException.
     */
    private void openShareScreen(String txnOid, String brandImage, Integer brandOid, String brandName) {
        Fragment fragment = new OrderConfirmFragment();
        Bundle args = new Bundle();
        args.putString("txnOid", txnOid);
        args.putString("source", "past_order_action");
        args.putString("brand_icon_url", brandImage);
        args.putInt("brand_id", brandOid);
        args.putString("brand_name", brandName);
        fragment.setArguments(args);
        FragmentTransactions.replaceFragment(context, fragment, R.id.fragment_container, 3);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a row holder only for
        // the same position and never shares holders between rows.
        return position;
    }

    /**
     * Appends without the APP filter and without notifying, so the caller must notify afterwards.
     */
    public void addOrder(PastOrderModel pastOrder) {
        orders.add(pastOrder);
    }

    public void addAppOrders(List<PastOrderModel> pastOrderModels) {
        // Appends only APP orders, then notifies once. An empty list changes nothing and sends no
        // notification, and a null channel type throws NullPointerException.
        if (pastOrderModels.size() > 0) {
            for (PastOrderModel pastOrderModel : pastOrderModels) {
                if (pastOrderModel.getChannelType().equals("APP"))
                    addOrder(pastOrderModel);
            }
            notifyDataSetChanged();
        }
    }

    public void clearAndRefresh() {
        orders.clear();
        notifyDataSetChanged();
    }

    public void clearOrders() {
        // Unlike clearAndRefresh, this does not notify, so the caller must notify before the list
        // is drawn again.
        orders.clear();
    }

    /**
     * The lint suppression covers using the bind-time position inside the click and rating
     * listeners. Each listener keeps that position, not the holder's current one.
     */
    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull final PastOrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
        // A null brand image skips loading, so the logo view keeps whatever it already shows.
        if (orders.get(position).getBrandImage() != null) {
            loadImage(holder.binding.brandLogo, orders.get(position).getBrandImage());
        }
        if(AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            // 540 degrees draws the same as 180, which flips the arrow for Arabic.
            holder.binding.arrowIcon.setRotation(540);
        }
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));

        // Orders marked complete show a read-only bar; all other orders accept touch input.
        if (orders == null || orders.get(position) == null || orders.get(position).isComplete()) {
            holder.binding.ratingBar.setIsIndicator(true);
        } else {
            holder.binding.ratingBar.setIsIndicator(false);
            holder.binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The fromUser check ignores programmatic changes, including the setRating
                    // calls below, so only a touch can submit. Example: a tap at 3.5 gives rate 3.
                    // With no stored feedback the bar is set to 3 and, for a COMPLETED order, the
                    // listener receives 3. A stored feedback rating of 4 instead resets the bar to
                    // 4, and 4 is submitted.
                    if (fromUser) {
                        int rate = (int) rating;
                        if (orders == null || orders.get(position) == null || orders.get(position).isComplete()) {
                            return;
                        }

                        // A stored feedback rating wins over the user's touch; it must parse as an
                        // integer or parseInt throws.
                        if (orders.get(position).getFeedbackRating() != null && !orders.get(position).getFeedbackRating().isEmpty()) {
                            holder.binding.ratingBar.setRating(Integer.parseInt(orders.get(position).getFeedbackRating()));
                        } else {
                            holder.binding.ratingBar.setRating(rate);
                        }
                        // Only these three statuses, matched ignoring case, submit a rating. For
                        // any other status the bar still moves, but nothing is reported.
                        if (orders.get(position).getOrderStatus().equalsIgnoreCase("COMPLETED") || orders.get(position).getOrderStatus().equalsIgnoreCase("ORDER_DELIVERED") ||
                                orders.get(position).getOrderStatus().equalsIgnoreCase("CANCELLED")) {

                            // A zero rating is never submitted, and the value passed on is the
                            // bar's rating truncated to a whole number.
                            if (holder.binding.ratingBar.getRating() > 0) {
                                PastOrderModel pastOrderModel = orders.get(position);
                                ratingListener.onRatingSubmitted(position, pastOrderModel, (int) holder.binding.ratingBar.getRating());
                                try {
                                    AnalyticsLogger.logEvent(context,
                                            "Click_feedback", orders.get(position).getTransactionId(), String.valueOf(holder.binding.ratingBar.getRating()), "Feedback");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            });
        }

        holder.binding.reorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reorder opens the same detail screen with the YES flag, which skips the view
                // analytics event.
                openOrderFragment(position, "YES");
            }
        });

        holder.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction id is turned into text with String.valueOf, and a missing brand
                // name falls back to a fixed label.
                openShareScreen(String.valueOf(orders.get(position).getTxnOid()), orders.get(position).getBrandImage(), orders.get(position).getBrandOid(),
                        orders.get(position).getBrandName() != null ? orders.get(position).getBrandName() : "Example Brand");

            }
        });


    }

    public class PastOrderViewHolder extends RecyclerView.ViewHolder {
        ItemOrderBinding binding;

        public PastOrderViewHolder(@NonNull ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The first bind creates the row's observable. Later binds reuse it and only swap in the
         * new order, so the layout stays bound to one object.
         */
        void bind(PastOrderModel userInfo) {
            if (binding.getItem() == null) {
                binding.setItem(new PastOrderItemObservable(userInfo));
            } else {
                binding.getItem().updateOrder(userInfo);
            }
        }
    }

    /**
     * Replaces the whole list with the APP orders from the input and always notifies, so an empty
     * input clears the screen.
     */
    public void setAppOrders(List<PastOrderModel> pastOrderModels) {
        orders.clear();
        for (PastOrderModel pastOrderModel : pastOrderModels) {
            if (pastOrderModel.getChannelType().equals("APP"))
                orders.add(pastOrderModel);
        }
        notifyDataSetChanged();
    }
}
