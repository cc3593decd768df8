// The backend stand-in's in-memory state, seeded from stubs/backend/data/seed.json and changed by the calls it serves.
package backend;

import static backend.Backend.appEncrypt;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Everything the backend remembers; each list holds plain JSON objects in the shapes the app reads. */
public final class State {
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final JsonObject config;
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Set<String> otpVerified = new HashSet<>();
    final List<JsonObject> transactions = new ArrayList<>();
    final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    final Map<String, String> claimedCoupons = new HashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final List<JsonObject> referrals = new ArrayList<>();
    final List<JsonObject> visits = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonObject> carts = new HashMap<>();
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    final Set<String> redeemedCoupons = new HashSet<>();
    final Map<String, JsonObject> giftCards = new LinkedHashMap<>();
    final Map<String, JsonObject> giftCardPurchases = new HashMap<>();
    final List<JsonObject> payments = new ArrayList<>();
    volatile boolean nextPaymentPaid;
    private int seq = 5000;

    State(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config").deepCopy();
        for (JsonObject m : list(seed.getAsJsonArray("members"))) {
            members.put(str(m, "customerId"), m.deepCopy());
        }
        for (JsonObject t : list(seed.getAsJsonArray("transactions"))) {
            addTransaction(t.deepCopy());
        }
        for (JsonObject r : list(seed.getAsJsonArray("receipts"))) {
            receipts.put(str(r, "slipNumber"), r.deepCopy());
        }
        for (JsonObject n : list(seed.getAsJsonArray("notifications"))) {
            notifications.add(n.deepCopy());
        }
        JsonObject gc = seed.getAsJsonObject("giftCards");
        for (JsonObject card : list(gc.getAsJsonArray("physical"))) {
            JsonObject c = card.deepCopy();
            c.addProperty("giftCardStatus", "ACTIVE");
            c.add("history", new JsonArray());
            giftCards.put(str(c, "cardNumber"), c);
        }
    }

    synchronized int next() {
        return ++seq;
    }

    // ---------------------------------------------------------------- members and sessions

    /** For tests: a member's server cart ({storeOid, items[{sku, quantity}], couponCode, ...}), or null. */
    public JsonObject cart(String customerId) {
        return carts.get(customerId);
    }

    /** For tests: a member's orders, oldest first. */
    public List<JsonObject> orders(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        orders.values().forEach(o -> { if (customerId.equals(str(o, "customerId"))) out.add(o); });
        return out;
    }

    JsonObject member(String customerId) {
        JsonObject m = members.get(customerId);
        if (m == null) {
            throw fail(400, "Customer not found.");
        }
        return m;
    }

    JsonObject memberByMobile(String countryCode, String mobile) {
        for (JsonObject m : members.values()) {
            if (mobile.equals(str(m, "mobileNumber")) && (countryCode == null || countryCode.equalsIgnoreCase(str(m, "countryCode")))
                    && !"Deleted".equals(str(m, "memberType"))) {
                return m;
            }
        }
        return null;
    }

    String issueToken(String customerId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customerId);
        return token;
    }

    /** A fresh 4-digit OTP for a key (customer id, or customer id and contact); kept for tests. */
    String newOtp(String key) {
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(key, otp);
        otpVerified.remove(key);
        return otp;
    }

    /** Checks an OTP the app sent in its own encrypted form against the one issued for the key. */
    boolean checkOtp(String key, String sentEncrypted) {
        String otp = otps.get(key);
        boolean ok = otp != null && sentEncrypted != null && (sentEncrypted.equals(appEncrypt(otp)) || sentEncrypted.equals(otp));
        if (ok) {
            otps.remove(key);
            otpVerified.add(key);
        }
        return ok;
    }

    String lastOtp(String customerIdOrMobile) {
        String direct = otps.get(customerIdOrMobile);
        if (direct != null) {
            return direct;
        }
        for (Map.Entry<String, String> e : otps.entrySet()) {
            if (e.getKey().endsWith("|" + customerIdOrMobile)) {
                return e.getValue();
            }
        }
        for (JsonObject m : members.values()) {
            if (customerIdOrMobile.equals(str(m, "mobileNumber"))) {
                return otps.get(str(m, "customerId"));
            }
        }
        return null;
    }

    /** PINs are compared in the form the app sends them (its own encryption), never decoded. */
    boolean pinMatches(JsonObject member, String sentEncrypted) {
        String stored = str(member, "pinSent");
        if (stored == null && str(member, "pin") != null) {
            stored = appEncrypt(str(member, "pin"));
            member.addProperty("pinSent", stored);
        }
        return stored != null && stored.equals(sentEncrypted);
    }

    void setPin(JsonObject member, String sentEncrypted) {
        member.remove("pin");
        member.addProperty("pinSent", sentEncrypted);
        member.addProperty("memberType", "Registered");
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject byId(String section, String key, Object id) {
        for (JsonObject e : list(seed.getAsJsonArray(section))) {
            if (String.valueOf(id).equals(str(e, key))) {
                return e;
            }
        }
        return null;
    }

    /** A loyalty store with its brand, mall, city and country names filled in. */
    JsonObject store(Object storeId) {
        JsonObject s = byId("stores", "storeId", storeId);
        if (s == null) {
            return null;
        }
        JsonObject out = s.deepCopy();
        JsonObject b = byId("brands", "brandId", str(s, "brandId"));
        JsonObject mall = byId("malls", "mallId", str(s, "mallId"));
        JsonObject city = byId("cities", "cityId", str(mall, "cityId"));
        JsonObject country = byId("countries", "countryId", str(mall, "countryId"));
        for (String k : new String[] {"brandName", "brandCode", "mrBrandId", "brandIconUrl", "brandImageUrl"}) {
            out.add(k, b.get(k));
        }
        out.addProperty("storeName", str(b, "brandName") + " " + str(mall, "mallName"));
        out.add("mallName", mall.get("mallName"));
        out.add("cityId", city.get("cityId"));
        out.add("cityName", city.get("cityName"));
        out.add("countryId", country.get("countryId"));
        out.add("countryName", country.get("countryName"));
        out.add("locataion", mall.get("locataion"));
        out.add("location", mall.get("locataion"));
        out.add("lifeStyleProductsImagePath", b.get("latestCollectionImagePath"));
        JsonArray images = new JsonArray();
        images.add(s.get("storeImageUrl"));
        out.add("storeImages", images);
        return out;
    }

    List<JsonObject> stores() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(seed.getAsJsonArray("stores"))) {
            out.add(store(str(s, "storeId")));
        }
        return out;
    }

    // ---------------------------------------------------------------- points

    /** Records a transaction and fills the names and numbers the app's rows show. */
    JsonObject addTransaction(JsonObject t) {
        int id = transactions.size() + 1;
        JsonObject s = store(str(t, "storeId"));
        t.addProperty("txnId", id);
        if (!t.has("transactionId")) {
            t.addProperty("transactionId", "TXN" + (100000 + id));
        }
        if (s != null) {
            for (String k : new String[] {"brandId", "brandName", "brandCode", "brandIconUrl", "brandImageUrl", "storeName", "mallId", "mallName", "storeImageUrl"}) {
                t.add(k, s.get(k));
            }
        }
        if (!t.has("transactionType")) {
            t.addProperty("transactionType", "Transaction");
        }
        t.addProperty("currency", str(config, "currency"));
        double amount = num(t, "transactionAmount");
        double earned = num(t, "pointsAccrued");
        double redeemed = num(t, "pointsRedeemed");
        double worth = num(config, "pointWorth");
        t.addProperty("paidBalance", amount - redeemed * worth);
        t.addProperty("paidBalanceExcludingVAT", Backend.round2((amount - redeemed * worth) / (1 + num(config, "taxRate"))));
        t.addProperty("caPointsAccrued", (int) earned);
        t.addProperty("caPointsRedeemed", (int) redeemed);
        t.addProperty("brandPointsAccrued", (int) earned);
        t.addProperty("brandPointsRedeemed", (int) redeemed);
        t.addProperty("totalPoints", (int) (earned - redeemed));
        t.addProperty("points", (int) earned);
        t.addProperty("redeemedPointWorth", Backend.round2(redeemed * worth));
        t.addProperty("discount", Backend.round2(redeemed * worth));
        t.addProperty("caPointConversionRate", worth);
        t.addProperty("brandPointConversionRate", worth);
        t.addProperty("transMessage", "You earned " + (int) earned + " points");
        t.addProperty("experienceRatingId", 0);
        transactions.add(t);
        return t;
    }

    List<JsonObject> transactionsOf(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (customerId.equals(str(transactions.get(i), "customerId"))) {
                out.add(transactions.get(i));
            }
        }
        return out;
    }

    /** Points earned minus points redeemed over the member's transactions, less points held by open orders. */
    int points(String customerId) {
        double p = 0;
        for (JsonObject t : transactionsOf(customerId)) {
            p += num(t, "pointsAccrued") - num(t, "pointsRedeemed");
        }
        for (JsonObject order : orders.values()) {
            if (customerId.equals(str(order, "customerId")) && "BLOCKED".equals(str(order, "pointsState"))) {
                p -= num(order, "pointsBlocked");
            }
        }
        return (int) Math.round(p);
    }

    int brandPoints(String customerId, String brandId) {
        double p = 0;
        for (JsonObject t : transactionsOf(customerId)) {
            if (brandId.equals(str(t, "brandId"))) {
                p += num(t, "pointsAccrued") - num(t, "pointsRedeemed");
            }
        }
        return (int) Math.round(p);
    }

    double spend(String customerId) {
        double s = 0;
        for (JsonObject t : transactionsOf(customerId)) {
            s += num(t, "transactionAmount");
        }
        return s;
    }

    /** The tier whose minimum spend the member's total spend reaches. */
    JsonObject tier(String customerId) {
        double spend = spend(customerId);
        JsonObject tier = null;
        for (JsonObject t : list(config.getAsJsonArray("tiers"))) {
            if (spend >= num(t, "minSpend")) {
                tier = t;
            }
        }
        return tier;
    }

    double worth(double points) {
        return Backend.round2(points * num(config, "pointWorth"));
    }

    // ---------------------------------------------------------------- helpers for the app's models

    JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        for (String hidden : new String[] {"pin", "pinSent", "memberType", "customerCodes"}) {
            p.remove(hidden);
        }
        String id = str(m, "customerId");
        int points = points(id);
        p.addProperty("mobileNumber", Loyalty.withDialCode(str(m, "countryCode"), str(m, "mobileNumber")));
        p.addProperty("customerTier", str(tier(id), "name"));
        p.addProperty("totalPointBalance", points);
        p.addProperty("totalPointBalanceWorth", worth(points));
        p.addProperty("currency", str(config, "currency"));
        int unread = 0;
        for (JsonObject n : notifications) {
            if (id.equals(str(n, "customerId")) && "Unread".equals(str(n, "status"))) {
                unread++;
            }
        }
        p.addProperty("notificationCount", unread);
        boolean complete = str(m, "firstName") != null && !str(m, "firstName").isEmpty() && str(m, "emailId") != null && str(m, "dateOfBirth") != null;
        p.addProperty("profileCompleted", complete ? 100 : 60);
        p.addProperty("dobUpdate", str(m, "dateOfBirth") != null);
        p.add("freeProductDetails", new JsonArray());
        p.addProperty("familySize", m.has("familySize") ? m.get("familySize").getAsInt() : 0);
        return p;
    }

    static JsonObject ok(String message) {
        return o("status", "SUCCESS", "statusCode", 200, "message", message);
    }

    static JsonElement nvl(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }
}
