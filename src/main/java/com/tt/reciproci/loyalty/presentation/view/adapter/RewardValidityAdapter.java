/*
 * Shows past rewards in a RecyclerView, one reward_year_validity_item_list row each, with every
 * row driven by a PastRewardViewModel. setRewards replaces the list and refreshes it. On bind, a
 * holder creates its view model once and afterwards only refreshes it with the new reward, so a
 * recycled row reuses one view model.
 */
package com.tt.reciproci.loyalty.presentation.view.adapter;

import com.tt.reciproci.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.PastReward;

import app.databinding2.RewardYearValidityItemListBinding;

import java.util.Collections;
import java.util.List;


import app.coupon2.PastRewardViewModel;

public class RewardValidityAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty. getItemCount reads this list directly, so setRewards must not pass null.
     */
    private List<PastReward> rewards = Collections.emptyList();

    private PaginationCallBack callBack;


    /**
     * Keeps only the last inflated binding; each PastRewardViewHolder stores its own.
     */
    private RewardYearValidityItemListBinding binding;


   public RewardValidityAdapter(PaginationCallBack callBack) {

        this.callBack = callBack;
    }



    public void setRewards(List<PastReward> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       return  rewards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PastRewardViewHolder viewHolder = (PastRewardViewHolder) holder;
        viewHolder.bind(rewards.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reward_year_validity_item_list, parent, false);
        return new PastRewardViewHolder(binding);
    }

    /**
     * Declares no methods.
     */
    public interface PaginationCallBack {

    }

    public class PastRewardViewHolder extends RecyclerView.ViewHolder{

        RewardYearValidityItemListBinding binding;

        public PastRewardViewHolder(@NonNull RewardYearValidityItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * The first bind on a holder builds the view model with the row's context. Later binds,
         * after recycling, call refresh on it instead of building a new one.
         */
        void bind(PastReward rewardModel){
           if (binding.getViewModel() ==null){
         binding.setViewModel(new PastRewardViewModel(itemView.getContext(),rewardModel));
           }else {
           binding.getViewModel().refresh(rewardModel);
           }
        }

    }
}
