/*
 * Renders a mixed list of MenuDisplayModel rows in one RecyclerView, using each row's model type
 * number as its view type to choose a layout and holder. setData swaps in the rows of a
 * MenuResult, rebuilds a map from product id to row indices through OrderUseCase, and redraws
 * everything. onAddRemoveProduct uses that map to rewrite the JSON of each row showing the changed
 * product and refresh only those rows. getItemViewType, onCreateViewHolder and onBindViewHolder
 * must agree on the same type numbers, because bind casts the holder to the class that create
 * built for that type.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.AddRemoveCallback;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCouponListener;
import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.CheckoutSummaryBinding;
import app.databinding2.ItemCaptionBinding;
import app.databinding2.OrderListBinding;
import app.databinding2.PaymentDetailsBindingBase;
import app.databinding2.PaymentItemBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.ShimmerBinding;
import app.databinding2.ShimmerSupportBinding;
import app.databinding2.StoreDetailItemBinding;
import app.databinding2.StoreItemBinding2;
import app.databinding2.StoresFragment;
import app.databinding2.ListBindingBase;
import app.databinding2.TitleBinding;

import app.menu.presentation.MenuFragment;
import app.order.holders.BrandsHolder;
import app.order.holders.CategoryListViewHolder;
import app.order.holders.CouponHolder;
import app.order.holders.InfoBannerViewHolder;
import app.order.holders.MenuItemHolder;
import app.order.holders.StatusViewHolder;
import app.order.holders.StoreCardHolder;
import app.order.holders.StoreInfoViewHolder;
import app.order.holders.StoreMenuViewHolder;
import app.order.holders.StoreRowHolder;
import app.order.holders.StoreShimmerViewHolder;
import app.order.holders.StoreViewHolder2;

import app.viewmodel.MenuItemViewModel;
import app.viewmodel.MenuResult;


import java.util.HashMap;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter implements MenuCouponListener, AddRemoveCallback {


    /**
     * Row indices stored in productToPositions point into this list, so the two must be replaced
     * together, as setData does.
     */
    List<MenuDisplayModel> items;
    Context context;
    /**
     * Handed to holders when they are created and again on bind; holders keep whatever store was
     * current at their creation.
     */
    private Store store;
    /**
     * Empty until setData runs, since the constructor does not build it; until then
     * onAddRemoveProduct finds no positions and returns.
     */
    HashMap<Integer, List<Integer>> productToPositions = new HashMap<>();

    MenuFragment itemCallback;
    /**
     * Assigned only in setData and passed to the category list row (type 104), so it is null for
     * binds before the first setData.
     */
    MenuResult menuData;
    ConstraintLayout container;

    private String query;


    public MenuAdapter(List<MenuDisplayModel> items, Store store, MenuFragment itemCallback, ConstraintLayout container, Context context) {
        this.items = items;
        this.store = store;
        this.itemCallback = itemCallback;
        this.container = container;
        this.context = context;
    }

    /**
     * If product 7 maps to rows [3, 9], both rows get the product's fresh JSON and only rows 3 and
     * 9 are redrawn; a null product, null id or unmapped id changes nothing.
     */
    @Override
    public void onAddRemoveProduct(Product product, boolean isRemoved) {

        if (product == null || product.getProductId() == null) {
            return;
        }

        // The positions come from the last setData; if items is changed any other way they can
        // point at the wrong rows.
        List<Integer> positions = productToPositions.get(product.getProductId());

        if (positions == null || positions.isEmpty()) {
            return;
        }

        for (int position : positions) {

            items.get(position).setJsondata(OrderUseCase.productToJson(product));

            notifyItemChanged(position);
        }

    }


    /**
     * Null and empty both come back as "", so callers never receive null.
     */
    public String getQuery() {
        return query == null || query.isEmpty() ? "" : query;
    }


    /**
     * data must be non-null. items is assigned before the map is built because the map is computed
     * from it, and a full notifyDataSetChanged is used since every position may have shifted.
     */
    public void setData(MenuResult data, Store st) {
        this.menuData = data;
        this.items = data.getMenuDisplays();
        this.store = st;
        productToPositions = OrderUseCase.getProductIndexMap(items);

        notifyDataSetChanged();
    }

    /**
     * Stores the value without redrawing anything; it is also called while binding a type 112 row.
     */
    public void setQuery(String querys) {
        this.query = querys;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Types that share a holder class (101 and 102, 119 and 120) still keep distinct view types,
     * so RecyclerView recycles their holders in separate pools.
     */
    @Override
    public int getItemViewType(int position) {

        int type = items.get(position).getModelType();

        // Known model types are used as view types; anything else maps to -1
        switch (type) {
            case 101:
                return 101;

            case 102:
                return 102;

            case 103:
                return 103;

            case 104:
                return 104;

            case 105:
                return 105;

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

            case 118:
                return 118;

            case 119:
                return 119;

            case 120:
                return 120;

            case 121:
                return 121;

            case 122:
                return 122;

            case 125:
                return 125;

            default:
                return -1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is read from the model again rather than from the holder; this matches only
        // because getItemViewType returns listed types unchanged.
        int type = items.get(position).getModelType();


        // Any failure, including a ClassCastException from a holder of the wrong class, is caught
        // and logged, and the row keeps whatever it last displayed.
        try {
            switch (type) {
                case 125:
                    ((StoreViewHolder2) holder).bind(store);
                    break;
                case 103:
                    // Gives each row's image a unique transition name, for example "4_menu_image"
                    // at position 4, and is set before the holder binds.
                    ViewCompat.setTransitionName(holder.itemView.findViewById(R.id.menuImage), position + "_menu_image");


                    ((MenuItemHolder) holder).bindItem(items.get(position), position, items);
                    break;
                case 101:
                case 102:
                    ((MenuItemViewHolder) holder).bind(items.get(position));
                    break;

                case 104:
                    ((CategoryListViewHolder) holder).bind(items.get(position),menuData);
                    break;

                case 105:
                    ((StoreMenuViewHolder) holder).bind(items.get(position),store);
                    break;

                case 118:
                    ((BrandsHolder)holder).bind(items.get(position));
                    break;

                case 119:

                case 120:
                    ((GroupViewHolder) holder).bind(items.get(position));
                    break;

                case 106:
                    ((CouponHolder) holder).bind(items.get(position));
                    break;

                // The shimmer, row and card placeholders (111, 121, 122) are bound with the store
                // alone, not with the row's model.
                case 111:
                    ((StoreShimmerViewHolder) holder).bind(store);
                    break;


                case 113:
                    ((StatusViewHolder) holder).bind(items.get(position));
                    break;

                case 114:
                    ((InfoBannerViewHolder) holder).bind(items.get(position));
                    break;

                case 112:

                    // The store's contact phone number becomes the query only when store, contact
                    // and number are all present; otherwise the previous query stays.
                    if(store!=null && store.getContactPerson() !=null && store.getContactPerson().getPhoneNumber() !=null){
                        setQuery(store.getContactPerson().getPhoneNumber());
                    }

                    ((StoreInfoViewHolder) holder).bind(items.get(position),store);
                    break;

                    case 121:
                        ((StoreRowHolder) holder).bind(store);
                        break;

                    case 122:
                        ((StoreCardHolder) holder).bind(store);
                        break;

            }
        } catch (Exception e) {
            // Only the exception's string is logged at debug level, without a stack trace.
            Log.d("onBindViewHolder", "onBindViewHolder: " + e);

        }

    }

    /**
     * Each case inflates its layout through data binding with attachToParent false; a view type
     * not listed here yields null, so every model type placed in items must be one of these.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 101:
            case 102:
                PaymentItemBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_heading_layout, parent, false);
                return new MenuItemViewHolder(binding2);

            case 125:
                StoreItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_item, parent, false);
                return new StoreViewHolder2(binding);


            case 103:
                CheckoutSummaryBinding menuItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_product_layout, parent, false);
                // This adapter is passed in as well, giving the holder an object that implements
                // MenuCouponListener and AddRemoveCallback.
                return new MenuItemHolder(menuItem, container, store, itemCallback, this);

            case
                    104:
                RecyclerListBinding list = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_recommended_recyclerview, parent, false);
                // The parent, store, fragment and container given here are fixed for the holder's
                // life, even after setData replaces the store.
                return new CategoryListViewHolder(parent, list, store, itemCallback, container);


            case 105:
                PaymentDetailsBindingBase lis = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_served_by_layout, parent, false);
                return new StoreMenuViewHolder(lis, store);


            case 118:
                RecyclerBinding main = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.brands_item_layout, parent, false);
                return new BrandsHolder(main, parent.getContext());

            case 119:

            case 120:
                TitleBinding title = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_heading_category_layout, parent, false);
                return new GroupViewHolder(title);

            case 111:
                ShimmerBinding shimmer = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_stores_shimmer_item, parent, false);
                return new StoreShimmerViewHolder(shimmer);

            case 106:
                ListBindingBase listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_coupon_list_item, parent, false);
                return new CouponHolder(listBinding, parent.getContext());


            case 113:
                ItemCaptionBinding captionItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.status, parent, false);
                return new StatusViewHolder(captionItem);


            case 114:
                OrderListBinding infobanner = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_amenities_recyclerview, parent, false);
                return new InfoBannerViewHolder(parent, infobanner, store);


            case 112:
                StoreDetailItemBinding listBinding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_info, parent, false);
                // Unlike most holders here, it receives the adapter's stored context rather than
                // parent.getContext().
                return new StoreInfoViewHolder(listBinding1, store, itemCallback, container, context);


            case 121:
                ShimmerSupportBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_row_shimmer, parent, false);
                return new StoreRowHolder(row);


            case 122:

                StoresFragment layout = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_card, parent, false);
                return new StoreCardHolder(layout);


            default:
                return null;
        }

    }


    /**
     * Serves both heading types 101 and 102 with the menu_item_heading_layout binding.
     */
    private class MenuItemViewHolder extends RecyclerView.ViewHolder {
        PaymentItemBinding binding;

        public MenuItemViewHolder(@NonNull PaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The first bind creates a MenuItemViewModel; later binds of a recycled holder reuse it
         * and only swap its display model.
         */
        void bind(MenuDisplayModel model) {
            if (binding.getItemData() == null) {
                binding.setItemData(new MenuItemViewModel(model));
            } else {

                binding.getItemData().setDisplayModel(model);
            }
        }
    }

    /**
     * Serves category heading types 119 and 120.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {
        TitleBinding binding;

        public GroupViewHolder(@NonNull TitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Same reuse pattern as MenuItemViewHolder, but on the binding's title model.
         */
        void bind(MenuDisplayModel model) {
            if (binding.getTitleModel() == null) {
                binding.setTitleModel(new MenuItemViewModel(model));
            } else {

                binding.getTitleModel().setDisplayModel(model);
            }
        }
    }

}
