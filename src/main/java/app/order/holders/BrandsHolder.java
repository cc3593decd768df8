/*
 * Holds one brands row of a menu list. The constructor attaches a BrandsAdapter to the inner
 * recycler once. bind then updates the bound MenuItemViewModel and replaces the adapter's brands
 * with those parsed from the model's JSON data.
 */
package app.order.holders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.presentation.view.adapter.BrandsAdapter;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;

import app.databinding2.RecyclerBinding;
import app.viewmodel.MenuItemViewModel;
import app.store.StoreMenuBuilder;

public class BrandsHolder extends RecyclerView.ViewHolder {


    RecyclerBinding binding;
    Context context;
    BrandsAdapter adapter;
    public BrandsHolder(@NonNull RecyclerBinding binding,Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context= context;
        adapter=new BrandsAdapter(context);
        binding.listRecycler.setAdapter(adapter);
    }

    public void bind(MenuDisplayModel model){
        // The view model is created on the first bind only; later binds reuse it and swap in the
        // new display model.
        if(binding.getListModel()==null)
            binding.setListModel(new MenuItemViewModel(model));
        else
            binding.getListModel().setDisplayModel(model);
        StoreMenuBuilder builder =new StoreMenuBuilder();
        adapter.setBrands(builder.parseBrands(model.getJsondata()));
    }
}
