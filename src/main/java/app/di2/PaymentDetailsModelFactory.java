/*
 * Produces a PaymentResponseHandler from a PaymentDetailsRepo by calling
 * PaymentDetailsModule.provideUseCase. PaymentViewModelFactory asks its provider for this handler
 * type, so this step comes before the payment ViewModelFactory.
 */
package app.di2;

import app.payment.response.PaymentResponseHandler;

import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentDetailsModelFactory implements Factory<PaymentResponseHandler> {
  private final PaymentDetailsModule module;

  private final Provider<PaymentDetailsRepo> repoProvider;

  public PaymentDetailsModelFactory(PaymentDetailsModule module,
      Provider<PaymentDetailsRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PaymentResponseHandler get() {
    // The repo is resolved on each call, and nothing is cached here.
    return providePaymentDetailsModel(module, repoProvider.get());
  }

  public static PaymentDetailsModelFactory create(PaymentDetailsModule module,
      Provider<PaymentDetailsRepo> repoProvider) {
    return new PaymentDetailsModelFactory(module, repoProvider);
  }

  public static PaymentResponseHandler providePaymentDetailsModel(PaymentDetailsModule instance,
      PaymentDetailsRepo repo) {
    // The module method invoked is provideUseCase; a null from it raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCase(repo));
  }
}
