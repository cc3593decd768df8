package app.pastorder;

import androidx.databinding.BaseObservable;

import app.databinding2.PromoBannerBinding;

import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

/**
 * Binding model of one past-order line: the item and the order's currency. update swaps them in
 * for a recycled row and tells the binding to redraw.
 */
public class ReorderItemPresenter extends BaseObservable {
    private ReorderLineItem item;
    private String currency;
    private PromoBannerBinding binding;

    public ReorderItemPresenter(ReorderLineItem item, String currency, PromoBannerBinding binding) {
        this.item = item;
        this.currency = currency;
        this.binding = binding;
    }

    public void update(ReorderLineItem item, String currency, PromoBannerBinding binding) {
        this.item = item;
        this.currency = currency;
        this.binding = binding;
        notifyChange();
    }

}
