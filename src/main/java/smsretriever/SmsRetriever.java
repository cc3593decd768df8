package smsretriever;

import android.app.Activity;

import androidx.annotation.NonNull;

import smsclient.SmsRetrieverClientImpl;

/**
 * Factory for creating instances of the SMS Retriever API.
 */
public final class SmsRetriever {
  /**
   * Get a client to access the SMS Retriever API.
   */
  @NonNull
  public static SmsRetrieverClient getClient(@NonNull Activity activity) {
    // Every call returns a new client bound to the given activity.
    return new SmsRetrieverClientImpl(activity);
  }

}
