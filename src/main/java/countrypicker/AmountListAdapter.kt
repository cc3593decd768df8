/*
 * Shows a list of amount strings in which one row is highlighted. updateItems replaces the list,
 * stores the currency label and picks the starting selection. A row tap moves the selection,
 * redraws every row so the old highlight clears, and reports the tapped index to the listener.
 * Each row puts the currency before its amount, except the custom-amount entry, which shows its
 * text alone.
 */
package countrypicker

import com.rp.giftcard.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TitleBinding
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner

class AmountListAdapter(
    private val context: Context,
    private val listener: CommonCallBackListner
) : RecyclerView.Adapter<AmountListAdapter.AmountViewHolder>() {
    private var items = mutableListOf<String>()
    /**
     * Index of the highlighted row, or -1 for none. Only this class changes it; callers read it to
     * learn the current choice.
     */
    var selectedPosition = -1
        private set
    /**
     * Set only by updateItems. items starts empty, so no row is bound before that call and bind
     * never reads this uninitialized.
     */
    private lateinit var currency: String

    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        // A full refresh is needed because both the previously highlighted row and the new one
        // must redraw.
        notifyDataSetChanged()
        val model = CommonDataModel()
        model.setCode(1)
        // The listener gets the row index with code 1, not the amount text, so callers map the
        // index back to their own list.
        model.data = position
        listener.onDataLoaded(model)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.bind(items[position])

        holder.binding.root.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val binding = DataBindingUtil.inflate<TitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.denomination_list,
            parent,
            false
        )
        return AmountViewHolder(binding)
    }


    fun updateItems(list: List<String>, currency: String, position: Int) {
        items = list as MutableList<String>
        this.currency = currency
        // -1 selects the last entry
        selectedPosition = if (position == -1) items.lastIndex else position
        notifyDataSetChanged()
    }

    inner class AmountViewHolder(val binding: TitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: String) {

            // The custom amount entry is shown without the currency prefix
            if (model == GiftCardApp.mainAppContext.getString(R.string.customAmount)) {
                binding.titleText.text = model
            } else {
                binding.titleText.text = "$currency $model"
            }

            // Compares against the holder's current adapter position, so after each full refresh
            // only the row at selectedPosition gets the selected colour and background.
            if (selectedPosition == adapterPosition) {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.selectedText)
                )
                binding.titleText.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.amount_selected_background
                )
            } else {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.defaultText)
                )
                binding.titleText.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.amount_default_background
                )
            }
        }
    }
}
