package com.lanvilor.clubapparel.brand.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J10: a brand's page, its video, its latest collection and one product. */
@RunWith(RobolectricTestRunner.class)
public class BrandMediaTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void openABrandItsVideoItsCollectionAndAProduct() throws Exception {
        Session.signIn();
        AllBrand brands = Robolectric.buildActivity(AllBrand.class).setup().get();
        RecyclerView list = brands.findViewById(R.id.all_brand_recyclerView);
        await("brands", () -> list.getAdapter().getItemCount() > 0);
        ((TextView) brands.findViewById(R.id.editTxtViewSearch)).setText("northwind");
        await("the search", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        BrandDetails brand = Robolectric.buildActivity(BrandDetails.class, next(brands)).setup().get();
        assertEquals("Northwind Apparel", text(brand, R.id.txt_vw_action_name));

        ViewPager media = brand.findViewById(R.id.brand_view_pager);
        await("the brand's media", () -> media.getChildCount() > 0);
        media.getChildAt(0).findViewById(R.id.youtubePlayerView).performClick();
        Intent video = next(brand);
        assertEquals(VideoPageActivity.class.getName(), video.getComponent().getClassName());
        Robolectric.buildActivity(VideoPageActivity.class, video).setup();

        brand.findViewById(R.id.llLatestCollection).performClick();
        LatestCollection collection = Robolectric.buildActivity(LatestCollection.class, next(brand)).setup().get();
        collection.findViewById(R.id.txt_view_mall).performClick();
        await("the collection", () -> collection.findViewById(R.id.grid_view) != null
                && ((GridView) collection.findViewById(R.id.grid_view)).getAdapter() != null);
        ((GridView) collection.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        ProductDetails product = Robolectric.buildActivity(ProductDetails.class, next(collection)).setup().get();
        assertEquals("Linen shirt", text(product, R.id.txt_product_name));
    }
}
