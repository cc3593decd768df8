/*
 * Static helpers for an ordering flow. They decide which menu products are shown, and with which
 * add and availability flags, from the current time, a GLOBAL_DELIVERY preference, diet filters
 * and the local cart map. They turn menus into Gson-serialized display rows, build delivery slot
 * labels, resolve addresses and countries through the Android Geocoder, a reverse-geocode request
 * and a recent-location table, and build cart items and their identifiers. Most product methods
 * change the passed products and lists in place, and every time check pins an "HH:mm" string to
 * today's date through parseTimeToMillis. The static userLocationListener is written by
 * setUserLocationListener and read only by refreshLocationIfMoved.
 */
package com.tt.reciproci.order.core;

import com.tt.reciproci.R;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import app.database2.DatabaseHolder;

import app.network.AccountApiRequests;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.ReturnServiceCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.CustomizeAddonAndVariantSelection;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductAddOns;
import com.tt.reciproci.order.menu.data.model.ProductMenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.menu.data.model.SubCategory;
import com.tt.reciproci.order.stores.data.model.DeliveryHourModel;
import com.tt.reciproci.order.stores.data.model.LocationListModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreTimeModel;

import app.util.AppUtils;
import app.util.PrefsManager;
import app.util.AppUtils2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.viewmodel.MenuResult;


import retrofit2.Response;

public class OrderUseCase {
    /**
     * Static, so one listener is shared by all instances and callers. It stays null until
     * setUserLocationListener runs, and while it is null refreshLocationIfMoved returns without
     * doing anything.
     */
    public static userLocationChangedListner userLocationListener;

    // true if the text contains a code point of the Arabic block
    public static boolean containsArabic(String text) {
        // The index moves by Character.charCount rather than by one, so a supplementary code point
        // stored as a surrogate pair is read once as a whole and not as two halves.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint >= 0x0600 && codePoint <= 0x06E0)
                return true;
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Returns a new list holding only products that have a time window, are open now and were not
     * added to the remote cart from the menu. Closed products are dropped, where
     * getProductsWithAvailability keeps them flagged. Neither status nor the GLOBAL_DELIVERY
     * preference is checked here. The kept products are changed in place: add flag, quantity,
     * unavailability flag and UI mode.
     */
    public static List<Product> getAvailableProductsForStore(
            List<Product> products,
            LinkedHashMap<String, ShoppingCartItemModel> cartMap,
            Store store,
            boolean syncCartData,
            List<ShoppingCartItemModel> remoteCartItems
    ) {
        List<Product> availableProducts = new ArrayList<>();
        for (Product product : products) {
            // Syncing runs before the flags are set, so the stored cart copy of the product gets
            // this menu's window and status even when the product is then left out.
            if (syncCartData) {
                syncCartProductData(cartMap, product, store.getStoreId(), remoteCartItems);
            }
            // a product that is already in the cart from the menu (and not from cross-sell) is left out
            boolean moveToSuggestion = false;
            for (ShoppingCartItemModel cartItem : remoteCartItems) {
                if (cartItem.getProductId() == null || product.getProductId() == null
                        || !cartItem.getProductId().equals(product.getProductId())) {
                    continue;
                }
                // A matching remote entry with no source ends the scan with moveToSuggestion still
                // false, so the product can still be listed.
                if (cartItem.getIsFrom() == null) {
                    break;
                }
                boolean isCrossSell = false;
                for (ShoppingCartItemModel cartItem2 : remoteCartItems) {
                    if (cartItem2.getProductId().equals(cartItem.getProductId())
                            && cartItem.getIsFrom() != null
                            && cartItem.getIsFrom().equalsIgnoreCase("CROSS_SELL")) {
                        isCrossSell = true;
                        break;
                    }
                }
                if (isCrossSell) {
                    break;
                }
                // Example: remote cart entry for product 42 with source "from_menu" (matched
                // case-insensitively). The flag is set, and product 42 is left out of the result
                // even though it is open now.
                if (cartItem.getIsFrom() != null && cartItem.getIsFrom().equalsIgnoreCase("FROM_MENU")) {
                    moveToSuggestion = true;
                    break;
                }
            }
            if (hasAvailabilityWindow(product) && !moveToSuggestion && isAvailableNow(product)) {
                // Flag 2 plus the cart quantity when the cart map holds this product for this
                // store, and flag 1 otherwise. getCartItemForProduct cannot return null here
                // because the same key was just found.
                if (isProductInCartForStore(cartMap, product, store.getStoreId())) {
                    product.setShowAddButton(2);
                    ShoppingCartItemModel cartItem = getCartItemForProduct(cartMap, product);
                    product.setProductQuantity(cartItem.getQuantity().toString());
                } else {
                    product.setShowAddButton(1);
                }
                product.setShowUnaviable(0);
                // Copies the store's menu UI mode onto the product; see setMenuFragmentUiFlag.
                setMenuFragmentUiFlag(product, store);
                availableProducts.add(product);
            }
        }
        return availableProducts;
    }

    /**
     * Keeps every product that has a time window, whether or not it is open now, and drops only
     * products with no window. Products open now, with GLOBAL_DELIVERY not set to false, get an
     * add flag and unavailability 0. All others get unavailability 3 and keep whatever add flag
     * they had. Status is not checked here.
     */
    public static List<Product> getProductsWithAvailability(
            List<Product> products,
            LinkedHashMap<String, ShoppingCartItemModel> cartMap,
            Store store,
            boolean syncCartData,
            List<ShoppingCartItemModel> remoteCartItems
    ) {
        List<Product> resultProducts = new ArrayList<>();
        for (Product product : products) {
            if (syncCartData) {
                syncCartProductData(cartMap, product, store.getStoreId(), remoteCartItems);
            }
            if (hasAvailabilityWindow(product)) {
                // The preference is read twice. Both null and true allow ordering, so only an
                // explicit false marks open products as unavailable.
                if (isAvailableNow(product) && (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY"))) {
                    if (isProductInCartForStore(cartMap, product, store.getStoreId())) {
                        product.setShowAddButton(2);
                        ShoppingCartItemModel cartItem = getCartItemForProduct(cartMap, product);
                        product.setProductQuantity(cartItem.getQuantity().toString());
                    } else {
                        product.setShowAddButton(1);
                    }
                    // Category name and id are reset here: null and "0". buildCategoryMenuModels
                    // instead stamps each product with the category that holds it.
                    product.setProductCategory(null);
                    product.setProductCategoryOid("0");
                    product.setShowUnaviable(0);
                } else {
                    product.setShowUnaviable(3);
                }
                setMenuFragmentUiFlag(product, store);
                resultProducts.add(product);
            }
        }
        return resultProducts;
    }

    /**
     * Looks for the delivery-hour entry whose day matches today's English day name. A 24/7 entry
     * adds slots from now to midnight, and any other entry adds slots from its timings. If several
     * entries share today's name, each one appends, and a null or empty store gives an empty list.
     */
    public static List<String> getDeliveryTimeSlots(Store store) {
        ArrayList<String> timeSlots = new ArrayList<>();

        if (store != null && store.getDeliveryHourModels() != null && !store.getDeliveryHourModels().isEmpty()) {
            for (DeliveryHourModel deliveryHour : store.getDeliveryHourModels()) {
                // The day name is formatted with the English locale so it can match English day
                // names on the entries whatever the device locale; the match ignores case.
                String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()); // this shows the day name(like Monday or Sunday etc)
                if (deliveryHour.getDay().equalsIgnoreCase(day)) {
                    if (deliveryHour.getIsAvalilable247() != null && deliveryHour.getIsAvalilable247()) {
                        // An empty open time is passed together with "24:00". Because closeTime is
                        // checked first in addTimeSlotsBetween, the open time is never parsed, and
                        // the first slot is rounded up from the current time.
                        addTimeSlotsBetween("", "24:00", timeSlots);
                    } else {
                        addStoreTimeSlots(deliveryHour, timeSlots);
                    }
                }
            }
        }
        return timeSlots;
    }

    /**
     * True when there is more than one variant or at least one add-on group. A product with
     * exactly one variant and no add-on groups counts as not customizable. A null product gives
     * false.
     */
    public static boolean hasCustomizations(Product product) {
        if (product == null) return false;

        boolean hasVariants = product.getProductVarientsModel() != null
                && product.getProductVarientsModel().getProductVariants() != null
                && !product.getProductVarientsModel().getProductVariants().isEmpty()
                && product.getProductVarientsModel().getProductVariants().size() > 1;

        boolean hasAddons = product.getAddon() != null
                && product.getAddon().getCustomizeAddons() != null
                && !product.getAddon().getCustomizeAddons().isEmpty();

        return hasVariants || hasAddons;
    }

    /**
     * Looks up the cart by the product id as a string, so the product id must not be null. A cart
     * entry only counts when its store id equals the given one. A null or empty map gives false.
     */
    public static boolean isProductInCartForStore(LinkedHashMap<String, ShoppingCartItemModel> cartMap, Product product, Integer storeId) {
        if (cartMap == null || cartMap.isEmpty()) {
            return false;
        }

        ShoppingCartItemModel cartItem = cartMap.get(product.getProductId().toString());
        return cartItem != null && cartItem.getStoreId().equals(storeId);
    }

    /**
     * No store check and no null guard on the map. The caller gets null when the product id is not
     * a key.
     */
    public static ShoppingCartItemModel getCartItemForProduct(LinkedHashMap<String, ShoppingCartItemModel> cartMap, Product product) {
        return cartMap.get(product.getProductId().toString());
    }

    /**
     * Returns a raw two-element list. The first element is a list of per-category
     * ProductMenuDisplayModel wrappers, and the second is the LinkedHashMap created at the start.
     * Inside a wrapper the rows are: the category header, its direct products, then each
     * subcategory header followed by its products. Products and subcategories are sorted in place
     * and flagged in place. Example: "Drinks" with two online direct products and subcategory
     * "Hot" with one gives the rows 101 Drinks, 103, 103, 102 Hot, 103.
     */
    public static List buildCategoryMenuModels(List<Category> categories, LinkedHashMap<String, ShoppingCartItemModel> cartMap, Store store, boolean vegItems, boolean eggItems, List<ShoppingCartItemModel> remoteCartItems) {

        List results = new ArrayList();
        Gson gson = new Gson();
        LinkedHashMap<String, Integer> indexs = new LinkedHashMap<>();

        List allCategoriesWthProductList = new ArrayList();

        for (Category category : categories) {

            // A category with a missing window, or whose window does not contain the current time,
            // is skipped entirely, header and products alike. Example: window 11:00–15:00 checked
            // at 16:00.
            if (category.getAvailableFrom() == null || category.getAvailableTo() == null
                    || !isWithinTimeRange("", category.getAvailableFrom(), category.getAvailableTo())) {
                continue;
            }

            List productsForThisCategory = new ArrayList();

            // The header decision ignores the time of day. A category whose listed products are
            // all closed right now still gets a header, and those products then appear with
            // unavailability 3.
            boolean isCategoryShowing = false;   // whether the category header (101) is shown
            List<Product> products = category.getProducts() == null || category.getProducts().isEmpty()
                    ? Collections.emptyList() : sortProductsBySortOrder(category.getProducts());
            for (Product p : products) {

                if (hasAvailabilityWindow(p) && p.getStatus().equalsIgnoreCase("ONLINE") && matchesDietFilter(p, vegItems, eggItems)) {
                    isCategoryShowing = true;
                }
            }
            // Products of valid subcategories can also make the category header appear, using the
            // same window, ONLINE and diet tests as the direct products.
            if (category.getSubCategories() != null && !sortSubCategories(category.getSubCategories()).isEmpty()) {
                List<SubCategory> subCategories = sortSubCategories(category.getSubCategories());
                for (SubCategory subCategory : subCategories) {
                    List<Product> subCategoryProducts = sortProductsBySortOrder(subCategory.getProducts());
                    for (Product p : subCategoryProducts) {
                        if (hasAvailabilityWindow(p) && p.getStatus().equalsIgnoreCase("ONLINE") && matchesDietFilter(p, vegItems, eggItems) && isValidSection(category, 300, subCategory)) {
                            isCategoryShowing = true;
                        }
                    }
                }
            }


            // The category, with its nested products, is serialized before the loops below set any
            // product flags. The embedded products therefore carry whatever flags they had when
            // this method was called.
            String group = gson.toJson(category, new TypeToken<Category>() {
            }.getType());  // category header, type 101


            if (isCategoryShowing) {
                productsForThisCategory.add(new MenuDisplayModel(0, 101, group));
            }

            //If the products which are not included in the subcategory List
            if (isValidSection(category, 100, null) && category.getProducts() != null && !category.getProducts().isEmpty() && category.getAvailableFrom() != null && category.getAvailableTo() != null) {
                List<Product> sortedProducts = sortProductsBySortOrder(category.getProducts());
                for (Product p : sortedProducts) {

                    // Syncing runs for every direct product before filtering, including products
                    // that are not shown.
                    syncCartProductData(cartMap, p, store.getStoreId(), remoteCartItems);  // updates the stored cart copy of the product

                    // getStatus is dereferenced whenever the product has a window, so a windowed
                    // product needs a non-null status. ONLINE is matched case-insensitively.
                    if (hasAvailabilityWindow(p) && p.getStatus().equalsIgnoreCase("ONLINE") && matchesDietFilter(p, vegItems, eggItems)) {
                        // Products open now, with global delivery allowed, get flag 1 or 2 and
                        // unavailability 0. Closed products stay in the rows with add flag 0 and
                        // unavailability 3.
                        if (isAvailableNow(p) && (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY"))) {
                            if (isProductInCartForStore(cartMap, p, store.getStoreId())) {
                                p.setShowAddButton(2);
                                ShoppingCartItemModel cartItem = getCartItemForProduct(cartMap, p);
                                p.setProductQuantity(cartItem.getQuantity().toString());
                            } else {
                                p.setShowAddButton(1);
                            }
                            p.setShowUnaviable(0);
                        } else {
                            p.setShowAddButton(0);
                            p.setShowUnaviable(3);
                        }
                        setMenuFragmentUiFlag(p, store);
                        // Stamps the containing category's name and id. createCartItem later
                        // copies the id into the cart item's category oid.
                        p.setProductCategory(category.getCategoryName());
                        p.setProductCategoryOid(category.getCategoryId());
                        String productObject = gson.toJson(p, new TypeToken<Product>() {
                        }.getType());   // product, type 103
                        productsForThisCategory.add(new MenuDisplayModel(0, 103, productObject));
                    }
                }
            }

            // Each valid subcategory gets its 102 header only if at least one of its products
            // passes the window, ONLINE and diet tests. Its products follow under it.
            List<SubCategory> subCategories = category.getSubCategories() != null
                    ? sortSubCategories(category.getSubCategories()) : null;
            if (subCategories != null && !subCategories.isEmpty()) {

                for (SubCategory subCategory : subCategories) {
                    if (isValidSection(category, 300, subCategory)) {  // sub category header, type 102
                        String subCategoryObject = gson.toJson(subCategory, new TypeToken<SubCategory>() {
                        }.getType());

                        boolean isSubCategoryShowing = false;
                        List<Product> subCategoryProducts = subCategory.getProducts() == null || subCategory.getProducts().isEmpty()
                                ? Collections.emptyList() : sortProductsBySortOrder(subCategory.getProducts());
                        for (Product p : subCategoryProducts) {
                            if (hasAvailabilityWindow(p) && p.getStatus().equalsIgnoreCase("ONLINE") && matchesDietFilter(p, vegItems, eggItems)) {
                                isSubCategoryShowing = true;
                            }
                        }
                        if (isSubCategoryShowing) {
                            productsForThisCategory.add(new MenuDisplayModel(0, 102, subCategoryObject));
                        }

                        List<Product> subCategoryProducts2 = subCategory.getProducts() == null || subCategory.getProducts().isEmpty() ?
                                Collections.emptyList() : sortProductsBySortOrder(subCategory.getProducts());
                        for (Product toUpdate : subCategoryProducts2) {
                            syncCartProductData(cartMap, toUpdate, store.getStoreId(), remoteCartItems);

                            if (hasAvailabilityWindow(toUpdate) && toUpdate.getStatus().equalsIgnoreCase("ONLINE") && matchesDietFilter(toUpdate, vegItems, eggItems)) {

                                if (isAvailableNow(toUpdate) && (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY"))) {
                                    if (isProductInCartForStore(cartMap, toUpdate, store.getStoreId())) {
                                        toUpdate.setShowAddButton(2);
                                        ShoppingCartItemModel cartItem = getCartItemForProduct(cartMap, toUpdate);
                                        toUpdate.setProductQuantity(cartItem.getQuantity().toString());
                                    } else {
                                        toUpdate.setShowAddButton(1);
                                    }
                                    toUpdate.setShowUnaviable(0);
                                } else {
                                    toUpdate.setShowAddButton(0);
                                    toUpdate.setShowUnaviable(3);
                                }
                                setMenuFragmentUiFlag(toUpdate, store);
                                // A subcategory product gets the subcategory's name but the parent
                                // category's id.
                                toUpdate.setProductCategory(subCategory.getCategoryName());
                                toUpdate.setProductCategoryOid(category.getCategoryId());
                                String productAsString = gson.toJson(toUpdate, new TypeToken<Product>() {
                                }.getType());
                                productsForThisCategory.add(new MenuDisplayModel(0, 103, productAsString)); // product, type 103
                            }
                        }
                    }
                }
            }

            // A category that produces no rows is left out of the result entirely, not even as an
            // empty wrapper.
            if (!productsForThisCategory.isEmpty()) {
                allCategoriesWthProductList.add(new ProductMenuDisplayModel(123, productsForThisCategory));
            }
        }

        results.add(allCategoriesWthProductList);
        results.add(indexs);

        return results;
    }
    /**
     * Flattens the products of all currently open categories into one list, with no duplicate ids,
     * sorted by sort order. Each product becomes a 103 row with no headers. Returns a raw list of
     * those rows followed by the LinkedHashMap created here.
     */
    public static List buildFlatMenuModels(List<Category> categories, LinkedHashMap<String, ShoppingCartItemModel> cartMap, Store store, List<Product> deliverableProducts) {

        List results = new ArrayList();
        Gson gson = new Gson();
        LinkedHashMap<String, Integer> indexs = new LinkedHashMap<>();
        List<MenuDisplayModel> menuDisplays = new ArrayList<>();
        List<Product> allProducts = new ArrayList<>();

        for (Category category : categories) {

            if (category.getAvailableFrom() == null || category.getAvailableTo() == null
                    || !isWithinTimeRange("", category.getAvailableFrom(), category.getAvailableTo())) {
                continue;
            }

            //If the products which are not included in the subcategory List
            if (isValidSection(category, 100, null) && category.getProducts() != null && !category.getProducts().isEmpty() && category.getAvailableFrom() != null && category.getAvailableTo() != null) {
                List<Product> products = sortProductsBySortOrder(category.getProducts());


                for (Product product : products) {
                    // Every direct product is stamped with its category before any filter runs, so
                    // excluded products are stamped too.
                    product.setProductCategory(category.getCategoryName());
                    product.setProductCategoryOid(category.getCategoryId());
                    // The first product to enter is open now, ONLINE and has an id. Once it is in
                    // the list, the duplicate check below finds it and does not add it a second
                    // time.
                    if (allProducts.isEmpty() && product.getProductId() != null && isAvailableNow(product) && product.getStatus().equalsIgnoreCase("ONLINE")) {
                        allProducts.add(product);
                    }
                    // Deduplication is by product id, and the first occurrence wins. Products that
                    // have a window but are closed now are still added here; they are marked
                    // unavailable further down.
                    if (isProductNotInList(product, allProducts) && hasAvailabilityWindow(product) && product.getStatus().equalsIgnoreCase("ONLINE")) {
                        allProducts.add(product);
                    }
                }

            }

            List<SubCategory> subCategories = category.getSubCategories() != null
                    ? sortSubCategories(category.getSubCategories()) : null;
            if (subCategories != null && !subCategories.isEmpty()) {

                for (SubCategory subCategory : subCategories) {
                    if (isValidSection(category, 300, subCategory)) {

                        List<Product> products = subCategory.getProducts() == null || subCategory.getProducts().isEmpty()
                                ? Collections.emptyList() : sortProductsBySortOrder(subCategory.getProducts());
                        // Unlike direct products, subcategory products are not given a category
                        // name or id here, so they keep whatever they carried.
                        for (Product product : products) {
                            if (allProducts.isEmpty() && product.getProductId() != null && isAvailableNow(product) && product.getStatus().equalsIgnoreCase("ONLINE")) {
                                allProducts.add(product);
                            }
                            if (isProductNotInList(product, allProducts) && hasAvailabilityWindow(product) && product.getStatus().equalsIgnoreCase("ONLINE")) {
                                allProducts.add(product);
                            }
                        }

                    }
                }
            }
        }

        // One sort by sort order over the merged list, so grouping by category is lost.
        // Collections.sort is stable, so products with equal sort orders keep their insertion
        // order.
        allProducts = sortProductsBySortOrder(allProducts);

        for (Product p : allProducts) {

            // Same flag rules as the category view: open now with global delivery allowed gives
            // flag 1 or 2, and anything else gives add flag 0 and unavailability 3.
            if (isAvailableNow(p) && (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY"))) {
                if (isProductInCartForStore(cartMap, p, store.getStoreId())) {
                    p.setShowAddButton(2);
                    ShoppingCartItemModel cartItem = getCartItemForProduct(cartMap, p);
                    p.setProductQuantity(cartItem.getQuantity().toString());
                } else {
                    p.setShowAddButton(1);
                }
                p.setShowUnaviable(0);
            } else {
                p.setShowAddButton(0);
                p.setShowUnaviable(3);
            }
            setMenuFragmentUiFlag(p, store);

            String productObject = gson.toJson(p, new TypeToken<Product>() {
            }.getType());   // product, type 103
            menuDisplays.add(new MenuDisplayModel(0, 103, productObject));
        }


        results.add(menuDisplays);
        results.add(indexs);

        return results;
    }

    /**
     * A holiday adds nothing. A timing that has opened is rounded from now; one that opens later
     * starts at its own open time.
     */
    private static void addStoreTimeSlots(DeliveryHourModel deliveryHour, List<String> timeSlots) {
        if(deliveryHour.getStoreTimings() == null) return;
        if (deliveryHour.getStoreTimings() != null && deliveryHour.getStoreTimings().isEmpty()) return;
        for (StoreTimeModel storeTimings : deliveryHour.getStoreTimings()) {
            String currentTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
            if (deliveryHour.getIsHoliday() != null && deliveryHour.getIsHoliday()) continue;
            // A timing is used only when both its open and close times are non-null and non-empty;
            // otherwise it is skipped and adds no slots.
            if (storeTimings.getOpenTime() != null && storeTimings.getCloseTime() != null && !TextUtils.isEmpty(storeTimings.getOpenTime()) && !TextUtils.isEmpty(storeTimings.getCloseTime())) {
                addTimeSlotsBetween(storeTimings.getOpenTime(), storeTimings.getCloseTime(), timeSlots);
            }
        }
    }

    /**
     * The first entry whose day matches today's English day name decides the result; later entries
     * for the same day are never read. The checks run in this order: delivery disabled, then
     * holiday (both false), then 24/7 (true without looking at timings), then the timings. With no
     * entry for today the store is closed.
     */
    public static boolean isStoreOpenNow(Store storeModel) {
        if (storeModel != null && storeModel.getDeliveryHourModels() != null && !storeModel.getDeliveryHourModels().isEmpty()) {
            for (DeliveryHourModel deliveryHour : storeModel.getDeliveryHourModels()) {

                String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()); // this shows the day name(like Monday or Sunday etc)

                if (deliveryHour.getDay().equalsIgnoreCase(day)) {
                    if (!storeModel.isDeliveryAvailable()) return false;
                    if (deliveryHour.getIsHoliday() != null && deliveryHour.getIsHoliday()) {
                        return false;
                    }
                    if (deliveryHour.getIsAvalilable247() != null && deliveryHour.getIsAvalilable247()) {
                        return true;
                    }
                    return isOpenAtCurrentTime(deliveryHour);
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any timing's window contains the current time. Timings with a missing or
     * empty time are skipped. Null or empty timings give false.
     */
    private static boolean isOpenAtCurrentTime(DeliveryHourModel deliveryHour) {
        if(deliveryHour.getStoreTimings() == null) return false;
        if (deliveryHour.getStoreTimings() != null && deliveryHour.getStoreTimings().isEmpty()) return false;
        for (StoreTimeModel storeTimings : deliveryHour.getStoreTimings()) {
            String currentTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
            if (deliveryHour.getIsHoliday() != null && deliveryHour.getIsHoliday()) {
                return false;
            }
            if (storeTimings.getOpenTime() != null && storeTimings.getCloseTime() != null && !TextUtils.isEmpty(storeTimings.getOpenTime()) && !TextUtils.isEmpty(storeTimings.getCloseTime())) {
                if (isWithinTimeRange(currentTime, storeTimings.getOpenTime(), storeTimings.getCloseTime())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends 30-minute slot labels from a start time up to the coming midnight. When closeTime is
     * "24:00" or openTime has passed, the first slot is rounded up from now. Otherwise it starts
     * at openTime, which must be "HH:mm". Any ParseException leaves the list as it was.
     */
    private static List<String> addTimeSlotsBetween(String openTime, String closeTime, List<String> timeSlots) {
        // The close time on today's date in epoch milliseconds. Only the branch that is not
        // "24:00" compares slot starts against it.
        long deliveryEndTimeMills = parseTimeToMillis(closeTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        // Formatting now with a zone offset and parsing it back with a pattern that has no offset
        // gives the current local time. SimpleDateFormat.parse(String) stops once its pattern is
        // satisfied and ignores the trailing offset text.
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        SimpleDateFormat localDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
        );
        try {

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTime(localDateFormat.parse(date));

            // Both cutoffs fall on today's date. Seconds and milliseconds are copied from the
            // current time, and only hour and minute are overwritten.
            Calendar cutoffStart = Calendar.getInstance(Locale.ENGLISH);
            cutoffStart.setTime(localDateFormat.parse(date));
            cutoffStart.set(Calendar.HOUR_OF_DAY, 22);
            cutoffStart.set(Calendar.MINUTE, 45);

            Calendar cutoffEnd = Calendar.getInstance(Locale.ENGLISH);
            cutoffEnd.setTime(localDateFormat.parse(date));
            cutoffEnd.set(Calendar.HOUR_OF_DAY, 23);
            cutoffEnd.set(Calendar.MINUTE, 59);

            Date now = calendar.getTime();

            // between 22:45 and 23:59 no slots are added
            if (now.after(cutoffStart.getTime()) && now.before(cutoffEnd.getTime())) {
                System.out.println(true);
                return timeSlots;
            }
            // Rounding from now. Minutes 0–15 go to the next full hour (14:10 becomes 15:00).
            // Minutes 16–45 go to half past the next hour (14:20 becomes 15:30). Minutes 46–59 go
            // two hours ahead to the full hour (14:50 becomes 16:00). Seconds from the current
            // time remain, but labels show only hours and minutes.
            if (closeTime.equalsIgnoreCase("24:00") || parseTimeToMillis(openTime) <= now.getTime()) {
                if (calendar.get(Calendar.MINUTE) != 0 && calendar.get(Calendar.MINUTE) > 15) {
                    if (calendar.get(Calendar.MINUTE) <= 45) {
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                        calendar.set(Calendar.MINUTE, 30);
                    } else if (calendar.get(Calendar.MINUTE) > 45) {
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 2);
                        calendar.clear(Calendar.MINUTE);
                    }
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                    calendar.clear(Calendar.MINUTE);
                }
            } else {
                // Otherwise the first slot starts exactly at the open time on today's date.
                // Example: "18:00" with the current time 15:10 starts at 18:00.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openTime.split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(openTime.split(":")[1]));
            }
            Calendar endCalendar = Calendar.getInstance(Locale.ENGLISH);

            // The end is the coming midnight: add the hours left in the day, then clear minute,
            // second and millisecond. Example: start 15:30, add 9 hours to get 00:30 next day,
            // clear the minutes to get 00:00.
            endCalendar.setTime(calendar.getTime());
            endCalendar.add(Calendar.HOUR_OF_DAY, 24 - calendar.get(Calendar.HOUR_OF_DAY));
            endCalendar.clear(Calendar.MINUTE);
            endCalendar.clear(Calendar.SECOND);
            endCalendar.clear(Calendar.MILLISECOND);

            SimpleDateFormat slotTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            SimpleDateFormat slotDateFormat = new SimpleDateFormat(", dd/MM/yy", Locale.ENGLISH);

            // Each pass writes one 30-minute label and advances the start. Example: start 15:30
            // gives 17 slots, from 03:30 PM–04:00 PM through 11:30 PM–12:00 AM.
            while (endCalendar.after(calendar)) {
                String startTime = slotTimeFormat.format(calendar.getTime());
                String date2 = slotDateFormat.format(calendar.getTime());
                long deliveryStartTimeMills = calendar.getTime().getTime();
                calendar.add(Calendar.MINUTE, 30);     // slots of 30 minutes
                String endTime = slotTimeFormat.format(calendar.getTime());
                // An end label of 12:00 followed by the timeAm string is replaced by 11:59 with
                // the timePm string, so the last slot of the day does not end on the next day's
                // AM.
                if (endTime.equalsIgnoreCase("12:00 " + ReciprociApp.getAppContext().getString(R.string.timeAm))) {
                    endTime = "11:59 " + ReciprociApp.getAppContext().getString(R.string.timePm);
                }

                if (closeTime.equalsIgnoreCase("24:00")) {
                    String startLabel = "";
                    // The English AM or PM marker from SimpleDateFormat is replaced by the app's
                    // timeAm or timePm resource. The substring up to the first space keeps only
                    // "hh:mm".
                    if (startTime.contains("AM")) {
                        startLabel = startTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timeAm);
                    } else if (startTime.contains("PM")) {
                        startLabel = startTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timePm);
                    }
                    String endLabel = "";
                    if (endTime.contains("PM")) {
                        endLabel = endTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timePm);
                    } else if (endTime.contains("AM")) {
                        endLabel = endTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timeAm);
                    }
                    timeSlots.add(startLabel + " " + ReciprociApp.getAppContext().getString(R.string.timeRangeSeparator) + " " + endLabel);

                } else {
                    // A slot is added only when its start is at or before today's close time. The
                    // loop keeps going to midnight but adds nothing more. Example: open 18:00,
                    // close 22:00 gives slots starting 18:00 through 22:00, the last being 10:00
                    // PM–10:30 PM.
                    if (deliveryStartTimeMills <= deliveryEndTimeMills) {
                        String startLabel = "";
                        if (startTime.contains("AM")) {
                            startLabel = startTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timeAm);
                        } else if (startTime.contains("PM")) {
                            startLabel = startTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timePm);
                        }
                        String endLabel = "";
                        if (endTime.contains("PM")) {
                            endLabel = endTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timePm);
                        } else if (endTime.contains("AM")) {
                            endLabel = endTime.substring(0, startTime.indexOf(" ")) + " " + ReciprociApp.getAppContext().getString(R.string.timeAm);
                        }
                        timeSlots.add(startLabel + " " + ReciprociApp.getAppContext().getString(R.string.timeRangeSeparator) + " " + endLabel);
                    }
                }
            }
        } catch (ParseException ex) {

        }

        return timeSlots;
    }

    /**
     * Reads the location from AppUtils2.getCachedLocation and reverse-geocodes it with the
     * address-line form. Only the latitude is checked for empty text, and Double.parseDouble
     * throws on coordinates that are not numeric.
     */
    public static String getSavedAddressString() {
        LocationModel location = AppUtils2.getCachedLocation();
        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) {
            return null;
        }
        Double lat = Double.parseDouble(location.getLatitude());
        Double lng = Double.parseDouble(location.getLongitude());
        return getAddressFromLatLng(lat, lng, true);
    }

    /**
     * Same as getSavedAddressString, except that the location comes from
     * AppUtils2.getSavedLocation.
     */
    public static String getCurrentAddressString() {
        LocationModel location = AppUtils2.getSavedLocation();
        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) {
            return null;
        }
        Double lat = Double.parseDouble(location.getLatitude());
        Double lng = Double.parseDouble(location.getLongitude());
        return getAddressFromLatLng(lat, lng, true);
    }

    /**
     * Cached location as a LatLng, or null when there is no latitude. Coordinates are parsed with
     * Double.parseDouble, which throws on text that is not numeric.
     */
    public static LatLng getSavedLatLng() {
        LocationModel location = AppUtils2.getCachedLocation();
        if (location != null && location.getLatitude() != null && !location.getLatitude().isEmpty()) {
            Double lat = Double.parseDouble(location.getLatitude());
            Double lng = Double.parseDouble(location.getLongitude());
            return new LatLng(lat, lng);
        } else {
            return null;
        }
    }

    /**
     * Same as getSavedLatLng, except that the location comes from AppUtils2.getSavedLocation.
     */
    public static LatLng getCurrentLatLng() {
        LocationModel location = AppUtils2.getSavedLocation();
        if (location != null && location.getLatitude() != null && !location.getLatitude().isEmpty()) {
            Double lat = Double.parseDouble(location.getLatitude());
            Double lng = Double.parseDouble(location.getLongitude());
            return new LatLng(lat, lng);
        } else {
            return null;
        }
    }


    /**
     * Asks the Geocoder for one English result and returns its country name. No result, or an
     * IOException, gives null.
     */
    public static String getCountryName(double lat, double lng) {
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * A latitude or longitude of exactly 0.0 returns a single space. Otherwise the last non-empty
     * country among up to five English Geocoder results wins. When none is found, or the Geocoder
     * throws IOException, the method falls back to a reverse-geocode JSON cached in preferences,
     * and then to AppUtils.getSavedCountry.
     */
    public static String getCountryNameWithFallback(double lat, double lng) {
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        String country = "";
        List<Address> addresses;

        if (lat == 0.0 || lng == 0.0) return " ";

        try {
            addresses = geocoder.getFromLocation(lat, lng, 5);
            Iterator it = addresses != null ? addresses.iterator() : Collections.emptyIterator();

            while (it.hasNext()) {
                Address address = (Address) it.next();
                if (address.getCountryName() != null && !address.getCountryName().isEmpty()) {
                    country = address.getCountryName();
                }
            }
            if (TextUtils.isEmpty(country)) {
                // The preference key is the two doubles joined as text. Example: lat 25.2 and lng
                // 55.3 give the key "25.255.3".
                if (!TextUtils.isEmpty(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty(lat + "" + lng))) {
                    LocationListModel locationListModel = new Gson().fromJson(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty(lat + "" + lng), LocationListModel.class);
                    country = getCountryFromResults(locationListModel.getResults());
                } else {
                    country = AppUtils.getSavedCountry();
                }
            }

        } catch (IOException e) {
            if (!TextUtils.isEmpty(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty(lat + "" + lng))) {
                LocationListModel locationListModel = new Gson().fromJson(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty(lat + "" + lng), LocationListModel.class);
                country = getCountryFromResults(locationListModel.getResults());
            } else {
                country = AppUtils.getSavedCountry();
            }
        }
        return country;
    }

    /**
     * Returns the long name of the first component typed "country". With device language "ar" any
     * non-empty name is taken. Otherwise names containing Arabic are skipped and the search goes
     * on. Null results, or no match, give an empty string.
     */
    public static String getCountryFromResults(List<LocationListModel.Bounds.Result> results) {
        String country = "";
        if (results == null) return country;
        for (LocationListModel.Bounds.Result result : results) {
            for (LocationListModel.AddressComponent component : result.getAddressComponents()) {
                for (String types : component.getTypes()) {
                    if (types.equals("country")) {
                        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                            if (!component.getLongName().isEmpty()) {
                                return component.getLongName();
                            }
                        } else {
                            if (!component.getLongName().isEmpty() && !containsArabic(component.getLongName())) {
                                return component.getLongName();
                            }
                        }
                    }
                }
            }

        }

        return country;
    }

    /**
     * Same search as getCountryFromResults, but for "locality" and using the short name. Nothing
     * found gives null, and results must not be null.
     */
    public static String getLocalityFromResults(List<LocationListModel.Bounds.Result> results) {
        for (LocationListModel.Bounds.Result result : results) {
            for (LocationListModel.AddressComponent component : result.getAddressComponents()) {
                for (String types : component.getTypes()) {
                    if (types.equals("locality")) {
                        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                            if (!component.getShortName().isEmpty()) {
                                return component.getShortName();
                            }
                        } else {
                            if (!component.getShortName().isEmpty() && !containsArabic(component.getShortName())) {
                                return component.getShortName();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the first result whose formatted address is non-empty and, unless the device language
     * is "ar", free of Arabic. Otherwise returns the addressUnavailable string.
     */
    public static String getFormattedAddressFromResults(LocationListModel locationListModel) {
        for (LocationListModel.Bounds.Result result : locationListModel.getResults()) {
            if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                if (result != null && result.getFormattedAddress() != null && !result.getFormattedAddress().isEmpty()) {
                    return result.getFormattedAddress();
                }
            } else {
                if (result != null && result.getFormattedAddress() != null && !result.getFormattedAddress().isEmpty()
                        && !containsArabic(result.getFormattedAddress())) {
                    return result.getFormattedAddress();
                }
            }
        }
        return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
    }

    /**
     * Coordinates of -1.0 mean no location, and then the callback is never called. The coordinates
     * are unboxed, so they must not be null. A null response also produces no callback. Code 200
     * passes the formatted address and the parsed model. Every other code, and any failure, passes
     * addressUnavailable with a null model.
     */
    public static void fetchLocationAddress(Double lat, Double lng, ReturnServiceCallback callback) {
        if (lat != -1.0 && lng != -1.0) {
            AccountApiRequests.reverseGeocode(lat, lng, new ServiceCallbackWithModel() {
                @Override
                public void onSuccess(Response<?> response) {
                    if (response != null) {
                        switch (response.code()) {
                            case 200:
                                callback.onLocationResult(getFormattedAddressFromResults((LocationListModel) response.body()),
                                        (LocationListModel) response.body());
                                break;
                            case 400:
                                callback.onLocationResult(ReciprociApp.getAppContext().getString(R.string.addressUnavailable), null);
                                break;
                            case 401:
                                callback.onLocationResult(ReciprociApp.getAppContext().getString(R.string.addressUnavailable), null);
                                break;
                            default:
                                callback.onLocationResult(ReciprociApp.getAppContext().getString(R.string.addressUnavailable), null);
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onLocationResult(ReciprociApp.getAppContext().getString(R.string.addressUnavailable), null);
                }
            });
        }
    }

    /**
     * Looks at up to five English Geocoder results, and the last acceptable one wins. An
     * Arabic-free locality is preferred, and an Arabic-free sub-admin area is used when there is
     * no locality. IOException gives an empty string.
     */
    public static String getLocalityFromLatLng(double lat, double lng) {
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        String locality = "";
        List<Address> addresses;

        try {
            addresses = geocoder.getFromLocation(lat, lng, 5);
            Iterator it = addresses != null ? addresses.iterator() : Collections.emptyIterator();
            while (it.hasNext()) {
                Address address = (Address) it.next();
                if (address.getLocality() != null && !address.getLocality().isEmpty() && !containsArabic(address.getLocality())) {
                    locality = address.getLocality();
                } else {
                    if (!TextUtils.isEmpty(address.getSubAdminArea()) && !containsArabic(address.getSubAdminArea())) {
                        locality = address.getSubAdminArea();
                    }
                }
            }
            locality = containsArabic(locality) ? "" : locality;
        } catch (IOException e) {
            return "";
        }
        return locality;
    }

    /**
     * Like getLocalityFromLatLng but with no Arabic filter. A latitude or longitude of exactly 0.0
     * returns a single space, and IOException gives an empty string.
     */
    public static String getLocalityOrSubAdminArea(double lat, double lng) {
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        String locality = "";
        List<Address> addresses;

        if (lat == 0.0 || lng == 0.0) return " ";

        try {
            addresses = geocoder.getFromLocation(lat, lng, 5);
            Iterator it = addresses != null ? addresses.iterator() : Collections.emptyIterator();

            while (it.hasNext()) {
                Address address = (Address) it.next();
                if (address.getLocality() != null && !address.getLocality().isEmpty()) {
                    locality = address.getLocality();
                } else {
                    if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                        locality = address.getSubAdminArea();
                    }
                }
            }

        } catch (IOException e) {
            return "";
        }
        return locality;
    }

    public interface userLocationChangedListner {
        void onUserLocationChanged(boolean isLocationChanged);
    }

    /**
     * Casts the fragment, so a fragment that does not implement the interface throws
     * ClassCastException. The static field then keeps the fragment until another call replaces it.
     */
    public void setUserLocationListener(Fragment fragment) {
        OrderUseCase.userLocationListener = (userLocationChangedListner) fragment;
    }

    public static String selectionToJson(CustomizeAddonAndVariantSelection selection) {
        final Type userType = new TypeToken<CustomizeAddonAndVariantSelection>() {
        }.getType();
        final Gson gson = new Gson();
        return gson.toJson(selection, userType);
    }

    public static CustomizeAddonAndVariantSelection parseAddonSelection(String json) {
        final Gson gson = new Gson();
        return gson.fromJson(json, CustomizeAddonAndVariantSelection.class);
    }

    public static String deliveryAddressToJson(DeliveryAddressModel address) {
        final Type userType = new TypeToken<DeliveryAddressModel>() {
        }.getType();
        final Gson gson = new Gson();
        return gson.toJson(address, userType);
    }

    public static DeliveryAddressModel parseDeliveryAddress(String json) {
        final Gson gson = new Gson();
        return gson.fromJson(json, DeliveryAddressModel.class);
    }

    /**
     * Joins the selected variant names, and separately every variant name of the product, each
     * name followed by ", ". The result is true when the first string occurs in the second.
     * Example: variants Small, Medium, Large with Medium selected: "Medium, " is found in "Small,
     * Medium, Large, ". With nothing selected the empty string matches, so the result is true.
     */
    public static boolean variantsMatch(ProductVarientsModel selectedVariants, Product product) {

        StringBuilder selectedTextVariant = new StringBuilder();

        if (selectedVariants != null && selectedVariants.getProductVariants() != null && !selectedVariants.getProductVariants().isEmpty()) {
            for (ProductVariant productVariant : selectedVariants.getProductVariants()) {
                if (productVariant.getVariantName() != null && !productVariant.getVariantName().isEmpty()) {
                    if (productVariant.isSelected()) {
                        selectedTextVariant.append(productVariant.getVariantName());
                        selectedTextVariant.append(", ");
                    }
                }
            }
        }

        StringBuilder allVariantNames = new StringBuilder();

        if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            for (ProductVariant productVariant : product.getProductVarientsModel().getProductVariants()) {
                if (productVariant.getVariantName() != null && !productVariant.getVariantName().isEmpty()) {
                    allVariantNames.append(productVariant.getVariantName());
                    allVariantNames.append(", ");
                }
            }
        }

        return allVariantNames.toString().contains(selectedTextVariant.toString());

    }

    /**
     * With neither flag set every product passes. With veg only, the type must be VEG; with egg
     * only, EGG; with both, either one. Matching ignores case, and getProductType must not be null
     * whenever a flag is set.
     */
    private static boolean matchesDietFilter(Product product, boolean veg, boolean egg) {
        if (!veg && !egg) return true;

        if (veg && !egg) {
            return product.getProductType().equalsIgnoreCase("VEG");
        }

        if (!veg && egg) {
            return product.getProductType().equalsIgnoreCase("EGG");
        }

        if (veg && egg) {
            return product.getProductType().equalsIgnoreCase("VEG")
                    || product.getProductType().equalsIgnoreCase("EGG");
        }
        return false;
    }

    /**
     * An empty list gives true. When both ids are null the product counts as already present,
     * otherwise ids are compared with equals.
     */
    private static boolean isProductNotInList(Product p, List<Product> products) {
        boolean isAbsent = true;
        for (Product product : products) {
            if (product.getProductId() == null && p.getProductId() == null) {
                isAbsent = false;
                break;
            } else if (product.getProductId().equals(p.getProductId())) {
                isAbsent = false;
                break;
            } else {
                isAbsent = true;
            }
        }
        return isAbsent;
    }


    /**
     * Sorts ascending by the stored distance.
     */
    private static int compareStoreDistance(Store store1, Store store2) {
        return Float.compare(store1.getDistance(), store2.getDistance());
    }

    /**
     * Sort orders are strings parsed with Integer.parseInt, so a null or non-numeric sort order
     * throws NumberFormatException and stops the sort.
     */
    private static int compareProductSortOrder(Product p1, Product p2) {
        return Integer.parseInt(p1.getSortOrder()) - Integer.parseInt(p2.getSortOrder());
    }

    private static int compareSubCategorySortOrder(SubCategory sub1, SubCategory sub2) {
        return Integer.parseInt(sub1.getSortOrder()) - Integer.parseInt(sub2.getSortOrder());
    }

    /**
     * Joins today's date with the given "HH:mm" text and parses both in the default time zone.
     * Example: "09:30" gives today 09:30 local in epoch milliseconds. A ParseException, for
     * example on "", is logged and gives 0.
     */
    private static long parseTimeToMillis(String time) {
        try {
            Date today = Calendar.getInstance().getTime();
            System.out.println("Current time => " + today);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            String date = simpleDateFormat.format(today);

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
            Date dateTime = simpleDateFormat2.parse(date + " " + time);
            return dateTime.getTime();
        } catch (ParseException e) {
            Logger2.error("Exception", e.getMessage());
        }

        return 0;
    }

    /**
     * A store mode of 1 is copied, and any other value becomes 2.
     */
    private static void setMenuFragmentUiFlag(Product p, Store store) {
        if (store.getMenuFragmentUi() == 1)
            p.setMenuFragmentUi(1);
        else
            p.setMenuFragmentUi(2);
    }

    /**
     * Only variants and add-ons that are currently selected are reset: unselected, quantity 0. A
     * null product or missing lists change nothing.
     */
    public static void clearSelections(Product product) {
        Integer numberZero = 0;

        // Clear product variants
        if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            for (ProductVariant productVaraint : product.getProductVarientsModel().getProductVariants()) {
                if (productVaraint.isSelected()) {
                    productVaraint.setSelected(false);
                    productVaraint.setQuantity(numberZero);
                }
            }
        }

        // Clear addons
        if (product != null && product.getAddon() != null && product.getAddon().getCustomizeAddons() != null && !product.getAddon().getCustomizeAddons().isEmpty()) {
            for (CustomizeAddon customizeAddon : product.getAddon().getCustomizeAddons()) {
                if (customizeAddon != null && customizeAddon.getAddons() != null && !customizeAddon.getAddons().isEmpty()) {
                    for (AddonModel addonModel : customizeAddon.getAddons()) {
                        if (addonModel.isSelected()) {
                            addonModel.setSelected(false);
                            addonModel.setQuantity(numberZero);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only when the cart map holds this product for this store, and the menu product has a window
     * and a status. Each remote cart entry with the same product id has its stored product JSON
     * parsed and given the menu's window and status, then written back through the cart DAO. The
     * DAO key is the language code, product id, user mobile code and entry id. Any exception is
     * swallowed, so a failed parse or write does not stop menu building.
     */
    private static void syncCartProductData(LinkedHashMap<String, ShoppingCartItemModel> cartMap, Product product, Integer storeId, List<ShoppingCartItemModel> remoteCartItems) {
        try {
            if (cartMap == null || cartMap.isEmpty()) {
                return;
            }

            ShoppingCartItemModel cartItem = cartMap.get(product.getProductId().toString());

            if (cartItem == null || !cartItem.getStoreId().equals(storeId) || product.getAvailableFrom() == null || product.getAvailableTo() == null || product.getStatus() == null) {
                return;
            }

            for (ShoppingCartItemModel remoteCartItem : remoteCartItems) {
                if (remoteCartItem == null || remoteCartItem.getProduct() == null || remoteCartItem.getProductId() == null) continue;

                if (remoteCartItem.getProductId().equals(product.getProductId())) {
                    Product p = parseProduct(remoteCartItem.getProduct());
                    if (p != null) {
                        p.setAvailableFrom(product.getAvailableFrom());
                        p.setAvailableTo(product.getAvailableTo());
                        p.setStatus(product.getStatus());
                        final Type userType = new TypeToken<Product>() {
                        }.getType();
                        final Gson gson = new Gson();
                        String productString = gson.toJson(p, userType);
                        DatabaseHolder.getDatabase().getShoppingCartItemDao().updateProductModel(productString, AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode(), remoteCartItem.getId());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks only that both strings are present and non-empty, not whether the current time falls
     * inside them.
     */
    private static boolean hasAvailabilityWindow(Product product) {
        return product.getAvailableFrom() != null && !product.getAvailableFrom().isEmpty() && product.getAvailableTo() != null && !product.getAvailableTo().isEmpty();
    }

    /**
     * Each selected variant adds its store price once per cart unit. Add-ons count only in groups
     * whose isFreeProduct is explicitly false, adding cart quantity × add-on quantity × display
     * price. Example: quantity 2, selected variant 10.0, one add-on of quantity 1 at 1.5 gives
     * 20.0 + 3.0 = 23.0.
     */
    public static double getCartItemTotalPrice(ShoppingCartItemModel cartItem) {
        double totalPrice = 0.0;

        if (cartItem != null && cartItem.getProductVarientsModel() != null && cartItem.getProductVarientsModel().getProductVariants() != null && !cartItem.getProductVarientsModel().getProductVariants().isEmpty()) {
            for (ProductVariant productVaraint : cartItem.getProductVarientsModel().getProductVariants()) {
                if (productVaraint.isSelected()) {
                    for (int i = 0; i < cartItem.getQuantity(); i++) {
                        totalPrice += productVaraint.getStorePrice();
                    }
                }
            }
        }

        if (cartItem != null && cartItem.getAddon() != null && cartItem.getAddon().getCustomizeAddons() != null && !cartItem.getAddon().getCustomizeAddons().isEmpty()) {
            for (CustomizeAddon customizeAddon : cartItem.getAddon().getCustomizeAddons()) {
                if (customizeAddon != null && customizeAddon.getAddons() != null && !customizeAddon.getAddons().isEmpty() && customizeAddon.getIsFreeProduct() != null && !customizeAddon.getIsFreeProduct()) {
                    for (AddonModel addonModel : customizeAddon.getAddons()) {
                        if (addonModel.isSelected() && addonModel.getDisplayPrice() != null) {
                            totalPrice += cartItem.getQuantity() * (addonModel.getQuantity() * addonModel.getDisplayPrice());
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Without both window strings the product is not available. Otherwise the current time is
     * tested against the window.
     */
    public static Boolean isAvailableNow(Product product) {
        if (product.getAvailableFrom() != null && !product.getAvailableFrom().isEmpty() && product.getAvailableTo() != null && !product.getAvailableTo().isEmpty()) {
            return isWithinTimeRange("", product.getAvailableFrom(), product.getAvailableTo());

        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * True only when the current time is strictly after the start and at or before the end, both
     * on today's date. Example: window 10:00–22:00 checked at 15:00 gives true, and at exactly
     * 10:00:00.000 gives false. An unparsable end becomes 0, which gives false.
     */
    public static boolean isWithinTimeRange(String deviceTime, String startTime, String endTime) {
        try {
            long now = System.currentTimeMillis();
            long startMillis = parseTimeToMillis(startTime);
            long endMillis = parseTimeToMillis(endTime);

            if (now <= startMillis) {
                return false;
            } else return now >= startMillis && now <= endMillis;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sorts the given list in place and returns the same list object.
     */
    public static List<Product> sortProductsBySortOrder(List<Product> products) {
        Collections.sort(products, (a, b) -> OrderUseCase.compareProductSortOrder(a, b));
        return products;
    }

    /**
     * Section 100 needs a non-empty category name and a non-empty product list. Section 300 needs
     * a subcategory with a non-empty name, which must not be null, and non-empty products. Any
     * other section number gives false.
     */
    private static boolean isValidSection(Category category, int section, SubCategory subCategory) {
        if (category == null) {
            return false;
        }

        switch (section) {
            case 100:
                return category.getCategoryName() != null && !category.getCategoryName().isEmpty() && category.getProducts() != null && !category.getProducts().isEmpty();
            case 300:
                return subCategory != null && !subCategory.getCategoryName().isEmpty() && subCategory.getProducts() != null && !subCategory.getProducts().isEmpty();
            default:
                return false;
        }
    }

    /**
     * Sorts the given list in place and returns the same list object, using integer parsing as
     * compareProductSortOrder does.
     */
    public static List<SubCategory> sortSubCategories(List<SubCategory> subCategories) {
        Collections.sort(subCategories, (a, b) -> OrderUseCase.compareSubCategorySortOrder(a, b));
        return subCategories;
    }

    /**
     * Coordinates of -1 give addressUnavailable. A recent location whose coordinates are exactly
     * equal is returned first as "placeName,placeAddress". Otherwise one Geocoder result is
     * fetched, or ten when that one contains Arabic. The first acceptable address is chosen and
     * formatted by display name or by address line. Any exception gives addressUnavailable.
     */
    public static String getAddressFromLatLng(double lat, double lng, boolean isShowAddressLine) {
        if (lat == -1 || lng == -1) {
            return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
        }
        // Locale.setDefault changes the default for the whole process. The Geocoder built next
        // uses that default, so results come back in the app's language.
        Locale.setDefault(new Locale(AppUtils2.getLanguageCode()));
        Locale.setDefault(new Locale(AppUtils2.getLanguageCode()));

        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.getDefault());
        try {
            List<RecentLocation> recentLocationList = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getRecentLocationDao().getRecentLocations();
            if (recentLocationList != null && !recentLocationList.isEmpty()) {
                for (RecentLocation recentLocation : recentLocationList) {
                    if (recentLocation.getLatitude() == lat && recentLocation.getLongitude() == lng) {
                        Log.d("getAddressFromLatLngss", "getAddressFromLatLng: " + recentLocation.getPlaceName());
                        return recentLocation.getPlaceName() + "," + recentLocation.getPlaceAddress();
                    }
                }
            }

            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if ((addresses.size() > 0 && containsArabic(addresses.get(0).getAddressLine(0)))
                    || (addresses.size() > 0 && addresses.get(0).getSubLocality() != null && containsArabic(addresses.get(0).getSubLocality()))) {
                addresses = geocoder.getFromLocation(lat, lng, 10);
            }

            if (addresses == null || addresses.isEmpty()) return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);

            Address chosenAddress = null;
            // With device language "ar" the first address with a sublocality or an address line is
            // taken. Otherwise the chosen text must also be free of Arabic.
            for (Address address : addresses) {
                if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                    if ((address != null && address.getSubLocality() != null && !address.getSubLocality().isEmpty()) || (address != null && address.getAddressLine(0) != null)) {
                        chosenAddress = address;
                        break;
                    }
                } else {
                    if ((address != null && address.getSubLocality() != null && !address.getSubLocality().isEmpty() && !containsArabic(address.getSubLocality())) || (address != null && address.getAddressLine(0) != null && !containsArabic(address.getAddressLine(0)))) {
                        chosenAddress = address;
                        break;
                    }
                }
            }
            if (isShowAddressLine && chosenAddress != null) {
                return getAddressDisplayName(chosenAddress);
            }
            if (chosenAddress != null) {
                return getAddressLine(chosenAddress);
            }
        } catch (Exception e) {
            return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
        }
        return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
    }

    /**
     * Returns the first address line when present. Otherwise the sublocality and locality are
     * joined with ", ", or the locality is used alone. Example: "Marina" and "Dubai" give "Marina,
     * Dubai", and only "Dubai" gives "Dubai".
     */
    public static String getAddressDisplayName(android.location.Address geocodedAddress) {
        StringBuilder address = new StringBuilder();
        if (geocodedAddress.getAddressLine(0) != null && !geocodedAddress.getAddressLine(0).isEmpty()) {
            return address.append(geocodedAddress.getAddressLine(0)).toString();
        }
        if (geocodedAddress.getSubLocality() != null && !geocodedAddress.getSubLocality().isEmpty()) {
            address.append(geocodedAddress.getSubLocality());
        }
        if (!address.toString().isEmpty()) {
            if (geocodedAddress.getLocality() != null && !geocodedAddress.getLocality().isEmpty()) {
                return address.append(", " + geocodedAddress.getLocality()).toString();
            }
        } else {
            if (geocodedAddress.getLocality() != null && !geocodedAddress.getLocality().isEmpty()) {
                return address.append(geocodedAddress.getLocality()).toString();
            }
        }

        return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
    }

    /**
     * Returns the first address line when present, otherwise the locality, postal code and country
     * joined with commas.
     */
    public static String getAddressLine(android.location.Address geocodedAddress) {

        String address = "";
        StringBuilder sb = new StringBuilder();
        if (geocodedAddress.getAddressLine(0) != null && !geocodedAddress.getAddressLine(0).isEmpty()) {
            return geocodedAddress.getAddressLine(0);
        } else if (geocodedAddress.getAddressLine(0) != null && !geocodedAddress.getAddressLine(0).isEmpty()) {
            return geocodedAddress.getAddressLine(0);
        } else {
            sb.append(geocodedAddress.getLocality());
            sb.append(",");
            sb.append(geocodedAddress.getPostalCode());
            sb.append(",");
            sb.append(geocodedAddress.getCountryName());
            if (sb.toString() != null && !sb.toString().isEmpty()) {
                address = sb.toString();
            } else {
                return ReciprociApp.getAppContext().getString(R.string.addressUnavailable);
            }
        }

        return address;
    }

    /**
     * Maps each product id to every row position where a 103 row holds that product. Example: rows
     * 101, 103(id 7), 102, 103(id 7) give {7: [1, 3]}. Each 103 row is parsed from JSON, so its
     * product id must not be null.
     */
    public static HashMap<Integer, List<Integer>> getProductIndexMap(List<MenuDisplayModel> menuDisplayModels) {
        HashMap<Integer, List<Integer>> productIndex = new HashMap<>();

        for (int i = 0; i < menuDisplayModels.size(); i++) {
            if (menuDisplayModels.get(i).getModelType() == 103) {
                Product product = parseProduct(menuDisplayModels.get(i).getJsondata());
                addProductIndex(product, productIndex, i);
            }
        }
        return productIndex;
    }

    private static void addProductIndex(Product product, HashMap<Integer, List<Integer>> productIndex, int index) {
        // The id is unboxed before anything else is checked, so a null product id throws even when
        // the map is null.
        int productId = product.getProductId();

        if (productIndex == null) return;

        List<Integer> existingIndices = productIndex.get(productId);

        if (existingIndices != null && !existingIndices.isEmpty()) {
            existingIndices.add(index);
            productIndex.remove(productId);
            productIndex.put(productId, existingIndices);
        } else {
            existingIndices = new ArrayList<>();
            existingIndices.add(index);
            productIndex.put(productId, existingIndices);
        }
    }

    public static Product parseProduct(String productString) {
        final Gson gson = new Gson();
        return gson.fromJson(productString, Product.class);
    }

    public static String productToJson(Product product) {
        final Type userType = new TypeToken<Product>() {
        }.getType();
        final Gson gson = new Gson();
        return gson.toJson(product, userType);
    }

    /**
     * Sets the view type on every store in place and returns the same list.
     */
    public static List<Store> setStoreViewType(List<Store> storeList, int viewType) {
        for (int i = 0; i < storeList.size(); i++) {
            storeList.get(i).setViewType(viewType);
        }

        return storeList;
    }

    /**
     * With no saved location, the input list is sorted in place by store name and returned as is.
     * Otherwise each store gets its distance from the saved location, has its UI mode forced to 1,
     * and is added to a new list sorted by ascending distance.
     */
    public static List<Store> sortStoresByDistance(List<Store> stores) {
        List<Store> storesByDistance = new ArrayList<>();
        LocationModel location = AppUtils2.getSavedLocation();

        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) {
            Collections.sort(stores, new Comparator<Store>() {
                @Override
                public int compare(Store lhs, Store rhs) {

                    // At the first position where exactly one name has a digit, that name sorts
                    // after the other. Example: "7 Eleven" sorts after "Alpha". When both have a
                    // letter at the first position, the plain compareTo decides at once. Matching
                    // digits move on to the next position.
                    for (int i = 0; i < Math.min(lhs.getStoreName().length(), rhs.getStoreName().length()); i++) {

                        if (isDigitAt(lhs.getStoreName(), i) && !isDigitAt(rhs.getStoreName(), i)) {
                            return 1;
                        } else if (isDigitAt(rhs.getStoreName(), i) && !isDigitAt(lhs.getStoreName(), i)) {
                            return -1;
                        } else if (isDigitAt(lhs.getStoreName(), i) && isDigitAt(rhs.getStoreName(), i)) {

                            if (Integer.valueOf(lhs.getStoreName().charAt(i)) != Integer.valueOf(rhs.getStoreName().charAt(i))) {
                                return lhs.getStoreName().compareTo(rhs.getStoreName());
                            }
                        } else if (!isDigitAt(lhs.getStoreName(), i) && !isDigitAt(rhs.getStoreName(), i)) {
                            return lhs.getStoreName().compareTo(rhs.getStoreName());
                        }
                    }
                    return lhs.getStoreName().compareTo(rhs.getStoreName());
                }

                public boolean isDigitAt(String str, int index) {
                    return Character.isDigit(str.charAt(index));
                }
            });
            return stores;
        }

        for (Store store : stores) {
            // A store with a missing coordinate is given "0.0" for both coordinates, and this
            // change stays on the store object.
            if (store.getLatitude() == null || store.getLatitude().isEmpty() || store.getLongitude() == null || store.getLongitude().isEmpty()) {
                store.setLatitude("0.0");
                store.setLongitude("0.0");
            }
            float distanceFrom = AppUtils.distanceMeters(parseDoubleSafe(location.getLatitude()), parseDoubleSafe(location.getLongitude()), parseDoubleSafe(store.getLatitude()), parseDoubleSafe(store.getLongitude()));
            store.setDistance(distanceFrom);
            store.setMenuFragmentUi(1);
            storesByDistance.add(store);
            Logger2.debug("sortListAccordingToDistance", "Old Value is -> Store ID==" + store.getStoreId() + "--range--" + store.getDistance());
        }

        Collections.sort(storesByDistance, (a, b) -> OrderUseCase.compareStoreDistance(a, b));

        return storesByDistance;
    }

    /**
     * Any exception, including from null text, gives 0.0.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Does nothing without a listener or a saved latitude, or when the old latitude is the text
     * "0.0". Otherwise it reports true when AppUtils.distanceMeters between the old and new points
     * is above 30, and false at 30 or below.
     */
    public static void refreshLocationIfMoved() {
        if (userLocationListener == null) return;
        LocationModel location = AppUtils2.getSavedLocation();
        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) return;
        if (location.getOldLatitude().equalsIgnoreCase("0.0")) return;
        float distanceFrom = AppUtils.distanceMeters(Double.valueOf(location.getOldLatitude()), Double.valueOf(location.getOldLongitude()), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
        Logger2.debug("CartRemoteDataUseCase", "OLd Latitude -" + location.getOldLatitude() + "-\n old Longitude-" + location.getOldLongitude() + "-\n- Latitude-" + location.getLatitude() + "-\n-Longitude" + location.getLongitude() + "-\n-" + distanceFrom);
        if (distanceFrom > 30.0F) {
            userLocationListener.onUserLocationChanged(true);
        } else {
            userLocationListener.onUserLocationChanged(false);
        }
    }

    /**
     * Parses "HH:mm" and formats it as hour, minutes and English marker. Example: "13:05" gives
     * "01:05 PM". Text that cannot be parsed is returned unchanged.
     */
    public static String formatTime12h(String inputTextTime) {
        try {
            Date date = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(inputTextTime);
            return "" + new SimpleDateFormat("KK:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            Logger2.error("Exception", e.getMessage());
        }
        return inputTextTime;
    }

    /**
     * Joins the selected variant names and then the selected add-on names, each followed by ", ".
     * Removing the character two from the end drops the last comma and leaves the trailing space.
     * Example: "Large, Cheese, " becomes "Large, Cheese ". The add-on argument must not be null.
     */
    public static String buildSelectedOptionsString(ProductAddOns addon, ProductVarientsModel variants) {
        StringBuilder selectedTextVariant = new StringBuilder();

        if (variants != null && variants.getProductVariants() != null && !variants.getProductVariants().isEmpty()) {
            for (ProductVariant productVariant : variants.getProductVariants()) {
                if (productVariant.getVariantName() != null && !productVariant.getVariantName().isEmpty()) {
                    if (productVariant.isSelected()) {
                        selectedTextVariant.append(productVariant.getVariantName());
                        selectedTextVariant.append(", ");
                    }
                }
            }
        }

        if (addon.getCustomizeAddons() != null && !addon.getCustomizeAddons().isEmpty()) {
            for (CustomizeAddon customizeAddon : addon.getCustomizeAddons()) {

                if (customizeAddon.getAddons() != null && !customizeAddon.getAddons().isEmpty()) {

                    for (AddonModel addonModel : customizeAddon.getAddons()) {
                        if (addonModel.getAddonName() != null && !addonModel.getAddonName().isEmpty()) {
                            if (addonModel.isSelected()) {
                                selectedTextVariant.append(addonModel.getAddonName());
                                selectedTextVariant.append(", ");
                            }
                        }
                    }
                }
            }
        }

        if (selectedTextVariant.length() > 0) {
            selectedTextVariant.deleteCharAt(selectedTextVariant.length() - 2);
        }

        return selectedTextVariant.toString();
    }


    /**
     * Maps each header's name to its row position as text. Category and subcategory headers use
     * their actual index, while rows typed 119 and 120 map the special and more titles to "0" and
     * "1" whatever their position. A repeated name takes the later index but keeps its first place
     * in the map's order.
     */
    public static MenuResult applyCategoryIndexesWithSpecial(MenuResult menuResult) {

        LinkedHashMap<String, String> indexes = new LinkedHashMap<>();
        for (int i = 0; i < menuResult.getMenuDisplays().size(); i++) {
            MenuDisplayModel display = menuResult.getMenuDisplays().get(i);
            if (101 == display.getModelType()) {

                Category category = new Gson().fromJson(display.getJsondata(), Category.class);
                indexes.put(category.getCategoryName(), i + "");
            } else if (102 == display.getModelType()) {
                SubCategory category = new Gson().fromJson(display.getJsondata(), SubCategory.class);
                indexes.put(category.getCategoryName(), i + "");
            } else if (119 == display.getModelType()) {
                indexes.put(ReciprociApp.getAppContext().getString(R.string.specialMenuTitle), "0");
            } else if (120 == display.getModelType()) {
                indexes.put(ReciprociApp.getAppContext().getString(R.string.moreMenuTitle), "1");
            }
        }
        menuResult.setAttributes(indexes);
        return menuResult;
    }

    /**
     * Like applyCategoryIndexesWithSpecial, but only category and subcategory headers are indexed,
     * and a null result is returned unchanged.
     */
    public static MenuResult applyCategoryIndexes(MenuResult menuResult) {
        if (menuResult == null) return menuResult;
        LinkedHashMap<String, String> indexes = new LinkedHashMap<>();
        for (int i = 0; i < menuResult.getMenuDisplays().size(); i++) {
            MenuDisplayModel display = menuResult.getMenuDisplays().get(i);
            if (101 == display.getModelType()) {

                Category category = new Gson().fromJson(display.getJsondata(), Category.class);
                indexes.put(category.getCategoryName(), i + "");
            } else if (102 == display.getModelType()) {
                SubCategory category = new Gson().fromJson(display.getJsondata(), SubCategory.class);
                indexes.put(category.getCategoryName(), i + "");
            }
        }
        menuResult.setAttributes(indexes);

        return menuResult;
    }


    /**
     * Starts from "productId.variantOid" of the last selected variant, which also becomes the
     * product's SKU. It adds ".addonOid.quantity" for each selected add-on, then ".skuCode".
     * Example: product 42, selected variant 7 with SKU S1, add-on 3 with quantity 2 gives
     * "42.7.3.2.S1".
     */
    public static String buildProductIdentifier(Product product) {
        StringBuilder buff = new StringBuilder();

        if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            for (ProductVariant variant : product.getProductVarientsModel().getProductVariants()) {
                if (variant.isSelected()) {
                    buff = new StringBuilder(product.getProductId().toString() + "." + variant.getVariantOid().toString());
                    product.setSkuCode(variant.getSkuCode());
                }
            }
        }

        if (product != null && product.getAddon() != null && product.getAddon().getCustomizeAddons() != null && !product.getAddon().getCustomizeAddons().isEmpty()) {
            for (CustomizeAddon customizeAddon : product.getAddon().getCustomizeAddons()) {

                if (customizeAddon != null && customizeAddon.getAddons() != null && !customizeAddon.getAddons().isEmpty()) {

                    for (AddonModel addonModel : customizeAddon.getAddons()) {
                        if (addonModel.isSelected()) {
                            buff.append("." + addonModel.getAddonOid() + "." + addonModel.getQuantity());
                        }
                    }
                }
            }
        }
        if (product != null) {
            buff.append("." + product.getSkuCode());
        }
        return buff.toString();
    }

    /**
     * Fills the item only when the product has a non-empty variant list; otherwise an empty model
     * comes back. The variants model is dereferenced without a check, so it must not be null. The
     * quantity comes from minQty, the currency from the first variant, and the coupon starts off.
     * The delivery or pickup label depends on the store's flags, and a store with neither leaves
     * it unset.
     */
    public static ShoppingCartItemModel createCartItem(Product product, Store store, Integer minQty) {

        ShoppingCartItemModel cartItemModel = new ShoppingCartItemModel();

        if (product != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            ProductVariant productVariant = product.getProductVarientsModel().getProductVariants().get(0);

            // This must run before the display price is parsed and the product is serialized, so
            // both carry the variant's price.
            updateProductPriceAndSku(product);

            cartItemModel.setQuantity(minQty);
            cartItemModel.setDisplayPrice(Double.parseDouble(product.getStorePrice()));
            cartItemModel.setProductName(product.getProductName());
            cartItemModel.setProductId(product.getProductId());
            cartItemModel.setStoreId(store.getStoreId());
            cartItemModel.setBrandName(store.getBrandName());
            cartItemModel.setBrandName(store.getBrandName());
            cartItemModel.setProduct(OrderUseCase.productToJson(product));
            cartItemModel.setLocale(AppUtils2.getLanguageCode());
            cartItemModel.setCurrencyCode(productVariant.getCurrencyCode());
            cartItemModel.setDeliveryPickupStatus(store.getDeliveryPickupStatus());
            cartItemModel.setUserId(AppUtils.getMobileNumberCode());
            cartItemModel.setProductVarientsModel(product.getProductVarientsModel());
            cartItemModel.setAddon(product.getAddon());
            cartItemModel.setTimeStamp(product.getTimestamp());
            // The identifier is built after the price update. It may replace the product's SKU
            // with that of the selected variant, and the next line stores the result.
            cartItemModel.setAddonsIndentifiedID(buildProductIdentifier(product));
            cartItemModel.setProductSku(product.getSkuCode());
            cartItemModel.setStoreCode(store.getStoreCode());
            cartItemModel.setCouponApplied(Boolean.FALSE);
            cartItemModel.setCouponCode(null);
            cartItemModel.setCategoryOid(product.getProductCategoryOid());
            cartItemModel.setProductType(product.getProductType());

            if (store.isDeliveryAvailable() && store.isPickupAvailable()) {
                cartItemModel.setStoreDeliveryPickup("BOTH_DELIVERY_PICKUP");
            } else if (store.isPickupAvailable()) {
                cartItemModel.setStoreDeliveryPickup("PICKUP");
            } else if (store.isDeliveryAvailable()) {
                cartItemModel.setStoreDeliveryPickup("DELIVERY");
            }
        }

        return cartItemModel;
    }

    /**
     * With exactly one variant, both the price and the SKU come from it. With several, only the
     * price comes from the first variant and the SKU is left as it was. The price is stored as
     * text, so 12.5 becomes "12.5".
     */
    public static void updateProductPriceAndSku(Product product) {
        if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty() && product.getProductVarientsModel().getProductVariants().size() == 1) {
            product.setStorePrice(product.getProductVarientsModel().getProductVariants().get(0).getStorePrice() + "");
            product.setSkuCode(product.getProductVarientsModel().getProductVariants().get(0).getSkuCode());
        } else {
            if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null) {
                product.setStorePrice(product.getProductVarientsModel().getProductVariants().get(0).getStorePrice() + "");
            }
        }
    }

    /**
     * Adds up the quantities of the selected variants only, and gives 0 when there are none or no
     * variant list.
     */
    public static int getSelectedVariantQuantity(Product product){
        int qty = 0;
        if (product != null && product.getProductVarientsModel() != null
                && product.getProductVarientsModel().getProductVariants() != null
                && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            for (ProductVariant variant : product.getProductVarientsModel().getProductVariants()) {
                if (variant.isSelected()) {
                    qty += variant.getQuantity();
                }
            }
        }
        return qty;
    }


    // The names below are the ones the module's other layers call for the helpers above; each is
    // the same operation.

    public static double toDouble(String value) {
        // Gives 0.0 for null or text that cannot be parsed.
        return parseDoubleSafe(value);
    }

    public static double parseCoordinate(String value) {
        return parseDoubleSafe(value);
    }

    public static double parseDistance(String value) {
        return parseDoubleSafe(value);
    }

    public static String formatTime12Hour(String inputTextTime) {
        return formatTime12h(inputTextTime);
    }

    public static boolean isCustomizable(Product product) {
        return hasCustomizations(product);
    }

    public static boolean isOrderable(Product product) {
        // True only while the product's window contains the current time.
        return isAvailableNow(product);
    }

    public static boolean isWithinAvailableTime(Product product) {
        return isAvailableNow(product);
    }

    public static String serializeProduct(Product product) {
        return productToJson(product);
    }

    /**
     * Slots come from today's delivery-hour entry, and a null store gives an empty list.
     */
    public static List<String> getScheduleTimes(Store store) {
        return getDeliveryTimeSlots(store);
    }

    /**
     * Also indexes the rows typed 119 and 120 under their fixed positions.
     */
    public static MenuResult finalizeStoreMenu(MenuResult menuResult) {
        return applyCategoryIndexesWithSpecial(menuResult);
    }

    /**
     * Indexes only category and subcategory headers; a null result passes through.
     */
    public static MenuResult finalizeBrandMenu(MenuResult menuResult) {
        return applyCategoryIndexes(menuResult);
    }

    /**
     * Returns the same two-element raw list as buildCategoryMenuModels.
     */
    public static List buildCategoryDisplays(List<Category> categories, LinkedHashMap<String, ShoppingCartItemModel> cartMap, Store store, boolean vegItems, boolean eggItems, List<ShoppingCartItemModel> remoteCartItems) {
        return buildCategoryMenuModels(categories, cartMap, store, vegItems, eggItems, remoteCartItems);
    }

    /**
     * Closed products stay in the result, marked with unavailability 3.
     */
    public static List<Product> buildExclusiveProducts(List<Product> products, LinkedHashMap<String, ShoppingCartItemModel> cartMap, Store store, boolean syncCartData, List<ShoppingCartItemModel> remoteCartItems) {
        return getProductsWithAvailability(products, cartMap, store, syncCartData, remoteCartItems);
    }

    /**
     * The address comes from AppUtils2.getSavedLocation.
     */
    public static String getCurrentAddressName() {
        return getCurrentAddressString();
    }

    public static String getLiveLocationAddress() {
        return getCurrentAddressString();
    }

    /**
     * The address comes from AppUtils2.getCachedLocation.
     */
    public static String getSavedAddressName() {
        return getSavedAddressString();
    }

    public static String getNearestDeliveryAddress() {
        return getSavedAddressString();
    }

    public static DeliveryAddressModel findDeliveryAddress(String addressJson) {
        return parseDeliveryAddress(addressJson);
    }
}
