/*
 * Shows a store's products as either a grid or a list. The mode is chosen by setData, which also
 * replaces the data and refreshes every row. Each holder wraps one binding and binds a
 * ProductItemViewModel to it, creating the view model on the first bind and updating it
 * afterwards. Tapping a row in grid mode logs an analytics event and adds a product detail
 * fragment, with the store and product as its arguments, over the activity's fragment container;
 * rows in list mode ignore taps.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.ItemSummaryBinding;
import app.databinding2.ProductGridItemBinding;

import app.menu.presentation.ProductDetailFragment;

import java.util.Collections;
import java.util.List;

import app.viewmodel.ProductItemViewModel;


import app.analytics.AnalyticsLogger;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    Context context;
    boolean isListMode = false;
    Fragment fragment;
    ConstraintLayout container;
    /**
     * These hold the bindings inflated last; each holder keeps its own copy, and that copy is what
     * bindProduct uses.
     */
    ProductGridItemBinding gridBinding;
    ItemSummaryBinding listBinding;

    Store store;
    /**
     * Starts empty so the item count is zero until setData is first called.
     */
    List<Product> products = Collections.emptyList();

    public ProductListAdapter(Context context, Store store, Fragment fragment, ConstraintLayout container) {
        this.context = context;
        this.store = store;
        this.fragment = fragment;
        this.container = container;
    }


    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bindProduct(products.get(position), store);
        View view = holder.itemView.findViewById(R.id.menuImage);
        // Each row's image gets a transition name built from its position, for example
        // 3_menu_image for the fourth row.
        ViewCompat.setTransitionName(view, String.valueOf(position) + "_menu_image");
        // The click captures the bound position; a later bind replaces the listener.
        holder.itemView.setOnClickListener(view1 -> this.onItemClick(holder, position, view1));

    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType reports the mode, so holders of one layout are never reused for the
        // other. The layout is chosen by the view type.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            gridBinding = DataBindingUtil.inflate(inflater, R.layout.product_grid_item, parent, false);
            return new ProductViewHolder(gridBinding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            listBinding = DataBindingUtil.inflate(inflater, R.layout.product_list_item, parent, false);
            return new ProductViewHolder(listBinding);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Grid mode is view type 0 and list mode is type 1, matching the branches in
        // onCreateViewHolder.
        return isListMode ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    private void onItemClick(ProductViewHolder holder, int position, View view) {

        if (!isListMode) {

            openProductDetail(holder, view, position, products.get(position));
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductGridItemBinding gridBinding;
        ItemSummaryBinding listBinding;

        public ProductViewHolder(@NonNull ProductGridItemBinding binding) {
            super(binding.getRoot());
            this.gridBinding = binding;
        }

        public ProductViewHolder(@NonNull ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.listBinding = binding;
        }

        void bindProduct(Product product, Store store) {
            // The constructor that built the holder decides the branch: grid rows set the
            // product's category oid to "0" and list rows to "-2", writing into the product object
            // from the list.
            if (gridBinding != null) {
                product.setProductCategoryOid("0");
                if (gridBinding.getViewModel() == null) {
                    // A view model is built once per binding with the mode current at that time;
                    // later binds only swap the product and store.
                    gridBinding.setViewModel(new ProductItemViewModel(product, store, fragment, gridBinding, container, context, isListMode));
                } else {
                    gridBinding.getViewModel().setProductAndStore(product, store);
                }
            } else {
                product.setProductCategoryOid("-2");
                if (listBinding.getItem() == null) {
                    listBinding.setItem(new ProductItemViewModel(product, store, fragment, listBinding, container, context, isListMode));
                } else {
                    listBinding.getItem().setProductAndStore(product, store);
                }
            }
        }
    }


    void openProductDetail(ProductViewHolder holder, View view, int position, Product product) {
        try {
            // Analytics errors are caught so the detail screen still opens.
            AnalyticsLogger.trackEvent(ReciprociApp.getAppContext(), "Menu_Product", String.valueOf(product.getProductId()));
        } catch (Exception ex) {
            //Dummy Catch
        }

        // The detail fragment is added over fragment_container rather than replacing it, and is
        // put on the back stack, so back removes it and shows this list again; the view's context
        // must be an AppCompatActivity for the cast.
        Fragment fragmentProductDetail = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("store_data", store);
        bundle.putParcelable("product_data", product);


        fragmentProductDetail.setArguments(bundle);


        ((AppCompatActivity) view.getContext()).getSupportFragmentManager()
                .beginTransaction().setReorderingAllowed(true)
                .add(R.id.fragment_container, fragmentProductDetail, ProductDetailFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();

    }

    public void setData(List<Product> products, Store store, boolean isListMode) {
        this.products = products;
        this.store = store;
        this.isListMode = isListMode;
        // A full refresh is used because a mode change alters every row's view type.
        notifyDataSetChanged();
    }


}
