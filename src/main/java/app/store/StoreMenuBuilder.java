/*
 * Builds the row lists that a store menu screen shows, as MenuResult objects made of numbered
 * MenuDisplayModel rows, some of which carry JSON payloads serialized with Gson. fetchMenu and
 * prepareMenu first copy coupons, brands and fulfilment flags into fields, then return a lazy
 * RxJava Single that does the real work on subscription. The store menu path reads the cart from
 * the local database, has OrderUseCase turn categories and exclusive products into displays, and
 * wraps them in coupon, spacer and closing rows. The brand path groups brandsById by delivery
 * status instead. Call setStore beforehand, because both paths read the store field and only
 * setStore assigns it.
 */
package app.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.DeliverableBrandsModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductMenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;
import app.util.AppUtils2;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.viewmodel.MenuResult;

import com.lanvilor.clubapparel.R;
import app.database2.DatabaseHolder;

public class StoreMenuBuilder {

    /**
     * Stamped onto every product by applyServedBy when the store is closed.
     */
    private static final String SERVED_BY_SELF = "STORE_SERVED_BY";

    /**
     * Read by buildStoreInfo and passed to OrderUseCase; it stays null until setStore is called.
     */
    Store store;
    List<CouponTab> couponTabs;
    /**
     * Both brand lists are replaced with fresh lists on each appendBrandSections call, so groups
     * never accumulate across builds.
     */
    List<DeliverableBrandsModel> deliveringBrands;
    List<DeliverableBrandsModel> notDeliveringBrands;
    /**
     * Keeps the last non-null map given to fetchMenu or prepareMenu, since a null argument leaves
     * the previous map in place.
     */
    HashMap<Integer, DeliverableBrandsModel> brandsById;
    boolean isPickup;
    boolean isDelivery;

    // Coupons first, then optional exclusive header, spacer, category sections (or empty message) and bottom row.
    private MenuResult appendMenuSections(MenuResult result, List<ProductMenuDisplayModel> categoryDisplays, List<Product> primaryList) {
        // Rows are only appended, so offset always equals the list size. For example, with
        // coupons, no exclusive products and two categories the result is five rows: 106, 128,
        // 124, 124, 130.
        List<MenuDisplayModel> displays = new ArrayList<>();
        List<CouponTab> coupons = couponTabs;
        // A null coupon list is treated like an empty one, and no coupon row is added.
        boolean hasCoupons = coupons != null && !coupons.isEmpty();
        boolean hasPrimary = primaryList != null && !primaryList.isEmpty();
        int offset = 0;

        if (hasCoupons) {
            displays.add(offset++, new MenuDisplayModel(0, 106, toCouponJson(couponTabs)));
        }

        if (hasPrimary) {
            displays.add(offset++, new MenuDisplayModel(0, 104, ""));
        }

        displays.add(offset++, new MenuDisplayModel(0, 128, ""));

        // categoryDisplays must be non-null; an empty list yields a single localized message row
        // in place of category rows.
        if (categoryDisplays.isEmpty()) {
            displays.add(offset++, new MenuDisplayModel(0, 113, ReciprociApp.getAppContext().getResources().getString(R.string.no_menu_items)));
        } else {
            for (int i = 0; i < categoryDisplays.size(); i++) {
                // Each category becomes one row whose payload is that category's own display list
                // as JSON.
                displays.add(offset++, new MenuDisplayModel(0, 124, toMenuJson(categoryDisplays.get(i).getMenuDisplayModels())));
            }
        }

        displays.add(offset++, new MenuDisplayModel(0, 130, ""));

        result.setMenuDisplays(displays);
        // The list is stored as given, even if it is null or empty.
        result.setProducts(primaryList);
        return result;
    }

    // Splits the brands into delivering and not delivering ones and adds a header and list row for each non-empty group.
    private MenuResult appendBrandSections(MenuResult result, List<MenuDisplayModel> seed, List<Product> primaryList) {
        List<MenuDisplayModel> displays = seed;
        // Unlike appendMenuSections, the coupon row is inserted unconditionally at index 0, before
        // any brand rows.
        displays.add(0, new MenuDisplayModel(0, 106, toCouponJson(couponTabs)));
        deliveringBrands = new ArrayList<>();
        notDeliveringBrands = new ArrayList<>();

        // The iteration order follows the HashMap, so brands within each group are not sorted by
        // id or name.
        Iterator<Map.Entry<Integer, DeliverableBrandsModel>> iterator = brandsById.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            DeliverableBrandsModel brand = (DeliverableBrandsModel) entry.getValue();
            // The match ignores case, and any other value, whatever it says, puts the brand in the
            // not-delivering group.
            if (brand.getDeliverable().equalsIgnoreCase("delivering")) {
                deliveringBrands.add(brand);
            } else {
                notDeliveringBrands.add(brand);
            }
        }

        // The fixed indexes 1 to 4 assume the seed holds only the coupon row. For example, two
        // delivering brands and one non-delivering brand give coupon, 119, 118 (two brands), 120,
        // 118 (one brand). With no brands at all, only the coupon row remains.
        if (!deliveringBrands.isEmpty() && notDeliveringBrands.isEmpty()) {
            displays.add(1, new MenuDisplayModel(0, 119, ReciprociApp.getAppContext().getString(R.string.delivering_brands_title)));
            displays.add(2, new MenuDisplayModel(0, 118, toBrandsJson(deliveringBrands)));
        } else if (deliveringBrands.isEmpty() && !notDeliveringBrands.isEmpty()) {
            displays.add(1, new MenuDisplayModel(0, 120, ReciprociApp.getAppContext().getString(R.string.not_delivering_brands_title)));
            displays.add(2, new MenuDisplayModel(0, 118, toBrandsJson(notDeliveringBrands)));
        } else if (!deliveringBrands.isEmpty() && !notDeliveringBrands.isEmpty()) {
            displays.add(1, new MenuDisplayModel(0, 119, ReciprociApp.getAppContext().getString(R.string.delivering_brands_title)));
            displays.add(2, new MenuDisplayModel(0, 118, toBrandsJson(deliveringBrands)));
            displays.add(3, new MenuDisplayModel(0, 120, ReciprociApp.getAppContext().getString(R.string.not_delivering_brands_title)));
            displays.add(4, new MenuDisplayModel(0, 118, toBrandsJson(notDeliveringBrands)));
        }

        result.setMenuDisplays(displays);

        result.setProducts(primaryList);
        return result;
    }

    private MenuResult buildStoreInfo(Store store) {
        // Gives a header row, plus an amenities-dependent row when the store lists amenities, and
        // an empty product list. The store may be null, in which case only the header row appears.
        List<MenuDisplayModel> displays = new ArrayList<>();
        int offset = 0;
        displays.add(offset++, new MenuDisplayModel(0, 112, ""));
        if (store != null && store.getAmenities() != null && !store.getAmenities().isEmpty()) {
            // offset is not advanced, which is harmless here because this is the last row added.
            displays.add(offset, new MenuDisplayModel(0, 114, ""));
        }

        List<Product> exclusiveProductList = new ArrayList<>();
        MenuResult base = new MenuResult();
        base.setMenuDisplays(displays);
        base.setProducts(exclusiveProductList);
        return base;
    }

    /**
     * Mutates the given products in place and only when the store is closed, then returns the same
     * list instance.
     */
    private List<Product> applyServedBy(boolean open, List<Product> products) {
        if (!open) {
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product product = (Product) iterator.next();
                product.setIsServedBy(SERVED_BY_SELF);
            }
        }
        return products;
    }

    // Indexes cart items by product id (or add-on id when there is none), summing quantities of repeated entries.
    private LinkedHashMap<String, ShoppingCartItemModel> indexCartItems(List<ShoppingCartItemModel> itemCart) {
        // Insertion order is kept so that the indexed cart follows the order the database
        // returned.
        LinkedHashMap<String, ShoppingCartItemModel> indexedCart = new LinkedHashMap<>();
        if (itemCart == null || itemCart.isEmpty()) {
            return indexedCart;
        }
        for (ShoppingCartItemModel cartItemModel : itemCart) {
            ShoppingCartItemModel existing;
            if (cartItemModel.getProductId() != null) {
                // Product ids and add-on ids share one key space, so a product id and an add-on id
                // with the same text map to the same entry.
                existing = indexedCart.get(cartItemModel.getProductId().toString());
            } else {
                existing = indexedCart.get(cartItemModel.getAddonsIndentifiedID().toString());
            }

            if (existing == null) {
                indexedCart.put(cartItemModel.getProductId() != null
                                ? cartItemModel.getProductId().toString()
                                : cartItemModel.getAddonsIndentifiedID().toString(),
                        cartItemModel);
            } else {
                // On a duplicate key the later item absorbs the earlier quantity and replaces it.
                // For example, A×2 then A×3 leaves the second object with quantity 5.
                // LinkedHashMap keeps the key's original position.
                cartItemModel.setQuantity(cartItemModel.getQuantity() + existing.getQuantity());
                indexedCart.put(cartItemModel.getProductId() != null
                                ? cartItemModel.getProductId().toString()
                                : cartItemModel.getAddonsIndentifiedID().toString(),
                        cartItemModel);
            }
        }
        return indexedCart;
    }

    /**
     * A fixed two-row layout that needs no store data.
     */
    public MenuResult buildLoadingMenu() {
        MenuResult base = new MenuResult();
        List<MenuDisplayModel> displays = new ArrayList<>();
        displays.add(0, new MenuDisplayModel(0, 121, ""));
        displays.add(1, new MenuDisplayModel(0, 122, ""));
        base.setMenuDisplays(displays);
        return base;
    }

    /**
     * A single message row with no header. The message text is used as given.
     */
    public MenuResult buildMessageMenu(String message) {
        MenuResult base = new MenuResult();
        List<MenuDisplayModel> displays = new ArrayList<>();
        displays.add(0, new MenuDisplayModel(0, 113, message));
        base.setMenuDisplays(displays);
        return base;
    }

    /**
     * The same message row as buildMessageMenu, preceded by the header row that buildStoreInfo
     * also uses.
     */
    public MenuResult buildMessageMenuWithHeader(String message) {
        MenuResult base = new MenuResult();
        List<MenuDisplayModel> displays = new ArrayList<>();
        displays.add(0, new MenuDisplayModel(0, 112, ""));
        displays.add(1, new MenuDisplayModel(0, 113, message));
        base.setMenuDisplays(displays);
        return base;
    }

    /**
     * Like buildLoadingMenu, this starts with row 121 but is followed by two other fixed rows.
     */
    public MenuResult buildDefaultMenu() {
        MenuResult base = new MenuResult();
        List<MenuDisplayModel> displays = new ArrayList<>();
        displays.add(0, new MenuDisplayModel(0, 121, ""));
        displays.add(1, new MenuDisplayModel(0, 125, ""));
        displays.add(2, new MenuDisplayModel(0, 126, ""));
        base.setMenuDisplays(displays);
        return base;
    }

    public MenuResult buildEmptyMenu() {
        MenuResult base = new MenuResult();
        List<MenuDisplayModel> displays = new ArrayList<>();
        displays.add(0, new MenuDisplayModel(0, 112, ""));
        base.setMenuDisplays(displays);
        return base;
    }

    public List<CouponTab> parseCouponTabs(String raw) {
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds CouponTab
        // objects rather than maps. A null input string gives null.
        Type couponTabListType = new TypeToken<List<CouponTab>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(raw, couponTabListType);
    }

    public List<DeliverableBrandsModel> parseBrands(String raw) {
        Type brandListType = new TypeToken<List<DeliverableBrandsModel>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(raw, brandListType);
    }

    /**
     * Serializes with the explicit list type, so the JSON matches the shape that the row payloads
     * carry.
     */
    public String toMenuJson(List<MenuDisplayModel> menuDisplays) {
        Type typeMenuDisplay = new TypeToken<List<MenuDisplayModel>>() {
        }.getType();
        return new Gson().toJson(menuDisplays, typeMenuDisplay);
    }

    public String toBrandsJson(List<DeliverableBrandsModel> brands) {
        Type type = new TypeToken<List<DeliverableBrandsModel>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(brands, type);
    }

    public String toCouponJson(List<CouponTab> couponTab) {
        Type type = new TypeToken<List<CouponTab>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(couponTab, type);
    }

    public Single<MenuResult> buildMenuObservableFor(boolean open, StoreMenuModel data) {
        // Nothing runs until subscription, including the synchronous database read, so the
        // subscriber's scheduler decides the thread.
        return Single.create(emitter -> {
            try {
                if (!open) {
                    // A closed store skips data entirely and shows store information only.
                    emitter.onSuccess(OrderUseCase.finalizeStoreMenu(buildStoreInfo(store)));
                    return;
                }

                List<Category> categories = data.getCategories();
                List<Product> exclusiveProducts = data.getExclusiveProducts();

                // Returns before any cart read when there is nothing to build.
                if (categories == null || categories.isEmpty()) {
                    emitter.onSuccess(null);
                    return;
                }

                MenuResult result = new MenuResult();

                List<ShoppingCartItemModel> itemCart = DatabaseHolder.getDatabase().shoppingCartDao().getCartItems(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
                // Merging duplicate cart lines first means that OrderUseCase sees one entry with a
                // summed quantity per product or add-on.
                LinkedHashMap<String, ShoppingCartItemModel> indexedCart = indexCartItems(itemCart);

                // The casts below depend on OrderUseCase returning category displays at index 0
                // and the attribute map at index 1.
                List parsed = OrderUseCase.buildCategoryDisplays(categories, indexedCart, store, isPickup, isDelivery, itemCart);
                List<ProductMenuDisplayModel> categoryDisplays = (List<ProductMenuDisplayModel>) parsed.get(0);
                LinkedHashMap attributes = (LinkedHashMap) parsed.get(1);

                List<Product> primaryList = OrderUseCase.buildExclusiveProducts(exclusiveProducts, indexedCart, store, true, itemCart);
                result.setAttributes(attributes);

                if (open) {
                    // Since closed stores returned earlier, open is true here, so applyServedBy
                    // leaves the exclusive products unchanged before they become the result's
                    // products.
                    emitter.onSuccess(OrderUseCase.finalizeStoreMenu(appendMenuSections(result, categoryDisplays, applyServedBy(open, primaryList))));
                } else {
                    emitter.onSuccess(OrderUseCase.finalizeStoreMenu(buildStoreInfo(store)));
                }

            } catch (Exception ex) {
                // Any failure, including a database or cast error, reaches the subscriber as an
                // error instead of being thrown.
                emitter.onError(ex);
            }
        });
    }

    public Single<MenuResult> buildMenuObservable() {
        return Single.create(emitter -> {
            try {
                // Starting from an empty row list and an empty product list means that the result
                // holds only coupon and brand rows.
                MenuResult base = new MenuResult();
                List<MenuDisplayModel> displays = new ArrayList<>();
                List<Product> primaryList = new ArrayList<>();
                base = appendBrandSections(base, displays, applyServedBy(true, primaryList));
                emitter.onSuccess(OrderUseCase.finalizeBrandMenu(base));
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        });
    }

    public Single<MenuResult> fetchMenu(boolean open, StoreMenuModel data, List<CouponTab> coupons, HashMap<Integer, DeliverableBrandsModel> brands, boolean isPickup, boolean isDelivery) {
        // Coupons are overwritten even when null, unlike brands, so a null argument removes the
        // coupon row on the next build.
        this.couponTabs = coupons;
        this.isPickup = isPickup;
        this.isDelivery = isDelivery;
        if (brands != null) {
            this.brandsById = brands;
        }
        return buildMenuObservableFor(open, data);
    }

    /**
     * The open and data arguments are not used; this always builds the brand menu from the stored
     * fields.
     */
    public Single<MenuResult> prepareMenu(boolean open, StoreMenuModel data, List<CouponTab> coupons, HashMap<Integer, DeliverableBrandsModel> brands) {
        this.couponTabs = coupons;
        if (brands != null) {
            this.brandsById = brands;
        }
        return buildMenuObservable();
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public List<CouponTab> couponTabsOf(List<CouponTab> coupons) {
        return coupons;
    }
}
