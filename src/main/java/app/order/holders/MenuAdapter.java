/*
 * Renders a mixed list of menu display models in one RecyclerView, choosing a row layout from each
 * model's type value. getItemViewType passes through the nine supported values and maps any other
 * value to -1. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the holder back by the same value and binds it. setItems replaces the model list and the
 * store together and redraws every row. Several holders also receive the adapter's store,
 * presenter, layout or context when they are created.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CheckoutSummaryBinding;
import app.databinding2.ItemCaptionBinding;
import app.databinding2.ListBindingBase;
import app.databinding2.OrderListBinding;
import app.databinding2.PaymentItemBinding;
import app.databinding2.ShimmerBinding;
import app.databinding2.SimpleCardBinding;
import app.databinding2.StoreDetailItemBinding;
import app.databinding2.StoreItemBinding2;
import app.menu.presentation.MenuFragment2;
import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.AddRemoveCallback;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCouponListener;
import com.tt.reciproci.order.stores.data.model.Store;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter implements MenuCouponListener, AddRemoveCallback {
    List<MenuDisplayModel> models;
    MenuFragment2 presenter;
    private String phoneNumber;
    ConstraintLayout layout;
    Context context;
    private Store store;

    public MenuAdapter(MenuFragment2 menuCallback, ConstraintLayout layout, Context context) {
        this.presenter = menuCallback;
        this.layout = layout;
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list appear on
     * the next redraw. notifyDataSetChanged rebinds every row because no diff is computed.
     */
    public void setItems(Store store, List<MenuDisplayModel> models) {
        this.models = models;
        this.store = store;
        notifyDataSetChanged();
    }

    public void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /**
     * Holder for rows of type 101: binds the display model into a simple card and reuses the
     * card's view model after the first bind.
     */
    private class PlainItemViewHolder extends RecyclerView.ViewHolder {
        SimpleCardBinding binding;

        public PlainItemViewHolder(@NonNull SimpleCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MenuDisplayModel model) {
            if (binding.getModel() == null) {
                binding.setModel(new MenuItemViewModel(model));
            } else {
                binding.getModel().setDisplayModel(model);
            }
        }


    }

    /**
     * Holder for rows of type 102, using the heading layout. It follows the same reuse rule as the
     * plain holder, but through the itemData variable.
     */
    private class DetailItemViewHolder extends RecyclerView.ViewHolder {
        PaymentItemBinding binding;

        public DetailItemViewHolder(@NonNull PaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MenuDisplayModel model) {
            if (binding.getItemData() == null) {
                binding.setItemData(new MenuItemViewModel(model));
            } else {
                binding.getItemData().setDisplayModel(model);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as zero rows, so RecyclerView never
        // asks the other callbacks for a position.
        return models != null ? models.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each known type value is returned unchanged as the view type, and unknown values become
        // -1. For example, a model of type 103 creates and binds a MenuItemViewHolder, while a
        // model of type 104 gets the empty placeholder row.
        switch (models.get(position).getModelType()) {
            case 101:
                return 101;
            case 102:
                return 102;
            case 103:
                return 103;
            case 106:
                return 106;
            case 111:
                return 111;
            case 112:
                return 112;
            case 113:
                return 113;
            case 114:
                return 114;
            case 125:
                return 125;


            default:
                return -1;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This switch must list the same values as onCreateViewHolder, because each case casts the
        // holder to the class created for that value. An unknown type matches no case and binds
        // nothing, which leaves the placeholder row blank.
        switch (models.get(position).getModelType()) {
            case 102:
                ((DetailItemViewHolder) holder).bind(models.get(position));
                break;
            case 101:
                ((PlainItemViewHolder) holder).bind(models.get(position));
                break;
            case 103:
                ((MenuItemViewHolder) holder).bind(models.get(position), position, models);

                break;
            case 106:
                ((CouponHolder) holder).bind(models.get(position));
                break;
            case 111:
                ((StoreShimmerViewHolder) holder).bind(store);
                break;
            case 112:
                // Each level is null-checked before the number is read, so a store without a
                // contact person or number skips the assignment and the row still binds.
                if (store != null && store.getContactPerson() != null && store.getContactPerson().getPhoneNumber() != null)
                    setPhoneNumber(store.getContactPerson().getPhoneNumber());
                ((StoreInfoViewHolder) holder).bind(models.get(position), store);
                break;
            case 113:
                ((StatusViewHolder) holder).bind(models.get(position));
                break;
            case 114:
                ((InfoBannerViewHolder) holder).bind(models.get(position));
                break;
            case 125:
                ((StoreViewHolder2) holder).bind(store);
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Each layout is inflated against the parent without attaching it, because RecyclerView
        // attaches the returned view itself.
        switch (viewType) {
            case 101:
                SimpleCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.simple_card_layout, parent, false);
                return new PlainItemViewHolder(binding);
            case 102:
                PaymentItemBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_heading_layout, parent, false);
                return new DetailItemViewHolder(binding1);
            case 103:
                CheckoutSummaryBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_product_layout, parent, false);
                // Product holders receive this adapter plus the store known at creation time; the
                // final false is passed as given.
                return new MenuItemViewHolder(binding2, layout, store, presenter, this, false);
            case 106:
                ListBindingBase binding3 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_coupon_list_item, parent, false);
                return new CouponHolder(binding3, parent.getContext());
            case 111:
                ShimmerBinding binding4 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_stores_shimmer_item, parent, false);
                return new StoreShimmerViewHolder(binding4);
            case 112:
                StoreDetailItemBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_info, parent, false);
                // The store-info holder receives the store as known at creation, but its bind
                // later replaces it with the adapter's current store.
                return new StoreInfoViewHolder(binding5, store, presenter, layout, context);
            case 113:
                ItemCaptionBinding binding6 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.status, parent, false);
                return new StatusViewHolder(binding6);
            case 114:
                OrderListBinding binding7 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_amenities_recyclerview, parent, false);
                return new InfoBannerViewHolder(parent, binding7, store);
            case 125:
                StoreItemBinding2 binding8 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_item, parent, false);
                return new StoreViewHolder2(binding8);
        }
        // Fallback for view type -1: an empty View in an anonymous holder, so an unknown model
        // takes a position but shows no content.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }


    @Override
    public void onAddRemoveProduct(Product product, boolean remove) {

    }

}
