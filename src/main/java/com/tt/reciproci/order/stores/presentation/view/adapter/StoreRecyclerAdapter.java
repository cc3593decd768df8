/*
 * Drives a RecyclerView of store-screen rows. Each Store carries a numeric view type that chooses
 * its layout and holder: coupon item, pickup guide, store item, store summary, header or shimmer
 * placeholder. When a network is active, tapping a store item or summary row logs analytics, marks
 * the store as PICKUP with its view type as source, hides the keyboard and swaps in MenuFragment2
 * with the store as argument. updateStores and updateStoresWithSearch replace the whole list,
 * clear the filter and store the selection; the search variant also keeps the query, so later taps
 * are also logged as searches.
 */
package com.tt.reciproci.order.stores.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCouponListener;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;

import app.databinding2.CartBinding;
import app.databinding2.InfoTextBinding;
import app.databinding2.ListBindingBase;
import app.databinding2.RewardSummaryBinding;
import app.databinding2.ShimmerBinding;
import app.databinding2.ShimmerListBinding;

import app.menu.presentation.MenuFragment2;

import app.order.holders.CouponHolder;
import app.order.holders.StoreListenerViewHolder;
import app.order.holders.StoreShimmerViewHolder;
import app.order.holders.StoreSummaryViewHolder;

import stores.holder.StoreViewHolder;


import app.analytics.AnalyticsLogger;

import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder casts each holder to the class
 * onCreateViewHolder built for the same view type.
 */
public class StoreRecyclerAdapter extends RecyclerView.Adapter implements MenuCouponListener {
    /**
     * Held by reference rather than copied; it must be set through updateStores or the
     * three-argument constructor before the adapter is attached, because getItemCount reads its
     * size.
     */
    private List<Store> stores;
    private Fragment parentFragment;
    /**
     * The store the caller marks as selected, replaced on every list update.
     */
    Store selectedStore;
    private String selectedFilter;
    /**
     * Set only by updateStoresWithSearch; updateStores leaves it unchanged, so an earlier query
     * keeps producing Search_Store events on taps.
     */
    private String searchQuery;

    public StoreRecyclerAdapter() {}

    @Override
    public int getItemViewType(int position) {
        // Known view types are passed through, anything else maps to -1
        switch (stores.get(position).getViewType()) {
            case 106: return 106;
            case 107: return 107;
            case 108: return 108;
            case 109: return 109;
            case 110: return 110;
            case 111: return 111;
        }

        // A -1 type matches no case in onCreateViewHolder.
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its layout unattached because RecyclerView adds the view itself; the
        // holder created here must match the cast for the same type in onBindViewHolder.
        switch (viewType) {
            case 110:
                InfoTextBinding allStoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.nearby_store_header_layout, parent, false);
                // Fully qualified because the imported StoreViewHolder, used for type 108, is a
                // different class.
                return new app.order.holders.StoreViewHolder(allStoreBinding);

            case 109:
                RewardSummaryBinding rewardSummaryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_stores_item, parent, false);
                return new StoreSummaryViewHolder(rewardSummaryBinding);

            case 108:
                ShimmerListBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_store, parent, false);
                return new StoreViewHolder(listItemBinding);

            case 106:
                ListBindingBase listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_coupon_list_item, parent, false);
                return new CouponHolder(listBinding, parent.getContext());

            case 107:
                CartBinding cartBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_order_guide, parent, false);
                return new StoreListenerViewHolder(cartBinding);
                
            case 111:
                ShimmerBinding shimmerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_stores_shimmer_item, parent, false);
                return new StoreShimmerViewHolder(shimmerBinding);
        }

        return null;
    }
    /**
     * Runs on every bind and replaces the previous listener. The position is captured at bind
     * time, so a tap reads the list entry at that index as it is when the tap happens.
     */
    private void setItemClickListener(RecyclerView.ViewHolder holder, int position, boolean clickable, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no active network a tap does nothing, not even analytics logging.
                if(AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())) {
                    if (!TextUtils.isEmpty(searchQuery)) {
                        // Analytics errors are caught and dropped, so a failed log call cannot
                        // stop the navigation below.
                        try {
                            AnalyticsLogger.trackSearch(view.getContext(), "Search_Store", String.valueOf(stores.get(position).getStoreId()), searchQuery);
                        } catch (Exception ignored) {

                        }
                    }

                    try {
                        AnalyticsLogger.trackClick(view.getContext(), "Click_Store", String.valueOf(stores.get(position).getStoreId()));
                    } catch (Exception e) {

                    }

                    // Changes the Store object inside the list before it is parcelled, so the list
                    // entry also keeps PICKUP and the source view type.
                    Store store = stores.get(position);
                    store.setDeliveryPickupStatus("PICKUP");
                    store.setSource(viewType);

                    // Close the keyboard
                    InputMethodManager keyboard = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the tapped row's window token, so the keyboard opened by the search
                    // field closes before the menu appears.
                    keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    // Example: tapping a type 108 row passes MENU_FRAGMENT_UI=false and a store
                    // whose source is 108.
                    Fragment newFragment = new MenuFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("MENU_FRAGMENT_UI", clickable);
                    bundle.putParcelable("store_data", store);
                    newFragment.setArguments(bundle);
                    // The cast requires the row's context to be an AppCompatActivity;
                    // addToBackStack lets Back return to this store list.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.fragment_container, newFragment, MenuFragment2.class.getSimpleName())
                            .addToBackStack(null)
                            .commit();
                }
            }
        });
    }
    /**
     * The list is assigned before notifyDataSetChanged so the rebind reads the new rows.
     */
    public void updateStores(List<Store> storeList, Store selectedStore) {
        this.stores = storeList;
        this.notifyDataSetChanged();
        // Clear the selected filter when the stores are updated
        selectedFilter = null;
        this.selectedStore = selectedStore;

    }

    /**
     * Creates the adapter with its list, the fragment passed to type 108 holders, and the selected
     * store.
     */
    public StoreRecyclerAdapter(Fragment parentFragment, List<Store> stores, Store selectedStore) {
        this.stores = stores;
        this.parentFragment = parentFragment;
        this.selectedStore = selectedStore;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
    /**
     * Same as updateStores, but also records the query so that taps also send a Search_Store
     * event.
     */
    public void updateStoresWithSearch(List<Store> filteredStores, Store selectedStore, String query) {
        this.stores = filteredStores;
        this.notifyDataSetChanged();
        // Clear the selected filter when the stores are updated
        selectedFilter = null;
        this.selectedStore = selectedStore;
        this.searchQuery = query;
    }
    public String getSelectedFilter() {
        return selectedFilter;
    }
    /**
     * Only stored for getSelectedFilter; both update methods reset it to null.
     */
    public void setSelectedFilter(String filter) {
        this.selectedFilter = filter;
    }

    /**
     * Switches on the store's own view type, which getItemViewType returned unchanged, so every
     * cast matches its holder. Only type 108 and 109 rows get a click listener, and type 106 rows
     * are not bound at all.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (stores.get(position).getViewType()) {
            case 106:
                break;
            case 107:
                ((StoreListenerViewHolder) holder).bind(stores.get(position), this);
                break;
            case 108:
                // The last argument becomes the store's source on click. The false is passed to
                // MenuFragment2 as MENU_FRAGMENT_UI.
                setItemClickListener(holder, position, false, 108);
                ((StoreViewHolder) holder).bind(stores.get(position), parentFragment);
                break;
            case 109:
                setItemClickListener(holder, position, false, 109);
                ((StoreSummaryViewHolder) holder).bind(stores.get(position));
                break;
            case 110:
                ((app.order.holders.StoreViewHolder) holder).bind(stores.get(position));
                break;
            case 111:
                ((StoreShimmerViewHolder) holder).bind(stores.get(position));
                break;

        }
    }
}
