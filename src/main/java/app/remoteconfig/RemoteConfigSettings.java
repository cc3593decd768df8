package app.remoteconfig;

import com.google.android.gms.internal.firebase_remote_config.i3_2;

/** Immutable remote config settings, created through a {@link Builder}. */
public class RemoteConfigSettings {

  /** Builder class for {@link RemoteConfigSettings}. */
  public static class Builder {

    /**
     * Defaults are developer mode off, fetch timeout 5 and minimum interval i3_2.m. Each build
     * copies the current values, so later setter calls do not change settings already built.
     */
    private boolean developerModeEnabled = false;
    private long fetchTimeout = 5L;
    private long minimumFetchInterval = i3_2.m;

    public RemoteConfigSettings build() {
      return new RemoteConfigSettings(this);
    }

    /**
     * Enable developer mode.
     *
     * @param developerModeEnabled true to enable developer mode.
     * @return this
     */
    @Deprecated
    public Builder setDeveloperModeEnabled(boolean developerModeEnabled) {
      this.developerModeEnabled = developerModeEnabled;
      return this;
    }

    /**
     * Set the fetch connection timeout.
     *
     * @param fetchTimeout the connection timeout.
     * @return this
     * @throws IllegalArgumentException if {@code fetchTimeout} is a negative number
     */
    public Builder setFetchTimeout(long fetchTimeout) throws IllegalArgumentException {
      // Zero is accepted and only negative values throw, in which case the builder keeps its
      // previous value.
      if (fetchTimeout < 0) {
        throw new IllegalArgumentException(
            String.format(
                "Fetch connection timeout has to be a"
                    + " non-negative number. %d is an invalid argument",
                fetchTimeout));
      }

      this.fetchTimeout = fetchTimeout;
      return this;
    }

    /**
     * Set the minimum interval between fetches.
     *
     * @param minimumFetchInterval the fetch interval.
     * @return this
     * @throws IllegalArgumentException if {@code minimumFetchInterval} is a negative
     *     number
     */
    public Builder setMinimumFetchInterval(long minimumFetchInterval) {
      // Same rule as the timeout: zero is allowed and a negative value is rejected before anything
      // is stored. The 109 is only an initial capacity.
      if (minimumFetchInterval < 0) {
        throw new IllegalArgumentException(
            new StringBuilder(109)
                .append("Minimum interval between fetches has to be a non-negative number. ")
                .append(minimumFetchInterval)
                .append(" is an invalid argument")
                .toString());
      }
      this.minimumFetchInterval = minimumFetchInterval;
      return this;
    }
  }

  private final boolean developerModeEnabled;
  private final long minimumFetchInterval;
  private final long fetchTimeout;

  private RemoteConfigSettings(Builder builder) {
    this.developerModeEnabled = builder.developerModeEnabled;
    this.fetchTimeout = builder.fetchTimeout;
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }
}
