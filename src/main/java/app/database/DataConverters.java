/*
 * Converts model objects and lists of models to JSON text columns for Room and back again, using
 * Gson. Each model type has a pair of methods: the string-to-model one runs when Room reads a
 * column, the model-to-string one when it writes. Every call builds its own Gson and TypeToken, so
 * the methods share no state and need no call order. Null maps to null both ways, but the pairs
 * treat empty input differently, so a value does not always come back in the form it was written.
 */
package app.database;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.loyalty.data.datamodel.PastReward;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.menu.data.model.ContactPersonalDetails;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductAddOns;
import com.tt.reciproci.order.menu.data.model.ProductAlergion;
import com.tt.reciproci.order.menu.data.model.ProductDieatry;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;
import com.tt.reciproci.order.menu.data.model.SubCategory;
import com.tt.reciproci.order.stores.data.model.AmenityModel;
import com.tt.reciproci.order.stores.data.model.BusinessHourModel;
import com.tt.reciproci.order.stores.data.model.DeliveryHourModel;
import com.tt.reciproci.order.stores.data.model.StoreServiceModel;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converters for Room database to handle complex data types
 * Uses Gson for JSON serialization/deserialization
 */
public class DataConverters {
    
    // ============================================
    // List<Product> Converters
    // ============================================
    
    @TypeConverter
    public List<Product> stringToProducts(String value) {
        // A null or empty column reads back as null, so entity fields filled by this converter can
        // be null even when the rest of the row is present.
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument at run time; with a plain
        // List.class Gson would build its own map objects for the elements instead of Product
        // instances.
        Type listType = new TypeToken<List<Product>>() {}.getType();
        // Text that is not valid JSON for this type makes Gson throw an unchecked exception, and
        // nothing here catches it, so the failure surfaces in the Room query that read the row.
        return gson.fromJson(value, listType);
    }
    
    /**
     * An empty list is written as "[]", which stringToProducts turns back into an empty list,
     * while a null list is stored as SQL NULL.
     */
    @TypeConverter
    public String productsToString(List<Product> products) {
        if (products == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Product>>() {}.getType();
        // Using the same type as the reader keeps the written JSON shape and the parsed shape in
        // step; the two tokens must change together.
        return gson.toJson(products, listType);
    }
    
    // ============================================
    // ProductAddOns Converters
    // ============================================
    
    @TypeConverter
    public ProductAddOns stringToAddOns(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        // ProductAddOns is not generic, so this token resolves to the same Type as
        // ProductAddOns.class; the value is stored as one JSON object, not an array.
        Type addOnsType = new TypeToken<ProductAddOns>() {}.getType();
        return gson.fromJson(value, addOnsType);
    }
    
    /**
     * Only null becomes NULL; an object with every field null is written as "{}" and reads back as
     * a non-null ProductAddOns.
     */
    @TypeConverter
    public String addOnsToString(ProductAddOns addOns) {
        if (addOns == null) {
            return null;
        }
        Gson gson = new Gson();
        Type addOnsType = new TypeToken<ProductAddOns>() {}.getType();
        return gson.toJson(addOns, addOnsType);
    }
    
    // ============================================
    // List<ProductAlergion> Converters
    // ============================================
    
    @TypeConverter
    public List<ProductAlergion> stringToAllergens(String value) {
        // Allergen columns that were never written come back as null, not as an empty list.
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductAlergion>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    /**
     * An empty allergen list is stored as "[]" and survives the round trip; only null becomes a
     * NULL column.
     */
    @TypeConverter
    public String allergensToString(List<ProductAlergion> allergens) {
        if (allergens == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductAlergion>>() {}.getType();
        return gson.toJson(allergens, listType);
    }
    
    // ============================================
    // List<ProductDieatry> Converters
    // ============================================
    
    @TypeConverter
    public List<ProductDieatry> stringToDietaries(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductDieatry>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    /**
     * Only null maps to NULL here too, so an empty dietary list and a missing one stay
     * distinguishable in the table.
     */
    @TypeConverter
    public String dietariesToString(List<ProductDieatry> dietaries) {
        if (dietaries == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductDieatry>>() {}.getType();
        return gson.toJson(dietaries, listType);
    }
    
    // ============================================
    // List<ProductImage> Converters
    // ============================================
    
    @TypeConverter
    public List<ProductImage> stringToImages(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductImage>>() {}.getType();
        // Fields absent from the stored JSON are not set by Gson, so elements written before a
        // field existed parse with that field left at its default.
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String imagesToString(List<ProductImage> images) {
        if (images == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProductImage>>() {}.getType();
        return gson.toJson(images, listType);
    }
    
    // ============================================
    // ProductVarientsModel Converters
    // ============================================
    
    @TypeConverter
    public ProductVarientsModel stringToVariants(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        // Single object like the add-ons: the token equals ProductVarientsModel.class and the
        // column holds one JSON object.
        Type variantsType = new TypeToken<ProductVarientsModel>() {}.getType();
        return gson.fromJson(value, variantsType);
    }
    
    /**
     * Null variants become NULL; any non-null object is written, even an empty one.
     */
    @TypeConverter
    public String variantsToString(ProductVarientsModel variants) {
        if (variants == null) {
            return null;
        }
        Gson gson = new Gson();
        Type variantsType = new TypeToken<ProductVarientsModel>() {}.getType();
        return gson.toJson(variants, variantsType);
    }
    
    // ============================================
    // List<BusinessHourModel> Converters
    // ============================================
    
    @TypeConverter
    public List<BusinessHourModel> stringToBusinessHours(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BusinessHourModel>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String businessHoursToString(List<BusinessHourModel> businessHours) {
        // Unlike the product, allergen and image writers, an empty list is also stored as NULL, so
        // a store saved with no business hours reads back with null hours; code comparing values
        // before and after saving must treat null and empty alike.
        if (businessHours == null || businessHours.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BusinessHourModel>>() {}.getType();
        return gson.toJson(businessHours, listType);
    }
    
    // ============================================
    // List<AmenityModel> Converters
    // ============================================
    
    @TypeConverter
    public List<AmenityModel> stringToAmenities(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AmenityModel>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String amenitiesToString(List<AmenityModel> amenities) {
        // Empty amenity lists are collapsed to NULL as well, so they read back as null.
        if (amenities == null || amenities.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AmenityModel>>() {}.getType();
        return gson.toJson(amenities, listType);
    }
    
    // ============================================
    // StoreServiceModel Converters
    // ============================================
    
    @TypeConverter
    public StoreServiceModel stringToStoreService(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        // A "{}" column gives a non-null StoreServiceModel with no fields set; only a null or
        // empty column gives null.
        Type serviceType = new TypeToken<StoreServiceModel>() {}.getType();
        return gson.fromJson(value, serviceType);
    }
    
    /**
     * Null service becomes NULL; no empty check applies to single objects.
     */
    @TypeConverter
    public String storeServiceToString(StoreServiceModel service) {
        if (service == null) {
            return null;
        }
        Gson gson = new Gson();
        Type serviceType = new TypeToken<StoreServiceModel>() {}.getType();
        return gson.toJson(service, serviceType);
    }
    
    // ============================================
    // ContactPersonalDetails Converters
    // ============================================
    
    @TypeConverter
    public ContactPersonalDetails stringToContactDetails(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type detailsType = new TypeToken<ContactPersonalDetails>() {}.getType();
        // The column holds one JSON object for the details; malformed text throws from Gson as in
        // the other readers.
        return gson.fromJson(value, detailsType);
    }
    
    /**
     * Null details become NULL; a details object with all fields null is stored as "{}".
     */
    @TypeConverter
    public String contactDetailsToString(ContactPersonalDetails details) {
        if (details == null) {
            return null;
        }
        Gson gson = new Gson();
        Type detailsType = new TypeToken<ContactPersonalDetails>() {}.getType();
        return gson.toJson(details, detailsType);
    }
    
    // ============================================
    // List<DeliveryHourModel> Converters
    // ============================================
    
    @TypeConverter
    public List<DeliveryHourModel> stringToDeliveryHours(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<DeliveryHourModel>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String deliveryHoursToString(List<DeliveryHourModel> deliveryHours) {
        // Empty delivery-hour lists are stored as NULL, matching business hours, so they read back
        // as null.
        if (deliveryHours == null || deliveryHours.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<DeliveryHourModel>>() {}.getType();
        return gson.toJson(deliveryHours, listType);
    }
    
    // ============================================
    // List<SubCategory> Converters
    // ============================================
    
    @TypeConverter
    public List<SubCategory> stringToSubCategories(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<SubCategory>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String subCategoriesToString(List<SubCategory> subCategories) {
        // Empty subcategory lists keep "[]" and return as empty lists.
        if (subCategories == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<SubCategory>>() {}.getType();
        return gson.toJson(subCategories, listType);
    }
    
    // ============================================
    // List<ShoppingCartCustomizedAddons> Converters
    // ============================================
    
    @TypeConverter
    public List<ShoppingCartCustomizedAddons> stringToCartAddons(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ShoppingCartCustomizedAddons>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String cartAddonsToString(List<ShoppingCartCustomizedAddons> addons) {
        // Only null becomes NULL; an empty cart add-on list is written as "[]" and reads back
        // empty.
        if (addons == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ShoppingCartCustomizedAddons>>() {}.getType();
        return gson.toJson(addons, listType);
    }
    
    // ============================================
    // List<PastReward> Converters
    // ============================================
    
    @TypeConverter
    public List<PastReward> stringToPastRewards(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PastReward>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String pastRewardsToString(List<PastReward> pastRewards) {
        // Empty reward lists are stored as NULL, so a member with no past rewards reads back with
        // null, not an empty list.
        if (pastRewards == null || pastRewards.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PastReward>>() {}.getType();
        return gson.toJson(pastRewards, listType);
    }
    
    // ============================================
    // List<CustomerWalletModel> Converters
    // ============================================
    
    @TypeConverter
    public List<CustomerWalletModel> stringToWallets(String value) {
        // This reader checks only for null: an empty string is handed on to Gson instead of being
        // cut short, unlike every other reader in this class.
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CustomerWalletModel>>() {}.getType();
        return gson.fromJson(value, listType);
    }
    
    @TypeConverter
    public String walletsToString(List<CustomerWalletModel> wallets) {
        // Wallet lists keep "[]" for empty input; only null becomes NULL.
        if (wallets == null) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CustomerWalletModel>>() {}.getType();
        return gson.toJson(wallets, listType);
    }
}
