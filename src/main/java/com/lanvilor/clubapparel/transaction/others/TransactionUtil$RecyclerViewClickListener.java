package com.lanvilor.clubapparel.transaction.others;

import android.view.View;

import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;

import java.util.List;

/**
 * Callback for a tap on a transaction item. The listener gets the row position and the item,
 * together with the survey fields collected for it, so it can act without reading them back.
 */
public interface TransactionUtil$RecyclerViewClickListener {
        void onTransactionClick(View view, int position,
                                NPSModel npsRequest,
                                List<Answer> answerList,
                                String problemStatement,
                                String selectedCategory,
                                Integer category_id,
                                Integer ratingScore,
                                String solution,
                                List<Answer> followUpQuestions,
                                String matrix_question_id,
                                TransactionsListModel.Transaction transactionItem,
                                String survey_type);
    }
