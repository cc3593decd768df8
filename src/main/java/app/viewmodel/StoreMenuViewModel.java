/*
 * Drives a store menu screen through chained RxJava steps, each running on a background thread,
 * resuming on the main thread and being added to one DisposableBag. setCoupons checks
 * connectivity: online, brand data is refreshed from the nearby-stores service, saved and read
 * back; offline, the repository's brands are used and a no-internet event is posted. Either way
 * the brands are combined with the delivery location into deliverable brands and turned into a
 * menu. setStores checks connectivity for coupons: online they are fetched and saved, then coupon
 * tabs are read back and handed to setCoupons, which starts the brand chain. Menus and snackbar
 * text go to resultEvents, error and common UI signals to uiEvents.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.DeliverableBrandsModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import app.database2.DatabaseHolder;
import app.di.ApiResult;
import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import schedulers.SchedulerProvider;
import app.store.MenuRemoteDataSource;
import app.store.StoreMenuBuilder;
import app.store.StoreRepository;
import app.util.AppEvent;
import app.util.AuthRefreshManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class StoreMenuViewModel extends ViewModel {
    public MutableLiveData<Integer> storeVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> closedVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> disabledVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> noDataVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public MutableLiveData<String> storeName = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> disabledMessage = new MutableLiveData<>();

    /**
     * Set to null by disposeAll; getCompositeDisposable then builds a new bag, so steps started
     * after disposal are tracked in that one.
     */
    private DisposableBag compositeDisposable = new DisposableBag();
    MenuRemoteDataSource storeService;
    StoreRepository storeRepository;
    /**
     * resultEvents carries menus and snackbar text; uiEvents carries the HANDLE_COMMON_UI and
     * NO_INTERNET_CONNECTION signals.
     */
    public MutableLiveData<ApiResult> resultEvents = new MutableLiveData<>();
    public MutableLiveData<ApiResult> uiEvents = new MutableLiveData<>();
    List<Store> stores;
    List<CouponTab> coupons;
    String menuId;
    StoreMenuModel storeMenu;
    private Disposable disposable;
    private Handler retryHandler;
    StoreMenuBuilder menuUseCase;
    private boolean isBusy;

    public StoreMenuViewModel(MenuRemoteDataSource storeService, StoreRepository storeRepository, StoreMenuBuilder menuUseCase) {
        this.storeService = storeService;
        this.storeRepository = storeRepository;
        this.menuUseCase = menuUseCase;
    }

    public MenuResult getEmptyMenu() {
        return menuUseCase.buildEmptyMenu();
    }

    /**
     * The menu returned here is the one from buildLoadingMenu.
     */
    public MenuResult getCachedMenu() {
        return menuUseCase.buildLoadingMenu();
    }

    public LiveData<ApiResult> getUiEvents() {
        return uiEvents;
    }

    public LiveData<ApiResult> getResultEvents() {
        return resultEvents;
    }

    /**
     * Also the re-entry point from loadCouponTabs; each call replaces the tabs and subscribes to
     * the connectivity check again.
     */
    public void setCoupons(List<CouponTab> coupons) {
        this.coupons = coupons;
        checkInternet();
    }

    /**
     * Subscribes to internet availability and delegates to the {@code onInternetChecked} helper.
     */
    private void checkInternet() {
        // Added through getCompositeDisposable, so the subscription is still tracked after
        // disposeAll has nulled the bag.
        Disposable internetDisp = storeService.isAvailInternet()
                .subscribe(this::onInternetChecked);
        getCompositeDisposable().add(internetDisp);
    }

    /**
     * Offline, loadBrands starts and postNoInternet fires right away, so the no-internet event
     * reaches uiEvents before any menu built from the repository's brands.
     */
    private void onInternetChecked(Boolean isAvail) throws Exception {
        if (isAvail) {
            loadLocationAndStores();
        } else {
            loadBrands();
            postNoInternet();
        }
    }

    /**
     * The list kept here is what loadBrands later passes to buildDeliverableBrandsAsync.
     */
    public void setStores(List<Store> stores) {
        this.stores = stores;
        Disposable internetDisp = storeService.isAvailInternet()
                .subscribe(this::onStoresInternetChecked);
        if (compositeDisposable != null) {
            compositeDisposable.add(internetDisp);
        }
    }

    /**
     * Online, coupons are fetched and saved first; offline, the stored coupon tabs are read
     * directly.
     */
    private void onStoresInternetChecked(Boolean isAvail) throws Exception {
        if (isAvail) {
            loadCouponsOnline();
        } else {
            loadCouponTabs();
        }
    }

    /**
     * The coupon modified time only acts as a trigger. Its value is ignored and coupons are always
     * fetched for the empty type. An error ends the chain without any UI event.
     */
    public void loadCouponsOnline() {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.getCouponModifiedTime()
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(couponModifiedTime -> loadCouponsFor(""), error -> {
                        })
        );
    }

    /**
     * Calls fetchCoupons with the given type and an empty second argument, and carries the type to
     * handleCouponResult for the token refresh; a thrown error falls back to the stored coupon
     * tabs.
     */
    public void loadCouponsFor(String type) {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeService.fetchCoupons(type, "")
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(
                                result -> handleCouponResult(result, type),
                                error -> loadCouponTabs()
                        )
        );
    }

    /**
     * Handles the API result from the coupon service.
     */
    private void handleCouponResult(ApiResult result, String tab) {
        // SUCCESS saves only a CouponResponseModel payload, and any other payload ends the chain
        // here; AUTH_FAIL starts a token refresh without retrying; FAIL and every other status
        // fall back to the stored coupon tabs.
        switch (result.status) {
            case SUCCESS:
                if (result.data instanceof CouponResponseModel) {
                    saveCoupon((CouponResponseModel) result.data);
                }
                break;
            case AUTH_FAIL:
                refreshAuthToken(418, tab);
                break;
            case FAIL:
            default:
                loadCouponTabs();
                break;
        }
    }

    /**
     * As in loadCouponsOnline, the modified time only triggers the next step; an error posts the
     * generic error.
     */
    public void loadLocationAndStores() {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.getBrandModifiedTime()
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(brandModifiedTime -> fetchNearbyStores(), error -> postGenericError())
        );
    }

    public void fetchNearbyStores() {
        LocationModel location = storeRepository.getDeliveryLocation();
        // With no location or an empty latitude, this retries every 3000 ms with no limit.
        // disposeAll and onCleared cancel a pending retry. Only the latitude is checked; the
        // longitude is parsed as given.
        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) {
            getRetryHandler().postDelayed(() -> retryNearbyStores(), 3000);
            return;
        }
        double lat = OrderUseCase.parseCoordinate(location.getLatitude());
        double lng = OrderUseCase.parseCoordinate(location.getLongitude());

        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeService.fetchStoresAndBrands(lat, lng, 0)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(result -> handleBrandResult(result, ""), error -> postGenericError())
        );
    }

    /**
     * Handles the API result from the stores-and-brands service.
     */
    private void handleBrandResult(ApiResult result, String tab) {
        // SUCCESS with a StoreAndBrandModel first deletes the stores saved under
        // DELIVERABLE_STORES so the save replaces them, while a BrandModel is saved as is; both
        // saves continue to loadBrands, and other payloads end here. AUTH_FAIL refreshes the token
        // with a code chosen by payload type and does not retry; FAIL and other statuses fall back
        // to the repository's brands.
        switch (result.status) {
            case SUCCESS:
                if (result.data instanceof BrandModel) {
                    saveBrand((BrandModel) result.data);
                } else if (result.data instanceof StoreAndBrandModel) {
                    storeRepository.deleteStoresByDeliveryMode("DELIVERABLE_STORES");
                    saveStoreAndBrand((StoreAndBrandModel) result.data);
                }
                break;
            case AUTH_FAIL:
                if (result.data instanceof BrandModel) {
                    refreshAuthToken(433, tab);
                } else if (result.data instanceof StoreAndBrandModel) {
                    refreshAuthToken(438, tab);
                }
                break;
            case FAIL:
            default:
                loadBrands();
                break;
        }
    }

    /**
     * Re-runs the whole location check, so a retry that still finds no latitude schedules another.
     */
    private void retryNearbyStores() {
        fetchNearbyStores();
    }

    /**
     * Created on first use with the no-argument Handler constructor, which binds it to the Looper
     * of the thread making that call.
     */
    private Handler getRetryHandler() {
        if (retryHandler == null) {
            retryHandler = new Handler();
        }
        return retryHandler;
    }

    /**
     * The stores field is read when the brands arrive, so before setStores has run it is passed on
     * as null.
     */
    private void loadBrands() {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.getBrands()
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(brands -> fetchDeliverableBrands(stores, brands), error -> postGenericError())
        );
    }

    /**
     * The tabs are converted by couponTabsOf and passed to setCoupons, which restarts the brand
     * chain. Example: setStores while offline leads here, then to setCoupons and checkInternet,
     * and if still offline to loadBrands and postNoInternet.
     */
    private void loadCouponTabs() {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.getCouponTabs()
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(source -> {
                            coupons = menuUseCase.couponTabsOf(source);
                            setCoupons(coupons);
                        }, error -> postGenericError())
        );
    }

    /**
     * Same location guard and 3000 ms retry as fetchNearbyStores; the retry reuses the stores and
     * brands lists captured now instead of reading the repository again.
     */
    private void fetchDeliverableBrands(List<Store> stores, List<BrandsModel> brands) {
        LocationModel location = storeRepository.getDeliveryLocation();
        if (location == null || location.getLatitude() == null || location.getLatitude().isEmpty()) {
            getRetryHandler().postDelayed(() -> retryStoresWithBrands(stores, brands), 3000);
            return;
        }
        double lat = OrderUseCase.parseCoordinate(location.getLatitude());
        double lng = OrderUseCase.parseCoordinate(location.getLongitude());

        DisposableBag bag = getCompositeDisposable();
        // The menu step receives the deliverable-brand map along with the storeMenu, menuId and
        // coupons fields as they stand when the result arrives.
        bag.add(
                storeRepository.buildDeliverableBrandsAsync(stores, lat, lng, brands)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(source -> loadMenuForStore(storeMenu, menuId, coupons, source), error -> postGenericError())
        );
    }

    private void retryStoresWithBrands(List<Store> stores, List<BrandsModel> brands) {
        fetchDeliverableBrands(stores, brands);
    }

    /**
     * prepareMenu builds the MenuResult off the main thread; success posts the menu and a snackbar
     * for menuId, and failure posts only a HANDLE_COMMON_UI event with null data.
     */
    private void loadMenuForStore(StoreMenuModel storeMenu, String menuId, List<CouponTab> coupons, HashMap<Integer, DeliverableBrandsModel> deliverableMap) {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                menuUseCase.prepareMenu(isBusy, storeMenu, coupons, deliverableMap)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(menuResult -> handleMenuResult(menuResult, menuId), error -> postUiEvent(AppEvent.HANDLE_COMMON_UI, null, 0))
        );
    }

    /**
     * After the save, coupon tabs are reloaded, which ends in setCoupons and the brand chain.
     */
    public void saveCoupon(CouponResponseModel coupon) {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.saveCoupon(coupon)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(val -> loadCouponTabs(), error -> postGenericError())
        );
    }

    public void saveBrand(BrandModel brand) {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.saveBrand(brand)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(saved -> loadBrands(), error -> postGenericError())
        );
    }

    /**
     * Stores and brands are saved with the flag false; once the save succeeds, brands are reloaded
     * from the repository into the menu chain.
     */
    private void saveStoreAndBrand(StoreAndBrandModel storeAndBrand) {
        DisposableBag bag = getCompositeDisposable();
        bag.add(
                storeRepository.saveStoresAndBrandsAsync(storeAndBrand, false)
                        .subscribeOn(SchedulerProvider.backgroundThread())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(success -> loadBrands(), error -> postGenericError())
        );
    }

    /**
     * Both helpers post on uiEvents with code 0 and text from the application context.
     */
    void postNoInternet() {
        postUiEvent(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.noInternetConnection), 0);
    }

    void postGenericError() {
        postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.genericError), 0);
    }

    /**
     * buildMessageMenu runs synchronously on the caller's thread; postMenuResult drops the result
     * if it has no display rows.
     */
    public void loadMenuByStoreId(String menuId) {
        MenuResult menuResult = menuUseCase.buildMessageMenu(menuId);
        postMenuResult(menuResult);
    }

    public void loadMenuByLocationId(String menuId) {
        MenuResult menuResult = menuUseCase.buildMessageMenuWithHeader(menuId);
        postMenuResult(menuResult);
    }

    /**
     * menuId doubles as the snackbar text, so a null id posts just the menu.
     */
    void handleMenuResult(MenuResult value, String menuId) {
        postMenuResult(value);
        postSnackBar(menuId);
    }

    /**
     * A null or empty display list posts nothing; otherwise the menu goes to resultEvents with
     * code -1, followed by a HANDLE_COMMON_UI event with null data. setValue needs the main
     * thread, which observeOn provides for the chained callers.
     */
    void postMenuResult(MenuResult value) {
        if (value.getMenuDisplays() == null || value.getMenuDisplays().isEmpty()) {
            return;
        }
        postResult(AppEvent.SUCCESS, value, -1);
        postUiEvent(AppEvent.HANDLE_COMMON_UI, null, 0);
    }

    public void postSnackBar(String message) {
        if (message != null) {
            postResult(AppEvent.SNACK_BAR, message, -1);
            postUiEvent(AppEvent.HANDLE_COMMON_UI, null, 0);
        }
    }

    /**
     * The manager receives the current bag, so its work is disposed along with the chain.
     */
    private void refreshAuthToken(int tabCount, String tab) {
        new AuthRefreshManager(ReciprociApp.getAppContext(), getCompositeDisposable(), new AuthRefreshCallback() {
        });
    }

    private void postResult(AppEvent event, Object data, int code) {
        resultEvents.setValue(ApiResult.withStatusAndCode(event, data, code));
    }

    private void postUiEvent(AppEvent event, Object data, int code) {
        uiEvents.setValue(ApiResult.withStatusAndCode(event, data, code));
    }

    /**
     * Builds the bag lazily, which covers the null left by disposeAll.
     */
    public DisposableBag getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableBag();
        }
        return compositeDisposable;
    }

    /**
     * Disposes and drops the bag, removes pending retry posts, disposes the separate disposable if
     * set, and closes the database through DatabaseHolder.
     */
    public void disposeAll() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;

        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        DatabaseHolder.closeDatabase();
    }

    /**
     * Removes only pending retry posts; the bag and database are released by disposeAll.
     */
    @Override
    protected void onCleared() {
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        super.onCleared();
    }
}
