/*
 * Supplies OrderTrackingRemoteDataUseCase by resolving the OrderTrackingRemoteData provider and
 * passing the value to OrderTrackingModule.provideOrderTrackingPresenter. It sits between the
 * remote data binding and SupportFragmentFactory, which takes this use case as its only input.
 */
package app.di2;

import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;

import dagger.internal.Preconditions;
import orders.faq.OrderTrackingRemoteDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderTrackingPresenterFactory implements Factory<OrderTrackingRemoteDataUseCase> {
  private final OrderTrackingModule module;

  /**
   * Provider of the remote data source that the use case is built around. It is resolved again on
   * each get().
   */
  private final Provider<OrderTrackingRepo.OrderTrackingRemoteData> remoteDataProvider;

  public OrderTrackingPresenterFactory(OrderTrackingModule module,
      Provider<OrderTrackingRepo.OrderTrackingRemoteData> remoteDataProvider) {
    this.module = module;
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public OrderTrackingRemoteDataUseCase get() {
    // The remote data is resolved before the module call, so any failure in building it surfaces
    // before a use case exists.
    return proxyProvideOrderTrackingPresenter(module, remoteDataProvider.get());
  }

  public static OrderTrackingPresenterFactory create(OrderTrackingModule module,
      Provider<OrderTrackingRepo.OrderTrackingRemoteData> remoteDataProvider) {
    return new OrderTrackingPresenterFactory(module, remoteDataProvider);
  }

  public static OrderTrackingRemoteDataUseCase proxyProvideOrderTrackingPresenter(
      OrderTrackingModule instance,
      OrderTrackingRepo.OrderTrackingRemoteData orderTrackingRemoteData) {
    // Throws NullPointerException if provideOrderTrackingPresenter returns null.
    return Preconditions.checkNotNull(instance.provideOrderTrackingPresenter(orderTrackingRemoteData));
  }
}
