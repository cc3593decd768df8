/*
 * Lists malls with a name, a "city, country" line and an image, in one of two modes fixed by the
 * constructor. fromMap is true only with the two-argument constructor. In that mode a tap stores
 * the mall in selectedMall, hides MapsMarkerActivity's static filter list and calls
 * onMallItemClick. Otherwise a tap starts StoreBrandsActivity with the mall id, the mall name, the
 * fromBrands flag and a city id.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Mall;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;

import app.util2.AppHelper;
import fonts.FontUtils;
import image.ImageLoader;

import java.util.List;

/**
 * One row per mall. On the map (two-argument constructor) a tap selects the mall, hides the search
 * list and lets MapsMarkerActivity show its card; in the malls list a tap opens the mall's stores
 * (or brands) in StoreBrandsActivity.
 */
public class MallAdapter extends RecyclerView.Adapter<MallAdapter.MallViewHolder> {

    private final Context context;
    private final List<? extends Mall> malls;
    /**
     * Set by the constructor and never changed afterwards.
     */
    private final boolean fromMap;
    private boolean fromBrands;
    /**
     * Fallback city id, used when the mall has none of its own; it stays null in map mode.
     */
    private Integer cityId;

    /**
     * The mall last tapped in the map's search list; read by MapsMarkerActivity.onMallItemClick.
     */
    public Mall selectedMall;

    public MallAdapter(Context context, List<? extends Mall> malls) {
        this.context = context;
        this.malls = malls;
        this.fromMap = true;
    }

    public MallAdapter(Context context, List<? extends Mall> malls, boolean fromBrands, Integer cityId) {
        this.context = context;
        this.malls = malls;
        this.fromMap = false;
        this.fromBrands = fromBrands;
        this.cityId = cityId;
    }

    @Override
    public MallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_row_item_layout, parent, false);
        return new MallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MallViewHolder holder, int position) {
        Mall mall = malls.get(position);
        holder.mallName.setText(mall.getMallName());
        // The address joins the non-null parts. City "X" with country "Y" gives "X, Y"; a null
        // city with country "Y" gives "Y"; both null gives an empty line.
        String address = mall.getCityName() != null ? mall.getCityName() : "";
        if (mall.getCountryName() != null) {
            address = address.isEmpty() ? mall.getCountryName() : address + ", " + mall.getCountryName();
        }
        holder.mallAddress.setText(address);
        // The arrow image goes through AppHelper's localized image setter rather than a plain
        // setImageResource.
        AppHelper.setImageResourceLocalized(context, holder.nextArrow, R.drawable.listarrow_ico);
        if (context instanceof Activity) {
            ImageLoader.load((Activity) context, mall.getMallImageUrl(), holder.mallImage);
        }
        // The listener sits on the row's inner container layout, not on itemView.
        holder.container.setOnClickListener(view -> openMall(mall));
    }

    @Override
    public int getItemCount() {
        return malls == null ? 0 : malls.size();
    }

    private void openMall(Mall mall) {
        if (fromMap) {
            // selectedMall must be set before onMallItemClick runs, because that method reads it.
            selectedMall = mall;
            // filterRecyclerView is a static field of MapsMarkerActivity and may be null, so it is
            // checked first.
            if (MapsMarkerActivity.filterRecyclerView != null) {
                MapsMarkerActivity.filterRecyclerView.setVisibility(View.GONE);
            }
            if (context instanceof MapsMarkerActivity) {
                ((MapsMarkerActivity) context).onMallItemClick();
            }
            // Map mode stops here and never starts StoreBrandsActivity.
            return;
        }
        Intent intent = new Intent(context, StoreBrandsActivity.class);
        // A null mall id is sent as 0.
        intent.putExtra("MALL_ID", mall.getMallId() != null ? mall.getMallId() : 0);
        intent.putExtra("MALL_NAME", mall.getMallName());
        intent.putExtra("FROM_BRANDS", fromBrands);
        // The city id comes from the mall first, then from the adapter's cityId, then 0. For
        // example, a mall with a null city id in an adapter built with cityId 7 sends 7.
        intent.putExtra("City_Selected_ID", mall.getCityId() != null ? mall.getCityId() : (cityId != null ? cityId : 0));
        context.startActivity(intent);
    }

    public class MallViewHolder extends RecyclerView.ViewHolder {
        private final TextView mallName;
        private final TextView mallAddress;
        private final ImageView mallImage;
        private final ImageView nextArrow;
        private final RelativeLayout container;

        public MallViewHolder(View view) {
            super(view);
            mallName = view.findViewById(R.id.txt_vw_mall_name);
            mallName.setTypeface(FontUtils.getTypeface(context));
            mallAddress = view.findViewById(R.id.txt_vw_mall_address);
            mallImage = view.findViewById(R.id.img_vw_mall);
            nextArrow = view.findViewById(R.id.iv_next);
            container = view.findViewById(R.id.rel_lay_main);
        }
    }
}
