/*
 * Keeps one cart bar on screen by placing an inflated layout inside an indefinite, non-swipeable
 * Snackbar. A caller passes an anchor view, a mode, a button callback and a cart to show or
 * showWithSource. While no Snackbar exists, these inflate the binding and a CartSnackbarViewModel,
 * register this enum as the model's observer, then ask the model to load cart data. The model's
 * events reach update(Observable, Object): a non-empty SUCCESS list rebuilds the Snackbar and its
 * texts, FAILED schedules dismissal, and DELIVERY_ADDRESS_MODEL goes to onBillReady. State sits on
 * the single constant and two static fields, so every caller shares one bar.
 */
package com.tt.reciproci.order.core;

import com.tt.reciproci.R;

import app.cart.CartFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;
import app.util.PrefsManager;

import app.databinding2.CartSnackbarLayoutBinding;

import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.MenuFragment2;

import app.cart2.CartSnackbarViewModel;

import app.database2.DatabaseHolder;


import logging.Logger2;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public enum CartSnackBar implements Observer, View.OnClickListener {
    INSTANCE;

    /**
     * Static and shared by all callers; null makes the next show or showWithSource inflate a fresh
     * binding and view model, and showSnackBar clears it before rebuilding.
     */
    private static Snackbar snackBar;
    /**
     * Only 2, 4 and 7 get their own handling: 2 shows the cart layout, 4 the checkout layout, and
     * 7 the loading and footer views. Any other value gets the badge layout.
     */
    int mode;
    CartSnackbarViewModel viewModel;
    View anchorView;
    private Double total;
    /**
     * Read and written only through the static accessors below.
     */
    private static int barState = 0;
    private MenuFragment2 menuFragment;
    private List<ShoppingCartItemModel> items;
    CartModel cart;
    CartButtonsCallback callback;
    private CartSnackbarLayoutBinding binding;

    public interface OpenPayment {
        void startPayment(BillDetailsModel billDetails);
    }

    public interface CartButtonsCallback {
        void onButtonClicked(int viewId);
    }

    /**
     * Acts only while the cart layout is visible: it resets the model's visibilities and reports
     * closeButton to the callback. Needs the binding made by show.
     */
    private void dismissIfVisible() {
        if (binding.cartLayout.getVisibility() == View.VISIBLE) {
            viewModel.resetVisibilities();
            notifyCallback(R.id.closeButton);
        }
    }

    public static int getBarState() {
        return barState;
    }


    /**
     * Returns early without an anchor. It updates the coupon on the stored cart items
     * synchronously on the calling thread before opening CartFragment. The anchor's context is
     * cast to AppCompatActivity, so the anchor must live in one.
     */
    private void showCartDialog() {
        if (anchorView == null) {
            return;
        }
        DatabaseHolder.getDatabase().getShoppingCartItemDao().updateCoupon(false, null, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
        CartFragment fragment = new CartFragment(anchorView, menuFragment);

        Bundle args = new Bundle();
        args.putString("source", "CART_SNACKBAR");
        args.putString("parentsource", "CART_SNACKBAR");

        fragment.setArguments(args);

        // Show the fragment
        fragment.show(((AppCompatActivity) anchorView.getContext()).getSupportFragmentManager(), "add_photo_dialog_fragment");
    }

    private void notifyCallback(int viewId) {
        if (callback != null) callback.onButtonClicked(viewId);
    }

    /**
     * Modes 2 and 4 append itemCountExtra to the count phrase, and other modes omit it. Example:
     * mode 4 with itemCount 1 gives "1" followed by itemSingular, itemCountSuffix and
     * itemCountExtra joined by spaces, while itemCount 3 uses itemPlural. In the other modes an
     * Arabic device language replaces the text with the Arabic prefix, the count and the Arabic
     * suffix.
     */
    private void updateItemCountText(int itemCount) {

        if (mode == 4 || mode == 2) {
            if (itemCount == 1)
                binding.itemCountText.setText(itemCount + " " + ReciprociApp.getAppContext().getString(R.string.itemSingular) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountSuffix) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountExtra));
            else
                binding.itemCountText.setText(itemCount + " " + ReciprociApp.getAppContext().getString(R.string.itemPlural) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountSuffix) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountExtra));

        } else {
            if (itemCount == 1)
                binding.itemCountText.setText(itemCount + " " + ReciprociApp.getAppContext().getString(R.string.itemSingular) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountSuffix));
            else
                binding.itemCountText.setText(itemCount + " " + ReciprociApp.getAppContext().getString(R.string.itemPlural) + " " + ReciprociApp.getAppContext().getString(R.string.itemCountSuffix));

            if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar"))
                binding.itemCountText.setText(ReciprociApp.getAppContext().getString(R.string.itemCountPrefixAr) + " " + itemCount + " " + ReciprociApp.getAppContext().getString(R.string.itemCountSuffixAr) + "  ");
        }

    }

    /**
     * An argument that is not a CartModel, null included, keeps the previous cart; button
     * visibility is recomputed either way.
     */
    private void setCart(Object cartModel) {
        if (cartModel instanceof CartModel) cart = (CartModel) cartModel;

        updateButtonVisibility();
    }

    public static void setBarState(int barState) {
        CartSnackBar.barState = barState;
    }

    /**
     * Each branch sets all six visibilities so no view keeps a state from an earlier mode; mode 7
     * hides the snackbar layout itself and shows loading and footer instead.
     */
    private void updateButtonVisibility() {
        if (viewModel != null && mode == 2) {
            viewModel.setBadgeVisibility(View.GONE);
            viewModel.setCheckoutVisibility(View.GONE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.setFooterVisibility(View.GONE);
            viewModel.setSnackbarVisibility(View.VISIBLE);
            viewModel.setCartVisibility(View.VISIBLE);
        } else if (viewModel != null && mode == 4) {

            viewModel.setCartVisibility(View.GONE);
            viewModel.setBadgeVisibility(View.GONE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.setFooterVisibility(View.GONE);
            viewModel.setSnackbarVisibility(View.VISIBLE);
            viewModel.setCheckoutVisibility(View.VISIBLE);
        } else if (viewModel != null && mode == 7) {
            viewModel.setCartVisibility(View.GONE);
            viewModel.setBadgeVisibility(View.GONE);
            viewModel.setCheckoutVisibility(View.GONE);
            viewModel.setSnackbarVisibility(View.GONE);
            viewModel.setLoadingVisibility(View.VISIBLE);
            viewModel.setFooterVisibility(View.VISIBLE);
        } else {
            viewModel.setCheckoutVisibility(View.GONE);
            viewModel.setCartVisibility(View.GONE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.setFooterVisibility(View.GONE);
            viewModel.setSnackbarVisibility(View.VISIBLE);
            viewModel.setBadgeVisibility(View.VISIBLE);
        }
    }

    public void showSnackBar(View parentView, List<ShoppingCartItemModel> cart) {
        // Dropping the old reference makes attachSnackBar build a new Snackbar. If the anchor has
        // no parent, attachSnackBar returns early and snackBar stays null, so the next show
        // re-inflates.
        snackBar = null;
        attachSnackBar(parentView);
        int totalProducts = countItems(cart);
        updateItemCountText(totalProducts);
    }

    /**
     * After 300 ms it dismisses whichever Snackbar is current and shown at that moment, which may
     * be one created after this call. The no-argument Handler uses the calling thread's Looper, so
     * call this from a thread that has one.
     */
    public void dismissDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (snackBar != null && snackBar.isShown()) {
                    snackBar.dismiss();
                }
            }
        }, 300);

    }

    /**
     * Returns the sum of quantities and pushes the running price total through updatePrice after
     * each item, so the last call carries the full total with the last item's currency code. Items
     * with custom addons use OrderUseCase.getCartItemTotalPrice. Items with more than one variant
     * add each selected variant's store price once per unit, and others add the display price once
     * per unit. Example: quantity 2 at 5.0 and quantity 1 at 3.0 give count 3 and a final text of
     * the currency code plus " 13.0".
     */
    public int countItems(List<ShoppingCartItemModel> cartItems) {
        int count = 0;
        // This local total shadows the field of the same name, which stays unchanged.
        Double total = 0.0;
        double price = 0.0;
        for (ShoppingCartItemModel item : cartItems) {
            count += item.getQuantity();
            if (item.getAddon() != null && item.getAddon().getCustomizeAddons() != null && !item.getAddon().getCustomizeAddons().isEmpty()) {
                price = OrderUseCase.getCartItemTotalPrice(item);
                total += price;
            } else if (item.getProductVarientsModel() != null && item.getProductVarientsModel().getProductVariants() != null && item.getProductVarientsModel().getProductVariants().size() > 1) {
                for (int i = 0; i < item.getProductVarientsModel().getProductVariants().size(); i++) {
                    for (int j = 0; j < item.getQuantity(); j++) {
                        if (item.getProductVarientsModel().getProductVariants().get(i).isSelected()) {
                            price = item.getProductVarientsModel().getProductVariants().get(i).getStorePrice();
                            total += price;
                        }
                    }
                }
            } else {
                for (int i = 0; i < item.getQuantity(); i++) {
                    price = item.getDisplayPrice();
                    total += price;
                }
            }
            updatePrice(item.getCurrencyCode() + " " + total, mode);
        }
        return count;
    }

    /**
     * The cart dialog opens only when the cart, checkout and empty layouts are all hidden. If the
     * empty layout is shown, viewCartButton is reported instead.
     */
    public void onCheckoutClicked(View v) {
        if (binding.cartLayout.getVisibility() == View.VISIBLE || binding.checkoutLayout.getVisibility() == View.VISIBLE || binding.emptyLayout.getVisibility() == View.VISIBLE) {
            if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
                notifyCallback(R.id.viewCartButton);
            }
        } else {
            showCartDialog();
        }
    }

    /**
     * Dismissal is scheduled before the payment starts; with a null opener the call only schedules
     * dismissal.
     */
    public void openPayment(OpenPayment paymentOpener, BillDetailsModel billDetails) {
        dismissDelayed();
        if (paymentOpener != null) {
            paymentOpener.startPayment(billDetails);
        }

    }

    /**
     * Hides the empty layout when the model exists, then hands off to openPayment.
     */
    public void onBillReady(BillDetailsModel billDetailsModel, OpenPayment paymentOpener) {
        if (viewModel != null) {
            viewModel.setEmptyVisibility(View.GONE);
        }

        openPayment(paymentOpener, billDetailsModel);
    }

    public void attachSnackBar(View v) {
        if (v == null) return; // Safety check
        if (v.getParent() == null) return; // Ensure view is still attached to a layout
        // LENGTH_LONG is replaced by LENGTH_INDEFINITE below, so the bar stays until dismissed in
        // code.
        snackBar = Snackbar.make(v, "", Snackbar.LENGTH_LONG);
        snackBar.getView().setBackgroundColor(Color.TRANSPARENT);
        // Needs the binding inflated by show or showWithSource; every listener routes to onClick.
        binding.closeButton.setOnClickListener(this);
        binding.cartLayout.setOnClickListener(this);
        binding.checkoutLayout.setOnClickListener(this);
        binding.addPhotoButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);


        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();


        // The binding root is reused across Snackbars, and a View can have only one parent, so it
        // is detached from the previous Snackbar before being added at index 0 of the new one.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        snackbarLayout.addView(binding.getRoot(), 0);

        snackbarLayout.setPadding(0, 0, 0, 0);

        snackbarLayout.setMinimumHeight((int) binding.getRoot().getContext().getResources().getDimension(R.dimen.snackBarMinHeight));
        snackBar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackBar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
            }
        });
        snackBar.setBehavior(new SnackBarBehavior());

        // A missing GLOBAL_DELIVERY preference counts as true, and only an explicit false keeps
        // the bar hidden; the Snackbar is built and wired either way.
        Boolean status = PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("GLOBAL_DELIVERY");
        if (status == null || status) {
            snackBar.show();
        } else {
            snackBar.dismiss();
        }
    }

    /**
     * Returning false from canSwipeDismissView means the user cannot swipe the bar away.
     */
    class SnackBarBehavior extends BaseTransientBottomBar.Behavior {
        @Override
        public boolean canSwipeDismissView(View child) {
            return false;
        }
    }

    /**
     * Requires cart and its bill details to be non-null, which updatePrice checks first. The total
     * goes through AppUtils.roundTo with 2, and a null currency code leaves two spaces between
     * label and amount.
     */
    public void updateTotalText() {
        if (cart.getCurrencyCode() != null)
            viewModel.setMessage(ReciprociApp.getAppContext().getString(R.string.totalLabel) + " " + cart.getCurrencyCode() + " " + AppUtils.roundTo(cart.getBillDetailsModel().getTotalPrice(), 2));
        else
            viewModel.setMessage(ReciprociApp.getAppContext().getString(R.string.totalLabel) + "  " + AppUtils.roundTo(cart.getBillDetailsModel().getTotalPrice(), 2));
    }

    @Override
    public void onClick(final View v) {
        // Checkout and view-cart first set AllStoreFragment.tooltipEnabled to false and run
        // onCheckoutClicked. Checkout then reports its id to the callback, while view-cart closes
        // the cart layout through dismissIfVisible. Close only dismisses, and the two action
        // buttons go straight to the callback.
        int viewId = v.getId();

        if (viewId == R.id.checkoutButton) {
            AllStoreFragment.tooltipEnabled.setValue(Boolean.FALSE);
            onCheckoutClicked(v);
            notifyCallback(viewId);
        } else if (viewId == R.id.viewCartButton) {
            AllStoreFragment.tooltipEnabled.setValue(Boolean.FALSE);
            onCheckoutClicked(v);
            dismissIfVisible();
        } else if (viewId == R.id.closeButton) {
            dismissIfVisible();
        } else if (viewId == R.id.actionButton) {
            notifyCallback(viewId);
        } else if (viewId == R.id.secondaryActionButton) {
            notifyCallback(viewId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Events are handled only when they come from a CartSnackbarViewModel with a non-null
        // wrapper; a SUCCESS payload is read as a list of cart items.
        EventWrapper state = (EventWrapper) arg;
        if (o instanceof CartSnackbarViewModel && state != null) {
            switch (state.getType()) {
                case SUCCESS:
                    Logger2.log("CartSnackbar","step 1");
                    // Without an anchor the payload is ignored; with one, an empty list is stored
                    // but leaves the bar unchanged.
                    if (anchorView != null) {
                        List<ShoppingCartItemModel> cartItems = (List<ShoppingCartItemModel>) state.getPayload();
                        items = (List<ShoppingCartItemModel>) state.getPayload();
                        Logger2.log("CartSnackbar","step 2 list size"+cartItems.size());
                        if (!cartItems.isEmpty())
                            showSnackBar(anchorView, cartItems);
                    }
                    break;
                case FAILED:
                    dismissDelayed();
                    break;
                case DELIVERY_ADDRESS_MODEL:
                    // The payload is read as bill details with no opener, so the only effects are
                    // hiding the empty layout and scheduling dismissal.
                    onBillReady((BillDetailsModel) state.getPayload(), null);
                    break;
            }
        }
    }

    /**
     * Modes 2 and 7 ignore the price argument and show the cart's bill total, and only when cart,
     * bill details and total are all set. Other modes put the given string into both price and
     * message.
     */
    public void updatePrice(String price, int mode) {
        if (mode == 2) {
            if (cart != null && cart.getBillDetailsModel() != null && cart.getBillDetailsModel().getTotalPrice() != null) {
                viewModel.setPrice(cart.getCurrencyCode() + " " + cart.getBillDetailsModel().getTotalPrice().toString());
                updateTotalText();
            }
        } else if (mode == 7) {
            if (cart != null && cart.getBillDetailsModel() != null && cart.getBillDetailsModel().getTotalPrice() != null) {
                viewModel.setPrice(cart.getCurrencyCode() + " " + cart.getBillDetailsModel().getTotalPrice().toString());
                updateTotalText();
            }
        } else {
            viewModel.setPrice(price);
            viewModel.setMessage(price);
        }
    }

    public void show(View parentView, boolean show, int mode, CartButtonsCallback callback, Object cart, Double total) {
        // These fields are overwritten on every call, including calls that hide the bar, so later
        // clicks report to the newest callback.
        this.mode = mode;
        this.anchorView = parentView;
        this.total = total != null ? total : 0.0;
        this.callback = callback;

        if (!show) {
            dismissDelayed();
            return;

        } else {
            // Inflation happens only while no Snackbar exists; the binding is inflated without a
            // parent and attached later in attachSnackBar.
            if (snackBar == null) {
                viewModel = new CartSnackbarViewModel();
                binding = DataBindingUtil.inflate((LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.cart_snackbar_layout, null, false);
                binding.setViewModel(viewModel);
                viewModel.addObserver(this);
            }
        }
        setCart(cart);
        // Requests cart data from the view model; events it publishes are handled in update, which
        // builds the bar.
        viewModel.loadCartData(1, false);
    }

    /**
     * The cart view model's name for show.
     */
    public void update(View parentView, boolean show, int mode, CartButtonsCallback callback, Object cart, Double total) {
        show(parentView, show, mode, callback, cart, total);
    }

    /**
     * Puts the bar back in its empty-cart state.
     */
    public void reset() {
        if (viewModel != null) {
            viewModel.resetVisibilities();
        }
    }

    /**
     * Same as show, plus the menu fragment and a cart count check. A count of zero schedules
     * dismissal without returning, and a failing count lookup is ignored.
     */
    public void showWithSource(View parentView, boolean show, int mode, CartButtonsCallback callback, Object cart, Double total, MenuFragment2 menuFragment) {
        this.mode = mode;
        this.anchorView = parentView;
        this.total = total != null ? total : 0.0;
        this.callback = callback;
        this.menuFragment = menuFragment;
        if (!show) {
            dismissDelayed();
            return;
        }
        try {
            // Runs synchronously on the calling thread before the bar is set up.
            int count = DatabaseHolder.getDatabase().getShoppingCartItemDao().countCartItems(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            if (count == 0) {
                dismissDelayed();
            }
        } catch (Exception e) {

        }

        // Same inflation rule as in show.
        if (snackBar == null) {
            viewModel = new CartSnackbarViewModel();
            binding = DataBindingUtil.inflate((LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.cart_snackbar_layout, null, false);
            binding.setViewModel(viewModel);
            viewModel.addObserver(this);
        }
        setCart(cart);
        viewModel.loadCartData(1, false);
    }
}
