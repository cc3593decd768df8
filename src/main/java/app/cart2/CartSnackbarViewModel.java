/*
 * Holds the data-binding state for a cart snackbar: a price string, a message and a set of View
 * visibility flags that bound layouts observe through the getters. loadCartData registers this
 * object as the CartController UI listener and starts the cart for a store. The controller then
 * calls handle, which relays each update to java.util.Observable observers, so those observers
 * need to be added before loading starts. The visibility setters write straight into the
 * ObservableInt fields that the layouts read.
 */
package app.cart2;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;

import app.cart.controller.CartController;
import app.util.AppUtils;

import logging.Logger2;

import com.tt.reciproci.order.cart.data.repository.CartHandlerInterface;

import java.util.Observable;

public class CartSnackbarViewModel extends Observable implements CartHandlerInterface {

    private ObservableField<String> priceText;
    private ObservableField<String> messageText;
    private ObservableInt loadingVisibility;
    private ObservableInt emptyVisibility;
    private ObservableInt cartVisibility;
    private ObservableInt checkoutVisibility;
    private ObservableInt badgeVisibility;
    private ObservableInt snackbarVisibility;
    private ObservableInt footerVisibility;

    /**
     * Only the badge and the snackbar start VISIBLE; every other section starts GONE until a
     * setter or resetVisibilities changes it.
     */
    public CartSnackbarViewModel() {
        priceText = new ObservableField<>();
        messageText = new ObservableField<>();
        loadingVisibility = new ObservableInt(View.GONE);
        emptyVisibility = new ObservableInt(View.GONE);
        cartVisibility = new ObservableInt(View.GONE);
        checkoutVisibility = new ObservableInt(View.GONE);
        footerVisibility = new ObservableInt(View.GONE);
        badgeVisibility = new ObservableInt(View.VISIBLE);
        snackbarVisibility = new ObservableInt(View.VISIBLE);

    }

    private void logMessage(String message) {
        Logger2.log("jdoe", message);
    }

    /**
     * Forwards cart updates to the registered observers.
     */
    @Override
    public void handle(Object o) {
        // setChanged must come first, because java.util.Observable skips notifyObservers when the
        // changed flag is not set; the payload is passed on unchanged.
        setChanged();
        notifyObservers(o);
    }

    public ObservableInt getSnackbarVisibility() {
        return snackbarVisibility;
    }

    public void loadCartData(int storeId, boolean forceRefresh) {
        // The listener is set before startCart so that updates produced while the cart starts
        // still reach handle.
        CartController.getInstance().setUiListener(this);
        logMessage("VIEW_ORDER getCartDBData form CartSnackbarViewModel");
        CartController.getInstance().startCart(storeId, true);
    }

    public ObservableInt getFooterVisibility() {
        return footerVisibility;
    }

    /**
     * Puts the view into its empty-cart state: the empty section is shown and the cart, checkout
     * and badge are hidden, while loading, footer and snackbar keep their current values.
     */
    public void resetVisibilities() {

        setEmptyVisibility(View.VISIBLE);
        setCartVisibility(View.GONE);
        setCheckoutVisibility(View.GONE);
        setBadgeVisibility(View.GONE);

    }


    public ObservableField<String> getMessageText() {
        return messageText;
    }

    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }

    public ObservableInt getEmptyVisibility() {
        return emptyVisibility;
    }

    public ObservableInt getCartVisibility() {
        return cartVisibility;
    }

    public ObservableInt getCheckoutVisibility() {
        return checkoutVisibility;
    }

    public ObservableInt getBadgeVisibility() {
        return badgeVisibility;
    }

    public ObservableField<String> getPriceText() {
        return priceText;
    }

    public void setSnackbarVisibility(int visibility) {
        this.snackbarVisibility.set(visibility);
    }


    public void setFooterVisibility(int visibility) {
        this.footerVisibility.set(visibility);
    }

    public void setMessage(String msg) {
        messageText.set(msg);
    }

    public void setLoadingVisibility(int visibility) {
        this.loadingVisibility.set(visibility);
    }

    public void setEmptyVisibility(int visibility) {
        this.emptyVisibility.set(visibility);
    }

    public void setCartVisibility(int visibility) {
        this.cartVisibility.set(visibility);
    }

    public void setCheckoutVisibility(int visibility) {
        this.checkoutVisibility.set(visibility);
    }

    public void setBadgeVisibility(int visibility) {
        this.badgeVisibility.set(visibility);
    }

    /**
     * Formats a "CURRENCY AMOUNT" string, e.g. "AED 12.456" splits into ["AED", "12.456"] and
     * becomes "AED " followed by AppUtils.roundTo(12.456, 2). price must not be null because
     * isEmpty is called on it directly, an empty string leaves priceText unchanged, and a
     * non-numeric amount makes Double.parseDouble throw NumberFormatException.
     */
    public void setPrice(String price) {
        if (!price.isEmpty()) {

            String[] priceCurrency = price.split(" ");
            if (priceCurrency.length == 2) {
                String amount = priceCurrency[1];
                String currency = priceCurrency[0];

                // A currency token spelled "null" in any case counts as missing, so "null 5" gives
                // a leading space followed by the rounded amount and no currency.
                if (currency != null && !currency.isEmpty() && !currency.equalsIgnoreCase("null")) {
                    priceText.set(currency + " " + AppUtils.roundTo(Double.parseDouble(amount), 2));
                } else {
                    priceText.set(" " + AppUtils.roundTo(Double.parseDouble(amount), 2));
                }
            } else {
                // Any input that does not split into exactly two space-separated tokens, such as
                // "12.5" or "AED 1 000", is shown exactly as given, without rounding.
                priceText.set(price);
            }

        }
    }

}
