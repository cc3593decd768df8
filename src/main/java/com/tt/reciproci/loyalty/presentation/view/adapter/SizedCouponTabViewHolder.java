/*
 * Binds a CouponTab into a coupon card through a reused CouponItemViewModel, forcing the card view
 * to a fixed size when the holder is created.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import app.databinding2.CardItemBinding2;

import app.coupon2.CouponItemViewModel;

import app.util.AppUtils;

public class SizedCouponTabViewHolder extends RecyclerView.ViewHolder {
    CardItemBinding2 binding;

    public SizedCouponTabViewHolder(@NonNull CardItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Sizes are given in dp and converted to this device's pixels, making the card 298 by 142
        // dp; requestLayout then applies the changed params.
        binding.cardView.getLayoutParams().height =
                (int) AppUtils.dpToPx(142.0F, binding.getRoot().getContext());
        binding.cardView.getLayoutParams().width =
                (int) AppUtils.dpToPx(298.0F, binding.getRoot().getContext());
        binding.cardView.requestLayout();
    }

    void bindCouponTab(CouponTab data) {
        if (binding.getData() == null) {
            binding.setData(new CouponItemViewModel(data));
        } else {
            binding.getData().setCoupon(data);
        }
    }
}
