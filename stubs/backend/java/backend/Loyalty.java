// Stands in for the loyalty service (/cans/tt/rest/api/{unsec,sec}/vN/*.json): sign-up, PIN, profile, points, brands, malls, coupons, receipts, ratings.
package backend;

import static backend.Backend.G;
import static backend.Backend.appDecrypt;
import static backend.Backend.appEncrypt;
import static backend.Backend.arr;
import static backend.Backend.auth;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Backend.round2;
import static backend.Backend.str;
import static backend.State.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Loyalty {
    static final String U = "/cans/tt/rest/api/unsec/";
    static final String S = "/cans/tt/rest/api/sec/";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The loyalty screens read dates as day-month-year. */
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DMY_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private Loyalty() {
    }

    static State st() {
        return Backend.state;
    }

    static void routes() {
        // ------------------------------------------------------------ start, sign-up, sign-in
        on("POST", U + "v2/AppVersion\\.json", r -> {
            String v = str(r.obj(), "version");
            String availability = older(v, str(st().config, "minimumAppVersion")) ? "Forced Update"
                    : older(v, str(st().config, "latestAppVersion")) ? "Regular Update" : "NO UPDATE";
            return o("status", "SUCCESS", "versionAvailablity", availability);
        });
        on("POST", U + "v1/CustomerVerification\\.json", r -> {
            JsonObject b = r.obj();
            String mobile = national(str(b, "countryCode"), str(b, "mobileNumber"));
            if (mobile == null || !mobile.matches("\\d{6,12}")) {
                throw fail(400, "Please enter a valid mobile number.");
            }
            JsonObject m = st().memberByMobile(str(b, "countryCode"), mobile);
            if (m == null) {
                String id = String.valueOf(st().next());
                m = o("customerId", id, "countryCode", str(b, "countryCode"), "mobileNumber", mobile, "memberType", "New",
                        "firstName", "", "lastName", "", "customerCodes", List.of("CA" + id), "dineEnabled", true, "giftCardEnabled", true);
                st().members.put(id, m);
            }
            return o("customerId", str(m, "customerId"), "memberType", str(m, "memberType"));
        });
        Backend.Handler sendOtp = r -> {
            JsonObject m = st().member(str(r.obj(), "customerId"));
            st().newOtp(str(m, "customerId"));
            return ok("An OTP has been sent to your mobile number.");
        };
        on("POST", U + "v4/SendOTP\\.json", sendOtp);
        on("POST", U + "v3/SendOTP\\.json", sendOtp);
        on("POST", U + "v2/VerifyOTP\\.json", r -> {
            JsonObject b = r.obj();
            JsonObject m = st().member(str(b, "customerId"));
            if (!st().checkOtp(str(m, "customerId"), str(b, "otp"))) {
                throw fail(400, "The OTP you entered is incorrect.");
            }
            return ok("OTP verified.");
        });
        Backend.Handler setPin = r -> {
            JsonObject b = r.obj();
            JsonObject m = st().member(str(b, "customerId"));
            String id = str(m, "customerId");
            if (!st().otpVerified.remove(id)) {
                throw fail(400, "Please verify your mobile number first.");
            }
            if (str(b, "pin") == null || str(b, "pin").isEmpty()) {
                throw fail(400, "Please enter a PIN.");
            }
            st().setPin(m, str(b, "pin"));
            // A new member's birthday is kept; the forgot-PIN screen's date leaves the profile as it was.
            if (r.path.contains("SetPIN") && str(b, "dateOfBirth") != null && !str(b, "dateOfBirth").isEmpty()) {
                m.addProperty("dateOfBirth", str(b, "dateOfBirth"));
            }
            if (str(b, "smsPromotionNotification") != null) {
                m.addProperty("smsPromotionNotification", str(b, "smsPromotionNotification"));
            }
            return session(m);
        };
        on("POST", U + "v5/SetPIN\\.json", setPin);
        on("POST", U + "v3/ResetPIN\\.json", setPin);
        on("POST", U + "v4/VerifyLogin\\.json", r -> {
            JsonObject b = r.obj();
            JsonObject m = st().member(str(b, "customerId"));
            if (!"Registered".equals(str(m, "memberType"))) {
                throw fail(400, "Please register with the OTP sent to your mobile number.");
            }
            if (!st().pinMatches(m, str(b, "pin"))) {
                throw fail(400, "The PIN you entered is incorrect.");
            }
            return session(m);
        });
        on("POST", S + "v2/VerifyPIN\\.json", r -> {
            JsonObject m = r.member();
            if (!st().pinMatches(m, str(r.obj(), "pin"))) {
                throw fail(400, "The PIN you entered is incorrect.");
            }
            return o("status", "SUCCESS", "message", "PIN verified.", "authToken", r.h("AUTH_TOKEN"), "customerCodes", new JsonArray());
        });
        on("POST", S + "v2/ResetPIN\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            if (!st().pinMatches(m, str(b, "oldPin"))) {
                throw fail(500, "Your current PIN is incorrect."); // the change screen reads a refusal as 500
            }
            st().setPin(m, str(b, "pin"));
            return o("status", "SUCCESS", "message", "Your PIN has been changed.", "authToken", st().issueToken(str(m, "customerId")));
        });
        auth("POST", S + "v1/Logout\\.json", r -> {
            st().tokens.remove(r.h("AUTH_TOKEN"));
            return ok("Logged out.");
        });
        on("POST", S + "v1/LastActive\\.json", r -> {
            r.member().addProperty("lastActive", LocalDateTime.now().format(STAMP));
            return ok("Updated.");
        });
        on("GET", S + "SendOTP\\.json", r -> {
            st().newOtp(str(r.member(), "customerId") + "|delete");
            return ok("An OTP has been sent to your mobile number.");
        });
        on("POST", S + "disableCaAccount/VerifyOTP\\.json", r -> {
            JsonObject m = r.member();
            String id = str(m, "customerId");
            if (!st().checkOtp(id + "|delete", str(r.obj(), "otp"))) {
                throw fail(400, "The OTP you entered is incorrect.");
            }
            m.addProperty("memberType", "Deleted");
            st().tokens.values().removeIf(id::equals);
            return ok("Your account has been deleted.");
        });

        // ------------------------------------------------------------ profile
        on("GET", S + "v1/Profile\\.json", r -> st().profile(r.member()));
        on("GET", S + "v6/CustomerProfile\\.json", r -> st().profile(r.member()));
        on("POST", S + "v3/CustomerProfile\\.json", r -> {
            JsonObject m = r.member();
            for (JsonObject kv : list(r.json().getAsJsonArray())) {
                setProfileField(m, str(kv, "key"), appDecrypt(str(kv, "value")));
            }
            return ok("Your profile has been updated.");
        });
        on("POST", S + "v1/UpdateMobileNumber\\.json", r -> {
            JsonObject m = r.member();
            Map<String, String> kv = new LinkedHashMap<>();
            for (JsonObject e : list(r.json().getAsJsonArray())) {
                kv.put(str(e, "key"), appDecrypt(str(e, "value")));
            }
            String mobile = kv.get("mobileNumber");
            if (mobile == null || !st().otpVerified.remove(str(m, "customerId") + "|" + mobile)) {
                throw fail(400, "Please verify the new mobile number first.");
            }
            String number = national(kv.get("countryCode"), mobile);
            JsonObject other = st().memberByMobile(kv.get("countryCode"), number);
            if (other != null && other != m) {
                throw fail(400, "This mobile number is already registered.");
            }
            m.addProperty("mobileNumber", number);
            if (kv.get("countryCode") != null) {
                m.addProperty("countryCode", kv.get("countryCode"));
            }
            return o("status", "SUCCESS", "message", "Your mobile number has been updated.");
        });
        on("POST", S + "v3/SendOTP\\.json/(\\w+)", r -> {
            JsonObject m = r.member();
            String contact = str(r.obj(), "contact");
            if (contact == null || contact.trim().isEmpty()) {
                throw fail(400, "Please enter your " + r.p(1).toLowerCase() + ".");
            }
            String id = str(m, "customerId");
            st().newOtp(id + "|" + contact.trim());
            m.addProperty("pending" + r.p(1), contact.trim());
            return ok("An OTP has been sent to " + contact.trim() + ".");
        });
        on("POST", S + "v2/VerifyOTP\\.json/(\\w+)", r -> {
            JsonObject m = r.member();
            String contact = str(m, "pending" + r.p(1));
            if (contact == null || !st().checkOtp(str(m, "customerId") + "|" + contact, str(r.obj(), "otp"))) {
                throw fail(400, "The OTP you entered is incorrect.");
            }
            return ok("OTP verified.");
        });
        on("POST", S + "v1/VerifyEmail\\.json", r -> {
            JsonObject m = r.member();
            String email = str(r.obj(), "contact");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail(400, "Please enter a valid email address.");
            }
            for (JsonObject other : st().members.values()) {
                if (other != m && email.equalsIgnoreCase(str(other, "emailId"))) {
                    throw fail(400, "This email address is already registered.");
                }
            }
            return o("status", "SUCCESS", "message", "We will send a code to " + email + ".", "messageLine1", "Check your inbox",
                    "messageLine2", email, "messageLine3", "");
        });
        on("POST", S + "v2/UploadImage\\.json/Profile", r -> {
            JsonObject m = r.member();
            String photo = r.form().get("file#data");
            if (photo == null) {
                throw fail(400, "No image received.");
            }
            String path = "/images/profile-" + str(m, "customerId") + "-" + st().next() + ".jpg";
            st().images.put(path, photo.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            m.addProperty("profileImageUrl", Backend.url() + path);
            return ok("Your photo has been updated.");
        });
        on("POST", S + "v2/RemoveProfileImage\\.json", r -> {
            r.member().addProperty("profileImageUrl", "");
            return ok("Your photo has been removed.");
        });
        auth("GET", S + "v4/Countries\\.json", r -> o("countries", st().seed.get("countries")));
        auth("GET", S + "v2/Cities\\.json/(\\d+)", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(st().seed.getAsJsonArray("cities"))) {
                if (r.p(1).equals(str(c, "countryId"))) {
                    out.add(c);
                }
            }
            return o("cities", out);
        });
        auth("GET", S + "v2/BodyMeasurements\\.json", r -> o("bodySize", st().seed.getAsJsonObject("content").get("bodySize")));
        on("POST", S + "v3/BodyType\\.json", r -> {
            JsonObject m = r.member();
            JsonObject body = m.has("bodyType") ? m.getAsJsonObject("bodyType") : new JsonObject();
            for (JsonObject kv : list(r.json().getAsJsonArray())) {
                body.addProperty(str(kv, "key"), str(kv, "value"));
            }
            m.add("bodyType", body);
            return ok("Your sizes have been saved.");
        });
        on("POST", S + "v1/NotificationPreference\\.json", r -> {
            JsonObject m = r.member();
            for (JsonObject kv : list(r.json().getAsJsonArray())) {
                String key = str(kv, "key");
                // the screen sends emailNotification / whatsAppNotification; the profile reads *PromotionNotification
                m.addProperty(key.endsWith("ppNotification") || key.startsWith("email") ? key.replace("Notification", "PromotionNotification") : key, str(kv, "value"));
            }
            return ok("Your preferences have been saved.");
        });
        on("POST", S + "v1/SmsNotificationStatusUpdate\\.json", r -> {
            JsonObject m = r.member();
            String sms = str(r.obj(), "smsPromotion");
            if (sms == null) {
                throw fail(400, "Please choose YES or NO.");
            }
            m.addProperty("smsPromotionNotification", sms);
            return ok("Your preferences have been saved.");
        });

        // ------------------------------------------------------------ points, transactions, receipts
        on("GET", S + "v9/Transactions\\.json/(\\d+)/([^/]*)", r -> transactions(r.member(), Integer.parseInt(r.p(1)), null));
        on("POST", S + "v4/Transactions\\.json/(\\d+)/([^/]*)", r -> transactions(r.member(), Integer.parseInt(r.p(1)), str(r.obj(), "searchFieldValue")));
        on("GET", S + "v6/PointSummary\\.json/([^/]*)/([^/]*)", r -> {
            String id = str(r.member(), "customerId");
            // the screen switches between two regions (the programme's countries); the points are held in the home region
            List<String> regions = new ArrayList<>();
            for (JsonObject c : list(st().seed.getAsJsonArray("countries"))) {
                regions.add(str(c, "countryCode"));
            }
            String region = regions.contains(r.p(2).toUpperCase()) ? r.p(2).toUpperCase() : str(st().config, "region");
            JsonArray brands = new JsonArray();
            for (JsonObject b : list(st().seed.getAsJsonArray("brands"))) {
                int p = region.equals(str(st().config, "region")) ? st().brandPoints(id, str(b, "brandId")) : 0;
                if (p != 0) {
                    brands.add(o("brandId", b.get("brandId"), "brandName", b.get("brandName"), "brandCode", b.get("brandCode"),
                            "brandIconUrl", b.get("brandIconUrl"), "brandImageUrl", b.get("brandImageUrl"), "pointBalance", p,
                            "pointBalanceWorth", st().worth(p)));
                }
            }
            for (JsonObject c : stampCards(r.member(), region)) {
                brands.add(o("brandId", c.get("brandOid"), "brandName", c.get("brandName"), "brandIconUrl", c.get("brandLogo"), "brandImageUrl", c.get("brandLogo"),
                        "freeProductsCount", c.get("totalCount"), "freeProducts", arr(List.of(o("freeProductType", c.get("freeProductType"),
                                "freeProductCount", c.get("totalCount"), "productImage", c.get("rewardImage"))))));
            }
            return o("currency", str(st().config, "currency"), "brands", brands, "regions", regions, "selectedRegion", region);
        });
        on("GET", S + "v6/BrandPointBalance\\.json/([^/]*)/(\\d+)/([^/]*)", r -> pointBalance(r.member(), r.p(2), r.p(3)));
        on("GET", S + "v9/RewardSummary\\.json/([^/]*)/([^/]*)", r -> rewardSummary(r.member(), r.p(2)));
        auth("GET", S + "v3/ClaimPoints\\.json/([^/]+)", r -> {
            JsonObject rec = receipt(r.p(1));
            if ("Claimed".equals(str(rec, "claimStatus"))) {
                throw fail(400, "This receipt has already been claimed.");
            }
            return rec;
        });
        on("POST", S + "v4/ClaimPoints\\.json/([^/]+)", r -> {
            JsonObject m = r.member();
            JsonObject rec = receipt(r.p(1));
            if ("Claimed".equals(str(rec, "claimStatus"))) {
                throw fail(400, "This receipt has already been claimed.");
            }
            if (r.form().isEmpty()) {
                throw fail(400, "Please add a photo of the receipt.");
            }
            double amount = num(rec, "transactionAmount");
            JsonObject t = st().addTransaction(o("customerId", str(m, "customerId"), "storeId", str(rec, "storeId"),
                    "transactionAmount", amount, "transactionDate", str(rec, "transactionDate"), "slipNumber", r.p(1),
                    "pointsAccrued", (int) Math.floor(amount * num(st().config, "pointsPerCurrency")), "pointsRedeemed", 0));
            JsonObject stored = st().receipts.get(r.p(1));
            stored.addProperty("claimedBy", str(m, "customerId"));
            stored.addProperty("transactionId", str(t, "transactionId"));
            return o("brandName", t.get("brandName"), "currency", t.get("currency"), "mallName", t.get("mallName"),
                    "storeName", t.get("storeName"), "slipNumber", r.p(1), "transactionAmount", (int) Math.round(amount),
                    "transactionDate", t.get("transactionDate"), "transactionId", t.get("transactionId"),
                    "message", "You earned " + t.get("points").getAsInt() + " points.");
        });
        on("POST", S + "v3/TransactionEnquiry\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonObject t = ownTransaction(m, str(b, "txnId"));
            st().enquiries.add(o("customerId", str(m, "customerId"), "type", "transaction", "txnId", t.get("txnId"), "comments", str(b, "comments")));
            return ok("Thank you, we will get back to you shortly.");
        });
        on("POST", S + "v1/NPSRating\\.json", r -> {
            // Q1: the face the member tapped (its question id names the experience), answered with the NPS question;
            // Q2: the 0-10 score, answered with the reasons question of the experience it makes.
            JsonObject m = r.member();
            JsonObject b = r.obj();
            boolean first = "Q1".equals(str(b, "questionType"));
            JsonObject asked = st().byId("experienceRating", "questionId", str(b, "questionId"));
            String experience = asked == null ? "Good" : str(asked, "questionFor").replaceAll(".*_", "");
            JsonObject nps = st().byId("experienceRating", "questionFor", "TransactionFeedback_NPS");
            if (!first) {
                JsonObject a = null;
                for (JsonObject x : list(nps.getAsJsonArray("answers"))) {
                    a = str(x, "answerId").equals(str(b, "answerId")) ? x : a;
                }
                if (a == null) {
                    throw fail(400, "Please choose a score from 0 to 10.");
                }
                int score = Integer.parseInt(str(a, "answer"));
                experience = score >= 9 ? "Good" : score >= 7 ? "Moderate" : "Bad";
            }
            String id = str(b, "experienceRatingId");
            int ratingId = id == null || !id.matches("[1-9]\\d*") ? st().next() : Integer.parseInt(id);
            st().ratings.add(o("customerId", str(m, "customerId"), "type", "NPS", "txnId", str(b, "txnId"), "experience", experience,
                    "experienceRatingId", ratingId));
            JsonObject out = o("experienceRatingId", ratingId, "experience", experience,
                    "linkTo", first ? "screen1" : "Good".equals(experience) ? "screen3" : "screen2",
                    "question", first ? nps : st().byId("experienceRating", "questionFor", "TransactionFeedback_" + experience));
            for (JsonObject t : st().transactionsOf(str(m, "customerId"))) {
                if (str(t, "txnId").equals(str(b, "txnId"))) {
                    t.addProperty("rating", "Partial");
                    for (String k : new String[] {"experienceRatingId", "experience", "linkTo", "question"}) {
                        t.add(k, out.get(k));
                    }
                }
            }
            return out;
        });
        auth("GET", S + "v3/ExperienceRating\\.json", r -> o("experienceRating", st().seed.get("experienceRating")));
        on("POST", S + "v6/ExperienceRating\\.json", r -> {
            JsonObject m = r.member();
            JsonElement body = r.json();
            st().ratings.add(o("customerId", str(m, "customerId"), "type", "experience", "answers", body));
            for (JsonObject t : st().transactionsOf(str(m, "customerId"))) {
                if (body.isJsonObject() && str(t, "txnId").equals(str(body.getAsJsonObject(), "txnId"))) {
                    t.addProperty("rating", "done");
                }
            }
            return ok("Thank you for your feedback.");
        });

        // ------------------------------------------------------------ home
        on("GET", S + "v1/CustomerCodes\\.json", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement c : r.member().getAsJsonArray("customerCodes")) {
                codes.add(appEncrypt(c.getAsString()));
            }
            return o("customerCodes", codes);
        });
        on("GET", S + "v1/CustomerBarCode\\.json", r -> o("customerCode", appEncrypt(r.member().getAsJsonArray("customerCodes").get(0).getAsString())));
        auth("GET", S + "v1/getReferAndEarnBanner\\.json", r -> st().seed.getAsJsonObject("content").get("referBanner"));
        on("GET", S + "v2/ReferAndEarn\\.json", r -> {
            r.member();
            // The referral rule the screens show ("Earn N points", "Friends get N points").
            int p = st().seed.getAsJsonObject("content").get("referralBonusPoints").getAsInt();
            return o("bonusRuleId", 1, "inviteFriends", p, "invitedUserRegistred", p, "referBrand", p);
        });
        auth("GET", S + "v2/Campaign\\.json/(\\w+)", r -> {
            JsonElement c = st().seed.getAsJsonObject("content").getAsJsonObject("campaigns").get(r.p(1));
            if (c == null) {
                throw fail(404, "No such campaign.");
            }
            return c;
        });
        on("POST", S + "v(1|2)/ReferBrand\\.json", r -> refer(r.member(), "brand", r.obj().getAsJsonArray("contacts"), str(r.obj(), "brandId")));
        on("POST", S + "v5/CustomerReferral\\.json/(\\w+)", r -> refer(r.member(), "member", r.obj().getAsJsonArray("mobileNumbers"), null));
        on("POST", S + "v1/capture/customer", r -> {
            JsonObject m = r.member();
            String storeId = str(r.obj(), "storeId");
            if (storeId == null || st().store(storeId) == null) {
                throw fail(400, "Unknown store.");
            }
            st().visits.add(o("customerId", str(m, "customerId"), "storeId", storeId, "source", str(r.obj(), "source"),
                    "time", LocalDateTime.now().format(STAMP)));
            return o("status", "SUCCESS", "timestamp", String.valueOf(System.currentTimeMillis()));
        });

        // ------------------------------------------------------------ notifications, news, content
        on("GET", S + "v5/Notifications\\.json", r -> {
            String id = str(r.member(), "customerId");
            Map<String, JsonArray> byDate = new TreeMap<>((a, b) -> LocalDate.parse(b, DMY).compareTo(LocalDate.parse(a, DMY)));
            for (JsonObject n : st().notifications) {
                if (id.equals(str(n, "customerId"))) {
                    byDate.computeIfAbsent(str(n, "notificationDate"), k -> new JsonArray()).add(n);
                }
            }
            JsonArray out = new JsonArray();
            byDate.forEach((date, contents) -> out.add(o("notificationDate", date, "contents", contents)));
            return o("notifications", out, "newNotification", "N");
        });
        on("POST", S + "v2/RemoveNotification\\.json/(\\d+)", r -> {
            String id = str(r.member(), "customerId");
            boolean removed = st().notifications.removeIf(n -> id.equals(str(n, "customerId")) && r.p(1).equals(str(n, "id")));
            if (!removed) {
                throw fail(400, "Notification not found.");
            }
            return o("status", "Success", "message", "Notification removed.");
        });
        auth("GET", S + "v4/PressRelease\\.json", r -> o("newsUpdates", st().seed.get("news")));
        auth("GET", S + "v4/NewStores\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : st().stores()) {
                if (s.get("isNew").getAsBoolean()) {
                    out.add(s);
                }
            }
            return o("newStores", out);
        });
        auth("GET", S + "v5/FAQ\\.json", r -> o("faq", st().seed.get("faq")));
        auth("GET", S + "v1/FAQDetail\\.json/(\\d+)", r -> {
            JsonObject f = st().byId("faq", "id", r.p(1));
            if (f == null) {
                throw fail(404, "FAQ not found.");
            }
            return o("faq", arr(List.of(f)));
        });
        auth("GET", S + "v4/AboutUs\\.json", r -> o("aboutUs", st().seed.get("aboutUs")));
        auth("GET", S + "v1/TermsAndConditions\\.json", r -> st().seed.getAsJsonObject("content").get("termsAndConditions"));
        auth("GET", S + "v1/ViewBenefits\\.json", r -> st().seed.getAsJsonObject("content").get("tierBenefits"));
        on("GET", U + "v1/ViewBenefits\\.json", r -> st().seed.getAsJsonObject("content").get("tierBenefits"));
        auth("GET", S + "v2/EnquiryType\\.json", r -> o("enquiryTypes", st().seed.getAsJsonObject("content").get("enquiryTypes")));
        on("POST", S + "v3/WriteToUs\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            if (b.size() == 0) {
                throw fail(400, "Please write your message.");
            }
            st().enquiries.add(o("customerId", str(m, "customerId"), "type", "writeToUs", "enquiry", b));
            return ok("Thank you, we will get back to you shortly.");
        });
        on("POST", "/api/ns/feedback/tim/v1/getEnquiry", r -> {
            JsonObject m = r.member();
            st().enquiries.add(o("customerId", str(m, "customerId"), "type", "web", "enquiry", r.obj()));
            return o("flowUrl", Backend.url() + "/enquiry?customer=" + str(m, "customerId"));
        });
        on("GET", "/(images/)?[\\w-]+\\.(png|jpg)", r -> st().images.containsKey(r.path) ? st().images.get(r.path) : picture(r.path));
        on("GET", "/enquiry", r -> new Backend.Raw(200, "text/html; charset=utf-8",
                "<html><body><h3>Write to us</h3><form method=\"post\"><textarea name=\"message\"></textarea><button>Send</button></form></body></html>"));

        // ------------------------------------------------------------ brands, malls, stores
        on("POST", S + "v5/Brands\\.json", r -> brands(r.member(), r.obj()));
        auth("GET", S + "v4/BrandCategories\\.json", r -> o("categories", st().seed.get("categories"), "countries", st().seed.get("countries")));
        auth("GET", S + "v3/BrandDetails\\.json/(\\d+)", r -> {
            JsonObject b = st().byId("brands", "brandId", r.p(1));
            if (b == null) {
                throw fail(404, "Brand not found.");
            }
            return b;
        });
        auth("GET", S + "v5/LifestyleProducts\\.json/(\\d+)", r -> {
            JsonObject b = st().byId("brands", "mrBrandId", r.p(1));
            return o("lifestyleProducts", products("brandId", b == null ? "" : str(b, "brandId")));
        });
        auth("GET", S + "v1/LifestyleProductsByStoreId\\.json/(\\d+)", r -> o("lifestyleProducts", products("storeId", r.p(1))));
        auth("GET", S + "v6/LatestProducts\\.json/(\\d+)", r -> {
            JsonObject b = st().byId("brands", "mrBrandId", r.p(1));
            return o("latestProducts", products("brandId", b == null ? "" : str(b, "brandId")));
        });
        on("GET", S + "v5/StoreWall\\.json/(\\d+)", r -> {
            JsonObject m = r.member();
            boolean follows = m.has("follows") && m.getAsJsonArray("follows").contains(G.toJsonTree(r.p(1)));
            return o("products", products("storeId", r.p(1)), "userAction", follows ? "FOLLOW" : "UNFOLLOW");
        });
        on("POST", S + "v1/StoreAction\\.json", r -> {
            JsonObject m = r.member();
            JsonObject b = r.obj();
            JsonArray follows = m.has("follows") ? m.getAsJsonArray("follows") : new JsonArray();
            follows.remove(G.toJsonTree(str(b, "storeId")));
            if ("FOLLOW".equalsIgnoreCase(str(b, "userAction"))) {
                follows.add(str(b, "storeId"));
            }
            m.add("follows", follows);
            return ok("Saved.");
        });
        on("POST", S + "v2/CallToReserve\\.json", r -> {
            JsonObject m = r.member();
            st().enquiries.add(o("customerId", str(m, "customerId"), "type", "callToReserve", "request", r.obj()));
            return ok("The store will call you to reserve the product.");
        });
        auth("GET", S + "v1/StoreDetail\\.json/(\\d+)", r -> {
            JsonObject s = st().store(r.p(1));
            if (s == null) {
                throw fail(404, "Store not found.");
            }
            return o("stores", arr(List.of(s)));
        });
        auth("GET", S + "v4/CityMalls\\.json", r -> {
            JsonArray cities = new JsonArray();
            for (JsonObject c : list(st().seed.getAsJsonArray("cities"))) {
                JsonArray malls = new JsonArray();
                for (JsonObject mall : malls(null, null)) {
                    if (str(c, "cityId").equals(str(mall, "cityId"))) {
                        malls.add(mall);
                    }
                }
                if (malls.size() > 0) {
                    JsonObject country = st().byId("countries", "countryId", str(c, "countryId"));
                    cities.add(o("cityId", c.get("cityId"), "cityName", c.get("cityName"), "countryId", c.get("countryId"),
                            "countryName", country.get("countryName"), "malls", malls));
                }
            }
            return o("cities", cities);
        });
        auth("POST", S + "v5/StoreMalls\\.json", r -> mallsNear(r.obj(), null, null));
        auth("POST", S + "v4/BrandMalls\\.json/(\\d+)", r -> {
            JsonObject b = st().byId("brands", "mrBrandId", r.p(1));
            if (b == null) {
                b = st().byId("brands", "brandId", r.p(1));
            }
            return mallsNear(r.obj(), b == null ? "-1" : str(b, "brandId"), null);
        });
        auth("POST", S + "v6/RedeemableStores\\.json", r -> {
            JsonObject b = r.obj();
            String brandId = str(b, "brandId");
            if (brandId == null && str(b, "couponId") != null) {
                JsonObject c = st().byId("coupons", "couponId", str(b, "couponId"));
                brandId = c == null ? "-1" : str(c, "brandId");
            }
            return mallsNear(b.has("nearByStores") ? b.getAsJsonObject("nearByStores") : b, brandId, null);
        });
        auth("POST", S + "v2/FandBRedeemableStores\\.json", r -> {
            JsonObject b = r.obj();
            return mallsNear(b.has("nearByStores") ? b.getAsJsonObject("nearByStores") : b, "-1", null);
        });
        auth("POST", S + "v2/NearByMall\\.json", r -> {
            JsonObject near = mallsNear(r.obj(), null, null);
            JsonArray malls = near.getAsJsonArray("malls");
            if (malls.size() == 0) {
                throw fail(400, "No mall nearby.");
            }
            JsonObject first = malls.get(0).getAsJsonObject();
            first.addProperty("distance", num(first, "distance"));
            return first;
        });
        auth("POST", S + "v4/MallStores\\.json/(\\d+)", r -> {
            JsonObject b = r.obj();
            String brandId = str(b, "brandId");
            if (str(b, "mrBrandId") != null) {
                JsonObject brand = st().byId("brands", "mrBrandId", str(b, "mrBrandId"));
                brandId = brand == null ? "-1" : str(brand, "brandId");
            }
            if (str(b, "couponId") != null) {
                JsonObject c = st().byId("coupons", "couponId", str(b, "couponId"));
                brandId = c == null ? "-1" : str(c, "brandId");
            }
            JsonArray out = new JsonArray();
            for (JsonObject s : st().stores()) {
                if (r.p(1).equals(str(s, "mallId")) && (brandId == null || brandId.equals(str(s, "brandId")))) {
                    out.add(s);
                }
            }
            return o("stores", out);
        });

        // ------------------------------------------------------------ coupons
        on("GET", S + "v6/Coupons\\.json/(\\w+)", r -> {
            JsonObject m = r.member();
            JsonArray out = new JsonArray();
            // a brand's deals are asked for by its mrBrandId (the brand page's "brand_id")
            JsonObject brand = st().byId("brands", "mrBrandId", r.p(1));
            String brandId = brand == null ? r.p(1) : str(brand, "brandId");
            for (JsonObject c : list(st().seed.getAsJsonArray("coupons"))) {
                if ("All".equalsIgnoreCase(r.p(1)) || brandId.equals(str(c, "brandId"))) {
                    JsonObject row = c.deepCopy();
                    JsonObject b = st().byId("brands", "brandId", str(c, "brandId"));
                    JsonObject mall = st().byId("malls", "mallId", str(c, "mallId"));
                    row.add("brandName", b.get("brandName"));
                    row.add("mallName", mall == null ? null : mall.get("mallName"));
                    String code = st().claimedCoupons.get(str(m, "customerId") + "|" + str(c, "couponId"));
                    if (code != null) {
                        // the coupon page shows a claimed coupon's barcode whenever valroVo is present
                        row.addProperty("valroVo", "Y");
                        row.addProperty("couponCode", code);
                    }
                    out.add(row);
                }
            }
            JsonObject content = st().seed.getAsJsonObject("content");
            return o("coupons", out, "viewAllCouponImage", "", "cityBanner", content.get("cityBanner"), "countryBanner", content.get("countryBanner"));
        });
        on("POST", S + "v1/ClaimCode\\.json", r -> {
            JsonObject m = r.member();
            String couponId = str(r.obj(), "couponId");
            JsonObject c = st().byId("coupons", "couponId", couponId);
            if (c == null || LocalDate.parse(str(c, "endDate"), DMY).isBefore(LocalDate.now())) {
                throw fail(400, "This coupon is no longer available.");
            }
            String key = str(m, "customerId") + "|" + couponId;
            String code = st().claimedCoupons.computeIfAbsent(key, k -> "CPN" + couponId + "-" + st().next());
            return o("couponCode", code, "barCodeUrl", Backend.url() + "/barcode/" + code);
        });
    }

    // ---------------------------------------------------------------- pieces

    /** A plain picture for every image URL the data names (img.example): one colour per name. */
    static byte[] picture(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JsonObject session(JsonObject m) {
        return o("status", "SUCCESS", "message", "Welcome", "customerId", str(m, "customerId"),
                "authToken", st().issueToken(str(m, "customerId")), "customerCodes", new JsonArray());
    }

    /** The sign-in screen sends "00" + dial code + number; members are kept by their national number. */
    static String national(String country, String mobile) {
        if (mobile == null || !mobile.startsWith("00")) {
            return mobile;
        }
        for (JsonObject c : list(st().seed.getAsJsonArray("countries"))) {
            if (str(c, "countryCode").equalsIgnoreCase(country) && mobile.startsWith("00" + str(c, "dialCode"))) {
                return mobile.substring(2 + str(c, "dialCode").length());
            }
        }
        return mobile.substring(2);
    }

    /** The number as the app reads it (the profile's mobileNumber): "00" + dial code + national number. */
    static String withDialCode(String country, String mobile) {
        for (JsonObject c : list(st().seed.getAsJsonArray("countries"))) {
            if (str(c, "countryCode").equalsIgnoreCase(country)) {
                return "00" + str(c, "dialCode") + mobile;
            }
        }
        return "00" + mobile;
    }

    /** True when version a is lower than version b (dotted numbers). */
    static boolean older(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    static void setProfileField(JsonObject m, String key, String value) {
        if (key == null) {
            return;
        }
        switch (key) {
            case "nationality":
            case "country":
                m.add(key, idValue("countries", "countryId", "countryName", value));
                break;
            case "city":
                m.add(key, idValue("cities", "cityId", "cityName", value));
                break;
            case "gender": // the edit screen sends 0 (male) / 1 (female); the screens read the label
                m.addProperty(key, "0".equals(value) ? "Male" : "1".equals(value) ? "Female" : value);
                break;
            case "mobileNumber": // sent as 00 + dial code + number; members are kept by their national number
                m.addProperty(key, national(str(m, "countryCode"), value));
                break;
            case "SecondaryFirstName":
            case "SecondaryLastName":
                m.addProperty("s" + key.substring(1), value);
                break;
            default:
                m.addProperty(key, value);
        }
    }

    /** {id, value} for a country or city given by id or by name. */
    static JsonObject idValue(String section, String idKey, String nameKey, String value) {
        for (JsonObject e : list(st().seed.getAsJsonArray(section))) {
            if (value != null && (value.equals(str(e, idKey)) || value.equalsIgnoreCase(str(e, nameKey)))) {
                return o("id", e.get(idKey), "value", e.get(nameKey));
            }
        }
        return o("id", 0, "value", value);
    }

    static JsonObject ownTransaction(JsonObject m, String txnId) {
        for (JsonObject t : st().transactionsOf(str(m, "customerId"))) {
            if (String.valueOf(txnId).equals(str(t, "txnId"))) {
                return t;
            }
        }
        throw fail(400, "Transaction not found.");
    }

    static JsonObject transactions(JsonObject m, int pageNo, String search) {
        String id = str(m, "customerId");
        List<JsonObject> rows = new ArrayList<>();
        double discounts = 0;
        double earned = 0;
        for (JsonObject t : st().transactionsOf(id)) {
            discounts += num(t, "discount");
            earned += num(t, "pointsAccrued");
            String hay = (str(t, "brandName") + " " + str(t, "storeName") + " " + str(t, "mallName") + " " + str(t, "transactionId")).toLowerCase();
            if (search == null || search.isEmpty() || hay.contains(search.toLowerCase())) {
                rows.add(t);
            }
        }
        int points = st().points(id);
        JsonObject tier = st().tier(id);
        List<String> regions = new ArrayList<>();
        for (JsonObject c : list(st().seed.getAsJsonArray("countries"))) {
            regions.add(str(c, "countryCode"));
        }
        return o("transactions", arr(page(rows, pageNo, 10)), "currency", str(st().config, "currency"),
                "customerTier", str(tier, "name"), "tierIdentifier", str(tier, "identifier"),
                "pointsWorth", st().worth(points), "pointsBalananceWorth", st().worth(points), "pointsEarnedInCurrency", st().worth(earned),
                "totalDiscounts", round2(discounts), "discountsUsedInCurrency", round2(discounts), "lifeTimeSavings", round2(discounts),
                "regions", regions, "selectedRegion", str(st().config, "region"));
    }

    /** Each earning's points, by expiry date (24 months after it was earned). */
    static JsonObject pointBalance(JsonObject m, String brandId, String region) {
        String id = str(m, "customerId");
        Map<Integer, JsonArray> byYear = new TreeMap<>();
        Map<Integer, Double> yearTotal = new TreeMap<>();
        List<JsonObject> oldestFirst = st().transactionsOf(id);
        java.util.Collections.reverse(oldestFirst);
        for (JsonObject t : oldestFirst) {
            if (brandId.equals(str(t, "brandId"))) {
                int p = (int) (num(t, "pointsAccrued") - num(t, "pointsRedeemed"));
                LocalDate expiry = LocalDate.parse(str(t, "transactionDate").substring(0, 10), DMY).plusMonths(24);
                byYear.computeIfAbsent(expiry.getYear(), y -> new JsonArray())
                        .add(o("pointBalance", p, "pointBalanceWorth", st().worth(p), "ponintsExpiryDate", expiry.format(DMY)));
                yearTotal.merge(expiry.getYear(), st().worth(p), Double::sum);
            }
        }
        JsonArray years = new JsonArray();
        byYear.forEach((y, rows) -> years.add(o("year", y, "pointBalanceBrand", round2(yearTotal.get(y)), "pointBalance", rows,
                "ponintsExpiryDate", rows.get(0).getAsJsonObject().get("ponintsExpiryDate"))));
        int total = st().brandPoints(id, brandId);
        // the brand's stores in the region asked ("ALL": every region's)
        JsonObject country = st().byId("countries", "countryCode", region.toUpperCase());
        int stores = 0;
        for (JsonObject s : st().stores()) {
            stores += brandId.equals(str(s, "brandId")) && (country == null || str(country, "countryId").equals(str(s, "countryId"))) ? 1 : 0;
        }
        return o("currency", str(st().config, "currency"), "pointBalance", total, "pointBalanceWorth", st().worth(total),
                "redeemableStores", stores, "brandPointBalance", years);
    }

    static JsonObject rewardSummary(JsonObject m, String asked) {
        String id = str(m, "customerId");
        JsonObject tx = transactions(m, 0, null);
        // the region asked, as the point summary reads it (the points are held in the home region)
        String region = tx.getAsJsonArray("regions").contains(G.toJsonTree(asked.toUpperCase())) ? asked.toUpperCase() : str(tx, "selectedRegion");
        // one entry per expiry date, with the points of each brand that expire then, as its point details count them
        boolean home = region.equals(str(st().config, "region"));
        Map<LocalDate, JsonArray> byDate = new TreeMap<>();
        for (JsonObject b : home ? list(st().seed.getAsJsonArray("brands")) : List.<JsonObject>of()) {
            JsonObject details = pointBalance(m, str(b, "brandId"), region);
            Map<LocalDate, Integer> due = new TreeMap<>();
            for (JsonObject year : list(details.getAsJsonArray("brandPointBalance"))) {
                for (JsonObject row : list(year.getAsJsonArray("pointBalance"))) {
                    due.merge(LocalDate.parse(str(row, "ponintsExpiryDate"), DMY), row.get("pointBalance").getAsInt(), Integer::sum);
                }
            }
            due.forEach((date, p) -> {
                if (p != 0) {
                    byDate.computeIfAbsent(date, d -> new JsonArray()).add(o("brandId", b.get("brandId"), "brandName", b.get("brandName"),
                            "brandIconUrl", b.get("brandIconUrl"), "brandImageUrl", b.get("brandImageUrl"), "totalPointBalance", p,
                            "totalPointBalanceWorth", st().worth(p), "redeemableStores", details.get("redeemableStores")));
                }
            });
        }
        List<JsonObject> expiring = new ArrayList<>();
        byDate.forEach((date, brands) -> {
            int p = 0;
            for (JsonObject b : list(brands)) {
                p += b.get("totalPointBalance").getAsInt();
            }
            expiring.add(o("programType", "Apparel", "pointBalance", p, "pointBalanceWorth", st().worth(p), "expiryDate", date.format(DMY),
                    "brands", brands, "freeProductsBalance", 0, "freeProductsWorth", 0.0));
        });
        // then the free products of the brands the member has stamps at, one tile each
        JsonArray stamped = new JsonArray();
        int free = 0;
        for (JsonObject c : stampCards(m, region)) {
            stamped.add(o("brandId", c.get("brandOid"), "brandName", c.get("brandName"), "brandIconUrl", c.get("brandLogo"), "brandImageUrl", c.get("brandLogo"),
                    "freeProductType", c.get("freeProductType"), "totalPointBalance", c.get("totalCount")));
            free += c.get("totalCount").getAsInt();
        }
        if (stamped.size() > 0) {
            expiring.add(o("programType", "FnB", "brands", stamped, "freeProductsBalance", free));
        }
        int points = home ? st().points(id) : 0;
        int completed = st().profile(m).get("profileCompleted").getAsInt();
        return o("currency", str(st().config, "currency"), "rewardsType", "POINTS", "customerTier", tx.get("customerTier"),
                "tierIdentifier", tx.get("tierIdentifier"), "pointsBalananceWorth", st().worth(points), "pointsEarnedInCurrency", tx.get("pointsEarnedInCurrency"),
                "lifeTimeSavings", tx.get("lifeTimeSavings"), "discountsUsedInCurrency", tx.get("discountsUsedInCurrency"),
                "profileCompleted", completed == 100, "profileCompletionPercentage", completed, "totalFreeSandwichCount", 0, "totalFreeBeverageCount", 0,
                "totalFreeIceCreamCount", 0, "expiringPoints", arr(expiring), "displayFoodAndBeverageRewards", stamped.size() > 0 ? "YES" : "NO",
                "regions", tx.get("regions"), "selectedRegion", region);
    }

    /** The member's stamp cards in the region: the rules of the brands they have ordered from, with their stamps and free products. */
    static List<JsonObject> stampCards(JsonObject m, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rule : list(Ordering.rules(m))) {
            if (region.equals(str(rule, "region")) && num(rule, "accruedNumber") + num(rule, "totalCount") > 0) {
                out.add(rule);
            }
        }
        return out;
    }

    static JsonObject receipt(String slip) {
        JsonObject rec = st().receipts.get(slip);
        if (rec == null) {
            throw fail(400, "We could not find this receipt. Please check the barcode.");
        }
        JsonObject s = st().store(str(rec, "storeId"));
        boolean claimed = rec.has("claimedBy");
        return o("slipNumber", slip, "storeId", str(s, "storeId"), "storeName", s.get("storeName"), "storeImageUrl", s.get("storeImageUrl"),
                "brandId", s.get("brandId"), "brandName", s.get("brandName"), "brandIconUrl", s.get("brandIconUrl"), "brandImageUrl", s.get("brandImageUrl"),
                "mallId", s.get("mallId"), "mallName", s.get("mallName"), "transactionAmount", rec.get("transactionAmount"),
                "paidBalance", rec.get("transactionAmount"), "transactionDate", rec.get("transactionDate"), "currency", str(st().config, "currency"),
                "transactionId", claimed ? str(rec, "transactionId") : slip, "claimStatus", claimed ? "Claimed" : "Unclaimed",
                "txnStatus", claimed ? "COMPLETED" : "NEW", "isFNBTxn", false);
    }

    static JsonObject refer(JsonObject m, String kind, JsonArray contacts, String brandId) {
        if (contacts == null || contacts.size() == 0) {
            throw fail(400, "Please choose at least one contact.");
        }
        for (JsonElement c : contacts) {
            st().referrals.add(o("customerId", str(m, "customerId"), "kind", kind, "mobile", c.getAsString().replaceAll("[^0-9]", ""), "brandId", brandId));
        }
        return o("status", "SUCCESS", "message", "Your invitation has been sent to " + contacts.size() + " contact(s).");
    }

    static JsonArray products(String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(st().seed.getAsJsonArray("products"))) {
            if (value.equals(str(p, key))) {
                out.add(p);
            }
        }
        return out;
    }

    static JsonObject brands(JsonObject m, JsonObject body) {
        JsonObject filters = body.has("filters") && body.get("filters").isJsonObject() ? body.getAsJsonObject("filters") : new JsonObject();
        List<String> cats = strings(filters.get("category"));
        List<String> countries = strings(filters.get("countryOids"));
        String id = str(m, "customerId");
        Map<String, JsonArray> letters = new TreeMap<>();
        for (JsonObject b : list(st().seed.getAsJsonArray("brands"))) {
            boolean inCountry = countries.isEmpty();
            for (JsonObject s : st().stores()) {
                inCountry |= str(b, "brandId").equals(str(s, "brandId")) && countries.contains(str(s, "countryId"));
            }
            if ((cats.isEmpty() || cats.contains(str(b, "categoryId"))) && inCountry) {
                letters.computeIfAbsent(str(b, "brandName").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(b);
            }
        }
        JsonArray sorted = new JsonArray();
        letters.forEach((letter, list) -> sorted.add(o("letter", letter, "brands", list)));
        JsonArray recent = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject t : st().transactionsOf(id)) {
            if (!seen.contains(str(t, "brandId"))) {
                seen.add(str(t, "brandId"));
                recent.add(st().byId("brands", "brandId", str(t, "brandId")));
            }
        }
        JsonObject country = st().byId("countries", "countryId", str(m.getAsJsonObject("country"), "id"));
        if (country == null) {
            country = list(st().seed.getAsJsonArray("countries")).get(0);
        }
        return o("countryId", country.get("countryId"), "countryName", country.get("countryName"), "countryCode", country.get("countryCode"),
                "rateUs", "NO", "recentBrands", recent, "sortedBrands", sorted);
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    /** Malls (with their brands and stores) in the app's Mall shape; filtered by brand when given. */
    static List<JsonObject> malls(String brandId, double[] from) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mall : list(st().seed.getAsJsonArray("malls"))) {
            JsonArray brands = new JsonArray();
            JsonArray stores = new JsonArray();
            for (JsonObject s : st().stores()) {
                if (str(mall, "mallId").equals(str(s, "mallId")) && (brandId == null || brandId.equals(str(s, "brandId")))) {
                    brands.add(o("brandId", s.get("brandId"), "brandName", s.get("brandName"), "keywords", st().byId("brands", "brandId", str(s, "brandId")).get("keywords")));
                    stores.add(o("storeId", s.get("storeId"), "storeName", s.get("storeName"), "keywords", ""));
                }
            }
            if (stores.size() == 0) {
                continue;
            }
            JsonObject city = st().byId("cities", "cityId", str(mall, "cityId"));
            JsonObject country = st().byId("countries", "countryId", str(mall, "countryId"));
            JsonObject row = mall.deepCopy();
            row.add("cityName", city.get("cityName"));
            row.add("countryName", country.get("countryName"));
            row.add("mallBrandList", brands);
            row.add("mallStoreList", stores);
            double km = from == null ? 0 : km(from, str(mall, "locataion"));
            row.addProperty("distance", String.format("%.1f", km));
            row.addProperty("distanceUnit", "km");
            row.addProperty("sortKm", km);
            out.add(row);
        }
        out.sort((a, b) -> Double.compare(num(a, "sortKm"), num(b, "sortKm")));
        return out;
    }

    static JsonObject mallsNear(JsonObject body, String brandId, String unused) {
        double[] from = null;
        try {
            from = new double[] {Double.parseDouble(str(body, "latitude")), Double.parseDouble(str(body, "longitude"))};
        } catch (RuntimeException e) {
            // no position sent: malls in seed order
        }
        List<JsonObject> malls = malls(brandId, from);
        String lat = malls.isEmpty() ? "" : str(malls.get(0), "locataion").split(",")[0];
        String lng = malls.isEmpty() ? "" : str(malls.get(0), "locataion").split(",")[1];
        return o("malls", arr(malls), "latitude", lat, "longitude", lng);
    }

    static double km(double[] from, String location) {
        String[] p = location.split(",");
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(Double.parseDouble(p[0]));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(p[1]) - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
