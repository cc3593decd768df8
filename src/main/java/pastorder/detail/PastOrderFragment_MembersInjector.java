package pastorder.detail;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;

import app.util3.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

/**
 * A {@link MembersInjector} that can satisfy injection requirements for type {@code
 * PastOrderFragment}.
 */
@DaggerGenerated
public final class PastOrderFragment_MembersInjector
    implements MembersInjector<PastOrderFragment> {

  /**
   * Fields are assigned directly, so they must not be private.
   */
  @InjectedFieldSignature("pastorder.PastOrderFragment.transactionApi")
  public static void injectTransactionApi(
      PastOrderFragment instance, TransactionRemoteApi transactionApi) {
    instance.transactionApi = transactionApi;
  }

  /**
   * The qualifier matches the field's, so the "PastOrderFragment" factory binding is used.
   */
  @InjectedFieldSignature("pastorder.PastOrderFragment.viewModelFactory")
  @Named("PastOrderFragment")
  public static void injectViewModelFactory(
      PastOrderFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
