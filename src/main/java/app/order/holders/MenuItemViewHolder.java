/*
 * Drives one menu row in a RecyclerView and its part in the cart flow. bind stores the row's
 * display model, position and shared list, builds the MenuItemViewModel on first use, and wires
 * click listeners when the parsed product's menu UI flag is 1 or 2. A click reparses the product
 * from the row's JSON and registers this holder with the OrderUtil singleton before asking for a
 * cart change. OrderUtil answers through the cartUtilCallback methods, which update quantities,
 * open the customize or previous-selection dialogs, handle availability and confirm discarding the
 * cart on a store mismatch. The count shown in summaryPanel.titleText is the running quantity that
 * most helpers read and add to.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.common.OnUpdateCallBack;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.core.OrderUtil;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.AddRemoveCallback;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;
import com.tt.reciproci.order.menu.presentation.view.others.MenuPreviousSelectionDialog;
import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.CheckoutSummaryBinding;
import app.database2.DatabaseHolder;
import app.menu.presentation.MenuFragment;
import app.menu.presentation.ProductDetailFragment;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.SnackbarUtils;
import app.viewmodel.MenuItemViewModel;

import app.analytics.AnalyticsLogger;


import java.lang.reflect.Type;
import java.util.List;

/**
 * Serves as both the click listener for its own row views and the OrderUtil callback target once
 * onClick has registered it.
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OrderUtil.cartUtilCallback {

    CheckoutSummaryBinding binding;
    ConstraintLayout rootLayout;
    Product product;
    MenuDisplayModel displayModel;
    /**
     * Created on the first bind only, so it is null until bind has run and it stays the same
     * object when the holder is recycled.
     */
    MenuItemViewModel cartPresenter;
    Store store;
    Fragment fragment;
    /**
     * Id of the last clicked view, saved in onClick and read later by handleCartAction when
     * OrderUtil reports SUCCESS or FAILED_ERROR.
     */
    int clickedId;
    /**
     * Set only when the host fragment is a MenuFragment; for any other host it stays null and
     * every onUpdate notification is skipped.
     */
    OnUpdateCallBack updateCallback;
    List<MenuDisplayModel> displayModels;
    /**
     * Index into displayModels that updateCartItem overwrites and openProductDetail reads, so it
     * must match the list passed to bind.
     */
    int position;
    AddRemoveCallback addRemoveCallback;
    /**
     * When true, the customize dialog and onCartStateChanged show no cart snackbar, and the add
     * click logs under a different analytics name.
     */
    boolean readOnly;


    /**
     * Only a MenuFragment host is cast to OnUpdateCallBack here; other hosts leave updateCallback
     * unset.
     */
    public MenuItemViewHolder(@NonNull CheckoutSummaryBinding mitemBinding, ConstraintLayout rootLayout, Store store, Fragment mFragment, AddRemoveCallback addRemoveCallback, boolean readOnly) {
        super(mitemBinding.getRoot());
        binding = mitemBinding;
        this.rootLayout = rootLayout;
        this.store = store;
        this.fragment = mFragment;
        if (fragment instanceof MenuFragment) {
            updateCallback = ((OnUpdateCallBack) fragment);
        }
        this.addRemoveCallback = addRemoveCallback;
        this.readOnly = readOnly;
    }

    private void setCartQuantity(String quantity) {
        cartPresenter.setQuantity(quantity);
    }

    /**
     * Raises the existing cart item's own quantity by one and passes the new count as text with
     * code 403, e.g. 2 becomes "3".
     */
    private void incrementQuantity(ShoppingCartItemModel model) {
        model.setQuantity(model.getQuantity() + 1);
        OrderUtil.INSTANCE.applyCartChange("" + model.getQuantity(), 403, model);
    }

    /**
     * Rebuilds the row's stored JSON: the product is reparsed, given the new quantity and show-add
     * flag (1 when action is 1, otherwise 2), reserialized with Gson and put in a new
     * MenuDisplayModel at this row's position.
     */
    private void updateCartItem(int action, String quantity) {
        Product productInfo = OrderUseCase.parseProduct(displayModel.getJsondata());
        productInfo.setProductQuantity(quantity);
        if (action == 1) {
            productInfo.setShowAddButton(1);
        } else {
            productInfo.setShowAddButton(2);
        }
        // The TypeToken gives Gson the Product type for serialization.
        Type tp = new TypeToken<Product>() {
        }.getType();
        String productStr = new Gson().toJson(productInfo, tp);
        displayModels.set(position, new MenuDisplayModel(0, 103, productStr));

    }


    /**
     * Empty text counts as zero, so "" gives "1" and "4" gives "5"; any other text must parse as
     * an int.
     */
    private String getQuantityPlusOne() {
        int previousQuantity = 0;
        String quantityStr = binding.summaryPanel.titleText.getText().toString();
        if (!quantityStr.isEmpty()) {
            previousQuantity = Integer.parseInt(quantityStr);
        }
        previousQuantity++;
        return String.valueOf(previousQuantity);
    }


    /**
     * With 405 the add is dropped when the quantity is null or not positive, and the view model's
     * quantity is left alone; any other value shows the quantity in the view model first and then
     * adds with 401.
     */
    private void addProductToCart(Product productInfo, int simpleAddActions) {

        cartPresenter.updateAddButton(true, OrderUseCase.parseProduct(displayModel.getJsondata()));
        if (405 == simpleAddActions) {
            if (productInfo.getProductQuantity() == null || Integer.parseInt(productInfo.getProductQuantity()) <= 0) {
                return;
            }
            OrderUtil.INSTANCE.addToCart(productInfo.getProductQuantity(), 405);
            return;
        }
        if (productInfo.getProductQuantity() != null) {
            setCartQuantity(productInfo.getProductQuantity());
            OrderUtil.INSTANCE.addToCart(productInfo.getProductQuantity(), 401);
        }
    }

    /**
     * Adds a count to the displayed one, e.g. shown "2" plus "3" gives "5"; empty text counts as
     * zero.
     */
    private String addToCurrentQuantity(String number) {
        String quantityStr = binding.summaryPanel.titleText.getText().toString();
        int previousQuantity = 0;
        if (!quantityStr.isEmpty()) {
            previousQuantity = Integer.parseInt(quantityStr);
        }
        previousQuantity += Integer.parseInt(number);
        return String.valueOf(previousQuantity);
    }

    /**
     * Does nothing before product is set; "0" gives show-add flag 1 and any other count 2, the
     * same mapping updateCartItem uses.
     */
    private void setProductQuantity(String quantity) {
        if (product != null) {
            product.setProductQuantity(quantity);
            if (quantity.equalsIgnoreCase("0")) {
                product.setShowAddButton(1);
            } else {
                product.setShowAddButton(2);
            }
        }
    }

    /**
     * Handles Cart actions
     */

    private void handleCartAction() {
        // Runs after OrderUtil reports back, using the view id saved by onClick; the new quantity
        // is always the shown count plus one.
        if (clickedId == R.id.addButton || clickedId == R.id.addIcon) {
            product.setProductQuantity(getQuantityPlusOne());
            product.setProductCategoryOid(product.getProductCategoryOid());

            // Products with customizations go through the dialog, which does its own add after
            // validation.
            if (OrderUseCase.hasCustomizations(product)) {
                showCustomizeDialog(product, R.id.addButton, 401);
            } else {
                // Without customizations the first variant's price and SKU are copied onto the
                // product, so the variant list must hold at least one entry.
                product.setStorePrice(product.getProductVarientsModel().getProductVariants().get(0).getStorePrice() + "");

                product.setSkuCode(product.getProductVarientsModel().getProductVariants().get(0).getSkuCode());

                if (product != null) {
                    addProductToCart(product, 401);
                }


            }
        } else if (clickedId == R.id.incrementButton) {
            product.setProductQuantity(getQuantityPlusOne());
            product.setProductCategoryOid(product.getProductCategoryOid());

            if (OrderUseCase.hasCustomizations(product)) {
                // plusButton is passed as the action id, so a valid dialog selection adds the
                // quantity directly instead of through addProductToCart.
                showCustomizeDialog(product, R.id.plusButton, 401);
            } else {
                OrderUtil.INSTANCE.addToCart(getQuantityPlusOne(), 404);
            }
        }
    }

    /**
     * Setup click listeners if menu
     */

    private void setupClickListenersIfMenu() {
        // Listeners are wired only for menu UI flag 1 or 2; other rows get no click handling and
        // keep their shown count.
        Product data = OrderUseCase.parseProduct(displayModel.getJsondata());
        if (data.getMenuFragmentUi() == 2 || data.getMenuFragmentUi() == 1) {
            setClickListeners();
        }
    }


    /**
     * The identifier is rebuilt from the current addon choices before OrderUtil checks whether
     * those addons are available.
     */
    private void updateAddonIdentifier() {
        product.setAddonsIndentifiedID(OrderUseCase.buildProductIdentifier(product));
        OrderUtil.INSTANCE.checkAddonsAvailability(product);
    }


    /**
     * Previous selection dialog
     */
    private void showPreviousSelectionDialog(ShoppingCartItemModel shoppingCartItem) {
        // Relies on the product field set by onClick; repeat adds one to the existing cart line,
        // while customise opens the customize dialog with 404.
        Bundle bundle;
        MenuPreviousSelectionDialog dialog = new MenuPreviousSelectionDialog();
        dialog.setCallback(new MenuPreviousSelectionDialog.CustomizeAddonRepeatCallback() {
            @Override
            public void onOptionSelected(int action) {
                if (action == R.id.repeatButton) {
                    incrementQuantity(shoppingCartItem);
                } else if (action == R.id.customiseButton) {
                    showCustomizeDialog(product, R.id.addButton, 404);
                }
            }
        });
        bundle = new Bundle();
        bundle.putParcelable("product_data", product);
        bundle.putParcelable("SHOPPING_CART_ITEM_LIST", shoppingCartItem);

        dialog.setArguments(bundle);
        dialog.setStyle(0, R.style.dialogStyle);
        dialog.show(fragment.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialogTag));
    }


    /**
     * Customize Dialog
     */
    private void showCustomizeDialog(Product productInfo, int actionID, int customizeActions) {
        // Any exception from analytics is swallowed so logging cannot stop the dialog from
        // opening.
        try {
            AnalyticsLogger.trackCustomization(ReciprociApp.getAppContext(), "Menu_Product_Customise", productInfo.getProductId().toString());
        } catch (Exception e) {
        }

        // Earlier selections are cleared so the dialog opens with no choices carried over from a
        // previous visit.
        OrderUseCase.clearSelections(productInfo);
        Bundle bundle;
        MenuCustomizeDialog dialog = new MenuCustomizeDialog();
        dialog.setCallback(new MenuCustomizeDialog.CustomizeAddonCallback() {

            @Override
            public void onActionSelected(int action, int maxQuantity) {
                boolean selectionValid = true;
                String labelname = "";
                int maxquan = 0;
                if (action == R.id.doneButton) {
                    // A quantity of null, "0" or the text "null" means no variant was chosen,
                    // which leads to the variant prompt further down.
                    if (productInfo.getProductQuantity() != null && !productInfo.getProductQuantity().equalsIgnoreCase("0") && !productInfo.getProductQuantity().equalsIgnoreCase("null")) {
                        String skuname = "";
                        // The loop does not stop early, so the last selected variant's SKU wins;
                        // with none selected the SKU stays empty.
                        for (int i = 0; i < productInfo.getProductVarientsModel().getProductVariants().size(); i++) {
                            if (productInfo.getProductVarientsModel().getProductVariants().get(i).isSelected()) {
                                skuname = productInfo.getProductVarientsModel().getProductVariants().get(i).getSkuCode();
                            }
                        }
                        // Set when any mandatory addon group lists the selected SKU in its variant
                        // selections; without one, validation is skipped.
                        boolean mandatoryAvailable = false;
                        if (productInfo.getAddon().getCustomizeAddons() != null) {
                            for (int i = 0; i < productInfo.getAddon().getCustomizeAddons().size(); i++) {
                                for (int j = 0; j < productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); j++) {
                                    if (productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).getSkuCode().equalsIgnoreCase(skuname) && productInfo.getAddon().getCustomizeAddons().get(i).getIsMandatory()) {
                                        mandatoryAvailable = true;
                                    }
                                }
                            }
                        }

                        // Every mandatory addon group of the selected variant needs a selection;
                        // with a max quantity set, the selected quantities must add up to it
                        if (mandatoryAvailable) {
                            boolean addonselected = false;
                            // The labeled break ends both loops at the first failing group, so
                            // labelname and maxquan still describe that group for the message.
                            quit:
                            for (int i = 0; i < productInfo.getAddon().getCustomizeAddons().size(); i++) {
                                for (int j = 0; j < productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); j++) {
                                    if (productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).getSkuCode().equalsIgnoreCase(skuname) && productInfo.getAddon().getCustomizeAddons().get(i).getIsMandatory()) {
                                        labelname = productInfo.getAddon().getCustomizeAddons().get(i).getLabelName();
                                        addonselected = false;
                                        // Sums only the addons whose quantity is not null, while
                                        // addonselected records whether any addon in the group is
                                        // selected.
                                        int quantity = 0;
                                        for (int k = 0; k < productInfo.getAddon().getCustomizeAddons().get(i).getAddons().size(); k++) {
                                            if (productInfo.getAddon().getCustomizeAddons().get(i).getAddons().get(k).getQuantity() != null) {
                                                quantity = quantity + productInfo.getAddon().getCustomizeAddons().get(i).getAddons().get(k).getQuantity();
                                            }
                                            if (productInfo.getAddon().getCustomizeAddons().get(i).getAddons().get(k).isSelected()) {
                                                addonselected = true;
                                            }
                                        }

                                        maxquan = productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity;
                                        // Example: maxQuantity 3 with selected addons of quantity
                                        // 1 and 1 sums to 2, which fails; maxQuantity 0 only
                                        // requires some selection.
                                        if (addonselected && productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity != 0
                                                && quantity != productInfo.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity) {
                                            selectionValid = false;
                                            break quit;
                                        }

                                        if (!addonselected) {
                                            selectionValid = false;
                                            break quit;

                                        }

                                    }
                                }
                            }
                        }
                        // The prompt names the group, and adds the required count when it is not
                        // zero, e.g. prompt, "3", then the label.
                        if (!selectionValid) {
                            if (maxquan == 0) {
                                SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.selectPrompt) + " " + labelname);

                            } else {
                                SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.selectPrompt) + " " + maxquan + " " + labelname);
                            }
                        } else {
                            // With 401 an add or addIcon goes through addProductToCart, which also
                            // updates the view model; the plus button adds straight to OrderUtil.
                            if (customizeActions == 401) {
                                if (Integer.parseInt(productInfo.getProductQuantity()) > 0) {
                                    if (actionID == R.id.addButton || actionID == R.id.addIcon) {
                                        addProductToCart(productInfo, 401);
                                    } else if (actionID == R.id.plusButton) {
                                        OrderUtil.INSTANCE.addToCart(productInfo.getProductQuantity(), 401);
                                    }
                                }
                            } else if (customizeActions == 404) {
                                if (Integer.parseInt(productInfo.getProductQuantity()) > 0) {
                                    updateAddonIdentifier();
                                }
                            }
                            // The dialog closes only after a valid selection; on any failure it
                            // stays open with the snackbar showing.
                            dialog.dismiss();
                        }
                    } else {
                        SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.selectPrompt) + " " + productInfo.getProductVarientsModel().getVariantName());
                    }

                } else if (action == 428) {
                    // maxQuantity comes from the dialog and is put into the resource message.
                    SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.maxQuantityMessage, String.valueOf(maxQuantity)));
                } else {
                    if (!readOnly) {
                        CartSnackBar.INSTANCE.show(rootLayout, true, 1, null, null, null);
                    }

                }
            }
        });


        bundle = new Bundle();
        bundle.putParcelable("product_data", productInfo);

        dialog.setArguments(bundle);
        dialog.setStyle(0, R.style.dialogStyle);
        dialog.show(fragment.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialogTag));

    }

    /**
     * The store name is used unless the query returns null or the text "null", in which case the
     * message gets an empty name.
     */
    private void showDiscardConfirmation(String eventLocation) {
        String text = "";
        if (DatabaseHolder.getDatabase().storeDao().getStoreName(store.getStoreId(), AppUtils.getLanguage()) != null && !DatabaseHolder.getDatabase().storeDao().getStoreName(store.getStoreId(), AppUtils.getLanguage()).equalsIgnoreCase("null")) {
            text = DatabaseHolder.getDatabase().storeDao().getStoreName(store.getStoreId(), AppUtils.getLanguage());
        }
        String message = ReciprociApp.getAppContext().getString(R.string.discardCartMessage, text);
        ConfirmationDialog dialog = new ConfirmationDialog(fragment.getActivity(), message,
                ReciprociApp.getAppContext().getString(R.string.dialogTitle), ReciprociApp.getAppContext().getString(R.string.positiveLabel), ReciprociApp.getAppContext().getString(R.string.negativeLabel));
        // Confirm logs the discard and asks OrderUtil to show its addons dialog; cancel resets the
        // row to zero and stores the zero quantity in the list entry.
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_Discard", product.getProductId().toString(), eventLocation, "", false);
                OrderUtil.INSTANCE.showAddonsDialog(true);
                CartSnackBar.INSTANCE.show(rootLayout, false, 1, null, null, null);
            }

            @Override
            public void onCancel() {
                cartPresenter.setQuantity("0");
                cartPresenter.updateAddButton(false, OrderUseCase.parseProduct(displayModel.getJsondata()));
                updateCartItem(1, "0");
                dialog.dismiss();
            }
        });
        // Not cancelable, so the user must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns the shown count minus one, e.g. "3" gives "2". At a count of 1 it also resets the
     * row to zero, updates the list entry and shows the empty-cart snackbar, then returns "0";
     * empty text returns "0".
     */
    private String decrementQuantity() {
        String quantity = "0";
        if (!binding.summaryPanel.titleText.getText().toString().isEmpty()) {
            int qty = Integer.parseInt(binding.summaryPanel.titleText.getText().toString());
            if (qty <= 1) {
                cartPresenter.updateAddButton(false, product);
                cartPresenter.setQuantity("0");
                updateCartItem(1, "0");
                OrderUtil.INSTANCE.showEmptyCartSnackBar();
            }
            qty -= 1;
            quantity = String.valueOf(qty);
        }
        return quantity;
    }

    /**
     * The shown count starts at "0" so the first getQuantityPlusOne gives "1".
     */
    private void setClickListeners() {
        binding.titleText.setOnClickListener(this);
        binding.priceRow.setOnClickListener(this);
        binding.header.setOnClickListener(this);
        binding.summaryPanel.iconLeft.setOnClickListener(this);
        binding.summaryPanel.iconRight.setOnClickListener(this);
        binding.summaryPanel.titleText.setText("0");

    }

    /***
     * Cart Change Actions: Callback events from Cart Util
     */

    @Override
    public void onCartStateChanged(boolean status) {
        // With customizations the host is asked to reload, then the cart snackbar shows the given
        // status.
        if (!readOnly) {
            if (updateCallback != null) {
                if (OrderUseCase.hasCustomizations(product)) {
                    updateCallback.onUpdate(Constants.ACTION_RELOAD);
                }

            }

            if (status) {
                CartSnackBar.INSTANCE.show(rootLayout, true, 1, null, null, null);
            } else {
                CartSnackBar.INSTANCE.show(rootLayout, false, 1, null, null, null);
            }
        }

    }

    @Override
    public void onDialogRequested(EventWrapper eventWrapper) {
        // The event is ignored; the shown count plus one is added with 404.
        OrderUtil.INSTANCE.addToCart(getQuantityPlusOne(), 404);
    }

    @Override
    public void onEvent(EventWrapper eventObject) {

        // SUCCESS and FAILED_ERROR both rerun handleCartAction for the last clicked id.
        switch (eventObject.getType()) {
            case SUCCESS:
                handleCartAction();
                break;
            case SHOPPING_MODEL_DATA:
                showPreviousSelectionDialog((ShoppingCartItemModel) eventObject.getPayload());
                break;
            case FAILED_ERROR:
                handleCartAction();
                break;
            case PRODUCT_AVAILABILITY:
                int availability = (int) eventObject.getPayload();
                // Availability 1 re-adds the count minus one, e.g. shown "3" adds "2" with 401;
                // shown "1" resets the row through decrementQuantity and adds nothing. Any other
                // value shows the unavailable dialog.
                if (availability == 1) {
                    if (Integer.parseInt(decrementQuantity()) != 0) {
                        OrderUtil.INSTANCE.addToCart(decrementQuantity(), 401);
                    }
                } else {
                    showUnavailableDialog();

                }
                break;
            case PRODUCT_AVAIL_WITH_ADDONS:
                int addonAvailability = (int) eventObject.getPayload();
                // Only 0 leads to an add with 405; the product is parsed from the row if no click
                // has set it, and any exception is swallowed.
                if (addonAvailability == 0) {
                    try {
                        if (product == null) {
                            product = OrderUseCase.parseProduct(displayModel.getJsondata());
                        }
                        addProductToCart(product, 405);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onStoreMismatch(String eventLocation) {
        showDiscardConfirmation(eventLocation);
    }

    @Override
    public void onQuantityChanged(String quantity, int action) {
        if (405 == action) {
            setCartQuantity(addToCurrentQuantity(quantity));
            setProductQuantity(addToCurrentQuantity(quantity));
        } else if (403 == action) {
            setProductQuantity(getQuantityPlusOne());
            setCartQuantity(getQuantityPlusOne());
        } else if (406 == action) {
            setProductQuantity(addToCurrentQuantity(quantity));
            setCartQuantity(addToCurrentQuantity(quantity));
        } else {
            setProductQuantity(quantity);
            setCartQuantity(quantity);
        }
        addRemoveCallback.onAddRemoveProduct(product, false);
    }

    @Override
    public void onCartAction(int action, String quantity) {
        updateCartItem(action, quantity);
    }

    /***
     * Click events
     */
    @Override
    public void onClick(View v) {
        // The product is reparsed on each click, so changes from an earlier click are dropped, and
        // OrderUtil is pointed at this holder before any cart call.
        clickedId = v.getId();
        product = OrderUseCase.parseProduct(displayModel.getJsondata());
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        boolean statusChanged = false;
        switch (v.getId()) {
            case R.id.addButton:
            case R.id.addIcon:
                try {
                    if (readOnly) {
                        AnalyticsLogger.trackClick(ReciprociApp.getAppContext(), "Menu_Add", String.valueOf(product.getProductId()));
                    } else {
                        AnalyticsLogger.trackClick(ReciprociApp.getAppContext(), "Menu_Product_Add", String.valueOf(product.getProductId()));
                    }

                } catch (Exception e) {
                }
                statusChanged = true;
                OrderUtil.INSTANCE.addToCart(getQuantityPlusOne(), 404);
                break;
            case R.id.incrementButton:
                if (OrderUseCase.hasCustomizations(product)) {
                    OrderUtil.INSTANCE.addToCart(getQuantityPlusOne(), 404);
                } else {
                    OrderUtil.INSTANCE.addToCart(getQuantityPlusOne(), 401);
                }
                statusChanged = true;
                break;
            case R.id.decrementButton:
                // Decrement does not change the count here; it waits for the availability result
                // that arrives through onEvent.
                OrderUtil.INSTANCE.checkProductAvailability(product);
                statusChanged = true;
                break;
            case R.id.productLayout:
                // Opening the product detail is not a cart change, so statusChanged stays false
                // and the host is not notified.
                openProductDetail(v, position);
                break;

        }
        // Only add, increment and decrement notify the host, and only when the host is a
        // MenuFragment.
        if (updateCallback != null && statusChanged) {
            updateCallback.onUpdate(Constants.ACTION_ADD_REMOVE);
        }

    }

    public void bind(MenuDisplayModel model, int position, List<MenuDisplayModel> displayModels) {
        displayModel = model;
        this.position = position;
        this.displayModels = displayModels;
        // On reuse only the display model is swapped in; the view model keeps the store it was
        // built with and listeners are not rewired for the new row.
        if (binding.getItem() == null) {
            cartPresenter = new MenuItemViewModel(model, store);
            binding.setItem(cartPresenter);
            setupClickListenersIfMenu();
        } else {
            binding.getItem().setDisplayModel(model);
        }
    }

    void openProductDetail(View v, int position) {
        // Reads the product from the shared list at the given position rather than from
        // displayModel.
        Product product = new Gson().fromJson(displayModels.get(position).getJsondata(), Product.class);
        try {
            AnalyticsLogger.trackClick(ReciprociApp.getAppContext(), "Menu_Product", String.valueOf(product.getProductId()));
        } catch (Exception e) {
        }
        Fragment productDetailFragment = new ProductDetailFragment();
        Bundle bundle;
        FragmentManager fragmentManager;
        bundle = new Bundle();
        bundle.putParcelable("store_data", store);
        bundle.putParcelable("product_data", product);
        productDetailFragment.setArguments(bundle);
        // The view's context is cast to AppCompatActivity, so the row must sit in such an
        // activity; the detail is added over the current content and can be closed with back.
        fragmentManager = ((AppCompatActivity) v.getContext()).getSupportFragmentManager();
        fragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, productDetailFragment, ProductDetailFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    /**
     * A dialog that can only close through its single button, drawn on a transparent window
     * background.
     */
    public void showUnavailableDialog() {
        SingleButtonConfirmationDialog dialog = new SingleButtonConfirmationDialog(fragment.getContext(),
                ReciprociApp.getAppContext().getResources().getString(R.string.productUnavailableMessage),
                ReciprociApp.getAppContext().getString(R.string.dialogTitle), ReciprociApp.getAppContext().getString(R.string.okLabel));
        dialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
}
