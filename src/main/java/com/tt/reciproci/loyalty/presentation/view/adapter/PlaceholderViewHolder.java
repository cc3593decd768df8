/*
 * Holds a single-text binding for a RecyclerView row whose bind step does nothing, so the row
 * shows only what its layout defines.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SingleTextBinding;

class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    SingleTextBinding binding;

    public PlaceholderViewHolder(@NonNull SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bind() {

    }
}
