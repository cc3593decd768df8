/*
 * Builds the object graph for the gift card screens as a Dagger component behind the AppComponent
 * interface. Construction runs initialize once, which chains providers from network pieces (Gson,
 * logging interceptor, OkHttp client, Retrofit) through the gift card API, repositories and remote
 * sources up to one ViewModelFactory provider per screen. Each public inject method forwards to a
 * private helper that asks the matching provider for its factory and hands it to a screen-specific
 * injector. Instances come only from Builder, which fills in default modules, so callers run
 * builder().build() first and then inject screens as they are created.
 */
package app.giftcard.di;

import app.di.AppModule;
import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteDataSource;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.di2.CheckoutConfigFactory;
import app.giftcard.di2.CheckoutReviewUseCaseFactory;
import app.giftcard.di2.CheckoutSubmitUseCaseFactory;
import app.giftcard.di2.CheckoutUseCaseFactory;
import app.giftcard.di2.ConfirmCheckoutUseCaseFactory;
import app.giftcard.di2.GiftCardApiFactory;
import app.giftcard.di2.GiftCardCheckoutUseCaseFactory;
import app.giftcard.di2.GiftCardModule;
import app.giftcard.di2.GiftCardRepoFactory;
import app.giftcard.di2.GiftCardServiceFactory;
import app.giftcard.di2.GiftCardUseCaseFactory;
import app.giftcard.di2.PaymentGatewayActionFactory;
import app.giftcard.di2.PaymentGatewayFactory;
import app.giftcard.di2.PaymentGatewayRepoFactory;
import app.giftcard.di2.PaymentGatewayUseCaseFactory;
import app.giftcard.di2.PaymentRetryUseCaseFactory;
import app.giftcard.di2.RefreshGiftCardUseCaseFactory;
import app.giftcard.injection.GiftCardAppInjector;
import app.giftcard.viewmodel.ViewModelFactory;
import app.lazy.MemoizedProvider;
import dagger.internal.Preconditions;
import app.navigation.AddGiftCardFragmentInjector;
import app.navigation.AddMoneyScreenInjector;
import app.navigation.GiftCardDetailsFragmentInjector;
import app.navigation.GiftCardMyCardFragmentInjector;
import app.navigation.GiftCardStoreFragmentInjector;
import app.navigation.GiftCardTransactionFragmentInjector;
import app.navigation.ScanBarcodeFragmentInjector;
import app.network.di.GsonFactory;
import app.network.di.LoggingInterceptorFactory;
import app.network.di.NetworkModule;
import app.network.di.OkHttpClientFactory;
import app.network.di.RetrofitFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.core.application.di.component.AppComponent;
import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.GiftCardRepo;
import com.rp.giftcard.data.repository.PaymentGatewayRepo;
import com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment;
import com.rp.giftcard.presentation.view.fragments.AddMoneyScreen;
import com.rp.giftcard.presentation.view.fragments.AddReceiptFragment;
import com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment;
import com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment;
import com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment;
import com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment;
import com.rp.giftcard.presentation.view.fragments.PGWebViewGiftCardFragment;
import com.rp.giftcard.presentation.view.fragments.PGWebViewGiftCardFragmentMembersInjector;
import com.rp.giftcard.presentation.view.fragments.PaymentOptionScreenForGiftCard;
import com.rp.giftcard.presentation.view.fragments.PaymentOptionScreenForGiftCardMembersInjector;
import com.rp.giftcard.presentation.view.fragments.PostAddGiftCardFragment;
import com.rp.giftcard.presentation.view.fragments.PostPaymentGiftCardDialogScreen;
import com.rp.giftcard.presentation.view.fragments.PostPaymentGiftCardDialogScreenMembersInjector;
import com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@DaggerGenerated
public final class GiftCardComponent implements AppComponent {
  private Provider<Gson> gsonProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GiftCardApi> provideGiftCardApiProvider;

  private Provider<GiftCardRepo> provideGiftCardRepoProvider;

  /**
   * Remote source built from the gift card repo; every ViewModelFactory provider below takes it.
   */
  private Provider<GiftCardRemoteSource> giftCardServiceProvider;

  /**
   * Holds an AmountValidator provider built by CheckoutConfigFactory from the module alone; five
   * of the screen providers take it: details, store, my card, transaction and add money.
   */
  private Provider<AmountValidator> provideCheckoutConfigProvider;

  /**
   * Screen providers pair with factories as follows: details with GiftCardCheckoutUseCaseFactory,
   * store with ConfirmCheckoutUseCaseFactory, my card with CheckoutReviewUseCaseFactory and
   * transaction with CheckoutSubmitUseCaseFactory.
   */
  private Provider<ViewModelFactory> giftCardDetailsViewModelFactoryProvider;

  private Provider<ViewModelFactory> giftCardStoreViewModelFactoryProvider;

  private Provider<ViewModelFactory> giftCardMyCardViewModelFactoryProvider;

  private Provider<ViewModelFactory> giftCardTransactionViewModelFactoryProvider;

  /**
   * The payment gateway repo is built from the same API provider as GiftCardRepo.
   */
  private Provider<PaymentGatewayRepo> providePaymentGatewayRepoProvider;

  /**
   * Typed as GiftCardRemoteDataSource and built by PaymentGatewayFactory from the payment gateway
   * repo; only the three payment screen providers below take it.
   */
  private Provider<GiftCardRemoteDataSource> providePaymentGatewayProvider;

  /**
   * PG web view, post payment and payment option providers come from PaymentGatewayUseCaseFactory,
   * PaymentGatewayActionFactory and PaymentRetryUseCaseFactory, each given the remote source and
   * the payment gateway source.
   */
  private Provider<ViewModelFactory> pgWebViewViewModelFactoryProvider;

  private Provider<ViewModelFactory> postPaymentViewModelFactoryProvider;

  private Provider<ViewModelFactory> paymentOptionViewModelFactoryProvider;

  /**
   * Add money uses CheckoutUseCaseFactory; add gift card and scan barcode use
   * GiftCardUseCaseFactory and RefreshGiftCardUseCaseFactory with the remote source only.
   */
  private Provider<ViewModelFactory> addMoneyViewModelFactoryProvider;

  private Provider<ViewModelFactory> addGiftCardViewModelFactoryProvider;

  private Provider<ViewModelFactory> scanBarcodeViewModelFactoryProvider;

  private final GiftCardComponent giftCardComponent = this;

  /**
   * Private, so Builder.build is the only way to create a component; every provider field is
   * assigned before the constructor returns.
   */
  private GiftCardComponent(NetworkModule networkModuleParam,
      GiftCardModule giftCardModuleParam) {

    initialize(networkModuleParam, giftCardModuleParam);

  }

  /**
   * Returns a new builder whose modules start unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is a rule here: each factory receives the provider fields as they are at that
   * moment, so a field read before its own assignment line would be passed as null and break every
   * provider built on it.
   */
  private void initialize(final NetworkModule networkModuleParam,
      final GiftCardModule giftCardModuleParam) {
    // Gson and the logging interceptor need only the network module, so they come first.
    this.gsonProvider = MemoizedProvider.of(GsonFactory.create(networkModuleParam));
    this.httpLoggingInterceptorProvider = MemoizedProvider.of(LoggingInterceptorFactory.create(networkModuleParam));
    // The client takes the interceptor provider, and Retrofit on the next line takes both the Gson
    // and client providers, fixing the order interceptor, client, Retrofit.
    this.okHttpClientProvider = MemoizedProvider.of(OkHttpClientFactory.create(networkModuleParam, httpLoggingInterceptorProvider));
    this.provideRetrofitProvider = MemoizedProvider.of(RetrofitFactory.create(networkModuleParam, gsonProvider, okHttpClientProvider));
    // API provider built on Retrofit; both repositories below are built from it.
    this.provideGiftCardApiProvider = MemoizedProvider.of(GiftCardApiFactory.create(giftCardModuleParam, provideRetrofitProvider));
    this.provideGiftCardRepoProvider = MemoizedProvider.of(GiftCardRepoFactory.create(giftCardModuleParam, provideGiftCardApiProvider));
    this.giftCardServiceProvider = MemoizedProvider.of(GiftCardServiceFactory.create(giftCardModuleParam, provideGiftCardRepoProvider));
    this.provideCheckoutConfigProvider = MemoizedProvider.of(CheckoutConfigFactory.create(giftCardModuleParam));
    this.giftCardDetailsViewModelFactoryProvider = MemoizedProvider.of(GiftCardCheckoutUseCaseFactory.create(giftCardModuleParam, giftCardServiceProvider, provideCheckoutConfigProvider));
    this.giftCardStoreViewModelFactoryProvider = MemoizedProvider.of(ConfirmCheckoutUseCaseFactory.create(giftCardModuleParam, provideCheckoutConfigProvider, giftCardServiceProvider));
    this.giftCardMyCardViewModelFactoryProvider = MemoizedProvider.of(CheckoutReviewUseCaseFactory.create(giftCardModuleParam, provideCheckoutConfigProvider, giftCardServiceProvider));
    this.giftCardTransactionViewModelFactoryProvider = MemoizedProvider.of(CheckoutSubmitUseCaseFactory.create(giftCardModuleParam, provideCheckoutConfigProvider, giftCardServiceProvider));
    this.providePaymentGatewayRepoProvider = MemoizedProvider.of(PaymentGatewayRepoFactory.create(giftCardModuleParam, provideGiftCardApiProvider));
    this.providePaymentGatewayProvider = MemoizedProvider.of(PaymentGatewayFactory.create(giftCardModuleParam, providePaymentGatewayRepoProvider));
    this.pgWebViewViewModelFactoryProvider = MemoizedProvider.of(PaymentGatewayUseCaseFactory.create(giftCardModuleParam, giftCardServiceProvider, providePaymentGatewayProvider));
    this.postPaymentViewModelFactoryProvider = MemoizedProvider.of(PaymentGatewayActionFactory.create(giftCardModuleParam, giftCardServiceProvider, providePaymentGatewayProvider));
    this.paymentOptionViewModelFactoryProvider = MemoizedProvider.of(PaymentRetryUseCaseFactory.create(giftCardModuleParam, giftCardServiceProvider, providePaymentGatewayProvider));
    this.addMoneyViewModelFactoryProvider = MemoizedProvider.of(CheckoutUseCaseFactory.create(giftCardModuleParam, provideCheckoutConfigProvider, giftCardServiceProvider));
    this.addGiftCardViewModelFactoryProvider = MemoizedProvider.of(GiftCardUseCaseFactory.create(giftCardModuleParam, giftCardServiceProvider));
    this.scanBarcodeViewModelFactoryProvider = MemoizedProvider.of(RefreshGiftCardUseCaseFactory.create(giftCardModuleParam, giftCardServiceProvider));
  }

  /**
   * Public inject methods only forward to private helpers; each helper calls get() on its provider
   * when it runs, so a factory is obtained at injection time rather than at construction.
   */
  @Override
  public void injectGiftCardApp(GiftCardApp giftCardApp) {
    injectGiftCardApp2(giftCardApp);
  }

  @Override
  public void injectGiftCardDetailsFragment(GiftCardDetailsFragment giftCardDetailsFragment) {
    injectGiftCardDetailsFragment2(giftCardDetailsFragment);
  }

  @Override
  public void injectGiftCardTransactionFragment(
      GiftCardTransactionFragment giftCardTransactionFragment) {
    injectGiftCardTransactionFragment2(giftCardTransactionFragment);
  }

  @Override
  public void injectGiftCardStoreFragment(GiftCardStoreFragment giftCardStoreFragment) {
    injectGiftCardStoreFragment2(giftCardStoreFragment);
  }

  @Override
  public void injectGiftCardMyCardFragment(GiftCardMyCardFragment giftCardMyCardFragment) {
    injectGiftCardMyCardFragment2(giftCardMyCardFragment);
  }

  @Override
  public void injectAddMoneyScreen(AddMoneyScreen addMoneyScreen) {
    injectAddMoneyScreen2(addMoneyScreen);
  }

  @Override
  public void injectAddGiftCardFragment(AddGiftCardFragment addGiftCardFragment) {
    injectAddGiftCardFragment2(addGiftCardFragment);
  }

  @Override
  public void injectAddReceiptFragment(AddReceiptFragment addReceiptFragment) {
  }

  @Override
  public void injectScanBarcodeFragment(ScanBarcodeFragment scanBarcodeFragment) {
    injectScanBarcodeFragment2(scanBarcodeFragment);
  }

  @Override
  public void injectPaymentOptionScreenForGiftCard(
      PaymentOptionScreenForGiftCard paymentOptionScreenForGiftCard) {
    injectPaymentOptionScreenForGiftCard2(paymentOptionScreenForGiftCard);
  }

  @Override
  public void injectPostAddGiftCardFragment(PostAddGiftCardFragment postAddGiftCardFragment) {
  }

  @Override
  public void injectPostPaymentGiftCardDialogScreen(
      PostPaymentGiftCardDialogScreen postPaymentGiftCardDialogScreen) {
    injectPostPaymentGiftCardDialogScreen2(postPaymentGiftCardDialogScreen);
  }

  @Override
  public void injectPgWebViewGiftCardFragment(PGWebViewGiftCardFragment pgWebViewGiftCardFragment) {
    injectPGWebViewGiftCardFragment(pgWebViewGiftCardFragment);
  }

  @CanIgnoreReturnValue
  private GiftCardApp injectGiftCardApp2(GiftCardApp instance) {
    // Hands this component itself to the app instance, not a provider.
    GiftCardAppInjector.injectAppComponent(instance, GiftCardComponent.this);
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftCardDetailsFragment injectGiftCardDetailsFragment2(
      GiftCardDetailsFragment instance) {
    // The factory from get() is stored into the fragment by its injector each time this runs.
    GiftCardDetailsFragmentInjector.injectGiftCardDetailsFragment(instance, giftCardDetailsViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftCardTransactionFragment injectGiftCardTransactionFragment2(
      GiftCardTransactionFragment instance) {
    GiftCardTransactionFragmentInjector.injectGiftCardTransactionFragment(instance, giftCardTransactionViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftCardStoreFragment injectGiftCardStoreFragment2(GiftCardStoreFragment instance) {
    GiftCardStoreFragmentInjector.injectGiftCardStoreFragment(instance, giftCardStoreViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftCardMyCardFragment injectGiftCardMyCardFragment2(GiftCardMyCardFragment instance) {
    GiftCardMyCardFragmentInjector.injectGiftCardMyCardFragment(instance, giftCardMyCardViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddMoneyScreen injectAddMoneyScreen2(AddMoneyScreen instance) {
    AddMoneyScreenInjector.injectAddMoneyScreen(instance, addMoneyViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddGiftCardFragment injectAddGiftCardFragment2(AddGiftCardFragment instance) {
    AddGiftCardFragmentInjector.injectAddGiftCardFragment(instance, addGiftCardViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ScanBarcodeFragment injectScanBarcodeFragment2(ScanBarcodeFragment instance) {
    ScanBarcodeFragmentInjector.injectScanBarcodeFragment(instance, scanBarcodeViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentOptionScreenForGiftCard injectPaymentOptionScreenForGiftCard2(
      PaymentOptionScreenForGiftCard instance) {
    // The three payment screens use MembersInjector classes that set a viewModelFactory member,
    // while the other screens use injectors from app.navigation.
    PaymentOptionScreenForGiftCardMembersInjector.injectViewModelFactory(instance, paymentOptionViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PostPaymentGiftCardDialogScreen injectPostPaymentGiftCardDialogScreen2(
      PostPaymentGiftCardDialogScreen instance) {
    PostPaymentGiftCardDialogScreenMembersInjector.injectViewModelFactory(instance, postPaymentViewModelFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PGWebViewGiftCardFragment injectPGWebViewGiftCardFragment(
      PGWebViewGiftCardFragment instance) {
    PGWebViewGiftCardFragmentMembersInjector.injectViewModelFactory(instance, pgWebViewViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects modules for one component; only the network module can be set, as this builder has no
   * setter for GiftCardModule.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private GiftCardModule giftCardModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The app module is only checked and never stored, so it has no effect on the built
      // component.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null at once through Preconditions, so build never receives a null module from here.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Missing modules are replaced with new defaults, so build works without any setter;
     * GiftCardModule is always a new default. Each call creates a separate component with its own
     * providers.
     */
    public AppComponent build() {
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if(giftCardModule == null) {
        this.giftCardModule = new GiftCardModule();
      }
      return new GiftCardComponent(networkModule, giftCardModule);
    }
  }
}
