package app.adapter;

import android.content.Context;

import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

import java.util.List;

/**
 * The order's line items as the order screens list them: ReorderLineItemAdapter with prices shown.
 */
public class LineItemsAdapter extends ReorderLineItemAdapter {

    public LineItemsAdapter(List<ReorderLineItem> items, Context context) {
        super(items, context, true);
    }
}
