/*
 * Binds a list of earned stamps to RecyclerView rows, setting the point value text and loading the
 * stamp image with a placeholder. The flow and rules match EarnedStampsAdapter: bindStamp runs
 * only when the list has data, a null or empty list still yields six unbound rows, and Arabic
 * device language removes the label's end alignment on each bind.
 */
package app.adapter;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.response.EarnedStamps;

import app.databinding2.CardItemBinding;

import app.util.AppUtils;


import java.util.List;

public class EarnedStampsRecyclerAdapter extends RecyclerView.Adapter<EarnedStampsRecyclerAdapter.EarnedStampsHolder> {
    private List<EarnedStamps> stamps;
    private CardItemBinding binding;
    private Context context;

    public EarnedStampsRecyclerAdapter(Context context, List<EarnedStamps> stamps) {
        this.stamps = stamps;
        this.context = context;
    }

    private void bindStamp(EarnedStamps stamp, CardItemBinding itemBinding) {
        // A null point value falls back to the text "0".
        itemBinding.label.setText(stamp.getPointvalue() != null ? stamp.getPointvalue() : "0");
        // Width and height come from dimension resources and are truncated to whole pixels by the
        // int cast.
        AppUtils.loadImage(itemBinding.image, stamp.getImage(),
                (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.stamp_image_width),
                (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.stamp_image_height),
                ReciprociApp.getAppContext().getDrawable(R.drawable.stamp_placeholder),
                false);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnedStampsHolder holder, int position) {
        // This guard keeps the six fallback positions from indexing into a null or empty list.
        if (stamps != null && stamps.size() > 0) {
            EarnedStamps stamp = stamps.get(position);
            bindStamp(stamp, holder.binding);
        }
        // Once removed, the alignment rule is not restored, including when the holder is later
        // reused.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.binding.label
                    .getLayoutParams();
            layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
            holder.binding.label.setLayoutParams(layoutParam);

        }

    }

    @NonNull
    @Override
    public EarnedStampsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Each inflation replaces this field; holders keep their own binding and do not read it.
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_receipt_free_product, parent,
                false);
        return new EarnedStampsHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A list of 4 gives 4 rows; null or an empty list gives 6.
        return stamps != null && stamps.size() > 0 ? stamps.size() : 6;
    }

    public class EarnedStampsHolder extends RecyclerView.ViewHolder {
        private CardItemBinding binding;

        public EarnedStampsHolder(@NonNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
