/*
 * Shows coupons in one row style chosen for the whole list by setViewType, and handles taps either
 * by opening CouponFragment or by forwarding to a listener. getItemViewType returns the same type
 * for every row, onCreateViewHolder picks the layout and holder for that type, and
 * onBindViewHolder binds the coupon and wires up clicks. setViewType does not refresh on its own.
 * Call it before setCoupons, whose notifyDataSetChanged then builds rows of the new type.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import app.util.Constants;
import app.util.FragmentTransactions;

import app.databinding2.CardItemBinding2;
import app.databinding2.CardTextBinding;
import app.databinding2.SingleTextBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import app.coupon.view.CouponFragment;

public class ListCouponAdapter extends RecyclerView.Adapter {

    /**
     * Stays null unless assigned; while it is null, onCouponClick ignores taps.
     */
    private OnRecyclerItemClick listener;
    private List<CouponTab> coupons = Collections.emptyList();
    private Context context;

    /**
     * Each binding field keeps only the last row inflated for its type; every holder keeps its own
     * binding.
     */
    private CardItemBinding2 tab1Binding;
    private CardItemBinding2 tab2Binding;
    private CardTextBinding tab3Binding;
    private SingleTextBinding tab5Binding;
    /**
     * List-wide row type, 0 until setViewType is called.
     */
    int viewType;

    public ListCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the holder's layout position at click time rather than a captured index, so the coupon
     * matches the row's current place.
     */
    private void onCouponClick(RecyclerView.ViewHolder holder, View view) {
        if (listener != null) {
            listener.onRecyclerItemClick(view, coupons.get(holder.getLayoutPosition()));
        }
    }

    /**
     * Types 1 and 2 open CouponFragment with the whole coupon list, the tapped position and
     * FROM_BRAND set to true, replacing fragment_container.
     */
    private void openCouponDetail(RecyclerView.ViewHolder holder, int pos, View view) {
        Bundle bundle = new Bundle();
        switch (holder.getItemViewType()) {
            case 1:
            case 2:
                Fragment fragment = new CouponFragment();
                // The cast requires setCoupons to have received an ArrayList; any other List type
                // throws ClassCastException here.
                bundle.putParcelableArrayList(Constants.EXTRA_COUPON_CONTENT, (ArrayList) coupons);
                bundle.putInt(Constants.KEY_POSITION, pos);
                bundle.putBoolean("FROM_BRAND", true);
                fragment.setArguments(bundle);
                FragmentTransactions.replaceFragment(context, fragment, R.id.fragment_container,3);
                break;
        }
    }

    /**
     * Only type 1 rows call this. It puts the listener on the whole row, and the listener keeps
     * the bound position.
     */
    private void setItemClickListener(@NonNull RecyclerView.ViewHolder holder, int pos, ImageView imageView) {
        holder.itemView.setOnClickListener(view -> openCouponDetail(holder, pos, view));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }


    @Override
    public int getItemViewType(int position) {

        // every row of the list uses the view type chosen for the whole list
        switch (viewType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;

            // Any other value, including the unset 0, becomes -1.
            default:
                return -1;


        }
    }

    public void setCoupons(List<CouponTab> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; nothing is redrawn until setCoupons or another notify call.
     */
    public void setViewType (int viewType){
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final SizedCouponTabViewHolder sizedCouponTabViewHolder = (SizedCouponTabViewHolder) holder;
                // Transition names follow the bind position; for example, position 2 gets
                // "2_coupon_tab_image".
                ViewCompat.setTransitionName(sizedCouponTabViewHolder.binding.imageView, String.valueOf(position) + "_coupon_tab_image");
                sizedCouponTabViewHolder.bindCouponTab(coupons.get(position));
                setItemClickListener(holder, position, sizedCouponTabViewHolder.binding.imageView);
                break;
            case 2:
                final CouponTabViewHolder couponTabViewHolder = (CouponTabViewHolder) holder;
                ViewCompat.setTransitionName(couponTabViewHolder.binding.imageView, String.valueOf(position) + "_coupon_tab_image");
                couponTabViewHolder.bindCouponTab(coupons.get(position));
                break;
            case 3:
                final CouponTabSecondaryViewHolder couponTabSecondaryViewHolder = (CouponTabSecondaryViewHolder) holder;
                // Type 3 takes the layout position instead of the bind position for its transition
                // name, and its clicks go to onCouponClick.
                ViewCompat.setTransitionName(couponTabSecondaryViewHolder.binding.imageView, holder.getLayoutPosition() + "_coupon_tab_image");
                couponTabSecondaryViewHolder.bindCouponTab(coupons.get(position));
                couponTabSecondaryViewHolder.binding.cardView.setOnClickListener(view -> onCouponClick(holder, view));
                break;

            case 5:
                final PlaceholderViewHolder singleTextHolder = (PlaceholderViewHolder) holder;
                ViewCompat.setTransitionName(singleTextHolder.binding.textView, position + "_coupon_tab_image");
                // The placeholder row is bound without a coupon.
                singleTextHolder.bind();
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                // Types 1 and 2 share the coupon_item_list layout but use different holders.
                tab1Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.coupon_item_list, parent, false);
                return new SizedCouponTabViewHolder(tab1Binding);
            case 2:
                tab2Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.coupon_item_list, parent, false);
                return new CouponTabViewHolder(tab2Binding);
            case 3:
                tab3Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_available_coupons, parent, false);
                return new CouponTabSecondaryViewHolder(tab3Binding);
            case 5:
                tab5Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.empty_row_item, parent, false);
                return new PlaceholderViewHolder(tab5Binding);

        }

        // Reached for any type other than 1, 2, 3 and 5.
        return null;

    }

    /**
     * Receives the tapped card view and its coupon.
     */
    public interface OnRecyclerItemClick {
        void onRecyclerItemClick(View view, CouponTab item);
    }

    public interface OnCouponApplied {
    }
}
