/*
 * Covers a brand's media screens and a store's 360 picture. openNorthwind signs in, searches
 * AllBrand for "northwind" and builds BrandDetails from the intent the row click asks for. It
 * returns the controller so one test can drive the lifecycle. The first test checks the brand name
 * and the video page's intent. It then goes to the latest collection, then to the first product.
 * The second test leaves for the collection and comes back, and expects the video view still
 * shown. The third test goes from a mall to its single store and checks the IMG_360 extra of the
 * intent for the panorama screen.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;
import com.lanvilor.clubapparel.store.presentation.view.activity.AllStoresActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandDetailsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** J10: a brand's page, its video, its latest collection and one product; a store's picture in the 360 view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrandMediaTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    /** Signs in, finds the brand by the search box and taps its row, as the user does. */
    private static ActivityController<BrandDetails> openNorthwind() throws Exception {
        Session.signIn();
        AllBrand brands = Robolectric.buildActivity(AllBrand.class).setup().get();
        RecyclerView list = brands.findViewById(R.id.all_brand_recyclerView);
        await("brands", () -> list.getAdapter().getItemCount() > 0);
        ((TextView) brands.findViewById(R.id.editTxtViewSearch)).setText("northwind");
        await("the search", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // setup() has already resumed the brand screen; the caller picks get() or keeps the
        // controller for pause and restart.
        return Robolectric.buildActivity(BrandDetails.class, next(brands)).setup();
    }

    @Test
    public void openABrandItsVideoItsCollectionAndAProduct() throws Exception {
        BrandDetails brand = openNorthwind().get();
        assertEquals("Northwind Apparel", text(brand, R.id.txt_vw_action_name));

        ViewPager media = brand.findViewById(R.id.brand_view_pager);
        // Children appear only once the pager has built its first page from the brand's loaded
        // media.
        await("the brand's media", () -> media.getChildCount() > 0);
        // The player is a WebView, which Robolectric measures 0 px: shown is what can be checked here.
        View video = media.getChildAt(0).findViewById(R.id.youtubePlayerView);
        // The existing comment gives the reason: isShown is checked in place of a size.
        assertTrue(video.isShown());
        video.performClick();
        Intent toVideo = next(brand);
        assertEquals(VideoPageActivity.class.getName(), toVideo.getComponent().getClassName());
        // The video screen is only set up from the intent to show it starts with those extras;
        // nothing on it is checked.
        Robolectric.buildActivity(VideoPageActivity.class, toVideo).setup();

        brand.findViewById(R.id.llLatestCollection).performClick();
        LatestCollection collection = Robolectric.buildActivity(LatestCollection.class, next(brand)).setup().get();
        // Products load only after txt_view_mall is tapped, which is why the grid and its adapter
        // are awaited afterwards.
        collection.findViewById(R.id.txt_view_mall).performClick();
        await("the collection", () -> collection.findViewById(R.id.grid_view) != null
                && ((GridView) collection.findViewById(R.id.grid_view)).getAdapter() != null);
        ((GridView) collection.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        ProductDetails product = Robolectric.buildActivity(ProductDetails.class, next(collection)).setup().get();
        assertEquals("Linen shirt", text(product, R.id.txt_product_name));
    }

    @Test
    public void theBrandsVideoIsStillShownAfterComingBackFromItsCollection() throws Exception {
        ActivityController<BrandDetails> screen = openNorthwind();
        BrandDetails brand = screen.get();
        ViewPager media = brand.findViewById(R.id.brand_view_pager);
        await("the brand's media", () -> media.getChildCount() > 0);

        brand.findViewById(R.id.llLatestCollection).performClick();
        // Pausing and stopping the brand screen copies what Android does when another screen
        // covers it.
        screen.pause().stop();
        ActivityController<LatestCollection> collection = Robolectric.buildActivity(LatestCollection.class, next(brand)).setup();
        // finish() comes before the lifecycle ends, as it would when the user presses back on the
        // collection.
        collection.get().finish();
        collection.pause().stop().destroy();
        // The brand screen comes back through restart, start and resume, not create, so the same
        // ViewPager object is checked again.
        screen.restart().start().resume();

        // The media is awaited again in case the return rebuilds the pager's pages.
        await("the brand's media again", () -> media.getChildCount() > 0);
        assertTrue(media.getChildAt(0).findViewById(R.id.youtubePlayerView).isShown());
    }

    @Test
    public void aStoresPictureOpensInThe360View() throws Exception {
        Session.signIn();
        AllBrand brands = Robolectric.buildActivity(AllBrand.class).setup().get();
        brands.findViewById(R.id.txt_view_mall).performClick();
        AllStoresActivity malls = Robolectric.buildActivity(AllStoresActivity.class, next(brands)).setup().get();
        RecyclerView list = malls.findViewById(R.id.recycler_view_brands_list);
        // The list must hold exactly three malls; row 0 is the one whose stores are opened.
        await("malls", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewById(R.id.rel_lay_main).performClick();
        StoreBrandsActivity mall = Robolectric.buildActivity(StoreBrandsActivity.class, next(malls)).setup().get();
        RecyclerView stores = mall.findViewById(R.id.recycler_view_store_brands);
        // The first mall is expected to list exactly one store, so row 0 is that store.
        await("the mall's stores", () -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 1);
        row(stores, 0).performClick();
        StoreBrandDetailsActivity store = Robolectric.buildActivity(StoreBrandDetailsActivity.class, next(mall)).setup().get();
        ViewPager pictures = store.findViewById(R.id.store_view_pager);
        await("the store's pictures", () -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.rela_lay_image_back).performClick();
        Intent view360 = next(store);
        // The picture's intent carries the panorama image address in the IMG_360 extra.
        assertEquals("https://img.example/store-31.png", view360.getStringExtra("IMG_360"));
        // The panorama screen is set up from that intent to show it opens; its content is not
        // checked.
        Robolectric.buildActivity(PanoramaViewActivity.class, view360).setup();
    }
}
