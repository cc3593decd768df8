/*
 * Entry point fetched from the default FirebaseApp's component registry; the registered
 * implementation supplies a link builder and reads pending link data from an intent.
 */
package app.dynamiclinks;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

public abstract class DynamicLinks {
  public static synchronized DynamicLinks getInstance() {
    return FirebaseApp.getInstance().get(DynamicLinks.class);
  }

  public abstract Logger2.DynamicLinkBuilder builder();

  public abstract com.google.android.gms.tasks.Task<PendingDynamicLinkData> getDynamicLink(@NonNull Intent dynamicLinkIntent);
}
