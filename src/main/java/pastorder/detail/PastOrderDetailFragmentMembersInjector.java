/*
 * Sets the two injected fields of PastOrderDetailFragment from their providers, taking a fresh
 * value from each provider on every injectMembers call. Each static setter assigns one field, and
 * the factory setter carries the same qualifier as the fragment field.
 */
package pastorder.detail;

import app.util3.ViewModelFactory;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class PastOrderDetailFragmentMembersInjector implements MembersInjector<PastOrderDetailFragment> {
  /**
   * get is called once per injection.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TransactionRemoteApi> transactionRemoteApiProvider;

  public PastOrderDetailFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransactionRemoteApi> transactionRemoteApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transactionRemoteApiProvider = transactionRemoteApiProvider;
  }

  /**
   * Sets the factory first, then the remote API.
   */
  @Override
  public void injectMembers(PastOrderDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransactionRemoteApi(instance, transactionRemoteApiProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  @Named("PastOrderDetailFragment")
  @InjectedFieldSignature("pastorder.detail.PastOrderDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(PastOrderDetailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("pastorder.detail.PastOrderDetailFragment.transactionRemoteApi")
  public static void injectTransactionRemoteApi(PastOrderDetailFragment instance,
      TransactionRemoteApi transactionRemoteApi) {
    instance.transactionRemoteApi = transactionRemoteApi;
  }
}
