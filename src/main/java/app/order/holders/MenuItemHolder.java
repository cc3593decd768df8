/*
 * Drives one product row in the store menu, turning taps on add, increment and decrement into cart
 * requests through the OrderUtil singleton. onClick re-parses the product from the row's JSON,
 * records the tapped view id and registers this holder with OrderUtil, which answers through the
 * cartUtilCallback methods. onEvent then uses that id to continue the add flow, open the
 * customisation or previous-selection dialogs, or check availability. The summary panel's quantity
 * text is the current count for every next-quantity step, and updateCartItem writes the new state
 * back into the shared menu list at this row's position.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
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
import app.menu.presentation.MenuFragment;
import app.util.EventWrapper;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.database2.DatabaseHolder;
import app.analytics.AnalyticsLogger;
import app.viewmodel.MenuItemViewModel;

import java.lang.reflect.Type;
import java.util.List;

public class MenuItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OrderUtil.cartUtilCallback {


    CheckoutSummaryBinding binding;
    /**
     * Created on the first bindItem only and reused afterwards, including by the dialog callbacks.
     */
    MenuItemViewModel presenter;
    Store store;
    /**
     * Re-parsed from displayModel on each click. It is null until the first click, which
     * updateQuantity guards against.
     */
    Product product;
    ConstraintLayout snackBarRoot;
    MenuFragment host;
    /**
     * View id of the last tap, read by handleAddClick when OrderUtil reports back.
     */
    int lastActionId;
    MenuDisplayModel displayModel;
    AddRemoveCallback callback;
    /**
     * Slot in menuItems that updateCartItem overwrites.
     */
    int position;
    List<MenuDisplayModel> menuItems;

    public MenuItemHolder(@NonNull CheckoutSummaryBinding binding, ConstraintLayout snackBarRoot, Store store, MenuFragment menuFragmentHost, AddRemoveCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.snackBarRoot = snackBarRoot;
        this.store = store;
        this.host = menuFragmentHost;
        this.callback = callback;
    }

    private void incrementQuantity(ShoppingCartItemModel model) {

        // Raises the cart item's own quantity by one, for example 2 to 3, and sends the new value
        // as a string with code 403.
        model.setQuantity(model.getQuantity() + 1);
        OrderUtil.INSTANCE.applyCartChange(model.getQuantity() + "", 403, model);

    }

    /**
     * Update cart item state in the menu list.
     *
     * @param actionId Action ID associated with the update.
     * @param quantity Quantity of the product.
     */
    private void updateCartItem(int actionId, String quantity) {
        // Works on a fresh parse of the row JSON, not on the product field. Action 1 sets
        // add-button state 1, and any other action sets state 2.
        Product product = OrderUseCase.parseProduct(displayModel.getJsondata());
        product.setProductQuantity(quantity);
        if (actionId == 1)
            product.setShowAddButton(1);
        else
            product.setShowAddButton(2);
        Type listType = new TypeToken<Product>() {
        }.getType();
        String json = new Gson().toJson(product, listType);
        MenuDisplayModel model = new MenuDisplayModel(0, 103, json);
        // The rebuilt model replaces this row's entry in the shared list; no adapter notification
        // is made here.
        menuItems.set(position, model);

    }

    /**
     * Calculate the next quantity for the product.
     *
     * @return Next quantity as a string.
     */
    private String getNextQuantity() {
        String currentQuantity = binding.summaryPanel.titleText.getText().toString();
        // An empty label counts as 0, so the first add yields "1", and "2" yields "3". Non-numeric
        // text makes parseInt throw.
        if (currentQuantity.isEmpty())
            currentQuantity = "0";
        return (Integer.parseInt(currentQuantity) + 1) + "";
    }

    /**
     * add product to cart.
     *
     * @param item Product to be added to the cart.
     */
    private void addToCart(Product item, int actionId) {
        // The add button is switched on from the row JSON before either branch runs.
        presenter.updateAddButton(true, OrderUseCase.parseProduct(displayModel.getJsondata()));
        // Code 405 forwards only a positive quantity and leaves the shown quantity alone. Every
        // other code sets the shown quantity and is sent as 401.
        if (405 == actionId) {
            if (item.getProductQuantity() != null && Integer.parseInt(item.getProductQuantity()) > 0)
                OrderUtil.INSTANCE.addToCart(item.getProductQuantity(), actionId);
        } else {
            setCartQuantity(item.getProductQuantity());
            OrderUtil.INSTANCE.addToCart(item.getProductQuantity(), 401);
        }
    }


    /**
     * Sum the quantity for the product.
     *
     * @return Next quantity as a string.
     */
    private String sumQuantity(String quantity) {
        String currentQuantity = binding.summaryPanel.titleText.getText().toString();

        // Adds the given quantity to the shown one, with empty text counting as 0: a shown "2"
        // plus "3" gives "5".
        if (currentQuantity.isEmpty())
            currentQuantity = "0";

        int intQuantity = Integer.parseInt(currentQuantity);

        intQuantity += Integer.parseInt(quantity);

        String nextQuantity = intQuantity + "";

        return nextQuantity;
    }

    /**
     * Update the quantity of a product and set its add button state.
     *
     * @param nextQuantity Quantity to be set.
     */
    private void updateQuantity(String nextQuantity) {
        if (product != null) {
            product.setProductQuantity(nextQuantity);
            // Quantity "0" puts the row back to add-button state 1; any other value means state 2.
            if (nextQuantity.equalsIgnoreCase("0"))
                product.setShowAddButton(1);
            else
                product.setShowAddButton(2);
        }
    }

    /**
     * Handle the click on the add button.
     */
    private void handleAddClick() {
        // Called after OrderUtil reports SUCCESS or FAILED_ERROR, to continue whichever tap
        // started the request.
        if (lastActionId == R.id.addButton) {
            product.setProductQuantity(getNextQuantity());
            if (OrderUseCase.hasCustomizations(product))
                showCustomizeDialog(product, R.id.addButton, 401);
            else {
                // Without customisations, the first variant's store price and SKU are copied onto
                // the product before it is added.
                product.setStorePrice(product.getProductVarientsModel().getProductVariants().get(0).getStorePrice() + "");
                product.setSkuCode(product.getProductVarientsModel().getProductVariants().get(0).getSkuCode());
                addToCart(product, 401);
            }

        } else if (lastActionId == R.id.incrementButton) {
            product.setProductQuantity(getNextQuantity());
            // For increment, a product with customisations opens the dialog. Otherwise the next
            // quantity, read again from the label, goes out with code 404.
            if (OrderUseCase.hasCustomizations(product)) {
                showCustomizeDialog(product, R.id.incrementButton, 401);
            } else
                OrderUtil.INSTANCE.addToCart(getNextQuantity(), 404);
        }

    }

    /**
     * Setup the UI of the menu item based on its fragment type.
     */
    private void setupMenuUi() {
        Product product = OrderUseCase.parseProduct(displayModel.getJsondata());
        // Only menu UI types 1 and 2 get click listeners, and this runs only on a holder's first
        // bind.
        if (product.getMenuFragmentUi() == 2 || product.getMenuFragmentUi() == 1) {
            bindClickListeners();
        }
    }

    /**
     * Add product to cart with customizations.
     */
    private void addToCartWithAddons() {

        // The add-on identifier is built from the product's current selections before OrderUtil
        // checks their availability.
        product.setAddonsIndentifiedID(OrderUseCase.buildProductIdentifier(product));
        OrderUtil.INSTANCE.checkAddonsAvailability(product);
    }

    /**
     * Show a dialog to choose a previous selection.
     *
     * @param model Data model representing the previous selection.
     */
    private void showPreviousSelectionDialog(ShoppingCartItemModel model) {
        MenuPreviousSelectionDialog dialog = new MenuPreviousSelectionDialog();
        // Repeat increments the existing cart line; customise opens the customise dialog for the
        // product field with code 404.
        dialog.setCallback(new MenuPreviousSelectionDialog.CustomizeAddonRepeatCallback() {
            @Override
            public void onOptionSelected(int optionId) {
                if (optionId == R.id.repeatButton)
                    incrementQuantity(model);
                else if (optionId == R.id.customiseButton)
                    showCustomizeDialog(product, R.id.addButton, 404);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putParcelable("product_data", product);
        bundle.putParcelable("SHOPPING_CART_ITEM_LIST", model);
        dialog.setArguments(bundle);
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.dialogTheme;
        dialog.setStyle(style, theme);
        dialog.show(host.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialogTag));

    }

    /**
     * Show a dialog for customizing the product.
     *
     * @param product Product to be customized.
     * @param viewId  ID of the view triggering the dialog.
     * @param actionId Action ID indicating the type of the action.
     */
    private void showCustomizeDialog(Product product, int viewId, int actionId) {

        OrderUseCase.clearSelections(product);

        MenuCustomizeDialog dialog = new MenuCustomizeDialog();
        dialog.setCallback(new MenuCustomizeDialog.CustomizeAddonCallback() {
            @Override
            public void onActionSelected(int action, int quantity) {
                // Only the done button acts. Code 401 adds only with a positive quantity, through
                // addToCart for the add button or straight to OrderUtil for increment. Code 404
                // goes through the add-on availability check.
                if (action == R.id.doneButton) {
                    if (actionId == 401) {

                        if (Integer.parseInt(product.getProductQuantity()) > 0) {

                            if (viewId == R.id.addButton) {
                                addToCart(product, actionId);
                            } else if (viewId == R.id.incrementButton) {
                                OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), 401);
                            }
                        }
                    } else if (actionId == 404) {
                        if (Integer.parseInt(product.getProductQuantity()) > 0) {
                            addToCartWithAddons();
                        }
                    }
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("product_data", product);
        dialog.setArguments(bundle);
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.dialogTheme;
        dialog.setStyle(style, theme);
        dialog.show(host.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialogTag));
    }

    /**
     * Show a dialog to confirm discarding cart items.
     *
     * @param source Source of the action triggering the dialog.
     */
    private void showDiscardConfirmation(String source) {

        String userName;
        // The stored user name is used only when it is neither null nor the text "null"; otherwise
        // the message gets an empty name.
        if (DatabaseHolder.getDatabase().getStorage().getValue(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()) != null && !DatabaseHolder.getDatabase().getStorage().getValue(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()).equalsIgnoreCase("null"))
            userName = DatabaseHolder.getDatabase().getStorage().getValue(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
        else
            userName = "";
        String message = ReciprociApp.getAppContext().getString(R.string.discardCartMessage, userName);
        ConfirmationDialog dialog = new ConfirmationDialog(host.getActivity(), message, ReciprociApp.getAppContext().getString(R.string.dialogTitle),
                ReciprociApp.getAppContext().getString(R.string.discardAction), ReciprociApp.getAppContext().getString(R.string.cancelAction));

        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                // Confirming logs a Cart_Discard event with the product id and source, then asks
                // OrderUtil to show its add-ons dialog and calls the cart snackbar with false.
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_Discard", product.getProductId().toString(), source, "", false);
                OrderUtil.INSTANCE.showAddonsDialog(true);
                CartSnackBar.INSTANCE.show(snackBarRoot, false, 1, null, null, null);
            }

            @Override
            public void onCancel() {
                // Cancelling returns the row to zero: quantity "0", the add button off, and the
                // list entry rewritten with state 1.
                presenter.setQuantity("0");
                presenter.updateAddButton(false, OrderUseCase.parseProduct(displayModel.getJsondata()));
                updateCartItem(1, "0");
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Decrement the quantity for the product.
     *
     * @return Next quantity as a string.
     */
    private String decrementQuantity() {

        String currentQuantity = binding.summaryPanel.titleText.getText().toString();
        int quantity = Integer.parseInt(currentQuantity);
        int nextQuantity;
        // At 1 or below, the row is reset to zero and the empty-cart snackbar is shown, but the
        // return value is still one less: "1" gives "0" and "0" gives "-1". Unlike
        // getNextQuantity, empty text is not treated as 0 here.
        if (quantity <= 1) {
            presenter.updateAddButton(false, product);
            presenter.setQuantity("0");
            updateCartItem(1, "0");
            OrderUtil.INSTANCE.showEmptyCartSnackBar();
        }
        nextQuantity = quantity - 1;
        return String.valueOf(nextQuantity);
    }

    /**
     * Bind click listeners to the views.
     */
    private void bindClickListeners() {
        // Listeners go on the title and the panel's two icons, and the quantity label starts at
        // "0".
        binding.titleText.setOnClickListener(this);
        binding.summaryPanel.iconLeft.setOnClickListener(this);
        binding.summaryPanel.iconRight.setOnClickListener(this);
        binding.summaryPanel.titleText.setText("0");
    }

    /**
     * Set the quantity of the product in the UI.
     *
     * @param nextQuantity Quantity to be set.
     */
    private void setCartQuantity(String nextQuantity) {
        presenter.setQuantity(nextQuantity);
    }


    @Override
    public void onCartStateChanged(boolean showCart) {
        if (showCart) {
            // showCart is passed as the snackbar's second argument; the other arguments stay
            // fixed.
            CartSnackBar.INSTANCE.show(snackBarRoot, true, 1, null, null, null);
        } else {
            CartSnackBar.INSTANCE.show(snackBarRoot, false, 1, null, null, null);
        }
    }

    @Override
    public void onDialogRequested(EventWrapper event) {
        // The event is ignored, and the next quantity is resent with code 404.
        OrderUtil.INSTANCE.addToCart(getNextQuantity(), 404);
    }

    @Override
    public void onEvent(EventWrapper event) {
        // Both SUCCESS and FAILED_ERROR continue the tap through handleAddClick.
        switch (event.getType()) {
            case SUCCESS:
                handleAddClick();
                break;
            case SHOPPING_MODEL_DATA:
                showPreviousSelectionDialog((ShoppingCartItemModel) event.getPayload());
                break;
            case FAILED_ERROR:
                handleAddClick();
                break;
            case PRODUCT_AVAILABILITY:
                // With payload 1, a decremented result of 0 sends nothing more. Any other result
                // is sent with 401, using a second decrementQuantity call that reads the label
                // again. Any other payload opens the unavailable dialog.
                if ((int) event.getPayload() == 1) {
                    String decrementQuantity = this.decrementQuantity();
                    if (Integer.parseInt(decrementQuantity) != 0)
                        OrderUtil.INSTANCE.addToCart(decrementQuantity(), 401);
                } else {
                    showUnavailableDialog();
                }
                break;
            case PRODUCT_AVAIL_WITH_ADDONS:
                // Only payload 0 adds the product with code 405; other payloads are ignored.
                if ((int) event.getPayload() == 0)
                    addToCart(product, 405);
                break;
        }
    }

    @Override
    public void onStoreMismatch(String message) {
        showDiscardConfirmation(message);
    }

    @Override
    public void onQuantityChanged(String nextQuantity, int flag) {
        // Codes 405 and 406 add the incoming quantity to the shown one, 403 uses the shown
        // quantity plus one, and any other code takes the value as given. With "2" shown and "3"
        // incoming, 405 sets 5. The host callback is told afterwards in every case.
        if (405 == flag) {
            setCartQuantity(sumQuantity(nextQuantity));
            updateQuantity(sumQuantity(nextQuantity));
        } else if (403 == flag) {
            updateQuantity(getNextQuantity());
            setCartQuantity(getNextQuantity());

        } else if (406 == flag) {
            updateQuantity(sumQuantity(nextQuantity));
            setCartQuantity(sumQuantity(nextQuantity));

        } else {
            updateQuantity(nextQuantity);
            setCartQuantity(nextQuantity);
        }
        callback.onAddRemoveProduct(product, false);

    }

    @Override
    public void onCartAction(int action, String quantity) {
        updateCartItem(action, quantity);
    }

    @Override
    public void onClick(View v) {
        lastActionId = v.getId();
        // Each tap starts from a fresh product parse and registers this holder with OrderUtil, so
        // later callbacks reach this row.
        product = OrderUseCase.parseProduct(displayModel.getJsondata());
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        if (v.getId() == R.id.addButton) {
            // Add always sends the next quantity with 404. Increment uses 404 only for
            // customisable products and 401 otherwise. Decrement first checks availability, and
            // the answer arrives through onEvent.
            OrderUtil.INSTANCE.addToCart(getNextQuantity(), 404);
        } else if (v.getId() == R.id.incrementButton) {
            if (OrderUseCase.hasCustomizations(product))
                OrderUtil.INSTANCE.addToCart(getNextQuantity(), 404);
            else
                OrderUtil.INSTANCE.addToCart(getNextQuantity(), 401);
        } else if (v.getId() == R.id.decrementButton)
            OrderUtil.INSTANCE.checkProductAvailability(product);


    }

    /**
     * bind item to view.
     *
     * @param item Menu display model to be bound.
     * @param position Position of the item in the menu.
     * @param menuItems List of menu items.
     */
    public void bindItem(MenuDisplayModel item, int position, List<MenuDisplayModel> menuItems) {
        this.displayModel = item;
        this.position = position;
        this.menuItems = menuItems;
        // The view model and click listeners are set up once per holder, and later binds only swap
        // the display model. As a result, the store given on the first bind stays in the view
        // model.
        if (binding.getItem() == null) {
            presenter = new MenuItemViewModel(item, store);
            binding.setItem(presenter);
            setupMenuUi();
        } else {
            binding.getItem().setDisplayModel(item);
        }

    }

    public void showUnavailableDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog(host.getContext(), ReciprociApp.getAppContext().getResources().getString(R.string.productUnavailableMessage), ReciprociApp.getAppContext().getString(R.string.dialogTitle),
                ReciprociApp.getAppContext().getString(R.string.unavailableAction), ReciprociApp.getAppContext().getString(R.string.cancelAction));
        // Both buttons only dismiss the dialog.
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        // getWindow is used before show to make the window background transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

}
