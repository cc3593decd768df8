/*
 * Builds the connection client for the SMS Retriever Api. It hands the context, looper, settings
 * and both connection callbacks straight to a new SmsRetrieverApiClient.
 */
package smsretriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import apiclient.ClientSettings;
import smsclient.SmsRetrieverApiClient;

final class SmsRetrieverClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
      Object apiOptions, ConnectionCallbacks connectedListener,
      OnConnectionFailedListener connectionFailedListener) {
    // Fails with ClassCastException for any options object other than NoOptions.
    Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) apiOptions;
    return new SmsRetrieverApiClient(context, looper, clientSettings, connectedListener, connectionFailedListener);
  }
}
