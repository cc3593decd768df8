/*
 * Lists gift cards in a store view. addCards appends a batch and refreshes. Each row loads the
 * card image through Glide and fills its optional text views from the card. Tapping a row's card
 * layout wraps that card in a CommonDataModel with code 1 and sends it to the listener passed at
 * construction. Nothing here removes or replaces cards, so the list only grows.
 */
package countrypicker

import com.rp.giftcard.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.GiftCardStoreRowItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GiftCard

class GiftCardListAdapter(private val listener: CommonCallBackListner) :
    RecyclerView.Adapter<GiftCardListAdapter.GiftCardViewHolder>() {
    /**
     * Backing list. addCards appends, so calling it twice with the same cards shows each card
     * twice.
     */
    private val cards = mutableListOf<GiftCard>()

    override fun onBindViewHolder(holder: GiftCardViewHolder, position: Int) {
        holder.bind(cards[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardViewHolder {
        val binding = DataBindingUtil.inflate<GiftCardStoreRowItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.gift_card_store_row_item,
            parent,
            false
        )
        return GiftCardViewHolder(binding)
    }

    fun addCards(list: List<GiftCard>) {
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    class GiftCardViewHolder(rowBinding: GiftCardStoreRowItemBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {
        private var binding: GiftCardStoreRowItemBinding = rowBinding
        private var context: Context = rowBinding.root.context

        private fun onCardClick(model: GiftCard, listener: CommonCallBackListner, view: View) {
            val commonModel = CommonDataModel()
            commonModel.setCode(1)
            commonModel.data = model
            listener.onDataLoaded(commonModel)
        }

        fun bind(model: GiftCard, listener: CommonCallBackListner) {
            // The placeholder shows while the image loads and also stays in place if the load
            // fails.
            Glide.with(context)
                .load(model.giftCardImageUrl)
                .apply(
                    RequestOptions()
                        .error(R.drawable.gift_card_placeholder)
                        .placeholder(R.drawable.gift_card_placeholder)
                        .priority(Priority.IMMEDIATE)
                )
                .into(binding.cardImage)

            // The purchase-type label is always hidden in this list.
            binding.purchaseTypeText.isVisible = false

            // Each optional text is shown only when it is non-null and non-empty. Every other case
            // hides the view explicitly, because a recycled row may still show text from an
            // earlier card.
            model.marketingContent01?.apply {
                if (isNotEmpty()) {
                    binding.marketingContent01Text.isVisible = true
                    binding.marketingContent01Text.text = this
                } else {
                    binding.marketingContent01Text.isVisible = false
                }
            } ?: kotlin.run {
                binding.marketingContent01Text.isVisible = false
            }

            // The card name follows the same rule: it is visible with its text only when
            // non-empty, and hidden when null or empty.
            model.giftCardName?.apply {
                if (isNotEmpty()) {
                    binding.cardNameText.isVisible = true
                    binding.cardNameText.text = this
                } else {
                    binding.cardNameText.isVisible = false
                }
            } ?: kotlin.run {
                binding.cardNameText.isVisible = false
            }
            model.marketingContent02?.apply {
                if (isNotEmpty()) {
                    binding.marketingContent02Text.isVisible = true
                    binding.marketingContent02Text.text = this
                } else {
                    binding.marketingContent02Text.isVisible = false
                }
            } ?: kotlin.run {
                binding.marketingContent02Text.isVisible = false
            }

            // The listener is set again on every bind, so a tap reports the card now bound to this
            // row and not one it showed before.
            binding.cardLayout.setOnClickListener { view -> onCardClick(model, listener, view) }
        }
    }
}
