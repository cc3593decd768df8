/*
 * Builds the gift card object graph in one direction: the shared Retrofit yields one GiftCardApi,
 * and both repositories wrap that same API. Each remote source wraps its repository, and the named
 * ViewModelFactory providers combine those sources. Every provider up to the sources is a
 * singleton, but the factory providers are unscoped. Each injection of a named factory therefore
 * gets a new ViewModelFactory holding the same shared sources.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteDataSource;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.GiftCardRepo;
import com.rp.giftcard.data.repository.PaymentGatewayRepo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Gift card bindings: the Retrofit API, its two repositories, the remote sources built on them and
 * one ViewModelFactory per screen. A factory built from the amount validator and the gift card
 * source serves the card screens; one built from the gift card source and the payment gateway
 * source serves the payment screens.
 */
@Module
public class GiftCardModule {

  @Provides
  @Singleton
  GiftCardApi provideGiftCardApi(Retrofit retrofit) {
    // create returns an implementation of GiftCardApi backed by this Retrofit's client and
    // converters; the singleton scope keeps it to one per component.
    return retrofit.create(GiftCardApi.class);
  }

  @Provides
  @Singleton
  GiftCardRepo provideGiftCardRepo(GiftCardApi giftCardApi) {
    return new GiftCardRepoImpl(giftCardApi);
  }

  @Provides
  @Singleton
  GiftCardRemoteSource provideGiftCardService(GiftCardRepo giftCardRepo) {
    return new GiftCardRemoteSource(giftCardRepo);
  }

  @Provides
  @Singleton
  AmountValidator provideCheckoutConfig() {
    // Takes nothing from the graph; one instance is shared by every factory that needs it.
    return new AmountValidator();
  }

  @Provides
  @Singleton
  PaymentGatewayRepo providePaymentGatewayRepo(GiftCardApi giftCardApi) {
    // Same API instance as provideGiftCardRepo, so both repositories send requests through one
    // Retrofit instance.
    return new PaymentGatewayRepoImpl(giftCardApi);
  }

  @Provides
  @Singleton
  GiftCardRemoteDataSource providePaymentGateway(PaymentGatewayRepo paymentGatewayRepo) {
    return new GiftCardRemoteDataSource(paymentGatewayRepo);
  }

  /**
   * An injection point gets this factory only by asking for ViewModelFactory with this exact name.
   * Its parameters are listed in the other order from the next four, but the constructor still
   * receives the validator first.
   */
  @Provides
  @Named("GiftCardDetailScreen")
  ViewModelFactory provideGiftCardCheckoutUseCase(GiftCardRemoteSource giftCardService,
      AmountValidator checkoutConfig) {
    return new ViewModelFactory(checkoutConfig, giftCardService);
  }

  @Provides
  @Named("GiftCardStoreFragment")
  ViewModelFactory provideConfirmCheckoutUseCase(AmountValidator checkoutConfig,
      GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(checkoutConfig, giftCardService);
  }

  @Provides
  @Named("GiftCardMyCardFragment")
  ViewModelFactory provideCheckoutReviewUseCase(AmountValidator checkoutConfig,
      GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(checkoutConfig, giftCardService);
  }

  @Provides
  @Named("GiftCardTransactionFragment")
  ViewModelFactory provideCheckoutSubmitUseCase(AmountValidator checkoutConfig,
      GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(checkoutConfig, giftCardService);
  }

  @Provides
  @Named("AddMoneyScreen")
  ViewModelFactory provideCheckoutUseCase(AmountValidator checkoutConfig,
      GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(checkoutConfig, giftCardService);
  }

  /**
   * Payment screens get the gift card source and the payment gateway source, without the amount
   * validator.
   */
  @Provides
  @Named("PGWebViewFragment")
  ViewModelFactory providePaymentGatewayUseCase(GiftCardRemoteSource giftCardService,
      GiftCardRemoteDataSource paymentGateway) {
    return new ViewModelFactory(giftCardService, paymentGateway);
  }

  @Provides
  @Named("PostPaymentDialogScreen")
  ViewModelFactory providePaymentGatewayAction(GiftCardRemoteSource giftCardService,
      GiftCardRemoteDataSource paymentGateway) {
    return new ViewModelFactory(giftCardService, paymentGateway);
  }

  @Provides
  @Named("PaymentOptionScreenForGiftCard")
  ViewModelFactory providePaymentRetryUseCase(GiftCardRemoteSource giftCardService,
      GiftCardRemoteDataSource paymentGateway) {
    return new ViewModelFactory(giftCardService, paymentGateway);
  }

  /**
   * Screens under these last two names get a factory with only the gift card source.
   */
  @Provides
  @Named("AddGiftCardFragment")
  ViewModelFactory provideGiftCardUseCase(GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(giftCardService);
  }

  @Provides
  @Named("ScanBarcodeFragment")
  ViewModelFactory provideRefreshGiftCardUseCase(GiftCardRemoteSource giftCardService) {
    return new ViewModelFactory(giftCardService);
  }
}
