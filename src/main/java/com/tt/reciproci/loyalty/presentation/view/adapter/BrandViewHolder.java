/*
 * Wraps a brand card's data binding for a RecyclerView row and fills it from a BrandsModel.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;

import app.coupon2.BrandDetailViewModel;
import app.databinding2.GuidelineCardBinding;

public class BrandViewHolder extends RecyclerView.ViewHolder {
    GuidelineCardBinding binding;

    public BrandViewHolder(@NonNull GuidelineCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bindBrand(BrandsModel data) {
        // The first bind creates the card's BrandDetailViewModel; a recycled holder keeps that
        // view model and only hands it the new brand.
        if (binding.getPriceState() == null) {
            binding.setPriceState(new BrandDetailViewModel(data));
        } else {
            binding.getPriceState().setBrand(data);
        }

    }
}
