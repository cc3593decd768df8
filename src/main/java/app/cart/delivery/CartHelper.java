/*
 * Turns cart data into request models and helper values for the cart and delivery flow.
 * buildCartItem stores the source screen in the sourceScreen field and hands the cart items to
 * buildLineItems, which reads that field to choose which items become line items.
 * buildScanItemRequest copies a CartModel's totals and items into a ScanItemModel.
 * toProductRequest, hasCouponCode and getCouponCode read a list of cart items.
 * mapAddressesByDistance reads the current location and wraps the nearest-address search in an
 * RxJava Single.
 */
package app.cart.delivery;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.CustomizeProductAddon;
import com.tt.reciproci.order.cart.data.model.LineItem;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;
import app.util.Constants;
import app.util.AppUtils2;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartHelper {

    /**
     * Written only by buildCartItem and read by buildLineItems; it stays set on this instance
     * between calls, so each buildCartItem call replaces the value the next build uses.
     */
    private String sourceScreen;
    /**
     * Measures each address's distance in kilometres by formatting it to a string and parsing it
     * back. Only addresses within Constants.DEFAULT_SCALE are kept, keyed by that distance, so two
     * addresses at the same parsed distance keep only the later one.
     */
    private Map<Float, DeliveryAddressModel> nearestAddressesByDistance(List<DeliveryAddressModel> deliveryAddressModels, double latitude, double longitude, Store context) {
        Map<Float, DeliveryAddressModel> nearestAddress = new HashMap<>();
        for (DeliveryAddressModel deliveryAddressModel : deliveryAddressModels) {
            float distance = Float.parseFloat(AppUtils.metersToKilometersString(AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(deliveryAddressModel.getLatitude()), OrderUseCase.parseDoubleSafe(deliveryAddressModel.getLongitude()), latitude, longitude)));
            if (distance <= Constants.DEFAULT_SCALE) {
                nearestAddress.put(distance, deliveryAddressModel);
                // After each insert, the first key met in HashMap iteration order that is larger
                // than the new distance is removed. For example, with keys 2.0 and 3.0, inserting
                // 1.0 removes whichever of them is met first.
                for (Float addresses : nearestAddress.keySet()) {
                    if (distance < addresses) {
                        nearestAddress.remove(addresses);
                        nearestAddress.put(distance, deliveryAddressModel);
                        // The map was just changed during iteration, so leaving the loop here is
                        // what keeps the key-set iterator from throwing
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
        return nearestAddress;
    }

    /**
     * Appends every value followed by the delimiter and then cuts exactly one trailing character.
     * ["12","7"] with "," becomes "12,7," and then "12,7", so only a one-character delimiter is
     * fully trimmed.
     */
    private static String joinWithDelimiter(List<String> values, String delimiter) {
        StringBuilder stringBuilder = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (String value : values) stringBuilder.append(value).append(delimiter);
        }

        // With a null or empty list the builder is empty and this substring call throws, so
        // callers must pass at least one value, as toProductRequest does.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * True when any item with the same product id came from a cross-sell, compared
     * case-insensitively. The item itself is also in the list, but it only counts if its own
     * origin is CROSS_SELL.
     */
    private boolean hasCrossSellDuplicate(List<ShoppingCartItemModel> modelList, ShoppingCartItemModel model) {
        for (ShoppingCartItemModel shoppingCartItemModel : modelList) {
            if (model.getProductId().equals(shoppingCartItemModel.getProductId())) {
                // This is duplicate for cross sale, the product is already there,
                if (shoppingCartItemModel.getIsFrom() != null && shoppingCartItemModel.getIsFrom().equalsIgnoreCase("CROSS_SELL")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts items whose couponApplied is Boolean true; null counts as not applied. The result is
     * true only when every item counts, so an empty list also gives true because 0 equals 0.
     */
    public boolean hasCouponCode(List<ShoppingCartItemModel> shoppingCartItemModels) {
        int couponAppliedCount = 0;
        for (ShoppingCartItemModel shoppingCartItemModel : shoppingCartItemModels) {
            if (shoppingCartItemModel.getCouponApplied() != null) {
                if (shoppingCartItemModel.getCouponApplied()) {
                    couponAppliedCount++;
                }
            }
        }

        if (shoppingCartItemModels.size() == couponAppliedCount) {
            // All coupon applied
            return true;
        }
        return false;
    }

    /**
     * Runs the distance search inside the Single's callback and routes any exception to onError,
     * so subscribers get an error signal instead of a throw.
     */
    private void emitNearestAddresses(List deliveryAddressModels, double lat, double lng, Store store, SingleEmitter emitter) throws Exception {
        try {
            emitter.onSuccess(nearestAddressesByDistance(deliveryAddressModels, lat, lng, store));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private CartItem buildLineItems(List<CustomizeProductAddon> addonList, LineItem lineItems, CustomizeProductAddon addon, List<ShoppingCartItemModel> itemModels, List<LineItem> lineItemsDummy, CartItem cartItem) {
        for (int i = 0; i < itemModels.size(); i++) {
            Product product = OrderUseCase.parseProduct(itemModels.get(i).getProduct());

            // Fills a missing status in the caller's own model objects. toProductRequest later
            // compares status with equals, so items passed through here will not have null status
            // there.
            if (itemModels.get(i).getStatus() == null){
                    itemModels.get(i).setStatus("ONLINE");
            }

            // Keeps an item if the screen is the past-order detail, if its SKU type is ADDON, or
            // if it has an availability window and OrderUseCase.isAvailableNow says it is open.
            // Any other item is left out of the cart request.
            if ((sourceScreen!=null &&sourceScreen.equalsIgnoreCase("PAST_ORDER_DETAIL_FRAGMENT")) || (itemModels.get(i).getSkuType() != null && itemModels.get(i).getSkuType().equalsIgnoreCase("ADDON")) || (product.getAvailableFrom() != null && product.getAvailableTo() != null && OrderUseCase.isAvailableNow(product))) {
                LineItem lineItem = new LineItem();
                lineItem.setProductSku(itemModels.get(i).getProductSku());
                lineItem.setQuantity(itemModels.get(i).getQuantity());
                lineItem.setCategoryOid(itemModels.get(i).getCategoryOid());

                // A null or negative free-product count is sent as 0.
                if (itemModels.get(i).getFreeProductAvailed() != null && itemModels.get(i).getFreeProductAvailed() >= 0) {
                    lineItem.setFreeProductAvailed(itemModels.get(i).getFreeProductAvailed());
                } else {
                    lineItem.setFreeProductAvailed(0);
                }

                if (itemModels.get(i).getProduct().isEmpty()) {
                    lineItem.setProductTye("PRODUCT");
                } else if (itemModels.get(i).getProductType() != null) {
                        if (itemModels.get(i).getProductType().equals("ADDON")) {
                            lineItem.setProductTye("PRODUCT");
                        } else {
                            lineItem.setProductTye("PRODUCT");
                        }
                } else {
                    lineItem.setProductTye("PRODUCT");
                }

                // Addon details are read only when the product string is non-empty and an addon
                // object exists. Otherwise the line gets an empty customize list.
                if (!itemModels.get(i).getProduct().isEmpty() && itemModels.get(i).getAddon() != null) {
                    if (itemModels.get(i).getAddon().getAddons() != null) {
                        for (int k = 0; k < itemModels.get(i).getAddon().getAddons().size(); k++){
                            // Each selected plain addon overwrites the line's SKU and quantity, so
                            // when several are selected the last one in the list decides both.
                            if(itemModels.get(i).getAddon().getAddons()!=null&& itemModels.get(i).getAddon().getAddons().get(k).isSelected()) {
                            lineItem.setProductSku(itemModels.get(i).getAddon().getAddons().get(k).getSkuCode());
                            lineItem.setQuantity(itemModels.get(i).getAddon().getAddons().get(k).getQuantity());
                        }
                        }
                    }

                    if (itemModels.get(i).getAddon().getCustomizeAddons() != null) {
                        List<CustomizeProductAddon> customizeProductAddons = new ArrayList<>();
                        for (int j = 0; j < itemModels.get(i).getAddon().getCustomizeAddons().size(); j++) {
                            for (int k = 0; k < itemModels.get(i).getAddon().getCustomizeAddons().get(j).getAddons().size(); k++) {
                                CustomizeProductAddon customizeProductAddon = new CustomizeProductAddon();
                                if (itemModels.get(i).getAddon().getCustomizeAddons().get(j).getAddons().get(k).isSelected()) {
                                    customizeProductAddon.setAddonSku(itemModels.get(i).getAddon().getCustomizeAddons().get(j).getAddons().get(k).getSkuCode());
                                    // The addon quantity is scaled by the item quantity: item 2
                                    // times addon 3 gives 6. When the item quantity is null, 1 is
                                    // used.
                                    customizeProductAddon.setQuantity(itemModels.get(i).getQuantity() == null ? 1 : (itemModels.get(i).getQuantity() * itemModels.get(i).getAddon().getCustomizeAddons().get(j).getAddons().get(k).getQuantity()));
                                    // Only Boolean true on the group marks the addon free; null
                                    // and false both give false.
                                    if(itemModels.get(i).getAddon().getCustomizeAddons().get(j).getIsFreeProduct() != null &&
                                            itemModels.get(i).getAddon().getCustomizeAddons().get(j).getIsFreeProduct()){
                                        customizeProductAddon.setIsFreeProduct(true);
                                    }else{
                                        customizeProductAddon.setIsFreeProduct(false);
                                    }

                                    customizeProductAddons.add(customizeProductAddon);
                                }
                            }
                            // The same list is set again after each group, so the line ends up
                            // holding the selected addons of all groups together. If
                            // getCustomizeAddons is null, this is never called for the line.
                            lineItem.setCustomizeProductAddons(customizeProductAddons);
                        }
                    }
                } else {
                    lineItem.setCustomizeProductAddons(new ArrayList<>());
                }
                lineItemsDummy.add(lineItem);
            }
        }
        // Line items are appended to the caller's list, and that same list is attached to the
        // CartItem.
        cartItem.setLineItems(lineItemsDummy);
        return cartItem;
    }

    /**
     * Builds the scan request from the cart ids, the bill totals and one LineItem per cart item.
     * Each bill field is copied only when the bill details and that field are non-null, so missing
     * totals stay at the ScanItemModel's defaults.
     */
    public ScanItemModel buildScanItemRequest(String couponCode, CartModel cart) {
        ScanItemModel scanItemModel = new ScanItemModel();
        List<LineItem> lineItemList = new ArrayList<>();
        LineItem lineItems;
        ShoppingCartCustomizedAddons shoppingCartCustomizedAddons = new ShoppingCartCustomizedAddons();
        List<ShoppingCartCustomizedAddons> shoppingCartCustomizedAddonsDummy = new ArrayList<>();
        scanItemModel.setShoppingCartOid(cart.getShoppingCartId());
        scanItemModel.setCouponCode(couponCode);


        if (cart.getStoreId() != null){
            scanItemModel.setStoreOid(cart.getStoreId());
        }

        if (cart.getBillDetailsModel()!=null && cart.getBillDetailsModel().getGrossPrice()!=null){
            scanItemModel.setGrossPrice(cart.getBillDetailsModel().getGrossPrice());
        }

        if (cart.getBillDetailsModel()!=null && cart.getBillDetailsModel().getTotalTax()!=null){
            scanItemModel.setTotalTax(cart.getBillDetailsModel().getTotalTax());
        }

        if (cart.getBillDetailsModel()!=null && cart.getBillDetailsModel().getTotalPackageCost()!=null){
            scanItemModel.setTotalPackageCost(cart.getBillDetailsModel().getTotalPackageCost());
        }
        if (cart.getBillDetailsModel()!=null && cart.getBillDetailsModel().getTotalDiscountPrice()!=null){
            scanItemModel.setTotalDiscountPrice(cart.getBillDetailsModel().getTotalDiscountPrice());
        }
        if (cart.getBillDetailsModel()!=null && cart.getBillDetailsModel().getDeliveryCharge()!=null){
            scanItemModel.setTotaldeliverycharge(cart.getBillDetailsModel().getDeliveryCharge());

        }
        if (cart.getShoppingCartId() != null){
            scanItemModel.setShoppingCartOid(cart.getShoppingCartId());

        }
        lineItemList.clear();
        // With no item list, the request is sent with an empty line-item list rather than none.
        if (cart.getShoppingCartItemModels() != null) {

            for (int i = 0; i < cart.getShoppingCartItemModels().size(); i++) {
                ShoppingCartItemModel shoppingCartItemModel = cart.getShoppingCartItemModels().get(i);
                lineItems = new LineItem();
                lineItems.setSku(shoppingCartItemModel.getProductSku());
                lineItems.setShoppingCartItemOid(shoppingCartItemModel.getShoppingCartItemOid());
                lineItems.setItemType(shoppingCartItemModel.getProductType());

                lineItems.setQuantity(shoppingCartItemModel.getQuantity());
                lineItems.setGrossPrice(shoppingCartItemModel.getGrossPrice());
                // Unlike buildLineItems, the free-product count is copied as is, including null.
                lineItems.setFreeProductAvailed(shoppingCartItemModel.getFreeProductAvailed());



                if (shoppingCartItemModel.getShoppingCartItemAddons() != null) {

                    List<ShoppingCartCustomizedAddons> customizeProductAddons = new ArrayList<>();


                    for (int k=0;k<shoppingCartItemModel.getShoppingCartItemAddons().size();k++){
                        ShoppingCartCustomizedAddons cartAddon = new ShoppingCartCustomizedAddons();
                        // Missing addon values get defaults so each entry is complete: SKU "0",
                        // quantity 0, gross price 0.0. The item oid is copied even when null.
                        cartAddon.setAddonSku(shoppingCartItemModel.getShoppingCartItemAddons().get(k).getAddonSku()!=null?shoppingCartItemModel.getShoppingCartItemAddons().get(k).getAddonSku() :"0");
                        cartAddon.setQuantity(shoppingCartItemModel.getShoppingCartItemAddons().get(k).getQuantity()!=null?shoppingCartItemModel.getShoppingCartItemAddons().get(k).getQuantity(): 0);
                        cartAddon.setGrossPrice(shoppingCartItemModel.getShoppingCartItemAddons().get(k).getGrossPrice()!=null?shoppingCartItemModel.getShoppingCartItemAddons().get(k).getGrossPrice() : 0.0);
                        cartAddon.setShoppingCartItemOid(shoppingCartItemModel.getShoppingCartItemAddons().get(k).getShoppingCartItemOid());

                        customizeProductAddons.add(cartAddon);
                    }

                    lineItems.setTransactionItemAddons(customizeProductAddons);

                } else {
                    // Items without addons still get an empty addon list rather than null.
                    List<ShoppingCartCustomizedAddons> customizeProductAddons = new ArrayList<>();
                    lineItems.setTransactionItemAddons(customizeProductAddons);
                }

                lineItemList.add(lineItems);
            }
        }
        scanItemModel.setLineItems(lineItemList);
        return scanItemModel;
    }

    /**
     * Builds a comma-separated list of product ids. Items marked FROM_MENU are included only when
     * their status is ONLINE and no cross-sell entry has the same product id. Items with any other
     * non-null origin are left out.
     */
    public String toProductRequest(List<ShoppingCartItemModel> shoppingCartItemModels) {
        List<String> menuProductIds = new ArrayList<>();
        for (ShoppingCartItemModel shoppingCartItemModel : shoppingCartItemModels) {
            if (shoppingCartItemModel.getIsFrom() != null) {
                if (shoppingCartItemModel.getIsFrom() != null && shoppingCartItemModel.getIsFrom().equalsIgnoreCase("FROM_MENU")) {
                    // getStatus is called without a null check, so FROM_MENU items need a non-null
                    // status here. buildLineItems sets missing statuses to ONLINE. Ids are not
                    // de-duplicated: two menu items with id 5 give "5,5".
                    if (!hasCrossSellDuplicate(shoppingCartItemModels, shoppingCartItemModel)&&shoppingCartItemModel.getStatus().equals("ONLINE")) {
                        menuProductIds.add(String.valueOf(shoppingCartItemModel.getProductId()));
                    }
                }
            } else {
                // Items without an origin are always included
                menuProductIds.add(String.valueOf(shoppingCartItemModel.getProductId()));
            }
        }
        String menuProductString = "";
        // The size check keeps an empty list away from joinWithDelimiter. When nothing qualifies,
        // the result is "".
        if (menuProductIds.size() > 0) {
            menuProductString = joinWithDelimiter(menuProductIds, ",");
        }

        return menuProductString;
    }

    /**
     * Returns the code of the first item whose couponApplied is true, even if later items carry
     * other codes. When none has it, the result is "".
     */
    public String getCouponCode(List<ShoppingCartItemModel> shoppingCartItemModels) {
        for (ShoppingCartItemModel shoppingCartItemModel : shoppingCartItemModels) {
            if (shoppingCartItemModel.getCouponApplied() != null) {
                if (shoppingCartItemModel.getCouponApplied()) {
                    return shoppingCartItemModel.getCouponCode();
                }
            }
        }
        return "";
    }

    /**
     * Builds an address for the current location with type OTHER. Latitude and longitude are
     * turned into strings by concatenation and stay unset when OrderUseCase has no saved LatLng.
     */
    public DeliveryAddressModel toDeliveryAddress(String currentLocation) {
        DeliveryAddressModel currentLocationAddress = new DeliveryAddressModel();
        currentLocationAddress.setLocation(currentLocation);
        if (OrderUseCase.getSavedLatLng()!=null) {
            currentLocationAddress.setLatitude(OrderUseCase.getSavedLatLng().latitude + "");
            currentLocationAddress.setLongitude(OrderUseCase.getSavedLatLng().longitude + "");
        }
        currentLocationAddress.setAddressType("OTHER");
        return currentLocationAddress;
    }

    /**
     * Returns null instead of a Single when no location is stored or its latitude is missing or
     * empty, so callers must check for null before subscribing. Longitude is not checked here and
     * goes straight to parseDoubleSafe.
     */
    public Single<Map<Float, DeliveryAddressModel>> mapAddressesByDistance(List<DeliveryAddressModel> deliveryAddressModels, Store context) {
        LocationModel locationModel = AppUtils2.getLocation();

        if (locationModel == null || locationModel.getLatitude() == null || locationModel.getLatitude().isEmpty()) {
            return null;
        }

        double lat = OrderUseCase.parseDoubleSafe(locationModel.getLatitude());
        double lng = OrderUseCase.parseDoubleSafe(locationModel.getLongitude());
        // The coordinates are fixed when this method runs, but Single.create runs the search again
        // for each subscriber.
        return Single.create(emitter -> emitNearestAddresses(deliveryAddressModels, lat, lng, context, emitter));
    }

    /**
     * The store id is read from the first item, so an empty list throws IndexOutOfBoundsException.
     * The screen name is saved in the sourceScreen field before building, because buildLineItems
     * reads it there. The list is passed through buildLineItems, which may set missing statuses on
     * its items.
     */
    public CartItem buildCartItem(List<ShoppingCartItemModel> shoppingCartItemModels, String SourceScreen) {
        CartItem cartItem = new CartItem();
        cartItem.setStoreOid(shoppingCartItemModels.get(0).getStoreId());
        LineItem lineItems = null;
        List<LineItem> lineItemsDummy = new ArrayList<>();
        List<CustomizeProductAddon> customizeList = null;
        CustomizeProductAddon addonsModel = null;
        sourceScreen = SourceScreen;
        return buildLineItems(customizeList, lineItems, addonsModel, shoppingCartItemModels, lineItemsDummy, cartItem);
    }
}
