/*
 * Wraps android.util.Log for one tag, prefixing each message with a bracketed, comma-joined list
 * of namespaces and skipping debug output below the tag's lowest loggable level, which is measured
 * once at construction.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Locale;

/**
 * TagLogger logs with a fixed tag. Every message is prefixed with the
 * namespace list given at construction, so its origin can be traced.
 */
@KeepForSdk
public class TagLogger {
  private final String tag;
  private final String logPrefix;
  private final GmsLogger tagValidator;

  private final int logLevel;

  @KeepForSdk
  public TagLogger(@NonNull String tag, @NonNull String... namespace) {
    // With no namespaces the prefix is empty; otherwise ("Net", "Cache") yields "[Net,Cache] ".
    // The comma test uses the builder length, which is 1 right after the opening bracket.
    if (namespace.length == 0) {
      this.logPrefix = "";
    } else {
      StringBuilder prefixBuilder = new StringBuilder();
      prefixBuilder.append('[');
      for (String maskedClass : namespace) {
        if (prefixBuilder.length() > 1) {
          prefixBuilder.append(",");
        }
        prefixBuilder.append(maskedClass);
      }
      prefixBuilder.append("] ");
      this.logPrefix = prefixBuilder.toString();
    }
    this.tag = tag;
    this.tagValidator = new GmsLogger(tag);

    // Lowest level (VERBOSE..ASSERT) that is loggable for this tag
    int i;
    // If no level from 2 to 7 is loggable the loop ends with i = 8, so isLoggable is false for
    // every standard level and debug stays silent.
    for (i = 2; i <= 7; i++) {
      if (Log.isLoggable(tag, i)) {
        break;
      }
    }
    this.logLevel = i;
  }

  @KeepForSdk
  public void debug(@NonNull String format, @Nullable Object... args) {
    // Level 3 is DEBUG; checking first also skips formatting when debug is off.
    if (this.isLoggable(3)) {
      Log.d(this.tag, this.formatMessage(format, args));
    }
  }

  @KeepForSdk
  public void error(@NonNull String format, @Nullable Object... args) {
    // Errors skip the level check and are always written.
    Log.e(this.tag, this.formatMessage(format, args));
  }

  @NonNull
  @KeepForSdk
  protected String formatMessage(@NonNull String messageFormat, @Nullable Object... args) {
    // Without args the format string is used unchanged, so a literal '%' in it is not parsed;
    // Locale.US keeps number formatting the same on every device.
    if (args != null && args.length > 0) {
      messageFormat = String.format(Locale.US, messageFormat, args);
    }

    return this.logPrefix.concat(messageFormat);
  }

  @KeepForSdk
  public boolean isLoggable(int level) {
    // For example logLevel 4 (INFO) admits levels 4 to 7 and rejects 3.
    return this.logLevel <= level;
  }
}
