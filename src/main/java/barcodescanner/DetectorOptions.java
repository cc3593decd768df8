package barcodescanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

/** Options holding an integer setting and an optional executor. */
public class DetectorOptions {

  /**
   * Read back through getLimit(); equals and hashCode both cover it.
   */
  private final int limit;

  @Nullable
  private final Executor executor;

  /** A builder for creating an instance of {@link DetectorOptions}. */
  public static class Builder {
    @Nullable private Executor executor;
    /**
     * A builder that is never changed builds options with limit 0 and a null executor.
     */
    private int limit = 0;
    /**
     * Creates an instance of {@link DetectorOptions} based on this {@link Builder}.
     */
    @NonNull
    public DetectorOptions build() {
      return new DetectorOptions(limit, executor);
    }
  }
  @Override
  public boolean equals(@Nullable Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetectorOptions)) {
      return false;
    }
    DetectorOptions that = (DetectorOptions) o;
    return limit == that.limit && Objects.equal(executor, that.executor);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(limit, executor);
  }

  /**
   * Package-private, so code outside this package gets instances from Builder.build().
   */
  DetectorOptions(int limit, @Nullable Executor executor) {
    this.limit = limit;
    this.executor = executor;
  }

  public final int getLimit() {
    return limit;
  }

  @Nullable
  public final Executor getExecutor() {
    return executor;
  }
}
