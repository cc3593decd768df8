package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pastorder.detail.PastOrderTest.tap;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

import app.database2.DatabaseHolder;
import app.util.AppUtils;
import app.util.AppUtils2;
import backend.Backend;
import backend.State;

/** J7: from the cart, pick a delivery time from the store's slots; the cart's delivery-time line shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleTest {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
        // The slots start from the local time and none are offered from 22:45 to midnight: the member's clock reads midday.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Late answers and the frames they ask for run in this test, not in the next test's set-up (before its Application exists). */
    @After
    public void settle() throws Exception {
        Member.letAnswersLand();
    }

    /** The cart's delivery-time line opens the schedule; its slots, once listed. */
    private static RecyclerView slots(HomeActivity home, CartFragment cart) throws Exception {
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        tap(cart.getDialog().findViewById(R.id.totalLayout));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment schedule = home.getSupportFragmentManager().findFragmentByTag(ScheduleTimeFragment.class.getSimpleName());
        RecyclerView slots = schedule.getView().findViewById(R.id.recyclerView);
        assertTrue(Member.waitFor(() -> slots.getAdapter().getItemCount() > 0));
        return slots;
    }

    @Test
    public void pickASlotFromTheCart() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        RecyclerView slots = slots(home, cart);
        View first = CartSession.row(slots, null);
        String slot = ((TextView) first.findViewById(R.id.title)).getText().toString();
        tap(first);

        // The cart opens again with the slot on its delivery-time line, and keeps it on its rows (it sends it with the order).
        assertTrue(Member.waitFor(() -> CartSession.sheet(home) != cart && CartSession.sheet(home) != null && CartSession.sheet(home).getDialog() != null
                && slot.equals(CartSession.text(CartSession.sheet(home), R.id.titleTextView))));
        assertEquals(slot, DatabaseHolder.getDatabase().getShoppingCartItemDao().getItemsByCart(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()).get(0).getScheduletime());
    }

    /** A store whose hours for the day give its timings but no 24x7 flag still offers slots from them. */
    @Test
    public void hoursWithoutA24x7FlagGiveSlots() throws Exception {
        JsonArray stores = timings("[{\"openTime\":\"00:00\",\"closeTime\":\"23:59\"}]");
        try {
            HomeActivity home = CartSession.menu();
            CartSession.add(home, "Cardamom Latte");
            slots(home, CartSession.open(home));
        } finally {
            untimed(stores);
        }
    }

    /** The backend's food stores, their hours each day set to these timings (JSON); the stores, to take them back. */
    private static JsonArray timings(String timings) throws Exception {
        Field seed = State.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonArray stores = ((JsonObject) seed.get(Backend.state())).getAsJsonArray("fnbStores");
        JsonArray hours = new JsonArray();
        for (DayOfWeek day : DayOfWeek.values()) {
            hours.add(JsonParser.parseString("{\"day\":\"" + day + "\",\"isHoliday\":false,\"storeTimings\":" + timings + "}"));
        }
        for (JsonElement store : stores) {
            store.getAsJsonObject().add("businessHours", hours);
            store.getAsJsonObject().add("deliveryHours", hours);
        }
        return stores;
    }

    private static void untimed(JsonArray stores) {
        for (JsonElement store : stores) {
            store.getAsJsonObject().remove("businessHours");
            store.getAsJsonObject().remove("deliveryHours");
        }
    }

    /** The cart's first slot once the store's hours each day are these timings (JSON): its start. */
    private static LocalTime firstStart(String timings) throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        JsonArray stores = timings(timings);
        try {
            String slot = ((TextView) CartSession.row(slots(home, cart), null).findViewById(R.id.title)).getText().toString();
            return LocalTime.parse(slot.substring(0, slot.indexOf(" to ")), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
        } finally {
            untimed(stores);
        }
    }

    /** The store's hours today open after midday (the member's time): its first slot starts at its opening, not before. */
    @Test
    public void hoursThatOpenLaterStartAtTheOpening() throws Exception {
        assertEquals(LocalTime.of(16, 0), firstStart("[{\"openTime\":\"16:00\",\"closeTime\":\"18:00\"}]"));
    }

    /** The store's morning hours are over and its second hours opened before midday: no slot starts in the past. */
    @Test
    public void hoursThatOpenedEarlierStartAfterNow() throws Exception {
        LocalTime start = firstStart("[{\"openTime\":\"06:00\",\"closeTime\":\"09:00\"},{\"openTime\":\"10:00\",\"closeTime\":\"18:00\"}]");
        assertTrue(start + " at " + LocalTime.now(), start.isAfter(LocalTime.now()));
    }
}
