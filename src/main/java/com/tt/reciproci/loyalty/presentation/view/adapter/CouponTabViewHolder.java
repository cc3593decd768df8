/*
 * Wraps a coupon card binding for a RecyclerView row and fills it from a CouponTab through a
 * CouponItemViewModel.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import app.databinding2.CardItemBinding2;

import app.coupon2.CouponItemViewModel;

public class CouponTabViewHolder extends RecyclerView.ViewHolder {
    CardItemBinding2 binding;

    public CouponTabViewHolder(@NonNull CardItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bindCouponTab(CouponTab data) {
        // Null data means this holder was never bound, so a view model is made; otherwise the
        // existing one receives the new coupon.
        if (binding.getData() == null) {
            binding.setData(new CouponItemViewModel(data));
        } else {
            binding.getData().setCoupon(data);
        }
    }
}
