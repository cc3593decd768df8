/*
 * Lists the coupons available for a store and applies one to the cart passed in the fragment
 * arguments. initData loads the coupons through CouponRedeemViewModel. handleResponse then reacts
 * to each event posted on the view model's notify LiveData: it fills the adapter, retries with a
 * redeemed code, shows errors, or opens CartFragment once a coupon is accepted. A code can come
 * from the typed input field, from a tapped list row, or from a redeemed reward. All of them go
 * through scanCartItem and are remembered in couponCode. The back key and the icon leave the same
 * way as a success, but with an empty code and no API call.
 */
package app.coupon.view;

import com.lanvilor.clubapparel.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.view.adapter.CartCouponListAdapter;
import com.tt.reciproci.order.cart.data.model.CartModel;

import app.analytics.AnalyticsLogger;
import app.cart.CartFragment;
import app.coupon2.CouponRedeemViewModel;
import app.databinding2.ButtonListBinding;
import app.util.AppUtils;
import app.util.EventWrapper;
import app.util3.ViewModelFactory;

import javax.inject.Inject;
import javax.inject.Named;

public class CartCouponFragment extends Fragment implements CartCouponListAdapter.OnRecyclerItemClick, View.OnClickListener {

    /**
     * Kept across view recreation; onCreateView uses a non-null binding to tell a reused view from
     * a first inflation.
     */
    private ButtonListBinding binding;
    private Context context;
    private Activity activity;
    private CartCouponListAdapter adapter;
    /**
     * storeId is parsed with Integer.parseInt in setupRecyclerView and on COUPON_SUCCESS, so the
     * store_id argument must be a decimal integer string.
     */
    private String storeId, cartId;
    private CartModel cartModel;
    /**
     * Last code sent to scanCartItem, forwarded to CartFragment when COUPON_SUCCESS arrives.
     */
    private String couponCode;
    private String tag = CartCouponFragment.class.getSimpleName();

    /**
     * True only when the view is reused, so onViewCreated skips the first-inflation setup.
     */
    private boolean isViewInflated;

    /**
     * Field-injected in initData; it must be set before ViewModelProviders uses it.
     */
    @Inject
    @Named("CouponListFragment")
    ViewModelFactory viewModelFactory;
    private CouponRedeemViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so on recreation the old root is reused. Injection, data
        // loading and listeners run again here. isViewInflated then makes onViewCreated skip the
        // adapter, which was set up on first inflation.
        if (binding != null) {
            isViewInflated = true;
            initData();
            setClickListeners();
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.coupon_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewInflated) {
            initData();
            setupRecyclerView();
            setClickListeners();
        }
        // Runs on every view creation because the observer is tied to the view lifecycle, which
        // ends with each view.
        observeNotifyLiveData();
    }

    private void setupBackKeyListener() {
        // The view needs focus in touch mode, or key events never reach its OnKeyListener.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
        }
    }

    private void initData() {
        // Injection comes first because the factory used on the next line is an injected field.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CouponRedeemViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Arguments are read only when store_id is present; otherwise the fields keep their
        // earlier values, null on first use, and loadCouponByCode still runs with that storeId.
        if (getArguments() != null && getArguments().getString("store_id") != null) {
            storeId = getArguments().getString("store_id");
            cartId = getArguments().getString("CartId");
            cartModel = getArguments().getParcelable("CART_MODEL");
        }
        viewModel.loadCouponByCode(storeId);
    }

    private boolean handleBackKey(View v, int keyCode, @NonNull KeyEvent event) {
        // Back fires both ACTION_DOWN and ACTION_UP; reacting only to UP handles one press once,
        // and returning true stops default back handling.
        if (event.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            showCouponDialog(v);
            return true;
        }
        return false;
    }

    private void handleResponse(EventWrapper wrapper) {
        // Dispatches on the event type posted by the view model; the payload's meaning depends on
        // the type.
        switch (wrapper.getType()) {
            case SUCCESS:
                if (wrapper.getPayload() != null && wrapper.getPayload() instanceof CouponResponseModel) {
                    CouponResponseModel model = (CouponResponseModel) wrapper.getPayload();
                    if (model != null && model.getCouponTabs() != null) {
                        // The adapter is filled and the view model then updates visibility from
                        // the same tab list.
                        adapter.setCoupons(model.getCouponTabs());
                        viewModel.updateCouponVisibility(model.getCouponTabs());
                    }
                }
                break;

            case REDEEM_REWARDS_DATA:
                // The payload's string form is taken as a coupon code and re-enters the same path
                // as a tapped code.
                applyCoupon(wrapper.getPayload().toString());
                break;

            case NO_INTERNET_CONNECTION:
                viewModel.noInternetView();
                break;

            case FAIL:
                showErrorDialog((String) wrapper.getPayload());
                break;

            case COUPON_SUCCESS:
                // Unlike the back path, this passes the accepted code with isAPICall true and the
                // numeric store id, then pops this fragment off the stack.
                CartFragment cartFragment = new CartFragment();
                Bundle args = new Bundle();
                args.putString("source", "COUPON_LIST");
                args.putString("COUPON_CODE", couponCode);
                args.putBoolean("isAPICall", true);
                args.putInt("store_id", Integer.parseInt(storeId));
                cartFragment.setArguments(args);
                cartFragment.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            default:// Show error
                AppUtils.showSnackbarMessage(binding.getRoot(), wrapper.getPayload().toString());
                break;
        }
    }

    private void applyTypedCoupon(View v) {
        // Trimmed text is sent as-is, so an empty field still reaches scanCartItem with an empty
        // code.
        viewModel.scanCartItem(binding.inputField.getText().toString().trim(), cartModel);
        couponCode = binding.inputField.getText().toString().trim();
    }

    private void applyCoupon(String couponCode) {
        viewModel.scanCartItem(couponCode, cartModel);
        this.couponCode = couponCode;
    }

    private void showCouponDialog(View v) {
        // Exit without a coupon: empty code and isAPICall false. The clicked view's context must
        // be an AppCompatActivity for the cast to hold.
        CartFragment cartFragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString("source", "COUPON_LIST");
        args.putString("COUPON_CODE", "");
        args.putBoolean("isAPICall", false);
        cartFragment.setArguments(args);
        cartFragment.show(((AppCompatActivity) v.getContext()).getSupportFragmentManager(), "add_photo_dialog_fragment");
        getFragmentManager().popBackStack();
    }

    private void showErrorDialog(String msg) {
        // Uses the Context stored in onAttach; the dialog is not cancelable, so only its button
        // closes it.
        SingleButtonConfirmationDialog dialog = new SingleButtonConfirmationDialog(context, msg,
                ReciprociApp.getAppContext().getString(R.string.dialogTitle), ReciprociApp.getAppContext().getString(R.string.dialogButtonText));
        dialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        // A transparent window background leaves only the dialog layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void setClickListeners() {
        binding.iconView.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        // Also called on view reuse, because the back-key listener belongs to the current root
        // view.
        setupBackKeyListener();
    }

    private void observeNotifyLiveData() {
        // getViewLifecycleOwner removes the observer when the view is destroyed, so re-observing
        // on each view does not stack observers.
        viewModel.getNotifyLiveData().observe(getViewLifecycleOwner(), wrapper -> handleResponse(wrapper));
    }

    private void setupRecyclerView() {
        // Relies on storeId having been read by initData, which is why onViewCreated calls
        // initData first.
        adapter = new CartCouponListAdapter(getActivity(), this, Integer.parseInt(storeId));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.itemList.getContext(), DividerItemDecoration.VERTICAL);
        binding.itemList.addItemDecoration(dividerItemDecoration);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void onRecyclerItemClick(View view, CouponTab tab) {
        // Analytics failures are swallowed so that logging never blocks applying the coupon.
        try {
            AnalyticsLogger.logEvent(getActivity(), "Cart_Coupon", String.valueOf(tab.getCouponId()), cartId);
        } catch (Exception ignored) {
        }

        // A tab that already carries a code is applied directly; one without a code is handed
        // whole to redeemCoupon.
        if (tab.getCouponCode() != null && !tab.getCouponCode().isEmpty()) {
            applyCoupon(tab.getCouponCode());
        } else {
            viewModel.redeemCoupon(tab);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for showErrorDialog, which builds its dialog from this Context.
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon returns to the cart with no coupon, and the action button applies the typed
        // code.
        if (id == R.id.iconImage) {
            showCouponDialog(v);
        } else if (id == R.id.actionButton) {
            applyTypedCoupon(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed at fragment destroy rather than view destroy, matching the
        // view model that is reused across views.
        viewModel.disposeAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For Arabic, the icon is mirrored by a 180-degree rotation and the button background
        // swapped. This runs on each resume and is not undone for other languages.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.iconView.setRotation(180);
            binding.actionButton.setBackground(getResources().getDrawable(R.drawable.background_drawable));
        }
    }
}
