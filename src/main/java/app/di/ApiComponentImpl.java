/*
 * Wires the app's network stack, feature data sources and screen view-model factories into one
 * object graph, then hands the results to the application, activity and fragments that call an
 * inject method. The builder collects module instances, requires the network and app modules, and
 * defaults the others before calling the private constructor, which runs initialize once.
 * initialize wraps every binding in DoubleCheck, so each is created at most once per component, on
 * its first get(). Later bindings receive earlier providers rather than values. Each public inject
 * method forwards to a private helper that pulls values from these shared providers and passes
 * them to the target's members injector.
 */
package app.di;

import android.app.Application;
import app.cart.CartFragment;
import app.cart.CartFragmentMembersInjector;
import app.cart.ScheduleTimeFragment;
import app.cart.ScheduleTimeFragmentMembersInjector;
import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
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
import app.di2.CartFragmentFactory;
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
import app.di2.OrderConfirmFragmentFactory;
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
import app.di2.ScheduleTimeFragmentFactory;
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
import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment2;
import app.menu.presentation.AllStoreFragmentMembersInjector;
import app.menu.presentation.AllStoreFragment_MembersInjector;
import app.menu.presentation.MenuFragment;
import app.menu.presentation.MenuFragmentInjector;
import app.menu.presentation.MenuFragment2;
import app.menu.presentation.MenuFragment_MembersInjector;
import app.orderconfirm.OrderConfirmFragment;
import app.orderconfirm.OrderConfirmFragmentInjector;
import app.orderconfirm.SupportFragment;
import app.orderconfirm.SupportFragmentInjector;
import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import app.payment.response.PaymentResponseHandler;
import app.store.MenuRemoteDataSource;
import app.store.StoreMenuBuilder;
import app.store.StoreRepository;
import app.storemap.AllStoreMapFragment;
import app.storemap.AllStoreMapFragmentMembersInjector;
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
import coupon.CouponPresenter;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import pastorder.detail.PastOrderDetailFragment;
import pastorder.detail.PastOrderDetailFragmentMembersInjector;
import pastorder.detail.PastOrderFragment;
import orders.faq.OrderTrackingRemoteDataUseCase;
import pastorder.detail.PastOrderFragment_MembersInjector;
import retrofit2.Retrofit;
import search.local.SearchFilter;
import search.local.SearchLocalSource;
import stores.StoreResponseHandler;
import stores.StoreSync;
import stores.StoreUtils;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ApiComponentImpl implements ApiComponent {
  private final ApiComponentImpl apiComponentImpl = this;

  /**
   * Gson binding built from the network module alone; its only consumer in initialize is
   * retrofitProvider, so every API built on Retrofit below shares this one converter instance.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Application binding from AppModule; it is read only by the Cache binding, which is why build()
   * refuses to run without an app module.
   */
  private Provider<Application> applicationProvider;

  /**
   * Typed as okhttp Cache and built by CacheFactory from the network module and
   * applicationProvider; it is passed to OkHttpClientFactory ahead of the logging interceptor
   * provider.
   */
  private Provider<Cache> authInterceptorProvider;

  /**
   * Logging interceptor built from the network module with no other dependency; it is the second
   * provider handed to OkHttpClientFactory.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Client provider built from the auth and logging interceptor providers; its type comes from
   * OkHttpClient and is used only as the input to retrofitProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The one Retrofit binding, built from Gson and the client; the store, transaction, menu, cart,
   * order tracking, payment details, coupon and payment gateway API bindings, plus apiProvider,
   * are all created from it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Used two ways: as the input of remoteStoreProvider, and injected directly into
   * AllStoreFragment, AllStoreFragment2 and AllStoreMapFragment, which therefore all receive the
   * same StoreRemoteApi object.
   */
  private Provider<StoreRemoteApi> storeRemoteApiProvider;

  /**
   * Built by StoreLocalFactory with no dependency and consumed only as the first argument of the
   * store view-model factory.
   */
  private Provider<StoreUtils> storeLocalDataProvider;

  /**
   * Shared by storeRepositoryProvider and storeDbRepositoryProvider, so both store repositories
   * work over one StoreDbData instance.
   */
  private Provider<StoreRepo.StoreDbData> storeDbDataProvider;

  private Provider<StoreRepo.RemoteStore> remoteStoreProvider;

  /**
   * Combines the database data and the remote store source; it is the second of the three inputs
   * of the store view-model factory.
   */
  private Provider<StoreResponseHandler> storeRepositoryProvider;

  private Provider<StoreSync> storeDbRepositoryProvider;

  /**
   * One factory shared by the three store screens. Every screen factory here has the plain type
   * ViewModelFactory, so only the field a helper reads decides which screen gets which factory;
   * swapping two such fields still compiles.
   */
  private Provider<ViewModelFactory> storeViewModelFactoryProvider;

  /**
   * Injected into PastOrderFragment and PastOrderDetailFragment as well as feeding
   * transactionRemoteDataProvider, so the screens and the repository chain hold the same API
   * object.
   */
  private Provider<TransactionRemoteApi> transactionRemoteApiProvider;

  private Provider<TransactionRepo.TransactionRemoteData> transactionRemoteDataProvider;

  private Provider<OrderResponseHandler> transactionRepositoryProvider;

  private Provider<TransactionRepo.TransactionDbData> transactionDbDataProvider;

  /**
   * Built from the transaction database data; it is the second input of the past order, past order
   * detail and feedback factories.
   */
  private Provider<StoreSaver> transactionDbRepositoryProvider;

  /**
   * Has no dependency; as the third input of the past order, past order detail and feedback
   * factories, the same PastOrderHelper object reaches all three screens.
   */
  private Provider<PastOrderHelper> checkoutStateProvider;

  /**
   * Delivered to PastOrderFragment.
   */
  private Provider<ViewModelFactory> pastOrderViewModelFactoryProvider;

  /**
   * Delivered to PastOrderDetailFragment; it has the same three inputs as
   * pastOrderViewModelFactoryProvider but comes from a different factory class.
   */
  private Provider<ViewModelFactory> pastOrderDetailViewModelFactoryProvider;

  /**
   * Shared by the menu repository and the menu database repository.
   */
  private Provider<MenuRepo.MenuDbData> menuDbDataProvider;

  private Provider<MenuRemoteApi> menuRemoteApiProvider;

  private Provider<MenuRepo.RemoteMenuData> remoteMenuDataProvider;

  private Provider<MenuRemoteDataSource> menuRepositoryProvider;

  private Provider<StoreRepository> menuDbRepositoryProvider;

  /**
   * Built with no dependency and shared by menuViewModelFactoryProvider and
   * menuScreenViewModelFactoryProvider, so MenuFragment and MenuFragment2 use one
   * StoreMenuBuilder.
   */
  private Provider<StoreMenuBuilder> menuCacheProvider;

  /**
   * Delivered to MenuFragment.
   */
  private Provider<ViewModelFactory> menuViewModelFactoryProvider;

  private Provider<SearchRepo.SearchDbData> searchDbDataProvider;

  private Provider<SearchLocalSource> searchLocalSourceProvider;

  private Provider<SearchFilter> searchFilterProvider;

  /**
   * Built from the search local source and the search filter; DietFilterFragment is its only
   * consumer here.
   */
  private Provider<ViewModelFactory> searchViewModelFactoryProvider;

  /**
   * Delivered to MenuFragment2; same inputs as menuViewModelFactoryProvider, but a separate
   * factory object made by MenuScreenFactory.
   */
  private Provider<ViewModelFactory> menuScreenViewModelFactoryProvider;

  private Provider<CartRemoteApi> cartRemoteApiProvider;

  private Provider<CartRepo.CartRemoteData> cartRemoteDataProvider;

  /**
   * Shared by cartRepositoryProvider and cartDbRepositoryProvider.
   */
  private Provider<CartRepo.CartDbData> cartDbDataProvider;

  /**
   * Built from the cart remote and database data; it feeds the schedule-time, cart, order-confirm
   * and cart-new factories.
   */
  private Provider<CartApiRepository> cartRepositoryProvider;

  /**
   * Built from the cart repository alone and delivered to ScheduleTimeFragment.
   */
  private Provider<ViewModelFactory> cartSummaryViewModelFactoryProvider;

  private Provider<CartDbFacade> cartDbRepositoryProvider;

  /**
   * Built by HolderFactory with no dependency; the third input of the cart and cart-new factories.
   */
  private Provider<CartHelper> cartHelperProvider;

  private Provider<ViewModelFactory> cartViewModelFactoryProvider;

  /**
   * Built from the cart repository and delivered to OrderConfirmFragment.
   */
  private Provider<ViewModelFactory> orderConfirmViewModelFactoryProvider;

  private Provider<ViewModelFactory> addNoteViewModelFactoryProvider;

  private Provider<OrderTrackingRemoteApi> orderTrackingRemoteApiProvider;

  private Provider<OrderTrackingRepo.OrderTrackingRemoteData> orderTrackingRemoteDataProvider;

  /**
   * Third link of the order tracking chain (API, remote data, this, support factory); its only
   * consumer is supportViewModelFactoryProvider.
   */
  private Provider<OrderTrackingRemoteDataUseCase> orderTrackingPresenterProvider;

  private Provider<ViewModelFactory> supportViewModelFactoryProvider;

  /**
   * Injected directly into HomeActivity besides starting the payment details chain, so both hold
   * the same instance.
   */
  private Provider<PaymentDetailsRemoteApi> paymentDetailsRemoteApiProvider;

  private Provider<PaymentDetailsRepo> paymentDetailsRepoProvider;

  private Provider<PaymentResponseHandler> paymentDetailsModelProvider;

  /**
   * End of the payment details chain (API, repo, model, this), delivered to HomeActivity.
   */
  private Provider<ViewModelFactory> homeActivityViewModelFactoryProvider;

  private Provider<ViewModelFactory> cartNewViewModelFactoryProvider;

  private Provider<ViewModelFactory> feedbackViewModelFactoryProvider;

  private Provider<CouponRemoteApi> couponRemoteApiProvider;

  private Provider<CouponsRepo.CouponRemoteData> couponRemoteDataProvider;

  /**
   * One CouponPresenter shared by the coupon list, view pager and all-coupon factories.
   */
  private Provider<CouponPresenter> couponInteractorProvider;

  private Provider<ViewModelFactory> couponListViewModelFactoryProvider;

  /**
   * Delivered to CouponFragment.
   */
  private Provider<ViewModelFactory> couponViewPagerViewModelFactoryProvider;

  private Provider<ViewModelFactory> allCouponViewModelFactoryProvider;

  /**
   * Built by the network module from Retrofit; ReciprociApp is its only consumer here.
   */
  private Provider<Api> apiProvider;

  private Provider<PaymentGatewayRemoteApi> paymentGatewayRemoteApiProvider;

  private Provider<PaymentGatewayRepo> paymentGatewayRepoProvider;

  /**
   * One use case shared by the four payment gateway factories below, which serve the web view,
   * payment option, post payment and saved cards screens.
   */
  private Provider<PaymentGatewayUseCase> paymentGatewayUseCaseProvider;

  private Provider<ViewModelFactory> webViewModelFactoryProvider;

  private Provider<ViewModelFactory> paymentOptionViewModelFactoryProvider;

  private Provider<ViewModelFactory> postPaymentViewModelFactoryProvider;

  private Provider<ViewModelFactory> savedCardsViewModelFactoryProvider;

  /**
   * Private, so a component comes only from ApiComponentBuilder.build(), which ensures all eleven
   * arguments are non-null.
   */
  private ApiComponentImpl(NetworkModule networkModuleParam, AppModule appModuleParam,
      StoreModule storeModuleParam, MenuModule menuModuleParam, CartModule cartModuleParam,
      CouponModule couponModuleParam, TransactionModule transactionModuleParam,
      OrderTrackingModule orderTrackingModuleParam, PaymentGatewayModule paymentGatewayModuleParam,
      PaymentDetailsModule paymentDetailsModuleParam, SearchModule searchModuleParam) {

    // All provider fields are set before the constructor returns, so any inject call on a built
    // component finds them assigned.
    initialize(networkModuleParam, appModuleParam, storeModuleParam, menuModuleParam,
        cartModuleParam, couponModuleParam, transactionModuleParam, orderTrackingModuleParam, paymentGatewayModuleParam, paymentDetailsModuleParam, searchModuleParam);

  }

  /**
   * Call networkModule and appModule on the returned builder before build(); the other modules are
   * optional.
   */
  public static ApiComponentBuilder builder() {
    return new ApiComponentBuilder();
  }

  /**
   * Assignment order matters: each create call receives the current value of an earlier field, so
   * a provider must be assigned above every line that passes it. Moving retrofitProvider below
   * storeRemoteApiProvider, for example, would hand StoreRemoteApiFactory a null provider.
   * DoubleCheck defers calling each wrapped provider until its first get().
   */
  private void initialize(final NetworkModule networkModuleParam, final AppModule appModuleParam,
      final StoreModule storeModuleParam, final MenuModule menuModuleParam,
      final CartModule cartModuleParam, final CouponModule couponModuleParam,
      final TransactionModule transactionModuleParam,
      final OrderTrackingModule orderTrackingModuleParam,
      final PaymentGatewayModule paymentGatewayModuleParam,
      final PaymentDetailsModule paymentDetailsModuleParam,
      final SearchModule searchModuleParam) {
    // DoubleCheck.provider returns a caching provider: the first get() calls the wrapped factory,
    // and each later get() from any thread returns that same object, making every binding a
    // singleton within this component.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(networkModuleParam));
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    this.authInterceptorProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(networkModuleParam, applicationProvider));
    this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(networkModuleParam));
    // The client binding receives the Cache and logging providers assigned just above; both must
    // already be set here.
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, authInterceptorProvider, loggingInterceptorProvider));
    // Because retrofitProvider is memoized, each API binding built from it below gets the same
    // Retrofit, and the Gson, client and Cache behind it are resolved at most once.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, gsonProvider, okHttpClientProvider));
    this.storeRemoteApiProvider = dagger.internal.DoubleCheck.provider(StoreRemoteApiFactory.create(storeModuleParam, retrofitProvider));
    this.storeLocalDataProvider = dagger.internal.DoubleCheck.provider(StoreLocalFactory.create(storeModuleParam));
    this.storeDbDataProvider = dagger.internal.DoubleCheck.provider(StoreDbDataFactory.create(storeModuleParam));
    this.remoteStoreProvider = dagger.internal.DoubleCheck.provider(RemoteStoreFactory.create(storeModuleParam, storeRemoteApiProvider));
    // Needs storeDbDataProvider and remoteStoreProvider, assigned on the two lines above.
    this.storeRepositoryProvider = dagger.internal.DoubleCheck.provider(StoreRepositoryFactory.create(storeModuleParam, storeDbDataProvider, remoteStoreProvider));
    this.storeDbRepositoryProvider = dagger.internal.DoubleCheck.provider(StoreDbRepoFactory.create(storeModuleParam, storeDbDataProvider));
    // Store view-model factory takes the local data, repository and database repository, in that
    // order.
    this.storeViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(StoreFragmentFactory.create(storeModuleParam, storeLocalDataProvider, storeRepositoryProvider, storeDbRepositoryProvider));
    this.transactionRemoteApiProvider = dagger.internal.DoubleCheck.provider(TransactionRemoteApiFactory.create(transactionModuleParam, retrofitProvider));
    this.transactionRemoteDataProvider = dagger.internal.DoubleCheck.provider(TransactionRemoteDataFactory.create(transactionModuleParam, transactionRemoteApiProvider));
    this.transactionRepositoryProvider = dagger.internal.DoubleCheck.provider(TransactionRepoFactory.create(transactionModuleParam, transactionRemoteDataProvider));
    this.transactionDbDataProvider = dagger.internal.DoubleCheck.provider(TransactionDbDataFactory.create(transactionModuleParam));
    this.transactionDbRepositoryProvider = dagger.internal.DoubleCheck.provider(TransactionDbRepoFactory.create(transactionModuleParam, transactionDbDataProvider));
    this.checkoutStateProvider = dagger.internal.DoubleCheck.provider(CheckoutStateFactory.create(transactionModuleParam));
    // The past order, past order detail and feedback factories all take the same three transaction
    // providers, so their screens share one repository, database repository and helper.
    this.pastOrderViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CheckoutViewModelFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.pastOrderDetailViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PastOrderDetailFragmentFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.menuDbDataProvider = dagger.internal.DoubleCheck.provider(MenuDbDataFactory.create(menuModuleParam));
    this.menuRemoteApiProvider = dagger.internal.DoubleCheck.provider(MenuRemoteApiFactory.create(menuModuleParam, retrofitProvider));
    this.remoteMenuDataProvider = dagger.internal.DoubleCheck.provider(RemoteMenuDataFactory.create(menuModuleParam, menuRemoteApiProvider));
    this.menuRepositoryProvider = dagger.internal.DoubleCheck.provider(MenuRepositoryFactory.create(menuModuleParam, menuDbDataProvider, remoteMenuDataProvider));
    this.menuDbRepositoryProvider = dagger.internal.DoubleCheck.provider(MenuDbRepoFactory.create(menuModuleParam, menuDbDataProvider));
    this.menuCacheProvider = dagger.internal.DoubleCheck.provider(MenuCacheFactory.create(menuModuleParam));
    this.menuViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(DineViewModelFactory.create(menuModuleParam, menuRepositoryProvider, menuDbRepositoryProvider, menuCacheProvider));
    this.searchDbDataProvider = dagger.internal.DoubleCheck.provider(SearchDbDataFactory.create(searchModuleParam));
    this.searchLocalSourceProvider = dagger.internal.DoubleCheck.provider(SearchLocalSourceFactory.create(searchModuleParam, searchDbDataProvider));
    this.searchFilterProvider = dagger.internal.DoubleCheck.provider(SearchFilterFactory.create(searchModuleParam));
    this.searchViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(SearchViewModelFactory.create(searchModuleParam, searchLocalSourceProvider, searchFilterProvider));
    // Reuses the three menu providers already passed to DineViewModelFactory; only the factory
    // class differs.
    this.menuScreenViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(MenuScreenFactory.create(menuModuleParam, menuRepositoryProvider, menuDbRepositoryProvider, menuCacheProvider));
    this.cartRemoteApiProvider = dagger.internal.DoubleCheck.provider(CartRemoteApiFactory.create(cartModuleParam, retrofitProvider));
    this.cartRemoteDataProvider = dagger.internal.DoubleCheck.provider(CartRemoteDataFactory.create(cartModuleParam, cartRemoteApiProvider));
    this.cartDbDataProvider = dagger.internal.DoubleCheck.provider(CartDbDataFactory.create(cartModuleParam));
    this.cartRepositoryProvider = dagger.internal.DoubleCheck.provider(CartRepoFactory.create(cartModuleParam, cartRemoteDataProvider, cartDbDataProvider));
    // Placed before cartDbRepositoryProvider because it needs only the cart repository.
    this.cartSummaryViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(ScheduleTimeFragmentFactory.create(cartModuleParam, cartRepositoryProvider));
    this.cartDbRepositoryProvider = dagger.internal.DoubleCheck.provider(CartDbRepoFactory.create(cartModuleParam, cartDbDataProvider));
    this.cartHelperProvider = dagger.internal.DoubleCheck.provider(HolderFactory.create(cartModuleParam));
    // Needs the database repository and helper assigned on the two lines above.
    this.cartViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CartFragmentFactory.create(cartModuleParam, cartRepositoryProvider, cartDbRepositoryProvider, cartHelperProvider));
    this.orderConfirmViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(OrderConfirmFragmentFactory.create(cartModuleParam, cartRepositoryProvider));
    this.addNoteViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CartAddNoteFragmentFactory.create(cartModuleParam, cartDbRepositoryProvider));
    this.orderTrackingRemoteApiProvider = dagger.internal.DoubleCheck.provider(OrderTrackingApiFactory.create(orderTrackingModuleParam, retrofitProvider));
    this.orderTrackingRemoteDataProvider = dagger.internal.DoubleCheck.provider(OrderTrackingRemoteDataFactory.create(orderTrackingModuleParam, orderTrackingRemoteApiProvider));
    this.orderTrackingPresenterProvider = dagger.internal.DoubleCheck.provider(OrderTrackingPresenterFactory.create(orderTrackingModuleParam, orderTrackingRemoteDataProvider));
    // Support factory takes only the tracking presenter.
    this.supportViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(SupportFragmentFactory.create(orderTrackingModuleParam, orderTrackingPresenterProvider));
    this.paymentDetailsRemoteApiProvider = dagger.internal.DoubleCheck.provider(PaymentDetailsRemoteApiFactory.create(paymentDetailsModuleParam, retrofitProvider));
    this.paymentDetailsRepoProvider = dagger.internal.DoubleCheck.provider(PaymentDetailsRepoFactory.create(paymentDetailsModuleParam, paymentDetailsRemoteApiProvider));
    this.paymentDetailsModelProvider = dagger.internal.DoubleCheck.provider(PaymentDetailsModelFactory.create(paymentDetailsModuleParam, paymentDetailsRepoProvider));
    // Payment details model feeds the factory later delivered to HomeActivity.
    this.homeActivityViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PaymentViewModelFactory.create(paymentDetailsModuleParam, paymentDetailsModelProvider));
    // Same three inputs as the cart view-model factory, through CartNewFragmentFactory.
    this.cartNewViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CartNewFragmentFactory.create(cartModuleParam, cartRepositoryProvider, cartDbRepositoryProvider, cartHelperProvider));
    this.feedbackViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(FeedBackFragmentFactory.create(transactionModuleParam, transactionRepositoryProvider, transactionDbRepositoryProvider, checkoutStateProvider));
    this.couponRemoteApiProvider = dagger.internal.DoubleCheck.provider(CouponRemoteApiFactory.create(couponModuleParam, retrofitProvider));
    this.couponRemoteDataProvider = dagger.internal.DoubleCheck.provider(CouponRemoteDataFactory.create(couponModuleParam, couponRemoteApiProvider));
    this.couponInteractorProvider = dagger.internal.DoubleCheck.provider(CouponInteractorFactory.create(couponModuleParam, couponRemoteDataProvider));
    this.couponListViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CouponListViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    this.couponViewPagerViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(CouponViewPagerViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    this.allCouponViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(AllCouponViewModelFactory.create(couponModuleParam, couponInteractorProvider));
    // Api is created from the network module and the shared Retrofit, so it follows
    // retrofitProvider's assignment.
    this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(networkModuleParam, retrofitProvider));
    this.paymentGatewayRemoteApiProvider = dagger.internal.DoubleCheck.provider(PaymentGatewayApiFactory.create(paymentGatewayModuleParam, retrofitProvider));
    this.paymentGatewayRepoProvider = dagger.internal.DoubleCheck.provider(PaymentGatewayRepoFactory.create(paymentGatewayModuleParam, paymentGatewayRemoteApiProvider));
    this.paymentGatewayUseCaseProvider = dagger.internal.DoubleCheck.provider(PaymentGatewayUseCaseFactory.create(paymentGatewayModuleParam, paymentGatewayRepoProvider));
    // Factory class names map to screens as follows: Tertiary to the web view,
    // PaymentOptionFragmentFactory to payment options, Primary to post payment, Secondary to saved
    // cards.
    this.webViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PaymentGatewayTertiaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.paymentOptionViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PaymentOptionFragmentFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.postPaymentViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PaymentGatewayPrimaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
    this.savedCardsViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PaymentGatewaySecondaryViewModelFactory.create(paymentGatewayModuleParam, paymentGatewayUseCaseProvider));
  }

  /**
   * MenuFragment2 receives the menu screen factory, not the dine factory that MenuFragment gets.
   */
  @Override
  public void inject(MenuFragment2 menuFragment2) {
    injectMenuFragment2(menuFragment2);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  /**
   * The private helper carries a 2 suffix because a private
   * injectOrderConfirmFragment(OrderConfirmFragment) would have the same signature as this public
   * method; the same holds for the post payment, support and payment option helpers.
   */
  @Override
  public void injectOrderConfirmFragment(OrderConfirmFragment orderConfirmFragment) {
    injectOrderConfirmFragment2(orderConfirmFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(AllStoreMapFragment allStoreMapFragment) {
    injectAllStoreMapFragment(allStoreMapFragment);
  }

  @Override
  public void inject(SavedCardsFragment savedCardsFragment) {
    injectSavedCardsFragment(savedCardsFragment);
  }

  @Override
  public void inject(CouponFragment couponFragment) {
    injectCouponFragment(couponFragment);
  }

  @Override
  public void inject(CartCouponFragment cartCouponFragment) {
    injectCartCouponFragment(cartCouponFragment);
  }

  @Override
  public void inject(FeedBackFragment feedBackFragment) {
    injectFeedBackFragment(feedBackFragment);
  }

  @Override
  public void inject(AllStoreFragment2 allStoreFragment2) {
    injectAllStoreFragment2(allStoreFragment2);
  }

  @Override
  public void inject(PastOrderFragment pastOrderFragment) {
    injectPastOrderFragment(pastOrderFragment);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  /**
   * Gives the application object the Api built from the shared Retrofit.
   */
  @Override
  public void injectApp(ReciprociApp app) {
    injectReciprociApp(app);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(AllStoreFragment allStoreFragment) {
    injectAllStoreFragment(allStoreFragment);
  }

  @Override
  public void inject(ScheduleTimeFragment scheduleTimeFragment) {
    injectScheduleTimeFragment(scheduleTimeFragment);
  }

  @Override
  public void inject(PastOrderDetailFragment pastOrderDetailFragment) {
    injectPastOrderDetailFragment(pastOrderDetailFragment);
  }

  @Override
  public void injectPostPaymentDialogFragment(
      PostPaymentDialogFragment postPaymentDialogFragment) {
    injectPostPaymentDialogFragment2(postPaymentDialogFragment);
  }

  @Override
  public void injectSupportFragment(SupportFragment supportFragment) {
    injectSupportFragment2(supportFragment);
  }

  @Override
  public void injectPaymentOptionFragment(PaymentOptionFragment paymentOptionFragment) {
    injectPaymentOptionFragment2(paymentOptionFragment);
  }

  @Override
  public void inject(BottomSheetPopUpFragment bottomSheetPopUpFragment) {
  }

  /**
   * DietFilterFragment is referenced by its qualified name in package ic rather than imported.
   */
  @Override
  public void inject(ic.DietFilterFragment dietFilterFragment) {
    injectDietFilterFragment(dietFilterFragment);
  }

  /**
   * CanIgnoreReturnValue marks that callers may drop the returned instance, as every public inject
   * method here does.
   */
  @CanIgnoreReturnValue
  private ic.DietFilterFragment injectDietFilterFragment(ic.DietFilterFragment instance) {
    // The first get() across all screens triggers creation; later DietFilterFragment instances
    // receive the same factory.
    ic.DietFilterFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CartFragment injectCartFragment(CartFragment instance) {
    // Passes the cart view-model factory, built from the cart repository, database repository and
    // helper.
    CartFragmentMembersInjector.injectCartRepository(instance, cartViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CartCouponFragment injectCartCouponFragment(CartCouponFragment instance) {
    // The cart coupon screen gets the coupon list factory (@Named("CouponListFragment")), not the
    // view pager factory that CouponFragment gets.
    CartCouponFragment_MembersInjector.injectViewModelFactory(instance, couponListViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    // MenuFragment gets the factory made by DineViewModelFactory.
    MenuFragmentInjector.injectDineFragmentBinding(instance, menuViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllStoreFragment2 injectAllStoreFragment2(AllStoreFragment2 instance) {
    // AllStoreFragment2 goes through AllStoreFragmentMembersInjector; it receives the same API and
    // factory objects as AllStoreFragment and AllStoreMapFragment.
    AllStoreFragmentMembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    AllStoreFragmentMembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
    // The feedback view-model factory is passed through the injector's injectPresenter method.
    FeedBackFragment_MembersInjector.injectPresenter(instance, feedbackViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity gets the same PaymentDetailsRemoteApi object that backs
    // paymentDetailsRepoProvider.
    HomeActivity_MembersInjector.injectPaymentDetailsApi(instance, paymentDetailsRemoteApiProvider.get());
    HomeActivity_MembersInjector.injectViewModelFactory(instance, homeActivityViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MenuFragment2 injectMenuFragment2(MenuFragment2 instance) {
    // MenuFragment2 is filled through MenuFragment_MembersInjector.
    MenuFragment_MembersInjector.injectViewModelFactory(instance, menuScreenViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllStoreFragment injectAllStoreFragment(AllStoreFragment instance) {
    AllStoreFragment_MembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    AllStoreFragment_MembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderConfirmFragment injectOrderConfirmFragment2(OrderConfirmFragment instance) {
    OrderConfirmFragmentInjector.injectViewModelFactory(instance, orderConfirmViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PastOrderDetailFragment injectPastOrderDetailFragment(
      PastOrderDetailFragment instance) {
    // The API object is the one feeding transactionRemoteDataProvider, shared with
    // PastOrderFragment.
    PastOrderDetailFragmentMembersInjector.injectTransactionRemoteApi(instance, transactionRemoteApiProvider.get());
    PastOrderDetailFragmentMembersInjector.injectViewModelFactory(instance, pastOrderDetailViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PastOrderFragment injectPastOrderFragment(PastOrderFragment instance) {
    PastOrderFragment_MembersInjector.injectTransactionApi(instance, transactionRemoteApiProvider.get());
    // PastOrderFragment gets the past order factory, not the detail one.
    PastOrderFragment_MembersInjector.injectViewModelFactory(instance, pastOrderViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentOptionFragment injectPaymentOptionFragment2(PaymentOptionFragment instance) {
    PaymentOptionFragment_MembersInjector.injectViewModelFactory(instance, paymentOptionViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PostPaymentDialogFragment injectPostPaymentDialogFragment2(
      PostPaymentDialogFragment instance) {
    // Post payment dialog takes the factory built by PaymentGatewayPrimaryViewModelFactory.
    PostPaymentDialogFragment_MembersInjector.injectViewModelFactory(instance, postPaymentViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReciprociApp injectReciprociApp(ReciprociApp instance) {
    ReciprociAppMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment instance) {
    // Saved cards screen takes the factory built by PaymentGatewaySecondaryViewModelFactory.
    SavedCardsFragment_MembersInjector.injectViewModelFactory(instance, savedCardsViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ScheduleTimeFragment injectScheduleTimeFragment(ScheduleTimeFragment instance) {
    // ScheduleTimeFragment gets the factory from cartSummaryViewModelFactoryProvider.
    ScheduleTimeFragmentMembersInjector.injectViewModelFactory(instance, cartSummaryViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SupportFragment injectSupportFragment2(SupportFragment instance) {
    SupportFragmentInjector.injectViewModelFactory(instance, supportViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    // Web view takes the factory built by PaymentGatewayTertiaryViewModelFactory.
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllStoreMapFragment injectAllStoreMapFragment(AllStoreMapFragment instance) {
    // Same two store objects that AllStoreFragment and AllStoreFragment2 receive.
    AllStoreMapFragmentMembersInjector.injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    AllStoreMapFragmentMembersInjector.injectViewModelFactory(instance, storeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CouponFragment injectCouponFragment(CouponFragment instance) {
    CouponFragmentMembersInjector.injectViewModelFactory(instance, couponViewPagerViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Module fields stay null until set. Cart, transaction, order tracking, payment gateway and
   * payment details modules have no setter here, so build() always makes them with no-argument
   * constructors.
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

    /**
     * Private so callers start from ApiComponentImpl.builder().
     */
    private ApiComponentBuilder() {
    }

    /**
     * checkNotNull throws NullPointerException at set time, so a null never reaches build();
     * calling a setter twice keeps the last value.
     */
    public ApiComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApiComponentBuilder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public ApiComponent build() {
      // Network and app modules are handed to Preconditions.checkBuilderRequirement with their classes. These are the only two
      // modules that are not defaulted below.
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each missing module is replaced with a new instance; a store, menu, coupon or search
      // module set by the caller takes precedence.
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
      // Each build() returns a new component whose DoubleCheck providers cache their own objects;
      // a second build() on the same builder reuses the module objects stored in its fields,
      // including those defaulted the first time.
      return new ApiComponentImpl(networkModule, appModule, storeModule, menuModule, cartModule, couponModule, transactionModule, orderTrackingModule, paymentGatewayModule, paymentDetailsModule, searchModule);
    }

    /**
     * Same contract as the other setters: null is rejected at once and the builder is returned for
     * chaining.
     */
    public ApiComponentBuilder couponModule(CouponModule couponModule) {
      this.couponModule = dagger.internal.Preconditions.checkNotNull(couponModule);
      return this;
    }

    public ApiComponentBuilder menuModule(MenuModule menuModule) {
      this.menuModule = dagger.internal.Preconditions.checkNotNull(menuModule);
      return this;
    }

    public ApiComponentBuilder searchModule(SearchModule searchModule) {
      this.searchModule = dagger.internal.Preconditions.checkNotNull(searchModule);
      return this;
    }

    public ApiComponentBuilder storeModule(StoreModule storeModule) {
      this.storeModule = dagger.internal.Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
