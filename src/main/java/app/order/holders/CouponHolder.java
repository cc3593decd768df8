/*
 * Holds a coupon strip inside a menu list. A ListCouponAdapter is attached once in the
 * constructor. Each bind refreshes the bound MenuItemViewModel, parses coupon tabs from the
 * model's JSON with StoreMenuBuilder and passes them to the adapter.
 */
package app.order.holders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.view.adapter.ListCouponAdapter;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;

import app.databinding2.ListBindingBase;
import app.viewmodel.MenuItemViewModel;
import app.store.StoreMenuBuilder;

import java.util.List;

public class CouponHolder extends RecyclerView.ViewHolder {
    ListBindingBase binding;
    Context context;
    ListCouponAdapter adapter;

    public CouponHolder(@NonNull ListBindingBase binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        adapter=new ListCouponAdapter(context);
        adapter.setViewType(1);
        binding.recyclerView.setAdapter(adapter);
    }

    public void bind(MenuDisplayModel model){
        // The first bind creates the view model; later binds reuse it with the new display model.
        if(binding.getModel()==null){
            binding.setModel(new MenuItemViewModel(model));
        }
        else
            binding.getModel().setDisplayModel(model);
        StoreMenuBuilder builder =new StoreMenuBuilder();
        List<CouponTab> coupons= builder.parseCouponTabs(model.getJsondata());
        // With no coupons the whole root layout is hidden and the adapter keeps its previous list;
        // otherwise the list is replaced and the layout is shown.
        if(!coupons.isEmpty()) {
            adapter.setCoupons(coupons);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
        else binding.rootLayout.setVisibility(View.GONE);
    }
}
