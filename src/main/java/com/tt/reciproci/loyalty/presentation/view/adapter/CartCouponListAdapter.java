/*
 * Lists coupons in a RecyclerView using the item_available_coupons row and reports a tapped coupon
 * to the OnRecyclerItemClick listener given at construction. setCoupons swaps the list and
 * refreshes it. Each bind attaches a card click that looks up the coupon by the position it was
 * bound at.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import app.databinding2.CardTextBinding;

import java.util.Collections;
import java.util.List;


public class CartCouponListAdapter extends RecyclerView.Adapter {

    private OnRecyclerItemClick listener;
    /**
     * Starts empty, so the adapter shows zero rows before setCoupons is called. getItemCount reads
     * this list directly, so it must not be set to null.
     */
    private List<CouponTab> coupons = Collections.emptyList();
    private Context context;

    private CardTextBinding binding;

    private Integer tabType;

    public CartCouponListAdapter(Context context, OnRecyclerItemClick listener, Integer tabType) {
        this.context = context;
        this.listener = listener;
        this.tabType = tabType;
    }

    /**
     * Looks up the coupon in the current list at click time, using the position captured at bind.
     */
    private void onItemClick(int pos, View view) {
        listener.onRecyclerItemClick(view, coupons.get(pos));
    }


    public void setCoupons(List<CouponTab> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CouponTabSecondaryViewHolder couponTabViewHolder = (CouponTabSecondaryViewHolder) holder;
        couponTabViewHolder.bindCouponTab(coupons.get(position));
        // Reattached on every bind, so a recycled holder reports the coupon at its new position.
        couponTabViewHolder.binding.cardView.setOnClickListener(view -> onItemClick(position, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // The field keeps only the last inflated binding; the holder receives the one it uses.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_available_coupons, parent, false);
            return new CouponTabSecondaryViewHolder(binding);

    }

    /**
     * Receives the tapped view and the coupon at that row.
     */
    public interface OnRecyclerItemClick {
        void onRecyclerItemClick(View view, CouponTab coupon);
    }
}
