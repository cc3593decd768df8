// Stands in for the ordering service (/api/ns/..., /api/ads/...), the payment-gateway page (pg.example, payments.example) and the geocode/directions lookups.
package backend;

import static backend.Backend.arr;
import static backend.Backend.auth;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Backend.round2;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Ordering {
    static final String[] FLOW = {"PLACED", "PREPARING", "OUT_FOR_DELIVERY", "COMPLETED"};
    private static String publicKey;

    private Ordering() {
    }

    static State st() {
        return Backend.state;
    }

    static void routes() {
        // ------------------------------------------------------------ stores and menus
        auth("GET", "/api/ns/order/tim/v3/get", r -> {
            double lat = parse(r.q("latitude"));
            double lng = parse(r.q("longitude"));
            String brand = r.q("brandOid");
            JsonArray stores = new JsonArray();
            List<String> deliverable = new ArrayList<>();
            for (JsonObject s : fnbStores()) {
                double km = Loyalty.km(new double[] {lat, lng}, str(s, "latitude") + "," + str(s, "longitude"));
                boolean brandOk = brand == null || brand.isEmpty() || brand.equals("0") || brand.equals(str(s, "brandOid"));
                if (brandOk && km <= num(s, "deliveryRadius")) {
                    JsonObject row = s.deepCopy();
                    row.addProperty("distance", (float) round2(km));
                    stores.add(row);
                    deliverable.add(str(s, "brandOid"));
                }
            }
            JsonArray yes = new JsonArray();
            JsonArray no = new JsonArray();
            for (JsonObject b : list(st().seed.getAsJsonArray("fnbBrands"))) {
                (deliverable.contains(str(b, "brandOid")) ? yes : no).add(b);
            }
            return o("deliverableStore", stores, "deliverableBrands", yes, "nonDeliverableBrands", no, "timeStamp", System.currentTimeMillis());
        });
        on("GET", "/api/ns/store/tim/v1/get", r -> o("stores", arr(fnbStores()), "timeStamp", System.currentTimeMillis()));
        on("GET", "/api/ns/store/tim/v1/getStore", r -> o("stores", arr(List.of(fnbStore(r.q("storeOid")))), "timeStamp", System.currentTimeMillis()));
        on("GET", "/api/ns/store/tim/v2/get/fbBrands", r -> o("brands", st().seed.get("fnbBrands"), "timeStamp", System.currentTimeMillis()));
        on("GET", "/api/ns/productcategory/tim/v1/get/storeCategories", r -> {
            JsonArray cats = new JsonArray();
            for (JsonObject c : menu(r.q("storeOid"))) {
                JsonObject row = c.deepCopy();
                row.remove("products");
                cats.add(row);
            }
            return o("categories", cats);
        });
        on("GET", "/api/ns/product/tim/v1/getStoreMenu", r -> {
            fnbStore(r.q("storeOid"));
            return o("isGlobalDelivery", true, "deliveryErrorMessage", "", "timeStamp", String.valueOf(System.currentTimeMillis()),
                    "categories", arr(menu(r.q("storeOid"))), "exclusiveProducts", new JsonArray());
        });
        on("GET", "/api/ns/product/tim/v1/getCrossSell", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : menu(r.q("storeOid"))) {
                for (JsonObject p : list(c.getAsJsonArray("products"))) {
                    if (!String.valueOf(r.q("productOid")).contains(str(p, "productOid"))) {
                        out.add(p);
                    }
                }
            }
            return out;
        });

        // ------------------------------------------------------------ coupons and rewards
        Backend.Handler coupons = r -> {
            JsonObject m = r.member();
            JsonArray out = new JsonArray();
            String store = r.q("storeId");
            for (JsonObject c : list(st().seed.getAsJsonArray("fnbCoupons"))) {
                if (store == null || store.isEmpty() || ("," + str(c, "storeId") + ",").contains("," + store + ",")) {
                    JsonObject row = c.deepCopy();
                    String key = str(m, "customerId") + "|" + str(c, "couponId");
                    row.addProperty("redeemStatus", st().redeemedCoupons.contains(key));
                    row.addProperty("couponRedeemDate", st().redeemedCoupons.contains(key) ? "redeemed" : "");
                    if (!st().redeemedCoupons.contains(key) && !st().redeemedCoupons.contains(key + "|revealed")) {
                        row.remove("couponCode");
                    }
                    out.add(row);
                }
            }
            JsonObject content = st().seed.getAsJsonObject("content");
            return o("coupons", out, "timeStamp", System.currentTimeMillis(), "cityBanner", content.get("cityBanner"), "countryBanner", content.get("countryBanner"));
        };
        on("GET", "/api/ns/coupon/tim/v1/fnbCoupons", coupons);
        on("GET", "/api/ns/coupon/tim/v2/fnbCoupons", coupons);
        on("POST", "/api/ns/coupon/tim/v1/redeem/coupon", r -> {
            JsonObject m = r.member();
            JsonObject c = st().byId("fnbCoupons", "couponId", str(r.obj(), "couponId"));
            if (c == null) {
                throw fail(400, "Coupon not found.");
            }
            String key = str(m, "customerId") + "|" + str(c, "couponId");
            if (st().redeemedCoupons.contains(key)) {
                throw fail(400, "This coupon has already been redeemed.");
            }
            st().redeemedCoupons.add(key + "|revealed");
            return o("couponCode", str(c, "couponCode"), "timeStamp", System.currentTimeMillis());
        });
        on("GET", "/api/ns/burn/rule/tim/v1/list", r -> o("rewards", rules(r.member())));
        on("GET", "/api/ns/burn/rule/tim/v2/view", r -> {
            for (JsonObject rule : list(rules(r.member()))) {
                if (String.valueOf(r.q("brandOid")).equals(str(rule, "brandOid"))
                        && (r.q("freeProductType") == null || r.q("freeProductType").equalsIgnoreCase(str(rule, "freeProductType")))) {
                    return rule;
                }
            }
            throw fail(400, "No reward for this brand.");
        });
        on("GET", "/api/ns/faq/tim/v1/get/txnFaq", r -> o("faq", st().seed.get("txnFaq"), "timeStamp", 0));

        // ------------------------------------------------------------ delivery addresses
        on("GET", "/api/ns/customer/deliveryAddress/tim/v2/list", r -> o("address", arr(addresses(r.member()))));
        on("POST", "/api/ns/customer/deliveryAddress/tim/v2/add", r -> {
            JsonObject a = address(r.obj());
            a.addProperty("deliveryAddressOid", st().next());
            addresses(r.member()).add(a);
            return o("status", "SUCCESS", "message", "Address added.", "deliveryAddressOid", a.get("deliveryAddressOid"));
        });
        on("POST", "/api/ns/customer/deliveryAddress/tim/v2/update", r -> {
            JsonObject a = address(r.obj());
            List<JsonObject> mine = addresses(r.member());
            for (int i = 0; i < mine.size(); i++) {
                if (str(mine.get(i), "deliveryAddressOid").equals(str(a, "deliveryAddressOid"))) {
                    mine.set(i, a);
                    return o("status", "SUCCESS", "message", "Address updated.");
                }
            }
            throw fail(400, "Address not found.");
        });
        on("POST", "/api/ns/customer/deliveryAddress/tim/v1/remove", r -> {
            String id = str(r.obj(), "deliveryAddressOid");
            if (!addresses(r.member()).removeIf(a -> str(a, "deliveryAddressOid").equals(id))) {
                throw fail(400, "Address not found.");
            }
            return o("status", "SUCCESS", "message", "Address removed.");
        });
        auth("POST", "/api/ads/store/deliveryArea/tim/v1/verifyAddress", r -> {
            JsonObject b = r.obj();
            JsonObject s = fnbStore(str(b, "storeOid"));
            JsonObject a = b.has("deliveryAddress") && b.get("deliveryAddress").isJsonObject() ? b.getAsJsonObject("deliveryAddress") : b;
            double km = Loyalty.km(new double[] {parse(str(a, "latitude")), parse(str(a, "longitude"))}, str(s, "latitude") + "," + str(s, "longitude"));
            boolean ok = km <= num(s, "deliveryRadius");
            if (!ok) {
                throw ofail(400, "storeOid", "This store does not deliver to the selected address.");
            }
            return o("status", "SUCCESS", "isDeliverable", true, "storeOid", s.get("storeOid"), "distance", round2(km));
        });

        // ------------------------------------------------------------ cart
        on("POST", "/api/ns/shoppingCart/tim/v2/setItems", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject store = fnbStore(str(b, "storeOid"));
            JsonObject cart = new JsonObject();
            cart.addProperty("storeOid", store.get("storeOid").getAsInt());
            cart.addProperty("deliveryType", str(b, "deliveryType") == null ? "DELIVERY" : str(b, "deliveryType"));
            JsonArray items = new JsonArray();
            for (JsonObject li : list(b.getAsJsonArray("lineItems"))) {
                int qty = (int) num(li, "quantity");
                if (qty <= 0) {
                    continue;
                }
                String sku = str(li, "productSku") != null ? str(li, "productSku") : str(li, "sku");
                JsonObject[] found = variant(str(store, "storeOid"), sku);
                if (found == null) {
                    throw ofail(400, "productSku", "This product is not available at the store.");
                }
                items.add(o("sku", sku, "quantity", qty, "categoryOid", str(li, "categoryOid"), "addons", li.get("customizeProductAddons")));
            }
            cart.add("items", items);
            JsonObject old = st().carts.get(str(m, "customerId"));
            if (old != null && str(old, "couponCode") != null && str(old, "storeOid").equals(str(cart, "storeOid"))) {
                try {
                    coupon(m, str(old, "couponCode"), cart); // the coupon stays on only while it can still be used
                    cart.add("couponCode", old.get("couponCode"));
                } catch (Backend.Fail usedOrNotValid) {
                    // dropped: already used, or the new items don't reach its minimum
                }
            }
            cart.addProperty("shoppingCartOid", old != null ? old.get("shoppingCartOid").getAsInt() : st().next());
            st().carts.put(str(m, "customerId"), cart);
            return cartModel(cart);
        });
        on("POST", "/api/ns/shoppingCart/tim/v1/itemScan", r -> {
            JsonObject m = r.member();
            JsonObject cart = st().carts.get(str(m, "customerId"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) {
                throw ofail(400, "shoppingCartOid", "Your cart is empty.");
            }
            String code = str(r.obj(), "couponCode");
            JsonObject coupon = coupon(m, code, cart);
            cart.addProperty("couponCode", coupon == null ? null : code);
            JsonObject bill = bill(cart);
            return o("transactionId", "SCAN" + st().next(), "storeOid", cart.get("storeOid"), "couponCode", code,
                    "payableAmount", bill.get("totalPrice"), "totalDiscount", bill.get("totalDiscountPrice"), "isCouponValid", "Y",
                    "couponEligible", true, "resDateTime", LocalDateTime.now().toString(),
                    "couponDetails", o("couponName", str(coupon, "couponTitle"), "couponCode", code, "couponType", str(coupon, "couponType")),
                    "itemWiseDiscounts", new JsonArray());
        });
        on("POST", "/api/ns/shoppingCart/tim/v2/reOrder", r -> {
            JsonObject m = r.member();
            JsonObject order = order(m, str(r.obj(), "txnOid"));
            JsonObject cart = o("storeOid", order.get("storeOid"), "deliveryType", order.get("deliveryType"), "items", order.get("items").deepCopy(),
                    "shoppingCartOid", st().next());
            st().carts.put(str(m, "customerId"), cart);
            JsonObject model = cartModel(cart);
            for (JsonObject row : list(model.getAsJsonArray("shoppingCartItems"))) {
                row.add("netPrice", row.get("displayPrice"));
            }
            JsonArray products = new JsonArray();
            for (JsonObject it : list(cart.getAsJsonArray("items"))) {
                products.add(variant(str(cart, "storeOid"), str(it, "sku"))[0]);
            }
            model.add("products", products);
            model.addProperty("message", "Your previous order is in the cart.");
            model.addProperty("isGlobalDelivery", true);
            return model;
        });

        // ------------------------------------------------------------ checkout, orders
        on("POST", "/api/ns/order/tim/v1/initiate", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject cart = st().carts.get(str(m, "customerId"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) {
                throw ofail(400, "shoppingCartOid", "Your cart is empty.");
            }
            JsonObject store = fnbStore(str(cart, "storeOid"));
            String type = str(b, "deliveryType") != null ? str(b, "deliveryType") : str(cart, "deliveryType");
            cart.addProperty("deliveryType", type);
            if ("DELIVERY".equalsIgnoreCase(type) && b.has("deliveryAddress") && b.get("deliveryAddress").isJsonObject()) {
                JsonObject a = b.getAsJsonObject("deliveryAddress");
                double km = Loyalty.km(new double[] {parse(str(a, "latitude")), parse(str(a, "longitude"))}, str(store, "latitude") + "," + str(store, "longitude"));
                if (str(a, "latitude") != null && km > num(store, "deliveryRadius")) {
                    throw ofail(400, "storeOid", "This store does not deliver to the selected address.");
                }
            }
            JsonObject bill = bill(cart);
            long txnOid = st().next();
            JsonObject order = o("txnOid", txnOid, "transactionId", "ORD" + txnOid, "customerId", str(m, "customerId"),
                    "storeOid", cart.get("storeOid"), "brandOid", store.get("brandOid"), "deliveryType", type, "items", cart.get("items").deepCopy(),
                    "couponCode", str(cart, "couponCode"), "bill", bill, "txnStatus", "INITIATED", "txnDate", LocalDateTime.now().format(Loyalty.STAMP),
                    "deliveryAddress", b.get("deliveryAddress"), "deliveryNote", str(b, "deliveryNote"), "scheduledTime", str(b, "scheduledTime"),
                    "pointsBlocked", 0, "pointsState", "NONE", "noOfProduct", bill.get("noOfProduct"));
            st().orders.put(txnOid, order);
            st().payments.add(o("kind", "order", "ref", txnOid, "customerId", str(m, "customerId"), "amount", bill.get("totalPrice"), "state", "OPEN"));
            int points = st().points(str(m, "customerId"));
            JsonArray wallet = new JsonArray();
            if (points > 0) {
                wallet.add(o("redeemType", "POINTS", "rewardValue", points, "rewardWorth", (int) Math.floor(st().worth(points)),
                        "minimumRedeemLimit", 1, "walletStatus", 1));
            }
            JsonObject out = bill.deepCopy();
            out.addProperty("txnOid", txnOid);
            out.addProperty("txnId", "ORD" + txnOid);
            out.add("billAmount", bill.get("totalPrice"));
            out.add("customerWallet", wallet);
            out.addProperty("isPgOnly", points == 0);
            out.addProperty("timountInMin", str(st().config, "paymentTimeoutMinutes"));
            out.addProperty("firstname", str(m, "firstName"));
            out.addProperty("email", str(m, "emailId"));
            out.addProperty("phoneNumber", str(m, "mobileNumber"));
            out.addProperty("message", "Order initiated.");
            return out;
        });
        on("POST", "/api/ns/order/tim/v1/getRewardWorths", r -> rewardWorth(order(r.member(), str(r.obj(), "txnOid"))));
        on("POST", "/api/ns/order/tim/v1/blockRewards", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject order = order(m, str(b, "txnOid"));
            double worth = num(b, "totalRewardWorths");
            if (worth <= 0 && b.has("redeemRewards")) {
                for (JsonObject rr : list(b.getAsJsonArray("redeemRewards"))) {
                    worth += num(rr, "rewardWorths");
                }
            }
            double bill = num(order.getAsJsonObject("bill"), "totalPrice");
            worth = Math.min(worth, bill);
            int needed = (int) Math.ceil(worth / num(st().config, "pointWorth") - 1e-9);
            release(order);
            if (needed > st().points(str(m, "customerId"))) {
                throw fail(400, "You do not have enough points.");
            }
            order.addProperty("pointsBlocked", needed);
            order.addProperty("pointsWorth", round2(worth));
            order.addProperty("pointsState", "BLOCKED");
            return rewardWorth(order);
        });
        on("POST", "/api/ns/order/tim/v1/unblockRewards", r -> {
            JsonObject m = r.member();
            String txn = str(r.obj(), "txnOid");
            if (txn != null) {
                release(order(m, txn));
            } else {
                for (JsonObject order : st().orders.values()) {
                    if (str(m, "customerId").equals(str(order, "customerId"))) {
                        release(order);
                    }
                }
            }
            return o("message", "Points released.", "timestamp", String.valueOf(System.currentTimeMillis()));
        });
        on("POST", "/api/ns/order/tim/v1/place", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject order = order(m, str(b, "txnOid"));
            if (!"INITIATED".equals(str(order, "txnStatus"))) {
                return o("txnOid", order.get("txnOid"), "billAmount", (long) num(order.getAsJsonObject("bill"), "totalPrice"),
                        "message", "Your order has been placed.", "timestamp", System.currentTimeMillis());
            }
            double due = num(order.getAsJsonObject("bill"), "totalPrice") - num(order, "pointsWorth");
            if (due > 0.005 && !isPaid(num(b, "txnOid"))) {
                throw fail(400, "The payment for this order has not been received.");
            }
            place(order, b.get("tenderDetails"));
            return o("txnOid", order.get("txnOid"), "billAmount", (long) num(order.getAsJsonObject("bill"), "totalPrice"),
                    "message", "Your order has been placed.", "timestamp", System.currentTimeMillis());
        });
        on("POST", "/api/ns/order/tim/v1/get", r -> orderDetail(order(r.member(), str(r.obj(), "txnOid"))));
        on("POST", "/api/ns/order/tim/v1/getPastOrders", r -> {
            JsonObject m = r.member();
            String search = r.q("searchValue");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(st().orders.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i);
                if (str(m, "customerId").equals(str(order, "customerId")) && !"INITIATED".equals(str(order, "txnStatus"))) {
                    JsonObject store = fnbStore(str(order, "storeOid"));
                    if (search == null || search.isEmpty() || (str(store, "storeName") + str(order, "transactionId")).toLowerCase().contains(search.toLowerCase())) {
                        rows.add(pastOrder(order, store));
                    }
                }
            }
            int page = r.q("page") == null ? 0 : Integer.parseInt(r.q("page"));
            int size = r.q("pageSize") == null ? 10 : Integer.parseInt(r.q("pageSize"));
            return o("page", page, "pageSize", size, "totalCount", rows.size(), "timeStamp", System.currentTimeMillis(),
                    "transactions", arr(Backend.page(rows, page, size)));
        });
        on("POST", "/api/ns/order/tim/v1/saveRating", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject order = order(m, str(b, "txnOid"));
            int rating = (int) num(b, "rating");
            if (rating < 1 || rating > 5) {
                throw fail(400, "Please choose a rating from 1 to 5.");
            }
            if (order.has("feedbackRating")) {
                throw fail(400, "You have already rated this order.");
            }
            order.addProperty("feedbackRating", String.valueOf(rating));
            st().ratings.add(o("customerId", str(m, "customerId"), "type", "order", "txnOid", order.get("txnOid"), "rating", rating));
            return o("status", "SUCCESS", "message", "Success", "rating", rating);
        });
        // The feedback page an order's feedbackUrl names; its "done" link is the exit URL the app's page watches for.
        on("GET", "/feedback/(\\d+)", r -> {
            JsonObject order = st().orders.get(Long.parseLong(r.p(1)));
            if (order == null) {
                throw fail(404, "Order not found.");
            }
            return new Backend.Raw(200, "text/html; charset=utf-8", "<html><body><h1>Order " + str(order, "transactionId") + "</h1><p>Your rating: "
                    + str(order, "feedbackRating") + "</p><a href=\"https://www.vendor.example/portal/\">Done</a></body></html>");
        });
        auth("POST", "/api/ns/order/tim/v1/getHash", r -> o("hash", Integer.toHexString(r.text().hashCode())));
        auth("POST", "/api/payment/tim/v1/paymentStatusUpdate", r -> o("status", "SUCCESS"));

        // ------------------------------------------------------------ payment gateway (pg.example, payments.example)
        on("POST", "/paymentApp/api/ads/ccavenue/tim/v1/payment", r -> {
            String command = String.valueOf(r.q("command"));
            JsonObject pay = openPayment(r);
            if ("getEncryptionKey".equals(command)) {
                if (pay == null) {
                    return o("status", 0, "error_desc", "No payment is waiting.");
                }
                String id = str(pay, "id");
                String post = "merchant_id=backend&order_id=" + str(pay, "ref") + "&amount=" + str(pay, "amount") + "&currency=" + str(st().config, "currency");
                return o("status", 1, "postData", Backend.appEncrypt(post), "transURL", Backend.appEncrypt(Backend.url() + "/paymentApp/pay/" + id),
                        "encReq", Backend.appEncrypt("order_id=" + str(pay, "ref")), "key", publicKey());
            }
            if ("orderStatusTracker".equals(command)) {
                if (pay == null) {
                    pay = lastPayment(r);
                }
                String state = pay == null ? "NONE" : String.valueOf(str(pay, "gateway"));
                return o("order_status", "PAID".equals(state) ? "Shipped" : "DECLINED".equals(state) ? "Unsuccessful" : "Initiated",
                        "transaction_id", pay == null ? null : str(pay, "ref"), "error_code", "", "error_desc", "");
            }
            String customer = customerOf(r);
            // the gateway's card vault holds no cards for the member: the list is left out, which the saved-cards screen reads as none
            return o("customer_id", customer, "pay_Opt_List", null, "error_code", "", "error_desc", "", "deletion_status", 0);
        });
        on("POST", "/paymentApp/pay/(\\d+)", r -> new Backend.Raw(302, "text/plain", Backend.url() + "/paymentApp/bankResponse/" + r.p(1)));
        Backend.Handler bank = r -> {
            JsonObject pay = null;
            for (JsonObject p : st().payments) {
                if (r.p(1).equals(str(p, "id"))) {
                    pay = p;
                }
            }
            if (pay == null) {
                throw fail(404, "Unknown payment.");
            }
            settle(pay);
            boolean paid = "PAID".equals(str(pay, "gateway"));
            String html = "<html><head><title>Payment</title></head><body><form>"
                    + "<input type=\"hidden\" id=\"mer_amount\" value=\"" + str(pay, "amount") + "\"/>"
                    + "<input type=\"hidden\" id=\"order_status\" value=\"" + (paid ? "Success" : "Failure") + "\"/>"
                    + "<input type=\"hidden\" id=\"status_message\" value=\"" + (paid ? "Transaction successful" : "Card declined") + "\"/>"
                    + "<input type=\"hidden\" id=\"order_id\" value=\"" + str(pay, "ref") + "\"/>"
                    + "</form><p>" + (paid ? "Payment successful" : "Payment declined") + "</p></body></html>";
            return new Backend.Raw(200, "text/html; charset=utf-8", html);
        };
        on("GET", "/paymentApp/bankResponse/(\\d+)", bank);
        on("POST", "/paymentApp/bankResponse/(\\d+)", bank);

        // ------------------------------------------------------------ geocode (maps.googleapis.com)
        on("GET", "/maps/api/geocode/json", r -> {
            // With none of latlng, address or place_id given, the split yields one part, every
            // seed place scores 0 and the first one comes back with status OK, whereas Google's
            // Geocoding API answers INVALID_REQUEST. No key parameter is read here, while Google
            // refuses a request that carries no key.
            String[] ll = String.valueOf(r.q("latlng")).split(",");
            String address = r.q("address");
            String placeId = r.q("place_id");
            JsonObject place = null;
            double best = Double.MAX_VALUE;
            // Only the seed's places are searched, and the strict comparison below keeps the first
            // of any equal scores. So an address lookup returns the first place whose
            // formatted_address contains the text, not a geocoded street address, and a place_id
            // only matches ids of the form this stub hands out ("backend-" plus the city).
            for (JsonObject p : list(st().seed.getAsJsonArray("places"))) {
                // By address: the first place whose address holds the text; by place_id: that place; else the nearest.
                double km = address != null ? (str(p, "formatted_address").toLowerCase().contains(address.trim().toLowerCase()) ? 0 : 99)
                        : placeId != null ? (placeId.equals("backend-" + str(p, "city")) ? 0 : 99)
                        : ll.length < 2 ? 0 : Loyalty.km(new double[] {parse(ll[0]), parse(ll[1])}, str(p, "lat") + "," + str(p, "lng"));
                if (km < best) {
                    best = km;
                    place = p;
                }
            }
            // Unmatched address or place_id lookups score 99 and land here, as do coordinates more
            // than 50 (by Loyalty.km) from every seed place. Google instead reverse-geocodes any
            // coordinate it can place and may return several candidate results, while this stub
            // returns at most one.
            if (place == null || best > 50) {
                return o("results", new JsonArray(), "status", "ZERO_RESULTS");
            }
            JsonArray parts = new JsonArray();
            parts.add(part(str(place, "area"), str(place, "area"), "sublocality", "political"));
            parts.add(part(str(place, "city"), str(place, "city"), "locality", "political"));
            parts.add(part(str(place, "state"), str(place, "state"), "administrative_area_level_1", "political"));
            parts.add(part(str(place, "country"), str(place, "countryCode"), "country", "political"));
            parts.add(part(str(place, "postalCode"), str(place, "postalCode"), "postal_code", null));
            // Each field of the result is filled the same way whatever matched: location_type is
            // always APPROXIMATE, types is always street_address, and the coordinates are the seed
            // place's own. Google sets these per result, so code that branches on them sees only
            // one case here.
            JsonObject result = o("formatted_address", str(place, "formatted_address"), "address_components", parts,
                    "geometry", o("location", o("lat", num(place, "lat"), "lng", num(place, "lng")), "location_type", "APPROXIMATE"),
                    "place_id", "backend-" + str(place, "city"), "types", List.of("street_address"));
            return o("results", arr(List.of(result)), "status", "OK");
        });
        on("GET", "/maps/api/directions/json", r -> {
            String[] a = String.valueOf(r.q("origin")).split(",");
            String[] b = String.valueOf(r.q("destination")).split(",");
            // Origin and destination are read only as "lat,lng". A place name or address parses to
            // 0 through parse, and a missing side gives 0 km with status OK, where Google would
            // geocode the text or answer NOT_FOUND or INVALID_REQUEST. No route along roads is
            // computed; the distance is Loyalty.km between the two points.
            double km = a.length < 2 || b.length < 2 ? 0 : Loyalty.km(new double[] {parse(a[0]), parse(a[1])}, b[0] + "," + b[1]);
            // Duration is a fixed ceil(2 × km) minutes, i.e. 30 km/h, ignoring mode and traffic,
            // unlike Google's route-based times. For example 3.2 km gives ceil(6.4) = 7, so "7
            // mins" and value 420. The leg has only distance and duration, with no steps, polyline
            // or start and end addresses as in Google's response.
            int minutes = (int) Math.ceil(km * 2);
            JsonObject leg = o("distance", o("text", String.format("%.1f km", km), "value", (int) (km * 1000)),
                    "duration", o("text", minutes + " mins", "value", minutes * 60));
            return o("routes", arr(List.of(o("legs", arr(List.of(leg))))), "status", "OK");
        });
    }

    // ---------------------------------------------------------------- pieces

    /** The stamp rules with the member's progress: items ordered from the brand, in rounds of the rule's number. */
    static JsonArray rules(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject rule : list(st().seed.getAsJsonArray("burnRules"))) {
            JsonObject row = rule.deepCopy();
            int count = 0;
            for (JsonObject order : st().orders.values()) {
                if (str(m, "customerId").equals(str(order, "customerId")) && str(rule, "brandOid").equals(str(order, "brandOid"))
                        && !"INITIATED".equals(str(order, "txnStatus"))) {
                    count += (int) num(order, "noOfProduct");
                }
            }
            int total = (int) num(rule, "totalNumber");
            row.addProperty("accruedNumber", count % total);
            row.addProperty("totalCount", count / total);
            out.add(row);
        }
        return out;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Backend.Fail ofail(int code, String field, String description) {
        Backend.Fail f = fail(code, description);
        f.body.add("errorDetails", arr(List.of(o("field", field, "description", description))));
        return f;
    }

    static JsonObject fnbStore(String storeOid) {
        for (JsonObject s : fnbStores()) {
            if (String.valueOf(storeOid).equals(str(s, "storeOid"))) {
                return s;
            }
        }
        throw ofail(400, "storeOid", "This store is not available.");
    }

    /** The food stores, open every day around the clock unless the seed gives their hours. */
    static List<JsonObject> fnbStores() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(st().seed.getAsJsonArray("fnbStores"))) {
            JsonObject row = s.deepCopy();
            JsonArray hours = new JsonArray();
            for (String day : new String[] {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
                hours.add(o("day", day, "storeTimings", arr(List.of(o("openTime", "00:00", "closeTime", "23:59"))),
                        "isHoliday", false, "isAvalilable247", true));
            }
            if (!row.has("businessHours")) {
                row.add("businessHours", hours);
                row.add("deliveryHours", hours);
            }
            out.add(row);
        }
        return out;
    }

    static List<JsonObject> menu(String storeOid) {
        JsonObject store = st().byId("fnbStores", "storeOid", storeOid);
        JsonElement m = store == null ? null : st().seed.getAsJsonObject("menus").get(str(store, "menu"));
        return m == null ? new ArrayList<>() : list(m.getAsJsonArray());
    }

    /** {product, variant} for a SKU on a store's menu, or null. */
    static JsonObject[] variant(String storeOid, String sku) {
        for (JsonObject c : menu(storeOid)) {
            for (JsonObject p : list(c.getAsJsonArray("products"))) {
                for (JsonObject v : list(p.getAsJsonObject("productVariant").getAsJsonArray("productVariants"))) {
                    if (String.valueOf(sku).equals(str(v, "skuCode"))) {
                        return new JsonObject[] {p, v, c};
                    }
                }
            }
        }
        return null;
    }

    /** The coupon for a code if it applies to the cart; 400 with the reason otherwise. Null code: none. */
    static JsonObject coupon(JsonObject m, String code, JsonObject cart) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (JsonObject c : list(st().seed.getAsJsonArray("fnbCoupons"))) {
            if (code.equalsIgnoreCase(str(c, "couponCode"))) {
                if (!("," + str(c, "storeId") + ",").contains("," + str(cart, "storeOid") + ",")) {
                    throw fail(400, "This coupon is not valid at this store.");
                }
                if (st().redeemedCoupons.contains(str(m, "customerId") + "|" + str(c, "couponId"))) {
                    throw fail(400, "This coupon has already been used.");
                }
                if (subtotal(cart) < num(c, "minimumAmount")) {
                    throw fail(400, "Add items worth " + str(c, "minimumAmount") + " to use this coupon.");
                }
                return c;
            }
        }
        throw fail(400, "This coupon code is not valid.");
    }

    static double subtotal(JsonObject cart) {
        double sum = 0;
        for (JsonObject it : list(cart.getAsJsonArray("items"))) {
            sum += lineTotal(str(cart, "storeOid"), it);
        }
        return round2(sum);
    }

    /** An item's price times its quantity, and its add-ons' prices times theirs (the app sends them for all units). */
    static double lineTotal(String storeOid, JsonObject it) {
        JsonObject[] pv = variant(storeOid, str(it, "sku"));
        double sum = num(pv[1], "storePrice") * num(it, "quantity");
        for (JsonObject a : list(it.getAsJsonArray("addons"))) {
            sum += num(addon(pv[0], str(a, "addonSku")), "storePrice") * num(a, "quantity");
        }
        return round2(sum);
    }

    static JsonObject addon(JsonObject product, String sku) {
        for (JsonObject group : list(product.getAsJsonObject("addon").getAsJsonArray("customizeAddons"))) {
            for (JsonObject a : list(group.getAsJsonArray("addons"))) {
                if (str(a, "skuCode").equals(sku)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Subtotal from the items, coupon discount, tax on the rest, delivery charge for delivery orders. */
    static JsonObject bill(JsonObject cart) {
        double sub = subtotal(cart);
        double discount = 0;
        String code = str(cart, "couponCode");
        if (code != null) {
            for (JsonObject c : list(st().seed.getAsJsonArray("fnbCoupons"))) {
                if (code.equalsIgnoreCase(str(c, "couponCode"))) {
                    discount = "PERCENTAGE".equals(str(c, "couponType")) ? sub * num(c, "discountValue") / 100 : Math.min(sub, num(c, "discountValue"));
                }
            }
        }
        discount = round2(discount);
        double tax = round2((sub - discount) * num(st().config, "taxRate"));
        double delivery = "DELIVERY".equalsIgnoreCase(str(cart, "deliveryType")) ? num(st().config, "deliveryCharge") : 0;
        int count = 0;
        for (JsonObject it : list(cart.getAsJsonArray("items"))) {
            count += (int) num(it, "quantity");
        }
        return o("subTotalPrice", sub, "grossPrice", sub, "totalDiscountPrice", discount, "couponDiscountPrice", discount, "totalTax", tax,
                "deliveryCharge", delivery, "totalPackageCost", 0.0, "totalPrice", round2(sub - discount + tax + delivery),
                "currency", str(st().config, "currency"), "noOfProduct", count);
    }

    static JsonObject cartModel(JsonObject cart) {
        JsonObject store = fnbStore(str(cart, "storeOid"));
        JsonArray rows = new JsonArray();
        int line = 0;
        for (JsonObject it : list(cart.getAsJsonArray("items"))) {
            JsonObject[] pv = variant(str(cart, "storeOid"), str(it, "sku"));
            double price = num(pv[1], "storePrice");
            int qty = (int) num(it, "quantity");
            int oid = cart.get("shoppingCartOid").getAsInt() * 100 + ++line;
            JsonArray addons = new JsonArray();
            for (JsonObject a : list(it.getAsJsonArray("addons"))) {
                double each = num(addon(pv[0], str(a, "addonSku")), "storePrice"), all = round2(each * num(a, "quantity"));
                addons.add(o("shoppingCartItemOid", oid, "addonSku", str(a, "addonSku"), "quantity", a.get("quantity"), "netPrice", each,
                        "grossPrice", all, "totalPrice", all, "isFreeProduct", a.get("isFreeProduct")));
            }
            double total = lineTotal(str(cart, "storeOid"), it);
            rows.add(o("shoppingCartItemOid", oid, "productId", pv[0].get("productOid"),
                    "productSku", str(it, "sku"), "productName", pv[0].get("productName"), "productType", pv[0].get("productType"),
                    "variantName", pv[1].get("variantName"), "quantity", qty, "displayPrice", price, "grossPrice", total,
                    "discount", 0.0, "totalPrice", total, "storeId", cart.get("storeOid"), "currencyCode", str(st().config, "currency"),
                    "imgPath", pv[0].getAsJsonArray("productImages").get(0).getAsJsonObject().get("imgPath"), "categoryOid", pv[2].get("categoryOid"),
                    "status", "ACTIVE", "isFreeProduct", false, "shoppingCartItemAddons", addons));
        }
        JsonObject bill = bill(cart);
        return o("shoppingCartOid", cart.get("shoppingCartOid"), "storeOid", cart.get("storeOid"), "deliveryAvailable", store.get("deliveryAvailable"),
                "pickupAvailable", store.get("pickupAvailable"), "noOfLineItems", rows.size(), "cartStatus", "ACTIVE",
                "currencyCode", str(st().config, "currency"), "billDetails", bill, "brandName", store.get("brandName"),
                "brandDeliveryTime", store.get("estimationTime"), "shoppingCartItems", rows, "couponCode", str(cart, "couponCode"),
                "isCouponApplied", str(cart, "couponCode") != null);
    }

    static List<JsonObject> addresses(JsonObject m) {
        return st().addresses.computeIfAbsent(str(m, "customerId"), k -> new ArrayList<>());
    }

    static JsonObject address(JsonObject body) {
        if (str(body, "latitude") == null || str(body, "longitude") == null) {
            throw ofail(400, "latitude", "Please pick the address on the map.");
        }
        JsonObject a = body.deepCopy();
        a.remove("_id");
        a.remove("userId");
        return a;
    }

    static JsonObject order(JsonObject m, String txnOid) {
        JsonObject order = txnOid == null ? null : st().orders.get((long) parse(txnOid));
        if (order == null || !str(m, "customerId").equals(str(order, "customerId"))) {
            throw fail(400, "Order not found.");
        }
        return order;
    }

    static JsonObject rewardWorth(JsonObject order) {
        double bill = num(order.getAsJsonObject("bill"), "totalPrice");
        double worth = "BLOCKED".equals(str(order, "pointsState")) ? num(order, "pointsWorth") : 0;
        return o("txnOid", order.get("txnOid"), "billAmount", bill, "totalRewardWorths", worth, "pointsBlocked", num(order, "pointsBlocked"),
                "eWalletAmountBlocked", 0.0, "redeemRewards", new JsonArray(), "remainingBalance", round2(bill - worth), "pendingAmount", round2(bill - worth));
    }

    static void release(JsonObject order) {
        if ("BLOCKED".equals(str(order, "pointsState"))) {
            order.addProperty("pointsState", "NONE");
            order.addProperty("pointsBlocked", 0);
            order.addProperty("pointsWorth", 0.0);
        }
    }

    /** Places an order: spends the blocked points, uses the coupon, earns points on the amount paid. */
    static void place(JsonObject order, JsonElement tenders) {
        order.addProperty("txnStatus", "PLACED");
        order.add("statusTimes", o("PLACED", LocalDateTime.now().format(Loyalty.STAMP)));
        order.add("tenderDetails", tenders == null ? new JsonArray() : tenders);
        String customer = str(order, "customerId");
        if (str(order, "couponCode") != null) {
            for (JsonObject c : list(st().seed.getAsJsonArray("fnbCoupons"))) {
                if (str(order, "couponCode").equalsIgnoreCase(str(c, "couponCode"))) {
                    st().redeemedCoupons.add(customer + "|" + str(c, "couponId"));
                }
            }
        }
        double total = num(order.getAsJsonObject("bill"), "totalPrice");
        double paid = total - num(order, "pointsWorth");
        int redeemed = "BLOCKED".equals(str(order, "pointsState")) ? (int) num(order, "pointsBlocked") : 0;
        order.addProperty("pointsState", redeemed > 0 ? "REDEEMED" : "NONE");
        int earned = (int) Math.floor(paid * num(st().config, "pointsPerCurrency"));
        order.addProperty("earnedPoints", earned);
        JsonObject store = fnbStore(str(order, "storeOid"));
        JsonObject t = st().addTransaction(o("customerId", customer, "storeId", store.get("storeOid").getAsInt(), "transactionAmount", total,
                "transactionDate", LocalDateTime.now().format(Loyalty.DMY_TIME), "pointsAccrued", earned, "pointsRedeemed", redeemed, "transactionId", str(order, "transactionId")));
        t.add("brandId", store.get("brandOid"));
        t.add("brandName", store.get("brandName"));
        t.add("storeName", store.get("storeName"));
        t.add("mallName", store.get("mallName"));
        for (JsonObject p : st().payments) {
            if ("order".equals(str(p, "kind")) && str(order, "txnOid").equals(str(p, "ref")) && "OPEN".equals(str(p, "state"))) {
                p.addProperty("state", "CLOSED");
            }
        }
    }

    /** Moves an order one step along PLACED, PREPARING, OUT_FOR_DELIVERY, COMPLETED (for tests and the start command). */
    static JsonObject advance(long txnOid) {
        JsonObject order = st().orders.get(txnOid);
        if (order == null) {
            throw new IllegalArgumentException("no order " + txnOid);
        }
        for (int i = 0; i < FLOW.length - 1; i++) {
            if (FLOW[i].equals(str(order, "txnStatus"))) {
                order.addProperty("txnStatus", FLOW[i + 1]);
                order.getAsJsonObject("statusTimes").addProperty(FLOW[i + 1], LocalDateTime.now().format(Loyalty.STAMP));
                break;
            }
        }
        return order;
    }

    static JsonObject orderDetail(JsonObject order) {
        JsonObject store = fnbStore(str(order, "storeOid"));
        JsonObject bill = order.getAsJsonObject("bill");
        JsonArray lines = new JsonArray();
        for (JsonObject it : list(order.getAsJsonArray("items"))) {
            JsonObject[] pv = variant(str(order, "storeOid"), str(it, "sku"));
            double price = num(pv[1], "storePrice");
            int qty = (int) num(it, "quantity");
            lines.add(o("productOid", pv[0].get("productOid"), "productName", pv[0].get("productName"), "productSku", str(it, "sku"),
                    "productType", pv[0].get("productType"), "variantName", pv[1].get("variantName"), "quantity", qty, "netPrice", price,
                    "totalPrice", lineTotal(str(order, "storeOid"), it), "tax", 0.0, "discount", 0.0, "packageCost", 0.0,
                    "imgPath", pv[0].getAsJsonArray("productImages").get(0).getAsJsonObject().get("imgPath"), "Currency", str(st().config, "currency"),
                    "addOnBean", new JsonArray()));
        }
        JsonArray track = new JsonArray();
        String status = str(order, "txnStatus");
        boolean reached = true;
        for (String step : FLOW) {
            if ("OUT_FOR_DELIVERY".equals(step) && !"DELIVERY".equalsIgnoreCase(str(order, "deliveryType"))) {
                continue;
            }
            JsonObject times = order.has("statusTimes") ? order.getAsJsonObject("statusTimes") : new JsonObject();
            track.add(o("orderStatus", step, "orderTime", reached ? str(times, step) : null, "currentOrderStatus", step.equals(status)));
            reached &= !step.equals(status);
        }
        double worth = num(order, "pointsWorth");
        return o("txnOid", order.get("txnOid"), "transactionId", order.get("transactionId"), "txnDate", order.get("txnDate"),
                "deliveryType", order.get("deliveryType"), "deliveryAddress", order.get("deliveryAddress"), "currencyCode", str(st().config, "currency"),
                "subTotal", String.valueOf(num(bill, "subTotalPrice")), "noOfProduct", bill.get("noOfProduct"), "billAmount", bill.get("totalPrice"),
                "paidAmount", round2(num(bill, "totalPrice") - worth), "totalTax", bill.get("totalTax"), "totalDiscount", 0.0,
                "couponDiscountAmount", bill.get("couponDiscountPrice"), "totalDeliveryCharge", bill.get("deliveryCharge"), "totalPackageCharge", 0.0,
                "store", o("storeOid", store.get("storeOid"), "storeId", store.get("storeCode"), "storeName", store.get("storeName"),
                        "address", store.get("storeAddress"), "latitude", store.get("latitude"), "longitude", store.get("longitude"),
                        "callCenterContact", store.get("callCenterContact")),
                "lineItems", lines, "tenderDetails", order.get("tenderDetails"), "txnStatus", status, "currentAppStatus", status,
                "transactionStatusDetails", track, "feedbackRating", order.get("feedbackRating"), "feedbackUrl", Backend.url() + "/feedback/" + str(order, "txnOid"),
                "brandOid", store.get("brandOid"), "brandImage", st().byId("fnbBrands", "brandOid", str(store, "brandOid")).get("brandImageUrl"),
                "brand", o("brandName", store.get("brandName")), "isComplete", order.has("feedbackRating"),
                "baseBurnPoints", num(order, "pointsBlocked"), "baseBurnPointsWorth", worth, "baseEarnPoints", num(order, "earnedPoints"),
                "brandEarnPoints", 0.0, "brandBurnPointsWorth", 0.0, "freeProductWorth", 0.0,
                "freeProductsList", new JsonArray(), "earnedStampsList", new JsonArray(), "earnedFreeProductsList", new JsonArray());
    }

    static JsonObject pastOrder(JsonObject order, JsonObject store) {
        JsonObject bill = order.getAsJsonObject("bill");
        JsonArray rating = new JsonArray();
        if (order.has("feedbackRating")) {
            rating.add(o("feedBackForTitle", "Order", "userRating", num(order, "feedbackRating")));
        }
        return o("txnOid", order.get("txnOid"), "txnId", order.get("transactionId"), "txnDate", order.get("txnDate"), "billAmount", bill.get("totalPrice"),
                "currencyCode", str(st().config, "currency"), "orderStatus", order.get("txnStatus"), "currentAppStatus", order.get("txnStatus"),
                "channelType", "APP", "brandOid", store.get("brandOid"), "brandName", store.get("brandName"),
                "brandImage", st().byId("fnbBrands", "brandOid", str(store, "brandOid")).get("brandImageUrl"),
                "store", o("storeOid", store.get("storeOid"), "storeId", store.get("storeCode"), "storeName", store.get("storeName"), "address", store.get("storeAddress")),
                "totalEarnPoints", (int) num(order, "earnedPoints"), "totalBurnPoints", (int) num(order, "pointsBlocked"), "totalFreeProducts", 0, "totalEarnStamps", 0,
                "transactionRatings", rating, "feedbackRating", order.get("feedbackRating"), "isComplete", order.has("feedbackRating"),
                "feedbackUrl", Backend.url() + "/feedback/" + str(order, "txnOid"));
    }

    // ---------------------------------------------------------------- payments

    static String customerOf(Backend.Req r) {
        String token = r.h("AUTH_TOKEN");
        if (token.isEmpty()) {
            String[] words = r.h("Authorization").trim().split("\\s+");
            token = words[words.length - 1];
        }
        return st().tokens.get(token);
    }

    /** The caller's newest payment still waiting for the gateway (any caller's when the request names nobody). */
    static JsonObject openPayment(Backend.Req r) {
        String customer = customerOf(r);
        JsonObject found = null;
        for (JsonObject p : st().payments) {
            if ("OPEN".equals(str(p, "state")) && (customer == null || customer.equals(str(p, "customerId")))) {
                found = p;
            }
        }
        if (found != null && !found.has("id")) {
            found.addProperty("id", st().next());
            found.addProperty("amount", dueOf(found));
        }
        return found;
    }

    static JsonObject lastPayment(Backend.Req r) {
        String customer = customerOf(r);
        JsonObject found = null;
        for (JsonObject p : st().payments) {
            if (p.has("id") && (customer == null || customer.equals(str(p, "customerId")))) {
                found = p;
            }
        }
        return found;
    }

    static double dueOf(JsonObject pay) {
        if ("order".equals(str(pay, "kind"))) {
            JsonObject order = st().orders.get((long) num(pay, "ref"));
            return round2(num(order.getAsJsonObject("bill"), "totalPrice") - num(order, "pointsWorth"));
        }
        return GiftCards.dueOf(pay);
    }

    /** The gateway's answer: declined, unless a test called Backend.markNextPaymentPaid() first. */
    static void settle(JsonObject pay) {
        if (pay.has("gateway")) {
            return;
        }
        boolean paid = st().nextPaymentPaid;
        st().nextPaymentPaid = false;
        pay.addProperty("gateway", paid ? "PAID" : "DECLINED");
        pay.addProperty("state", "CLOSED");
        boolean order = "order".equals(str(pay, "kind"));
        if (paid && order) {
            place(st().orders.get((long) num(pay, "ref")), arr(List.of(o("tenderCode", "CARD", "tenderValue", num(pay, "amount")))));
        } else if (paid) {
            GiftCards.complete(pay);
        } else {
            // a declined payment leaves the order or purchase open for another attempt
            JsonObject again = pay.deepCopy();
            again.remove("id");
            again.remove("gateway");
            again.addProperty("state", "OPEN");
            st().payments.add(again);
            if (!order) {
                st().giftCardPurchases.put(str(again, "referenceNumber"), again);
            }
        }
    }

    static boolean isPaid(double txnOid) {
        for (JsonObject p : st().payments) {
            if ("order".equals(str(p, "kind")) && num(p, "ref") == txnOid && "PAID".equals(str(p, "gateway"))) {
                return true;
            }
        }
        return false;
    }

    static synchronized String publicKey() throws Exception {
        if (publicKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            publicKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        }
        return publicKey;
    }

    static JsonObject part(String longName, String shortName, String type, String type2) {
        JsonArray types = new JsonArray();
        types.add(type);
        if (type2 != null) {
            types.add(type2);
        }
        return o("long_name", longName, "short_name", shortName, "types", types);
    }
}
