/*
 * Supplies OrderTrackingRepo.OrderTrackingRemoteData by resolving the OrderTrackingRemoteApi
 * provider and passing the API to OrderTrackingModule.provideOrderTrackingRemoteData, which wraps
 * it in an OrderTrackingRemoteDataImpl. The result feeds OrderTrackingPresenterFactory.
 */
package app.di2;

import com.tt.reciproci.order_confirmation.data.datasource.remote.OrderTrackingRemoteApi;
import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderTrackingRemoteDataFactory implements Factory<OrderTrackingRepo.OrderTrackingRemoteData> {
  private final OrderTrackingModule module;

  /**
   * Provider of the Retrofit-built API. It is asked once per get().
   */
  private final Provider<OrderTrackingRemoteApi> apiProvider;

  public OrderTrackingRemoteDataFactory(OrderTrackingModule module,
      Provider<OrderTrackingRemoteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderTrackingRepo.OrderTrackingRemoteData get() {
    // The API is resolved before the module call, so a failure in building the API surfaces here
    // before any data object exists.
    return proxyProvideOrderTrackingRemoteData(module, apiProvider.get());
  }

  public static OrderTrackingRemoteDataFactory create(OrderTrackingModule module,
      Provider<OrderTrackingRemoteApi> apiProvider) {
    return new OrderTrackingRemoteDataFactory(module, apiProvider);
  }

  public static OrderTrackingRepo.OrderTrackingRemoteData proxyProvideOrderTrackingRemoteData(
      OrderTrackingModule instance, OrderTrackingRemoteApi api) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderTrackingRemoteData(api));
  }
}
