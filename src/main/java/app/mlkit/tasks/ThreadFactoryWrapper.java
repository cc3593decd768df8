/*
 * ThreadFactory that keeps the delegate's thread creation but makes each new thread run
 * TaskThreadPool.runOnPoolThread with the given runnable instead of the runnable itself.
 */
package app.mlkit.tasks;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(() -> TaskThreadPool.runOnPoolThread(runnable));
    }
}
