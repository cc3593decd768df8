/*
 * Shows a product and its cart item through a data-bound ProductViewModel in a dialog that outside
 * touches cannot cancel, and reports one of two button choices to CustomizeAddonRepeatCallback.
 * onViewCreated reads both values from the arguments and binds them, and onClick maps a view id to
 * a callback call and then dismisses. setCallback must be called before either choice is clicked,
 * because onClick calls the callback without a null check.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.menu.data.model.Product;

import app.databinding2.RelativeTextBinding;

import app.viewmodel.ProductViewModel;




public class MenuPreviousSelectionDialog extends DialogFragment implements View.OnClickListener {

    RelativeTextBinding binding;
    ProductViewModel viewModel;
    Product product;
    ShoppingCartItemModel cartItem;
    CustomizeAddonRepeatCallback callback;

    public void setCallback(CustomizeAddonRepeatCallback callback) {
        this.callback = callback;
    }

    /**
     * Close only dismisses; the repeat and customise ids report their own id to the callback
     * before dismissing, so the choice arrives while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closeButton) {
            dismiss();
        } else if (view.getId() == R.id.repeatButton) {
            callback.onOptionSelected(R.id.repeatButton);
            dismiss();
        } else if (view.getId() == R.id.customiseButton) {
            callback.onOptionSelected(R.id.customiseButton);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 23) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setStatusBarColor(getActivity().getColor(R.color.statusBar));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) {
            return binding.getRoot();
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.menu_previous_customizable_layout, container, false);
            // Not cancelable, so outside touches are ignored, but the back key is still handled by
            // the listener set in onResume.
            setCancelable(false);
            return binding.getRoot();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Back still dismisses even though the dialog is not cancelable, because this listener
        // consumes the key before the dialog's own handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    dismiss();
                    return true;
                } else
                    return false; // pass on to be processed as normal
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keys "product_data" and "SHOPPING_CART_ITEM_LIST" must match what the caller stored;
        // with no arguments, both values stay null and reach the view model as null.
        if (getArguments() != null) {
            product = getArguments().getParcelable("product_data");
            cartItem = getArguments().getParcelable("SHOPPING_CART_ITEM_LIST");
        }
        viewModel = new ProductViewModel(product, cartItem);
        binding.setItemState(viewModel);
        binding.addText.setOnClickListener(this);
        binding.image.setOnClickListener(this);
        binding.deliveryText.setOnClickListener(this);
    }

    /**
     * actionId is R.id.repeatButton or R.id.customiseButton.
     */
    public interface CustomizeAddonRepeatCallback {
        void onOptionSelected(int actionId);
    }
}
