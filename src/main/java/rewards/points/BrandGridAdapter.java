/*
 * Renders one grid cell per brand of an expiring-points group. A brand with no free product type
 * shows a currency worth next to its remote icon. Any other brand shows a count, a product label
 * and a bundled icon chosen from its type. The list, currency, expiry and region come from the
 * constructor and are read again on every bind and every click. A tap checks connectivity first. A
 * currency brand then starts the point-details activity with its data as extras, and a
 * free-product brand replaces the home container with a rewards fragment pushed on the back stack.
 */
package rewards.points;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.rewards.model.response.RewardsResponseModel;
import com.lanvilor.clubapparel.rewards.presentation.activity.PointDetailsActivity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.analytics.AnalyticsLogger;
import app.coupon.view.RewardsFragment;
import image.ImageLoader;
import app.util2.AppHelper;
import app.util2.AppUtils;

/**
 * Adapter for displaying the grid of points for each brand
 */
public class BrandGridAdapter extends RecyclerView.Adapter<BrandGridAdapter.BrandViewHolder> {
    /**
     * Cast to Activity when loading icons and to AppCompatActivity for the fragment transaction,
     * so the adapter must be built with an AppCompatActivity context.
     */
    private Context context;
    private List<RewardsResponseModel.ExpiringPoint.Brand> brands;
    /**
     * Currency is appended to every worth label. All three values are forwarded unchanged to the
     * details screen; expiry is whatever formatted text the caller passes, possibly an empty
     * string.
     */
    private String currency, expiry, region;

    public BrandGridAdapter(Context context, List<RewardsResponseModel.ExpiringPoint.Brand> brands,
                            String currency, String expiry, String region) {
        this.context = context;
        // The list reference is kept, not copied, so later changes to it show on the next bind or
        // click.
        this.brands = brands;
        this.currency = currency;
        this.expiry = expiry;
        this.region = region;
    }


    public class BrandViewHolder extends RecyclerView.ViewHolder {

        private ImageView brandImage;
        private TextView totalBalance, pointsWorth;
        private CharSequence defaultWorthLabel;
        private LinearLayout brandItem;

        public BrandViewHolder(final View view) {
            super(view);

            brandImage = view.findViewById(R.id.img_vw_pts);
            totalBalance = view.findViewById(R.id.txt_vw_total_point_balance);
            brandItem = view.findViewById(R.id.relLayBrandItem);
            pointsWorth = view.findViewById(R.id.txt_points_worth);
            defaultWorthLabel = pointsWorth.getText();
        }

    }

    @Override
    public BrandGridAdapter.BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_grid_item, parent, false);
        return new BrandViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int position) {
        // A null free product type marks a currency-valued brand, and a non-null type marks a
        // free-product brand; the same test picks the click target in onBrandClick.
        if (brands.get(position).getFreeProductType() == null) {
            // Holders are recycled between both kinds of brand, so visibility, text size and label
            // are reset on every bind rather than relying on the layout defaults.
            holder.pointsWorth.setVisibility(View.VISIBLE);
            holder.totalBalance.setTextSize(16);
            holder.pointsWorth.setText(holder.defaultWorthLabel);
            // In Arabic a negative worth is written as its absolute value followed by a minus
            // sign, without grouping. For example -12.5 becomes "12.5- " plus the currency, and
            // -12 becomes "12.0-". Other values use English-locale grouping, so 1234.5 becomes
            // "1,234.5".
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                if (brands.get(position).getTotalPointBalanceWorth() < 0) {
                    holder.totalBalance.setText(Math.abs(brands.get(position).getTotalPointBalanceWorth().doubleValue()) + "-" + " " + currency);
                } else {
                    holder.totalBalance.setText(NumberFormat.getInstance(new Locale("en"))
                            .format(brands.get(position).getTotalPointBalanceWorth()) + " " + currency);
                }
            } else {
                holder.totalBalance.setText(NumberFormat.getInstance(new Locale("en"))
                        .format(brands.get(position).getTotalPointBalanceWorth()) + " " + currency);
            }

            String imgBrand = brands.get(position).getBrandIconUrl();
            ImageLoader.loadImage((Activity) context, imgBrand, holder.brandImage);
        } else {
            // Underscores become spaces so a type such as "Ice_Cream" matches the "Ice Cream"
            // comparisons below.
            String prodType = brands.get(position).getFreeProductType();
            if (prodType.contains("_")) {
                prodType = prodType.replace("_", " ");
            }

            holder.pointsWorth.setVisibility(View.VISIBLE);
            holder.totalBalance.setTextSize(16);

            // Both language branches map the same three types to the same singular and plural
            // strings. They differ only in the fallback for an unknown type, and in the order the
            // checks run.
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                if (prodType.equalsIgnoreCase("Ice Cream")) {
                    // The whole part picks the plural. For example 2 or 2.7 gives the plural,
                    // while 1, 1.9, 0 or a negative value gives the singular.
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.ice_creams));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.ice_cream));
                    }

                } else if (prodType.equalsIgnoreCase("Beverages")) {
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.beverages));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.beverage));
                    }

                } else if (prodType.equalsIgnoreCase("Sandwich")) {
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.sandwiches));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.sandwich));
                    }
                } else {
                    // Arabic fallback joins the raw count and the de-underscored type in the
                    // balance text and clears the label below it.
                    holder.totalBalance.setText(brands.get(position).getTotalPointBalance() + " " + prodType);
                    holder.pointsWorth.setText("");
                }

            } else {

                if (prodType.equalsIgnoreCase("Ice Cream")) {
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.ice_creams));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.ice_cream));
                    }

                } else if (prodType.equalsIgnoreCase("Sandwich")) {
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.sandwiches));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.sandwich));
                    }
                } else if (prodType.equalsIgnoreCase("Beverages")) {
                    if (brands.get(position).getTotalPointBalance().intValue() > 1) {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.beverages));
                    } else {
                        holder.totalBalance.setText(String.valueOf(brands.get(position).getTotalPointBalance()));
                        holder.pointsWorth.setText(context.getString(R.string.beverage));
                    }

                } else {

                    // Non-Arabic fallback builds the text from a formatted string resource that
                    // takes the count and the type.
                    holder.totalBalance.setText(context.getString(R.string.free_products,
                            brands.get(position).getTotalPointBalance(), prodType));
                    holder.pointsWorth.setText("");
                }

            }


            // Product icon, with a separate drawable for Arabic
            if (brands.get(position).getFreeProductType().equals(
                    context.getString(R.string.prod_type_ice_cream))) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    holder.brandImage.setImageResource(R.drawable.ic_ice_cream_ar);
                } else {
                    holder.brandImage.setImageResource(R.drawable.ic_ice_cream_en);
                }

            } else if (brands.get(position).getFreeProductType().equals(
                    context.getString(R.string.prod_type_beverage))) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    holder.brandImage.setImageResource(R.drawable.ic_beverage_icon_ar);
                } else {
                    holder.brandImage.setImageResource(R.drawable.ic_beverage_icon_en);
                }

            } else if (brands.get(position).getFreeProductType().equalsIgnoreCase("Sandwich")) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    holder.brandImage.setImageResource(R.drawable.ic_sandwich_ar);
                } else {
                    holder.brandImage.setImageResource(R.drawable.ic_sandwich_en);
                }

            }
        }
        // The listener is set again on every bind, so a recycled holder always carries the
        // position it was last bound to.
        holder.brandItem.setOnClickListener(view -> onBrandClick(position, view));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    private void onBrandClick(int position, View v) {
        // With no network the tap does nothing at all.
        if (AppUtils.isNetworkConnected(context)) {
            Fragment fragment;
            // A null brand fails both branches. The free-product branch also needs a brand id,
            // because that id goes into the fragment arguments.
            if (brands.get(position) != null &&
                    brands.get(position).getFreeProductType() == null) {

                // The last argument distinguishes currency brands, logged as "Apparel", from
                // free-product brands, logged as "FnB".
                AnalyticsLogger.trackReward(context, "Rewards_Details_Viewed", "", "",
                        "", "Apparel");

                Intent intent = new Intent(context, PointDetailsActivity.class);
                // These extra keys are how the started screen receives the data. Renaming a key
                // here changes what arrives under the old name.
                intent.putExtra("brand_id", brands.get(position).getBrandId());
                intent.putExtra("BRAND_ICON", brands.get(position).getBrandIconUrl());
                intent.putExtra("BRAND_IMAGE", brands.get(position).getBrandImageUrl());
                intent.putExtra("BRAND_NAME", brands.get(position).getBrandName());
                intent.putExtra("POSITION", position);
                intent.putExtra("CURRENCY", currency);
                intent.putExtra("EXP_DATE", expiry);
                intent.putExtra("REGION", region);
                context.startActivity(intent);
            } else if (brands.get(position).getFreeProductType() != null &&
                    brands.get(position).getBrandId() != null) {

                AnalyticsLogger.trackReward(context, "Rewards_Details_Viewed", "", "",
                        "", "FnB");

                fragment = new RewardsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("freeProductType", brands.get(position).getFreeProductType());
                // The id is reduced with intValue() before being stored as a long, so only its
                // 32-bit value is passed on.
                bundle.putLong("brandOid", brands.get(position).getBrandId().intValue());
                bundle.putInt("TARGET", 0);
                // commit() is used, so this transaction throws IllegalStateException if it runs
                // after the activity has saved its state. addToBackStack lets Back return to the
                // grid.
                fragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_container, fragment, RewardsFragment.class.getSimpleName())
                        .addToBackStack(null).commit();
            }
        }
    }
}
