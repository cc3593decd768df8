/*
 * Drives the store menu screen: choosing a store, loading its menu and coupon tabs, and finding
 * the nearest store for a saved delivery location. Each request is an Rx chain added to one
 * DisposableBag, run on a background scheduler and observed on the main thread. Results reach the
 * screen only as ApiResult values set on dataEvents and uiEvents. Shared fields are written by
 * setStore, updateStoreSelection and openMenu and read by later callbacks, so store must be set
 * before any call that reads its id. Location flow: fetchStoreByLocation, handleStoreAndBrand,
 * findNearbyStore, then updateStoreSelection.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di.ApiResult;
import app.store.MenuRemoteDataSource;
import app.store.StoreMenuBuilder;
import app.store.StoreRepository;
import app.util.AppEvent;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import app.util.PrefsManager;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import app.database2.DatabaseHolder;
import disposables.DisposableBag;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import rx.android.MainThreadSchedulers;
import schedulers.SchedulerProvider;

public class StoreMenuViewModel2 extends ViewModel {

    public MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    public MutableLiveData<Integer> wishlistCount = new MutableLiveData<>();
    public MutableLiveData<Integer> toolbarTitleRes = new MutableLiveData<>();
    public MutableLiveData<Integer> bannerRes = new MutableLiveData<>();
    public MutableLiveData<Integer> errorRes = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyRes = new MutableLiveData<>();
    public MutableLiveData<Integer> spinnerRes = new MutableLiveData<>();
    public MutableLiveData<Integer> menuRes = new MutableLiveData<>();
    public MutableLiveData<Integer> iconRes = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> footerText = new MutableLiveData<>();
     /**
      * storeRepository reads and writes stored menus, coupons and stores. menuRepository builds
      * MenuResult values. networkRepository does the remote fetches and the connectivity check.
      */
     StoreRepository storeRepository;
     StoreMenuBuilder menuRepository;
    MenuRemoteDataSource networkRepository;
     String storeId ;
    String categoryId;
    /**
     * storeMenu and categoryId are set by openMenu and read later by loadCouponTabs and setStore,
     * so both stay null until openMenu has run.
     */
    StoreMenuModel storeMenu;

    /**
     * These two flags are passed to every menuRepository.fetchMenu call that builds the menu.
     */
    boolean isVegSelected;
    boolean isEggSelected;
    /**
     * isCached is set only by updateStoreSelection, and openMenu reads it to decide whether to
     * skip the network.
     */
    boolean isCached;
    private boolean isDelivery;
    private Store store;
    private Disposable internetDisposable;
    /**
     * Created eagerly, nulled by clearDisposables and recreated on demand by
     * getCompositeDisposable, so it should always be reached through that getter.
     */
    private DisposableBag disposables = new DisposableBag();

    private MutableLiveData<List<CouponTab>> couponTabs = new MutableLiveData<>();
    /**
     * dataEvents carries payloads such as the store, a MenuResult or a snack-bar text, while
     * uiEvents carries screen-state events such as HANDLE_COMMON_UI, UI_HANDLING and
     * NO_STORE_FOUND.
     */
    public MutableLiveData<ApiResult> dataEvents = new MutableLiveData<>();
    public MutableLiveData<ApiResult> uiEvents = new MutableLiveData<>();

    public StoreMenuViewModel2(MenuRemoteDataSource networkRepository, StoreRepository storeRepository,StoreMenuBuilder menuRepository) {
        this.networkRepository = networkRepository;
        this.storeRepository = storeRepository;
        this.menuRepository = menuRepository;
    }

      private void loadStore(String menuId) {
          // HANDLE_COMMON_UI goes out with code 1 before the request starts, and a thrown error
          // answers it with code 0 through onStoreError.
          postUiEvent(AppEvent.HANDLE_COMMON_UI, null,1);
        StoreMenuViewModel2 viewModel = this;
        // The remote menu is requested with the store id as text and the saved delivery location,
        // and each result goes to handleMenuResult through onMenuFetched.
        getCompositeDisposable().add(
                this.networkRepository.fetchMenu(menuId, ""+store.getStoreId(), this.storeRepository.getDeliveryLocation())
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(result -> viewModel.onMenuFetched(menuId, result),
                                e -> viewModel.onStoreError(e))
        );
    }

    private void postData(AppEvent event, Object data, int code) {
            // LiveData.setValue must be called on the main thread. An inactive observer only sees
            // the latest value, so two quick posts can reach it as one.
            dataEvents.setValue(ApiResult.withStatusAndCode(event, data, code));
    }

    private void postUiEvent(AppEvent event, Object data, int code) {
            uiEvents.setValue(ApiResult.withStatusAndCode(event, data, code));
    }

    private void handleBrandResult(ApiResult result,String menuId,Integer page,boolean refresh) {
        // Statuses other than SUCCESS and AUTH_FAIL fall through with no event. On AUTH_FAIL, the
        // code passed to refreshAuth depends on the payload type.
        switch (result.status) {
            case SUCCESS:
               Object data = result.data;
                if (data instanceof StoreAndBrandModel) {
                    handleStoreAndBrand((StoreAndBrandModel) data,page,refresh);
                }
                break;
            case AUTH_FAIL:
                Object failedData = result.data;
                if (failedData instanceof BrandModel)
                    refreshAuth(433,menuId);
                else if (failedData instanceof StoreAndBrandModel)
                    refreshAuth(438,menuId);
                break;
        }
    }

    private void handleCouponResult(ApiResult result,String menuId) {
        // FAIL and every unlisted status fall back to the stored coupon tabs, so the menu is still
        // built when fresh coupons cannot be loaded.
        switch (result.status) {
            case SUCCESS:
                Object data = result.data;
                if (data instanceof CouponResponseModel && data != null) {
                    applyCoupon((CouponResponseModel) data);
                }
                break;
            case AUTH_FAIL:
                refreshAuth(418,menuId);
                break;
            case FAIL:
               loadCouponTabs();
                break;
            default:
                loadCouponTabs();
                break;
        }
    }

    private void handleMenuResult(ApiResult result,String menuId) {
        switch (result.status) {
            case FAIL:
                // The FAIL payload is cast to String, so a FAIL result must carry a String or
                // null; showStatus then routes it by the stored-menu count.
                showStatus(AppEvent.FAILED,(String) result.data);
                break;
            case SUCCESS:
                Object data = result.data;
                // A SUCCESS payload of any other type is dropped, and no event is posted.
                if (data instanceof StoreMenuModel)
                    saveMenu((StoreMenuModel) data);
                break;
            case AUTH_FAIL:
                refreshAuth(417,menuId);
                break;
            default:
                showCommonError();
                break;
        }
    }

    private void refreshAuth(int statusCode,String menuId) {
        // Builds an AuthRefreshManager that shares this view model's DisposableBag and gets an
        // empty callback.
        new  AuthRefreshManager(ReciprociApp.getAppContext(),
                getCompositeDisposable(),new AuthRefreshCallback(){
        });
    }

    /**
     * These act as method references for the lambdas in loadStore; throws Exception matches the Rx
     * consumer signature.
     */
    private void onMenuFetched(String menuId, ApiResult result) throws Exception {
        handleMenuResult(result,menuId);
    }

    private void onStoreError(Throwable e) throws Exception {
        postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);
    }

    private void loadCouponTabs() {
        getCompositeDisposable().add(
                this.storeRepository.getStoreCouponTabs(""+store.getStoreId())
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<List<CouponTab>>() {
                            @Override
                            public void accept(List<CouponTab> storeCouponTabs) throws Exception {
                                // couponTabsOf maps the stored tabs into the single list used both
                                // for the menu rebuild and for the couponTabs LiveData.
                                List<CouponTab> couponTabs = menuRepository.couponTabsOf(storeCouponTabs);

                                // This uses storeMenu and categoryId left by the last openMenu, so
                                // both are null if it never ran. The rebuild is asynchronous, so
                                // couponTabs is set before the menu result arrives.
                                loadMenuWithCoupons(storeMenu, categoryId,couponTabs);
                                StoreMenuViewModel2.this.couponTabs.setValue(couponTabs);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showCommonError();
                            }
                        }));
    }

    private void saveMenu(StoreMenuModel storeMenuModel) {

        // Example: after a successful save, showStatus(SUCCESS, null) counts the stored menus.
        // With at least one, fetchMenu(null) reopens the saved menu, and its null category id
        // means postSnackBar posts nothing. A failed save goes to showCommonError.
        getCompositeDisposable().add(
                storeRepository.saveStoreMenuAsync(storeMenuModel)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        showStatus(AppEvent.SUCCESS,null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showCommonError();
                    }
                }));
    }


    /**
     * A cached selection goes straight to the stored coupon tabs. Otherwise, being online leads to
     * loadUserData (coupons from the network) and being offline leads to the stored tabs.
     * categoryId later reaches postSnackBar as menuId.
     */
    public void openMenu(StoreMenuModel storeMenuModel, String categoryId) {
        // Both values are kept in fields because the coupon callbacks that need them run later,
        // after this method has returned.
        storeMenu = storeMenuModel;
        this.categoryId = categoryId;
        if (isCached) {
            loadCouponTabs();
        } else {
            StoreMenuViewModel2 viewModel = this;
            // The connectivity check has no scheduler operators, so onInternetChecked runs on
            // whatever thread isAvailInternet emits on.
            Disposable subscribe = networkRepository.isAvailInternet().subscribe(aBoolean -> viewModel.onInternetChecked(aBoolean));
            getCompositeDisposable().add(subscribe);

        }
    }

    public MutableLiveData<List<CouponTab>> getCouponTabs() {
        return couponTabs;
    }

    public void setStore(Store store, boolean isDelivery, boolean isVegSelected,
                         boolean isEggSelected) {
        // Unlike updateStoreSelection, this leaves isCached unchanged and starts no stored or
        // remote menu load. It only rebuilds the menu from the current storeMenu.
        storeId = String.valueOf(store.getStoreId());
        this.isDelivery = isDelivery;
        this.store = store;
        storeRepository.setStore(store);
        menuRepository.setStore(store);
        this.isVegSelected = isVegSelected;
        this.isEggSelected = isEggSelected;

        postData(AppEvent.STORE_UPDATE, store, 0);


        // The rebuild gets no coupon tabs and whatever storeMenu holds, which is null before any
        // openMenu, and the result is shown under the current categoryId.
        getCompositeDisposable().add(this.menuRepository.fetchMenu(isDelivery,storeMenu, (List<CouponTab>)
                        null,
                null,isVegSelected,isEggSelected)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<MenuResult>() {
                    @Override
                    public void accept(MenuResult menuResult) throws Exception {
                        showMenuData(menuResult,categoryId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext()
                                .getResources().getString(R.string.failed), 0);
                    }
                }));
    }



    public void fetchMenu(String menuId) {
        // Reads the stored menu and hands menuId on as openMenu's category id, so a null menuId
        // later produces no snack bar. A read error posts HANDLE_COMMON_UI with code 0.
        getCompositeDisposable()
                .add(storeRepository.getStoreMenu()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .doOnSubscribe(StoreMenuViewModel2::logDisposable)
                        .subscribe(new Consumer<StoreMenuModel>() {
                            @Override
                            public void accept(StoreMenuModel storeMenuModel)  throws Exception {

                                StoreMenuViewModel2.this.openMenu(storeMenuModel, menuId);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);
                            }
                        }));
    }


    public void checkInternetForLocation() {
        StoreMenuViewModel2 viewModel = this;
        // Online leads to loadStores and a network menu fetch, and offline leads to
        // showNoInternet, which goes through showStatus.
        Disposable subscribe = networkRepository.isAvailInternet()
                .subscribe(aBoolean -> viewModel.onLocationInternetChecked(aBoolean));

        getCompositeDisposable().add(subscribe);
    }


    public void fetchStoreByLocation(Integer page,boolean isRefresh) {
        LocationModel storeLocation =  this.storeRepository.getDeliveryLocation();
        // This needs a saved delivery location with a non-empty latitude; parseDoubleSafe turns
        // both coordinate strings into doubles.
        if (storeLocation != null && storeLocation.getLatitude() != null && !storeLocation.getLatitude().isEmpty()) {
            double latitude =  OrderUseCase.parseDoubleSafe(storeLocation.getLatitude());
            double longitude =  OrderUseCase.parseDoubleSafe(storeLocation.getLongitude());
            getCompositeDisposable().add(
                    this.networkRepository.fetchStoresAndBrands(latitude,longitude,page)
                            .subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<ApiResult>() {
                        @Override
                        public void accept(ApiResult apiResult) throws Exception {

                            ApiResult result = apiResult;
                            // Only results whose data is a StoreAndBrandModel are passed on, and
                            // handleBrandResult receives an empty menu id for them.
                            if (result.data instanceof StoreAndBrandModel){
                                handleBrandResult(result,"",page,isRefresh);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.failed),0);
                        }
                    }));
        } else {
            // Location not known yet; try again shortly.
            StoreMenuViewModel2 viewModel = this;
            // new Handler() binds to the calling thread's Looper, so the caller must be on a
            // Looper thread. Attempts repeat every 3000 ms until a latitude is saved.
            new Handler().postDelayed(() -> viewModel.retryNearbyStores(page,isRefresh), 3000);
        }
    }

    public void applyCoupon(CouponResponseModel couponREsponse) {
        // loadCouponTabs runs whether saving succeeds or fails, so the menu is rebuilt from
        // whatever tabs are stored for this store.
        getCompositeDisposable().add(
                this.storeRepository.saveStoreCoupons(couponREsponse,""+store.getStoreId())
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                                loadCouponTabs();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadCouponTabs();
                            }
                        }));

    }





   void showNoInternet() {
        // With a stored menu, this text ends up as the snack-bar payload; with none, it is wrapped
        // with NO_INTERNET_CONNECTION in a UI_HANDLING event.
        showStatus(AppEvent.NO_INTERNET_CONNECTION,
                ReciprociApp.getAppContext().getString(R.string.no_internet_connection));
    }


    /**
     * event may be any AppEvent, and message is the text to show for it, or null.
     * With at least one stored menu, that menu is reopened and the text becomes its category id,
     * so it reaches the screen as a SNACK_BAR event. With none stored, a UI_HANDLING event wraps
     * both values. Example: showCommonError with one stored menu ends in fetchMenu(failed text).
     */
    public void showStatus(AppEvent event, String message) {
        // An error while reading the count posts only HANDLE_COMMON_UI with code 0, and the event
        // and message are dropped.
        getCompositeDisposable().add(this.storeRepository.getCategoryCount()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer categoryCount) throws Exception {
                        handleFailureResult(categoryCount,event,message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);

                    }
                }));
    }

    public void showMenuResult(String menuId) {
        // This runs synchronously: the message menu built for menuId is posted at once as SUCCESS,
        // and storeMenu is left untouched.
        MenuResult menuResult = this.menuRepository.buildMessageMenu(menuId);
        postMenuSuccess(menuResult);
    }








    public MenuResult getMenuData() {
        // Returns the menu directly and posts nothing; getMenuDetails does the same with
        // buildEmptyMenu.
        return this.menuRepository.buildDefaultMenu();
    }
    void showMenuData(MenuResult menuResult,String menuId) {


        // The menu is posted first and then the snack bar. postSnackBar skips a null menuId, in
        // which case only the menu is sent.
        postMenuSuccess(menuResult);
        postSnackBar(menuId);
    }
    public void clearDisposables() {
        // Disposes and drops the bag, then closes the database through DatabaseHolder. A later
        // getCompositeDisposable call builds a fresh bag so requests can start again, but nothing
        // here reopens the database.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        disposables =  null;
        if (internetDisposable != null && !internetDisposable.isDisposed()) {
            internetDisposable.dispose();
        }
        DatabaseHolder.closeDatabase();
    }

    void postMenuSuccess(MenuResult menuResult) {
        // SUCCESS carries the MenuResult with code -1 and is followed by HANDLE_COMMON_UI with
        // code 0.
        postData(AppEvent.SUCCESS,menuResult,-1);
        postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);

    }


    public void postSnackBar(String menuId) {
        if (menuId != null) {
            postData(AppEvent.SNACK_BAR,menuId,-1);
            postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);
        }
    }


    private void loadStoreById(String menuId) throws Exception {
        loadStore(menuId);
    }

    private void onStoreFailed(Throwable e) throws Exception {
        postUiEvent(AppEvent.HANDLE_COMMON_UI, null,0);
    }


    private void onInternetChecked(Boolean aBoolean) throws Exception {
        if (aBoolean)
            loadUserData();
        else
            loadCouponTabs();
    }

    public void updateStoreSelection(String storeId, boolean isDelivery, Store selectedStore,
                                     boolean isVegSelected, boolean isEggSelected, boolean isCached) {
        // When cached, fetchMenu(null) reopens the stored menu, and openMenu then uses the stored
        // coupon tabs. Otherwise checkInternetForLocation leads to loadStores and a network menu
        // fetch, or to showNoInternet when offline.
        this.storeId = storeId;
        this.isDelivery = isDelivery;
        store = selectedStore;
        storeRepository.setStore(selectedStore);
        menuRepository.setStore(store);
        this.isVegSelected =  isVegSelected;
        this.isEggSelected =  isEggSelected;
        this.isCached =  isCached;

        if(isCached){
            fetchMenu(null);
        } else{
            checkInternetForLocation();
        }

        // STORE_UPDATE is posted synchronously, after the loads above have been started.
        postData(AppEvent.STORE_UPDATE, store, 0);
    }




    public DisposableBag getCompositeDisposable() {
        // Lazily rebuilds the bag after clearDisposables has set it to null, so callers always get
        // a usable bag.
        if (disposables == null)
            disposables = new DisposableBag();
        return disposables;
    }

    public MenuResult getMenuDetails(){
        return this.menuRepository.buildEmptyMenu();
    }


    public LiveData<ApiResult> getUiEvents() {
        return uiEvents;
    }

    public LiveData<ApiResult> getDataEvents() {
        return dataEvents;
    }


    @Override
    public void onCleared() {
        // Unlike clearDisposables, this keeps the bag reference and does not close the database.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * A positive stored-menu count reopens the stored menu. A count of zero or less posts
     * UI_HANDLING with code -1.
     */
    void handleFailureResult(int categoryCount,AppEvent appEvent,String menuId) {
       if(categoryCount > 0){
           fetchMenu(menuId);
       }  else {
           postUiEvent(AppEvent.UI_HANDLING,new EventWrapper(appEvent, menuId),-1);
       }
    }

    void showCommonError(){
        // Posts twice: an immediate HANDLE_COMMON_UI with the failed text, then the
        // count-dependent path through showStatus.
        postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext()
                .getString(R.string.failed),0);

        showStatus(AppEvent.FAILED,ReciprociApp.getAppContext().getString(R.string.failed));
    }



    /**
     * The count emitted by getCategoryCount is passed to loadStoreById as the menu id.
     */
    public void loadStores() {
        StoreMenuViewModel2 viewModel = this;
        // An error while reading the count goes to onStoreFailed, which posts HANDLE_COMMON_UI
        // with code 0.
        getCompositeDisposable().add(this.storeRepository.getCategoryCount()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(menuId -> viewModel.loadStoreById(String.valueOf(menuId)),
                        e -> viewModel.onStoreFailed(e)));
    }

    public void loadCouponInfo(String menuId) {
        // Requests network coupons for the given menu id and this store. The result is handled
        // with an empty menu id, and a thrown error falls back to the stored tabs.
        getCompositeDisposable().add(this.networkRepository.fetchCoupons(menuId,
               ""+store.getStoreId())
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult>() {
                    @Override
                    public void accept(ApiResult result) throws Exception {
                        handleCouponResult(result, "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadCouponTabs();
                    }
                }));

    }


    /**
     * Coupons are requested with an empty menu id, whatever modified time is emitted.
     */
    public void loadUserData() {
        // An error while reading the modified time goes to showCommonError instead of the stored
        // tabs.
        getCompositeDisposable().add(this.storeRepository.getStoreCouponModifiedTime()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String couponModifiedTime) throws Exception {
                        loadCouponInfo("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showCommonError();
                    }
                }));
    }

    private void loadMenuWithCoupons(StoreMenuModel menu1, String categoryId1, List<CouponTab> couponTabs) {
        // Builds the menu from the given menu and tabs with the delivery, veg and egg flags.
        // Success shows it under categoryId1, and failure posts the failed text with code 0.
        getCompositeDisposable().add(this.menuRepository
                .fetchMenu(isDelivery,menu1, couponTabs, null,isVegSelected,isEggSelected)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<MenuResult>() {
                    @Override
                    public void accept(MenuResult menuResult) throws Exception {
                        showMenuData(menuResult,categoryId1);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext()
                                .getResources().getString(R.string.failed),0);
                    }
                }));

    }

    private static void logDisposable(Disposable disposable) throws Exception {
    }
    private void onLocationInternetChecked(Boolean aBoolean) throws Exception {
        if (aBoolean)
            loadStores();
        else {
            showNoInternet();
        }
    }

    private void findNearbyStore(Integer page,boolean refresh, List<Store> stores) {
        // refresh doubles as the delivery flag: it overwrites isDelivery here, marks the found
        // store DELIVERY and is passed to updateStoreSelection as isDelivery.
        isDelivery = refresh;
        LocationModel storeLocation =  this.storeRepository.getDeliveryLocation();
        if (storeLocation != null && storeLocation.getLatitude() != null && !storeLocation.getLatitude().isEmpty()) {
            double latitude =   OrderUseCase.parseDoubleSafe(storeLocation.getLatitude());
            double longitude =  OrderUseCase.parseDoubleSafe(storeLocation.getLongitude());
            getCompositeDisposable().add(
                    this.storeRepository.findNearestStoreAsync(page,latitude, longitude,stores)
                            .subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Store>() {
                                @Override
                                public void accept(Store store) throws Exception {
                                    // A delivery menu's rows order for delivery, as AllStoreFragment
                                    // marks the store it hands the menu.
                                    if (refresh) {
                                        store.setDeliveryPickupStatus("DELIVERY");
                                    }
                                    // isCached is false here, which forces the network path. The
                                    // veg and egg flags are read from PrefsManager under the keys
                                    // as written.
                                    StoreMenuViewModel2.this.updateStoreSelection(
                                           String.valueOf(store.getStoreId()),refresh,
                                            store,
                                            PrefsManager.getInstance(
                                                    ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"),
                                            PrefsManager.getInstance(
                                                    ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"),
                                            false);

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Any error from findNearestStoreAsync posts NO_STORE_FOUND
                                    // with code 2.
                                    postUiEvent(AppEvent.NO_STORE_FOUND, ReciprociApp.getAppContext().getString(R.string.no_stores_for_selected), 2);
                                }
                            }));
        } else {
            // Location not known yet; try again shortly.
            StoreMenuViewModel2 viewModel = this;
            // Uses the same 3000 ms retry as fetchStoreByLocation and keeps the same list of
            // stores for the next attempt.
            new Handler().postDelayed(() -> viewModel.retryFindStore(page,refresh,stores), 3000);
        }
    }


    private void retryFindStore(Integer page,boolean refresh,List<Store> stores) {
        findNearbyStore(page,refresh,stores);
    }


    private void retryNearbyStores(Integer page,boolean isRefresh) {
        fetchStoreByLocation(page,isRefresh);
    }

    private void handleStoreAndBrand(StoreAndBrandModel response,Integer page,boolean refresh) {
        // The whole response is saved first, with flag true, and only then are its deliverable
        // stores searched, so the saved data is in place before updateStoreSelection runs.
        getCompositeDisposable().add(this.storeRepository.
                saveStoresAndBrandsAsync(response,true)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean s) throws Exception {
                        findNearbyStore(page,refresh,response.getDeliverableStores());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.failed),0);
                    }
                }));
    }

}
