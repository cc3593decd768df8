/*
 * Dagger factory with no dependencies that returns the StoreRepo.StoreDbData made by
 * StoreModule.provideStoreDbData.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StoreDbDataFactory implements Factory<StoreRepo.StoreDbData> {
  private final StoreModule module;

  public StoreDbDataFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreRepo.StoreDbData get() {
    // The module method runs again on each call. Sharing one data source depends on the
    // component's scoping of this binding.
    return proxyProvideStoreDbData(module);
  }

  public static StoreDbDataFactory create(StoreModule module) {
    return new StoreDbDataFactory(module);
  }

  public static StoreRepo.StoreDbData proxyProvideStoreDbData(StoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreDbData());
  }
}
