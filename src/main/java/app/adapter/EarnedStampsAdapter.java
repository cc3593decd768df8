/*
 * Displays earned stamps in a RecyclerView, with each row showing the stamp's point value and its
 * image at fixed dimensions. A holder is inflated in onCreateViewHolder and filled by bindStamp
 * from onBindViewHolder. When the list is null or empty, getItemCount still reports six rows and
 * onBindViewHolder binds no data to them, so those rows keep whatever the inflated layout holds.
 * Under Arabic device language, each bind also removes the label's ALIGN_PARENT_END rule.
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

public class EarnedStampsAdapter extends RecyclerView.Adapter<EarnedStampsAdapter.EarnedStampViewHolder> {
    private List<EarnedStamps> stamps;
    private CardItemBinding binding;
    private Context context;

    public EarnedStampsAdapter(Context context, List<EarnedStamps> stamps) {
        this.stamps = stamps;
        this.context = context;
    }

    private void bindStamp(EarnedStamps stamp, CardItemBinding itemBinding) {
        // A missing point value is shown as "0" rather than left blank.
        itemBinding.label.setText(stamp.getPointvalue() != null ? stamp.getPointvalue() : "0");
        // The dimension values are read from the application context and cast to int, so any
        // fractional pixel value is truncated.
        AppUtils.loadImage(itemBinding.image, stamp.getImage(),
                (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.stamp_image_width),
                (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.stamp_image_height),
                ReciprociApp.getAppContext().getDrawable(R.drawable.stamp_placeholder),
                false);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnedStampViewHolder holder, int position) {
        // With the fallback count of six and no list, positions 0 to 5 arrive here and bindStamp
        // is skipped for each of them.
        if (stamps != null && stamps.size() > 0) {
            EarnedStamps stamp = stamps.get(position);
            bindStamp(stamp, holder.binding);
        }
        // The rule is removed on every Arabic bind and nothing here adds it back, so a recycled
        // holder keeps it removed.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.binding.label
                    .getLayoutParams();
            layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
            holder.binding.label.setLayoutParams(layoutParam);

        }

    }

    @NonNull
    @Override
    public EarnedStampsAdapter.EarnedStampViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                        int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The field is overwritten by each newly inflated holder, so it only ever refers to the
        // most recent one; binding always reads the holder's own copy.
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_receipt_free_product, parent,
                false);
        return new EarnedStampsAdapter.EarnedStampViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // For example, three stamps give 3 rows, while a null or empty list gives 6 placeholder
        // rows.
        return stamps != null && stamps.size() > 0 ? stamps.size() : 6;
    }

    public class EarnedStampViewHolder extends RecyclerView.ViewHolder {
        private CardItemBinding binding;

        public EarnedStampViewHolder(@NonNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
