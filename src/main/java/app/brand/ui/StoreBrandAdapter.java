/*
 * Binds a list of stores into RecyclerView rows that show brand name, icon and store address.
 * Tapping a row opens a store details screen. The source string and the two flags fixed at
 * construction are passed unchanged to that screen, together with the tapped store and its brand
 * code.
 */
package app.brand.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Store;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandDetailsActivity;

import app.util2.AppHelper;
import fonts.FontUtils;
import image.ImageLoader;

import java.util.List;

public class StoreBrandAdapter extends RecyclerView.Adapter<StoreBrandAdapter.StoreViewHolder>{

    /**
     * Must not be null when the RecyclerView asks for the count, since getStoreCount calls size on
     * it directly.
     */
    private List<Store> stores;
    private Context context;
    private String source;
    private boolean referFromHome = false;
    private boolean isBrands = false;

    /**
     * Sends the whole store as a Serializable, plus its brand code as a separate string, so the
     * details screen gets both.
     */
    private void openStoreDetails(Store store, View view){
        Intent detIntent = new Intent(context, StoreBrandDetailsActivity.class);
        detIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("store_data", store);
        bundle.putString("source", source);
        bundle.putBoolean("BRAND_REFER_HOME", referFromHome);
        bundle.putBoolean("ISBRANDS", isBrands);
        bundle.putString("BRAND_CODE",store.getBrandCode());
        detIntent.putExtras(bundle);
        context.startActivity(detIntent);

    }
    /**
     * Only swaps the list; the RecyclerView is not notified here, so callers must signal the
     * change for the rows to refresh.
     */
    public void setStores(List<Store> stores) {
        this.stores = stores;
    }
    private int getStoreCount(){
        return this.stores.size();
    }
    /**
     * With this constructor both referFromHome and isBrands stay false.
     */
    public StoreBrandAdapter(Context context, List<Store> stores, String source) {
        this.stores = stores;
        this.context = context;
        this.source = source;
    }

    public StoreBrandAdapter(Context context, List<Store> stores, String source, boolean referFromHome, boolean isBrands) {
        this.stores = stores;
        this.context = context;
        this.source = source;
        this.isBrands = isBrands;
        this.referFromHome = referFromHome;
    }

    @Override
    public int getItemCount() {
        return getStoreCount();
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        Store store = stores.get(position);

        AppHelper.setImageResourceLocalized(context, holder.nextArrow, R.drawable.listarrow_ico);
        holder.brandName.setText(store.getBrandName());
        holder.brandName.setVisibility(View.VISIBLE);
        holder.brandIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // The context is cast to Activity, so the adapter must be built with an Activity.
        ImageLoader.load((Activity)context, store.getBrandIconUrl(), holder.brandIcon);
        holder.storeAddress.setText(store.getStoreAddress());
        holder.brandIcon.setVisibility(View.VISIBLE);
        // The lambda captures the store for this position, so a tap opens the store the row was
        // most recently bound to.
        holder.mainLayout.setOnClickListener((view)-> openStoreDetails(store,view));
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, against the parent so
        // layout params apply without attaching.
        View itemView = LayoutInflater.from(context).inflate(R.layout.store_brands_row_item_layout, parent, false);
        return new StoreViewHolder(itemView);
    }


    public class StoreViewHolder extends RecyclerView.ViewHolder {
        ImageView nextArrow;
        private TextView brandName;
        private ImageView brandIcon;
        private RelativeLayout mainLayout;
        private TextView storeAddress;

        public StoreViewHolder(View view) {
            super(view);
            brandName = view.findViewById(R.id.txt_vw_brand_name);
            // The font is applied once per holder, not again on each bind.
            brandName.setTypeface(FontUtils.getTypeface(context));
            brandIcon = view.findViewById(R.id.img_vw_brand);
            mainLayout=view.findViewById(R.id.rel_lay_main);
            nextArrow = view.findViewById(R.id.iv_next);
            storeAddress= view.findViewById(R.id.txt_vw_store_address);
        }
    }

}
