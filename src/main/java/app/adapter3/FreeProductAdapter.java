/*
 * Shows each free product as a two-text row, with the point value as the title and a localized
 * type phrase as the subtitle. The shared binding field points at whichever row is being written,
 * and onBindViewHolder sets it to the holder's own binding before bindProductText reads it.
 */
package app.adapter3;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.payment_gateway.data.model.response.FreeProduct;

import app.databinding2.TwoTextBinding;

import app.util.AppUtils;

import java.util.List;


public class FreeProductAdapter extends RecyclerView.Adapter<FreeProductAdapter.FreeProductViewHolder> {

    private List<FreeProduct> products;
    private Context context;
    /**
     * Last row binding used, reassigned by both onCreateViewHolder and onBindViewHolder, so it
     * only refers to the right row during a bind.
     */
    private TwoTextBinding binding;

    public FreeProductAdapter(Context context, List<FreeProduct> products) {
        this.context = context;
        this.products = products;
    }

    private void bindProductText(FreeProduct product) {
        // An Arabic device language puts the type before a single suffix string; other languages
        // wrap the type between a prefix string and a suffix string.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("Ar")) {
            binding.subtitleText.setText(product.getType() + " " + context.getString(R.string.typeSuffixArabic));
        } else {
            binding.subtitleText.setText(context.getString(R.string.typePrefix) + " " + product.getType() + " " + context.getString(R.string.typeSuffix));
        }

        binding.titleText.setText(product.getPointValue());
    }

    @NonNull
    @Override
    public FreeProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.two_text, parent, false);
        return new FreeProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeProductViewHolder holder, int position) {
        // With a null or empty list the row's views are left as they were.
        if (products != null && products.size() > 0 ) {
            // write into the views of the holder being bound
            binding = holder.binding;
            bindProductText(products.get(position));
        }


    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    public class FreeProductViewHolder extends RecyclerView.ViewHolder {

        TwoTextBinding binding;

        public FreeProductViewHolder(@NonNull TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
