/*
 * Shows delivery addresses as RecyclerView rows, each bound through an AddressSummaryViewModel
 * held as the row binding's state. The map icon opens AddressMapFragment and the delete icon opens
 * a confirmation dialog that hands off to removeListener. The radio button and the row itself open
 * a CartFragment dialog; in cart mode the row passes the full address, otherwise it opens the map
 * instead. displayMode picks both the row's click behaviour and its colour scheme. setAddresses
 * replaces the list and redraws every row.
 */
package com.tt.reciproci.address.presentation.view.adapter;

import com.tt.reciproci.R;

import app.cart.CartFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import address.view.AddressListFragment;
import address.view.AddressMapFragment;

import app.address.AddressSummaryViewModel;
import app.databinding2.ProgressBinding2;
import app.util.AppUtils;
import app.util.Constants;
import app.util.FragmentTransactions;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;

import java.util.Collections;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setAddresses is called.
     */
    private List<DeliveryAddressModel> addresses = Collections.emptyList();
    /**
     * Reassigned by every onCreateViewHolder, so it refers to the most recently inflated row, not
     * to any particular position.
     */
    public ProgressBinding2 binding;
    private Context context;
    private AddressChangeListener changeListener;
    private AddressRemoveListener removeListener;
    /**
     * Left at 0 when the three-argument constructor is used, and then CartFragment receives
     * store_id 0.
     */
    private int storeId;
    /**
     * Compared against Constants.TAB_INDEX_HOME for colours and against Constants.TAB_INDEX_CART
     * for row clicks; it is also passed into each row's view model.
     */
    private int displayMode;


    public AddressAdapter(Context context, AddressChangeListener changeListener, int displayMode) {
        this.context = context;
        this.changeListener = changeListener;
        this.displayMode = displayMode;
    }

    public AddressAdapter(Context context, AddressChangeListener changeListener, int storeId, int displayMode) {
        this.context = context;
        this.changeListener = changeListener;
        this.storeId = storeId;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Binding the model first ensures holder.binding.getState() is set before the click
        // handlers below read the address fields from it.
        holder.bind(addresses.get(position));

        // For device language "ar", the subtitle is aligned to END, which is the left side in
        // right-to-left layouts; any other language uses START.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")){
            binding.subtitleText.setGravity(Gravity.END);
        }else {
            binding.subtitleText.setGravity(Gravity.START);
        }

        // The listeners are replaced on each bind, so a recycled holder acts on the position
        // passed to this call.
        holder.binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isLocationEnabled(context)) {
                    Fragment fragment = new AddressMapFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ADDRESS_DATA", addresses.get(position));
                    fragment.setArguments(bundle);
                    FragmentTransactions.replaceFragment(view.getContext(), fragment, R.id.container,
                            2);
                } else {
                    // When location is off, no map is opened and removeListener is notified
                    // through onNoNetwork instead.
                    removeListener.onNoNetwork();

                }

            }
        });

        holder.binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoveConfirmation(addresses.get(position), holder.binding.options, holder.binding.imageOne, holder.binding.imageTwo);
            }
        });

        holder.binding.radio.setOnClickListener(view -> {
            showAddressDialog(holder, view);
        });
        holder.binding.root.setOnClickListener(view -> {
            openAddressEditor(holder, position, view);
        });

        // The home tab uses the selected/unselected palette with a half-transparent divider. Every
        // other mode uses the default title, subtitle, divider and icon colours. Both branches set
        // every colour, so a recycled row never keeps the other scheme.
        if (displayMode == Constants.TAB_INDEX_HOME) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorSelected));
            holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSelected));
            holder.binding.divider.setAlpha(0.5f);
            holder.binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorIconFilter), PorterDuff.Mode.SRC_IN);
        } else {
            holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.colorSubtitle));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDivider));
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
            holder.binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorIconDefault), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Marks this row's radio as chosen and opens CartFragment as a dialog with the row's title and
     * detail text. A null field becomes "". The view's context must be an AppCompatActivity for
     * the cast to succeed.
     */
    private void showAddressDialog(AddressViewHolder holder, View view) {
        holder.binding.radio.setChecked(true);
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "address");
        bundle.putInt("store_id", storeId);
        bundle.putString("address", holder.binding.getState().getDetailField() != null ? holder.binding.getState().getDetailField().get() : "");
        bundle.putString("address_type", holder.binding.getState().getTitleField() != null ? holder.binding.getState().getTitleField().get() : "");
        fragment.setArguments(bundle);
        fragment.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), "add_photo_dialog_fragment");
    }

    /**
     * In cart mode this passes the complete address to CartFragment: id, house number, landmark,
     * coordinates, extra details and the holder's adapter position. It then pops the top entry of
     * the activity's back stack. In any other mode it opens AddressMapFragment with CLICK_FROM
     * "RootView", which tells it apart from the map-icon path, since that path sends no
     * CLICK_FROM.
     */
    private void openAddressEditor(AddressViewHolder holder, int position, View view) {
        if (displayMode == Constants.TAB_INDEX_CART) {
            holder.binding.radio.setChecked(true);
            CartFragment fragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", "address");
            bundle.putInt("store_id", storeId);
            bundle.putString("address", holder.binding.getState().getDetailField() != null ? holder.binding.getState().getDetailField().get() : "");
            bundle.putString("address_type", holder.binding.getState().getTitleField() != null ? holder.binding.getState().getTitleField().get() : "");
            bundle.putInt("address_id", addresses.get(position).getDeliveryAddressId());
            bundle.putString("HOUSE_NO", addresses.get(position).getHouseNo());
            bundle.putString("LANDMARK", addresses.get(position).getLandMark());
            bundle.putString("ADDRESS_NAME", addresses.get(position).getAddress());
            bundle.putString("latitude", addresses.get(position).getLatitude());
            bundle.putString("longitude", addresses.get(position).getLongitude());
            bundle.putString("OTHER_ADDRESS", addresses.get(position).getOtherAddressDetails());
            bundle.putInt(Constants.EXTRA_POSITION, holder.getAdapterPosition());

            bundle.putString("latitude", addresses.get(position).getLatitude());
            bundle.putString("longitude", addresses.get(position).getLongitude());
            fragment.setArguments(bundle);
            fragment.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), "add_photo_dialog_fragment");
            ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
        } else {
            Fragment fragment = new AddressMapFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ADDRESS_DATA", addresses.get(position));
            bundle.putString("CLICK_FROM", "RootView");
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(context, fragment, R.id.container,
                    2);


        }
    }


    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.address_list_item, viewGroup, false);
        return new AddressViewHolder(binding);
    }


    /**
     * Keeps the given list reference without copying it, and notifyDataSetChanged rebinds every
     * row. A null list would make getItemCount throw.
     */
    public void setAddresses(List<DeliveryAddressModel> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        ProgressBinding2 binding;

        public AddressViewHolder(@NonNull ProgressBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A recycled holder keeps its view model and only rebinds it to the new address. A new
         * model is created only on the holder's first bind.
         */
        void bind(DeliveryAddressModel deliveryAddressModel) {
            if (binding.getState() == null)
                binding.setState(new AddressSummaryViewModel(deliveryAddressModel, displayMode));
            else
                binding.getState().bindAddress(deliveryAddressModel, displayMode);
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance.
     */
    public interface AddressChangeListener {
    }

    /**
     * The assignment compiles only because AddressListFragment implements AddressRemoveListener,
     * which makes that fragment the receiver of delete and no-network events.
     */
    public void setRemoveListener(AddressListFragment addressListFragment) {
        this.removeListener = addressListFragment;
    }

    public interface AddressRemoveListener {
        void removeAddress(LinearLayout optionsContainer, DeliveryAddressModel addressModel, ImageView markerIcon, ImageView mapButton);

        void onNoNetwork();
    }

    /**
     * Builds a delete confirmation that cannot be dismissed by back or outside taps, so the user
     * must choose. Cancel dismisses the dialog explicitly and confirm delegates the removal to
     * removeListener. The transparent window background lets the dialog layout's own shape show.
     */
    public void showRemoveConfirmation(DeliveryAddressModel addressModel, LinearLayout optionsContainer, ImageView markerIcon, ImageView mapButton) {
        ConfirmationDialog dialog = new ConfirmationDialog(context,
                context.getResources().getString(R.string.delete_this),
                ReciprociApp.getAppContext().getString(R.string.delete_msg_),
                ReciprociApp.getAppContext().getString(R.string.delete_title),
                ReciprociApp.getAppContext().getString(R.string.remove));
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                removeListener.removeAddress(optionsContainer, addressModel, mapButton, markerIcon);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


}
