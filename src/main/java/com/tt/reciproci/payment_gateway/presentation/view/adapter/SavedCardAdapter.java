/*
 * Shows a customer's saved cards in a RecyclerView and lets the user delete one. Each row shows
 * the card name, a masked number and an icon chosen by the name. Tapping the row's total text
 * opens a confirmation dialog. Confirming puts the row into a loading state and hands the card id
 * and position to the listener, which does the actual deletion.
 */
package com.tt.reciproci.payment_gateway.presentation.view.adapter;

import com.tt.reciproci.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.payment_gateway.data.model.response.SavedCardsList;

import app.databinding2.ProgressItemBinding;


public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.ViewHolder> {

    private SavedCardsList savedCards;
    private SavedCardAdapterClickListener clickListener;
    /**
     * Holds only the binding from the most recent onCreateViewHolder; each row uses the binding
     * kept in its own ViewHolder.
     */
    private ProgressItemBinding binding;
    Context context;

    public SavedCardAdapter(Context context, SavedCardsList savedCards, SavedCardAdapterClickListener clickListener) {
        this.savedCards = savedCards;
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the size live from savedCards, which must hold a non-null option list.
        return savedCards.getPayOptList().size();
    }

    public void loadImage(ImageView thumbnail, String cardName) {
        if (cardName == null) {
            thumbnail.setVisibility(View.GONE);
            return;
        }
        // The match on "MasterCard" ignores case, so "mastercard" also gets the MasterCard icon;
        // any other name gets the default icon.
        int imageDrawable = cardName.equalsIgnoreCase("MasterCard") ? R.drawable.master_card_icon : R.drawable.default_card_icon;
        // The same local drawable serves as placeholder and error image, so the row shows the card
        // icon both while loading and on failure.
        Glide.with(thumbnail.getContext())
                .load(imageDrawable)
                .error(imageDrawable)
                .placeholder(imageDrawable)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(thumbnail);
    }


    public void showConfirmationDailog(ViewHolder holder, String customerCardId, int position) {
        ConfirmationDialog dialog = new ConfirmationDialog(context, context.getResources().getString(R.string.confirmTitle), ReciprociApp.getAppContext().getString(R.string.confirmMessage), ReciprociApp.getAppContext().getString(R.string.confirmYes), ReciprociApp.getAppContext().getString(R.string.confirmNo));
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                // Confirming shows the progress bar and blanks the delete text before the listener
                // runs, which gives the row a loading state.
                holder.binding.progressBar.setVisibility(View.VISIBLE);
                holder.binding.totalText.setText("");
                clickListener.deleteClicked(customerCardId, position);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        // The dialog is non-cancelable, so a back press or a touch outside does not close it and
        // the user must pick an option.
        dialog.setCancelable(false);
        // The window background is transparent so that only the dialog layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull SavedCardAdapter.ViewHolder holder, final int position) {
        final SavedCardsList.PayOptList payOpt = savedCards.getPayOptList().get(position);
        holder.binding.quantityText.setText(payOpt.getCustomerCardName());
        // Puts a fixed mask in front of whatever customerCardNo holds.
        holder.binding.nameText.setText("xxxx xxxx xxxx " + payOpt.getCustomerCardNo());
        loadImage(holder.binding.thumbnail, payOpt.getCustomerCardName());
        // The listener is replaced on every bind, so a recycled view captures the current row's
        // card id and position.
        holder.binding.totalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationDailog(holder, payOpt.customerCardId, position);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_saved_cards, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ProgressItemBinding binding;

        public ViewHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the card id and its adapter position after the user confirms deletion.
     */
    public interface SavedCardAdapterClickListener {
        void deleteClicked(String customerCardId, int position);
    }

}
