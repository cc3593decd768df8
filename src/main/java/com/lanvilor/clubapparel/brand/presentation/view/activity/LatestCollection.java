/*
 * Shows a brand's or store's latest collection as two panes, a looks pane
 * (LatestCollectionFragment) and a products pane (StaggeredProductFragment), placed one at a time
 * in frameLayFragmentContainer. onCreate reads intent extras into fields, directly for stores or
 * through readIntentExtras for brands, then setupViews binds the title and tab views and labels
 * them by brand code. onStart calls updateContent to pick the pane and decide whether the tab
 * strip shows, adds the bottom navigation and checks connectivity. Each network change reloads the
 * views and content after 600 ms. Tab clicks swap panes, and product clicks forward the screen's
 * flags to ProductDetails and finish this activity.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.BrandProductModel;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.brand.model.response.StoreWallModel;
import com.lanvilor.clubapparel.brand.presentation.view.fragment.StaggeredProductFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import fonts.FontUtils;

import app.util2.AppHelper;
import app.util2.AppUtils;

import logging.Logger2;

import app.bottomnav.BottomNavigationFragment;

import app.coupons.LatestCollectionFragment;

import base.BaseActivity;

import analytics.AnalyticsTracker;
import analytics.ProductEventLogger;

import java.io.Serializable;

public class LatestCollection extends BaseActivity implements StaggeredProductFragment.ProductItemClickListner {

    /**
     * Held statically and reassigned through setTitleView in every setupViews run, so getTitleView
     * returns the view of whichever instance set up its views last.
     */
    private static TextView titleView;
    /**
     * Tab strip holding both tab buttons; updateContent hides it when only one pane applies and
     * shows it when both or neither apply. It is static and exposed like titleView.
     */
    private static LinearLayout collectionContainer;
    private String source;
    private int storeId;
    private int brandId;
    private boolean isStores;
    private String brandName;
    /**
     * The brand_data extra, used as a RecentBrand or a Brand when it is one. It is cast to
     * Serializable and passed on to BrandDetails and ProductDetails.
     */
    private Object brandData;
    private TextView looksTabButton;
    private TextView productsTabButton;
    private boolean isNewsStore;
    /**
     * For stores this comes from LOOKS_TRUE and for brands from is_look_shown. With storeWallShown
     * it picks the store panes, and it also decides the default tab when both panes are offered.
     */
    private boolean looksShown;
    private boolean hasLifestyleProducts;
    private boolean storeWallShown;
    private boolean hasLatestCollection;
    /**
     * Starts from IS_PRODUCT and is then set by the tab clicks. When both panes are offered, a
     * reload through updateContent reopens the tab that was last chosen.
     */
    private boolean productsSelected;
    private String brandCode;
    /**
     * Forwarded to ProductDetails. onCreate sets it to null when a store launch lacks
     * CALL_TO_RESERVE_NO.
     */
    private String callToReserveNo = "";
    private boolean isHomeBrandCalled = false;
    private String tabName = "";
    private boolean rewards = false;
    private boolean fromBrand = false;
    /**
     * looksTapped and productsTapped record which pane a tab click last put in place. Each click
     * handler does nothing while its own flag is set, so tapping the active tab does not rebuild
     * it. onCreate overwrites both from the intent, each defaulting to false, so the true
     * initializer here is replaced.
     */
    private boolean looksTapped = true;
    private boolean productsTapped = false;
    /**
     * Fetched lazily from getSupportFragmentManager before each transaction that needs it.
     */
    private FragmentManager fragmentManager;
    private LatestCollectionFragment looksFragment;
    private StaggeredProductFragment productsFragment;

    /**
     * An empty brand code makes the label methods fall through to the generic headings.
     */
    public LatestCollection() {
        brandCode = "";
    }

    // Shows the looks tab, the products tab or both, depending on what the store or brand offers.
    private void updateContent() {
        // Store and news-store screens choose by looksShown and storeWallShown, and brand screens
        // by hasLifestyleProducts and hasLatestCollection. When exactly one flag is true, only
        // that pane shows, the strip is hidden and the title gets that pane's heading. When both
        // or neither are true, the strip shows and looks opens unless productsSelected is set. For
        // example, a brand with lifestyle products and no latest collection takes the looks-only
        // branch.
        if (isNewsStore || isStores) {
            if (looksShown && !storeWallShown) {
                collectionContainer.setVisibility(View.GONE);
                setLooksHeading(brandCode, titleView);
                Bundle data = new Bundle();
                data.putInt("brand_id", brandId);
                data.putInt("STORE_ID", storeId);
                data.putBoolean("IS_STORES", isStores);
                data.putString("BRAND_CODE", brandCode);
                looksFragment = new LatestCollectionFragment();
                looksFragment.setArguments(data);
                // A products fragment from an earlier pass is removed in its own transaction
                // before the looks fragment replaces the container.
                if (productsFragment != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(productsFragment);
                    transaction.commit();
                }
                showFragment(looksFragment);
            } else if (storeWallShown && !looksShown) {
                collectionContainer.setVisibility(View.GONE);
                setProductsHeading(brandCode, titleView);
                Bundle data = new Bundle();
                data.putInt("STORE_ID", storeId);
                data.putBoolean("IS_STORES", isStores);
                data.putInt("brand_id", brandId);
                data.putString("BRAND_CODE", brandCode);
                productsFragment = new StaggeredProductFragment();
                productsFragment.setArguments(data);
                // The mirror case: a leftover looks fragment is removed before the products pane
                // goes in.
                if (looksFragment != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(looksFragment);
                    transaction.commit();
                }
                showFragment(productsFragment);
            } else {
                // The orange background and black text mark the active tab, and the other tab gets
                // the transparent background and accent text.
                collectionContainer.setVisibility(View.VISIBLE);
                if (looksShown && !productsSelected) {
                    looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                    productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
                    productsTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    looksTabButton.setTextColor(getResources().getColor(R.color.black));
                    looksFragment = new LatestCollectionFragment();
                    Bundle data = new Bundle();
                    data.putInt("STORE_ID", storeId);
                    data.putBoolean("IS_STORES", isStores);
                    data.putInt("brand_id", brandId);
                    data.putString("BRAND_CODE", brandCode);
                    looksFragment.setArguments(data);
                    showFragment(looksFragment);
                } else {
                    looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
                    productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                    productsTabButton.setTextColor(getResources().getColor(R.color.black));
                    looksTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    productsFragment = new StaggeredProductFragment();
                    Bundle data = new Bundle();
                    data.putInt("STORE_ID", storeId);
                    data.putBoolean("IS_STORES", isStores);
                    data.putInt("brand_id", brandId);
                    data.putString("BRAND_CODE", brandCode);
                    productsFragment.setArguments(data);
                    showFragment(productsFragment);
                }
            }
        } else if (hasLifestyleProducts && !hasLatestCollection) {
            collectionContainer.setVisibility(View.GONE);
            setLooksHeading(brandCode, titleView);
            Bundle data = new Bundle();
            data.putInt("brand_id", brandId);
            data.putInt("STORE_ID", storeId);
            data.putBoolean("IS_STORES", isStores);
            data.putString("BRAND_CODE", brandCode);
            looksFragment = new LatestCollectionFragment();
            looksFragment.setArguments(data);
            if (productsFragment != null) {
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(productsFragment);
                transaction.commit();
            }
            showFragment(looksFragment);
        } else if (hasLatestCollection && !hasLifestyleProducts) {
            // Clearing looksShown means a later product click sends LOOKS_TRUE as false.
            looksShown = false;
            collectionContainer.setVisibility(View.GONE);
            setProductsHeading(brandCode, titleView);
            Bundle data = new Bundle();
            data.putInt("STORE_ID", storeId);
            data.putBoolean("IS_STORES", isStores);
            data.putInt("brand_id", brandId);
            data.putString("BRAND_CODE", brandCode);
            productsFragment = new StaggeredProductFragment();
            productsFragment.setArguments(data);
            if (looksFragment != null) {
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(looksFragment);
                transaction.commit();
            }
            showFragment(productsFragment);
        } else {
            // A brand with both kinds of content, or neither, gets the same two-tab handling as
            // the store case above.
            collectionContainer.setVisibility(View.VISIBLE);
            if (looksShown && !productsSelected) {
                looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
                productsTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
                looksTabButton.setTextColor(getResources().getColor(R.color.black));
                looksFragment = new LatestCollectionFragment();
                Bundle data = new Bundle();
                data.putInt("brand_id", brandId);
                data.putInt("STORE_ID", storeId);
                data.putBoolean("IS_STORES", isStores);
                data.putString("BRAND_CODE", brandCode);
                looksFragment.setArguments(data);
                showFragment(looksFragment);
            } else {
                looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
                productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                productsTabButton.setTextColor(getResources().getColor(R.color.black));
                looksTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
                productsFragment = new StaggeredProductFragment();
                Bundle data = new Bundle();
                data.putInt("STORE_ID", storeId);
                data.putBoolean("IS_STORES", isStores);
                data.putInt("brand_id", brandId);
                data.putString("BRAND_CODE", brandCode);
                productsFragment.setArguments(data);
                showFragment(productsFragment);
            }
        }
    }

    private void observeNetwork() {
        // Each connectivity change passes its state to refreshAfterDelay, which schedules a full
        // reload.
        NetworkInfoBroadCast.observe(isConnected -> refreshAfterDelay(isConnected));
    }

    public static TextView getTitleView() {
        return titleView;
    }

    /**
     * Brand launch path. It reads the name, source and id, then takes the content flags and brand
     * code from brand_data. A null extras bundle leaves every field as it was, and a missing
     * brand_id reads as 0.
     */
    private void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            brandName = data.getString("Name");
            source = data.getString("source");
            brandId = data.getInt("brand_id");
            brandData = data.getSerializable("brand_data");
            // The two instanceof checks are independent. An object of any other type leaves both
            // flags false and brandCode at its earlier value.
            if (brandData instanceof RecentBrand) {
                RecentBrand recentBrand = (RecentBrand) brandData;
                hasLifestyleProducts = recentBrand.getLifeStyleProducts();
                hasLatestCollection = recentBrand.getLatestCollection();
                brandCode = recentBrand.getBrandCode();
            }
            if (brandData instanceof Brand) {
                Brand brand = (Brand) brandData;
                hasLifestyleProducts = brand.getLifeStyleProducts();
                hasLatestCollection = brand.getLatestCollection();
                brandCode = brand.getBrandCode();
            }
            looksShown = data.getBoolean("is_look_shown");
        }

    }

    public static LinearLayout getCollectionContainer() {
        return collectionContainer;
    }


    /**
     * Chooses the bottom-nav tab name, binds views into the static fields, and labels the title
     * and tabs from the brand code. It runs from onCreate and again from every loadContent, so
     * labels and click listeners are reset on each reload.
     */
    private void setupViews() {
        ImageView ivArrow = findViewById(R.id.iv_arrow);
        AppHelper.setBackArrowImage(this, ivArrow);
        // Tab name priority for stores: NEWS for news stores, then BRAND when fromBrand is set,
        // then REWARDS, then empty for home-brand launches, and otherwise STORES.
        if (isStores) {
            if (isNewsStore) {
                tabName = "NEWS";
            } else {
                if (fromBrand) {
                    tabName = "BRAND";
                } else {
                    if (rewards) {
                        tabName = "REWARDS";
                    } else {
                        if (isHomeBrandCalled) {
                            tabName = "";
                        } else {
                            tabName = "STORES";
                        }
                    }
                }
            }
        } else {
            // For brands, a home-brand launch gets an empty tab name. Otherwise the name is BRAND
            // and fromBrand is set, which later reaches the products fragment and ProductDetails.
            if (isHomeBrandCalled) {
                tabName = "";
            } else {
                tabName = "BRAND";
                fromBrand = true;
            }
        }
        LatestCollection.setCollectionContainer((LinearLayout) findViewById(R.id.latestCollection_include));
        RelativeLayout backButton = findViewById(R.id.img_vw_back_button);
        backButton.setOnClickListener(this::onBackClicked);
        looksTabButton = findViewById(R.id.brand);
        looksTabButton.setTypeface(FontUtils.getButtonTypeface(this));
        looksTabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        productsTabButton = findViewById(R.id.txt_view_mall);
        productsTabButton.setTypeface(FontUtils.getButtonTypeface(this));
        productsTabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        LatestCollection.setTitleView((TextView) findViewById(R.id.txt_vw_action_name));
        // TIM and CS get their own fixed title and tab labels. Any other or empty code gets the
        // generic title, with tab labels from setLooksHeading and setProductsHeading.
        if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("TIM")) {
            titleView.setText(getString(R.string.best_sellers));
            looksTabButton.setText(getString(R.string.hot));
            productsTabButton.setText(getString(R.string.cold));

        } else if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("CS")) {
            titleView.setText(getString(R.string.best_sellers));
            looksTabButton.setText(getString(R.string.ice_creams_lable));
            productsTabButton.setText(getString(R.string.cakes_n_shakes));


        } else {
            titleView.setText(getString(R.string.latest_collection_all));
            setLooksHeading(brandCode, looksTabButton);
            setProductsHeading(brandCode, productsTabButton);

        }
        titleView.setTypeface(FontUtils.getTitleTypeface(this));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        productsTabButton.setOnClickListener(this::onProductsTabClicked);
        looksTabButton.setOnClickListener(this::onLooksTabClicked);
    }

    /**
     * Reload path used after network changes. productsTapped is cleared first so the products tab
     * can be rebuilt by a click.
     */
    private void loadContent() {
        productsTapped = false;
        try {
            setupViews();
            updateContent();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(LatestCollection.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        // Runs even after a failure, so the offline panel still tracks connectivity.
        updateOfflineState();
    }

    private void refreshAfterDelay(boolean status) {
        // The Handler is bound to the calling thread's Looper, so the reload runs on that thread
        // 600 ms later.
        new Handler().postDelayed(() -> loadContent(), 600);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * productsSelected is set before the guard, so a later reload reopens products even if this
     * click is ignored. Unlike updateContent, this bundle also carries REWARDS and IS_FROM_BRAND.
     */
    private void onProductsTabClicked(View view) {
        productsSelected = true;
        if (!productsTapped) {
            looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
            productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
            productsTabButton.setTextColor(getResources().getColor(R.color.black));
            looksTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
            productsFragment = new StaggeredProductFragment();
            Bundle data = new Bundle();
            // Screen view is logged only for stores.
            if (isStores)
                AnalyticsTracker.INSTANCE.logScreenByCode(this, "Store Wall screen", (byte) 44);
            data.putInt("STORE_ID", storeId);
            data.putBoolean("IS_STORES", isStores);
            data.putBoolean("REWARDS", rewards);
            data.putBoolean("IS_FROM_BRAND", fromBrand);
            data.putString("BRAND_CODE", brandCode);
            data.putInt("brand_id", brandId);
            productsFragment.setArguments(data);
            // If the swap throws, productsTapped stays false, so the next tap tries again.
            try {
                if (looksFragment != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(looksFragment);
                    transaction.commit();
                }
                showFragment(productsFragment);
                productsTapped = true;
                looksTapped = false;
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.log(LatestCollection.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Mirror of the products handler. It also hides txt_vw_user_action and has no exception
     * handling around the swap.
     */
    private void onLooksTabClicked(View view) {
        productsSelected = false;
        if (!looksTapped) {
            findViewById(R.id.txt_vw_user_action).setVisibility(View.GONE);
            looksTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
            productsTabButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
            productsTabButton.setTextColor(getResources().getColor(R.color.colorAccent));
            looksTabButton.setTextColor(getResources().getColor(R.color.black));
            Bundle data = new Bundle();
            data.putInt("brand_id", brandId);
            data.putInt("STORE_ID", storeId);
            data.putBoolean("IS_STORES", isStores);
            data.putString("BRAND_CODE", brandCode);
            looksFragment = new LatestCollectionFragment();
            looksFragment.setArguments(data);
            if (productsFragment != null) {
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(productsFragment);
                transaction.commit();
            }
            showFragment(looksFragment);
            looksTapped = true;
            productsTapped = false;
        }
    }

    private void showBottomBar() {
        // Replaces frameContainer with a new bottom-nav fragment on each onStart, passing the
        // tabName chosen in setupViews. It uses a local manager rather than the fragmentManager
        // field.
        Fragment frag = BottomNavigationFragment.newInstance(this, tabName);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameContainer, frag);
        transaction.commit();
    }


    /**
     * Writes the looks label into the given TextView. That is the tab button from setupViews, or
     * the title when only the looks pane is shown.
     */
    private void setLooksHeading(String code, TextView textView) {
        if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("TIM")) {
            textView.setText(getString(R.string.hot));

        } else if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("CS")) {
            textView.setText(getString(R.string.ice_creams_lable));

        } else {
            textView.setText(getString(R.string.looks_heading));
        }
    }

    /**
     * Checks connectivity once per call. With no network it shows the offline panel and hides the
     * fragment container, and it does the reverse when connected.
     */
    private void updateOfflineState() {
        RelativeLayout emptyLayout = findViewById(R.id.rl_offline_data_empty);
        RelativeLayout parentLayout = findViewById(R.id.frameLayFragmentContainer);
        boolean isConnected = AppUtils.isNetworkAvailable(this);
        if (!isConnected) {
            emptyLayout.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Products-side counterpart of setLooksHeading, with the same brand-code cases.
     */
    private void setProductsHeading(String code, TextView textView) {
        if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("TIM")) {
            textView.setText(getString(R.string.cold));

        } else if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("CS")) {
            textView.setText(getString(R.string.cakes_n_shakes));

        } else {
            textView.setText(getString(R.string.products_heading));
        }
    }

    public static void setTitleView(TextView titleView) {
        LatestCollection.titleView = titleView;
    }

    public static void setCollectionContainer(LinearLayout collectionContainer) {
        LatestCollection.collectionContainer = collectionContainer;
    }

    /**
     * Each pane goes in with replace and is added to the back stack. The removals elsewhere are
     * separate transactions that are not added to it.
     */
    private void showFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayFragmentContainer, fragment).addToBackStack(null);
        transaction.commit();

    }

    public boolean isFromBrand() {
        return fromBrand;
    }

    @Override
    public void onStoreProductClicked(StoreWallModel.Product product) {
        Intent intent = new Intent(LatestCollection.this, ProductDetails.class);
        Bundle data = new Bundle();
        data.putSerializable("LIFESTYLE_STORE_PRODUCT", product);
        data.putInt("brand_id", brandId);
        data.putInt("STORE_ID", storeId);
        data.putBoolean("LOOKS_TRUE", looksShown);
        data.putBoolean("STOREWALL_TRUE", storeWallShown);
        data.putString("Name", brandName);
        data.putString("CALL_TO_RESERVE_NO", callToReserveNo);
        data.putBoolean("IS_LOOKS_TAPPED", looksTapped);
        data.putBoolean("IS_PRODUCTS_TAPPED", productsTapped);
        data.putBoolean("REWARDS", rewards);
        data.putBoolean("IS_FROM_BRAND", fromBrand);
        data.putBoolean("isHomeBrandCalled", isHomeBrandCalled);
        data.putString("PRODUCTS_ID", "" + product.getProductId());
        intent.putExtras(data);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (source != null && source.equalsIgnoreCase("fromBrandDetail")) {
            if (isHomeBrandCalled) {
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                finish();
            } else {
                Intent intent = new Intent(LatestCollection.this, BrandDetails.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle data = new Bundle();
                data.putSerializable("brand_data", (Serializable) brandData);
                data.putInt("brand_id", brandId);
                intent.putExtras(data);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);

                finish();
            }
        } else {
            overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
            finish();

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.latest_collection_activity);
        AppHelper.applyAppLocale(this);

        isHomeBrandCalled = getIntent().getBooleanExtra("brand_home", false);
        isNewsStore = getIntent().getBooleanExtra("IS_NEWS_STORE", false);
        isStores = getIntent().getBooleanExtra("IsStores", false);
        productsSelected = getIntent().getBooleanExtra("IS_PRODUCT", false);
        if (isStores) {
            brandName = getIntent().getStringExtra("BRAND_NAME");
            brandId = getIntent().getIntExtra("brand_id", 0);
            storeId = getIntent().getIntExtra("STORE_ID", 0);
            rewards = getIntent().getBooleanExtra("REWARDS", false);
            fromBrand = getIntent().getBooleanExtra("IS_FROM_BRAND", false);
            looksShown = getIntent().getBooleanExtra("LOOKS_TRUE", false);
            storeWallShown = getIntent().getBooleanExtra("STOREWALL_TRUE", false);
            callToReserveNo = getIntent().getStringExtra("CALL_TO_RESERVE_NO");
            // Keeps the empty default unless a non-empty BRAND_CODE arrives.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("BRAND_CODE"))) {
                brandCode = getIntent().getStringExtra("BRAND_CODE");
            }
        } else {
            readIntentExtras();
        }
        // Read after both launch paths, so store and brand screens both take tap state from the
        // intent.
        productsTapped = getIntent().getBooleanExtra("IS_PRODUCTS_TAPPED", false);
        looksTapped = getIntent().getBooleanExtra("IS_LOOKS_TAPPED", false);
        setupViews();
        String brandValue="";
        // A brand_id of 0 is logged as an empty string.
        if(brandId!=0)
            brandValue = String.valueOf(brandId);
        ProductEventLogger.logEvent(this,"Brands_Visited_Latest_Collection",brandValue, "", "","","", "", "","");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on the views bound by setupViews in onCreate, so it must follow that call.
        updateContent();
        showBottomBar();
        updateOfflineState();
        observeNetwork();

    }

    @Override
    public void onLatestProductClicked(BrandProductModel.LatestProduct product) {
        Intent intent = new Intent(LatestCollection.this, ProductDetails.class);
        Bundle data = new Bundle();
        data.putSerializable("lifestyle_product_data", product);
        data.putInt("brand_id", brandId);
        data.putString("Name", brandName);
        data.putBoolean("isHomeBrandCalled", isHomeBrandCalled);
        data.putSerializable("brand_data", (Serializable) brandData);
        data.putBoolean("IS_LOOKS_TAPPED", looksTapped);
        data.putBoolean("IS_PRODUCTS_TAPPED", productsTapped);
        data.putBoolean("REWARDS", rewards);
        data.putBoolean("IS_FROM_BRAND", fromBrand);
        data.putString("PRODUCTS_ID", "" + product.getProductId());
        intent.putExtras(data);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        finish();
    }
}
