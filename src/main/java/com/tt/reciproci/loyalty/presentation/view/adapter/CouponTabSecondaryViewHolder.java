/*
 * Wraps a text-card data binding for a RecyclerView row and fills it from a CouponTab.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import app.databinding2.CardTextBinding;

import app.coupon2.CouponItemViewModel;

public class CouponTabSecondaryViewHolder extends RecyclerView.ViewHolder {
    CardTextBinding binding;

    public CouponTabSecondaryViewHolder(@NonNull CardTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bindCouponTab(CouponTab data) {
        // A recycled holder keeps its CouponItemViewModel and only swaps the coupon; a new view
        // model is created only on the first bind.
        if (binding.getItem() == null) {
            binding.setItem(new CouponItemViewModel(data));
        } else {
            binding.getItem().setCoupon(data);
        }
    }
}
