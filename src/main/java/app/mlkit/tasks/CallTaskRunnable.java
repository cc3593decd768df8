/*
 * Runs a Callable and hands the outcome to the completion source: the return value goes to its c,
 * an MlKitException to its b as is, and any other Exception to b wrapped in a new MlKitException
 * with code 13.
 */
package app.mlkit.tasks;

import com.google.android.gms.tasks.d_2;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

/**
 * Calls a given callable, and passes its result or thrown error to a task completion source.
 */
public final class CallTaskRunnable implements Runnable {

    public final Callable callable;
    public final d_2 completionSource;

    public CallTaskRunnable(Callable callable, d_2 completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        d_2 completionSource = this.completionSource;
        Object call;
        try {
            call = callable.call();
        } catch (MlKitException mlKitException) {
            completionSource.b(mlKitException);
            // Each catch returns early, so a run makes at most one call on the completion source;
            // Throwables that are not Exceptions are not caught here.
            return;
        } catch (Exception e) {
            completionSource.b(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
            return;
        }
        completionSource.c(call);
    }
}
