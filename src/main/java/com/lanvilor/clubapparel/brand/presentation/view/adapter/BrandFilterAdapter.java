/*
 * Lists the selected filter names and removes one when its text is tapped. Removal updates the
 * shared selection in ConstantApplication.getSelectedCategories() and this adapter's list, and
 * animates the row out. It then calls onFilterChanged on the hosting context, which must implement
 * BrandFilterDisplay.
 */
package com.lanvilor.clubapparel.brand.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterAdapter extends RecyclerView.Adapter<BrandFilterAdapter.FilterViewHolder> {
    private ArrayList<String> brandNames;
    private BrandFilterDisplay display;

    public BrandFilterAdapter(Context context, List<String> brandList) {
        display = (BrandFilterDisplay) context;
        // The list is cast to ArrayList and kept by reference, so the caller must pass an
        // ArrayList and sees the removals made here.
        brandNames = (ArrayList<String>) brandList;
    }

    public interface BrandFilterDisplay {
        void onFilterChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txt_vw_filter_name);
        }
    }

    /**
     * The position is read at tap time, not captured at bind, so it matches the row after earlier
     * removals. A position of -1 during a layout change throws on get and is caught and logged.
     * notifyItemRangeChanged rebinds the rows from the removed index on.
     */
    private void removeFilter(BrandFilterAdapter.FilterViewHolder holder, View v) {
        try {
            int pos = holder.getAdapterPosition();
            ConstantApplication.getSelectedCategories().remove(brandNames.get(pos));
            brandNames.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, brandNames.size());
            display.onFilterChanged();
        } catch (Exception e) {
            Logger2.log(BrandFilterAdapter.class, e.getMessage());
        }
    }

    @Override
    public void onBindViewHolder(final BrandFilterAdapter.FilterViewHolder holder, int position) {

        String brandName = brandNames.get(position);
        // A null name is shown as empty text.
        if (brandName != null) {
            holder.nameView.setText(brandName);
        } else {
            holder.nameView.setText("");
        }

        holder.nameView.setOnClickListener(v -> removeFilter(holder, v));


    }

    @Override
    public BrandFilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_filter_adapter, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return brandNames.size();
    }


}
