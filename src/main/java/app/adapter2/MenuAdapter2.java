/*
 * Backs a store menu screen as a RecyclerView with many row kinds, where each MenuDisplayModel's
 * model type also serves as its view type. getItemViewType passes listed codes through and maps
 * all others to -1. onCreateViewHolder inflates a data-bound layout and holder for each code.
 * onBindViewHolder switches on the model type again, casts the holder and fills it. setMenu
 * replaces the rows and rebuilds positionsByProduct, which onAddRemoveProduct uses to rewrite the
 * stored product JSON of the affected rows. setMenu must run before a 124 row is bound, because
 * that case reads from menu.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.callbacks.FilterCallBack;
import com.tt.reciproci.order.menu.presentation.view.others.AddRemoveCallback;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCouponListener;
import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.DietFilterItemBinding;
import app.databinding2.ShimmerSupportBinding;
import app.databinding2.PaymentItemBinding;
import app.databinding2.ItemCaptionBinding;
import app.databinding2.CheckoutSummaryBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.ShimmerBinding;
import app.databinding2.PaymentSummaryBindingBase;
import app.databinding2.ShimmerBindingBase;
import app.databinding2.ListBindingBase;
import app.databinding2.OrderListBinding;
import app.databinding2.StoreItemBinding2;
import app.databinding2.StoreDetailItemBinding;
import app.databinding2.SectionItemBinding;

import app.menu.presentation.ProductDetailFragment;
import app.menu.presentation.MenuFragment2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import app.order.holders.MenuItemViewHolder;
import app.order.holders.StoreViewHolder2;
import app.order.holders.StoreInfoViewHolder;
import app.order.holders.InfoBannerViewHolder;
import app.order.holders.CouponHolder;
import app.order.holders.StoreRowHolder;
import app.order.holders.StatusViewHolder;
import app.order.holders.CategoryListViewHolder;
import app.order.holders.StoreShimmerViewHolder;
import app.order.holders.CategoryViewHolder;

import app.viewmodel.MenuItemViewModel;
import app.viewmodel.MenuResult;


import app.util.PrefsManager;
import ic.DietFilterFragment;

public class MenuAdapter2 extends RecyclerView.Adapter implements MenuCouponListener, AddRemoveCallback {
    Context context;
    /**
     * Rows in display order; positionsByProduct and onBindViewHolder index into this list, so
     * replacing it other than through setMenu leaves the map pointing at old positions.
     */
    List<MenuDisplayModel> items;
    /**
     * Nested rows parsed from the JSON of the most recently bound 124 row; every such bind
     * overwrites them.
     */
    List<MenuDisplayModel> subItems;
    /**
     * Assigned only in setMenu and null until then.
     */
    MenuResult menu;
    private FilterCallBack filterCallback;
    private Store store;

    private String query;
    /**
     * Maps a product id to the positions in items that show that product; it is empty until the
     * first setMenu, so onAddRemoveProduct changes nothing before then.
     */
    HashMap<Integer, List<Integer>> positionsByProduct = new HashMap<>();
    MenuFragment2 menuFragment;

    public MenuAdapter2(List<MenuDisplayModel> data, Store store, MenuFragment2 menuFragment, ConstraintLayout container, Context context) {
        this.items = data;
        this.store = store;
        this.menuFragment=menuFragment;
        this.container = container;
        // The same fragment receives the diet filter changes reported by DietFilterViewHolder.
        this.filterCallback = menuFragment;
        this.context = context;
    }

    @Override
    public void onAddRemoveProduct(Product product, boolean isProductAdded) {
        if(product!=null && product.getProductId()!=null) {
            // Refresh the cached product JSON at every position that shows this product
            List<Integer> pos = positionsByProduct.get(product.getProductId());
            if(pos!=null && !pos.isEmpty()) {
                for(int i :pos) {
                    // Each matching row gets fresh JSON. For example, a product shown at positions
                    // 3 and 9 has the JSON of both rows replaced. No notify call follows, so the
                    // new data is read the next time those rows are bound or opened.
                    items.get(i).setJsondata(OrderUseCase.productToJson(product));
                }
            }
        }
    }

    /**
     * Comes from the constructor and is passed to the store info, menu item, category and category
     * list holders.
     */
    ConstraintLayout container;

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * MenuDisplayModel objects rather than generic maps.
     */
    public List<MenuDisplayModel> parseItems(String json) {
        // Parse the JSON string into a List<MenuDisplayModel>
        Type listType = new TypeToken<List<MenuDisplayModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    /**
     * Null and empty both yield "", so callers always get a non-null string; binding a 112 row
     * sets it to the store contact's phone number.
     */
    public String getQuery() {
        if(query!=null && !query.isEmpty())   {
            return query;
        }else {
            return  "";
        }
    }

    void openProductDetail(RecyclerView.ViewHolder holder, View v, int position) {
        Product product = new Gson().fromJson(items.get(position).getJsondata(), Product.class);

        // Deserializes the row's JSON at click time, so the detail reflects any update from
        // onAddRemoveProduct. The fragment is added over the menu and put on the back stack so
        // that Back removes it. The view's context must be an AppCompatActivity.
        Fragment fragment = new ProductDetailFragment();
        // Pass data to the fragment using a Bundle
        Bundle bundle = new Bundle();
        bundle.putParcelable("store_data", store);
        bundle.putParcelable("product_data", product);
        fragment.setArguments(bundle);

        // Show the product detail in the fragment container
        ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, fragment, ProductDetailFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Model type 103 gives view type 103 and a MenuItemViewHolder; an unlisted type such as
        // 105 gives -1, for which onCreateViewHolder returns null.
        MenuDisplayModel item = items.get(position);

        // Known model types are used as view types, anything else maps to -1
        return switch (item.getModelType()) {
            case 101 -> 101;
            case 102 -> 102;
            case 103 -> 103;
            case 104 -> 104;
            case 106 -> 106;
            case 111 -> 111;
            case 112 -> 112;
            case 113 -> 113;
            case 114 -> 114;
            case 121 -> 121;
            case 124 -> 124;
            case 125 -> 125;
            case 126 -> 126;
            case 128 -> 128;
            case 130 -> 130;
            default -> -1;
        };
    }
    public void setMenu(MenuResult menu, Store store) {
        this.menu = menu;
        this.items = menu.getMenuDisplays();
        this.store = store;
        // items is assigned first, so the rebuilt map's positions refer to the new rows before the
        // full redraw.
        positionsByProduct = OrderUseCase.getProductIndexMap(items);
        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the model type rather than the view type; for listed codes the two are
        // equal, so each cast matches the holder made in onCreateViewHolder.
        switch (this.items.get(position).getModelType()) {
            // Types 130, 126 and 128 need nothing per position, because their holders are fully
            // set up when created.
            case 130:
                break;
            case 101:
            case 102:
                ((ProductViewHolder) holder).bind(items.get(position));
                break;
            case 103:
                // The transition name is unique per position; for example, position 5 gives
                // "5_menu_image".
                ViewCompat.setTransitionName(holder.itemView.findViewById(R.id.product_image), String.valueOf(position) + "_menu_image");
                // The listener captures this bind's position and is replaced on every rebind, so
                // it follows the row through recycling.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                            public void onClick(View v) {
                                openProductDetail(holder,v, position);
                    }
                });

                ((MenuItemViewHolder) holder).bind(items.get(position), position, items);



                break;
            case 113:
                ((StatusViewHolder) holder).bind(this.items.get(position));

                break;
            case 112:

                // The phone number is stored only when the store, its contact and the number are
                // all present; otherwise the previous query stays.
                if (store!=null && store.getContactPerson()!=null && store.getContactPerson().getPhoneNumber()!=null) {

                    setQuery(store.getContactPerson().getPhoneNumber());

                }

                    ((StoreInfoViewHolder) holder).bind(this.items.get(position),store);

                break;
            case 111:
                    ((StoreShimmerViewHolder) holder).bind(store);

                break;
            case 114:
                    ((InfoBannerViewHolder) holder).bind(this.items.get(position));

                break;

            case 121:
                ((StoreRowHolder) holder).bind(store);
                break;
            // Reads the row from menu's display list rather than from items, so menu must already
            // be set; the parsed nested list is handed to the holder with the store.
            case 124:
                new Gson();
                // The nested items are stored as JSON on the menu's display model
                subItems = parseItems(((MenuDisplayModel) menu.getMenuDisplays().get(position)).getJsondata());
                ((CategoryViewHolder) holder).bind(store, subItems);
                break;
            case 126:
                break;
            // Category list rows receive the whole menu as well as their own row.
            case 104:
                ((CategoryListViewHolder) holder).bind(this.items.get(position), this.menu);
                break;
            case 106:
                ((CouponHolder) holder).bind(this.items.get(position));
                break;
            case 128:
                break;
            case 125:

                ((StoreViewHolder2) holder).bind(store);
                break;

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Holders receive store, menuFragment and container as they are at creation, so a store
        // passed later to setMenu does not reach holders that already exist.
        switch (viewType) {

            case 101:
            case 102:
                // Codes 101 and 102 share one layout and one holder type.
                app.databinding2.PaymentItemBinding pBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_heading_layout, parent, false);
                return new ProductViewHolder(pBinding);


            case 111:
                ShimmerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.pickup_stores_shimmer_item, parent, false);
                return new StoreShimmerViewHolder(binding);

            case 112:
                StoreDetailItemBinding storeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.store_info, parent, false);
                return new StoreInfoViewHolder(storeBinding, store, this.menuFragment, container,context);

            case 113:
                ItemCaptionBinding statusBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.status, parent, false);
                return new StatusViewHolder(statusBinding);

            case 114:
                OrderListBinding infoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.store_amenities_recyclerview, parent, false);
                return new InfoBannerViewHolder(parent, infoBinding, store);

            case 103:
                app.databinding2.CheckoutSummaryBinding    yBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_product_layout, parent, false);
                // The adapter passes itself along; it implements AddRemoveCallback, whose
                // onAddRemoveProduct refreshes product JSON by position.
                return new MenuItemViewHolder(yBinding, container, store, this.menuFragment, this, false);


            case 121:
                ShimmerSupportBinding advbinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.store_row_shimmer, parent, false);
                return new StoreRowHolder(advbinding);
            case 124:
                app.databinding2.PaymentSummaryBindingBase catItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_product_recycler, parent, false);
                // Receives the items list current at creation; when setMenu later assigns a new
                // list to the field, the list this holder was given does not change.
                return new CategoryViewHolder(catItemBinding, store, this.menuFragment, container, this.items, parent.getContext());

            case 126:
                ShimmerBindingBase bindingbase = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.recommened_shimmer_item, parent, false);
                // Code 126 uses the shimmer layout with a holder that binds no data.
                return new SpacerViewHolder(bindingbase);
            case 106:
                ListBindingBase listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.menu_coupon_list_item, parent, false);
                return new CouponHolder(listBinding, parent.getContext());
            case 130:
                app.databinding2.SectionItemBinding secItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.section_item, parent, false);
                return new SectionViewHolder(secItem);
            case 128:
                app.databinding2.DietFilterItemBinding secBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.diet_filter_item, parent, false);
                return new DietFilterViewHolder(secBinding, store, parent.getContext());
            case 104:
                app.databinding2.RecyclerListBinding rBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_recommended_recyclerview, parent, false);
                return new CategoryListViewHolder(parent, rBinding, store, this.menuFragment, container);
            case 125:
                StoreItemBinding2 stBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_item, parent, false);
                return new StoreViewHolder2(stBinding);
            default:
                // Unlisted codes, including the -1 from getItemViewType, get no holder.
                return null;
        }
    }

    /**
     * Shared holder for codes 101 and 102.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private final PaymentItemBinding binding;

        public ProductViewHolder(@NonNull PaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MenuDisplayModel item) {
            // Creates the view model the first time this holder is bound and afterwards only swaps
            // its display model, so a recycled row reuses one object.
            if (binding.getItemData() == null) {
                binding.setItemData(new MenuItemViewModel(item));
            } else {
                binding.getItemData().setDisplayModel(item);
            }
        }


    }

    /**
     * Holder for code 130, with nothing bound per position.
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder {
        private final SectionItemBinding binding;

        public SectionViewHolder(@NonNull SectionItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


    }

    private class DietFilterViewHolder extends RecyclerView.ViewHolder {
        private final DietFilterItemBinding binding;

        public DietFilterViewHolder(@NonNull DietFilterItemBinding itemView, Store store, Context context) {
            super(itemView.getRoot());
            this.binding = itemView;

            // Initialize the switch state from preferences
            binding.vegSwitch.setChecked(PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"));
            // Both saved states are applied before any switch listener is attached below, so
            // restoring them does not call onFilterChanged.
            binding.eggSwitch.setChecked(PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"));
            binding.filterRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The diet filter screen gets the store and the menu fragment. It is added
                    // over the menu under the ProductDetailFragment tag and put on the back stack.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("store_data", store);


                    // Pass data to the fragment using a Bundle
                    Fragment fragment = new DietFilterFragment(menuFragment);
                    fragment.setArguments(bundle);

                    // Show the diet filter in the fragment container
                    menuFragment.getActivity().getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, fragment, ProductDetailFragment.class.getSimpleName()).addToBackStack(null).commit();


                }
            });


            // Switch listeners (outside of the click listener for the row)
            binding.vegSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onVegChanged(binding,buttonView, isChecked);
            });

            binding.eggSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onEggChanged(binding,buttonView, isChecked);
            });
        }

        /**
         * Ignores isChecked and reads both switches; for example, turning veg on while egg is on
         * reports (true, true).
         */
        private void onVegChanged(DietFilterItemBinding binding,CompoundButton button, boolean isChecked) {
            // Report the current state of both switches
            if(filterCallback!=null) {
                filterCallback.onFilterChanged(binding.vegSwitch.isChecked(), binding.eggSwitch.isChecked());

            }

        }

        /**
         * Sends the same pair as onVegChanged, so the callback gets both states whichever switch
         * moved.
         */
        private void onEggChanged(DietFilterItemBinding binding,CompoundButton button, boolean isChecked) {
            // Report the current state of both switches
            if(filterCallback!=null) {
                filterCallback.onFilterChanged(binding.vegSwitch.isChecked(), binding.eggSwitch.isChecked());

            }
        }
    }

    /**
     * Holder for code 126; the binding is kept, but nothing is bound per position.
     */
    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        private final ShimmerBindingBase binding;

        public SpacerViewHolder(@NonNull ShimmerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
