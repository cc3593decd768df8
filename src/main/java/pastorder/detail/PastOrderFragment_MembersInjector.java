/*
 * Dagger-generated injector that fills the two injected fields of PastOrderFragment, each from its
 * own Provider. injectMembers fetches a value from each provider at call time and hands it to a
 * static inject method, which assigns the fragment's package-visible field directly.
 */
package pastorder.detail;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;

import app.util3.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} that can satisfy injection requirements for type {@code
 * PastOrderFragment}.
 */
@DaggerGenerated
public final class PastOrderFragment_MembersInjector
    implements MembersInjector<PastOrderFragment> {
  private final Provider<TransactionRemoteApi> transactionApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PastOrderFragment_MembersInjector(Provider<TransactionRemoteApi> transactionApiProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.transactionApiProvider = transactionApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PastOrderFragment> create(Provider<TransactionRemoteApi> transactionApiProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PastOrderFragment_MembersInjector(transactionApiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PastOrderFragment instance) {
    // Providers are queried here, not in the constructor, so every injectMembers call fetches its
    // values anew; transactionApi is set before viewModelFactory.
    injectTransactionApi(instance, transactionApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("pastorder.PastOrderFragment.transactionApi")
  public static void injectTransactionApi(
      PastOrderFragment instance, TransactionRemoteApi transactionApi) {
    instance.transactionApi = transactionApi;
  }

  @InjectedFieldSignature("pastorder.PastOrderFragment.viewModelFactory")
  @Named("PastOrderFragment")
  public static void injectViewModelFactory(
      PastOrderFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
