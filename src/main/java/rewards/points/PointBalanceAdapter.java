/*
 * Shows a brand's point balances in a RecyclerView, with one row per entry in brandBalances plus a
 * header section that only the first row makes visible. Row text comes from the list (expiry date,
 * amount, days-left label) and from the shared PointBalanceResponseModel (currency, store count,
 * total balance and worth). Each holder also reads the EXP_DATE, CURRENCY, BRAND_IMAGE, BRAND_ICON
 * and BRAND_NAME extras from the hosting Activity's intent. The context must be an Activity,
 * because both the holder and the image loading cast it. Date failures are logged, reported to
 * Crashlytics and leave the affected text empty.
 */
package rewards.points;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import app.util2.AppHelper;
import app.util2.DensityUtils;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.rewards.model.response.PointBalanceResponseModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PointBalanceAdapter extends RecyclerView.Adapter<PointBalanceAdapter.BalanceViewHolder> {

    private Context context;
    private PointBalanceResponseModel balanceResponse;
    private List<PointBalanceResponseModel.BrandPointBalance> brandBalances;

    public PointBalanceAdapter(Context context, PointBalanceResponseModel response,
                               List<PointBalanceResponseModel.BrandPointBalance> balances) {
        this.context = context;
        this.balanceResponse = response;
        this.brandBalances = balances;
    }

    // format expiryDate
    public static String formatExpiryDate(String input) {
        // Starts empty so that any failure below returns an empty string rather than a partial
        // date.
        String expiryDate = "";
        try {
            // Expects day, month and year separated by spaces: characters 0-1 are the day, 2-5
            // hold the month with its surrounding spaces, and 6-9 are the year. For a month part
            // of " 03 ", the trim gives "03", the index becomes 2 and the English month name is
            // later cut to "Mar".
            String month = input.substring(2, 6).trim();
            int monNum = Integer.parseInt(month) - 1;
            String[] monthNames = new DateFormatSymbols(new Locale("en")).getMonths();
            // An out-of-range number such as 13 keeps its two-digit text, so the three-character
            // cut below throws and the method returns "". A non-numeric month throws earlier, in
            // parseInt.
            if (monNum >= 0 && monNum <= 11) {
                month = monthNames[monNum];
            }
            expiryDate = input.substring(0, 2) + "-" + month.substring(0, 3) + "-" + input.substring(6, 10);
            // The returned form is the day, the three-letter English month and the year, separated
            // by single spaces. The row compares this same form against the EXP_DATE extra.
            expiryDate = input.substring(0, 2) + " " + month.substring(0, 3) + " " + input.substring(6, 10);
        }catch (Exception e){
            if (e != null && e.getMessage() != null) {
                Logger2.log(PointBalanceAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }

            // Every failure, including one without a message, is recorded as a non-fatal
            // exception.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return expiryDate;
    }

    // to get the difference of today and expiry date
    private String daysUntilExpiryText(String expDate) {
        int diff;
        String dateLeftText = "";
        // Both formats use the dd-MM-yyyy pattern in an English locale, so the raw dash-separated
        // expiry string is parsed directly.
        SimpleDateFormat targetDateString = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        DateFormat sourceDateString = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        try {
            // get current date
            Date date = targetDateString.parse(targetDateString.format(Calendar.getInstance(new Locale("en")).getTime()));
            //get expiry date
            Date expDate1 = targetDateString.parse(targetDateString.format(sourceDateString.parse(expDate)));
            // Today is formatted and parsed again to drop the time of day, so both dates sit at
            // midnight and the division counts whole days. An expiry three days ahead gives
            // 259,200,000 ms / 86,400,000 = 3.
            diff = (int) ((expDate1.getTime() - date.getTime()) / (1000 * 60 * 60 * 24));

            // Only balances expiring within 15 days get text; a later expiry returns "", which the
            // caller uses to hide the label. A difference of 1 uses the singular string, 0 uses
            // the expiring-today string, and any other value uses the plural form.
            if (diff <= 15) {
                if (diff == 1) {
                    dateLeftText = new StringBuilder().append(Integer.toString(diff)).append(" ").append(context.getString(R.string.day_left)).toString();
                } else if (diff == 0) {
                    dateLeftText = context.getString(R.string.expiring_today);

                } else {
                    dateLeftText = new StringBuilder().append(Integer.toString(diff)).append(" ").append(context.getString(R.string.days_left)).toString();
                }
            }
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                Logger2.log(PointBalanceAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }

            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return dateLeftText;
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        // Only position 0 turns the header section on, and other rows leave it as inflated. That
        // is safe because each position has its own view type and therefore its own holders.
        if (position == 0) {
            holder.detailsLayout.setVisibility(View.VISIBLE);
        }
        //check last element
        if ((brandBalances.size() - 1) == position) {
            holder.divider.setVisibility(View.GONE);
        }
        //get expiry date
        String expDate = formatExpiryDate(brandBalances.get(position).getPonintsExpiryDate().replaceAll("[-+.^:,]", " "));
        holder.dateText.setText(expDate);
        // check date value is equal to slected expiry date
        if(holder.expiryDate.equals(expDate)){
            holder.circleIcon.setImageResource(R.drawable.oval_24dp_elevation_closed);
        }
        // Formats the amount with English grouping, so 12345 shows as 12,345 whatever the device
        // locale.
        holder.expiryValueText.setText(NumberFormat.getInstance(new Locale("en")).format(brandBalances.get(position).getPointBalanceBrand()));
        // Passes the unconverted dash-separated date, which is the pattern daysUntilExpiryText
        // parses.
        String daysLeft = daysUntilExpiryText(brandBalances.get(position).getPonintsExpiryDate());
        if(!daysLeft.equals("")) {
            // visible the text not empty
            holder.daysLeftText.setVisibility(View.VISIBLE);
            holder.daysLeftText.setText(daysLeft);
        }else{
            // gone the test empty
            holder.daysLeftText.setVisibility(View.GONE);
        }
        // When the response has no currency, the text view keeps whatever the layout put there.
        if(!TextUtils.isEmpty(balanceResponse.getCurrency())) {
            // show currency
            holder.currencyText.setText(balanceResponse.getCurrency());
        }
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving the RecyclerView to add the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.point_detail_row_item_new, parent, false);
        return new BalanceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return brandBalances.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are only recycled
        // for the same position. State set during binding, such as the header visibility,
        // therefore can't carry over into another row.
        return position;
    }

    /**
     * ViewHolder class for point details screen
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        private TextView shopRedeemText, pointsLabel, pointsValue, pointsPtsLabel,
                worthLabel, worthValue, worthAedLabel, dateText, expiryValueText, daysLeftText,currencyText;
        private ImageView brandIcon, circleIcon, bannerImage;
        private RelativeLayout detailsLayout;
        private View divider;
        /**
         * Holds the selected expiry date read from the intent; onBindViewHolder compares it with
         * each row's formatted date.
         */
        private String expiryDate;

        /**
         * Header content is built once per holder here rather than during binding. It depends only
         * on the intent extras and the shared response, not on the row position.
         */
        public BalanceViewHolder(View itemView) {
            super(itemView);
            detailsLayout = itemView.findViewById(R.id.rel_lay_point_details);

            // The item view was inflated from the adapter's context, so this cast needs that
            // context to be an Activity. If the intent is null, every extra keeps its empty
            // default, while expiryDate stays null.
            Intent intent = ((Activity) itemView.getContext()).getIntent();
            String currencyLabel = "";
            String bannerUrl = "";
            String brandIconUrl = "";
            String brandName = "";
            if (intent != null) {
                expiryDate = intent.getStringExtra("EXP_DATE");
                currencyLabel = intent.getStringExtra("CURRENCY");
                bannerUrl = intent.getStringExtra("BRAND_IMAGE");
                brandIconUrl = intent.getStringExtra("BRAND_ICON");
                brandName = intent.getStringExtra("BRAND_NAME");
            }
            circleIcon = itemView.findViewById(R.id.img_vw_circle_ico);
            brandIcon = itemView.findViewById(R.id.img_vw_brand_icon);
            ImageLoader.loadImage(((Activity) context), brandIconUrl, brandIcon);
            bannerImage = itemView.findViewById(R.id.img_vw_points_banner);
            resizeBanner(bannerImage);
            ImageLoader.loadImage(((Activity) context), bannerUrl, bannerImage);
            shopRedeemText = itemView.findViewById(R.id.txt_vw_shop_redeem);
            shopRedeemText.setTypeface(FontUtils.getRegularTypeface(context));
            // when the language is Arabic
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                if (balanceResponse.getRedeemableStores() > 1) {
                    shopRedeemText.setText(context.getString(R.string.shop_redeem) + " " + balanceResponse.getRedeemableStores().toString() + " " + context.getString(R.string.stores) + " " + brandName);
                } else {
                    shopRedeemText.setText(context.getString(R.string.shop_redeem) + " " + balanceResponse.getRedeemableStores().toString() + " " + context.getString(R.string.store) + " " + brandName);
                }
            } else {
                if (balanceResponse.getRedeemableStores() > 1) {
                    shopRedeemText.setText(context.getString(R.string.shop_redeem) + " " + balanceResponse.getRedeemableStores().toString() + " " + brandName + "  " + context.getString(R.string.stores).toLowerCase());
                } else {
                    shopRedeemText.setText(context.getString(R.string.shop_redeem) + " " + balanceResponse.getRedeemableStores().toString() + " " + brandName + "  " + context.getString(R.string.store));
                }
            }
            pointsLabel = itemView.findViewById(R.id.txt_vw_points);
            pointsLabel.setTypeface(FontUtils.getBoldTypeface(context));
            pointsValue = itemView.findViewById(R.id.txt_vw_points_val);
            pointsValue.setTypeface(FontUtils.getNumericTypeface(context));
            // Total balance and worth come from the shared response, so every row's header shows
            // the same figures.
            pointsValue.setText(balanceResponse.getPointBalance().toString());
            pointsPtsLabel = itemView.findViewById(R.id.txt_vw_points_pts);
            pointsPtsLabel.setTypeface(FontUtils.getRegularTypeface(context));
            worthLabel = itemView.findViewById(R.id.txt_vw_worth);
            worthLabel.setTypeface(FontUtils.getBoldTypeface(context));
            worthValue = itemView.findViewById(R.id.txt_vw_worth_val);
            worthValue.setTypeface(FontUtils.getNumericTypeface(context));
            worthValue.setText(NumberFormat.getInstance(new Locale("en")).format(balanceResponse.getPointBalanceWorth()));
            worthAedLabel = itemView.findViewById(R.id.txt_vw_worth_aed);
            worthAedLabel.setTypeface(FontUtils.getRegularTypeface(context));
            // This currency label comes from the intent extra, while currencyText in each row uses
            // the response's currency.
            worthAedLabel.setText(currencyLabel);

            divider = itemView.findViewById(R.id.view_point_details);

            dateText = itemView.findViewById(R.id.txt_vw_date);
            dateText.setTypeface(FontUtils.getBoldTypeface(context));

            expiryValueText = itemView.findViewById(R.id.txt_vw_point_expiry_val);
            expiryValueText.setTypeface(FontUtils.getNumericTypeface(context));
            daysLeftText = itemView.findViewById(R.id.txt_vw_days_left);

            currencyText = itemView.findViewById(R.id.txt_vw_currency);

        }

        /**
         * Sets the banner height from DensityUtils.scaleByRatio with a ratio of 0.57 and requests
         * a layout pass so the new height is applied. Any exception, such as missing layout
         * params, is logged and reported, and the banner keeps the height it had.
         */
        private void resizeBanner(ImageView bannerImage) {
            try {
                final float ratio = 0.57f;
                int dpHeight = DensityUtils.scaleByRatio(ratio);
                bannerImage.getLayoutParams().height = dpHeight;
                bannerImage.requestLayout();
            }catch (Exception e){
                if (e != null && e.getMessage() != null) {
                    Logger2.log(PointBalanceAdapter.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
