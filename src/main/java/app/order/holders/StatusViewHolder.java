/*
 * Shows a status caption row whose text and icon come from comparing the model's jsondata string
 * against three localized status strings.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCaptionBinding;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    ItemCaptionBinding binding;

    public StatusViewHolder(@NonNull ItemCaptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MenuDisplayModel model) {
        // The container is set visible on every bind, and nothing in this class hides it.
        binding.container.setVisibility(View.VISIBLE);
        String unavailableStatus = ReciprociApp.getAppContext().getString(R.string.unavailableStatus);
        String defaultStatus = ReciprociApp.getAppContext().getString(R.string.defaultStatus);
        String closedStatus = ReciprociApp.getAppContext().getString(R.string.closedStatus);
        // Comparisons ignore case, and the caption shows the resource text, not the model's text.
        // Unavailable and closed each show their own icon. The default status and any unmatched or
        // null jsondata both fall back to the default caption with the icon hidden.
        if (unavailableStatus.equalsIgnoreCase(model.getJsondata())) {
            binding.caption.setText(unavailableStatus);
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(R.drawable.unavailable_icon);
        } else {
            if (defaultStatus.equalsIgnoreCase(model.getJsondata())) {
                binding.caption.setText(defaultStatus);
                binding.icon.setVisibility(View.GONE);
            } else if (closedStatus.equalsIgnoreCase(model.getJsondata())) {
                binding.caption.setText(closedStatus);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setImageResource(R.drawable.closed_icon);
            } else {
                binding.caption.setText(defaultStatus);
                binding.icon.setVisibility(View.GONE);
            }
        }
    }
}
