/*
 * Shows the receipt for one order from the ReorderDataModel passed as the "order_data" parcelable,
 * which OrderConfirmFragment.openReceipt supplies. onCreateView inflates the layout and
 * immediately runs initViews, which hands the order to a ReceiptViewModel, fills the line-item,
 * earned-stamp, earned-free-product and free-product lists, and sets the matching visibility
 * values. onResume calls onClose on the host's HideBottomNavigation and installs a back-key
 * listener; both back paths pop one back stack entry.
 */
package app.orderconfirm;

import app.adapter.EarnedStampsAdapter;
import app.adapter.EarnedStampsRecyclerAdapter;
import app.adapter.ReorderLineItemAdapter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

import com.lanvilor.clubapparel.R;
import app.util.AppUtils;

import app.databinding2.GeneratedViewDataBinding;

import app.adapter3.FreeProductAdapter;

import app.order.detail.ReceiptViewModel;

import java.util.Objects;

public class OrderReceiptFragment extends Fragment {

    private GeneratedViewDataBinding binding;
    private ReceiptViewModel viewModel;
    private HideBottomNavigation bottomNav;
    /**
     * The order read from the arguments. When it is null, every list and visibility step in
     * initViews is skipped.
     */
    private ReorderDataModel reorderData;

    /**
     * Needs getView() to be non-null, so it is called from onResume rather than from initViews,
     * which runs inside onCreateView before the view is returned.
     */
    private void setupKeyListener() {
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    private void initViews() {
        viewModel = ViewModelProviders.of(this).get(ReceiptViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        bottomNav = (HideBottomNavigation) getActivity();
        // getArguments() must be non-null, so this fragment has to be created with an arguments
        // bundle.
        this.reorderData = getArguments().getParcelable("order_data");
        if (reorderData != null) {
            viewModel.bindReorderData(reorderData);

            if (reorderData.getLineItems() != null && reorderData.getLineItems().size() > 0) {
                if (reorderData.getLineItems() != null && reorderData.getLineItems().size() > 0) {
                    // Each line item gets the order's currency code before the adapter is built,
                    // or "" when the order has none.
                    for (ReorderLineItem lineItem : reorderData.getLineItems())
                        lineItem.setCurrency(reorderData.getCurrencyCode() != null ? reorderData.getCurrencyCode() : "");
                }
                ReorderLineItemAdapter adapter = new ReorderLineItemAdapter(reorderData.getLineItems(), getActivity(), true);
                binding.totalsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.setTotalsAdapter(adapter);
            }

            // Earned stamps drive the footer visibility, earned free products drive the header,
            // and free products drive the tender list. An empty or null list sets GONE.
            if (reorderData.getEarnedStampsList() != null && reorderData.getEarnedStampsList().size() > 0) {
                viewModel.getFooterVisibility().setValue(View.VISIBLE);
                EarnedStampsAdapter stampsAdapter = new EarnedStampsAdapter(getActivity(), reorderData.getEarnedStampsList());
                binding.setHeaderAdapter(stampsAdapter);
            } else {
                viewModel.getFooterVisibility().setValue(View.GONE);
            }

            if (reorderData.getEarnedFreeProductsList() != null && reorderData.getEarnedFreeProductsList().size() > 0) {
                viewModel.getHeaderVisibility().setValue(View.VISIBLE);
                EarnedStampsRecyclerAdapter adapter = new EarnedStampsRecyclerAdapter(getActivity(), reorderData.getEarnedFreeProductsList());
                binding.setItemsAdapter(adapter);
            } else {
                viewModel.getHeaderVisibility().setValue(View.GONE);
            }

            if (reorderData.getFreeProducts() != null && reorderData.getFreeProducts().size() > 0) {
                viewModel.getTenderVisibility().setValue(View.VISIBLE);
                // Nested scrolling is turned off so this list scrolls with its parent.
                binding.tenderTotalList.setNestedScrollingEnabled(false);
                FreeProductAdapter freeProductAdapter = new FreeProductAdapter(getActivity(), reorderData.getFreeProducts());
                binding.tenderTotalList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.tenderTotalList.setAdapter(freeProductAdapter);

            } else {
                viewModel.getTenderVisibility().setValue(View.GONE);
            }
        }

        binding.backIcon.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews runs here, before onViewCreated, so it may only touch views through the
        // binding and not through getView().
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_view_receipt, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement HideBottomNavigation, or the cast in initViews has
        // already thrown.
        bottomNav.onClose();
        setupKeyListener();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.backIcon.setRotation(180);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
