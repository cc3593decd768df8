/*
 * Shows a list of points transactions and opens detail dialogs and experience-rating flows for
 * them. onBindViewHolder branches on each transaction's type string to fill a row and attach click
 * handlers. Those handlers either build a popup Dialog (brand points, bonus, manual,
 * food-and-beverage manual) or disable the row's rating icons and call fetchExperienceRating. That
 * method requests rating questions over Retrofit, picks the question matching the chosen
 * experience and the transaction's brand, and passes the result to the click listener supplied by
 * the host. NPS question data, the current brand-points dialog and the click animation are
 * instance fields shared by binding, handlers and network callbacks, so each later call overwrites
 * what an earlier one stored.
 */
package app.transaction.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.ExperienceRatingModel;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;
import com.lanvilor.clubapparel.transaction.others.TransactionUtil$RecyclerViewClickListener;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import analytics.AnalyticsTracker;

import app.analytics.AnalyticsLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getItemViewType returns the position, so RecyclerView keeps a separate recycling pool for each
 * position and only rebinds a holder to the row it was created for. Click handlers write shared
 * fields on this instance, which means one adapter should back one list at a time.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> implements TransactionListener {
    /**
     * npsQuestion starts empty. Each successful fetch that contains an NPS entry for a branded
     * transaction overwrites it. The question-click handlers forward whatever value is stored when
     * they run, and that value may come from another row's fetch. rating is the experience
     * preselected by the hosting screen. questionFor is rewritten by every fetch and every
     * question click.
     */
    private String npsQuestion,rating,questionFor;
    /**
     * Filled together with goodAnswers by fetchExperienceRating from the entry whose questionFor
     * is TransactionFeedback_Good.
     */
    String goodQuestion;
    /**
     * Read by position during binding and in the question handlers. setTransactions replaces the
     * reference. It must be non-null because getItemCount returns its size.
     */
    private List<TransactionsListModel.Transaction> transactions;
    /**
     * Receives the assembled rating-question data from fetchExperienceRating and from the three
     * question-click handlers.
     */
    private TransactionUtil$RecyclerViewClickListener clickListener;
    /**
     * Also cast to Activity for every image load and to TransactionsActivity in the constructor
     * and in onRowClick, so the host must be that activity.
     */
    private Context context;
    /**
     * Retrofit service built once in the constructor and reused for every rating-question request
     * this adapter makes.
     */
    APIInterface apiService;
    TransactionsActivity activity;
    List<Answer> goodAnswers = new ArrayList<>();
    /**
     * selectedQuestionId holds the id picked by the latest fetch's matching loop and is not
     * cleared between fetches. npsQuestionId stays null until a fetch returns an NPS entry for a
     * transaction that has a brand name.
     */
    private Integer selectedQuestionId,npsQuestionId;
    /**
     * Starts as an empty list. Fetches replace it with the NPS entry's answers, and question
     * clicks replace it with the transaction's embedded answers.
     */
    private List<Answer> npsAnswers = new ArrayList<>();
    /**
     * The constructor overwrites this default. The value is only handed on to
     * RelatedTransactionsAdapter.
     */
    private String filterType = "All";
    /**
     * Screen name sent as the last argument of the transaction-details analytics event in
     * onPopupClick and onBonusClick.
     */
    private String trackingScreen;
     /**
      * Brand-points popup being built or shown. showBrandPointsPopup replaces it on each call,
      * fillBrandPointsPopup and its close listener read it, and setupRelatedTransactions passes it
      * to the related-transactions adapter.
      */
     Dialog dialog;
    /**
     * Reloaded on every bind and started on the help text by onRowClick. It is null until the
     * first onBindViewHolder call.
     */
    private Animation clickAnimation;

    /**
     * The list is kept by reference, not copied. npsQuestion is set to an empty string so a
     * question click before any fetch forwards empty text rather than null.
     */
    public TransactionsAdapter(Context context, List<TransactionsListModel.Transaction> transactions,String trackingScreen, TransactionUtil$RecyclerViewClickListener clickListener,String rating, String filterType) {
        this.context = context;
        this.transactions = transactions;
        this.npsQuestion = "";
        this.trackingScreen=trackingScreen;
        // Throws ClassCastException when the context is any other type, so the adapter can only be
        // built from TransactionsActivity.
        activity = (TransactionsActivity) context;
        this.clickListener = clickListener;
        this.rating = rating;
        this.filterType = filterType;
        // Uses the JSON-configured Retrofit instance. Every request below goes through this one
        // service object.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
    }

    /**
     * Parameter keys are localized string resources, not literals. With a null transaction the
     * event is still logged, with an empty map. The rating-type key is added only when
     * typeOfRating is non-null, so onBonusClick, which passes null, logs the transaction keys
     * without it.
     */
    private void trackRateExperience(TransactionsListModel.Transaction transaction , String typeOfRating) {
        Map<String, String> params = new HashMap<>();
        if (null != transaction) {
            params.put(context.getString(R.string.analytics_transaction_id), transaction.getTransactionId());
            params.put(context.getString(R.string.analytics_brand_id), String.valueOf(transaction.getBrandId()));
            params.put(context.getString(R.string.analytics_store_id), String.valueOf(transaction.getStoreId()));
            params.put(context.getString(R.string.analytics_transaction_date), transaction.getTransactionDate());
            if (null != typeOfRating) {
                params.put(context.getString(R.string.analytics_type_of_rating_selected), typeOfRating);
            }
        }
        AnalyticsTracker.INSTANCE.logEvent(context, context.getResources().getString(R.string.analytics_rate_experience), params);
    }

    /**
     * Fills the layout that showBrandPointsPopup has already set on the shared dialog field, then
     * shows it. Calling this before setContentView would make every findViewById return null. Both
     * popup layouts must define every id dereferenced without a guard here. Sections run in order
     * and some overwrite text set earlier: the stamp counts further down replace the second header
     * label written in the brand check.
     */
    private void fillBrandPointsPopup(final TransactionsListModel.Transaction transaction) {
        dialog.setCancelable(true);
        TextView txt_vw_close = dialog.findViewById(R.id.txt_vw_close);
        txt_vw_close.setTypeface(FontUtils.getBoldFont(context));
        ImageView img_vw_brand = dialog.findViewById(R.id.img_vw_brand);
        RecyclerView  original_transactions = dialog.findViewById(R.id.recycler_view_transactions_original);
        TextView txt_vw_PaidBalanceExcludingVAT = dialog.findViewById(R.id.txt_vw_PaidBalanceExcludingVAT);
        TextView txt_vw_BreveragBalanceExcludingVAT = dialog.findViewById(R.id.txt_vw_BreveragBalanceExcludingVAT);
        LinearLayout lin_message_description = dialog.findViewById(R.id.lin_message_description);
        TextView txt_message_description = dialog.findViewById(R.id.txt_message_description);
        txt_message_description.setTypeface(FontUtils.getBoldFont(context));
        lin_message_description.setVisibility(View.GONE);
        TextView txt_vq_BreveragBalanceExcludingVAT_head_ = dialog.findViewById(R.id.txt_vw_BreveragBalanceExcludingVAT_details);
        txt_vq_BreveragBalanceExcludingVAT_head_.setTypeface(FontUtils.getRegularFont(context));
        TableRow brand_pts_row =  dialog.findViewById(R.id.brand_pts_row);
        TableRow discount_availed_row =  dialog.findViewById(R.id.discount_availed_row);

        // Gift-card purchases hide the brand-points and discount rows. transactionType must be
        // non-null here, because equals is called on it directly.
        if (transaction.getTransactionType().equals("GiftCardPurchase")){
            brand_pts_row.setVisibility(View.GONE);
            discount_availed_row.setVisibility(View.GONE);
        }
        // Header label priority: a Return type wins over the brand checks. One brand shows the two
        // stamp headers (beverage and sandwich), a second brand shows an ice-cream stamp header,
        // and all other rows show points collected. Brand names are compared case-insensitively
        // with localized string resources. Any exception is logged and leaves the layout's own
        // text in place.
        try {
            if(transaction.getType() != null && transaction.getType().equals("Return")) {
                txt_vw_PaidBalanceExcludingVAT.setText(context.getResources().getString(R.string.point_reversed));
            }
            else if (transaction.getBrandName() != null && transaction.getBrandName().equalsIgnoreCase(context.getString(R.string.tim_horton))){
                txt_vq_BreveragBalanceExcludingVAT_head_.setVisibility(View.VISIBLE);
                txt_vw_BreveragBalanceExcludingVAT.setVisibility(View.VISIBLE);
                txt_vw_PaidBalanceExcludingVAT.setText(context.getResources().getString(R.string.beverage_stamp_collected));
                txt_vw_BreveragBalanceExcludingVAT.setText(context.getResources().getString(R.string.sandwich_stamp_collected));

            }else if (transaction.getBrandName() != null && transaction.getBrandName().equalsIgnoreCase(context.getString(R.string.cold_stone_creamery))){
                txt_vw_PaidBalanceExcludingVAT.setText(context.getResources().getString(R.string.ice_cream_stamp_collected));
            }
            else {
                txt_vw_PaidBalanceExcludingVAT.setText(context.getString(R.string.pts_collected));
            }
        }catch (Exception e){
            Logger2.logError(TransactionsAdapter.class,e.getMessage());
        }

        TextView txt_vw_ca_rewards_redeem_points = dialog.findViewById(R.id.txt_vw_ca_rewards_redeem_points);
        // Redeemed worth for returns. In Arabic, a negative value is written as its absolute
        // digits followed by the colored minus span, with no NumberFormat grouping: -1500 becomes
        // 1500 plus the span, while a positive 1500 becomes 1,500. In other languages the
        // en-formatted text has its minus replaced by the span, so -1500 becomes the span plus
        // 1,500. A null value shows 0.
        if(transaction.getType() != null && transaction.getType().equals("Return")) {
            if (transaction.getRedeemedPointWorth() != null && !transaction.getRedeemedPointWorth().equals("")) {
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    String amount;
                  if(transaction.getRedeemedPointWorth()<0){
                     String absoluteAmount = ""+Math.abs(transaction.getRedeemedPointWorth());
                  amount= absoluteAmount+"<font color='#FF0000'>- </font>";
                  }else {
                      amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getRedeemedPointWorth())).replace("-","<font color='#FF0000'>- </font>");
                  }
                    txt_vw_ca_rewards_redeem_points.setText(Html.fromHtml(amount));
                }else {
                    String amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getRedeemedPointWorth())).replace("-","<font color='#FF0000'>- </font>");
                    txt_vw_ca_rewards_redeem_points.setText(Html.fromHtml(amount));
                }
            }
            else {
                txt_vw_ca_rewards_redeem_points.setText("0");
            }
        } else {
            // Non-return rows format the worth without replacing the minus, so a negative value
            // keeps a plain minus sign and no colored span.
            if (transaction.getRedeemedPointWorth() != null && !transaction.getRedeemedPointWorth().equals("")) {
                String amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getRedeemedPointWorth()));
                txt_vw_ca_rewards_redeem_points.setText(Html.fromHtml(amount));
            }
            else {
                txt_vw_ca_rewards_redeem_points.setText("0");
            }
        }

        TextView txt_vw_mall_name = dialog.findViewById(R.id.txt_vw_mall_name);
        txt_vw_mall_name.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_date = dialog.findViewById(R.id.txt_vw_date);
        txt_vw_date.setTypeface(FontUtils.getRegularFont(context));
        TextView txt_vw_tr_id = dialog.findViewById(R.id.txt_vw_tr_id);
        txt_vw_tr_id.setTypeface(FontUtils.getRegularFont(context));
        TextView txt_vw_points = dialog.findViewById(R.id.txt_vw_points_);
        txt_vw_points.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_currency = dialog.findViewById(R.id.txt_vw_currency);
        txt_vw_currency.setTypeface(FontUtils.getRegularFont(context));

        // The currency next to points collected is set only for rows that are neither
        // food-and-beverage nor gift-card purchases and that carry a currency. The view is looked
        // up inside the block, so the FnB layout does not need that id.
        if (!transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb)) && !transaction.getTransactionType().equals("GiftCardPurchase") && transaction.getCurrency() != null) {
        TextView points_currency = dialog.findViewById(R.id.pointsCollectedCurrency);
            points_currency.setText(transaction.getCurrency());
        }

        TextView txt_vw_crrency_total_pop_up = dialog.findViewById(R.id.txt_vw_crrency_total_pop_up);

        txt_vw_crrency_total_pop_up.setTypeface(FontUtils.getRegularFont(context));

        TextView txt_vw_ca_points_redeemed_pop_up = dialog.findViewById(R.id.txt_vw_ca_points_redeemed_pop_up);
        txt_vw_ca_points_redeemed_pop_up.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_brand_points_pop_up = dialog.findViewById(R.id.txt_vw_brand_points_pop_up);
        txt_vw_brand_points_pop_up.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_points_redeemed =  dialog.findViewById(R.id.txt_points_redeemed);
        txt_points_redeemed.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_brand_poin_details_pop_up = dialog.findViewById(R.id.txt_vw_brand_poin_details_pop_up);
        txt_vw_brand_poin_details_pop_up.setTypeface(FontUtils.getBoldFont(context));

        TableRow tbl_sandwich_row = dialog.findViewById(R.id.tbl_sandwich_row);

        TextView txt_redeemed_point_count = dialog.findViewById(R.id.txt_redeemed_point_count);
        txt_redeemed_point_count.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_total_points_detail_pop_up = dialog.findViewById(R.id.txt_vw_total_points_detail_pop_up);
        txt_vw_total_points_detail_pop_up.setTypeface(FontUtils.getRegularFont(context));

        TextView txt_vw_ca_points = dialog.findViewById(R.id.txt_vw_ca_points);
        txt_vw_ca_points.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_levis_points = dialog.findViewById(R.id.txt_vw_levis_points);
        txt_vw_levis_points.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_total_points = dialog.findViewById(R.id.txt_vw_total_points);
        txt_vw_total_points.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_discount_availed_detail = dialog.findViewById(R.id.txt_vw_discount_availed_detail);
        txt_vw_discount_availed_detail.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_PaidBalanceExcludingVAT_details = dialog.findViewById(R.id.txt_vw_PaidBalanceExcludingVAT_details);
        txt_vw_PaidBalanceExcludingVAT_details.setTypeface(FontUtils.getRegularFont(context));

        TextView txt_vw_accrued = dialog.findViewById(R.id.txt_vw_accrued);
        txt_vw_accrued.setTypeface(FontUtils.getRegularFont(context));

        LinearLayout lin_lay_original_trans_list = dialog.findViewById(R.id.lin_lay_original_trans_list);
        TextView txt_vw_related_trans = dialog.findViewById(R.id.txt_vw_related_trans);

        TextView txt_vw_ca = dialog.findViewById(R.id.txt_vw_ca);
        txt_vw_ca.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_total = dialog.findViewById(R.id.txt_vw_total);
        txt_vw_total.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_discount_availed = dialog.findViewById(R.id.txt_vw_discount_availed);
        txt_vw_discount_availed.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_ca_redeem = dialog.findViewById(R.id.txt_vw_ca_redeem);
        txt_vw_ca_redeem.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_transaction_total_pop_up = dialog.findViewById(R.id.txt_vw_transaction_total_pop_up);
        txt_vw_transaction_total_pop_up.setTypeface(FontUtils.getRegularFont(context));

        RelativeLayout relLayTransactions = dialog.findViewById(R.id.relLayTransactions);
        RelativeLayout relLayFoodBeverage = dialog.findViewById(R.id.relLayFoodBeverage);
        ImageView iv_beverage =  dialog.findViewById(R.id.iv_beverage);
        TextView tv_bew_count =  dialog.findViewById(R.id.tv_bew_count);
        ConstraintLayout bonusPointsLayout = dialog.findViewById(R.id.bonusPointsLayout);
        RecyclerView bonusPointsRec = dialog.findViewById(R.id.bonusPointRec);
        RelativeLayout rel_ca_bp_total = dialog.findViewById(R.id.rel_ca_bp_total);
        LinearLayout lnPointsCollected = dialog.findViewById(R.id.lnPointsCollected);


        // The rewards-availed value applies only to FnB rows with a value. It is looked up inside
        // the guard for the same reason, and its minus becomes the colored span.
        if(transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb)) && transaction.getValueOfRewards() != null) {
            String available =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getValueOfRewards())).replace("-","<font color='#FF0000'>- </font>");
            TextView rewards_availed =  dialog.findViewById(R.id.txt_vw_rewards_availed_point_val);
            rewards_availed.setText(Html.fromHtml(available));
        }

        TextView bonusPointsTitle = dialog.findViewById(R.id.bonusPointsTitle);
        // The bonus section title reads as reversed for returns and as accrued for all other rows.
        // It is set even when the bonus section is hidden further down.
        if (transaction.getType() != null && transaction.getType().equals("Return")) {
            bonusPointsTitle.setText(context.getResources().getString(R.string.bonous_reverese));
        } else {
            bonusPointsTitle.setText(context.getResources().getString(R.string.bonous_accrued));
        }
        // The status message row is shown only for a non-empty message. It was already hidden near
        // the top, so the else branch only repeats that state.
        if (transaction.getStatusMessage()!=null && !transaction.getStatusMessage().isEmpty()){
            lin_message_description.setVisibility(View.VISIBLE);
            txt_message_description.setText(transaction.getStatusMessage());
        }else{
            lin_message_description.setVisibility(View.GONE);
        }


        // FnB rows hide both the transaction block and the food-and-beverage block. The stamp,
        // free-product and redeemed views below are still filled. Non-FnB rows show only the
        // transaction block.
        if(transaction.getTransactionType() != null && transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            relLayTransactions.setVisibility(View.GONE);
            relLayFoodBeverage.setVisibility(View.GONE);
            // The displayed count comes from the first collected entry only. Every entry is walked
            // to pick the icon, so the last entry with a recognized type decides the image. The
            // ice-cream and beverage icons have Arabic and English variants chosen by the app
            // language. The sandwich icon has a single drawable.
            if(transaction.getFreeProductCollected() != null && !transaction.getFreeProductCollected().isEmpty() && transaction.getFreeProductCollected().get(0) != null) {
                if(transaction.getFreeProductCollected().get(0).getFreeProductCount() != null ) {
                    tv_bew_count.setText(Html.fromHtml(NumberFormat.getInstance(new Locale("en")).format(transaction.getFreeProductCollected().get(0).getFreeProductCount()).replace("-","<font color='#FF0000'>- </font>")));
                    for (TransactionsListModel.Transaction.FreeProductCollected item: transaction.getFreeProductCollected()) {
                        if (item.getFreeProductType().equals(context.getString(R.string.prod_type_ice_cream))) {
                            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                                iv_beverage.setImageResource(R.drawable.ic_ice_cream_ar);
                            } else {
                                iv_beverage.setImageResource(R.drawable.ic_ice_cream_en);
                            }
                        }else if (item.getFreeProductType().equals(context.getString(R.string.prod_type_beverage))) {

                            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                                iv_beverage.setImageResource(R.drawable.ic_beverage_icon_ar);
                            } else {
                                iv_beverage.setImageResource(R.drawable.ic_beverage_icon_en);
                            }
                        }else if (item.getFreeProductType().equalsIgnoreCase("Sandwich")) {
                            iv_beverage.setImageResource(R.drawable.ic_sandwich_transaction);
                        }
                    }

                }
            }
            else {
                // With no usable first entry, the count shows 0, formatted through the same path,
                // and the ice-cream icon is the default.
                String amount_free_beverage =  (NumberFormat.getInstance(new Locale("en")).format(0L)).replace("-","<font color='#FF0000'>- </font>");
                tv_bew_count.setText(Html.fromHtml(amount_free_beverage));
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    iv_beverage.setImageResource(R.drawable.ic_ice_cream_ar);
                } else {
                    iv_beverage.setImageResource(R.drawable.ic_ice_cream_en);
                }
            }


            // Each redeemed entry first resets both labels to the beverage and sandwich texts.
            // Sandwich and beverage counts go to different views through setRedeemedCount. An
            // ice-cream entry hides the sandwich row, relabels the first row and writes its count
            // there. Types match either a localized resource or a fixed English literal. The list
            // is iterated without a null check, so FnB rows need it present.
            for (TransactionsListModel.Transaction.FreeProductRedeemed freeProductRedeemed : transaction.getFreeProductRedeemed()){


                txt_vw_brand_points_pop_up.setText(context.getString(R.string.reward_beverage_redeemed));
                txt_points_redeemed.setText(context.getString(R.string.reward_sanwich_redeemed));
                if(freeProductRedeemed.getFreeProductType().equalsIgnoreCase(context.getString(R.string.sandwich)) || freeProductRedeemed.getFreeProductType().equalsIgnoreCase("Sandwich")) {
                    txt_redeemed_point_count.setVisibility(View.VISIBLE);
                   setRedeemedCount(freeProductRedeemed,"<font color='#FF0000'>- </font>",txt_redeemed_point_count);
                }
                else if(freeProductRedeemed.getFreeProductType().equalsIgnoreCase(context.getString(R.string.prod_type_beverage)) || freeProductRedeemed.getFreeProductType().equalsIgnoreCase("Beverages")) {
                          setRedeemedCount(freeProductRedeemed,"<font color='#FF0000'>- </font>",txt_vw_brand_poin_details_pop_up);
                }
                else if(freeProductRedeemed.getFreeProductType().equals(context.getString(R.string.prod_type_ice_cream)) || freeProductRedeemed.getFreeProductType().equalsIgnoreCase("Ice_Cream")) {
                    tbl_sandwich_row.setVisibility(View.GONE);
                    txt_vw_brand_points_pop_up.setText(context.getString(R.string.reward_ice_cream_redeemed));
                    txt_vw_brand_poin_details_pop_up.setText(Html.fromHtml(NumberFormat.getInstance(new Locale("en")).format(freeProductRedeemed.getFreeProductCount()).replace("-","<font color='#FF0000'>- </font>")));
                }

            }

        } else {
            relLayFoodBeverage.setVisibility(View.GONE);
            relLayTransactions.setVisibility(View.VISIBLE);
        }

        try {

            // Image loading is wrapped so a failure, including the Activity cast, is only logged
            // and the rest of the popup still fills.
            ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), img_vw_brand);

        } catch (Exception e) {
            Logger2.logError(TransactionsAdapter.class,e.getMessage());
        }

        // Rows without a mall name, such as gift-card purchases, show the gift-card name in the
        // same view.
        if (transaction.getMallName() != null) {
            txt_vw_mall_name.setText(transaction.getMallName());
        }else {
            txt_vw_mall_name.setText(transaction.getGiftCardName());
        }
        // Separators in the raw date become spaces so formatDate can cut the text at fixed
        // positions. See formatDate for a traced example.
        if (transaction.getTransactionDate() != null) {
            String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
            txt_vw_date.setText(formatDate(strReplace));
        }
        if (transaction.getTransactionId() != null) {
            txt_vw_tr_id.setText(transaction.getTransactionId());
        }
        if (transaction.getTransactionAmount() != null) {
            // Amount formatted with English digits and grouping, with a leading minus swapped for
            // the colored span. For example, -250 shows as the span followed by 250.
            String amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount())).replace("-","<font color='#FF0000'>- </font>");
            txt_vw_points.setText(Html.fromHtml(amount));
        }
        if (transaction.getCurrency() != null) {
            txt_vw_currency.setText(transaction.getCurrency());
        }
        // Paid balance uses the same en-format and minus-to-span conversion as the amount above.
        if (transaction.getPaidBalance() != null) {
            String paid_balance =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getPaidBalance())).replace("-","<font color='#FF0000'>- </font>");
            txt_vw_crrency_total_pop_up.setText(Html.fromHtml(paid_balance));
        }
        // Club points redeemed use the same language split as the redeemed worth: absolute digits
        // with the span appended in Arabic for negatives, and an en-format with the span replacing
        // the minus otherwise.
        if (transaction.getCaPointsRedeemed() != null) {
            String amount;
            String caPoints;
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                if(transaction.getCaPointsRedeemed()<0){
                    String absoluteAmount = ""+Math.abs(transaction.getCaPointsRedeemed());
                    caPoints = absoluteAmount+"<font color='#FF0000'>- </font>";
                }else {
                    amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getCaPointsRedeemed())).replace("-","<font color='#FF0000'>- </font>");
                    caPoints= amount;
                }
            } else {
                caPoints =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getCaPointsRedeemed())).replace("-","<font color='#FF0000'>- </font>");
            }
            txt_vw_ca_points_redeemed_pop_up.setText(Html.fromHtml(caPoints));
        }
        // For non-FnB rows with a brand name, the redeemed label is built from the brand name.
        // Arabic wraps the name between two resource strings, and other languages append the
        // redeemed suffix after it. FnB rows keep the labels set in the redeemed loop.
        if(!transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            if (transaction.getBrandName() != null) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    txt_vw_brand_points_pop_up.setText(context.getResources().getString(R.string.pts_txn) + " " + transaction.getBrandName() + " " + context.getResources().getString(R.string.redeem_txn));
                } else {
                    txt_vw_brand_points_pop_up.setText(transaction.getBrandName() + " " + context.getResources().getString(R.string.pts_reedemed));
                }
            }
        }
        // Brand points redeemed follow the same Arabic negative rule. This overwrites the detail
        // view that the FnB redeemed loop may write, but only for non-FnB rows.
        if(!transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            if (transaction.getBrandPointsRedeemed() != null) {
                String brandPoint;
                String amount;
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    if (transaction.getBrandPointsRedeemed() < 0) {
                        String absoluteAmount = "" + Math.abs(transaction.getBrandPointsRedeemed());
                        brandPoint = absoluteAmount + "<font color='#FF0000'>- </font>";
                    } else {
                        amount = (NumberFormat.getInstance(new Locale("en")).format(transaction.getBrandPointsRedeemed())).replace("-", "<font color='#FF0000'>- </font>");
                        brandPoint = amount;
                    }
                } else {
                    brandPoint = (NumberFormat.getInstance(new Locale("en")).format(transaction.getBrandPointsRedeemed())).replace("-", "<font color='#FF0000'>- </font>");
                }
                txt_vw_brand_poin_details_pop_up.setText(Html.fromHtml(brandPoint));
            }
        }

        // The total line is written only when amount, paid balance and redeemed worth are all
        // present. FnB rows show the transaction amount itself.
        if (transaction.getTransactionAmount() != null && transaction.getPaidBalance() != null && transaction.getRedeemedPointWorth() != null) {
            String redeemPointWorth =  "-";
            redeemPointWorth = wrapInColorFont(redeemPointWorth,"#FF0000");

            String amount;
            if (transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))){

                amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount()));
            }else{

                 // For non-FnB rows the total is the paid balance plus the absolute redeemed
                 // worth. Example: paid 80 and redeemed -20 show "100". getPaidBalance() is
                 // unboxed here; the guard above makes sure it is non-null.
                 amount =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getPaidBalance()+Math.abs(transaction.getRedeemedPointWorth())));
            }

            // Returns get the colored minus before the total in English and after it in Arabic.
            // For example, paid 80 with redeemed -20 shows the span and then 100, or 100 and then
            // the span. Gift-card purchases show the amount's plain toString with no grouping.
            // Other rows concatenate the Spanned result into a String, which keeps only its text.
            if (transaction.getType() != null && transaction.getType().equals("Return")) {
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    txt_vw_total_points_detail_pop_up.setText(Html.fromHtml(amount+"<font color='#FF0000'>- </font>"));
                }else {
                    txt_vw_total_points_detail_pop_up.setText(Html.fromHtml("<font color='#FF0000'>- </font>"+amount));
                }
            } else if (transaction.getTransactionType().equals("GiftCardPurchase")){
                txt_vw_total_points_detail_pop_up.setText(transaction.getTransactionAmount().toString());
            } else {
                txt_vw_total_points_detail_pop_up.setText(""+Html.fromHtml(amount));
            }
        }
        // Accrued club and brand points keep their sign as the colored span. Total points below
        // are formatted without any minus replacement.
        if (transaction.getCaPointsAccrued() != null) {
            String povelty_pointChecking =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getCaPointsAccrued())).replace("-","<font color='#FF0000'>- </font>");
            txt_vw_ca_points.setText(Html.fromHtml(povelty_pointChecking));
        }
        if (transaction.getBrandPointsAccrued() != null) {
            String levis_pointChecking =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getBrandPointsAccrued())).replace("-","<font color='#FF0000'>- </font>");
            txt_vw_levis_points.setText(Html.fromHtml(levis_pointChecking));
        }

        if (transaction.getTotalPoints() != null) {
            txt_vw_total_points.setText(""+NumberFormat.getInstance(new Locale("en")).format(transaction.getTotalPoints()));
        }
        // Discount availed gets the same minus-to-span conversion. It stays hidden for gift cards
        // because its row was hidden at the top.
        if (transaction.getDiscount() != null) {
            String discount_availed =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getDiscount())).replace("-","<font color='#FF0000'>- </font>");
            txt_vw_discount_availed_detail.setText(Html.fromHtml(discount_availed));
        }
        // FnB stamp counts: the first detail's count goes to the first detail view unless its type
        // is Sandwich. In that case it goes to the second view, replacing the header label set
        // earlier. A second detail, when present with a count, always writes to that second view,
        // overriding any first-entry value written there.
        if (transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            if (transaction.getStampsCollectedDetails() != null && transaction.getStampsCollectedDetails().size() > 0) {
                String stamp_value = (NumberFormat.getInstance(new Locale("en")).format(transaction.getStampsCollectedDetails().get(0).getStampsCount())).replace("-", "<font color='#FF0000'>- </font>");

                if (transaction.getStampsCollectedDetails().get(0).getStampsCount() != null && transaction.getStampsCollectedDetails().get(0).getFreeProductType().equalsIgnoreCase("Beverages")) {
                    txt_vw_PaidBalanceExcludingVAT_details.setText(Html.fromHtml(stamp_value));
                }else if (transaction.getStampsCollectedDetails().get(0).getStampsCount() != null && transaction.getStampsCollectedDetails().get(0).getFreeProductType().equalsIgnoreCase("Sandwich")){

                    txt_vw_BreveragBalanceExcludingVAT.setText(Html.fromHtml(stamp_value));
                }else {
                    txt_vw_PaidBalanceExcludingVAT_details.setText(Html.fromHtml(stamp_value));
                }

                if(transaction.getStampsCollectedDetails().size()>1) {
                    if (transaction.getStampsCollectedDetails().get(1).getStampsCount() != null  ) {

                        txt_vw_BreveragBalanceExcludingVAT.setText(Html.fromHtml(NumberFormat.getInstance(new Locale("en")).format(transaction.getStampsCollectedDetails().get(1).getStampsCount()).replace("-", "<font color='#FF0000'>- </font>")));
                    }
                }
            }
        }
        else {
            // Non-FnB rows show the paid balance excluding VAT in the detail view that FnB rows
            // use for stamps.
            if (transaction.getPaidBalanceExcludingVAT() != null) {
                String paid_balance_excl_val =  (NumberFormat.getInstance(new Locale("en")).format(transaction.getPaidBalanceExcludingVAT())).replace("-","<font color='#FF0000'>- </font>");

                txt_vw_PaidBalanceExcludingVAT_details.setText(Html.fromHtml(paid_balance_excl_val));
            }
        }

        // The accrued label reads as returned for Return rows. Gift-card purchases also hide the
        // totals block and the points-collected block. FnB rows hide only the label, and every
        // other row shows the collected label.
        if (transaction.getType() != null && transaction.getType().equals("Return")) {
            txt_vw_accrued.setVisibility(View.VISIBLE);
            txt_vw_accrued.setText(context.getString(R.string.pts_retun));
        }
        else if (transaction.getTransactionType() != null && transaction.getTransactionType().equals("GiftCardPurchase")) {
            txt_vw_accrued.setVisibility(View.GONE);
            rel_ca_bp_total.setVisibility(View.GONE);
            lnPointsCollected.setVisibility(View.GONE);

        }
        else if (transaction.getTransactionType() != null && transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            txt_vw_accrued.setVisibility(View.GONE);

        }
        else {
            txt_vw_accrued.setVisibility(View.VISIBLE);
            txt_vw_accrued.setText(context.getString(R.string.pts_collected1));
        }

        // When related transactions exist, the section is shown with its heading and a nested list
        // built by setupRelatedTransactions. Otherwise the whole section is hidden.
        if(transaction.getRelatedTrasnactions() != null && !transaction.getRelatedTrasnactions().isEmpty()) {
            lin_lay_original_trans_list.setVisibility(View.VISIBLE);
            txt_vw_related_trans.setText(context.getString(R.string.related_trans));
            setupRelatedTransactions(transaction,transaction.getRelatedTrasnactions(),original_transactions,dialog);
        } else {
            lin_lay_original_trans_list.setVisibility(View.GONE);
        }

        // Bonus details fill a vertical list through BonusPointsAdapter. An empty or null list
        // hides the whole bonus block.
        if(transaction.getTransactionBonusDetails()!=null && !transaction.getTransactionBonusDetails().isEmpty()){
            bonusPointsLayout.setVisibility(View.VISIBLE);
            BonusPointsAdapter bonusPointsAdapter = new BonusPointsAdapter(transaction.getTransactionBonusDetails());
            bonusPointsRec.setLayoutManager(new LinearLayoutManager(context));
            bonusPointsRec.setAdapter(bonusPointsAdapter);
        }else {
            bonusPointsLayout.setVisibility(View.GONE);
        }

        // The window is sized to fill the screen in both directions after show(), overriding the
        // size the layout would otherwise produce.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The close listener reads the shared dialog field when clicked, so it acts on whichever
        // dialog the field holds at that moment.
        txt_vw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }
   /**
    * Does nothing when offline, so rating icons a caller has just disabled stay disabled until the
    * row is rebound. Otherwise it enqueues an asynchronous request for every experience-rating
    * question. The callback runs later on the main thread with the view, position and transaction
    * captured at call time. The last parameter receives a link target or an empty string from
    * callers and is forwarded unchanged.
    */
   private void fetchExperienceRating(View v , final int position, final TransactionsListModel.Transaction transaction, String experienceType,String goodQuestionId) {
       if (AppUtils.isNetworkConnected(context)) {
           // Country and city come from stored auth values passed through AppUtils.filterArabic.
           // The language code is upper-cased, and the device id, auth token and app version name
           // go with them.
           Call<ExperienceRatingModel> call = apiService.getExperienceRatingQuestions(AppUtils.filterArabic(SharedPrefs.getAuthString(context, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(context,"CITY")), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(context, "DEVICE_ID"), SharedPrefs.getAuthString(context, "AUTH_TOKEN"), AppUtils.getAppVersionName(context));
           call.enqueue(new Callback<ExperienceRatingModel>() {
               @Override
               public void onFailure(Call<ExperienceRatingModel> call, Throwable t) {
                   SessionErrorHandler.INSTANCE.handleNetworkError(context, t);
                   ServiceErrorLogger.logServiceFailure(context, t, "/cans/tt/rest/api/sec/v3/ExperienceRating.json");

               }

               @Override
               public void onResponse(Call<ExperienceRatingModel> call, Response<ExperienceRatingModel> response) {
                   // Only a 200 response with a non-empty rating list reaches the listener. The
                   // body is assumed non-null for status 200.
                   if (response.code() == 200) {
                       if (response.body().getExperienceRating() != null && !response.body().getExperienceRating().isEmpty()) {
                           List<Answer> answers = new ArrayList<Answer>();
                           List<ExperienceRatingModel.ExperienceRating> experienceRatings = response.body().getExperienceRating();
                           String selectedQueText="";
                           // Each entry is checked for two things independently. First, a Good or
                           // NPS feedback entry refreshes the shared good/NPS fields. Second, its
                           // experience suffix and brand decide whether it becomes the selected
                           // question. Later matching entries overwrite earlier ones, so list
                           // order settles ties.
                           for (int i = 0; i < experienceRatings.size(); i++) {
                               if(experienceRatings.get(i).getQuestionFor().equals("TransactionFeedback_Good")){
                                   goodQuestion =experienceRatings.get(i).getQuestion();
                                   goodAnswers = experienceRatings.get(i).getAnswers();
                               }
                                else if (experienceRatings.get(i).getQuestion() != null && transaction.getBrandName() != null && experienceRatings.get(i).getQuestionFor().equals("TransactionFeedback_NPS")) {
                                   npsAnswers = experienceRatings.get(i).getAnswers();
                                   npsQuestion = experienceRatings.get(i).getQuestion().replace("{brand}", transaction.getBrandName());
                                   npsQuestionId = experienceRatings.get(i).getQuestionId();
                               }
                               // The text after the first underscore is the experience type:
                               // TransactionFeedback_Bad yields Bad. This relies on every
                               // questionFor holding at least one underscore.
                               String[] splitedQuestionFor = experienceRatings.get(i).getQuestionFor().split("_");
                               // The brand id is compared as a string. An entry for the
                               // transaction's own brand matches on experience alone, and an entry
                               // for another brand matches only when its brand id is empty. A
                               // generic Bad entry followed by a brand-specific Bad entry
                               // therefore ends with the brand-specific one selected, and the
                               // reverse order leaves the generic one.
                               if (String.valueOf(transaction.getBrandId()).equals(experienceRatings.get(i).getBrandId())) {
                                   if (experienceType.equalsIgnoreCase(splitedQuestionFor[1])) {
                                       selectedQuestionId = experienceRatings.get(i).getQuestionId();
                                       selectedQueText = experienceRatings.get(i).getQuestion();
                                       answers = experienceRatings.get(i).getAnswers();
                                   }
                               } else {
                                   if (experienceType.equalsIgnoreCase(splitedQuestionFor[1]) && TextUtils.isEmpty(experienceRatings.get(i).getBrandId())) {
                                       selectedQuestionId = experienceRatings.get(i).getQuestionId();
                                       selectedQueText = experienceRatings.get(i).getQuestion();
                                       answers = experienceRatings.get(i).getAnswers();
                                   }
                               }
                           }
                           // questionFor falls back to an empty string when the transaction
                           // carries no embedded question.
                           questionFor = transaction.getQuestion() != null ? transaction.getQuestion().getQuestionFor():"";
                           // Hands the listener a fresh NPSModel, the NPS data stored on this
                           // adapter, the transaction id as text, the selected question and its
                           // answers, and the transaction. If no entry matched, selectedQueText is
                           // empty, answers is an empty list, and selectedQuestionId is whatever
                           // an earlier fetch left.
                           clickListener.onTransactionClick(v, position, new NPSModel(), npsAnswers, npsQuestion, String.valueOf(transaction.getTxnId()), selectedQuestionId, npsQuestionId, selectedQueText, answers,goodQuestionId,transaction,questionFor);
                       }
                   }
                  // Called for every response, status 200 included, after any listener call.
                  SessionErrorHandler.INSTANCE.handleHttpError(context, response.code(), response, "/cans/tt/rest/api/sec/v3/ExperienceRating.json");
               }
           });
       }
   }

    /**
     * The color is inserted without quotes, so wrapInColorFont("Approved", "#F1B540") gives <font
     * color=#F1B540>Approved</font> for Html.fromHtml.
     */
    private String wrapInColorFont(String value, String color) {
       return "<font color=" + color + ">" + value + "</font>";
    }

    /**
     * Throws NullPointerException if the list was never set or was replaced with null.
     */
    private int countTransactions() {
        return transactions.size();
    }

    /**
     * Re-enables the rating icons, then fills the row by transaction type. FoodAndBeverage and
     * Transaction share one branch. Unknown types change nothing in the switch, and a null type
     * skips the switch and the help listener. The offline state is applied last, so it overrides
     * anything a branch made visible or enabled.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, final int position) {
        // Icons disabled by an earlier tap are enabled again here. This is the only place they
        // come back, so a failed or skipped fetch keeps them off until the row is rebound.
        setButtonsEnabled(holder,true);
        // Reloaded on every bind into the shared field that onRowClick starts, so all rows use the
        // most recently loaded instance.
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_click);
        final TransactionsListModel.Transaction transaction = transactions.get(position);
        if (transaction.getTransactionType() != null) {
            String transStatus = transaction.getTransactionType();
            String separator = "";
            switch (transStatus) {
                // Added-transaction rows show a reference id, hide rating and the next icon, and
                // use the currency view to hold the transaction id. They get no row click
                // listener.
                case "AddTransaction":
                    holder.nextIcon.setVisibility(View.GONE);
                   if (transaction.getTransactionDate() != null) {
                       String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                       holder.dateText.setText(formatDate(strReplace));
                    }
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    if (transaction.getTransactionId() != null) {
                        holder.pointsText.setText(context.getResources().getString(R.string.trans));
                        holder.currencyText.setText(transaction.getTransactionId());
                    }
                    holder.transIdText.setText(context.getResources().getString(R.string.refid));
                   holder.txnIdText.setText(""+transaction.getTxnId());
                    holder.txnIdText.setVisibility(View.VISIBLE);
                    holder.transIdText.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                   // The switch key is the colour field in Arabic and the type in other languages,
                   // but the label text is always the type. In-progress and approved share one
                   // colour code, and unmatched keys leave the status view as it was.
                   if(transaction.getType() != null) {
                       String transColor ;
                       if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                           transColor = transaction.getTransColor();
                       }else{
                           transColor = transaction.getType();
                       }
                       switch (transColor){
                           case "In Progress":
                               holder.statusText.setText(Html.fromHtml(wrapInColorFont(transaction.getType(), "#F1B540")));
                               holder.statusText.setVisibility(View.VISIBLE);
                               break;
                           case "Declined":
                               holder.statusText.setText(Html.fromHtml(wrapInColorFont(transaction.getType(), "#FF0000")));
                               holder.statusText.setVisibility(View.VISIBLE);
                               break;
                           case "Approved":
                               holder.statusText.setText(Html.fromHtml(wrapInColorFont(transaction.getType(), "#F1B540")));
                               holder.statusText.setVisibility(View.VISIBLE);
                               break;
                               default:
                                   break;
                       }
                   }
                    if (transaction.getTransMessage() != null) {
                        holder.cityMallText.setText(transaction.getTransMessage());
                    }
                    break;
                // Gift-card rows hide rating and open the same brand-points popup as regular
                // transactions, without the analytics calls onPopupClick adds.
                case "GiftCardPurchase":
                    if (transaction.getTransactionDate() != null) {
                        String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                        holder.dateText.setText(formatDate(strReplace));
                    }
                    if (transaction.getTransactionAmount() != null) {
                        holder.pointsText.setText(NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount()));
                    }
                    if (transaction.getCurrency() != null) {
                        holder.currencyText.setText(transaction.getCurrency());
                    }
                    if (transaction.getTransactionId() != null) {
                        holder.txnIdText.setText(transaction.getTransactionId());
                    }
                    if (transaction.getGiftCardName() != null && !transaction.getGiftCardName().equals("")) {
                        holder.cityMallText.setText(transaction.getGiftCardName());
                    }

                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBrandPointsPopup(transaction);
                        }
                    });
                    break;
                case "FoodAndBeverage":
                case "Transaction":
                    if (transaction.getTransactionDate() != null) {
                        String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                        holder.dateText.setText(formatDate(strReplace));
                    }
                    if (transaction.getTransactionAmount() != null) {
                        holder.pointsText.setText(NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount()));
                    }
                    if (transaction.getCurrency() != null) {
                        holder.currencyText.setText(transaction.getCurrency());
                    }
                    if (transaction.getTransactionId() != null) {
                        holder.txnIdText.setText(transaction.getTransactionId());
                    }
                    // Brand and mall are joined with a comma and no space, for example
                    // "BrandA,Mall1". Without a mall only the brand name shows, which may be null.
                    if (transaction.getBrandName() != null && !transaction.getBrandName().equals("") && transaction.getMallName() != null && !transaction.getMallName().equals("")) {
                        holder.cityMallText.setText(transaction.getBrandName()+ "," + transaction.getMallName());
                    }
                   else if (transaction.getMallName() != null && !transaction.getMallName().equals("")) {
                        holder.cityMallText.setText(transaction.getMallName());
                    }else {
                        holder.cityMallText.setText(transaction.getBrandName());
                    }


                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.rowLayout.setOnClickListener(view -> onPopupClick(transaction, view));
                    // A done rating shows one icon. Good switches it to the unhappy drawable and
                    // opens a fetch with the link target on tap. Moderate keeps it without adding
                    // a listener here. Bad shows the sad drawable and adds no listener.
                    if (transaction.getRating() != null && transaction.getRating().equalsIgnoreCase("done")) {
                        switch (transaction.getExperience()) {
                            case "Good":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                holder.unhappyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emoji_unhappy));
                                final String linKto = transaction.getLinkTo();
                                holder.unhappyIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                         setButtonsEnabled(holder,false);
                                        fetchExperienceRating(v,position,transaction,"Good",linKto);
                                    }
                                });
                                break;
                            case "Moderate":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                break;
                            case "Bad":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                holder.unhappyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emoji_sad));
                                break;
                        }
                    }
                    else if (transaction.getExperience() != null && transaction.getRating() != null && transaction.getRating().equalsIgnoreCase("Partial")) {
                        final String linksTo = transaction.getLinkTo();
                        switch (transaction.getExperience()) {
                            case "Good":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                holder.unhappyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emoji_unhappy));
                                if (linksTo.equalsIgnoreCase("screen1")){
                                    holder.unhappyIcon.setOnClickListener(view -> onGoodScreenClick(holder, position, transaction, linksTo, view));
                                }else {
                                    holder.unhappyIcon.setOnClickListener(view -> onGoodQuestionClick(position, holder, transaction, linksTo, view));
                                }
                                break;
                            case "Moderate":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                if (linksTo.equalsIgnoreCase("screen1")){
                                    holder.unhappyIcon.setOnClickListener(view -> onModerateScreenClick(holder, position, transaction, linksTo, view));
                                }else {
                                    holder.unhappyIcon.setOnClickListener(view -> onModerateQuestionClick(position, holder, transaction, linksTo, view));
                                }
                                break;
                            case "Bad":
                                holder.happyIcon.setVisibility(View.GONE);
                                holder.sadIcon.setVisibility(View.GONE);
                                holder.unhappyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emoji_sad));
                                if (linksTo.equalsIgnoreCase("screen1")){
                                    holder.unhappyIcon.setOnClickListener(view -> onBadScreenClick(holder, position, transaction, linksTo, view));
                                }else {
                                    holder.unhappyIcon.setOnClickListener(view -> onBadQuestionClick(position, holder, transaction, linksTo, view));
                                }
                                break;
                        }
                    }
                    else if (!TextUtils.isEmpty(rating) && transaction.getRating() != null && transaction.getRating().equalsIgnoreCase("NotDone")) {
                        holder.sadIcon.setOnClickListener(view -> onBadNotDoneClick(holder, position, transaction, view));
                        holder.unhappyIcon.setOnClickListener(view -> onModerateNotDoneClick(holder, position,transaction, view));
                        holder.happyIcon.setOnClickListener(view -> onGoodClick(holder, position, transaction, view));
                        switch (rating) {
                            case "Good":
                                setButtonsEnabled(holder,false);
                                fetchExperienceRating(holder.happyIcon.getRootView(),position,transaction,"Good","");
                                break;
                            case "Moderate":
                                setButtonsEnabled(holder,false);
                                fetchExperienceRating(holder.unhappyIcon.getRootView(),position,transaction,"Moderate","");
                                break;

                            case "Bad":
                                setButtonsEnabled(holder,false);
                                fetchExperienceRating(holder.sadIcon.getRootView(),position,transaction,"Bad","");
                                break;
                        }
                    }
                    else {
                        holder.sadIcon.setOnClickListener(view -> onBadClick(holder, position, transaction, view));
                        holder.unhappyIcon.setOnClickListener(view -> onModerateRatingClick(holder, transaction, position, view));
                        holder.happyIcon.setOnClickListener(view -> onGoodRatingClick(holder, position, transaction, view));
                    }
                    break;
                // Manual food-and-beverage rows show the product count only when it is positive.
                // The message and, when a description exists, the description in a colour span are
                // shown on two lines.
                case "Manual_FNB":
                    if (transaction.getTransactionDate() != null) {
                        String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                        holder.dateText.setText(formatDate(strReplace));
                    }
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    if (transaction.getProductCount() != null && transaction.getProductCount() > 0) {
                        holder.pointsText.setText("" + transaction.getProductCount());
                    }
                    holder.txnIdText.setVisibility(View.VISIBLE);
                    holder.txnIdText.setText(transaction.getTransactionId());
                    holder.transIdText.setVisibility(View.VISIBLE);
                    String desc_fnb_manual = transaction.getTransDescription() != null ? transaction.getTransDescription() : "";
                    separator = transaction.getTransMessage() != null ? transaction.getTransMessage() : "";
                    if (transaction.getTransDescription() != null) {
                        holder.cityMallText.setText(Html.fromHtml(separator + "<br />" + (wrapInColorFont(desc_fnb_manual, "#F1B540"))));
                    }
                    // The product icon is drawn as the currency view's background. One brand code
                    // with ice cream uses a language-specific drawable. The other brand code uses
                    // a resized language-specific beverage drawable or a sandwich drawable.
                    // productType must be non-null once a brand code matches.
                    if(transaction.getBrandCode()!=null && transaction.getBrandCode().equalsIgnoreCase("CS") && transaction.getProductType().equalsIgnoreCase("Ice_Cream")) {
                        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                            holder.currencyText.setBackgroundResource(R.drawable.bg_ice_cream_ar);
                        } else {
                            holder.currencyText.setBackgroundResource(R.drawable.bg_ice_cream_en);
                        }
                    }
                    else if(transaction.getBrandCode()!=null && transaction.getBrandCode().equalsIgnoreCase("TIM") && transaction.getProductType().equalsIgnoreCase("Beverages")) {
                        // set the icon height and width for TIM
                        holder.currencyText.getLayoutParams().width  = DensityUtils.dpToPx(30,context);
                        holder.currencyText.getLayoutParams().height = DensityUtils.dpToPx(50,context);
                        holder.currencyText.requestLayout();
                        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                            holder.currencyText.setBackgroundResource(R.drawable.ic_beverage_icon_ar);
                        } else {
                            holder.currencyText.setBackgroundResource(R.drawable.ic_beverage_icon_en);
                        }
                    }
                    else if(transaction.getBrandCode()!=null && transaction.getBrandCode().equalsIgnoreCase("TIM") && transaction.getProductType().equalsIgnoreCase("Sandwich")) {
                        holder.currencyText.setBackgroundResource(R.drawable.ic_sandwich_transaction);
                    }
                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.rowLayout.setOnClickListener(view -> onFnbManualClick(transaction, view));
                    break;
                // Manual rows always show points and a points label. Message and description fall
                // back to empty strings, so the two-line text is always set.
                case "Manual":
                    if (transaction.getTransactionDate() != null) {
                        String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                        holder.dateText.setText(formatDate(strReplace));
                    }
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    // Concatenating with an empty string prints a null point value as the text
                    // null.
                    holder.pointsText.setText("" + transaction.getPoints());
                    holder.txnIdText.setText(transaction.getTransactionId());
                    String desc_man = transaction.getTransDescription() != null ? transaction.getTransDescription() : "";
                    String mensaje = transaction.getTransMessage() != null ? transaction.getTransMessage() : "";
                    holder.cityMallText.setText(Html.fromHtml(mensaje + "<br />" + (wrapInColorFont(desc_man, "#F1B540"))));
                    holder.currencyText.setText(context.getResources().getString(R.string.pts1));
                    holder.brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showManualTransPopup(transaction);
                            AnalyticsLogger.trackReward(context,"View_Transaction_Detail",transaction.getTransactionId(),String.valueOf(transaction.getBrandId()),String.valueOf(transaction.getStoreId()),"");
                        }
                    });
                    break;
                // Bonus rows show points, the description and the activity type in a colour span.
                // The local named activity hides the activity field inside this case.
                case "Bonus":
                    if (transaction.getTransactionDate() != null) {
                        String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                        holder.dateText.setText(formatDate(strReplace));
                    }
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    if (transaction.getPoints() != null) {
                        holder.pointsText.setText("" + transaction.getPoints());
                    }
                    holder.txnIdText.setVisibility(View.VISIBLE);
                    holder.txnIdText.setText(transaction.getTransactionId());
                    holder.transIdText.setVisibility(View.VISIBLE);
                    String desc_ter = transaction.getTransDescription() != null ? transaction.getTransDescription() : "";
                    String activity = transaction.getActivityType() != null ? transaction.getActivityType() : "";
                    if (transaction.getTransDescription() != null) {
                        holder.cityMallText.setText(Html.fromHtml(desc_ter + "<br />" + (wrapInColorFont(activity, "#F1B540"))));
                    }
                    holder.currencyText.setText(context.getResources().getString(R.string.pts1));
                    ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), holder.brandImage);
                    holder.brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.rowLayout.setOnClickListener(view -> onBonusClick(transaction, view));
                    break;
            }
                // Every typed row gets the help handler, including types no case matches.
                holder.helpText.setOnClickListener(view -> onRowClick(holder, transaction, view));
        }
        // Applied after the branches so an offline device always ends with rating and the next
        // icon hidden and the row disabled.
        setApplyLoginState(holder);
    }
    /**
     * Opens the bonus popup, then logs three analytics events. The rate-experience event is sent
     * without a rating type because null is passed.
     */
    private void onBonusClick(TransactionsListModel.Transaction transaction, View view) {
        showBonusPopup(transaction);
        trackRateExperience(transaction, null);
        AnalyticsLogger.trackReward(context,"View_Transaction_Detail",transaction.getTransactionId(),String.valueOf(transaction.getBrandId()),String.valueOf(transaction.getStoreId()),"");
        AnalyticsLogger.trackEvent(context, "TransactionFlow_Transactions_Details",transaction.getTransactionId(),"",trackingScreen);
    }
    private void onFnbManualClick(TransactionsListModel.Transaction transaction, View view) {
        showFnbManualPopup(transaction);
        AnalyticsLogger.trackReward(context,"View_Transaction_Detail",transaction.getTransactionId(),String.valueOf(transaction.getBrandId()),String.valueOf(transaction.getStoreId()),"");
    }
    /**
     * Not-done handlers disable the icons, so a second tap cannot start another fetch before the
     * row is rebound.
     */
    private void onModerateNotDoneClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view,position,transaction,"Moderate","");
    }

    private void onGoodClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view,position,transaction,"Good","");
    }

    private void onBadClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view,position,transaction,"Bad","");
        // The analytics type is the row's stored rating value, not the experience tapped, so an
        // unrated row logs that value for all three icons.
        trackRateExperience(transaction, transaction.getRating());
    }

    private void onModerateRatingClick(final TransactionViewHolder holder, final TransactionsListModel.Transaction transaction, final int position, final View view) {
        setButtonsEnabled(holder,false);
        trackRateExperience(transaction,transaction.getRating());
        fetchExperienceRating(view,position,transaction,"Moderate","");
    }
    private void onGoodRatingClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view,position,transaction,"Good","");
        trackRateExperience(transaction,transaction.getRating());
    }
    /**
     * Starts the shared click animation on the help text. Hosts without a stored user email get
     * the email alert, and the rest open help for this transaction. Nothing happens if the context
     * is not TransactionsActivity.
     */
    private void onRowClick(TransactionViewHolder holder, TransactionsListModel.Transaction transaction, View view) {
        holder.helpText.startAnimation(clickAnimation);
        if (context instanceof TransactionsActivity) {
            if(TextUtils.isEmpty(AppHelper.getStringPreference(context, "USER_EMAIL"))){
                ((TransactionsActivity) context).showEmailNotUpdatedAlert();
            }else{
                ((TransactionsActivity) context).openHelp(transaction);
            }

        }
    }
    /**
     * Opens the brand-points popup first, then sends the reward and details events with the
     * tracking screen name.
     */
    private void onPopupClick(TransactionsListModel.Transaction transaction, View view) {
        showBrandPointsPopup(transaction);
        AnalyticsLogger.trackReward(context,"View_Transaction_Detail",transaction.getTransactionId(),String.valueOf(transaction.getBrandId()),String.valueOf(transaction.getStoreId()),"");
        AnalyticsLogger.trackEvent(context, "TransactionFlow_Transactions_Details",transaction.getTransactionId(),"",trackingScreen);

    }

    private void onBadScreenClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {
        setButtonsEnabled(holder,false);
            fetchExperienceRating(view,position,transaction,"Bad",linksTo);
    }
    /**
     * Uses the question embedded in the transaction instead of fetching. It runs only when both
     * the question and its field text exist, otherwise the tap is ignored and the icons stay
     * enabled. The shared NPS question and id from the last fetch are forwarded alongside it.
     */
    private void onBadQuestionClick(final int position, TransactionViewHolder holder, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {
        if (transactions.get(position).getQuestion() != null && transactions.get(position).getQuestion().getQuestionField() != null) {
            setButtonsEnabled(holder,false);
            questionFor  =  transactions.get(position).getQuestion().getQuestionFor();
            npsAnswers =  transactions.get(position).getQuestion().getAnswers();
            clickListener.onTransactionClick(holder.itemView, position, new NPSModel(), npsAnswers, npsQuestion, String.valueOf(transaction.getTxnId()), transaction.getQuestion().getQuestionId(), npsQuestionId, transactions.get(position).getQuestion().getQuestionField(), transactions.get(position).getQuestion().getAnswers(),linksTo,transaction,transactions.get(position).getQuestion().getQuestionFor());
        }
    }

    private void onModerateScreenClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view, position,transaction,"Moderate",linksTo);
    }

    /**
     * Same flow as the bad-question handler. It stores questionFor and the embedded answers on the
     * adapter before calling the listener.
     */
    private void onModerateQuestionClick(final int position, TransactionViewHolder holder, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {

        if (transactions.get(position).getQuestion() != null && transactions.get(position).getQuestion().getQuestionField() != null) {
            setButtonsEnabled(holder,false);
            questionFor  =  transactions.get(position).getQuestion().getQuestionFor();
            npsAnswers =  transactions.get(position).getQuestion().getAnswers();
            clickListener.onTransactionClick(holder.itemView, position, new NPSModel(), npsAnswers, npsQuestion, String.valueOf(transaction.getTxnId()), transaction.getQuestion().getQuestionId(), npsQuestionId, transactions.get(position).getQuestion().getQuestionField(), transactions.get(position).getQuestion().getAnswers(),linksTo,transaction,transactions.get(position).getQuestion().getQuestionFor());
        }
    }
    private void onGoodScreenClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view, position,transaction,"Good",linksTo);
    }
    /**
     * Unlike the other two question handlers, this checks only that the question exists, so a null
     * question field is forwarded as the question text.
     */
    private void onGoodQuestionClick(final int position, TransactionViewHolder holder, final TransactionsListModel.Transaction transaction, final String linksTo, final View view) {
        if (transactions.get(position).getQuestion() != null) {
            setButtonsEnabled(holder,false);
            questionFor  =  transactions.get(position).getQuestion().getQuestionFor();
            npsAnswers =  transactions.get(position).getQuestion().getAnswers();
            clickListener.onTransactionClick(holder.itemView, position, new NPSModel(), npsAnswers, npsQuestion, String.valueOf(transaction.getTxnId()), transaction.getQuestion().getQuestionId(), npsQuestionId, transactions.get(position).getQuestion().getQuestionField(), transactions.get(position).getQuestion().getAnswers(),linksTo,transaction,transactions.get(position).getQuestion().getQuestionFor());
        }
    }
    private void onBadNotDoneClick(final TransactionViewHolder holder, final int position, final TransactionsListModel.Transaction transaction, final View view) {
        setButtonsEnabled(holder,false);
        fetchExperienceRating(view,position,transaction,"Bad","");
    }


    /**
     * The count is read from the current list on each call, so a list swapped by setTransactions
     * is picked up at the next layout.
     */
    @Override
    public int getItemCount() {
        return countTransactions();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position makes every row its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Every row uses one layout whatever its view type, and the type is ignored here.
     */
    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transactions_row_item, parent, false);
        return new TransactionViewHolder(view);
    }

    /**
     * Only swaps the reference. The caller must notify the adapter afterwards for rows to be
     * redrawn.
     */
    public void setTransactions(List<TransactionsListModel.Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Looks up all row views once per holder and sets their fonts. The next arrow uses a
     * language-localized drawable. Views such as imageNameText and brandPointsText only get fonts
     * here.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText, pointsText,txnIdText, cityMallText, helpText, statusText, imageNameText, currencyText, transIdText,brandPointsText;
        private ImageView brandImage, sadIcon, unhappyIcon, happyIcon,nextIcon;
        private LinearLayout ratingLayout;
        private RelativeLayout rowLayout;
        private View divider;

        public TransactionViewHolder(View view) {
            super(view);
            nextIcon = view.findViewById(R.id.img_vw_next);
            AppHelper.setImageResourceLocalized(context,nextIcon,R.drawable.ic_row_next);
            dateText = view.findViewById(R.id.txt_vw_dates);
            brandImage = view.findViewById(R.id.img_vw_brands);
            transIdText = view.findViewById(R.id.txt_vw_trns_id);
            pointsText =view.findViewById(R.id.txt_vw_points);
            pointsText.setTypeface(FontUtils.getBoldFont(context));
            statusText = view.findViewById(R.id.txt_vw_status);
            statusText.setTypeface(FontUtils.getBoldFont(context));
            currencyText = view.findViewById(R.id.txt_vw_currency);
            currencyText.setTypeface(FontUtils.getBoldFont(context));
            txnIdText = view.findViewById(R.id.txt_vw_txn_id);
            txnIdText.setTypeface(FontUtils.getBoldFont(context));
            cityMallText = view.findViewById(R.id.txt_vw_city_mall);
            cityMallText.setTypeface(FontUtils.getBoldFont(context));
            helpText = view.findViewById(R.id.txt_vw_help);
            helpText.setTypeface(FontUtils.getBoldFont(context));
            sadIcon = view.findViewById(R.id.img_vw_sad);
            unhappyIcon = view.findViewById(R.id.img_vw_unhappy);
            happyIcon = view.findViewById(R.id.img_vw_happy);
            ratingLayout = view.findViewById(R.id.rel_lay_2);
            divider = view.findViewById(R.id.view_1);
            imageNameText = view.findViewById(R.id.txt_vw_image_name);
            imageNameText.setTypeface(FontUtils.getBoldFont(context));
            brandPointsText = view.findViewById(R.id.txt_vw_brands_points);
            brandPointsText.setTypeface(FontUtils.getLightFont(context));
            rowLayout = view.findViewById(R.id.rel_lay_1);
        }
    }
    /**
     * Creates a new dialog each call and stores it in the shared field before filling it. FnB rows
     * use their own layout, while gift-card and all other rows use the same standard layout.
     * setContentView must run before fillBrandPointsPopup looks up views.
     */
    public void showBrandPointsPopup(final TransactionsListModel.Transaction transaction) {
        dialog = new Dialog(context, R.style.mydialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (transaction.getTransactionType().equals(context.getString(R.string.prod_type_fnb))) {
            dialog.setContentView(R.layout.brand_point_clk_popup_fnb);
        } else if (transaction.getTransactionType().equals("GiftCardPurchase")) {
            dialog.setContentView(R.layout.brand_point_clk_popup);
        } else {
            dialog.setContentView(R.layout.brand_point_clk_popup);
        }
        fillBrandPointsPopup(transaction);
    }


    /**
     * Static helper for the manual popup's close button. It dismisses only if the dialog is still
     * showing.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Toggles all three rating icons together. Handlers pass false before a fetch or listener
     * call, and every bind passes true.
     */
    private void setButtonsEnabled(TransactionViewHolder holder,boolean isEnabled){
        holder.happyIcon.setEnabled(isEnabled);
        holder.unhappyIcon.setEnabled(isEnabled);
        holder.sadIcon.setEnabled(isEnabled);

    }
    /**
     * Expects text whose separators were already replaced with spaces. For example, "05-03-2021
     * 10:00" arrives as "05 03 2021 10 00". Characters 2 to 6 trim to "03", giving month index 2
     * and "March", and the result is "05-Mar-2021".
     */
    private String formatDate(String strDate) {
        String errorString = ""; // Blank output if exception
        try {
            String monthInit = "" + strDate.substring(2, 6).trim();
            int monthVal = Integer.parseInt(monthInit) - 1;// Take the substring for month
            DateFormatSymbols ms_en = new DateFormatSymbols(new Locale("en"));
            String[] alleneMonths = ms_en.getMonths();
            String monthText;
            // A month outside 1 to 12, such as 13, keeps its digits. Taking three characters from
            // the two-character text then throws, and the call ends in the blank result.
            if (monthVal >= 0 && monthVal <= 11) {
                monthText = alleneMonths[monthVal];
            }else{
                monthText = monthInit;
            }
            return strDate.substring(0, 2) + "-" + monthText.substring(0, 3) + "-" + strDate.substring(6, 10);
        } catch (Exception e) {
           Logger2.logError(TransactionsAdapter.class,e.getMessage());
        }
        return errorString;
    }
    /**
     * Online rows only get their row layout re-enabled. Visibility of rating and the next icon
     * stays as the type branch left it.
     */
    public void setApplyLoginState(TransactionViewHolder holder) {
        if (AppUtils.isNetworkConnected(context)) {
            holder.rowLayout.setEnabled(true);
        } else {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.rowLayout.setEnabled(false);
            holder.nextIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the given dialog if it is showing, then fills the nested list without its own
     * nested scrolling. The related adapter receives the activity's static transaction list, this
     * adapter, the shared dialog field and the filter type.
     */
    private void setupRelatedTransactions(TransactionsListModel.Transaction mTransaction, List<TransactionsListModel.Transaction.RelatedTransaction> relatedTransactions , RecyclerView original_transactions, Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        original_transactions.setNestedScrollingEnabled(false);
        RelatedTransactionsAdapter relatedTransactionsAdapter= new RelatedTransactionsAdapter(context, TransactionsActivity.allTransactions,this, mTransaction, relatedTransactions,this.dialog,this.filterType);
        original_transactions.setLayoutManager(new LinearLayoutManager(context));
        original_transactions.setItemAnimator(new DefaultItemAnimator());
        original_transactions.setAdapter(relatedTransactionsAdapter);
        relatedTransactionsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh bonus dialog on each tap. The club logo is set first, then the brand icon is
     * requested for the same image view. Text fields are filled only for non-null values.
     */
    private void showBonusPopup(TransactionsListModel.Transaction transaction){

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.bonus_pop_up_layout);
        d.setCancelable(true);
        TextView txt_vq_close_points =  d.findViewById(R.id.txt_vw_close_points);
        txt_vq_close_points.setTypeface(FontUtils.getBoldFont(context));
        TextView points_recivedDate = d.findViewById(R.id.txt_vw_date_points_recieved);
        points_recivedDate.setTypeface(FontUtils.getRegularFont(context));
        TextView tv_tr_id_points_recieved = d.findViewById(R.id.txt_vw_tr_id_points_recieved);
        tv_tr_id_points_recieved.setTypeface(FontUtils.getRegularFont(context));
        TextView txt_vq_points_recieved_pop_up = d.findViewById(R.id.txt_vw_points_recieved_pop_up);
        txt_vq_points_recieved_pop_up.setTypeface(FontUtils.getLightFont(context));
        TextView txt_vw_brand_points_recieved_pop_up = d.findViewById(R.id.txt_vw_brand_points_recieved_pop_up);
        txt_vw_brand_points_recieved_pop_up.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_brands_identity =d.findViewById(R.id.txt_vw_brands_identity);
        ImageView img_vw_point_image =  d.findViewById(R.id.img_vw_point_image);

        if (transaction.getTransactionDate() != null) {
                                    String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
                                    points_recivedDate.setText(formatDate(strReplace));
                                }
        if (transaction.getTransactionId() != null) {
            tv_tr_id_points_recieved.setText(transaction.getTransactionId());
         }
        if (transaction.getPoints() != null) {
            txt_vq_points_recieved_pop_up.setText(""+transaction.getPoints());
        }
        if (transaction.getTransDescription() != null) {
            txt_vw_brands_identity.setText(transaction.getTransDescription());
        }
        if (transaction.getActivityType() != null) {
            txt_vw_brand_points_recieved_pop_up.setText(transaction.getActivityType());
        }
        img_vw_point_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_club_logo));
        ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), img_vw_point_image);
        d.show();
        txt_vq_close_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing()) {
                    d.dismiss();
                }
            }
        });
    }

    /**
     * The colour parameter is used only for Arabic negatives, where the absolute digits come
     * first: -2 becomes "2" plus the colour markup. All other cases use the en-format with the
     * minus replaced by the fixed span, so -2 in English becomes the span followed by 2. A null
     * count leaves the view unchanged.
     */
    private void setRedeemedCount(TransactionsListModel.Transaction.FreeProductRedeemed freeProductRedeemed,String color,TextView textView){
        if(freeProductRedeemed.getFreeProductCount()!=null ) {
            String redeemedPoints;
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                if (freeProductRedeemed.getFreeProductCount() < 0) {
                    String absoluteAmount = "" + Math.abs(freeProductRedeemed.getFreeProductCount());
                   redeemedPoints = absoluteAmount + color;
                } else {

                   redeemedPoints = (NumberFormat.getInstance(new Locale("en")).format(freeProductRedeemed.getFreeProductCount())).replace("-", "<font color='#FF0000'>- </font>");
                }
            } else {
                redeemedPoints  = (NumberFormat.getInstance(new Locale("en")).format(freeProductRedeemed.getFreeProductCount())).replace("-", "<font color='#FF0000'>- </font>");
            }
            textView.setText(Html.fromHtml(redeemedPoints));
        }
    }

    /**
     * Builds a fresh manual-transaction dialog. Apart from the date, fields are set without null
     * checks, and closing goes through dismissDialog.
     */
    private void showManualTransPopup(TransactionsListModel.Transaction transaction){

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.manual_trans_pop_up);
        d.setCancelable(true);
        TextView points_recivedDate = d.findViewById(R.id.txt_vw_date_points_recieved_mnual);
        points_recivedDate.setTypeface(FontUtils.getRegularFont(context));
        TextView tv_tr_id_points_recieved = d.findViewById(R.id.txt_vw_tr_id_points_recieved_mnual);
        tv_tr_id_points_recieved.setTypeface(FontUtils.getRegularFont(context));
        TextView txt_vq_points_recieved_pop_up = d.findViewById(R.id.txt_vw_points_recieved_pop_up_mnual);
        txt_vq_points_recieved_pop_up.setTypeface(FontUtils.getLightFont(context));
        TextView txt_vw_trans_mesg = d.findViewById(R.id.txt_vw_trans_mesg);
        txt_vw_trans_mesg.setTypeface(FontUtils.getBoldFont(context));
        TextView txt_vw_trans_desc =d.findViewById(R.id.txt_vw_trans_desc);
        txt_vw_trans_desc.setTypeface(FontUtils.getBoldFont(context));
        ImageView img_vw_point_image =  d.findViewById(R.id.img_vw_point_image_mnual);
        TextView txt_vq_close_points =  d.findViewById(R.id.txt_vw_close_points_mnual);
        txt_vq_close_points.setTypeface(FontUtils.getBoldFont(context));
        if (transaction.getTransactionDate() != null) {
            String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
            points_recivedDate.setText(formatDate(strReplace));
        }

        tv_tr_id_points_recieved.setText(transaction.getTransactionId());
        txt_vq_points_recieved_pop_up.setText(""+transaction.getPoints());
        txt_vw_trans_mesg.setText(transaction.getTransMessage());
        txt_vw_trans_desc.setText(transaction.getTransDescription());
        ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), img_vw_point_image);

        d.show();
        txt_vq_close_points.setOnClickListener(v -> dismissDialog(d, v));
    }

    /**
     * Builds a fresh dialog for a manual food-and-beverage row. The count shows only when
     * positive. The product image follows the same brand-code and product-type rules as the row
     * binding, but here the brand code is read without a null check.
     */
    private void showFnbManualPopup(TransactionsListModel.Transaction transaction){

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.fnb_manual_pop_up);
        d.setCancelable(true);

        TextView txt_vq_close_points =  d.findViewById(R.id.txt_vw_close_points);
        txt_vq_close_points.setTypeface(FontUtils.getBoldFont(context));

        TextView points_recivedDate = d.findViewById(R.id.txt_vw_date_points_recieved);
        points_recivedDate.setTypeface(FontUtils.getRegularFont(context));

        TextView tv_tr_id_points_recieved = d.findViewById(R.id.txt_vw_tr_id_points_recieved);
        tv_tr_id_points_recieved.setTypeface(FontUtils.getRegularFont(context));

        TextView txt_vq_points_recieved_pop_up = d.findViewById(R.id.txt_vw_points_recieved_pop_up);
        txt_vq_points_recieved_pop_up.setTypeface(FontUtils.getLightFont(context));

        TextView txt_vw_brand_points_recieved_pop_up = d.findViewById(R.id.txt_vw_brand_points_recieved_pop_up);
        txt_vw_brand_points_recieved_pop_up.setTypeface(FontUtils.getBoldFont(context));

        TextView txt_vw_brands_identity =d.findViewById(R.id.txt_vw_brands_identity);
        ImageView img_vw_point_image =  d.findViewById(R.id.img_vw_point_image);


        if (transaction.getTransactionDate() != null) {
            String strReplace = transaction.getTransactionDate().replaceAll("[-+.^:,]", " ");
            points_recivedDate.setText(formatDate(strReplace));
        }
        if (transaction.getTransactionId() != null) {
            tv_tr_id_points_recieved.setText(transaction.getTransactionId());
        }
        if (transaction.getProductCount() != null && transaction.getProductCount() > 0) {
            txt_vq_points_recieved_pop_up.setText("" + transaction.getProductCount());
        }

        if (transaction.getTransMessage() != null) {
            txt_vw_brands_identity.setText(transaction.getTransMessage());
        }
        if (transaction.getTransDescription() != null) {
            txt_vw_brand_points_recieved_pop_up.setText(transaction.getTransDescription());
        }


        ImageView img_vw_fnb = d.findViewById(R.id.img_vw_fnb);

        if(transaction.getBrandCode().equalsIgnoreCase("CS") && transaction.getProductType().equalsIgnoreCase("Ice_Cream")) {
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                img_vw_fnb.setBackgroundResource(R.drawable.bg_ice_cream_ar);
            } else {
                img_vw_fnb.setBackgroundResource(R.drawable.bg_ice_cream_en);
            }
        }else if(transaction.getBrandCode().equalsIgnoreCase("TIM") && transaction.getProductType().equalsIgnoreCase("Beverages")) {
            // The beverage drawable gets a fixed size converted from dp for this density, and
            // requestLayout applies the new layout parameters.
            img_vw_fnb.getLayoutParams().width  = DensityUtils.dpToPx(30,context);
            img_vw_fnb.getLayoutParams().height = DensityUtils.dpToPx(50,context);
            img_vw_fnb.requestLayout();
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                img_vw_fnb.setBackgroundResource(R.drawable.ic_beverage_icon_ar);
            } else {
                img_vw_fnb.setBackgroundResource(R.drawable.ic_beverage_icon_en);
            }
        }else if(transaction.getBrandCode().equalsIgnoreCase("TIM") && transaction.getProductType().equalsIgnoreCase("Sandwich")) {
            img_vw_fnb.setBackgroundResource(R.drawable.ic_sandwich_transaction);
        }

        // The club logo is shown first, then the brand icon load is started on the same view.
        img_vw_point_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_club_logo));
        ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), img_vw_point_image);

        d.show();
        txt_vq_close_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing()) {
                    d.dismiss();
                }
            }
        });
    }

}
