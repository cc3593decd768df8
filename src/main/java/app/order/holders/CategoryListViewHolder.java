/*
 * Shows one menu section as a horizontal, sideways-scrolling row of products. The constructor
 * gives the binding's list a horizontal linear layout. Each bind call refreshes the header view
 * model and puts a new product adapter on that list. The store, fragment and layout given at
 * construction go to every adapter it creates, while the products come from the menu result passed
 * to bind.
 */
package app.order.holders;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ProductListAdapter;
import app.databinding2.RecyclerListBinding;
import app.viewmodel.MenuItemViewModel;
import app.viewmodel.MenuResult;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.stores.data.model.Store;

public class CategoryListViewHolder extends RecyclerView.ViewHolder {
    Context context;
    RecyclerListBinding binding;
    ProductListAdapter categoryAdapter;
    LinearLayoutManager layoutManager;
    Store store;
    Fragment fragment;
    ConstraintLayout layout;

    public CategoryListViewHolder(ViewGroup parent, @NonNull RecyclerListBinding binding, Store store, Fragment matchingStores, ConstraintLayout layout) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = parent.getContext();
        this.store = store;
        fragment = matchingStores;
        this.layout = layout;
        binding.recyclerView.setHasFixedSize(true);
        // The layout manager is built on the application context, not the parent's context;
        // horizontal orientation makes the products scroll sideways within this single row.
        layoutManager = new LinearLayoutManager(ReciprociApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The second parameter is a MenuResult whose products fill the row, while this.store is the
     * store from the constructor. When the holder is recycled, the existing view model is reused
     * and only its display model changes.
     */
    public void bind(MenuDisplayModel model, MenuResult store) {
        if (binding.getModel() == null) {
            binding.setModel(new MenuItemViewModel(model));
        } else {
            binding.getModel().setDisplayModel(model);
        }
        // A new adapter is made on every bind, so a recycled holder never shows products left from
        // its previous adapter; the false flag goes to setData as given.
        categoryAdapter = new ProductListAdapter(context, this.store, fragment, layout);
        binding.recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setData(store.getProducts(), this.store, false);
    }
}
