/*
 * Lists each brand on the points summary screen and opens that brand's detail when its row is
 * tapped. A brand whose free-product list is null is a points brand: its row shows the formatted
 * worth with the currency label, and a tap opens PointDetailsActivity with the intent extras that
 * screen's holders read. A brand with free products shows a count plus a label and image chosen
 * from the first product's type, and a tap swaps RewardsFragment into the home container. The
 * context must be an AppCompatActivity, because image loading and fragment navigation cast it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.view.RewardsFragment;
import fonts.FontUtils;
import image.ImageLoader;
import app.util2.AppHelper;
import app.util2.DensityUtils;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.rewards.model.response.PointSummaryResponsModel;
import com.lanvilor.clubapparel.rewards.presentation.activity.PointDetailsActivity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for Point summary screen
 */
public class PointSummaryAdapter extends RecyclerView.Adapter<PointSummaryAdapter.SummaryViewHolder> {

    private List<PointSummaryResponsModel.Brand> brands;
    private Context context;
    private String currencyLabel;
    private String region;

    public PointSummaryAdapter(Context context, List<PointSummaryResponsModel.Brand> brands, String currencyLabel, String region) {
        this.context = context;
        this.brands = brands;
        this.currencyLabel = currencyLabel;
        this.region = region;
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        String iconUrl = brands.get(position).getBrandIconUrl();
        ImageLoader.loadImage(((Activity) context), iconUrl, holder.brandIcon);
        // A null free-product list marks a points brand. A non-null but empty list clears the
        // row's values and hides its image.
        if (brands.get(position).getFreeProducts() == null) {
            bindPointsWorth(holder, position);
        } else {
            bindFreeProducts(holder, position);
        }
        // Moves the action text to the top of its parent's drawing order so sibling views can't
        // hide it.
        holder.actionText.bringToFront();
        // A new listener is set on every bind. The click reads the holder's current adapter
        // position rather than the bound one, so it still targets the right brand after the list
        // shifts.
        holder.rowLayout.setOnClickListener((view) -> onRowClicked(holder, view));

    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.point_summary_row_item, parent, false);
        return new SummaryViewHolder(view);
    }

    private void bindFreeProducts(SummaryViewHolder holder, int position) {
        List<PointSummaryResponsModel.Brand.FreeProducts> products = brands.get(position).getFreeProducts();
        if (!products.isEmpty()) {
            holder.actionText.setVisibility(View.GONE);
            holder.freeProductImage.setVisibility(View.VISIBLE);
            // Shows the brand-level count, not the first product's count, which only picks the
            // singular or plural wording below.
            holder.pointsValue.setText(brands.get(position).getFreeProductsCount() + "");
            if (AppHelper.getLanguageCode().equals("ar")) {
                // Forces left-to-right direction in Arabic so the number lays out in its usual
                // order inside right-to-left text.
                holder.pointsValue.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            // Brand code CS is tested first, so such a brand gets the generic card even if its
            // name matches the special brand. The name test compares against a localized string
            // and needs a non-null brand name.
            if (brands.get(position).getBrandCode() != null && brands.get(position).getBrandCode().equalsIgnoreCase("CS")) {
                bindFreeProductCard(products, holder);
            } else if (brands.get(position).getBrandName().equalsIgnoreCase(context.getString(R.string.tim_horton))) {
                bindSpecialFreeProducts(products, holder);
            } else {
                bindFreeProductCard(products, holder);
            }
        } else {
            holder.labelText.setText("");
            holder.pointsValue.setText("");
            holder.actionText.setVisibility(View.GONE);
            holder.freeProductImage.setVisibility(View.GONE);
        }
    }

    /**
     * Also resets the image and action-text visibility: all rows share one view type, so a holder
     * may arrive from a free-product row.
     */
    private void bindPointsWorth(SummaryViewHolder holder, int position) {
        holder.labelText.setText(context.getString(R.string.pts_worth));
        // Uses English grouping, so a worth of 1500 shows as 1,500.
        holder.pointsValue.setText(NumberFormat.getInstance(new Locale("en")).format(brands.get(position).getPointBalanceWorth()));
        holder.actionText.setText(currencyLabel);
        if (AppHelper.getLanguageCode().equals("ar")) {
            holder.pointsValue.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        holder.freeProductImage.setVisibility(View.GONE);
        holder.actionText.setVisibility(View.VISIBLE);
    }

    private void onRowClicked(SummaryViewHolder holder, View view) {
        openBrandDetail(holder.getAdapterPosition());
    }

    /**
     * Only the first product decides the label. A null type becomes empty and underscores become
     * spaces. A type matching Ice cream, ignoring case, gets the localized singular or plural
     * (plural for a count above 1), so ICE_CREAM with count 2 becomes the uppercased ice_creams
     * string. Any other type is simply uppercased.
     */
    private void bindFreeProductCard(List<PointSummaryResponsModel.Brand.FreeProducts> freeProductsData, SummaryViewHolder holder) {
        if (freeProductsData != null && !freeProductsData.isEmpty()) {
            holder.actionText.setVisibility(View.VISIBLE);
            CharSequence label = context.getText(R.string.fnb_rewards_value);
            holder.labelText.setText(label);
            String productType = freeProductsData.get(0).getFreeProductType();
            if (productType == null) {
                productType = "";
            }
            if (productType.contains("_")) {
                productType = productType.replace("_", " ");
            }
            if (productType.equalsIgnoreCase("Ice cream")) {
                if (freeProductsData.get(0).getFreeProductCount() > 1) {
                    productType = context.getText(R.string.ice_creams).toString().toUpperCase();
                } else {
                    productType = context.getText(R.string.ice_cream).toString().toUpperCase();
                }
            } else {
                productType = productType.toUpperCase();
            }
            holder.actionText.setText(productType);

            // The card image has separate Arabic and non-Arabic drawables.
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                holder.freeProductImage.setImageResource(R.drawable.free_product_card_ar);
            } else {
                holder.freeProductImage.setImageResource(R.drawable.free_product_card_en);
            }
        }
    }


    /**
     * Handles the special brand. A Sandwich type, in any case, gets the sandwich wording and
     * image, and every other type is treated as a beverage. A count above 1 selects the plural
     * string in both branches.
     */
    private void bindSpecialFreeProducts(List<PointSummaryResponsModel.Brand.FreeProducts> freeProductsData, SummaryViewHolder holder) {
        if (freeProductsData != null && !freeProductsData.isEmpty()) {
            holder.actionText.setVisibility(View.VISIBLE);
            CharSequence label = context.getText(R.string.fnb_rewards_value);
            holder.labelText.setText(label);
            if ("Sandwich".equalsIgnoreCase(freeProductsData.get(0).getFreeProductType())) {
                if (freeProductsData.get(0).getFreeProductCount() > 1) {
                    holder.actionText.setText(context.getText(R.string.sandwiches).toString().toUpperCase());
                } else {
                    holder.actionText.setText(context.getText(R.string.sandwich).toString().toUpperCase());
                }
                // Converts 60 by 50 dp to pixels for this device and applies them with
                // requestLayout so the new size takes effect.
                holder.freeProductImage.getLayoutParams().width = DensityUtils.dpToPx(60f, context);
                holder.freeProductImage.getLayoutParams().height = DensityUtils.dpToPx(50f, context);
                holder.freeProductImage.requestLayout();
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
                    holder.freeProductImage.setImageResource(R.drawable.ic_sandwich_ar);
                else
                    holder.freeProductImage.setImageResource(R.drawable.sandwich_en);
            } else {
                if (freeProductsData.get(0).getFreeProductCount() > 1) {
                    holder.actionText.setText(context.getText(R.string.beverages).toString().toUpperCase());
                } else {
                    holder.actionText.setText(context.getText(R.string.beverage).toString().toUpperCase());
                }
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
                    holder.freeProductImage.setImageResource(R.drawable.beverage_ar);
                else
                    holder.freeProductImage.setImageResource(R.drawable.beverage_en);
            }
        }
    }

    /**
     * Uses the same null test as binding, so points brands go to the detail screen and
     * free-product brands go to the rewards list.
     */
    private void openBrandDetail(int position) {
        if (brands.get(position).getFreeProducts() == null) {
            Intent intent = new Intent(context, PointDetailsActivity.class);
            intent.putExtra("BRAND_ICON", brands.get(position).getBrandIconUrl());
            intent.putExtra("REGION", region);
            intent.putExtra("brand_id", brands.get(position).getBrandId());
            intent.putExtra("FROM_POINT_SUMMARY", true);
            intent.putExtra("BRAND_ICON", brands.get(position).getBrandIconUrl());
            intent.putExtra("BRAND_IMAGE", brands.get(position).getBrandImageUrl());
            intent.putExtra("BRAND_NAME", brands.get(position).getBrandName());
            // EXP_DATE goes out empty, and PointBalanceAdapter compares that value with each row's
            // formatted date.
            intent.putExtra("EXP_DATE", "");
            intent.putExtra("CURRENCY", currencyLabel);
            context.startActivity(intent);

        } else if (brands.get(position).getFreeProducts().get(0).getFreeProductType() != null) {
            if (brands.get(position).getBrandId() != null) {
                Fragment fragment = new RewardsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("freeProductType", brands.get(position).getFreeProducts().get(0).getFreeProductType());
                // The id goes in as its int value, widened to a long, under the brandOid key.
                bundle.putLong("brandOid", brands.get(position).getBrandId().intValue());
                bundle.putInt("TARGET", 0);
                // Arguments are set before the transaction so the fragment has them when it is
                // created. Adding the transaction to the back stack lets back navigation return to
                // this summary.
                fragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_container, fragment, RewardsFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();

    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rowLayout;
        private ImageView brandIcon, freeProductImage;
        private TextView labelText, actionText, pointsValue, pointsValueSecondary;

        /**
         * Typefaces are applied once at creation; the inner class reads the adapter's context to
         * get them.
         */
        public SummaryViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rel_lay_point_summary);
            brandIcon = itemView.findViewById(R.id.img_vw_brand_icon1);
            freeProductImage = itemView.findViewById(R.id.img_vw_bev);
            labelText = itemView.findViewById(R.id.txt_vw_bev1);
            labelText.setTypeface(FontUtils.getBoldTypeface(context));
            pointsValue = itemView.findViewById(R.id.txt_vw_point_val1);
            pointsValue.setTypeface(FontUtils.getNumericTypeface(context));
            actionText = itemView.findViewById(R.id.txt_vw_pts2);
            actionText.setTypeface(FontUtils.getRegularTypeface(context));
            pointsValueSecondary = itemView.findViewById(R.id.txt_vw_point_val2);
            pointsValueSecondary.setTypeface(FontUtils.getNumericTypeface(context));
        }
    }
}
