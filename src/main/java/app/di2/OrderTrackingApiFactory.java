/*
 * Supplies OrderTrackingRemoteApi by handing the Retrofit instance from its provider to
 * OrderTrackingModule.provideOrderTrackingApi, which builds the interface implementation with
 * Retrofit.create. Its output is the input of OrderTrackingRemoteDataFactory.
 */
package app.di2;

import com.tt.reciproci.order_confirmation.data.datasource.remote.OrderTrackingRemoteApi;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class OrderTrackingApiFactory implements Factory<OrderTrackingRemoteApi> {
  private final OrderTrackingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderTrackingApiFactory(OrderTrackingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderTrackingRemoteApi get() {
    // No instance is kept here, so each get() resolves Retrofit again and calls the module again.
    return proxyProvideOrderTrackingApi(module, retrofitProvider.get());
  }

  public static OrderTrackingApiFactory create(OrderTrackingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderTrackingApiFactory(module, retrofitProvider);
  }

  public static OrderTrackingRemoteApi proxyProvideOrderTrackingApi(OrderTrackingModule instance,
      Retrofit retrofit) {
    // A null API from the module raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderTrackingApi(retrofit));
  }
}
