/*
 * Declares the SMS Retriever client on top of GoogleApi. Three static fields build one shared Api
 * descriptor: a client key, a factory that builds the connection client, and the name
 * "SmsRetriever.API". Each instance binds that Api to an activity with no options and default
 * settings.
 */
package smsretriever;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetrieverApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import smsclient.SmsRetrieverApiClient;

/**
 * Client for the SMS Retriever API.
 */
public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions>
    implements SmsRetrieverApi {

  /**
   * The key pairs with the factory in the Api below. GoogleApi uses both to create and find the
   * SmsRetrieverApiClient connection.
   */
  private static final Api.ClientKey<SmsRetrieverApiClient> clientKey = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions> clientFactory = new SmsRetrieverClientFactory();
  private static final Api<Api.ApiOptions.NoOptions> api = new Api<Api.ApiOptions.NoOptions>(
      "SmsRetriever.API",
      clientFactory,
      clientKey);

  public SmsRetrieverClient(@NonNull Activity activity) {
    super(activity, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Starts SMS Retriever for the calling app.
   */
  @NonNull
  public abstract Task<Void> startSmsRetriever();
}
