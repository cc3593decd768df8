/*
 * Executor that hands each runnable, via post, to the handler ErrorReporter returns for its shared
 * instance.
 */
package app.mlkit.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(@NonNull Runnable runnable) {
        ErrorReporter.getHandler(ErrorReporter.getInstance()).post(runnable);
    }
}
