/*
 * Shows a gift card's transaction history. addItems appends entries and redraws the list. Each row
 * is drawn by data binding from a TransactionDetailViewModel built for that entry. No click
 * handling is attached to the rows in this class.
 */
package countrypicker

import com.rp.giftcard.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CardStatusBinding
import app.giftcard.viewmodel.TransactionDetailViewModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GiftCardTransactionHistory

class TransactionHistoryAdapter(private val listener: CommonCallBackListner) :
    RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder>() {
    /**
     * This list only grows: addItems appends to it and nothing clears it.
     */
    private var items = mutableListOf<GiftCardTransactionHistory>()

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = DataBindingUtil.inflate<CardStatusBinding>(
            LayoutInflater.from(parent.context),
            R.layout.gc_row_transaction_history,
            parent,
            false
        )
        return TransactionViewHolder(
            binding
        )
    }

    fun addItems(list: List<GiftCardTransactionHistory>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class TransactionViewHolder(rowTransactionHistoryBinding: CardStatusBinding) :
        RecyclerView.ViewHolder(rowTransactionHistoryBinding.root) {
        private var binding: CardStatusBinding = rowTransactionHistoryBinding
        private var context: Context = rowTransactionHistoryBinding.root.context
        fun bind(model: GiftCardTransactionHistory) {

            // A new view model is built on each bind, so a recycled row never keeps the values of
            // the entry it showed before.
            val viewModel = TransactionDetailViewModel()
            viewModel.bind(model)

            // The row layout reads its values from this view model through data binding, so no
            // view is set directly here.
            binding.setViewModel(viewModel)
        }
    }
}
