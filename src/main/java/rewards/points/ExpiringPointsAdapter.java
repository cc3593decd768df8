/*
 * Renders one row per expiring-points group, each with a headline value, a label, an expiry line
 * and a nested three-column grid of that group's brands. Rows whose program type is null or
 * "Apparel" show a currency worth. Other rows show a free-product count with a singular or plural
 * label. Each bind reformats the row's expiry date and builds a new BrandGridAdapter with it, so
 * the inner cells and the screens they open receive the same expiry text the row shows.
 */
package rewards.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.rewards.model.response.RewardsResponseModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.decoration.SpacingItemDecoration;
import fonts.FontUtils;
import logging.Logger2;
import app.util2.AppHelper;

/**
 * Adapter for the list of expiring points, each row showing a grid of its brands
 */
public class ExpiringPointsAdapter extends RecyclerView.Adapter<ExpiringPointsAdapter.ExpiringPointViewHolder> {
    private List<RewardsResponseModel.ExpiringPoint> points;
    private Context context;
    /**
     * Currency is appended to worth values and passed, together with region, to each row's brand
     * grid.
     */
    private String currency, region;

    public ExpiringPointsAdapter(Context context, List<RewardsResponseModel.ExpiringPoint> points,
                                 String currency, String region) {
        this.context = context;
        this.points = points;
        this.currency = currency;
        this.region = region;
    }


    public class ExpiringPointViewHolder extends RecyclerView.ViewHolder {

        private TextView pointsValue,
                pointsLabel,
                expiresOnLabel,
                expiryDate;
        private RecyclerView brandList;
        private CharSequence expiresOnText;
        private ColorStateList expiresOnColors;

        public ExpiringPointViewHolder(View view) {
            super(view);

            pointsValue = view.findViewById(R.id.txt_vw_pts_val);
            pointsValue.setTypeface(FontUtils.getValueTypeface(context));

            pointsLabel = view.findViewById(R.id.txt_vw_pts);
            pointsLabel.setTypeface(FontUtils.getLabelTypeface(context));

            expiresOnLabel = view.findViewById(R.id.txt_vw_expires_on);
            expiresOnLabel.setTypeface(FontUtils.getDetailTypeface(context));
            expiresOnText = expiresOnLabel.getText();
            expiresOnColors = expiresOnLabel.getTextColors();

            expiryDate = view.findViewById(R.id.txt_vw_exp_date);
            expiryDate.setTypeface(FontUtils.getDetailTypeface(context));

            brandList = view.findViewById(R.id.recycler_view_grid);
            // The grid is configured once per holder, not per bind, because addItemDecoration adds
            // another spacing decoration on every call.
            brandList.setHasFixedSize(true);
            brandList.setLayoutManager(new GridLayoutManager(context, 3));
            brandList.addItemDecoration(new SpacingItemDecoration(3, 20, true));
        }
    }


    @Override
    public ExpiringPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rewards_row_item, parent, false);
        return new ExpiringPointViewHolder(v);
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void onBindViewHolder(ExpiringPointViewHolder holder, int position) {

        // A null program type is treated the same as "Apparel".
        if (points.get(position).getProgramType() == null ||
                points.get(position).getProgramType().equals("Apparel")) {

            if (AppHelper.getLanguageCode().equals("ar")) {
                // In Arabic a negative worth is written as its absolute value with a trailing
                // minus, for example -5.0 becomes "5.0-". Any other value uses English-locale
                // grouping.
                if (points.get(position).getPointBalanceWorth().doubleValue() < 0.0) {
                    holder.pointsValue.setText(Math.abs(points.get(position).getPointBalanceWorth().doubleValue()) + "-");
                } else {
                    holder.pointsValue.setText(NumberFormat.getInstance(new Locale("en"))
                            .format(points.get(position).getPointBalanceWorth()));
                }
            } else {
                holder.pointsValue.setText(NumberFormat.getInstance(new Locale("en"))
                        .format(points.get(position).getPointBalanceWorth()));
            }
            // The currency is appended by reading back whatever the branch above set, so it
            // follows every number format.
            holder.pointsValue.setText(holder.pointsValue.getText().toString() + " " + currency);
            if (AppHelper.getLanguageCode().equals("ar")) {
                // Left-to-right direction keeps the number, minus sign and currency in order
                // inside Arabic layouts.
                holder.pointsValue.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.pointsLabel.setText("(" + context.getString(R.string.pts_worth) + context.getString(R.string.close_brace));
        } else {
            holder.pointsValue.setText(NumberFormat.getInstance(new Locale("en"))
                    .format(points.get(position).getFreeProductsBalance()));

            if (AppHelper.getLanguageCode().equals("ar")) {
                holder.pointsValue.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            // The whole part decides the plural, so 2 or more takes the plural and 1, 1.5 or 0
            // takes the singular.
            if (points.get(position).getFreeProductsBalance().intValue() > 1) {
                holder.pointsLabel.setText(context.getString(R.string.fnb_rewards));
            } else {
                holder.pointsLabel.setText(context.getString(R.string.fnb_reward));
            }
        }


        // Stays empty when there is no date or formatting fails, and this empty value is what the
        // brand grid receives.
        String expDate = "";
        if (points.get(position).getExpiryDate() != null &&
                !(points.get(position).getExpiryDate().equals(""))) {
            // Separators become spaces before formatting, for example "05-03-2024" becomes "05 03
            // 2024".
            expDate = formatExpiryDate(points.get(position).getExpiryDate()
                    .replaceAll("[-+.^:,]", " "));

            holder.expiryDate.setText(expDate);
            holder.expiryDate.setVisibility(View.VISIBLE);
            holder.expiresOnLabel.setText(holder.expiresOnText);
            holder.expiresOnLabel.setTextColor(holder.expiresOnColors);
        } else {
            // Without a date the date view is hidden and the label shows the row's negative
            // message in red instead.
            holder.expiryDate.setVisibility(View.GONE);
            holder.expiresOnLabel.setText(points.get(position).getNegativeMessage());
            holder.expiresOnLabel.setTextColor(context.getResources()
                    .getColor(R.color.color_red));
        }


        List<RewardsResponseModel.ExpiringPoint.Brand> brands = points.get(position).getBrands();
        // The inner adapter gets its own list copy, so it never holds the model's list.
        List<RewardsResponseModel.ExpiringPoint.Brand> brandList = new ArrayList<>();
        for (RewardsResponseModel.ExpiringPoint.Brand brand : brands) {
            brandList.add(brand);
        }
        // A new adapter is created on every bind, replacing whatever a recycled holder's grid was
        // showing.
        BrandGridAdapter brandGridAdapter = new BrandGridAdapter(context, brandList, currency, expDate, region);
        holder.brandList.setAdapter(brandGridAdapter);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * Turns a date like "dd MM yyyy..." into "dd Mon yyyy"; returns "" on failure.
     */
    private String formatExpiryDate(String date) {
        String expDate = "";
        String monthName;
        try {
            // The text is expected as day at 0–2, month at 2–6 and year at 6–10. For "05 03 2024",
            // characters 2–6 are " 03 ", which trims to "03".
            monthName = date.substring(2, 6).trim();

            DateFormatSymbols dfs = new DateFormatSymbols(new Locale("en"));
            String[] months = dfs.getMonths();
            // A month that is not a number throws and the method returns an empty string. For "03"
            // the index is 2, which gives "March".
            int month = Integer.parseInt(monthName) - 1;
            // An out-of-range month such as "13" keeps its digits. "13".substring(0, 3) then
            // throws, so the result is an empty string.
            if (month >= 0 && month <= 11) {
                monthName = months[month];
            }
            expDate = date.substring(0, 2)
                    + "-" + monthName.substring(0, 3)
                    + "-" + date.substring(6, 10);

            // The returned form is space-separated, so "05 03 2024" gives "05 Mar 2024". Input
            // shorter than 10 characters throws and yields an empty string.
            expDate = date.substring(0, 2)
                    + " " + monthName.substring(0, 3)
                    + " " + date.substring(6, 10);

        } catch (Exception e) {
            // Messages can be null, so text is logged only when present, while the exception
            // itself is always recorded.
            if (e.getMessage() != null) {
                Logger2.logError(ExpiringPointsAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return expDate;
    }
}
