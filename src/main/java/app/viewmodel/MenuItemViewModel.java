/*
 * Turns one menu row, described by a MenuDisplayModel and optionally a Store, into observable text
 * and visibility values that a data-binding layout reads. The constructors, setDisplayModel and
 * setStore all call bindModel, which picks a bind path from the row's numeric type and parses the
 * row's JSON. Product rows set price, image, button and stock visibility, and store rows set name,
 * address, distance and today's open or closed status. Store rows, and orderable products of UI
 * type 1, read the store field, so that field must be assigned before bindModel runs for them. The
 * static binding adapters load images through Glide and AppUtils for views that declare
 * bind:largeImage, bind:smallImage or bind:vegIcon.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.menu.data.model.SubCategory;
import com.tt.reciproci.order.stores.data.model.DeliveryHourModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreTimeModel;

import logging.Logger2;
import app.util.AppUtils;
import app.util.PrefsManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public class MenuItemViewModel extends Observable {

    /**
     * Text values start as null until a bind path sets them. Several setters below skip null or
     * empty input, so rebinding a recycled row with missing data keeps the previous row's value.
     */
    private ObservableField<String> productType = new ObservableField<>();
    private ObservableField<String> productName = new ObservableField<>();
    private ObservableField<String> price = new ObservableField<>();
    private ObservableField<String> imagePath = new ObservableField<>();
    private ObservableField<String> jsonData = new ObservableField<>();
    private ObservableField<String> categoryName = new ObservableField<>();
    private ObservableField<String> storeName = new ObservableField<>();
    private ObservableField<String> rating = new ObservableField<>();
    private ObservableField<String> subtitle = new ObservableField<>();
    private ObservableField<String> storeAddress = new ObservableField<>();
    private ObservableField<String> storeImagePath = new ObservableField<>();
    private ObservableField<String> storeStatus = new ObservableField<>();
    private ObservableField<String> storeTimingText = new ObservableField<>();
    private ObservableField<String> distance = new ObservableField<>();
    private ObservableField<String> extraText = new ObservableField<>();
    /**
     * Initial visibilities: header, rating, remove, stock, radius, info and quantity start GONE;
     * add, image, placeholder, variant, description and distance start VISIBLE; footer starts
     * INVISIBLE. Each bind path overwrites only some of these, so a row shows these defaults for
     * any flag its type never touches.
     */
    private ObservableInt headerVisibility = new ObservableInt(View.GONE);
    private ObservableInt ratingVisibility = new ObservableInt(View.GONE);
    private ObservableInt addVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt imageVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt placeholderVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt removeVisibility = new ObservableInt(View.GONE);
    private ObservableInt unavailableVisibility = new ObservableInt(View.GONE);
    private ObservableInt stockVisibility = new ObservableInt(View.GONE);
    private ObservableInt radiusVisibility = new ObservableInt(View.GONE);
    private ObservableInt infoVisibility = new ObservableInt(View.GONE);
    private ObservableInt quantityVisibility = new ObservableInt(View.GONE);
    private ObservableInt variantVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt descriptionVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt footerVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableInt distanceVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Package-private so bindModel and the constructors can share them; the first constructor
     * assigns only displayModel and the second only store.
     */
    MenuDisplayModel displayModel;
    Store store;
    private ObservableField<String> quantity = new ObservableField<>();

    public MenuItemViewModel(MenuDisplayModel menuDisplayModel) {
        this.displayModel = menuDisplayModel;
        bindModel(displayModel);
    }

    /**
     * store is assigned before bindModel so the store cases (105, 112) and UI-1 product checks see
     * it; displayModel stays null on this path.
     */
    public MenuItemViewModel(MenuDisplayModel menuDisplayModel, Store store) {
        this.store = store;
        bindModel(menuDisplayModel);
    }

    private void bindSubCategory(MenuDisplayModel menuDisplayModel) {
        SubCategory subCategory = new Gson().fromJson(menuDisplayModel.getJsondata(), SubCategory.class);
        // When the parsed subcategory or its name is null, categoryName keeps its current value.
        if (subCategory != null && subCategory.getCategoryName() != null) {
            categoryName.set(AppUtils.toTitleCase(subCategory.getCategoryName()));
        }
    }

    /**
     * Application context used only to resolve string resources for the store status texts.
     */
    private Context appContext() {
        return ReciprociApp.getAppContext();
    }

    @BindingAdapter("bind:largeImage")
    public static void bindLargeImage(ImageView imageView, String url) {

        // getDimension returns pixels as a float and the int cast truncates, so a dimension of
        // 120.6px is requested as 120x120; the same large placeholder is shown while loading.
        AppUtils.loadImage(imageView, url, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageSizeLarge), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageSizeLarge), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder_large), true);

    }

    @BindingAdapter("bind:smallImage")
    public static void bindSmallImage(ImageView imageView, String url) {
        // Width is the full screen width and height comes from imageSizeSmall, so small images are
        // requested as wide banners rather than squares.
        AppUtils.loadImage(imageView, url, AppUtils.getScreenWidth(), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageSizeSmall), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder_small), false);
    }


    @BindingAdapter("bind:vegIcon")
    public static void bindVegIcon(ImageView imageView, String productType) {

        // A null or empty type hides the icon and skips loading entirely.
        if (TextUtils.isEmpty(productType)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Any type that matches none of the three names falls back to the veg icon. Matching
        // ignores case but not spelling, so "NonVeg" gets the non-veg icon while "non-veg" gets
        // the veg icon.
        int placeHolderImage = R.drawable.veg_icon;

        if (productType != null) {
            if (productType.toLowerCase().equalsIgnoreCase("veg")) {
                placeHolderImage = R.drawable.veg_icon;
            } else if (productType.toLowerCase().equalsIgnoreCase("nonveg")) {
                placeHolderImage = R.drawable.non_veg_icon;
            } else if (productType.toLowerCase().equalsIgnoreCase("egg")) {
                placeHolderImage = R.drawable.egg_icon;
            }

        }

        // The same resource id serves as image, placeholder and error drawable, so the view shows
        // the chosen icon whether or not the load succeeds; animation is off so recycled rows do
        // not flicker.
        Glide.with(imageView.getContext())
                .load(placeHolderImage)
                .error(placeHolderImage).placeholder(placeHolderImage).priority(Priority.IMMEDIATE).dontAnimate().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Decides whether the quantity/info controls replace the description. Description is made
     * INVISIBLE rather than GONE so the row keeps its height when the footer appears.
     */
    private void updateButtons(Product product) {
        if (product.getMenuFragmentUi() == 2 && OrderUseCase.isOrderable(product)) {

            setInfoVisibility(View.VISIBLE);
            setQuantityVisibility(View.VISIBLE);

            setDescriptionVisibility(View.INVISIBLE);
            setFooterVisibility(View.VISIBLE);

        } else if (product.getMenuFragmentUi() == 1 && OrderUseCase.isOrderable(product)) {

            // UI-1 products show the controls only inside the delivery radius (radius converted
            // with intValue). For example, distance 1500 with radius 2000 shows them, but distance
            // 2500 changes nothing and the row keeps its defaults: info and quantity GONE,
            // description VISIBLE, footer INVISIBLE.
            if (store.getDistance() <= store.getStoreServiceModel().getDeliveryRadius().intValue()) {
                setInfoVisibility(View.VISIBLE);
                setQuantityVisibility(View.VISIBLE);

                setDescriptionVisibility(View.INVISIBLE);
                setFooterVisibility(View.VISIBLE);
            }
        } else {
            setInfoVisibility(View.GONE);
            setQuantityVisibility(View.GONE);

            setDescriptionVisibility(View.VISIBLE);
            setFooterVisibility(View.GONE);
        }

    }

    /**
     * Null or empty input leaves the previous product type in place.
     */
    private void setProductType(String productType) {
        if (productType != null && !productType.isEmpty())
            this.productType.set(productType);

    }

    /**
     * Null and empty paths are both stored as "", so image bindings never receive null from this
     * field.
     */
    private void setImagePath(String path) {
        if (path != null && !path.isEmpty())
            imagePath.set(path);
        else {
            imagePath.set("");
        }
    }

    /**
     * Only the first variant sets the displayed price. With no variants, the variant area goes
     * INVISIBLE and price keeps whatever it held before. The variants model itself is assumed
     * non-null; only its list is checked.
     */
    private void bindPrice(Product product) {
        if (product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            ProductVariant productVariant = product.getProductVarientsModel().getProductVariants().get(0);
            // String concatenation turns the numeric price into Java's default text form. For
            // example, storePrice 12.5 with code "USD" becomes "USD 12.5", and 12.0 stays "12.0".
            setPriceText("" + productVariant.getStorePrice(), productVariant.getCurrencyCode());
            setVariantVisibility(View.VISIBLE);
        } else {
            setVariantVisibility(View.INVISIBLE);
        }
    }

    private void setPriceText(String price, String currencyCode) {
        if (price != null) {
            if (currencyCode != null) {
                this.price.set(currencyCode + " " + price);
            } else {
                this.price.set(price);
            }
        }
    }

    private void setProductName(String name) {
        if (name != null)
            productName.set(AppUtils.toTitleCase(name));
    }

    /**
     * Image and placeholder visibility are always set as opposites, so exactly one of them shows
     * after this runs.
     */
    private void bindImages(Product product) {
        boolean imgPathFound = false;
        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            // The loop does not stop at the first match, so if two images are flagged default, the
            // later one's path wins.
            for (ProductImage productImage : product.getProductImages()) {
                if (productImage.getIsDefault() != null && productImage.getIsDefault() && productImage.getImgPath() != null) {
                    setImagePath(productImage.getImgPath());
                    imgPathFound = true;
                }
            }

            if (imgPathFound) {
                setImageVisibility(View.VISIBLE);
                setPlaceholderVisibility(View.GONE);
            } else {
                setImagePath(null);
                setImageVisibility(View.GONE);
                setPlaceholderVisibility(View.VISIBLE);
            }
        } else {
            setImagePath(null);
            setImageVisibility(View.GONE);
            setPlaceholderVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the delivery-hour entry whose day matches today's English weekday name (for example
     * "Monday", compared ignoring case) and stops at the first match. With no match, no store, or
     * no entries, status and timing text keep their previous values. Each entry's getDay() must be
     * non-null.
     */
    private void bindStoreAvailability() {
        if (store != null && store.getDeliveryHourModels() != null && !store.getDeliveryHourModels().isEmpty()) {
            for (DeliveryHourModel deliveryHourModel : store.getDeliveryHourModels()) {
                String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());

                if (deliveryHourModel.getDay().equalsIgnoreCase(dayOfTheWeek)) {
                    // An entry flagged as 24/7 shows open all day without consulting its timing
                    // slots.
                    if (deliveryHourModel.getIsAvalilable247() != null && deliveryHourModel.getIsAvalilable247()) {

                        storeStatus.set(appContext().getString(R.string.statusOpen));
                        storeTimingText.set(appContext().getString(R.string.openAllDay));

                    } else {
                        bindStoreTimings(deliveryHourModel);
                    }
                    break;
                }
            }


        }
    }

    /**
     * Builds epoch milliseconds for today's date at the given "HH:mm" time in the default time
     * zone. For example, "09:30" becomes today at 09:30 local time. Any parse failure is logged
     * and returns 0, which isWithinRange then treats as earlier than every real time.
     */
    private long parseTimeMillis(String timeStr) {
        try {
            // today's date
            Calendar calendar = Calendar.getInstance();
            final Date currentTime = calendar.getTime();
            System.out.println("Current time => " + currentTime);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

            String dateStr = sdf.format(currentTime);
            sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // SimpleDateFormat is lenient by default, so an hour such as "24:00" rolls over to
            // midnight at the end of today and compares later than any earlier time today.
            Date d1 = sdf.parse(dateStr + " " + timeStr);
            return d1.getTime();
        } catch (ParseException exception) {
            Logger2.error("Exception", exception.getMessage());

            return 0L;
        }
    }

    /**
     * Produces "address,\n" followed by whichever of mall, city and country are non-empty. For
     * example, address "12 Main St" with only city "Springfield" yields "12 Main St,\nSpringfield,
     * ". With no address, storeAddress is left unchanged.
     */
    private void bindAddress(Store store) {
        if (store.getStoreAddress() != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(store.getStoreAddress());
            builder.append(",\n");
            if (!TextUtils.isEmpty(store.getMallName())) {
                builder.append(store.getMallName()).append(", ");
            }
            if (!TextUtils.isEmpty(store.getCityName())) {
                builder.append(store.getCityName()).append(", ");
            }
            if (!TextUtils.isEmpty(store.getCountryName())) {
                builder.append(store.getCountryName());
            }

            storeAddress.set(builder.toString());
        }
    }

    /**
     * A missing GLOBAL_DELIVERY preference counts as enabled. When enabled, only showUnaviable ==
     * 3 hides add, remove and info and shows the stock label. When disabled, the radius message
     * replaces all ordering controls. Because this runs after the add/remove choices in
     * updateAddButton, it overrides them.
     */
    private void bindAvailability(Product product) {
        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBooleanOrTrue("GLOBAL_DELIVERY")) {
            if ((product.getShowUnaviable() == 3)) {
                setAddVisibility(View.GONE);
                setRemoveVisibility(View.GONE);

                setInfoVisibility(View.GONE);

                setStockVisibility(View.VISIBLE);

            } else {
                setStockVisibility(View.GONE);

            }
        } else {
            setRadiusVisibility(View.VISIBLE);
            setAddVisibility(View.GONE);
            setRemoveVisibility(View.GONE);

            setStockVisibility(View.GONE);

            setInfoVisibility(View.GONE);
        }
    }

    /**
     * A distance whose kilometre string is exactly "0.0" hides the distance view. Otherwise that
     * string is parsed back by OrderUseCase.parseDistance and reformatted with formatAmount before
     * display.
     */
    private void bindDistance(Store store) {
        String distanceText = AppUtils.metersToKilometersString(store.getDistance());
        if (distanceText.equalsIgnoreCase("0.0")) {
            setDistanceVisibility(View.GONE);
        } else {
            setDistanceVisibility(View.VISIBLE);
            distance.set(AppUtils.formatAmount(OrderUseCase.parseDistance(distanceText)));
        }
    }

    /**
     * Sets status and "closes at" text from the day's timing slots. A null slot list shows closed
     * with empty text. An empty list never enters the loop, so both values stay as they were. Only
     * the first slot is ever examined, because of the unconditional break at the end of the loop
     * body.
     */
    private void bindStoreTimings(DeliveryHourModel deliveryHourModel) {

        String timingsStr = "";


        List<StoreTimeModel> storeTimings = deliveryHourModel.getStoreTimings();
        if (storeTimings == null) {

            storeTimingText.set(timingsStr);
            storeStatus.set(appContext().getString(R.string.statusClosed));
        } else {
            for (StoreTimeModel storeTimingModel : deliveryHourModel.getStoreTimings()) {

                // The current time is formatted as 24-hour "HH:mm" so it parses with the same
                // pattern parseTimeMillis applies to open and close times.
                String storeTimeOffset = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());


                // A holiday flag marks the store closed regardless of the slot's hours.
                if (deliveryHourModel.getIsHoliday() != null && deliveryHourModel.getIsHoliday()) {
                    storeTimingText
                            .set(timingsStr);
                    storeStatus
                            .set(appContext().getString(R.string.statusClosed));
                } else {
                    //check if current time is in between open and close timings.

                    if (storeTimingModel.getOpenTime() != null && storeTimingModel.getCloseTime() != null && !TextUtils.isEmpty(storeTimingModel.getOpenTime()) && !TextUtils.isEmpty(storeTimingModel.getCloseTime())) {
                        boolean withinRange = isWithinRange(storeTimeOffset, storeTimingModel.getOpenTime(), storeTimingModel.getCloseTime());
                        if (withinRange) {
                            storeStatus.set(appContext().getString(R.string.statusOpen));

                            // The 12-hour close time is cut at its first space and the AM/PM
                            // suffix is replaced with the localized am/pm string. If the formatted
                            // time contains neither, timingsStr stays "" and the text reads just
                            // "closes at ".
                            if (OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).contains("AM")) {
                                timingsStr = OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).substring(0, OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).indexOf(" ")) + " " + ReciprociApp.getAppContext().
                                        getString(
                                                R.string.am);
                            } else if (OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).contains("PM")) {
                                timingsStr = OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).substring(0, OrderUseCase.formatTime12Hour(storeTimingModel.getCloseTime()).indexOf(" ")) + " " + ReciprociApp.getAppContext().
                                        getString(
                                                R.string.pm);
                            }

                            storeTimingText
                                    .set(appContext().getString(R.string.closesAt) + " " + timingsStr);
                        } else {
                            storeTimingText
                                    .set(timingsStr);
                            storeStatus
                                    .set(appContext().getString(R.string.statusClosed));
                        }
                    } else {
                        // A slot missing either time sets the status to an empty string rather
                        // than open or closed.
                        storeTimingText
                                .set(timingsStr);
                        storeStatus
                                .set("");
                    }


                }

                // only the first timing slot is used
                break;
            }

        }


    }

    private void bindStoreImage(Store store) {
        if (store.getStoreImagePath() != null) {
            storeImagePath.set(store.getStoreImagePath());
        }
    }


    /**
     * The result is false at the exact opening minute and true at the exact closing minute. With
     * open 09:00 and close 22:00: 09:00 gives false, 09:01 true, 22:00 true, 22:01 false. A slot
     * from 22:00 to 02:00 has its close earlier than its open on today's date, so every time gives
     * false.
     */
    private boolean isWithinRange(String bookingTime, String fromTime, String toTime) {

        try {
            // Parse current time
            long b_t_ms = parseTimeMillis(bookingTime);
            long f_t_ms = parseTimeMillis(fromTime);
            long t_t_ms = parseTimeMillis(toTime);
            if (b_t_ms <= f_t_ms) {
                return false;
            }

            if (b_t_ms >= f_t_ms && b_t_ms <= t_t_ms) {
                return true;
            }
        } catch (Exception eeeekk) {
        }
        return false;
    }


    private void bindStoreName(Store store) {
        if (store.getStoreName() != null) {
            storeName.set(store.getStoreName());
        }
    }

    private void bindJsonData(MenuDisplayModel menuDisplayModel) {
        if (menuDisplayModel.getJsondata() != null)
            jsonData.set(menuDisplayModel.getJsondata());
    }

    private void bindRating(Store store) {
        // Every store row gets the same fixed rating text; the store argument is not read.
        rating.set("4.0");
    }

    public ObservableInt getDistanceVisibility() {
        return distanceVisibility;
    }

    public ObservableInt getStockVisibility() {
        return stockVisibility;
    }

    public ObservableInt getPlaceholderVisibility() {
        return placeholderVisibility;
    }

    public ObservableField<String> getStoreTimingText() {
        return storeTimingText;
    }

    public ObservableField<String> getStoreStatus() {
        return storeStatus;
    }

    public ObservableField<String> getDistance() {
        return distance;
    }

    public ObservableField<String> getExtraText() {
        return extraText;
    }

    public void setQuantity(String value) {
        quantity.set(value);
    }

    /**
     * For UI-2 products, add and remove toggle with isAdded. For UI-1 products, both are hidden
     * when the store is beyond the delivery radius. Other UI values change nothing. Any exception,
     * such as a null store on a UI-1 product, is swallowed and leaves the visibilities as they
     * were.
     */
    public void updateAddButton(boolean isAdded, Product product) {
        try {
            if (product.getMenuFragmentUi() == 2) {
                if (isAdded) {
                    setAddVisibility(View.GONE);
                    setRemoveVisibility(View.VISIBLE);
                } else {
                    setAddVisibility(View.VISIBLE);
                    setRemoveVisibility(View.GONE);
                }
                //check product availability
                bindAvailability(product);
            } else if (product.getMenuFragmentUi() == 1) {
                if (store.getDistance() > store.getStoreServiceModel().getDeliveryRadius().intValue()) {
                    setAddVisibility(View.GONE);
                    setRemoveVisibility(View.GONE);
                } else if (isAdded) {
                    setAddVisibility(View.GONE);
                    setRemoveVisibility(View.VISIBLE);
                } else {
                    setAddVisibility(View.VISIBLE);
                    setRemoveVisibility(View.GONE);
                }
                //check product availability
                bindAvailability(product);
            }
        } catch (Exception ignored) {
        }

    }

    private void bindCategory(MenuDisplayModel model) {

        Category category = new Gson().fromJson(model.getJsondata(), Category.class);

        // The category's title-cased name goes into jsonData, not categoryName, so category rows
        // bind their heading through getJsonData.
        if (category != null) {
            jsonData.set(AppUtils.toTitleCase(category.getCategoryName()));
        }

        if (category != null && category.getSubCategories() != null) {

            for (SubCategory subCategory : category.getSubCategories()) {
                if (subCategory != null && subCategory.getProducts().isEmpty()) {
                    break;
                }
            }

        }


    }

    /**
     * Dispatches on the row's model type: 101 category, 102 subcategory, 103 product, 119 and 120
     * copy the raw JSON, 105 and 112 bind the store held in the field. Any other type leaves every
     * value untouched.
     */
    void bindModel(MenuDisplayModel model) {


        switch (model.getModelType()) {

            case 101:
                bindCategory(model);

                break;
            case 102:
                bindSubCategory(model);

                break;
            case 103:
                bindProduct(model);
                break;

            case 119:
                bindJsonData(model);

                break;

            case 120:
                bindJsonData(model);
                break;

            case 112:
                bindStore(store, 112);
                break;

            case 105:
                bindStore(store, 105);
                break;


        }
    }

    /**
     * Store name, rating, address, image and distance come from the argument, but today's status
     * comes from bindStoreAvailability, which reads the store field. The two sources agree only
     * when the argument is that same field. A null argument binds nothing.
     */
    public void bindStore(Store store, int menuItemType) {
        if (store != null) {
            bindStoreName(store);
            bindRating(store);
            bindAddress(store);
            bindStoreImage(store);
            bindStoreAvailability();
            bindDistance(store);
        }
    }


    public ObservableInt getRadiusVisibility() {
        return radiusVisibility;
    }

    public void setRadiusVisibility(int radiusVisibility) {
        this.radiusVisibility.set(radiusVisibility);
    }

    /**
     * Rebinding does not reset earlier values, so a recycled row keeps any text or visibility the
     * new model's bind path does not overwrite.
     */
    public void setDisplayModel(MenuDisplayModel displayModel) {
        this.displayModel = displayModel;
        bindModel(displayModel);
    }

    /**
     * Assigns the store before binding so store-dependent paths see it; the displayModel field is
     * not updated here.
     */
    public void setStore(MenuDisplayModel menuDisplayModel, Store store) {
        this.store = store;
        bindModel(menuDisplayModel);
    }

    public ObservableField<String> getQuantity() {
        return quantity;
    }

    public void setAddVisibility(int addVisibility) {
        this.addVisibility.set(addVisibility);
    }

    public void setRemoveVisibility(int removeVisibility) {
        this.removeVisibility.set(removeVisibility);
    }

    public void setQuantityVisibility(int quantityVisibility) {
        this.quantityVisibility.set(quantityVisibility);
    }

    public ObservableField<String> getProductType() {
        return productType;
    }

    public void setInfoVisibility(int infoVisibility) {
        this.infoVisibility.set(infoVisibility);
    }

    public ObservableField<String> getJsonData() {
        return jsonData;
    }

    public void setVariantVisibility(int variantVisibility) {
        this.variantVisibility.set(variantVisibility);
    }

    public ObservableField<String> getImagePath() {
        return imagePath;
    }

    public void setDescriptionVisibility(int descriptionVisibility) {
        this.descriptionVisibility.set(descriptionVisibility);
    }

    public ObservableField<String> getPrice() {
        return price;
    }

    public void setFooterVisibility(int footerVisibility) {
        this.footerVisibility.set(footerVisibility);
    }

    public ObservableField<String> getCategoryName() {
        return categoryName;
    }

    public void setImageVisibility(int imageVisibility) {
        this.imageVisibility.set(imageVisibility);
    }

    public ObservableField<String> getProductName() {
        return productName;
    }

    public void setDistanceVisibility(int distanceVisibility) {
        this.distanceVisibility.set(distanceVisibility);
    }

    /**
     * Order matters: updateButtons sets info, quantity and footer first, and updateAddButton (with
     * its bindAvailability call) runs after it so stock and radius rules can hide info again. A
     * null product from parseProduct leaves the row unchanged.
     */
    public void bindProduct(MenuDisplayModel model) {
        Product product = OrderUseCase.parseProduct(model.getJsondata());
        if (product != null) {
            setProductName(product.getProductName());
            bindPrice(product);
            bindImages(product);
            setProductType(product.getProductType());
            updateButtons(product);
            // showAddButton == 1 means the product is not yet added, so quantity is cleared. Any
            // other value treats it as added and shows the product's stored quantity.
            if (product.getShowAddButton() == 1) {
                updateAddButton(false, product);
                setQuantity("");
            } else {
                updateAddButton(true, product);
                setQuantity(product.getProductQuantity());
            }
        }
    }

    public void setStockVisibility(int unaviableVisibility) {
        this.stockVisibility.set(unaviableVisibility);
    }

    public ObservableField<String> getStoreAddress() {
        return storeAddress;
    }

    public void setPlaceholderVisibility(int visibility) {
        this.placeholderVisibility.set(visibility);
    }

    public ObservableField<String> getStoreImagePath() {
        return storeImagePath;
    }

    public ObservableField<String> getStoreName() {
        return storeName;
    }

    public ObservableField<String> getRating() {
        return rating;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    /**
     * Getters hand out the same observable instances the layout subscribes to, so updates must go
     * through set on these objects to reach the UI.
     */
    public ObservableInt getAddVisibility() {
        return addVisibility;
    }

    public ObservableInt getRemoveVisibility() {
        return removeVisibility;
    }

    public ObservableInt getQuantityVisibility() {
        return quantityVisibility;
    }

    public ObservableInt getInfoVisibility() {
        return infoVisibility;
    }

    public ObservableInt getRatingVisibility() {
        return ratingVisibility;
    }

    public ObservableInt getImageVisibility() {
        return imageVisibility;
    }

    // The product row binding shows the veg icon through this; bindVegIcon hides it for an empty type.
    private final ObservableInt vegIconVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Exposes the vegIconVisibility field to the layout; no code here ever changes it from
     * VISIBLE.
     */
    public ObservableInt getVegIconVisibility() {
        return vegIconVisibility;
    }
}
