/*
 * Lists the transactions linked to a parent transaction as tappable title rows, and opens a detail
 * popup when a row is tapped. One constructor backs the list with RelatedTransaction records and
 * the other with plain id strings; countItems uses the records when they are present. A tap
 * dismisses the current dialog and then does one of three things: opens a popup built from the
 * tapped record, hands a matching return transaction from the loaded list to the listener, or
 * searches the server by id. Each popup fills its own recycler with a fresh instance of this
 * adapter that holds the new dialog, so popups can nest. The progress HUD is shown around the
 * search call.
 */
package app.transaction.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.transaction.model.request.InputSearchKeyword;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.common.SharedPrefs;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import rewards.points.PointBalanceAdapter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedTransactionsAdapter extends RecyclerView.Adapter<RelatedTransactionsAdapter.TransactionItemHolder> {
    /**
     * Full loaded transaction list. findReturnTransaction scans it, and it is passed unchanged to
     * every nested adapter.
     */
    private List<TransactionsListModel.Transaction> transactions;
    /**
     * Receives the transaction to display whenever a tap does not build the popup itself.
     */
    TransactionListener listener;
    /**
     * The dialog that a row tap dismisses. showTransactionPopup replaces it with each new popup,
     * so later taps and the close button act on the newest one.
     */
    Dialog dialog;
    /**
     * Sent upper-cased as the filter argument of the search request. Only the record-backed
     * constructor sets it; the id-backed one leaves the default.
     */
    private String selectedFilter="All";
    /**
     * Only the record-backed constructor creates this. searchTransactions creates it lazily when
     * it is null.
     */
    private APIInterface apiService;
    private Context context;
    /**
     * Set only by the record-backed constructor. When it is non-null it takes precedence over
     * relatedIds for counting, binding and click handling.
     */
    private List<TransactionsListModel.Transaction.RelatedTransaction> relatedTransactions;
    /**
     * Parent transaction. The popup always reads its status message and bonus details from it, and
     * reads every field from it when the original flag is set.
     */
    private TransactionsListModel.Transaction transaction;
    private KProgressHUD progressHud;
    /**
     * Both constructors set this to true and nothing here clears it, so the HUD guards depend only
     * on isShowing.
     */
    private boolean progressEnabled;
    /**
     * Ids of original transactions, set only by the id-backed constructor.
     */
    private List<String> relatedIds;


    /**
     * Record-backed constructor. It also builds the Retrofit service, so a search from this
     * adapter needs no lazy setup.
     */
    public RelatedTransactionsAdapter(Context context, List<TransactionsListModel.Transaction> transactions, TransactionListener listener,
                                      TransactionsListModel.Transaction transaction, List<TransactionsListModel.Transaction.RelatedTransaction> relatedTransactions,
                                      Dialog dialog,String selctedFilter){
        this.transactions = transactions;
        this.listener = listener;
        this.context = context;
        this.relatedTransactions = relatedTransactions;
        this.dialog = dialog;
        this.transaction = transaction;
        progressEnabled = true;
        this.selectedFilter = selctedFilter;
        // The HUD is not cancellable, so the spinner stays until hideProgress dismisses it in a
        // search callback.
        progressHud =  KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(context.getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
    }

    /**
     * Looks up one transaction by id and, on success, hands the first result to
     * listener.showBrandPointsPopup. It does nothing at all when the device reports no network, so
     * the tap gives no visible result in that case. The request always asks for page 1, with the
     * stored country and city passed through filterArabic, the upper-cased language code and the
     * upper-cased filter. It also sends the device id, auth token, app version and a keyword body
     * holding the id.
     */
    private void searchTransactions(String transactionId) {

        if (apiService == null) {
            apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        }

        if (AppUtils.isNetworkConnected(context) && apiService != null) {

            // Shown before enqueueing. Both callbacks call hideProgress, so the spinner is tied to
            // exactly one request.
            showProgress();

            Call<TransactionsListModel> call = apiService.getTransactionsSearch(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(context, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(context, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), 1,
                    selectedFilter.toUpperCase(), SharedPrefs.getAuthString(context, "DEVICE_ID"),
                    SharedPrefs.getAuthString(context, "AUTH_TOKEN"), AppUtils.getAppVersionName(context),
                    new InputSearchKeyword(transactionId));

            // The progress indicator is dismissed for every response code and in onFailure. The
            // session error handler below runs for every response code, 200 included.
            call.enqueue(new Callback<TransactionsListModel>() {
                @Override
                @RequiresApi
                public void onResponse(Call<TransactionsListModel> call, Response<TransactionsListModel> response) {

                    // Only a 200 is parsed. Any other code skips straight to hiding the HUD and
                    // the error handler.
                    if (response.code() == 200) {
                        // A null body or a null transaction list throws here. The catch below logs
                        // it, so the HUD is still hidden afterwards.
                        try {
                            List<TransactionsListModel.Transaction> moreTransactions = response.body().getTransactions();
                            // An empty result list shows no popup, and the dialog dismissed by the
                            // tap stays closed.
                            if (!moreTransactions.isEmpty()) {
                                TransactionsListModel.Transaction transaction = moreTransactions.get(0);
                                if(transaction != null){
                                    listener.showBrandPointsPopup(transaction);
                                }
                            }
                        } catch (Exception e) {
                            // The message is logged only when it exists, but the exception itself
                            // is always recorded with Crashlytics.
                            if (e.getMessage() != null) {
                                Logger2.log(RelatedTransactionsAdapter.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // Runs after the 200 handling and for every other code, before the session
                    // handler gets a chance to react.
                    hideProgress();

                    SessionErrorHandler.INSTANCE.handleHttpError(context, response.code(), response,
                            "/cans/tt/rest/api/sec/v4/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
                }

                @Override
                public void onFailure(Call<TransactionsListModel> call, Throwable t) {
                    // Hidden first, so the spinner does not stay up while the network error is
                    // handled and logged.
                    hideProgress();

                    SessionErrorHandler.INSTANCE.handleNetworkError(context, t);
                    ServiceErrorLogger.logServiceFailure(context, t,
                            "/cans/tt/rest/api/sec/v4/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
                }
            });
        }
    }


    /**
     * Wraps text in an HTML font tag. For example ("-", "#FF0000") gives "<font
     * color=#FF0000>-</font>".
     */
    private String formatColoredText(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }


    /**
     * Returns the record count when the record list exists, even if it is empty, otherwise the id
     * count, and 0 when neither is set.
     */
    private int countItems(){
       int count = 0;
       if(relatedTransactions != null){
           count = relatedTransactions.size();
       }else if(relatedIds != null){
           count = relatedIds.size();
       }
       return count;
    }

    /**
     * Dismisses the HUD only when it is showing. Any exception from the dismiss is logged and
     * recorded rather than thrown, so a callback never crashes here.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(RelatedTransactionsAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Skipping show when the HUD is already up avoids a second show call on repeated taps.
     * Exceptions are logged in the same way as in hideProgress.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(RelatedTransactionsAdapter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Every row inflates the same layout whatever viewType is, even though viewType here equals
     * the position.
     */
    @Override
    public TransactionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.original_trans_layout, parent, false);
        return new TransactionItemHolder(view);
    }

    /**
     * The current dialog is dismissed first, whichever branch runs next. Records open a detail
     * popup built from the tapped record. With more than one id, the loaded list is searched for
     * the matching return, and the server is searched when none is found. With a single id the
     * tapped row shows the parent transaction itself.
     */
    private void onItemClicked(int position, View v) {
        dialog.dismiss();
        if(relatedTransactions != null){
            showTransactionPopup(relatedTransactions.get(position), false);
        }else if(relatedIds.size() > 1){
            TransactionsListModel.Transaction returnTrasaction = findReturnTransaction(relatedIds.get(position));
            if(returnTrasaction != null){
                listener.showBrandPointsPopup(returnTrasaction);
            }else {
                // not in the loaded list, look it up on the server
                searchTransactions(relatedIds.get(position));
            }
        }else {
            listener.showBrandPointsPopup(transaction);
        }
    }

    /**
     * Checks isShowing so closing an already dismissed dialog does nothing.
     */
    private void closePopup(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Matches entries whose type equals "Transaction" and whose id equals "(Return) " plus the
     * given id, both ignoring case. For example, id "77" matches "(return) 77". The loop does not
     * stop at a match, so the last match wins, and null is returned when nothing matches.
     */
    private TransactionsListModel.Transaction findReturnTransaction(String transid){
        TransactionsListModel.Transaction returnTransaction = null;
        for(TransactionsListModel.Transaction transaction : transactions){
            if(transaction.getTransactionType().equalsIgnoreCase("Transaction") && transaction.getTransactionId().equalsIgnoreCase("(Return) " + transid)){
                returnTransaction = transaction;
            }
        }
        return returnTransaction;
    }

    /**
     * Fills the popup's recycler with an id-backed adapter. That adapter holds the current dialog
     * field, so tapping one of its rows closes this popup. When called from showTransactionPopup
     * the popup has not been shown yet, so the dismiss is skipped.
     */
    private void showRelatedDialog(TransactionsListModel.Transaction transaction, List<String> relatedTransactions, RecyclerView recyclerView, Dialog mainscreenDialog) {

        if (mainscreenDialog.isShowing()) {
            mainscreenDialog.dismiss();
        }

        // Disables the recycler's own nested scrolling inside the popup layout.
        recyclerView.setNestedScrollingEnabled(false);

        RecyclerView.Adapter<TransactionItemHolder> adapter = new RelatedTransactionsAdapter(context, this.transactions, listener,
                transaction, relatedTransactions, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Same setup as showRelatedDialog, but the nested adapter is backed by records and is given
     * the current filter so its searches use it.
     */
    private void showRelatedTransactions(boolean isDialog, TransactionsListModel.Transaction transaction, List<TransactionsListModel.Transaction.RelatedTransaction> relatedTransactions, RecyclerView recyclerView, Dialog mainPopup) {

        if (mainPopup.isShowing()) {
            mainPopup.dismiss();
        }

        recyclerView.setNestedScrollingEnabled(false);

        RecyclerView.Adapter<TransactionItemHolder> adapter = new RelatedTransactionsAdapter(context, this.transactions, listener,
                transaction, relatedTransactions, dialog,selectedFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a detail popup and assigns it to the dialog field before anything else, so nested
     * adapters and the close button refer to it. When original is false every field comes from the
     * tapped record; when it is true they come from the parent transaction. The bonus section and
     * the status message always come from the parent.
     */
    private void showTransactionPopup(TransactionsListModel.Transaction.RelatedTransaction relatedTransaction, boolean original) {

        dialog = new Dialog(context, R.style.mydialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.brand_point_clk_popup);
        // Not cancellable, so only the close view or a row tap dismisses the popup.
        dialog.setCancelable(false);

        LinearLayout linMessage = dialog.findViewById(R.id.lin_message_description);
        TextView messageTextView = dialog.findViewById(R.id.txt_message_description);
        messageTextView.setTypeface(FontUtils.getPrimaryTypeface(context));
        // Hidden by default and shown further down only when the parent has a non-empty status
        // message.
        linMessage.setVisibility(View.GONE);

        TextView viewClose = dialog.findViewById(R.id.txt_vw_close);
        viewClose.setTypeface(FontUtils.getPrimaryTypeface(context));

        ImageView imgView = dialog.findViewById(R.id.img_vw_brand);
        TextView paidBalVAT = dialog.findViewById(R.id.txt_vw_PaidBalanceExcludingVAT);

        RecyclerView rvRelatedTransactions = dialog.findViewById(R.id.recycler_view_transactions_original);

        TextView mallNameView = dialog.findViewById(R.id.txt_vw_mall_name);
        mallNameView.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView dateView = dialog.findViewById(R.id.txt_vw_date);
        dateView.setTypeface(FontUtils.getSecondaryTypeface(context));

        TextView txIdView = dialog.findViewById(R.id.txt_vw_tr_id);
        txIdView.setTypeface(FontUtils.getSecondaryTypeface(context));

        TextView pointsView = dialog.findViewById(R.id.txt_vw_points_);
        pointsView.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView currencyView = dialog.findViewById(R.id.txt_vw_currency);
        currencyView.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView totalCurrency = dialog.findViewById(R.id.txt_vw_crrency_total_pop_up);
        totalCurrency.setTypeface(FontUtils.getSecondaryTypeface(context));

        TextView caPointsRedeemed = dialog.findViewById(R.id.txt_vw_ca_points_redeemed_pop_up);
        caPointsRedeemed.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView brandPoints = dialog.findViewById(R.id.txt_vw_brand_points_pop_up);
        brandPoints.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView brandPointsRedeemed = dialog.findViewById(R.id.txt_vw_brand_poin_details_pop_up);
        brandPointsRedeemed.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView totalPointsVay = dialog.findViewById(R.id.txt_vw_total_points_detail_pop_up);
        totalPointsVay.setTypeface(FontUtils.getSecondaryTypeface(context));

        TextView ca_points = dialog.findViewById(R.id.txt_vw_ca_points);
        ca_points.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView levis_points = dialog.findViewById(R.id.txt_vw_levis_points);
        levis_points.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView total_points = dialog.findViewById(R.id.txt_vw_total_points);
        total_points.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView txt_vw_discount_availed = dialog.findViewById(R.id.txt_vw_discount_availed_detail);
        txt_vw_discount_availed.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView paidBalExclVAT = dialog.findViewById(R.id.txt_vw_PaidBalanceExcludingVAT_details);
        paidBalExclVAT.setTypeface(FontUtils.getSecondaryTypeface(context));

        TextView vw_accrued = dialog.findViewById(R.id.txt_vw_accrued);

        LinearLayout linLayout = dialog.findViewById(R.id.lin_lay_original_trans_list);
        TextView viewRelatedTransactions = dialog.findViewById(R.id.txt_vw_related_trans);

        TextView caLabel = dialog.findViewById(R.id.txt_vw_ca);
        caLabel.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView levisPointsTitle = dialog.findViewById(R.id.txt_vw_total);
        levisPointsTitle.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView discountAvailed = dialog.findViewById(R.id.txt_vw_discount_availed);
        discountAvailed.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView redeemTitle = dialog.findViewById(R.id.txt_vw_ca_redeem);
        redeemTitle.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView txt_vw_transaction_total_pop_up = dialog.findViewById(R.id.txt_vw_transaction_total_pop_up);
        txt_vw_transaction_total_pop_up.setTypeface(FontUtils.getPrimaryTypeface(context));

        TextView txt_vw_ca_points_redeemed_pop_up = dialog.findViewById(R.id.txt_vw_ca_rewards_redeem_points);


        ConstraintLayout bonusPointsLayout = dialog.findViewById(R.id.bonusPointsLayout);
        RecyclerView bonusPointRec = dialog.findViewById(R.id.bonusPointRec);
        TextView bonusPointsTitle = dialog.findViewById(R.id.bonusPointsTitle);


        // Exact, case-sensitive match on "Return". A null type falls to the accrued label.
        if("Return".equals(relatedTransaction.getType())){
            bonusPointsTitle.setText(context.getResources().getString(R.string.bonous_reverese));

        }else {
            bonusPointsTitle.setText(context.getResources().getString(R.string.bonous_accrued));

        }


        // In Arabic the minus sign is placed after the number
        if("Return".equals(relatedTransaction.getType())){
            String returnRedeemedPoints;
            // A null value shows a plain "0" without HTML.
            if(relatedTransaction.getRedeemedPointWorth() != null && !relatedTransaction.getRedeemedPointWorth().equals("")){
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    // In Arabic a negative value is printed unsigned with a red minus after it,
                    // using plain string conversion rather than NumberFormat. For example -1500
                    // becomes "1500.0" followed by "- ", without grouping.
                    if(relatedTransaction.getRedeemedPointWorth() < 0){
                        String amountStr = "" + Math.abs(relatedTransaction.getRedeemedPointWorth().doubleValue());
                        returnRedeemedPoints = amountStr + "<font color='#FF0000'>- </font>";
                    }else {
                        // English-locale grouping. A non-negative value has no minus, so the
                        // replace leaves it unchanged, for example 1500 gives "1,500".
                        String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getRedeemedPointWorth());
                        amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                        returnRedeemedPoints = amount;
                    }
                }else {
                    // Outside Arabic the minus is swapped for a red one in front, so -1500 gives
                    // "1,500" preceded by a red "- ".
                    String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getRedeemedPointWorth());
                    amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                    returnRedeemedPoints = amount;
                }
                txt_vw_ca_points_redeemed_pop_up.setText(Html.fromHtml(returnRedeemedPoints));
            }else {
                returnRedeemedPoints = "0";
                txt_vw_ca_points_redeemed_pop_up.setText(returnRedeemedPoints);
            }

        }else {
            // For non-return records the formatted value is shown as is; a minus is not
            // recoloured.
            if(relatedTransaction.getRedeemedPointWorth() != null && !relatedTransaction.getRedeemedPointWorth().equals("")){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getRedeemedPointWorth());
                txt_vw_ca_points_redeemed_pop_up.setText(Html.fromHtml(amount));
            }else{
                String amount = "0";
                txt_vw_ca_points_redeemed_pop_up.setText(amount);
            }

        }



        // Reads the parent transaction, not the tapped record, so every nested popup shows the
        // parent's message.
        if(transaction.getStatusMessage() != null && !transaction.getStatusMessage().isEmpty()){
            linMessage.setVisibility(View.VISIBLE);
            messageTextView.setText(transaction.getStatusMessage());
        } else {
            linMessage.setVisibility(View.GONE);
        }

        if(!original){
            // Return records get the returned and reversed labels. Other records, and records with
            // a null type, get the collected labels, with stamp wording for two specific brand
            // names. The first brand name is compared ignoring case and the second exactly.
            if(relatedTransaction.getType() != null){
                if(relatedTransaction.getType().equals("Return")){
                    vw_accrued.setText(context.getResources().getString(R.string.pts_retun));
                    paidBalVAT.setText(context.getResources().getString(R.string.point_reversed));
                }else {
                    vw_accrued.setText(context.getResources().getString(R.string.pts_collected1));
                    if(relatedTransaction.getBrandName() != null && relatedTransaction.getBrandName().equalsIgnoreCase("Tim Hortons")){
                        paidBalVAT.setText(context.getResources().getString(R.string.beverage_stamp_collected));
                    }else if(relatedTransaction.getBrandName() != null && relatedTransaction.getBrandName().equals("COLD STONE CREAMERY")){
                        paidBalVAT.setText(context.getResources().getString(R.string.ice_cream_stamp_collected));
                    }else {
                        paidBalVAT.setText(context.getResources().getString(R.string.pts_collected));
                    }

                }
            }else {
                vw_accrued.setText(context.getResources().getString(R.string.pts_collected1));
                if(relatedTransaction.getBrandName() != null && relatedTransaction.getBrandName().equalsIgnoreCase("Tim Hortons")){
                    paidBalVAT.setText(context.getResources().getString(R.string.beverage_stamp_collected));
                }else if(relatedTransaction.getBrandName() != null && relatedTransaction.getBrandName().equals("COLD STONE CREAMERY")){
                    paidBalVAT.setText(context.getResources().getString(R.string.ice_cream_stamp_collected));
                }else {
                    paidBalVAT.setText(context.getResources().getString(R.string.pts_collected));
                }

            }

            // Requires the adapter's context to be an Activity, since it is cast here.
            ImageLoader.loadImage((Activity) context, relatedTransaction.getBrandIconUrl(), imgView);
            if(relatedTransaction.getMallName() != null)
                mallNameView.setText(relatedTransaction.getMallName());

            if(relatedTransaction.getTransactionDate() != null){
                // Each of the characters - + . ^ : and comma is turned into a space before the
                // shared date formatter parses the string.
                String formattedDate = PointBalanceAdapter.formatExpiryDate(relatedTransaction.getTransactionDate().replaceAll("[-+.^:,]", " "));
                dateView.setText(formattedDate);
            }

            if(relatedTransaction.getTransactionId() != null)
                txIdView.setText(relatedTransaction.getTransactionId());

            // Uses the same minus recolouring as the other amounts: the first minus of the
            // formatted value becomes a red "- " in front.
            if(relatedTransaction.getTransactionAmount() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getTransactionAmount());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");

                pointsView.setText(Html.fromHtml(amount));
            }

            if(relatedTransaction.getCurrency() != null)
                currencyView.setText(relatedTransaction.getCurrency());

            if(relatedTransaction.getPaidBalance() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getPaidBalance());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                totalCurrency.setText(Html.fromHtml(amount));
            }


            // intValue truncates toward zero in the Arabic negative case, so -12.7 is shown as
            // "12" followed by a red minus. The other paths format the full value.
            if(relatedTransaction.getCaPointsRedeemed() != null){
                String fieldValue;
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    if(relatedTransaction.getCaPointsRedeemed().intValue() < 0){
                        String amountStr = "" + Math.abs(relatedTransaction.getCaPointsRedeemed().intValue());
                        fieldValue = amountStr + "<font color='#FF0000'>- </font>";
                    }else {
                        String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getCaPointsRedeemed());
                        amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                        fieldValue = amount;
                    }
                }else {
                    String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getCaPointsRedeemed());
                    amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                    fieldValue = amount;
                }

                caPointsRedeemed.setText(Html.fromHtml(fieldValue));
            }


            // Arabic puts the brand name between two resource strings; other languages append a
            // single label after the name.
            if(relatedTransaction.getBrandName() != null){
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    String brandPointsModel = context.getResources().getString(R.string.pts_txn) + " " + relatedTransaction.getBrandName() +" " + context.getResources().getString(R.string.redeem_txn);
                    brandPoints.setText(brandPointsModel);
                }else {
                    String brandPointsModel = relatedTransaction.getBrandName() + " " + context.getResources().getString(R.string.pts_reedemed);
                    brandPoints.setText(brandPointsModel);
                }
            }


            if(relatedTransaction.getBrandPointsRedeemed() != null){
                String fieldValue;
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    if(relatedTransaction.getBrandPointsRedeemed().intValue() < 0){
                        String amountStr = "" + Math.abs(relatedTransaction.getBrandPointsRedeemed().intValue());
                        fieldValue = amountStr + "<font color='#FF0000'>- </font>";
                    }else {
                        String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getBrandPointsRedeemed());
                        amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                        fieldValue = amount;
                    }
                }else {
                    String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getBrandPointsRedeemed());
                    amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                    fieldValue = amount;
                }

                brandPointsRedeemed.setText(Html.fromHtml(fieldValue));
            }



            // For returns a red minus is always added, before the value or after it in Arabic,
            // whatever the sign of the value. Other types go through ""+ so the text is plain.
            if(relatedTransaction.getTransactionAmount() != null){
                formatColoredText("-", "#FF0000");
                if("Return".equals(relatedTransaction.getType())){
                    String fieldValue = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getTransactionAmount());
                    if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                        totalPointsVay.setText(Html.fromHtml(fieldValue + "<font color='#FF0000'>- </font>"));
                    }else {
                        totalPointsVay.setText(Html.fromHtml("<font color='#FF0000'>- </font>" + fieldValue));
                    }
                }else {
                    totalPointsVay.setText(""+Html.fromHtml(NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getTransactionAmount())));
                }
            }



            // Accrued points, brand points, discount and the amount excluding VAT below all use
            // the same format-then-recolour-minus pattern.
            if(relatedTransaction.getCaPointsAccrued() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getCaPointsAccrued());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                ca_points.setText(Html.fromHtml(amount));
            }

            if(relatedTransaction.getBrandPointsAccrued() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getBrandPointsAccrued());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                levis_points.setText(Html.fromHtml(amount));
            }

            // Total points are formatted but never get a coloured minus.
            if(relatedTransaction.getTotalPoints() != null){
                total_points.setText(""+NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getTotalPoints()));
            }

            if(relatedTransaction.getDiscount() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getDiscount());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                txt_vw_discount_availed.setText(Html.fromHtml(amount));
            }

            if(relatedTransaction.getPaidBalanceExcludingVAT() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(relatedTransaction.getPaidBalanceExcludingVAT());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                paidBalExclVAT.setText(Html.fromHtml(amount));
            }

            // If the tapped record has nested records, they fill the recycler; otherwise its
            // original transaction ids do. Either way the section is visible, and the parent
            // transaction is passed down rather than the tapped record.
            if (relatedTransaction.getRelatedTrasnactions() != null && !relatedTransaction.getRelatedTrasnactions().isEmpty()) {
                linLayout.setVisibility(View.VISIBLE);

                viewRelatedTransactions.setText(context.getResources().getString(R.string.related_trans));
                showRelatedTransactions(false, transaction, relatedTransaction.getRelatedTrasnactions(), rvRelatedTransactions, dialog);

            } else {
                linLayout.setVisibility(View.VISIBLE);

                viewRelatedTransactions.setText(context.getResources().getString(R.string.related_trans));
                showRelatedDialog(transaction, relatedTransaction.getOriginalTransactionIds(), rvRelatedTransactions, dialog);

            }
        }else {
            // Parent-based view. A specific brand code shows an online-store label instead of the
            // mall name. Unlike the record view, the minus here always leads, even in Arabic.
            ImageLoader.loadImage((Activity) context, transaction.getBrandIconUrl(), imgView);
            // Calls equalsIgnoreCase on the brand code without a null check, so the parent needs a
            // brand code in this branch.
            if(transaction.getBrandCode().equalsIgnoreCase("E6TS"))
                mallNameView.setText(context.getResources().getString(R.string.street_online_text));
            else if(transaction.getMallName() != null)
                mallNameView.setText(transaction.getMallName());

            if(transaction.getTransactionDate() != null){
                String formattedDate = PointBalanceAdapter.formatExpiryDate(transaction.getTransactionDate().replaceAll("[-+.^:,]", " "));
                dateView.setText(formattedDate);
            }

            if(transaction.getTransactionId() != null)
                txIdView.setText(transaction.getTransactionId());

            if(transaction.getTransactionAmount() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");

                pointsView.setText(Html.fromHtml(amount));
            }

            if(transaction.getCurrency() != null)
                currencyView.setText(transaction.getCurrency());

            if(transaction.getPaidBalance() != null) {
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getPaidBalance());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                totalCurrency.setText(Html.fromHtml(amount));
            }

            if(transaction.getCaPointsRedeemed() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getCaPointsRedeemed());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                caPointsRedeemed.setText(Html.fromHtml(amount));
            }

            if(transaction.getBrandName() != null){
                if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
                    String brandPointsModel = context.getResources().getString(R.string.pts_txn) + " " + transaction.getBrandName() +" " + context.getResources().getString(R.string.redeem_txn);
                    brandPoints.setText(brandPointsModel);
                }else {
                    String brandPointsModel = transaction.getBrandName() + " " + context.getResources().getString(R.string.pts_reedemed);
                    brandPoints.setText(brandPointsModel);
                }
            }


            if(transaction.getBrandPointsRedeemed() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getBrandPointsRedeemed());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                brandPointsRedeemed.setText(Html.fromHtml(amount));
            }

            if(transaction.getTransactionAmount() != null){
                formatColoredText("-", "#FF0000");
                if("Return".equals(transaction.getType())){
                    totalPointsVay.setText(Html.fromHtml("<font color='#FF0000'>- </font>" + NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount())));
                }else {
                    totalPointsVay.setText(""+Html.fromHtml(NumberFormat.getInstance(new Locale("en")).format(transaction.getTransactionAmount())));
                }
            }


            if(transaction.getCaPointsAccrued() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getCaPointsAccrued());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                ca_points.setText(Html.fromHtml(amount));
            }

            if(transaction.getBrandPointsAccrued() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getBrandPointsAccrued());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                levis_points.setText(Html.fromHtml(amount));
            }

            if(transaction.getTotalPoints() != null){
                total_points.setText(""+NumberFormat.getInstance(new Locale("en")).format(transaction.getTotalPoints()));
            }

            if(transaction.getDiscount() != null){
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getDiscount());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                txt_vw_discount_availed.setText(Html.fromHtml(amount));
            }

            if(transaction.getPaidBalanceExcludingVAT() != null) {
                String amount = NumberFormat.getInstance(new Locale("en")).format(transaction.getPaidBalanceExcludingVAT());
                amount = amount.replace("-", "<font color='#FF0000'>- </font>");
                paidBalExclVAT.setText(Html.fromHtml(amount));
            }


            // Only the accrued label depends on type here; the paid-balance label keeps its layout
            // text.
            if(transaction.getType() != null){
                if(transaction.getType().equals("Return")){
                    vw_accrued.setText(context.getResources().getString(R.string.pts_retun));
                }else {
                    vw_accrued.setText(context.getResources().getString(R.string.pts_collected1));
                }
            }

            // Visibility follows whether the parent has nested records, and only the header text
            // is set in this branch.
            if (transaction.getRelatedTrasnactions() != null && !transaction.getRelatedTrasnactions().isEmpty()) {
                linLayout.setVisibility(View.VISIBLE);

                viewRelatedTransactions.setText(context.getResources().getString(R.string.related_trans));
            } else {
                linLayout.setVisibility(View.GONE);
            }
        }


        // Shown before the window layout is set, then stretched to full width with height wrapping
        // the content.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        viewClose.setOnClickListener(v -> closePopup(v));


        // Bonus rows come from the parent transaction in both views and are hidden when the list
        // is null or empty.
        if(transaction.getTransactionBonusDetails() != null && !transaction.getTransactionBonusDetails().isEmpty()){
            bonusPointsLayout.setVisibility(View.VISIBLE);
            BonusPointsAdapter bonusPointsAdapter = new BonusPointsAdapter(transaction.getTransactionBonusDetails());
            bonusPointRec.setLayoutManager(new LinearLayoutManager(context));
            bonusPointRec.setAdapter(bonusPointsAdapter);

        }else {
            bonusPointsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Records show the label plus the id with "(Refund)" removed, so "(Refund)42" appears as the
     * label followed by " 42". Ids are shown unchanged. The click lambda captures the position
     * passed to this bind.
     */
    @Override
    public void onBindViewHolder(TransactionItemHolder holder, int position) {

        if (relatedTransactions != null && !relatedTransactions.isEmpty()) {
            holder.titleView.setText(context.getResources().getString(R.string.trans) + " " + relatedTransactions.get(position).getTransactionId().replace("(Refund)", ""));
        }
        if(relatedIds != null && !relatedIds.isEmpty()){
            holder.titleView.setText(context.getResources().getString(R.string.trans) + " " + relatedIds.get(position));
        }

        holder.titleView.setOnClickListener(v -> onItemClicked(position, v));
    }


    /**
     * Delegates to countItems, so the record list decides the row count whenever it is non-null.
     */
    @Override
    public int getItemCount() {
        return countItems();
    }

    /**
     * Returns the position, but stable ids are not enabled by this adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so rows are never recycled into another position's
     * holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Id-backed constructor. It creates no API service, which searchTransactions builds on first
     * use, and it keeps the default filter.
     */
    public RelatedTransactionsAdapter(Context context, List<TransactionsListModel.Transaction> transactions, TransactionListener listener,
                                      TransactionsListModel.Transaction transaction,
                                      List<String> relatedTransactions, Dialog dialog) {
        this.transactions = transactions;
        this.listener = listener;
        this.context = context;
        this.relatedIds = relatedTransactions;
        this.dialog = dialog;
        this.transaction = transaction;
        progressEnabled = true;
        progressHud =  KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(context.getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
    }

    /**
     * Inner class, so it uses the adapter's context for the font. The typeface is applied once
     * when the holder is created, not on every bind.
     */
    public class TransactionItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TransactionItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_vw_feedback);
            titleView.setTypeface(FontUtils.getPrimaryTypeface(context));
        }
    }

}
