/*
 * Shows a list of deliverable brands in a RecyclerView and opens a brand's store screen when a row
 * is tapped. setBrands replaces the list and refreshes it. onCreateViewHolder inflates each row,
 * and onBindViewHolder fills in the title, reward worth and points label, places those two texts
 * according to device language, and attaches a click listener. A tap reaches openBrandStore, which
 * checks the store, the delivery status and the network before swapping in AllStoreFragment.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.DeliverableBrandsModel;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;

import app.util.AppUtils;
import app.util.FontLoader;
import app.util.FragmentTransactions;

import app.databinding2.GuidelineCardBinding;

import app.menu.presentation.AllStoreFragment;

import java.util.Collections;
import java.util.List;


import app.analytics.AnalyticsLogger;

public class BrandsAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, not null. setBrands can still store null, and getItemCount treats
     * that as zero rows.
     */
    private List<DeliverableBrandsModel> brands = Collections.emptyList();
    private Context context;

    /**
     * Keeps only the most recently inflated row binding; each holder gets its own binding in
     * onCreateViewHolder.
     */
    private GuidelineCardBinding binding;


    public BrandsAdapter(Context context) {
        this.context = context;
    }
    /**
     * Does nothing unless the row has a store, its deliverable status equals "delivering" in any
     * letter case, and a network is active. For example, "Delivering" passes and "closed" does
     * not.
     */
    private void openBrandStore(int position, View view) {
        if  (brands.get(position).getStore() != null){

            if(brands.get(position).getDeliverable().equalsIgnoreCase("delivering")) {

                if (AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())){
                    try {
                        AnalyticsLogger.logEvent(context, "Brand_Clicked", brands.get(position).getBrandsModel().brandName);
                    }catch (Exception e ){
                        // a failed analytics call does not block opening the store
                    }
                    // The store object reaches AllStoreFragment as the "store_data" parcelable
                    // argument, and the fragment replaces whatever is in fragment_container.
                    Bundle bundle = new Bundle();
                    Fragment fragment = new AllStoreFragment();
                    bundle.putParcelable("store_data", brands.get(position).getStore());
                    fragment.setArguments(bundle);
                    FragmentTransactions.replaceFragment(context, fragment, R.id.fragment_container, 3);
                }
            }
        }

    }

    private void setItemClickListener(@NonNull RecyclerView.ViewHolder holder, int pos, CardView cardView) {
        // The listener keeps the position it was given at bind time. setBrands rebinds every row,
        // which keeps that position in step with the list.
        holder.itemView.setOnClickListener(view-> openBrandStore(pos,view) );
    }


    public void setBrands(List<DeliverableBrandsModel> brands) {
        this.brands = brands;
        // Rebinds all visible rows. Changes made to the list without calling this are not shown
        // until the next rebind.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

            if (brands == null) {
                return 0;
            } else {
                return brands.size();
            }
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            // Gives each thumbnail a unique transition name; for example, position 4 gets
            // "4_brand_image".
            ViewCompat.setTransitionName(brandViewHolder.binding.thumbnail, String.valueOf(position) + "_brand_image");
            // A null item leaves the holder untouched, with no texts set and no listener attached.
            if (brands.get(position) !=null) {
                brandViewHolder.bindBrand(brands.get(position).getBrandsModel());
                brandViewHolder.binding.tvTitle.setText(brands.get(position).getBrandsModel().brandName);
                // For Arabic, tvRewardAmount holds the points label and tvRewardPoints holds the
                // worth, with explicit colors and bold/semibold fonts. Other languages swap the
                // two texts and keep the layout's styling.
                if (AppUtils.getDeviceLanguage().equalsIgnoreCase("AR")){
                    brandViewHolder.binding.tvRewardAmount.setText(ReciprociApp.getAppContext().getString(R.string.pointsLabel)+" ");
                    BrandsModel brandsModel=brands.get(position).getBrandsModel();
                    // Cleared first so that a recycled row does not keep a previous brand's worth
                    // when this brand has no POINTS wallet.
                    brandViewHolder.binding.tvRewardPoints.setText("");
                    if(brandsModel.getCustomerWalletModel()!=null && brandsModel.getCustomerWalletModel().size()>0){

                        // Each POINTS entry overwrites the text, so the last one wins. With
                        // currency "USD" and worth 25 the text is "USD 25 "; a null currency gives
                        // a leading blank instead.
                        for(CustomerWalletModel customerWalletModel: brandsModel.getCustomerWalletModel()){
                            if(customerWalletModel.getRedeemType().equalsIgnoreCase("POINTS")){
                                brandViewHolder.binding.tvRewardPoints.setText((brandsModel.getCurrency()!=null?brandsModel.getCurrency():" ")+" "+customerWalletModel.getRewardWorth().toString()+" ");
                            }
                        }

                    }
                    brandViewHolder.binding.tvRewardAmount.setTextColor(ReciprociApp.getAppContext().getResources().getColor(R.color.primaryText));
                    brandViewHolder.binding.tvRewardPoints.setTextColor(ReciprociApp.getAppContext().getResources().getColor(R.color.accentText));
                    brandViewHolder.binding.tvRewardAmount.setTypeface(FontLoader.loadBoldFont(context));
                    brandViewHolder.binding.tvRewardPoints.setTypeface(FontLoader.loadSemiboldFont(context));
                }else {
                    BrandsModel brandsModel=brands.get(position).getBrandsModel();
                    // Same clearing as in the Arabic branch, applied here to tvRewardAmount
                    // because that view holds the worth in this layout.
                    brandViewHolder.binding.tvRewardAmount.setText("");
                    if(brandsModel.getCustomerWalletModel()!=null && brandsModel.getCustomerWalletModel().size()>0){

                        for(CustomerWalletModel customerWalletModel: brandsModel.getCustomerWalletModel()){
                            if(customerWalletModel.getRedeemType().equalsIgnoreCase("POINTS")){
                                brandViewHolder.binding.tvRewardAmount.setText((brandsModel.getCurrency()!=null?brandsModel.getCurrency():" ")+" "+customerWalletModel.getRewardWorth()+" ");
                            }
                        }

                    }
                    brandViewHolder.binding.tvRewardPoints.setText(ReciprociApp.getAppContext().getString(R.string.pointsLabel));
                }
                setItemClickListener(holder, position, brandViewHolder.binding.card_view);
            }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates layout_brand_row without attaching it to the parent; RecyclerView attaches the
        // row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_brand_row, parent, false);
        return new BrandViewHolder(binding);

    }

    /**
     * Declares no methods.
     */
    public interface OnCouponApplied {
    }
}
