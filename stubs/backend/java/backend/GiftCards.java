// Stands in for the gift-card service (/cans/tt/rest/api/sec/v1/giftCard/*.json): designs, buying, reloading, balances, history, physical cards, points.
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

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class GiftCards {
    static final String G = "/cans/tt/rest/api/sec/v1/giftCard/";
    /** The history rows' time, as the app's row model splits it (year-month-day first). */
    static final java.time.format.DateTimeFormatter HISTORY_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private GiftCards() {
    }

    static State st() {
        return Backend.state;
    }

    static void routes() {
        auth("GET", G + "giftCardDetails\\.json", r -> {
            JsonArray designs = new JsonArray();
            for (JsonObject d : list(section().getAsJsonArray("designs"))) {
                designs.add(design(d));
            }
            return listResponse(designs);
        });
        on("GET", G + "myGiftCards\\.json", r -> {
            JsonObject m = r.member();
            JsonArray cards = new JsonArray();
            for (JsonObject c : st().giftCards.values()) {
                boolean mine = str(m, "customerId").equals(str(c, "ownerId"));
                boolean gifted = str(m, "customerId").equals(str(c, "purchaserId")) && !mine;
                if (mine || gifted) {
                    JsonObject row = view(c);
                    row.addProperty("giftedToOther", gifted);
                    if (gifted) {
                        row.remove("giftedBy");
                    }
                    cards.add(row);
                }
            }
            return listResponse(cards);
        });
        on("POST", G + "getBalance\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject c = card(m, str(b, "cardNumber") != null ? str(b, "cardNumber") : str(b, "gencode"));
            JsonObject out = view(c);
            out.addProperty("status", "SUCCESS");
            return out;
        });
        on("POST", G + "transactionsHistory\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject c = card(m, str(b, "cardNumber"));
            List<JsonObject> rows = new ArrayList<>(list(c.getAsJsonArray("history")));
            java.util.Collections.reverse(rows);
            int size = b.has("numberOfRecords") ? (int) num(b, "numberOfRecords") : 10;
            return o("status", "SUCCESS", "giftCardTransactionHistory", arr(Backend.page(rows, (int) num(b, "pageNo"), Math.max(1, size))));
        });
        on("POST", G + "AddPhysicalGiftCard\\.json", r -> {
            JsonObject m = r.member();
            String number = r.q("cardNumber");
            JsonObject c = number == null ? null : st().giftCards.get(number.replace(" ", ""));
            if (c == null || !String.valueOf(r.q("pinCode")).equals(str(c, "pin"))) {
                throw fail(400, "The card number or PIN is not correct.");
            }
            if (c.has("ownerId")) {
                throw fail(400, "This gift card has already been added.");
            }
            c.addProperty("ownerId", str(m, "customerId"));
            c.addProperty("purchaseDate", LocalDate.now().format(Loyalty.DMY));
            return o("status", "SUCCESS", "message", "Your gift card has been added.");
        });
        on("POST", G + "activation\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject d = null;
            for (JsonObject x : list(section().getAsJsonArray("designs"))) {
                if (String.valueOf(str(b, "giftCardCode")).equals(str(x, "giftCardCode"))) {
                    d = x;
                }
            }
            if (d == null) {
                throw fail(400, "This gift card is not available.");
            }
            double amount = num(b, "activationAmount");
            if (amount < num(d, "activationMinAmt") || amount > num(d, "activationMaxAmt")) {
                throw fail(400, "Please choose an amount between " + str(d, "activationMinAmt") + " and " + str(d, "activationMaxAmt") + ".");
            }
            String type = str(b, "giftCardPurchaseType") == null ? "SELF" : str(b, "giftCardPurchaseType");
            if ("OTHER".equalsIgnoreCase(type) && (str(b, "mobileNumber") == null || str(b, "mobileNumber").isEmpty())) {
                throw fail(400, "Please enter the mobile number of the person you are sending it to.");
            }
            JsonObject p = purchase(m, "ACTIVATION", amount, str(d, "giftCardCode"));
            p.addProperty("giftCardPurchaseType", type.toUpperCase());
            p.addProperty("mobileNumber", str(b, "mobileNumber"));
            p.addProperty("customerMessage", str(b, "customerMessage"));
            return purchaseAnswer(m, p);
        });
        on("POST", G + "reload\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject c = card(m, str(b, "barcodeNumber"));
            if (!"ACTIVE".equals(str(c, "giftCardStatus"))) {
                throw fail(400, "This gift card cannot be reloaded.");
            }
            double amount = num(b, "reloadAmount");
            if (amount <= 0 || amount + num(c, "balance") > 5000) {
                throw fail(400, "Please choose a reload amount that keeps the balance under 5000.");
            }
            JsonObject p = purchase(m, "RELOAD", amount, str(c, "giftCardCode"));
            p.addProperty("cardNumber", str(c, "cardNumber"));
            p.addProperty("giftCardPurchaseType", "SELF");
            return purchaseAnswer(m, p);
        });
        on("POST", G + "blockUnBlockPoints\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject p = purchaseBy("transactionId", str(b, "transactionId"), m);
            if ("UNBLOCK".equalsIgnoreCase(str(b, "requestType"))) {
                p.addProperty("pointsBlocked", 0);
                p.addProperty("pointsWorth", 0.0);
            } else {
                double worth = Math.min(num(b, "blockUnBlockPointsWorth"), num(p, "amount"));
                int points = (int) Math.ceil(worth / num(st().config, "pointWorth") - 1e-9);
                p.addProperty("pointsBlocked", 0);
                if (points > st().points(str(m, "customerId")) - blocked(str(m, "customerId"))) {
                    throw fail(400, "You do not have enough points.");
                }
                p.addProperty("pointsBlocked", points);
                p.addProperty("pointsWorth", round2(worth));
            }
            double due = dueOf(p);
            return o("txnOid", (long) num(p, "ref"), "billAmount", num(p, "amount"), "totalRewardWorths", num(p, "pointsWorth"),
                    "pointsBlocked", num(p, "pointsBlocked"), "eWalletAmountBlocked", 0.0, "redeemRewards", new JsonArray(),
                    "remainingBalance", due, "pendingAmount", due);
        });
        on("POST", G + "confirmTransaction\\.json", r -> {
            JsonObject m = r.member();
            JsonObject p = purchaseBy("referenceNumber", str(r.obj(), "referenceNumber"), m);
            if (!"DONE".equals(str(p, "state"))) {
                if (dueOf(p) > 0.005) {
                    throw fail(400, "The payment for this gift card has not been received.");
                }
                complete(p);
            }
            return o("referenceNumber", str(p, "referenceNumber"), "giftCardStatus", "ACTIVE",
                    "giftCardTransactionType", str(p, "type"), "status", "SUCCESS");
        });
    }

    static JsonObject section() {
        return st().seed.getAsJsonObject("giftCards");
    }

    static JsonObject design(JsonObject d) {
        JsonObject row = d.deepCopy();
        JsonArray amounts = new JsonArray();
        for (JsonElement a : d.getAsJsonArray("denominations")) {
            amounts.add(o("denominationAmount", a.getAsDouble(), "currencyCode", str(d, "currencyCode")));
        }
        row.add("denominations", amounts);
        row.add("currency", d.get("currencyCode"));
        JsonArray values = d.getAsJsonArray("denominations");
        row.addProperty("denominationAmount01", values.size() > 0 ? values.get(0).getAsDouble() : 0);
        row.addProperty("denominationAmount02", values.size() > 1 ? values.get(1).getAsDouble() : 0);
        if (d.get("isFixValue").getAsInt() == 1) {
            row.add("faceValue", d.get("activationMaxAmt"));
        }
        row.add("termAndCondition", section().get("termAndCondition"));
        return row;
    }

    static JsonObject listResponse(JsonArray items) {
        JsonObject s = section();
        return o("status", "SUCCESS", "giftCardResponseList", items, "giftCardPlaceholderImageUrl", s.get("giftCardPlaceholderImageUrl"),
                "giftCardPlaceholderText01", s.get("giftCardPlaceholderText01"), "giftCardPlaceholderText02", s.get("giftCardPlaceholderText02"),
                "giftCardSampleImageUrl", s.get("giftCardSampleImageUrl"));
    }

    /** A card as the app's card, balance and list models read it (no PIN, no history). */
    static JsonObject view(JsonObject c) {
        JsonObject row = c.deepCopy();
        row.remove("pin");
        row.remove("history");
        JsonObject d = null;
        for (JsonObject x : list(section().getAsJsonArray("designs"))) {
            if (String.valueOf(str(c, "giftCardCode")).equals(str(x, "giftCardCode"))) {
                d = x;
            }
        }
        if (d != null) {
            row.add("giftCardName", d.get("giftCardName"));
            row.add("giftCardImageUrl", d.get("giftCardImageUrl"));
            row.add("activationMinAmt", d.get("activationMinAmt"));
            row.add("activationMaxAmt", d.get("activationMaxAmt"));
            // the reload sheet's amounts and rules come from the card's design (faceValue always set: its validator reads it)
            JsonObject dv = design(d);
            for (String k : new String[] {"isFixValue", "denominationAmount01", "denominationAmount02"}) {
                row.add(k, dv.get(k));
            }
            row.add("faceValue", dv.has("faceValue") ? dv.get("faceValue") : new com.google.gson.JsonPrimitive(0));
        }
        row.add("activationBarcodeNumber", c.get("cardNumber"));
        row.add("barcodeNumber", c.get("cardNumber"));
        row.addProperty("giftCardPurchaseType", "OTHER".equals(str(c, "giftCardPurchaseType")) ? "Other" : "Self");
        row.addProperty("shortCardNumber", str(c, "cardNumber").substring(str(c, "cardNumber").length() - 4));
        row.addProperty("currency", str(st().config, "currency"));
        row.addProperty("currencyCode", str(st().config, "currency"));
        return row;
    }

    static JsonObject card(JsonObject m, String number) {
        JsonObject c = number == null ? null : st().giftCards.get(number.replace(" ", ""));
        if (c == null || !(str(m, "customerId").equals(str(c, "ownerId")) || str(m, "customerId").equals(str(c, "purchaserId")))) {
            throw fail(400, "Gift card not found.");
        }
        return c;
    }

    static JsonObject purchase(JsonObject m, String type, double amount, String code) {
        int ref = st().next();
        JsonObject p = o("kind", "giftcard", "ref", ref, "customerId", str(m, "customerId"), "type", type, "amount", round2(amount),
                "giftCardCode", code, "referenceNumber", "GCR" + ref, "transactionId", "GCT" + ref, "state", "OPEN", "pointsBlocked", 0, "pointsWorth", 0.0);
        st().giftCardPurchases.put(str(p, "referenceNumber"), p);
        st().payments.add(p);
        return p;
    }

    static JsonObject purchaseAnswer(JsonObject m, JsonObject p) {
        int points = Math.max(0, st().points(str(m, "customerId")) - blocked(str(m, "customerId")));
        double worth = Math.min(st().worth(points), num(p, "amount"));
        return o("referenceNumber", str(p, "referenceNumber"), "transactionId", str(p, "transactionId"), "giftCardStatus", "PENDING",
                "giftCardTransactionType", str(p, "type"), "status", "SUCCESS", "redeemableCaPoints", points,
                "redeemableCaPointsWorth", worth, "currency", str(st().config, "currency"));
    }

    static JsonObject purchaseBy(String key, String value, JsonObject m) {
        for (JsonObject p : st().giftCardPurchases.values()) {
            if (String.valueOf(value).equals(str(p, key)) && str(m, "customerId").equals(str(p, "customerId"))) {
                return p;
            }
        }
        throw fail(400, "Gift card purchase not found.");
    }

    /** Points held by gift-card purchases still waiting for payment. */
    static int blocked(String customerId) {
        int n = 0;
        for (JsonObject p : st().giftCardPurchases.values()) {
            if (customerId.equals(str(p, "customerId")) && !"DONE".equals(str(p, "state"))) {
                n += (int) num(p, "pointsBlocked");
            }
        }
        return n;
    }

    static double dueOf(JsonObject p) {
        return round2(num(p, "amount") - num(p, "pointsWorth"));
    }

    /** Spends the blocked points and creates or tops up the card, with its history line. */
    static void complete(JsonObject p) {
        p.addProperty("state", "DONE");
        String customer = str(p, "customerId");
        JsonObject m = st().member(customer);
        String now = LocalDateTime.now().format(Loyalty.DMY_TIME);
        int points = (int) num(p, "pointsBlocked");
        if (points > 0) {
            JsonObject t = st().addTransaction(o("customerId", customer, "storeId", 0, "transactionAmount", num(p, "amount"),
                    "transactionDate", now, "pointsAccrued", 0, "pointsRedeemed", points, "transactionType", "GiftCardPurchase",
                    "transactionId", str(p, "referenceNumber")));
            t.addProperty("giftCardName", str(p, "giftCardCode"));
            t.addProperty("brandName", "Gift card");
        }
        JsonObject c;
        double before;
        if ("RELOAD".equals(str(p, "type"))) {
            c = st().giftCards.get(str(p, "cardNumber"));
            before = num(c, "balance");
            c.addProperty("balance", round2(before + num(p, "amount")));
        } else {
            String number = "6000" + String.format("%012d", 100000000000L + st().next());
            c = o("cardNumber", number, "pin", String.format("%04d", st().next() % 10000), "giftCardCode", str(p, "giftCardCode"),
                    "balance", num(p, "amount"), "giftCardStatus", "ACTIVE", "purchaseDate", LocalDate.now().format(Loyalty.DMY),
                    "expiryDate", LocalDate.now().plusMonths((long) num(st().config, "giftCardValidityMonths")).format(Loyalty.DMY),
                    "giftCardPurchaseType", str(p, "giftCardPurchaseType"), "purchaserId", customer, "history", new JsonArray());
            before = 0;
            if ("OTHER".equals(str(p, "giftCardPurchaseType"))) {
                JsonObject to = st().memberByMobile(null, str(p, "mobileNumber"));
                c.addProperty("ownerId", to == null ? "mobile:" + str(p, "mobileNumber") : str(to, "customerId"));
                c.addProperty("giftedBy", (str(m, "firstName") + " " + str(m, "lastName")).trim());
                c.addProperty("customerMessage", str(p, "customerMessage"));
                c.add("sharedWith", o("customerName", to == null ? "" : str(to, "firstName"), "mobileNumber", str(p, "mobileNumber"),
                        "emailId", to == null ? "" : str(to, "emailId")));
            } else {
                c.addProperty("ownerId", customer);
            }
            st().giftCards.put(number, c);
            p.addProperty("cardNumber", number);
        }
        c.getAsJsonArray("history").add(o("balance", num(c, "balance"), "previousBalance", before, "cardNumber", str(c, "cardNumber"),
                "shortCardNumber", str(c, "cardNumber").substring(12), "currency", str(st().config, "currency"), "giftCardCode", str(c, "giftCardCode"),
                "referenceNumber", str(p, "referenceNumber"), "storeName", "App", "transactionAmount", num(p, "amount"),
                "transactionNumber", str(p, "transactionId"), "transactionStatus", "SUCCESS", "transactionTime", LocalDateTime.now().format(HISTORY_TIME), "transactionType", str(p, "type")));
    }
}
