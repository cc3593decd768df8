/*
 * Turns cart data into the request model for starting a payment, and rebuilds cart items from a
 * past order so it can be ordered again. Both makeRequestJsonForInitiatepayment overloads run
 * getLineItemModel on each bill item, which appends available items to the shared lineItems list.
 * The request then takes that list, its size as the product count, and the store and paid amount
 * from the last bill item. convertReorderModelToCartModel first runs mergePoductList, then maps
 * each past cart item, with its variants and add-ons, into a ShoppingCartItemModel holding the
 * product as JSON. formatScheduledTime turns a slot string into a timestamp on the current date.
 */
package com.tt.reciproci.payment_gateway.data.datasource;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.CustomizeProductAddon;
import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductAddOns;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.Addon__;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.ProductVariant_;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.ShoppingCartItem;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.ShoppingCartItemAddon;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;
import com.tt.reciproci.payment_gateway.data.model.response.LineItemsModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderStoreDataModel;

import app.util.AppUtils2;

import logging.Logger2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CartPaymentInitiateLogic {
    /**
     * Filled by every getLineItemModel call and never cleared here, so one instance builds one
     * request. Its size also drives the line numbers handed out by generateRandomLineItemId.
     */
    List<LineItemsModel> lineItems=new ArrayList<>();

    /**
     * Takes the text before the first '-', such as "02:15 PM" from "02:15 PM-03:00 PM". It parses
     * that text as hh:mm a, with AM/PM in the default locale, then reformats it as HH:mm:ss to get
     * the 24-hour hour, 14. The minute, 15, is cut from the raw text. Both are set on the current
     * date with seconds at 0, and the result is returned as yyyy-MM-dd HH:mm:ss.
     */
    private String formatScheduledTime(String scheduledTime){
        SimpleDateFormat sdfSchedule = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate=  Calendar.getInstance().getTime();
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {

            date= sdf.parse(scheduledTime.split("-")[0]);

        } catch (ParseException e) {
            // A parse failure is logged and reported to Crashlytics, and execution carries on with
            // date still null.
            if (e.getMessage()!=null){
                Logger2.logError(CartPaymentInitiateLogic.class.getSimpleName(),e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // With a null date this format call throws; the nine-argument
        // makeRequestJsonForInitiatepayment catches that and sends the order as unscheduled.
        String time=  sdfTime.format(date);
        convertedDate.setHours(Integer.parseInt(time.split(":")[0]));
        // The minute comes from the text itself: "02:15 PM" splits on ':' to "15 PM", then on
        // space to "15".
        convertedDate.setMinutes(Integer.parseInt(scheduledTime.split("-")[0].split(":")[1].split(" ")[0]));
        convertedDate.setSeconds(0);
        return sdfSchedule.format(convertedDate);
    }

    /**
     * Builds one ShoppingCartItemModel for each past cart item. Store, currency, delivery type and
     * address come from reorderDataModel; product details, variants and add-on groups come from
     * the matching entry in mainReorderModel's products. A null cart item list yields an empty
     * result.
     */
    public List<ShoppingCartItemModel> convertReorderModelToCartModel(ReorderDataModel reorderDataModel, MainReorderModel mainReorderModel){
        List<ShoppingCartItemModel> shoppingCartItemModels=new ArrayList<>();
        // The merged line items replace those on reorderDataModel, which is the same object
        // returned.
        reorderDataModel= mergePoductList(reorderDataModel);
        ReorderStoreDataModel mainStore= reorderDataModel.getStore();
        DeliveryAddressModel delivery;
        // A missing delivery address becomes an empty model, so the location and coordinate reads
        // below get that model's defaults instead of failing.
        if (reorderDataModel.getDeliveryAddress()==null){
            delivery=new DeliveryAddressModel();
        }else {
            delivery= reorderDataModel.getDeliveryAddress();
        }
        reorderDataModel.getTenderDetails();
        if (mainReorderModel.getShoppingCartItems() != null){
            for (ShoppingCartItem item: mainReorderModel.getShoppingCartItems()){
                ShoppingCartItemModel shoppingCartItemModel=new ShoppingCartItemModel();
                shoppingCartItemModel.setProductId(item.getProductId());
                shoppingCartItemModel.setProductSku(item.getProductSku());
                shoppingCartItemModel.setCategoryOid(item.getCategoryOid());
                shoppingCartItemModel.setProductName(item.getProductName());
                shoppingCartItemModel.setLanguageDirection(item.getLanguageDirection());
                shoppingCartItemModel.setQuantity(item.getQuantity());
                shoppingCartItemModel.setDisplayPrice(item.getNetPrice());
                shoppingCartItemModel.setDiscount(item.getDiscount());
                shoppingCartItemModel.setStoreId(mainStore.getStoreOid());
                shoppingCartItemModel.setCurrencyCode(reorderDataModel.getCurrencyCode());
                shoppingCartItemModel.setLocale(AppUtils2.getLanguageCode());
                shoppingCartItemModel.setDeliveryPickupStatus(reorderDataModel.getDeliveryType());
                shoppingCartItemModel.setSource("PAST_ORDER_DETAIL_FRAGMENT");
                shoppingCartItemModel.setUserAddress(delivery.getLocation());
                shoppingCartItemModel.setLatitude(delivery.getLatitude());
                shoppingCartItemModel.setLongtitude(delivery.getLongitude());
                // Null product type and image path become "", so the ADDON test below cannot hit a
                // null.
                shoppingCartItemModel.setProductType(item.getProductType()!=null?item.getProductType():"");
                shoppingCartItemModel.setImgPath(item.getImgPath()!=null?item.getImgPath():"");

                // Only non-ADDON items get a full Product; ADDON items take the else branch at the
                // end.
                if (!shoppingCartItemModel.getProductType().equals("ADDON")){
                    Product product=new Product();
                    product.setProductQuantity(String.valueOf(item.getQuantity()));
                    product.setProductId(item.getProductId());
                    List<ProductImage> productImage=new ArrayList<>();
                    ProductImage image=new ProductImage();
                    image.setImgPath(item.getImgPath());
                    productImage.add(image);
                    product.setProductImages(productImage);
                    product.setProductName(item.getProductName());
                    // The store price is the past item's total price written as a string.
                    product.setStorePrice(String.valueOf(item.getTotalPrice()));
                    product.setCurrencyCode(reorderDataModel.getCurrencyCode());
                    // Copies availability window, status and type from the product whose oid
                    // matches; if several match, the last one wins.
                    if (mainReorderModel.getProducts()!=null)
                    for (com.tt.reciproci.order.past_order.data.model.ReorderModel.Product productData : mainReorderModel.getProducts()){
                        if (productData.getProductOid().equals(shoppingCartItemModel.getProductId())){
                            product.setAvailableFrom(productData.getAvailableFrom());
                            product.setAvailableTo(productData.getAvailableTo());
                            product.setStatus(productData.getStatus());
                            product.setProductType(productData.getProductType());
                        }
                    }


                    // Rebuilds the full variant list of the matching product and marks the ordered
                    // SKU. For example, variants S1, S2 and S3 with item SKU S2 and quantity 3
                    // give S2 selected with quantity 3, and S1 and S3 unselected with quantity 0.
                    if (item.getProductSku()!=null && mainReorderModel.getProducts()!=null && mainReorderModel.getProducts().size()>0){
                        for (com.tt.reciproci.order.past_order.data.model.ReorderModel.Product productData : mainReorderModel.getProducts()){
                            if (productData.getProductOid().equals(shoppingCartItemModel.getProductId())){
                                if (productData.getProductVariant().getProductVariants()!=null && productData.getProductVariant().getProductVariants().size()>0){
                                    ProductVarientsModel variantModel=new ProductVarientsModel();
                                    List<ProductVariant> productVariant=new ArrayList<>();
                                    for (ProductVariant_ reorderVariant: productData.getProductVariant().getProductVariants()){
                                        if (reorderVariant.getSkuCode().equals(item.getProductSku())){
                                            ProductVariant variant=new ProductVariant();
                                            variant.setVariantOid(reorderVariant.getVariantOid());
                                            variant.setImgpath(reorderVariant.getProductVariantImage());
                                            variant.setQuantity(item.getQuantity());
                                            variant.setStorePrice(reorderVariant.getStorePrice());
                                            variant.setCurrencyCode(reorderVariant.getCurrencyCode());
                                            variant.setVariantName(reorderVariant.getVariantName());
                                            variant.setSelected(true);
                                            variant.setSkuCode(reorderVariant.getSkuCode());
                                            productVariant.add(variant);
                                        }else {
                                            ProductVariant variant=new ProductVariant();
                                            variant.setVariantOid(reorderVariant.getVariantOid());
                                            variant.setImgpath(reorderVariant.getProductVariantImage());
                                            variant.setQuantity(0);
                                            variant.setStorePrice(reorderVariant.getStorePrice());
                                            variant.setCurrencyCode(reorderVariant.getCurrencyCode());
                                            variant.setVariantName(reorderVariant.getVariantName());
                                            variant.setSelected(false);
                                            variant.setSkuCode(reorderVariant.getSkuCode());
                                            productVariant.add(variant);
                                        }
                                    }
                                    variantModel.setProductVariants(productVariant);
                                    product.setProductVarientsModel(variantModel);
                                    shoppingCartItemModel.setProductVarientsModel(variantModel);
                                }
                            }
                        }
                    }


                    // One CustomizeAddon is built per add-on on the past cart item. It holds every
                    // matching add-on found in the product's add-on groups, by equal SKU. If
                    // nothing matches, it is still added, with no addons and no label.
                    ProductAddOns productAddOns=new ProductAddOns();
                    if (item.getShoppingCartItemAddons()!= null && item.getShoppingCartItemAddons().size()>0){
                        List<CustomizeAddon> customizeAddonsList = new ArrayList<>();
                        for (ShoppingCartItemAddon itemCustomize: item.getShoppingCartItemAddons()){
                            CustomizeAddon customizeAddon = new CustomizeAddon();
                            List<AddonModel> addonsModel = new ArrayList<>();
                            if (mainReorderModel.getProducts()!=null && mainReorderModel.getProducts().size()>0) {
                                for (com.tt.reciproci.order.past_order.data.model.ReorderModel.Product productData : mainReorderModel.getProducts()){
                                    if (productData.getProductOid().equals(shoppingCartItemModel.getProductId())){
                                        if (productData.getAddon().getCustomizeAddons()!=null&& productData.getAddon().getCustomizeAddons().size()>0){
                                            for (com.tt.reciproci.order.past_order.data.model.ReorderModel.CustomizeAddon addonGroup: productData.getAddon().getCustomizeAddons()){
                                                if (addonGroup.getAddons()!=null && addonGroup.getAddons().size()>0){
                                                    for (Addon__ addon: addonGroup.getAddons()){
                                                        if (addon.getSkuCode().equals(itemCustomize.getAddonSku())){
                                                            AddonModel addonModel = new AddonModel();
                                                            addonModel.setSkuCode(addon.getSkuCode());
                                                            // Integer division gives the per-unit add-on count:
                                                            // 4 add-ons on an item of quantity 2 gives 2, and 3
                                                            // over 2 gives 1. An item quantity of 0 throws
                                                            // ArithmeticException.
                                                            addonModel.setQuantity(itemCustomize.getQuantity().intValue()/ item.getQuantity().intValue());

                                                            addonModel.setAddonName(addon.getAddonName());
                                                            addonModel.setAddonOid(addon.getAddonOid()!=null?addon.getAddonOid().intValue():0);
                                                            addonModel.setSelected(true);
                                                            // The display price is cut to a whole number before
                                                            // being stored as a double, so 12.75 becomes 12.0.
                                                            addonModel.setDisplayPrice((double) addon.getDisplayPrice().intValue());
                                                            addonModel.setCurrencyCode(reorderDataModel.getCurrencyCode());
                                                            addonsModel.add(addonModel);

                                                            // The group's label and flags come from the group of
                                                            // the matched add-on; if add-ons match in several
                                                            // groups, the last group wins.
                                                            customizeAddon.setLabelName(addonGroup.getLabelName());
                                                            customizeAddon.setIsMandatory(addonGroup.getMandatory());
                                                            customizeAddon.setIsMultiSelect(addonGroup.getIsMultiSelect());
                                                            customizeAddon.setIsFreeProduct(addonGroup.getIsFreeProduct());
                                                            customizeAddon.setVariantSelection(addonGroup.getVariantSelection());
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                            // Drops add-ons whose SKU is already in the set
                            Set<AddonModel> addonsSet = new TreeSet<AddonModel>(new Comparator<AddonModel>() {
                                @Override
                                public int compare(AddonModel first, AddonModel second) {
                                    if (first.getSkuCode().equals(second.getSkuCode())) {
                                        return 0;
                                    } else return 1;

                                }
                            });

                            addonsSet.addAll(addonsModel);
                            customizeAddon.setAddons(new ArrayList<>(addonsSet));
                            customizeAddonsList.add(customizeAddon);
                        }
                        productAddOns.setCustomizeAddons(customizeAddonsList);

                    }
                    // The product's plain add-on list is used in both branches below, whatever the
                    // item's current add-on value.
                    if (mainReorderModel.getProducts()!=null && mainReorderModel.getProducts().size()>0) {
                        for (com.tt.reciproci.order.past_order.data.model.ReorderModel.Product productData : mainReorderModel.getProducts()){
                            if (productData.getProductOid().equals(item.getProductId())){
                                if (productData.getAddon().getAddons()!=null && productData.getAddon().getAddons().size()>0){
                                    if (shoppingCartItemModel.getAddon() != null) {
                                        productAddOns.setAddons(productData.getAddon().getAddons());
                                    } else {
                                        new ArrayList<>();
                                        productAddOns.setAddons(productData.getAddon().getAddons());
                                    }
                                }
                            }
                        }
                        // The same ProductAddOns object is set on both the cart item and the
                        // product, so a later change to one shows in the other.
                        shoppingCartItemModel.setAddon(productAddOns);
                        product.setAddon(productAddOns);

                    } else {
                        shoppingCartItemModel.setAddon(productAddOns);
                        product.setAddon(productAddOns);
                    }
                    // The identifier and the JSON are both computed from the product, so every
                    // setter on product above must run before these two calls.
                    shoppingCartItemModel.setAddonsIndentifiedID(OrderUseCase.buildProductIdentifier(product));
                    shoppingCartItemModel.setProduct(OrderUseCase.productToJson(product));

                }else {
                    // ADDON items carry no product JSON or identifier. Their ADDON sku type makes
                    // getLineItemModel treat them as available without reading product
                    // availability.
                    shoppingCartItemModel.setProduct("");
                    shoppingCartItemModel.setAddonsIndentifiedID("");
                    shoppingCartItemModel.setSkuType("ADDON");

                }

                shoppingCartItemModels.add(shoppingCartItemModel);
            }
        }

        return shoppingCartItemModels;
    }

    /**
     * Numbers lines in the order they are added: the first line gets 1, the second 2, and so on,
     * because each line is appended right after its number is taken.
     */
    public int generateRandomLineItemId(){
       return  lineItems.size()+1;
    }

    /**
     * Appends at most one line item per cart item, carrying the full quantity. Once a line is
     * added, the loop stops. An item is added only if
     * it is available: ADDON sku types always are, while products need both availability bounds
     * and must be available now. A null status on the input is set to ONLINE.
     */
    public void getLineItemModel(ShoppingCartItemModel shoppingCartItemModel){
        LineItemsModel lineItemsModel=new LineItemsModel();
        List<CustomizeProductAddon> customizeProductAddonList=new ArrayList<>();
        String skuCode="";
        // Runs at most quantity times and adds nothing when the quantity is 0 or the item is never
        // available.
        for (int i=0;i<shoppingCartItemModel.getQuantity();i++){
            // The stored product JSON is parsed on each pass; for ADDON items it is not used,
            // because the sku type check comes first.
            Product product = OrderUseCase.parseProduct(shoppingCartItemModel.getProduct());
            if (shoppingCartItemModel.getStatus()==null){
                shoppingCartItemModel.setStatus("ONLINE");
            }
            boolean isOnline=false;
            if (shoppingCartItemModel.getSkuType()!=null && shoppingCartItemModel.getSkuType().equalsIgnoreCase("ADDON")){
                isOnline=true;
            }else  if ( product.getAvailableFrom()!=null && product.getAvailableTo()!=null && OrderUseCase.isAvailableNow(product)){
                isOnline=true;
            }
            if (isOnline && !skuCode.equals(shoppingCartItemModel.getProductSku())) {
                lineItemsModel.setProductSku(shoppingCartItemModel.getProductSku());
                lineItemsModel.setShoppingCartItemOid(shoppingCartItemModel.getShoppingCartItemOid());
                int generatedLineItemId=generateRandomLineItemId();
                lineItemsModel.setLineItemNo(generatedLineItemId);
                lineItemsModel.setQuantity(shoppingCartItemModel.getQuantity());
                lineItemsModel.setCategoryOid(shoppingCartItemModel.getCategoryOid());
                // A non-empty sku type other than ADDON is sent as is. ADDON, and every case
                // without a sku type, is sent as PRODUCT, since both product type branches set the
                // same value.
                if (shoppingCartItemModel.getSkuType()!=null&&!TextUtils.isEmpty(shoppingCartItemModel.getSkuType())){
                    if (shoppingCartItemModel.getSkuType().equalsIgnoreCase("ADDON")){
                        lineItemsModel.setSkuType("PRODUCT");
                    }else {
                        lineItemsModel.setSkuType(shoppingCartItemModel.getSkuType());
                    }

                }else if(shoppingCartItemModel.getProductType()!=null){
                    if (shoppingCartItemModel.getProductType().equals("ADDON")){
                        lineItemsModel.setSkuType("PRODUCT");
                    }else {
                        lineItemsModel.setSkuType("PRODUCT");
                    }
                }else {
                    lineItemsModel.setSkuType("PRODUCT");
                }

                // Add-on SKU, quantity, free flag and cart item oid are copied unchanged; the
                // add-on list is built fresh on each call, so lines never share it.
                if (shoppingCartItemModel.getShoppingCartItemAddons()!=null){
                    for (int addonIndex=0;addonIndex<shoppingCartItemModel.getShoppingCartItemAddons().size();addonIndex++){
                        ShoppingCartCustomizedAddons addons=shoppingCartItemModel.getShoppingCartItemAddons().get(addonIndex);
                        CustomizeProductAddon customizeProductAddon=new CustomizeProductAddon();
                        customizeProductAddon.setAddonSku(addons.getAddonSku());
                        customizeProductAddon.setQuantity(addons.getQuantity());
                        customizeProductAddon.setIsFreeProduct(addons.getFreeProduct());
                        customizeProductAddon.setShoppingCartItemOid(addons.getShoppingCartItemOid());
                        customizeProductAddonList.add(customizeProductAddon);
                    }
                    lineItemsModel.setTransactionItemAddons(customizeProductAddonList);

                }
                // Free-product fields are copied only when the count is present and not negative.
                if (shoppingCartItemModel.getFreeProductAvailed()!=null&&shoppingCartItemModel.getFreeProductAvailed()>=0){
                    lineItemsModel.setFreeProductAvailed(shoppingCartItemModel.getFreeProductAvailed());
                    lineItemsModel.setFreeProductType(shoppingCartItemModel.getFreeProductType());
                }
                lineItems.add(lineItemsModel);
                skuCode=shoppingCartItemModel.getProductSku();
                break;

            }

        }


    }

    /**
     * After the loop, shoppingCartItemModel is the last bill item, or a fresh empty model if
     * billItemModels is empty. The paid amount, store oid and expected delivery time are read from
     * it.
     */
    public CartInitiateModel makeRequestJsonForInitiatepayment(String coupon,List<ShoppingCartItemModel> billItemModels, DeliveryAddressModel addressModel,CartModel cartModel){
        CartInitiateModel cartInitiateModel=new CartInitiateModel();
        ShoppingCartItemModel shoppingCartItemModel=new ShoppingCartItemModel();
        for (int i=0;i<billItemModels.size();i++){
            shoppingCartItemModel=billItemModels.get(i);
            getLineItemModel(shoppingCartItemModel);
        }
        // The cart's chosen slot, which every cart item carries; "" when none is chosen.
        addressModel.setExpectedDeliveryTime(shoppingCartItemModel.getScheduletime()==null?"":shoppingCartItemModel.getScheduletime());
        // A fixed pin code is filled in when the address has none.
        if (addressModel.getPinCode()==null){
            addressModel.setPinCode(560038);
        }
        cartInitiateModel.setDeliveryAddress(addressModel);
        cartInitiateModel.setLineItems(lineItems);
        // The bill amount comes from the cart's bill details, while the paid amount comes from the
        // last bill item.
        cartInitiateModel.setBillAmount(cartModel.getBillDetailsModel().getTotalPrice());
        cartInitiateModel.setPaidAmount(shoppingCartItemModel.getTotalPrice());
        cartInitiateModel.setDeliveryType(addressModel.getDeliveryType());
        cartInitiateModel.setStoreOid(shoppingCartItemModel.getStoreId());
        cartInitiateModel.setStoreId("");
        cartInitiateModel.setCouponCode(coupon);
        // Counts line items, not units. Three cart items with one unavailable give two lines,
        // numbered 1 and 2, and a count of 2.
        cartInitiateModel.setNoOfProducts(lineItems.size());
        cartInitiateModel.setShoppingCartId(cartModel.getShoppingCartId());

        return cartInitiateModel;

    }

    /**
     * Collapses runs of adjacent line items whose productOid compares equal with ==. The first
     * item of a run is kept with the quantity of the last item, so A(1), A(3), B(2) becomes A(3),
     * B(2). Items that are not adjacent are not merged. The first item is compared with a freshly
     * built ReorderLineItem.
     */
    public ReorderDataModel mergePoductList(ReorderDataModel reorderDataModel){
        ReorderLineItem previousLine= new ReorderLineItem();
        List<ReorderLineItem> list=new ArrayList<>();
        if (reorderDataModel.getLineItems()!= null){
            for (ReorderLineItem lineItem:reorderDataModel.getLineItems()){
                if (previousLine!= null){
                    if (previousLine.getProductOid() == lineItem.getProductOid()){
                        previousLine.setQuantity(lineItem.getQuantity());
                        // previousLine is not advanced here, so later duplicates in the run keep
                        // writing onto the first item of the run.
                        continue;
                    }else {
                        list.add(lineItem);
                    }

                }else {
                    list.add(lineItem);
                }
                previousLine=lineItem;
            }
            reorderDataModel.setLineItems(list);

        }

        return reorderDataModel;
    }

    /**
     * Like the four-argument overload, but the address may be null, and the request adds a
     * subtotal, coupon discount fields and schedule fields. Line items, paid amount and store oid
     * again come from the bill items, the last one giving amount and store.
     */
    public CartInitiateModel makeRequestJsonForInitiatepayment(String coupon, Double couponDiscountAmount,Double discountPercentage,List<ShoppingCartItemModel> billItemModels, DeliveryAddressModel addressModel, CartModel cartModel, String scheduledData,String deliveryNote,String address){
        CartInitiateModel cartInitiateModel=new CartInitiateModel();
        ShoppingCartItemModel shoppingCartItemModel=new ShoppingCartItemModel();
        for (int i=0;i<billItemModels.size();i++){
            shoppingCartItemModel=billItemModels.get(i);
            getLineItemModel(shoppingCartItemModel);
        }
        // With a null address, the request carries no address, pin code or delivery type, and the
        // delivery note and slot are dropped.
        if (addressModel!=null){
            addressModel.setDeliveryNote(deliveryNote);
            // The address keeps the raw slot text, while scheduledTime below gets the formatted
            // timestamp.
            addressModel.setExpectedDeliveryTime(scheduledData.equalsIgnoreCase("")?"":scheduledData);
            cartInitiateModel.setPinCode(addressModel.getPinCode());
            cartInitiateModel.setDeliveryAddress(addressModel);
            cartInitiateModel.setDeliveryType(addressModel.getDeliveryType());
        }

        cartInitiateModel.setLineItems(lineItems);
        // The bill total is rounded half up to a whole number before sending, so 249.5 becomes
        // 250.0.
        cartInitiateModel.setBillAmount(Double.valueOf(Math.round(cartModel.getBillDetailsModel().getTotalPrice())));
        cartInitiateModel.setSubTotalPrice(cartModel.getBillDetailsModel().getSubTotalPrice());
        cartInitiateModel.setPaidAmount(shoppingCartItemModel.getTotalPrice());
        cartInitiateModel.setStoreOid(shoppingCartItemModel.getStoreId());
        cartInitiateModel.setStoreId("");
        cartInitiateModel.setCouponCode(coupon);
        // A missing coupon discount is sent as 0.0, while the discount percentage is passed
        // through as given.
        if (couponDiscountAmount!=null){
            cartInitiateModel.setCouponDiscountAmount(couponDiscountAmount);
        }else {
            cartInitiateModel.setCouponDiscountAmount(0.0);
        }

        cartInitiateModel.setCouponDiscountPercentage(discountPercentage);
        cartInitiateModel.setNoOfProducts(lineItems.size());
        cartInitiateModel.setShoppingCartId(cartModel.getShoppingCartId());
        // A non-empty slot marks the order as scheduled. Any exception from formatScheduledTime,
        // including a slot it cannot parse, falls back to unscheduled with an empty time.
        try {
            if (scheduledData!=null && !TextUtils.isEmpty(scheduledData)) {
                cartInitiateModel.setIsScheduled(Boolean.TRUE);
                cartInitiateModel.setScheduledTime(formatScheduledTime(scheduledData));
            } else {
                cartInitiateModel.setIsScheduled(Boolean.FALSE);
                cartInitiateModel.setScheduledTime("");
            }
        }catch (Exception e){
            cartInitiateModel.setIsScheduled(Boolean.FALSE);
            cartInitiateModel.setScheduledTime("");
        }



        return cartInitiateModel;

    }




}
