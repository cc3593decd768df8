/*
 * Wraps a provider so its value is computed once and every later get or Lazy access returns that
 * same cached object.
 */
package app.lazy;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoizedProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Sentinel marking that nothing is cached yet, so a provider that returns null still counts as
     * a cached value.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object value = UNINITIALIZED;
    private volatile Provider<T> provider;

    public static <P extends Provider<T>, T> Provider<T> of(P provider) {
        Preconditions.checkNotNull(provider);
        // A provider that is already memoized is returned as is, so it is never wrapped twice.
        return (Provider)(provider instanceof MemoizedProvider ? provider : new MemoizedProvider(provider));
    }

    private MemoizedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    // Double-checked locking so the wrapped provider is invoked at most once
    @Override
    public T get() {
        Object result = this.value;
        if(result == UNINITIALIZED) {
            synchronized(this) {
                result = this.value;
                if(result == UNINITIALIZED) {
                    result = this.provider.get();
                    // Because the lock is reentrant, the wrapped provider may call get again and
                    // store a value first; checkRecursion then demands the same result. The
                    // provider is dropped afterwards so it can be collected.
                    this.value = checkRecursion(this.value, result);
                    this.provider = null;
                }
            }
        }

        return (T)result;
    }

    private static Object checkRecursion(Object current, Object result) {
        if(current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        } else {
            return result;
        }
    }
}
