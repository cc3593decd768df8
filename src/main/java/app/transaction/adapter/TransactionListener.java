package app.transaction.adapter;

import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;

/**
 * Opens the points pop-up of a transaction picked in a related-transactions list.
 */
public interface TransactionListener {
    void showBrandPointsPopup(TransactionsListModel.Transaction transaction);
}
