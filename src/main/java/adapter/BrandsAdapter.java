/*
 * Binds a list of brand objects to grid cells and reports taps to the hosting context. setItems
 * copies the given list and redraws every cell. onBindViewHolder fills the name and logo for Brand
 * items only. Every cell, brand or not, gets a tap listener that wraps its item in a model and
 * calls onDataLoaded, provided the context implements the listener.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.rp.giftcard.core.common.CommonDataModel;
import com.rp.giftcard.core.common.listeners.CommonCallBackListner;

import fonts.FontUtils;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand grid of BrandScreen: one logo and name per brand. A tap hands the brand to the host
 * (a CommonCallBackListner) as the data of a CommonDataModel.
 */
public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.BrandViewHolder> {

    private final Context context;
    private List<Object> items = new ArrayList<>();

    public BrandsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<?> items) {
        // The copy means later changes to the caller's list show only after setItems is called
        // again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.brand_grid_item_layout, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Object item = items.get(position);
        // Items that are not a Brand keep whatever text and image the recycled holder showed last,
        // but still get a click listener below.
        if (item instanceof Brand) {
            Brand brand = (Brand) item;
            holder.brandName.setText(brand.getBrandName());
            // The logo loads only when the context is an Activity; otherwise the image view keeps
            // its previous content.
            if (context instanceof Activity) {
                ImageLoader.load((Activity) context, brand.getBrandIconUrl(), holder.brandImage);
            }
        }
        // The listener captures the bound item itself rather than the position.
        holder.itemView.setOnClickListener(view -> openBrand(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void openBrand(Object item) {
        // If the context does not implement the listener, a tap does nothing.
        if (context instanceof CommonCallBackListner) {
            CommonDataModel model = new CommonDataModel();
            model.setData(item);
            ((CommonCallBackListner) context).onDataLoaded(model);
        }
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        private final ImageView brandImage;
        private final TextView brandName;

        public BrandViewHolder(View view) {
            super(view);
            brandImage = view.findViewById(R.id.img_vw_brand);
            brandName = view.findViewById(R.id.txt_vw_brand_name);
            // The typeface is set once per holder rather than on each bind.
            brandName.setTypeface(FontUtils.getTypeface(context));
        }
    }
}
