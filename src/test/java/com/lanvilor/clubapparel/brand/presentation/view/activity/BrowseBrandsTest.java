/*
 * Drives the brand directory screens under Robolectric against a local backend that is started
 * once for the class. Each test clears the filter's static picks and signs in before it runs, and
 * the picks are cleared again after it. The helpers open AllBrand and wait for its first rows,
 * type into the search box, and read the list back as strings from the adapter's data.
 * pickInFilter starts BrandFilter from the very intent AllBrand asked for, taps a chip and Done,
 * then hands the result back. Navigation checks take the next started intent and build the target
 * activity from it.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.brand.presentation.view.adapter.AllBrandAdapter;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;
import com.lanvilor.clubapparel.store.presentation.view.activity.AllStoresActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** Brand directory and filter (AllBrand, BrandFilter, the malls tab, the deep-linked grid) for member 1001. */
@RunWith(RobolectricTestRunner.class)
public class BrowseBrandsTest {

    /**
     * Runs once per class, so every activity built in these tests talks to the same running
     * backend.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Clearing before the first test as well covers picks left in the static maps by a test
        // class that ran earlier, which this class's @After never saw.
        clearFilter();
        Session.signIn();
    }

    /** The filter's picks live in the application's static maps, which outlive one test. */
    @After
    public void clearFilter() {
        // All three maps go together; if a country name stayed without its id, or the reverse, the
        // next list would be filtered on half a pick.
        ConstantApplication.getSelectedCategories().clear();
        ConstantApplication.getSelectedCountries().clear();
        ConstantApplication.getSelectedCountryIds().clear();
    }

    @Test
    public void browseSearchFilterAndOpenABrand() throws Exception {
        // The two recently shopped brands come first under their own header, then each letter
        // header is followed by its brands, so Juniper Shoes shows twice: once in the recent
        // section and once under J.
        AllBrand brands = open();
        assertEquals(Arrays.asList("Recently shopped", "Northwind Apparel", "Juniper Shoes", "B", "Bluefin Kids", "J", "Juniper Shoes",
                "N", "Northwind Apparel", "O", "Oak & Loom"), shown(brands));

        // A lowercase fragment matches "Northwind Apparel", and both the recent section and the
        // letter headers drop out of a search result.
        search(brands, "north");
        assertEquals(Arrays.asList("Northwind Apparel"), shown(brands));
        // Emptying the box restores the full list, so the filter below is judged against all
        // brands and not against the "north" result.
        search(brands, "");

        pickInFilter(brands, R.id.filter_layout_category, "Footwear");
        await("footwear brands", () -> shown(brands).equals(Arrays.asList("J", "Juniper Shoes")));

        // Row 0 is the "J" header, so row 1 is Juniper Shoes.
        row(list(brands), 1).performClick();
        BrandDetails details = Robolectric.buildActivity(BrandDetails.class, next(brands)).setup().get();
        assertEquals("Juniper Shoes", text(details, R.id.txt_vw_action_name));
        // The icon arrives after the screen is built, so the test waits until the ImageView holds
        // a BitmapDrawable.
        await("the brand's icon", () -> ((ImageView) details.findViewById(R.id.brand_icon_img)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void searchMatchesKeywordsFromTheThirdLetter() throws Exception {
        AllBrand brands = open();
        search(brands, "de");
        assertEquals(11, shown(brands).size());
        search(brands, "denim");
        // "denim" appears in no brand name; Northwind Apparel is found through its keywords.
        assertEquals(Arrays.asList("Northwind Apparel"), shown(brands));
    }

    @Test
    public void aCountryPickedInTheFilterKeepsTheBrandsWithAStoreThere() throws Exception {
        AllBrand brands = open();
        pickInFilter(brands, R.id.filter_layout_country, "Kuwait");
        // a country is no brand filter: the recently shopped section stays above the letters
        await("brands in Kuwait", () -> shown(brands).equals(Arrays.asList("Recently shopped", "Northwind Apparel", "Juniper Shoes", "J", "Juniper Shoes")));
        // Besides narrowing the list, the picked country's name becomes the screen's header.
        await("the Kuwait header", () -> text(brands, R.id.txt_vw_country_name).equals("Kuwait"));
    }

    @Test
    public void theMallsTabOpensAMallsBrands() throws Exception {
        AllBrand brands = open();
        brands.findViewById(R.id.txt_view_mall).performClick();
        AllStoresActivity malls = Robolectric.buildActivity(AllStoresActivity.class, next(brands)).setup().get();
        RecyclerView list = malls.findViewById(R.id.recycler_view_brands_list);
        // The backend serves three malls; row 0 is the one the next steps open.
        await("malls", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The tap goes to rel_lay_main inside the row, the view that starts StoreBrandsActivity.
        row(list, 0).findViewById(R.id.rel_lay_main).performClick();
        Intent mall = next(malls);
        assertEquals(StoreBrandsActivity.class.getName(), mall.getComponent().getClassName());
        // The mall's name travels to StoreBrandsActivity as the MALL_NAME extra.
        assertEquals("Gulf Avenue", mall.getStringExtra("MALL_NAME"));
        StoreBrandsActivity stores = Robolectric.buildActivity(StoreBrandsActivity.class, mall).setup().get();
        RecyclerView storeList = stores.findViewById(R.id.recycler_view_store_brands);
        await("the mall's brands", () -> storeList.getAdapter() != null && storeList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theDeepLinkedBrandGridOpensABrand() throws Exception {
        BrandScreen grid = Robolectric.buildActivity(BrandScreen.class).setup().get();
        // The grid is built without an intent and loads four brands, the fourth of which is opened
        // at row 3.
        await("the grid", () -> grid.binding.brandsRecycler.getAdapter() != null && grid.binding.brandsRecycler.getAdapter().getItemCount() == 4);
        row(grid.binding.brandsRecycler, 3).performClick();
        BrandDetails details = Robolectric.buildActivity(BrandDetails.class, next(grid)).setup().get();
        assertEquals("Oak & Loom", text(details, R.id.txt_vw_action_name));
    }

    private static AllBrand open() throws Exception {
        AllBrand brands = Robolectric.buildActivity(AllBrand.class).setup().get();
        // Returns only once the list has at least one row, so callers read a loaded list.
        await("brands", () -> list(brands).getAdapter().getItemCount() > 0);
        return brands;
    }

    private static RecyclerView list(AllBrand brands) {
        return brands.findViewById(R.id.all_brand_recyclerView);
    }

    private static void search(AllBrand brands, String text) throws Exception {
        ((TextView) brands.findViewById(R.id.editTxtViewSearch)).setText(text);
        await("the search", () -> true);
    }

    /** Headers and brand names as the list shows them. */
    private static List<String> shown(AllBrand brands) {
        List<String> out = new ArrayList<>();
        // The adapter data mixes Brand rows, RecentBrand rows and String headers; anything else
        // would fail the String cast.
        for (Object item : ((AllBrandAdapter) list(brands).getAdapter()).getAdapterData()) {
            out.add(item instanceof Brand ? ((Brand) item).getBrandName() : item instanceof RecentBrand ? ((RecentBrand) item).getBrandName() : (String) item);
        }
        return out;
    }

    /** Opens the filter, taps the chip with that name in the given group, taps Done and hands the result back. */
    private static void pickInFilter(AllBrand brands, int group, String chip) throws Exception {
        ImageView button = (ImageView) Session.shown(brands, R.id.image_view_filter);
        // The filter button must have its icon before it is tapped.
        assertNotNull(button.getDrawable());
        button.performClick();
        // The request AllBrand made is kept: its intent builds BrandFilter and later identifies
        // the request that the result answers.
        ShadowActivity.IntentForResult asked = shadowOf(brands).getNextStartedActivityForResult();
        BrandFilter filter = Robolectric.buildActivity(BrandFilter.class, asked.intent).setup().get();
        ViewGroup chips = filter.findViewById(group);
        // The chips are filled in after the screen is built, so the loop waits until the group has
        // children.
        await("filter chips", () -> chips.getChildCount() > 0);
        // Every chip whose name matches is tapped; with no match nothing is tapped, and Done still
        // returns a result.
        for (int i = 0; i < chips.getChildCount(); i++) {
            View c = chips.getChildAt(i);
            if (chip.equals(((TextView) c.findViewById(R.id.txt_vw_filter_name)).getText().toString())) {
                c.performClick();
            }
        }
        filter.findViewById(R.id.txt_vw_done).performClick();
        // The two activities are built apart, so the result is handed to AllBrand explicitly,
        // keyed by the original request's intent with the filter's own result code and data.
        shadowOf(brands).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }
}
