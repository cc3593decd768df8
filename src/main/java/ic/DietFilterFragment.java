/*
 * The order of calls matters: onCreateView injects the factory through the app's component before
 * asking ViewModelProviders for the Presenter, because the factory field is null until then.
 * onViewCreated reads the store argument and the saved diet flags, builds the switches, adapter
 * and search box, then observes the presenter's results and loads the store's menu. Typing sends
 * the query to the presenter, the switches send the diet pair to the presenter and the callback,
 * and each results emission refills the list, the empty text and the count.
 */
package ic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tt.reciproci.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.callbacks.FilterCallBack;
import com.tt.reciproci.order.stores.data.model.Store;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.adapter2.ProductListAdapter;
import app.databinding2.SearchBinding;
import app.databinding2.SwitchSettingsBinding;
import app.presenter.Presenter;
import app.util.PrefsManager;
import app.util3.ViewModelFactory;

/**
 * Search and diet filter over the menu of the store in the "store_data" argument: a search box,
 * the veg and egg switches and the matching products. A switch change is also handed to the menu
 * that opened the screen, so the menu shows the same filter.
 */
public class DietFilterFragment extends Fragment {

    /**
     * Filled by DietFilterFragment_MembersInjector during the inject call in onCreateView;
     * package-visible so that class can assign it directly.
     */
    @Inject
    @Named("SearchFragment")
    ViewModelFactory viewModelFactory;

    private FilterCallBack filterCallBack;
    private SearchBinding binding;
    private SwitchSettingsBinding filterBinding;
    private Presenter presenter;
    private ProductListAdapter adapter;
    private Store store;

    /**
     * The framework recreates fragments through the no-argument constructor; such an instance has
     * no filterCallBack, so switch changes then reach only the presenter.
     */
    public DietFilterFragment() {
    }

    public DietFilterFragment(FilterCallBack filterCallBack) {
        this.filterCallBack = filterCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the ViewModelProviders call below, since the factory is null until
        // injected.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.search_layout, container, false);
        presenter = ViewModelProviders.of(this, viewModelFactory).get(Presenter.class);
        binding.setSearchState(presenter);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments store stays null: the adapter then gets null and no menu is loaded.
        if (getArguments() != null) {
            store = getArguments().getParcelable("store_data");
        }
        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());
        // The saved values set the switches and are also the flags of the first menu load, so both
        // start out in agreement.
        boolean veg = prefs.getBoolean("IS_VEG_SELECED");
        boolean egg = prefs.getBoolean("IS_EGG_SELECTED");

        // attachToRoot is true, so the switch row is added straight into the filters container of
        // the search layout.
        filterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.search_filter_layout, binding.filters, true);
        filterBinding.switchSettingsFirstSwitch.setText(R.string.diet_filter_veg);
        filterBinding.switchSettingsSecondSwitch.setText(R.string.diet_filter_egg);
        filterBinding.switchSettingsFirstSwitch.setChecked(veg);
        filterBinding.switchSettingsSecondSwitch.setChecked(egg);
        // The listeners are attached after setChecked, so restoring the saved state does not fire
        // onDietChanged.
        filterBinding.switchSettingsFirstSwitch.setOnCheckedChangeListener((button, checked) -> onDietChanged());
        filterBinding.switchSettingsSecondSwitch.setOnCheckedChangeListener((button, checked) -> onDietChanged());

        // The adapter takes the root as a ConstraintLayout; the cast needs search_layout's root to
        // be one.
        adapter = new ProductListAdapter(getActivity(), store, this, (ConstraintLayout) binding.getRoot());
        binding.resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resultList.setAdapter(adapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole current text, including "" after clearing.
                presenter.setQuery(s.toString());
            }
        });
        // Clearing goes through setText so the watcher above sends the empty query.
        binding.clearIcon.setOnClickListener(v -> binding.searchInput.setText(""));
        // The search icon closes the screen by popping the back stack.
        binding.searchIcon.setOnClickListener(v -> getParentFragmentManager().popBackStack());

        // Bound to the view lifecycle, so results stop reaching the views once the view is
        // destroyed.
        presenter.getResults().observe(getViewLifecycleOwner(), this::showResults);
        // Only a store with an id loads a menu; the flags are the saved ones shown on the
        // switches.
        if (store != null && store.getStoreId() != null) {
            presenter.loadMenu(store.getStoreId(), veg, egg);
        }
    }

    /**
     * Both switches are read on either change, so the presenter and the callback always get the
     * full pair: turning egg on while veg is on sends (true, true).
     */
    private void onDietChanged() {
        boolean veg = filterBinding.switchSettingsFirstSwitch.isChecked();
        boolean egg = filterBinding.switchSettingsSecondSwitch.isChecked();
        presenter.setDietFilter(veg, egg);
        if (filterCallBack != null) {
            filterCallBack.onFilterChanged(veg, egg);
        }
    }

    private void showResults(List<Product> products) {
        // A null list counts as empty for the empty text and the count.
        boolean empty = products == null || products.isEmpty();
        // Rows bind their add buttons only in menu UI mode 1 or 2; stored products carry none, so
        // they are marked as the cart's product list marks its own.
        for (int i = 0; !empty && i < products.size(); i++) {
            products.get(i).setMenuFragmentUi(2);
        }
        // The list, possibly null, is handed to the adapter as it is.
        adapter.setData(products, store, true);
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.emptyText.setText(R.string.diet_filter_no_result);
        // The count is both the plural selector and the format argument: 3 products pick the form
        // for 3 and print 3, while an empty or null list gives 0 for both.
        binding.countText.setText(getResources().getQuantityString(R.plurals.diet_filter_count, empty ? 0 : products.size(), empty ? 0 : products.size()));
    }
}
