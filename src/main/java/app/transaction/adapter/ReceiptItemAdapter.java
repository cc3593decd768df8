/*
 * Shows a numbered list of receipt images, taking each image from a URL string. The views come
 * from the generated ReceiptItemBinding, and each holder's bind method sets a 1-based number and
 * starts loading a thumbnail. A null item list is treated as empty.
 */
package app.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import app.databinding.ReceiptItemBinding;
import image.ImageLoader;

import java.util.List;

public class ReceiptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items;

    public ReceiptItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        ReceiptItemBinding binding;

        public ReceiptViewHolder(@NonNull ReceiptItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Numbers rows from 1, so position 0 is labelled "1" and position 4 is labelled "5".
         */
        void bind(String url, Integer position) {
            binding.position.setText(String.valueOf(position + 1));
            ImageLoader.loadThumbnail(url, context, binding.receiptImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ReceiptViewHolder) viewHolder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates through DataBindingUtil with the parent's context, while thumbnail loading uses
        // the context passed to the constructor.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ReceiptItemBinding receiptItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_receipt_item, viewGroup, false);
        return new ReceiptViewHolder(receiptItemBinding);
    }
}
