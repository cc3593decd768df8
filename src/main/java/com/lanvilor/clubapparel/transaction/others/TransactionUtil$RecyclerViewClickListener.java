/*
 * Declares one callback through which a click at a list position reports its view and position,
 * together with an NPSModel request, two answer lists, question strings and ids, a transaction id
 * and the transaction item, so the listener gets everything in a single call.
 */
package com.lanvilor.clubapparel.transaction.others;

import android.view.View;

import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;

import java.util.List;

public interface TransactionUtil$RecyclerViewClickListener {
        /**
         * Nothing here forbids null for any of the object arguments.
         */
        void onTransactionClick(View view, int position,
                                NPSModel npsRequest,
                                List<Answer> answerList,
                                String npsQuestion,
                                String txnId,
                                Integer queId,
                                Integer questionId,
                                String question,
                                List<Answer> answers,
                                String ansForScreen,
                                TransactionsListModel.Transaction transactionItem,
                                String questionFor);
    }
