/*
 * Wraps link data taken from an incoming dynamic link. A null source leaves data null, and getLink
 * then returns null.
 */
package app.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.firebase.dynamiclinks.internal.zza;

import app.time.DefaultClock;

public class PendingDynamicLinkData {
  private final zza data;

  @VisibleForTesting
  public PendingDynamicLinkData(zza linkData) {
    if (linkData == null) {
      this.data = null;
      return;
    }
    // Stamp the link with the current time when no click time was recorded
    if (linkData.c2() == 0) {
      linkData.d2(DefaultClock.d().b());
    }

    this.data = linkData;
  }

  /**
   * Parses the wrapped object's e2() value into a Uri, or returns null when that value is null.
   */
  public Uri getLink() {
    zza linkData = this.data;
    if (linkData == null) {
      return null;
    }
    String value = linkData.e2();
    return value != null ? Uri.parse(value) : null;
  }

}
