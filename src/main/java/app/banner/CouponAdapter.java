/*
 * Binds a mixed list of CouponTab, T2CityBanner and T2CountryBanner objects to one image-and-title
 * card. Only coupons carry a title; banners bind with an empty one. The static visibleState flag
 * is shared by every instance; when off, it dims cards to half opacity and blocks taps. It is read
 * at bind time, so a change shows only once the list is rebound. A coupon tap gathers every coupon
 * into a new list and opens HomeActivity on the coupon detail, at the tapped coupon's index in
 * that list.
 */
package app.banner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.T2CityBanner;
import com.tt.reciproci.loyalty.data.datamodel.T2CountryBanner;

import java.util.ArrayList;
import java.util.List;

import app.util.Constants;

/**
 * Home dashboard strip of food-and-beverage coupons followed by city and country banners. A coupon
 * tap opens the coupon detail of the ordering module with every coupon of the strip; taps are
 * ignored while the first-run tutorial has switched the strip off.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /** Off while the home tutorial runs; HomeActivity switches it back on. */
    private static boolean visibleState = true;

    private final Context context;
    /**
     * The list is kept as given, not copied, so changes made by the caller show on the next bind.
     */
    private final List<Object> items;

    public CouponAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public static void setVisibleState(boolean state) {
        visibleState = state;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_coupon_item, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        Object item = items.get(position);
        // Item types other than the three handled leave the URL null and the title empty.
        String imageUrl = null;
        String title = "";
        if (item instanceof CouponTab) {
            imageUrl = ((CouponTab) item).getImagePath();
            title = ((CouponTab) item).getCouponTitle();
        } else if (item instanceof T2CityBanner) {
            imageUrl = ((T2CityBanner) item).getBannerImageUrl();
        } else if (item instanceof T2CountryBanner) {
            imageUrl = ((T2CountryBanner) item).getBannerImageUrl();
        }
        // A coupon with a null title shows a blank title.
        holder.title.setText(title == null ? "" : title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.error_image_place_holder)
                .error(R.drawable.error_image_place_holder).into(holder.image);
        // Alpha follows visibleState at bind time; setVisibleState on its own does not redraw
        // cards already shown.
        holder.itemView.setAlpha(visibleState ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> openCoupon(holder.getAdapterPosition()));
    }

    private void openCoupon(int position) {
        // Taps on banners and on stale positions are ignored as well.
        if (!visibleState || position == RecyclerView.NO_POSITION || !(items.get(position) instanceof CouponTab)) {
            return;
        }
        ArrayList<CouponTab> coupons = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof CouponTab) {
                coupons.add((CouponTab) item);
            }
        }
        CouponTab coupon = (CouponTab) items.get(position);
        Intent intent = new Intent(context, com.tt.reciproci.home.presentation.view.HomeActivity.class);
        intent.putExtra("fragment_name", Constants.FRAGMENT_COUPON_DETAIL);
        intent.putParcelableArrayListExtra(Constants.EXTRA_COUPON_CONTENT, coupons);
        // This is the index in the coupons-only list, not the adapter position. With items [city
        // banner, coupon A, coupon B], tapping B at position 2 sends index 1.
        intent.putExtra(Constants.KEY_POSITION, coupons.indexOf(coupon));
        // The COUPON_ID extra is added only when the coupon has an id.
        if (coupon.getCouponId() != null) {
            intent.putExtra("COUPON_ID", coupon.getCouponId());
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The holder is static, so it cannot reach the adapter's context.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_coupon);
            title = itemView.findViewById(R.id.txt_vw_coupon_title);
        }
    }
}
