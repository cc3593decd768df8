/*
 * Supplies PaymentDetailsRepo by resolving the PaymentDetailsRemoteApi provider and passing the
 * API to PaymentDetailsModule.provideRepo, which wraps it in a PaymentDetailsRepoImpl.
 */
package app.di2;

import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;
import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentDetailsRepoFactory implements Factory<PaymentDetailsRepo> {
  private final PaymentDetailsModule module;

  /**
   * Source of the API that the repository is built on. It is asked once per get().
   */
  private final Provider<PaymentDetailsRemoteApi> apiProvider;

  public PaymentDetailsRepoFactory(PaymentDetailsModule module,
      Provider<PaymentDetailsRemoteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentDetailsRepo get() {
    // The API is resolved first, so any failure in building it happens before the repository is
    // created.
    return proxyProvideRepo(module, apiProvider.get());
  }

  public static PaymentDetailsRepoFactory create(PaymentDetailsModule module,
      Provider<PaymentDetailsRemoteApi> apiProvider) {
    return new PaymentDetailsRepoFactory(module, apiProvider);
  }

  public static PaymentDetailsRepo proxyProvideRepo(PaymentDetailsModule instance,
      PaymentDetailsRemoteApi api) {
    // checkNotNull turns a null repository from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRepo(api));
  }
}
