/*
 * Shows one collapsible menu category: a header built from the first display model and, below it,
 * a nested list whose MenuAdapter receives the whole model list. The constructor creates the
 * adapter, sets the nested list's caching, turns off its nested scrolling and starts it expanded
 * with an up arrow. It also installs a header click listener that logs the category and switches
 * between the expanded and collapsed states. The category the listener logs is filled in only by
 * bind, so taps before the first bind are not logged.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.stores.data.model.Store;

import app.analytics.AnalyticsLogger;
import app.databinding2.PaymentSummaryBindingBase;
import app.menu.presentation.MenuFragment2;
import app.viewmodel.MenuItemViewModel;

import java.util.List;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    PaymentSummaryBindingBase binding;
    MenuAdapter adapter;
    ConstraintLayout layout;
    Category category;

    public CategoryViewHolder(@NonNull PaymentSummaryBindingBase binding, Store store, MenuFragment2 menuCallback, ConstraintLayout layout, List<MenuDisplayModel> models, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        adapter = new MenuAdapter(menuCallback, layout, context);
        binding.itemsRecycler.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views ready without rebinding them; with nested scrolling
        // off, the inner list does not scroll on its own.
        binding.itemsRecycler.setItemViewCacheSize(20);
        binding.itemsRecycler.setDrawingCacheEnabled(true);
        ViewCompat.setNestedScrollingEnabled(binding.itemsRecycler, false);
        binding.itemsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The layout field points to this row's own header, so the layout argument is used only by
        // the MenuAdapter.
        this.layout = binding.headerLayout;
        binding.itemsRecycler.setAdapter(adapter);
        // Initial state is expanded: the list is visible and activated, the collapsed label is
        // hidden and the arrow points up. The click listener flips all four of these together.
        binding.itemsRecycler.setVisibility(View.VISIBLE);
        binding.itemsRecycler.setActivated(true);
        binding.collapsedLabel.setVisibility(View.GONE);
        binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
        // Tapping the header collapses or expands the category's items
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging needs a parsed category with an id, so taps on a row with no category id
                // skip it. Any exception thrown while logging is caught, so the toggle below still
                // runs.
                if (category != null && category.getCategoryId() != null) {
                    try {
                        AnalyticsLogger.trackEvent(context, "Menu_Category", category.getCategoryId());
                    } catch (Exception e) {
                    }
                }
                // The list's visibility holds the state: visible means expanded, so this tap
                // collapses it; otherwise the tap expands it.
                if (binding.itemsRecycler.getVisibility() == View.VISIBLE) {
                    binding.itemsRecycler.setVisibility(View.GONE);
                    binding.itemsRecycler.setActivated(false);
                    binding.collapsedLabel.setVisibility(View.VISIBLE);
                    binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
                } else {
                    binding.itemsRecycler.setVisibility(View.VISIBLE);
                    binding.itemsRecycler.setActivated(true);
                    binding.collapsedLabel.setVisibility(View.GONE);
                    binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
                    if (binding.itemsRecycler.getLayoutManager() != null) {
                        binding.itemsRecycler.getAdapter();
                    }
                }
            }
        });
    }

    public void bind(Store store, List<MenuDisplayModel> models) {
        // The first model carries the category as JSON in its jsondata, and Gson turns it into the
        // Category that the header tap logs. An empty list makes get(0) throw, so callers must
        // pass at least one model.
        category = new Gson().fromJson(models.get(0).getJsondata(), Category.class);
        if (binding.getViewModel() == null) {
            binding.setViewModel(new MenuItemViewModel(models.get(0)));
        } else {
            binding.getViewModel().setDisplayModel(models.get(0));
        }
        // The adapter receives every model, including the first one already used for the header.
        adapter.setItems(store, models);
    }
}
