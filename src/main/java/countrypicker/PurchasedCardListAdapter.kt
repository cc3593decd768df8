/*
 * Lists the cards the user owns. Each row loads the card image through Glide, picks a purchase
 * label from the card's purchase fields and shows the first marketing line. The card name and the
 * second marketing line are always hidden. A tap sends the bound GiftCard, with code 1, to the
 * listener. addCards appends a batch and redraws the whole list.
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
import app.databinding3.MyGiftCardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GiftCard

class PurchasedCardListAdapter(private val listener: CommonCallBackListner) :
    RecyclerView.Adapter<PurchasedCardListAdapter.PurchasedCardViewHolder>() {
    /**
     * Holds the binding most recently inflated in onCreateViewHolder. Each holder keeps its own
     * reference, and in this class the field only carries the value into the constructor call.
     */
    private var binding: MyGiftCardItemBinding? = null
    private val cards = mutableListOf<GiftCard>()

    override fun onBindViewHolder(holder: PurchasedCardViewHolder, position: Int) {
        holder.bind(cards[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedCardViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.my_gift_card_item,
            parent,
            false
        )
        // The !! cannot fail here, because binding was assigned just before.
        return PurchasedCardViewHolder(
            binding!!
        )
    }

    fun addCards(list: List<GiftCard>) {
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    class PurchasedCardViewHolder(rowBinding: MyGiftCardItemBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {
        private val binding: MyGiftCardItemBinding = rowBinding
        private var context: Context = rowBinding.root.context

        private fun onCardClick(model: GiftCard, listener: CommonCallBackListner, view: View) {
            val commonModel = CommonDataModel()
            commonModel.setCode(1)
            commonModel.data = model
            listener.onDataLoaded(commonModel)
        }

        fun bind(model: GiftCard, listener: CommonCallBackListner) {
            Glide.with(context)
                .load(model.giftCardImageUrl)
                .apply(
                    RequestOptions()
                        .error(R.drawable.gift_card_placeholder)
                        .placeholder(R.drawable.gift_card_placeholder)
                        .priority(Priority.IMMEDIATE)
                )
                .into(binding.cardImage)

            // The label is set and made visible only when the purchase type is non-null and
            // non-empty. Otherwise this block does not touch purchaseTypeText.
            model.giftCardPurchaseType?.let {
                if (it.isNotEmpty()) {
                    binding.purchaseTypeText.isVisible = true

                    // Purchase content wins; otherwise the label follows the purchase type
                    model.purchaseContent?.let {
                        // An empty purchaseContent falls back to the type-based label, the same as
                        // a null one in the run block below.
                        if (it.isNotEmpty()) {
                            binding.purchaseTypeText.text = it
                        } else {
                            // "Self" and any unrecognized type both give purchasedForSelf. Only
                            // "Other" splits on giftedBy: null gives giftedToOther and non-null
                            // gives receivedAsGift. The match is exact and case-sensitive, so
                            // "other" gets purchasedForSelf. Example: type "Other",
                            // purchaseContent "" and giftedBy set gives receivedAsGift.
                            if (model.giftCardPurchaseType == "Self") {
                                binding.purchaseTypeText.text = GiftCardApp.mainAppContext
                                    .getString(R.string.purchasedForSelf)
                            } else if (model.giftCardPurchaseType == "Other") {
                                if (model.giftedBy == null) {
                                    binding.purchaseTypeText.text = GiftCardApp.mainAppContext
                                        .getString(R.string.giftedToOther)
                                } else {
                                    binding.purchaseTypeText.text = GiftCardApp.mainAppContext
                                        .getString(R.string.receivedAsGift)
                                }
                            } else {
                                binding.purchaseTypeText.text = GiftCardApp.mainAppContext
                                    .getString(R.string.purchasedForSelf)
                            }
                        }
                    } ?: kotlin.run {
                        // When purchaseContent is null, the label uses the same type-to-string
                        // mapping as in the empty case above.
                        if (model.giftCardPurchaseType == "Self") {
                            binding.purchaseTypeText.text = GiftCardApp.mainAppContext.getString(R.string.purchasedForSelf)
                        } else if (model.giftCardPurchaseType == "Other") {
                            if (model.giftedBy == null) {
                                binding.purchaseTypeText.text = GiftCardApp.mainAppContext.getString(R.string.giftedToOther)
                            } else {
                                binding.purchaseTypeText.text = GiftCardApp.mainAppContext.getString(R.string.receivedAsGift)
                            }
                        } else {
                            binding.purchaseTypeText.text = GiftCardApp.mainAppContext.getString(R.string.purchasedForSelf)
                        }
                    }
                }
            }


            // Shown only for non-null, non-empty text and hidden otherwise, so a recycled row
            // drops text from an earlier card.
            model.marketingContent01?.let {
                if (it.isNotEmpty()) {
                    binding.marketingContent01Text.isVisible = true
                    binding.marketingContent01Text.text = it
                } else {
                    binding.marketingContent01Text.isVisible = false
                }
            } ?: kotlin.run {
                binding.marketingContent01Text.isVisible = false
            }
            // These two views are in the row layout but are always hidden in this list.
            binding.cardNameText.isVisible = false
            binding.marketingContent02Text.isVisible = false
            // Set again on each bind, so a tap reports the card now in this row.
            binding.cardLayout.setOnClickListener { view -> onCardClick(model, listener, view) }
        }
    }
}
