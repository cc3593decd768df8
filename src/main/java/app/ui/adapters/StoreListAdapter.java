/*
 * Binds a list of NewStore items to RecyclerView rows, showing "brand, mall" as the title, "city,
 * country" as the address, and a banner whose height is reset on each bind. Tapping a row opens
 * StoreDetailActivity with the store and its brand code, then applies a transition. All rows share
 * lastAnimatedPosition to choose an up or down slide-in. The context is cast to Activity for image
 * loading and to AppCompatActivity on click.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.news.model.NewStore;
import com.lanvilor.clubapparel.news.presentation.view.activity.StoreDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoader;
import logging.Logger2;
import app.util.AppUtils2;
import app.util2.DensityUtils;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {
    private Context context;
    private ArrayList<NewStore> stores;

    /**
     * Adapter position of the last bound row; -1 lets row 0 count as moving forward.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Store from the latest tap; trackStoreClick reads it, so it must be set before that call.
     */
    private NewStore selectedStore;

    public StoreListAdapter(Context context, List<NewStore> newStores) {
        // The cast means callers must pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.stores = (ArrayList<NewStore>) newStores;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_item_row, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull StoreViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        if (null != stores && !stores.isEmpty()) {
            // Starts empty so the image load below still gets a defined value if reading the store
            // throws.
            String imgUrl = "";
            try {
                // Example: brand X and mall Y give "X, Y"; a null part is concatenated as the text
                // null.
                holder.titleView.setText(stores.get(position).getBrandName() + ", " + stores.get(position).getMallName());
                imgUrl = stores.get(position).getStoreImageUrl();
                holder.addressView.setText(stores.get(position).getCityName() + ", " + stores.get(position).getCountryName());
            } catch (Exception e) {
                // Only the message is logged and binding goes on, so the row still gets its
                // banner, click handler and animation.
                Logger2.log(StoreListAdapter.class, e.getMessage());
            }
            // Sizing happens before the image load, so the banner is already at its final height.
            resizeBanner(holder.bannerView);
            ImageLoader.loadImage((Activity) context, imgUrl, holder.bannerView);
            // The lambda captures the bind-time position, so a tap opens the store that was there
            // at bind time.
            holder.container.setOnClickListener(v -> onStoreClicked(position, v));
            int aniRes;
            // Same rule as the news list: a position above the last bound one slides up from the
            // bottom, otherwise down from the top.
            if (holder.getAdapterPosition() > lastAnimatedPosition) aniRes = R.anim.up_from_bottom;
            else aniRes = R.anim.down_from_top;
            Animation animation = AnimationUtils.loadAnimation(context, aniRes);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = holder.getAdapterPosition();
        }
    }

    /**
     * Sets the banner height to DensityUtils.scaleByRatio(0.59F). requestLayout is needed because
     * editing the existing layout params in place does not trigger a new layout. Any exception,
     * such as missing layout params, is logged and the banner keeps its size.
     */
    private void resizeBanner(ImageView bannerView) {
        try {
            int height = DensityUtils.scaleByRatio(0.59F);
            bannerView.getLayoutParams().height = height;
            bannerView.requestLayout();

        } catch (Exception e) {
            Logger2.log(StoreListAdapter.class, e.getMessage());
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     */
    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, addressView;
        private ImageView bannerView;
        private RelativeLayout container;

        private StoreViewHolder(View view) {
            super(view);
            addressView = view.findViewById(R.id.txtVwStoreAddress);
            titleView = view.findViewById(R.id.tvStoreTitle);
            bannerView = view.findViewById(R.id.imgStoreBanner);
            container = view.findViewById(R.id.relativeLayoutStore);
        }
    }

    /**
     * Besides the nested FILTER bundle holding the store under FILTER_DATA, passes the brand code
     * as its own top-level BRAND_CODE extra.
     */
    private void openStoreDetails(Context context, NewStore storeData) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_DATA", storeData);
        intent.putExtra("FILTER", bundle);
        intent.putExtra("BRAND_CODE", storeData.getBrandCode());
        context.startActivity(intent);
    }

    //This Method is called on store item Click
    private void onStoreClicked(int position, View view) {
        selectedStore = stores.get(position);
        if (null != selectedStore) {
            openStoreDetails(context, selectedStore);
            // Runs after openStoreDetails has started the new screen and before the transition
            // override.
            trackStoreClick();
            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        } else
            Toast.makeText(context, context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a map keyed through AppUtils2.toTitleCase from selectedStore, turning a null brand
     * name into an empty string.
     */
    private void trackStoreClick() {
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put(AppUtils2.toTitleCase("brand_name"), selectedStore.getBrandName() != null ? selectedStore.getBrandName() : "");
        contentMap.put(AppUtils2.toTitleCase("Press_Release_ID"), selectedStore.getBrandName() != null ? selectedStore.getBrandName() : "");
    }
}
