/*
 * Lists past-order line items for reordering, with each row backed by a presenter stored as the
 * binding's model. The list starts empty, and setItems replaces the list and currency together,
 * then redraws every row. Binding a row reuses its presenter by updating it, attaches two click
 * handlers that show or hide the add-on footer, and writes a title prefixed by the quantity.
 */
package app.adapter3;

import com.lanvilor.clubapparel.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

import app.databinding2.PromoBannerBinding;

import java.util.Collections;
import java.util.List;


import app.pastorder.ReorderItemPresenter;

public class ReorderItemAdapter extends RecyclerView.Adapter<ReorderItemAdapter.ReorderViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setItems is called.
     */
    private List<ReorderLineItem> items = Collections.emptyList();
    /**
     * Currency handed to each row's presenter; null until setItems runs.
     */
    String currency;
    Context context;

    public ReorderItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PromoBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.promo_banner, viewGroup, false);
        return new ReorderViewHolder(binding);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ReorderViewHolder reorderViewHolder, int position) {
        reorderViewHolder.bind(items.get(position), currency);

        // The footer flips between shown and hidden only when the item has at least one add-on;
        // with null or no add-ons it is set hidden. The handler uses the position captured when
        // the row was bound.
        reorderViewHolder.binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).getAddOnBean() != null)
                    if (items.get(position).getAddOnBean().size() > 0)
                        if (reorderViewHolder.binding.footerText.getVisibility() == View.VISIBLE)
                            reorderViewHolder.binding.footerText.setVisibility(View.GONE);
                        else
                            reorderViewHolder.binding.footerText.setVisibility(View.VISIBLE);
                    else
                        reorderViewHolder.binding.footerText.setVisibility(View.GONE);
                else
                    reorderViewHolder.binding.footerText.setVisibility(View.GONE);
            }
        });

        // Same toggle as the icon, so a tap anywhere on the banner expands or collapses the add-on
        // footer.
        reorderViewHolder.binding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).getAddOnBean() != null)
                    if (items.get(position).getAddOnBean().size() > 0)
                        if (reorderViewHolder.binding.footerText.getVisibility() == View.VISIBLE)
                            reorderViewHolder.binding.footerText.setVisibility(View.GONE);
                        else
                            reorderViewHolder.binding.footerText.setVisibility(View.VISIBLE);
                    else
                        reorderViewHolder.binding.footerText.setVisibility(View.GONE);
                else
                    reorderViewHolder.binding.footerText.setVisibility(View.GONE);
            }
        });

        if (items.get(position).getProductName() != null) {
            // Example: quantity 2 and name Shirt give "2 × Shirt"; with a null quantity only the
            // name is shown.
            String productText = (items.get(position).getQuantity() != null) ? items.get(position).getQuantity() + " " + "\u00d7" + " " + items.get(position).getProductName() : items.get(position).getProductName();
            // Titles longer than 20 characters get the view width fixed at 8 ems.
            if (productText.length() > 20) {
                reorderViewHolder.binding.titleText.setEms(8);
            }
            reorderViewHolder.binding.titleText.setText(productText);
        }


    }
    public class ReorderViewHolder extends RecyclerView.ViewHolder {

        PromoBannerBinding binding;
        public ReorderViewHolder(@androidx.annotation.NonNull PromoBannerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Creates the presenter the first time this binding is used and afterwards updates it with
         * the new item, so a recycled row keeps one presenter.
         */
        void bind(ReorderLineItem model, String currency) {
            if (binding.getBannerModel() == null) {
                binding.setBannerModel(new ReorderItemPresenter(model, currency, binding));
            } else {
                binding.getBannerModel().update(model, currency,binding);
            }
        }

    }

    /**
     * Keeps the caller's list by reference and redraws all rows; the list must not be null, since
     * getItemCount reads its size.
     */
    public void setItems(List<ReorderLineItem> items, String currency) {
        this.items = items;
        this.currency = currency;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
