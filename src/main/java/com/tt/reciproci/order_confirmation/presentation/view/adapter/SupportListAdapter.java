/*
 * Shows a list of TrackFaq questions in a RecyclerView, one data-bound row each, and passes a tap
 * on a row to the ClickCallback supplied at construction. The caller's list is kept by reference,
 * so changes to it appear only after the usual notify calls.
 */
package com.tt.reciproci.order_confirmation.presentation.view.adapter;

import com.tt.reciproci.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimpleTextBinding;


import com.tt.reciproci.order_confirmation.data.model.TrackFaq;

import java.util.ArrayList;
import java.util.List;

public class SupportListAdapter extends RecyclerView.Adapter<SupportListAdapter.SupportViewHolder> {

    private List<TrackFaq> trackFaqs;
    private ClickCallback clickCallback;
    /**
     * Holds only the binding inflated most recently; each row uses the binding stored in its own
     * SupportViewHolder.
     */
    private SimpleTextBinding binding;

    public interface ClickCallback {
        void onItemClicked(int position, TrackFaq faq);
    }

    public SupportListAdapter(ArrayList<TrackFaq> trackFaqs,  ClickCallback clickCallback) {
        this.trackFaqs = trackFaqs;
        this.clickCallback = clickCallback;
    }

    private void handleItemClick(final SupportListAdapter.SupportViewHolder holder, final int position, View view) {

        // The position reported is the holder's current adapter position, while the FAQ is looked
        // up with the position captured when the row was last bound.
        clickCallback.onItemClicked(holder.getAdapterPosition(),trackFaqs.get(position));


    }


    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull final SupportListAdapter.SupportViewHolder holder, final int position) {

        holder.binding.errorText.setText(trackFaqs.get(position).getQuestion());

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        holder.binding.errorLayout.setOnClickListener(v -> handleItemClick(holder,position, v));
    }

    @NonNull
    @Override
    public SupportListAdapter.SupportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.support_items_list, parent, false);
        return new SupportViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return trackFaqs.size();
    }


    static class SupportViewHolder extends RecyclerView.ViewHolder {

        SimpleTextBinding binding;

        SupportViewHolder(@NonNull SimpleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
