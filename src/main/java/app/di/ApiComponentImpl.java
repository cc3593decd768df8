package app.di;

import android.app.Application;
import app.cart.CartFragment;
import app.cart.CartFragmentMembersInjector;
import app.cart.CartSummaryFragment;
import app.cart.CartSummaryFragmentMembersInjector;
import app.cart.data.CartDbRepository;
import app.cart.delivery.CartHelper;
import app.cart.data.CartRepository;
import app.coupon.CouponInteractor;
import app.coupon.view.CartCouponFragment;
import app.coupon.view.CartCouponFragment_MembersInjector;
import app.coupon.view.CouponFragment;
import app.coupon.view.CouponFragmentMembersInjector;
import app.di2.AllCouponViewModelFactory;
import app.di2.CartAddNoteFragmentFactory;
import app.di2.CartDbDataFactory;
import app.di2.CartDbRepoFactory;
import app.di2.CartModule;
import app.di2.CartNewFragmentFactory;
import app.di2.CartRemoteApiFactory;
import app.di2.CartRemoteDataFactory;
import app.di2.CartRepoFactory;
import app.di2.CartSummaryViewModelFactory;
import app.di2.CartViewModelFactory;
import app.di2.CheckoutStateFactory;
import app.di2.CheckoutViewModelFactory;
import app.di2.CouponInteractorFactory;
import app.di2.CouponListViewModelFactory;
import app.di2.CouponModule;
import app.di2.CouponRemoteApiFactory;
import app.di2.CouponRemoteDataFactory;
import app.di2.CouponViewPagerViewModelFactory;
import app.di2.DineViewModelFactory;
import app.di2.FeedBackFragmentFactory;
import app.di2.HolderFactory;
import app.di2.MenuCacheFactory;
import app.di2.MenuDbDataFactory;
import app.di2.MenuDbRepoFactory;
import app.di2.MenuModule;
import app.di2.MenuRemoteApiFactory;
import app.di2.MenuRepositoryFactory;
import app.di2.MenuScreenFactory;
import app.di2.OrderConfirmViewModelFactory;
import app.di2.OrderTrackingApiFactory;
import app.di2.OrderTrackingModule;
import app.di2.OrderTrackingPresenterFactory;
import app.di2.OrderTrackingRemoteDataFactory;
import app.di2.PastOrderDetailFragmentFactory;
import app.di2.PaymentDetailsModelFactory;
import app.di2.PaymentDetailsModule;
import app.di2.PaymentDetailsRemoteApiFactory;
import app.di2.PaymentDetailsRepoFactory;
import app.di2.PaymentGatewayApiFactory;
import app.di2.PaymentGatewayModule;
import app.di2.PaymentGatewayPrimaryViewModelFactory;
import app.di2.PaymentGatewayRepoFactory;
import app.di2.PaymentGatewaySecondaryViewModelFactory;
import app.di2.PaymentGatewayTertiaryViewModelFactory;
import app.di2.PaymentGatewayUseCaseFactory;
import app.di2.PaymentOptionFragmentFactory;
import app.di2.PaymentViewModelFactory;
import app.di2.RemoteMenuDataFactory;
import app.di2.RemoteStoreFactory;
import app.di2.SearchDbDataFactory;
import app.di2.SearchFilterFactory;
import app.di2.SearchLocalSourceFactory;
import app.di2.SearchModule;
import app.di2.SearchViewModelFactory;
import app.di2.StoreDbDataFactory;
import app.di2.StoreDbRepoFactory;
import app.di2.StoreFragmentFactory;
import app.di2.StoreLocalFactory;
import app.di2.StoreModule;
import app.di2.StoreRemoteApiFactory;
import app.di2.StoreRepositoryFactory;
import app.di2.SupportFragmentFactory;
import app.di2.TransactionDbDataFactory;
import app.di2.TransactionDbRepoFactory;
import app.di2.TransactionModule;
import app.di2.TransactionRemoteApiFactory;
import app.di2.TransactionRemoteDataFactory;
import app.di2.TransactionRepoFactory;
import app.filter.DietFilterFragment;
import app.filter.DietFilterFragment_MembersInjector;
import app.menu.MenuCache;
import app.menu.MenuDbRepository;
import app.menu.MenuRepository;
import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment_MembersInjector;
import app.menu.presentation.MenuFragment;
import app.menu.presentation.MenuFragmentInjector;
import app.menu.presentation.MenuScreenFragment;
import app.menu.presentation.MenuScreenFragmentMembersInjector;
import app.menu.presentation.StoreFragment;
import app.menu.presentation.StoreFragmentMembersInjector;
import app.orderconfirm.OrderConfirmFragment;
import app.orderconfirm.OrderConfirmFragmentInjector;
import app.orderconfirm.SupportFragment;
import app.orderconfirm.SupportFragmentInjector;
import app.ordertracking.OrderTrackingPresenter;
import app.paymentdetails.PaymentDetailsModel;
import app.search.SearchFilter;
import app.search.SearchLocalSource;
import app.store.StoreDbRepository;
import app.store.StoreLocalData;
import app.store.StoreRepository;
import app.storemap.AllStoreMapFragment;
import app.storemap.AllStoreMapFragmentMembersInjector;
import app.transaction.CheckoutState;
import app.transaction.TransactionDbRepository;
import app.transaction.TransactionRepository;
import app.util3.ViewModelFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.application.ReciprociAppMembersInjector;
import com.tt.reciproci.core.application.di.ApiComponent;
import com.tt.reciproci.core.util.network.Api;
import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;
import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.home.presentation.view.HomeActivity_MembersInjector;
import com.tt.reciproci.loyalty.data.datasource.remote.CouponRemoteApi;
import com.tt.reciproci.loyalty.data.repository.CouponsRepo;
import com.tt.reciproci.more.view.BottomSheetPopUpFragment;
import com.tt.reciproci.order.cart.data.datasource.remote.CartRemoteApi;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.menu.data.datasource.remote.MenuRemoteApi;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;
import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment_MembersInjector;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;
import com.tt.reciproci.order_confirmation.data.datasource.remote.OrderTrackingRemoteApi;
import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;
import com.tt.reciproci.payment_gateway.data.datasource.PaymentGatewayRemoteApi;
import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment_MembersInjector;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PostPaymentDialogFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PostPaymentDialogFragment_MembersInjector;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.SavedCardsFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.SavedCardsFragment_MembersInjector;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment_MembersInjector;
import com.tt.reciproci.search.data.repository.SearchRepo;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import pastorder.detail.PastOrderDetailFragment;
import pastorder.detail.PastOrderDetailFragmentMembersInjector;
import pastorder.detail.PastOrderFragment;
import pastorder.detail.PastOrderFragment_MembersInjector;
import retrofit2.Retrofit;
import ze.s_2;

/**
 * Dagger component that builds one provider for each dependency in initialize() and hands them to
 * the screens through the inject methods. Every provider is built once, when the component is
 * constructed, so all later injections draw from the same provider objects.
 */
@DaggerGenerated
public final class ApiComponentImpl implements ApiComponent {
  private final ApiComponentImpl apiComponentImpl = this;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ze.b_2> authInterceptorProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Client provider built from the auth and logging interceptor providers; its type comes from
   * ze.s_2 and is used only as the input to retrofitProvider.
   */
  private Provider<s_2> okHttpClientProvider;

  /**
   * Shared by every remote API provider below (store, transaction, menu, cart, order tracking,
   * payment details, coupon, payment gateway) and by apiProvider.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<StoreRemoteApi> storeRemoteApiProvider;

  private Provider<StoreLocalData> storeLocalDataProvider;

  private Provider<StoreRepo.StoreDbData> storeDbDataProvider;

  private Provider<StoreRepo.RemoteStore> remoteStoreProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<StoreDbRepository> storeDbRepositoryProvider;

  /**
   * One provider serves StoreFragment, AllStoreFragment and AllStoreMapFragment, so all three get
   * their factory from the same source.
   */
  private Provider<ViewModelFactory> storeViewModelFactoryProvider;

  private Provider<TransactionRemoteApi> transactionRemoteApiProvider;

  private Provider<TransactionRepo.TransactionRemoteData> transactionRemoteDataProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<TransactionRepo.TransactionDbData> transactionDbDataProvider;

  private Provider<TransactionDbRepository> transactionDbRepositoryProvider;

  private Provider<CheckoutState> checkoutStateProvider;

  /**
   * Built from CheckoutViewModelFactory and injected only into PastOrderFragment.
   */
  private Provider<ViewModelFactory> pastOrderViewModelFactoryProvider;

  private Provider<ViewModelFactory> pastOrderDetailViewModelFactoryProvider;

  private Provider<MenuRepo.MenuDbData> menuDbDataProvider;

  private Provider<MenuRemoteApi> menuRemoteApiProvider;

  private Provider<MenuRepo.RemoteMenuData> remoteMenuDataProvider;

  private Provider<MenuRepository> menuRepositoryProvider;

  private Provider<MenuDbRepository> menuDbRepositoryProvider;

  private Provider<MenuCache> menuCacheProvider;

  private Provider<ViewModelFactory> menuViewModelFactoryProvider;

  private Provider<SearchRepo.SearchDbData> searchDbDataProvider;

  private Provider<SearchLocalSource> searchLocalSourceProvider;

  private Provider<SearchFilter> searchFilterProvider;

  private Provider<ViewModelFactory> searchViewModelFactoryProvider;

  private Provider<ViewModelFactory> menuScreenViewModelFactoryProvider;

  private Provider<CartRemoteApi> cartRemoteApiProvider;

  private Provider<CartRepo.CartRemoteData> cartRemoteDataProvider;

  private Provider<CartRepo.CartDbData> cartDbDataProvider;

  private Provider<CartRepository> cartRepositoryProvider;

  private Provider<ViewModelFactory> cartSummaryViewModelFactoryProvider;

  private Provider<CartDbRepository> cartDbRepositoryProvider;

  /**
   * Built from HolderFactory with no other inputs.
   */
  private Provider<CartHelper> cartHelperProvider;

  private Provider<ViewModelFactory> cartViewModelFactoryProvider;

  private Provider<ViewModelFactory> orderConfirmViewModelFactoryProvider;

  private Provider<ViewModelFactory> addNoteViewModelFactoryProvider;

  private Provider<OrderTrackingRemoteApi> orderTrackingRemoteApiProvider;

  private Provider<OrderTrackingRepo.OrderTrackingRemoteData> orderTrackingRemoteDataProvider;

  private Provider<OrderTrackingPresenter> orderTrackingPresenterProvider;

  private Provider<ViewModelFactory> supportViewModelFactoryProvider;

  private Provider<PaymentDetailsRemoteApi> paymentDetailsRemoteApiProvider;

  private Provider<PaymentDetailsRepo> paymentDetailsRepoProvider;

  private Provider<PaymentDetailsModel> paymentDetailsModelProvider;

  /**
   * Built from PaymentViewModelFactory and injected only into HomeActivity.
   */
  private Provider<ViewModelFactory> homeActivityViewModelFactoryProvider;

  private Provider<ViewModelFactory> cartNewViewModelFactoryProvider;

  private Provider<ViewModelFactory> feedbackViewModelFactoryProvider;

  private Provider<CouponRemoteApi> couponRemoteApiProvider;

  private Provider<CouponsRepo.CouponRemoteData> couponRemoteDataProvider;

  private Provider<CouponInteractor> couponInteractorProvider;

  private Provider<ViewModelFactory> couponListViewModelFactoryProvider;

  private Provider<ViewModelFactory> couponViewPagerViewModelFactoryProvider;

  private Provider<ViewModelFactory> allCouponViewModelFactoryProvider;

  private Provider<Api> apiProvider;

  private Provider<PaymentGatewayRemoteApi> paymentGatewayRemoteApiProvider;

  private Provider<PaymentGatewayRepo> paymentGatewayRepoProvider;

  private Provider<PaymentGatewayUseCase> paymentGatewayUseCaseProvider;

  private Provider<ViewModelFactory> webViewModelFactoryProvider;

  private Provider<ViewModelFactory> paymentOptionViewModelFactoryProvider;

  private Provider<ViewModelFactory> postPaymentViewModelFactoryProvider;

  private Provider<ViewModelFactory> savedCardsViewModelFactoryProvider;

  /**
   * Private, so instances come only from ApiComponentBuilder.build(), which never passes a null
   * module.
   */
  private ApiComponentImpl(NetworkModule networkModuleParam, AppModule appModuleParam,
      StoreModule storeModuleParam, MenuModule menuModuleParam, CartModule cartModuleParam,
      CouponModule couponModuleParam, TransactionModule transactionModuleParam,
      OrderTrackingModule orderTrackingModuleParam, PaymentGatewayModule paymentGatewayModuleParam,
      PaymentDetailsModule paymentDetailsModuleParam, SearchModule searchModuleParam) {

    initialize(networkModuleParam, appModuleParam, storeModuleParam, menuModuleParam,
        cartModuleParam, couponModuleParam, transactionModuleParam, orderTrackingModuleParam, paymentGatewayModuleParam, paymentDetailsModuleParam, searchModuleParam);

  }

  public static ApiComponentBuilder builder() {
    return new ApiComponentBuilder();
  }

  /**
   * Order matters: each create() call receives the current value of the provider fields named in
   * it. A field read before its own assignment is still null, so any line must stay below the
   * lines that assign the providers it passes.
   */
  private void initialize(final NetworkModule networkModuleParam, final AppModule appModuleParam,
      final StoreModule storeModuleParam, final MenuModule menuModuleParam,
      final CartModule cartModuleParam, final CouponModule couponModuleParam,
      final TransactionModule transactionModuleParam,
      final OrderTrackingModule orderTrackingModuleParam,
      final PaymentGatewayModule paymentGatewayModuleParam,
      final PaymentDetailsModule paymentDetailsModuleParam,
      final SearchModule searchModuleParam) {
    // Network chain: Gson, application, auth interceptor, logging interceptor, client, then
    // Retrofit. Each step needs the ones above it.
    this.gsonProvider = rc.a_2.a(GsonFactory.create(networkModuleParam));
    this.applicationProvider = rc.a_2.a(ApplicationFactory.create(appModuleParam));
    // Built by CacheFactory from the network module and applicationProvider, so it has to come
    // after applicationProvider is set.
    this.authInterceptorProvider = rc.a_2.a(CacheFactory.create(networkModuleParam, applicationProvider));
    this.loggingInterceptorProvider = rc.a_2.a(LoggingInterceptorFactory.create(networkModuleParam));
    this.okHttpClientProvider = rc.a_2.a(OkHttpClientFactory.create(networkModuleParam, authInterceptorProvider, loggingInterceptorProvider));
    // Needs both gsonProvider and okHttpClientProvider already assigned. Every remote API below
    // depends on this line.
    this.retrofitProvider = rc.a_2.a(RetrofitFactory.create(networkModuleParam, gsonProvider, okHttpClientProvider));
    this.storeRemoteApiProvider = rc.a_2.a(StoreRemoteApiFactory.create(storeModuleParam, retrofitProvider));
    this.storeLocalDataProvider = rc.a_2.a(StoreLocalFactory.create(storeModuleParam));
    this.storeDbDataProvider = rc.a_2.a(StoreDbDataFactory.create(storeModuleParam));
    this.remoteStoreProvider = rc.a_2.a(RemoteStoreFactory.create(storeModuleParam, storeRemoteApiProvider));
    // Combines the local db data and the remote store data. Both must be assigned first.
    this.storeRepositoryProvider = rc.a_2.a(StoreRepositoryFactory.create(storeModuleParam, storeDbDataProvider, remoteStoreProvider));
    this.storeDbRepositoryProvider = rc.a_2.a(StoreDbRepoFactory.create(storeModuleParam, storeDbDataProvider));
    // Takes local store data, the repository and the db repository, so it sits after all three.
    this.storeViewModelFactoryProvider = rc.a_2.a(StoreFragmentFactory.create(storeModuleParam, storeLocalDataProvider, storeRepositoryProvider, storeDbRepositoryProvider));
    this.transactionRemoteApiProvider = rc.a_2.a(TransactionRemoteApiFactory.create(transactionModuleParam, retrofitProvider));
    this.transactionRemoteDataProvider = rc.a_2.a(TransactionRemoteDataFactory.create(transactionModuleParam, transactionRemoteApiProvider));
    this.transactionRepositoryProvider = rc.a_2.a(TransactionRepoFactory.create(transactionModuleParam, transactionRemoteDataProvider));
    this.transactionDbDataProvider = rc.a_2.a(TransactionDbDataFactory.create(transactionModuleParam));
    this.transactionDbRepositoryProvider = rc.a_2.a(TransactionDbRepoFactory.create(transactionModuleParam, transactionDbDataProvider));
    // One checkout state provider feeds three view model factories: past order, past order detail
    // and feedback.
    this.checkoutStateProvider = rc.a_2.a(CheckoutStateFactory.create(transactionModuleParam));
    this.pastOrderViewModelFactoryProvider = rc.a_2.a(CheckoutViewModelFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.pastOrderDetailViewModelFactoryProvider = rc.a_2.a(PastOrderDetailFragmentFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.menuDbDataProvider = rc.a_2.a(MenuDbDataFactory.create(menuModuleParam));
    this.menuRemoteApiProvider = rc.a_2.a(MenuRemoteApiFactory.create(menuModuleParam, retrofitProvider));
    this.remoteMenuDataProvider = rc.a_2.a(RemoteMenuDataFactory.create(menuModuleParam, menuRemoteApiProvider));
    this.menuRepositoryProvider = rc.a_2.a(MenuRepositoryFactory.create(menuModuleParam, menuDbDataProvider, remoteMenuDataProvider));
    this.menuDbRepositoryProvider = rc.a_2.a(MenuDbRepoFactory.create(menuModuleParam, menuDbDataProvider));
    this.menuCacheProvider = rc.a_2.a(MenuCacheFactory.create(menuModuleParam));
    // Menu and menu screen factories take the same three inputs (repository, db repository, cache)
    // but are separate providers.
    this.menuViewModelFactoryProvider = rc.a_2.a(DineViewModelFactory.create(menuModuleParam, menuRepositoryProvider, menuDbRepositoryProvider, menuCacheProvider));
    this.searchDbDataProvider = rc.a_2.a(SearchDbDataFactory.create(searchModuleParam));
    this.searchLocalSourceProvider = rc.a_2.a(SearchLocalSourceFactory.create(searchModuleParam, searchDbDataProvider));
    this.searchFilterProvider = rc.a_2.a(SearchFilterFactory.create(searchModuleParam));
    this.searchViewModelFactoryProvider = rc.a_2.a(SearchViewModelFactory.create(searchModuleParam, searchLocalSourceProvider, searchFilterProvider));
    // Reuses the menu providers built above. It only needs the search providers to exist because
    // it sits after them, and it does not read them.
    this.menuScreenViewModelFactoryProvider = rc.a_2.a(MenuScreenFactory.create(menuModuleParam, menuRepositoryProvider, menuDbRepositoryProvider, menuCacheProvider));
    this.cartRemoteApiProvider = rc.a_2.a(CartRemoteApiFactory.create(cartModuleParam, retrofitProvider));
    this.cartRemoteDataProvider = rc.a_2.a(CartRemoteDataFactory.create(cartModuleParam, cartRemoteApiProvider));
    this.cartDbDataProvider = rc.a_2.a(CartDbDataFactory.create(cartModuleParam));
    // The cart repository takes remote data and db data. The cart summary, cart, order confirm and
    // cart new factories all build on it.
    this.cartRepositoryProvider = rc.a_2.a(CartRepoFactory.create(cartModuleParam, cartRemoteDataProvider, cartDbDataProvider));
    this.cartSummaryViewModelFactoryProvider = rc.a_2.a(CartSummaryViewModelFactory.create(cartModuleParam, cartRepositoryProvider));
    this.cartDbRepositoryProvider = rc.a_2.a(CartDbRepoFactory.create(cartModuleParam, cartDbDataProvider));
    this.cartHelperProvider = rc.a_2.a(HolderFactory.create(cartModuleParam));
    // Same inputs as cartNewViewModelFactoryProvider further down. The two are kept as separate
    // providers.
    this.cartViewModelFactoryProvider = rc.a_2.a(CartViewModelFactory.create(cartModuleParam, cartRepositoryProvider, cartDbRepositoryProvider, cartHelperProvider));
    this.orderConfirmViewModelFactoryProvider = rc.a_2.a(OrderConfirmViewModelFactory.create(cartModuleParam, cartRepositoryProvider));
    this.addNoteViewModelFactoryProvider = rc.a_2.a(CartAddNoteFragmentFactory.create(cartModuleParam, cartDbRepositoryProvider));
    this.orderTrackingRemoteApiProvider = rc.a_2.a(OrderTrackingApiFactory.create(orderTrackingModuleParam, retrofitProvider));
    this.orderTrackingRemoteDataProvider = rc.a_2.a(OrderTrackingRemoteDataFactory.create(orderTrackingModuleParam, orderTrackingRemoteApiProvider));
    this.orderTrackingPresenterProvider = rc.a_2.a(OrderTrackingPresenterFactory.create(orderTrackingModuleParam, orderTrackingRemoteDataProvider));
    this.supportViewModelFactoryProvider = rc.a_2.a(SupportFragmentFactory.create(orderTrackingModuleParam, orderTrackingPresenterProvider));
    this.paymentDetailsRemoteApiProvider = rc.a_2.a(PaymentDetailsRemoteApiFactory.create(paymentDetailsModuleParam, retrofitProvider));
    this.paymentDetailsRepoProvider = rc.a_2.a(PaymentDetailsRepoFactory.create(paymentDetailsModuleParam, paymentDetailsRemoteApiProvider));
    this.paymentDetailsModelProvider = rc.a_2.a(PaymentDetailsModelFactory.create(paymentDetailsModuleParam, paymentDetailsRepoProvider));
    // Last step of the payment details chain: remote API, repo, model, then this factory.
    this.homeActivityViewModelFactoryProvider = rc.a_2.a(PaymentViewModelFactory.create(paymentDetailsModuleParam, paymentDetailsModelProvider));
    this.cartNewViewModelFactoryProvider = rc.a_2.a(CartNewFragmentFactory.create(cartModuleParam, cartRepositoryProvider, cartDbRepositoryProvider, cartHelperProvider));
    this.feedbackViewModelFactoryProvider = rc.a_2.a(FeedBackFragmentFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.couponRemoteApiProvider = rc.a_2.a(CouponRemoteApiFactory.create(couponModuleParam, retrofitProvider));
    this.couponRemoteDataProvider = rc.a_2.a(CouponRemoteDataFactory.create(couponModuleParam, couponRemoteApiProvider));
    this.couponInteractorProvider = rc.a_2.a(CouponInteractorFactory.create(couponModuleParam, couponRemoteDataProvider));
    this.couponListViewModelFactoryProvider = rc.a_2.a(CouponListViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    this.couponViewPagerViewModelFactoryProvider = rc.a_2.a(CouponViewPagerViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    this.allCouponViewModelFactoryProvider = rc.a_2.a(AllCouponViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    // Consumed only by injectReciprociApp.
    this.apiProvider = rc.a_2.a(ApiFactory.create(networkModuleParam, retrofitProvider));
    this.paymentGatewayRemoteApiProvider = rc.a_2.a(PaymentGatewayApiFactory.create(paymentGatewayModuleParam, retrofitProvider));
    this.paymentGatewayRepoProvider = rc.a_2.a(PaymentGatewayRepoFactory.create(paymentGatewayModuleParam, paymentGatewayRemoteApiProvider));
    this.paymentGatewayUseCaseProvider = rc.a_2.a(PaymentGatewayUseCaseFactory.create(paymentGatewayModuleParam, paymentGatewayRepoProvider));
    // The four payment gateway factories share one use case. The mapping is tertiary to web view,
    // primary to post payment and secondary to saved cards, and it must not be mixed up when
    // editing.
    this.webViewModelFactoryProvider = rc.a_2.a(PaymentGatewayTertiaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.paymentOptionViewModelFactoryProvider = rc.a_2.a(PaymentOptionFragmentFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.postPaymentViewModelFactoryProvider = rc.a_2.a(PaymentGatewayPrimaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.savedCardsViewModelFactoryProvider = rc.a_2.a(PaymentGatewaySecondaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
  }

  /**
   * Each public inject method delegates to a private injectXxx helper that sets the members on the
   * given instance.
   */
  @Override
  public void injectMenuScreen(MenuScreenFragment menuScreenFragment) {
    injectMenuScreenFragment(menuScreenFragment);
  }

  @Override
  public void injectCart(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void injectOrderConfirm(OrderConfirmFragment orderConfirmFragment) {
    injectOrderConfirmFragment(orderConfirmFragment);
  }

  @Override
  public void injectMenu(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void injectAllStoreMap(AllStoreMapFragment allStoreMapFragment) {
    injectAllStoreMapFragment(allStoreMapFragment);
  }

  @Override
  public void injectSavedCards(SavedCardsFragment savedCardsFragment) {
    injectSavedCardsFragment(savedCardsFragment);
  }

  @Override
  public void injectCoupon(CouponFragment couponFragment) {
    injectCouponFragment(couponFragment);
  }

  @Override
  public void injectCartCoupon(CartCouponFragment cartCouponFragment) {
    injectCartCouponFragment(cartCouponFragment);
  }

  @Override
  public void injectFeedBack(FeedBackFragment feedBackFragment) {
    injectFeedBackFragment(feedBackFragment);
  }

  @Override
  public void injectStore(StoreFragment storeFragment) {
    injectStoreFragment(storeFragment);
  }

  @Override
  public void injectPastOrder(PastOrderFragment pastOrderFragment) {
    injectPastOrderFragment(pastOrderFragment);
  }

  @Override
  public void injectWebView(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void injectApp(ReciprociApp app) {
    injectReciprociApp(app);
  }

  @Override
  public void injectHome(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void injectAllStore(AllStoreFragment allStoreFragment) {
    injectAllStoreFragment(allStoreFragment);
  }

  @Override
  public void injectDietFilter(DietFilterFragment dietFilterFragment) {
    injectDietFilterFragment(dietFilterFragment);
  }

  @Override
  public void injectCartSummary(CartSummaryFragment cartSummaryFragment) {
    injectCartSummaryFragment(cartSummaryFragment);
  }

  @Override
  public void injectPastOrderDetail(PastOrderDetailFragment pastOrderDetailFragment) {
    injectPastOrderDetailFragment(pastOrderDetailFragment);
  }

  @Override
  public void injectPostPayment(
      PostPaymentDialogFragment postPaymentDialogFragment) {
    injectPostPaymentDialogFragment(postPaymentDialogFragment);
  }

  @Override
  public void injectSupport(SupportFragment supportFragment) {
    injectSupportFragment(supportFragment);
  }

  @Override
  public void injectPaymentOption(PaymentOptionFragment paymentOptionFragment) {
    injectPaymentOptionFragment(paymentOptionFragment);
  }

  /**
   * Nothing is injected here. The fragment is returned to the caller untouched.
   */
  @Override
  public void injectBottomSheet(BottomSheetPopUpFragment bottomSheetPopUpFragment) {
  }

  /**
   * get() runs at injection time, so each fragment receives whatever the provider yields at that
   * moment, not a value captured in initialize().
   */
  @CanIgnoreReturnValue
  private CartFragment injectCartFragment(CartFragment instance) {
    CartFragmentMembersInjector.injectViewModelFactory(instance, cartViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CartCouponFragment injectCartCouponFragment(CartCouponFragment instance) {
    // The cart coupon screen gets the coupon view pager factory, not the coupon list factory that
    // CouponFragment gets.
    CartCouponFragment_MembersInjector.injectViewModelFactory(instance, couponViewPagerViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragmentInjector.injectViewModelFactory(instance, menuViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StoreFragment injectStoreFragment(StoreFragment instance) {
    // Besides the shared store view model factory, the fragment receives the store remote API
    // directly. AllStoreFragment and AllStoreMapFragment get the same pair.
    StoreFragmentMembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    StoreFragmentMembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
    // Despite the injector method's name, the value set is the feedback view model factory.
    FeedBackFragment_MembersInjector.injectPresenter(instance, feedbackViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity receives the payment details remote API directly, plus the factory from
    // homeActivityViewModelFactoryProvider.
    HomeActivity_MembersInjector.injectPaymentDetailsRemoteApi(instance, paymentDetailsRemoteApiProvider.get());
    HomeActivity_MembersInjector.injectHomeActivityDependency(instance, homeActivityViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MenuScreenFragment injectMenuScreenFragment(MenuScreenFragment instance) {
    MenuScreenFragmentMembersInjector.injectViewModelFactory(instance, menuScreenViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllStoreFragment injectAllStoreFragment(AllStoreFragment instance) {
    AllStoreFragment_MembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    AllStoreFragment_MembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderConfirmFragment injectOrderConfirmFragment(OrderConfirmFragment instance) {
    OrderConfirmFragmentInjector.injectViewModelFactory(instance, orderConfirmViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PastOrderDetailFragment injectPastOrderDetailFragment(
      PastOrderDetailFragment instance) {
    // Both past order screens get the transaction remote API, but each has its own view model
    // factory provider.
    PastOrderDetailFragmentMembersInjector.injectTransactionRemoteApi(instance, transactionRemoteApiProvider.get());
    PastOrderDetailFragmentMembersInjector.injectViewModelFactory(instance, pastOrderDetailViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PastOrderFragment injectPastOrderFragment(PastOrderFragment instance) {
    PastOrderFragment_MembersInjector.injectTransactionApi(instance, transactionRemoteApiProvider.get());
    PastOrderFragment_MembersInjector.injectViewModelFactory(instance, pastOrderViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment instance) {
    PaymentOptionFragment_MembersInjector.injectViewModelFactory(instance, paymentOptionViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PostPaymentDialogFragment injectPostPaymentDialogFragment(
      PostPaymentDialogFragment instance) {
    PostPaymentDialogFragment_MembersInjector.injectViewModelFactory(instance, postPaymentViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReciprociApp injectReciprociApp(ReciprociApp instance) {
    // The application object gets only the Api instance built from the shared Retrofit.
    ReciprociAppMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment instance) {
    SavedCardsFragment_MembersInjector.injectViewModelFactory(instance, savedCardsViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CartSummaryFragment injectCartSummaryFragment(CartSummaryFragment instance) {
    CartSummaryFragmentMembersInjector.injectViewModelFactory(instance, cartSummaryViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DietFilterFragment injectDietFilterFragment(DietFilterFragment instance) {
    // The diet filter screen uses the search view model factory, so it depends on the search
    // module's providers.
    DietFilterFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SupportFragment injectSupportFragment(SupportFragment instance) {
    // The support screen's factory is built on the order tracking presenter.
    SupportFragmentInjector.injectViewModelFactory(instance, supportViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllStoreMapFragment injectAllStoreMapFragment(AllStoreMapFragment instance) {
    AllStoreMapFragmentMembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    AllStoreMapFragmentMembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CouponFragment injectCouponFragment(CouponFragment instance) {
    CouponFragmentMembersInjector.injectViewModelFactory(instance, couponListViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Builder for ApiComponentImpl. Network and app modules have no default. Every other module
   * falls back to its no-arg constructor when unset.
   */
  public static final class ApiComponentBuilder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private StoreModule storeModule;

    private MenuModule menuModule;

    private CartModule cartModule;

    private CouponModule couponModule;

    private TransactionModule transactionModule;

    private OrderTrackingModule orderTrackingModule;

    private PaymentGatewayModule paymentGatewayModule;

    private PaymentDetailsModule paymentDetailsModule;

    private SearchModule searchModule;

    private ApiComponentBuilder() {
    }

    /**
     * Every setter returns this, so calls can be chained before build().
     */
    public ApiComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = rc.b_2.b(networkModule);
      return this;
    }

    public ApiComponentBuilder appModule(AppModule appModule) {
      this.appModule = rc.b_2.b(appModule);
      return this;
    }

    /**
     * Cart, transaction, order tracking, payment gateway and payment details modules have no
     * setter, so build() always creates them with their no-arg constructors.
     */
    public ApiComponent build() {
      // Network and app modules are handed to rc.b_2.a with their classes. These are the only two
      // modules that are not defaulted below.
      rc.b_2.a(networkModule, NetworkModule.class);
      rc.b_2.a(appModule, AppModule.class);
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (menuModule == null) {
        this.menuModule = new MenuModule();
      }
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (couponModule == null) {
        this.couponModule = new CouponModule();
      }
      if (transactionModule == null) {
        this.transactionModule = new TransactionModule();
      }
      if (orderTrackingModule == null) {
        this.orderTrackingModule = new OrderTrackingModule();
      }
      if (paymentGatewayModule == null) {
        this.paymentGatewayModule = new PaymentGatewayModule();
      }
      if (paymentDetailsModule == null) {
        this.paymentDetailsModule = new PaymentDetailsModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      // Calling build() again reuses the module instances stored in this builder, so two
      // components built from one builder share those modules.
      return new ApiComponentImpl(networkModule, appModule, storeModule, menuModule, cartModule, couponModule, transactionModule, orderTrackingModule, paymentGatewayModule, paymentDetailsModule, searchModule);
    }

    /**
     * Overrides the default CouponModule that build() would otherwise create.
     */
    public ApiComponentBuilder couponModule(CouponModule couponModule) {
      this.couponModule = rc.b_2.b(couponModule);
      return this;
    }

    public ApiComponentBuilder menuModule(MenuModule menuModule) {
      this.menuModule = rc.b_2.b(menuModule);
      return this;
    }

    public ApiComponentBuilder searchModule(SearchModule searchModule) {
      this.searchModule = rc.b_2.b(searchModule);
      return this;
    }

    public ApiComponentBuilder storeModule(StoreModule storeModule) {
      this.storeModule = rc.b_2.b(storeModule);
      return this;
    }
  }
}
