/*
 * Forwards tasks to a delegate Executor. When the delegate rejects a task with a RuntimeException,
 * it runs onCleanup's a if condition's a returns true and otherwise passes the failure to
 * errorSink's b; the exception is rethrown in both cases.
 */
package app.mlkit.tasks;

import com.google.android.gms.tasks.a_2;
import com.google.android.gms.tasks.b_2;
import com.google.android.gms.tasks.d_2;

import java.util.concurrent.Executor;

public final class ExceptionReportingExecutor implements Executor {
    public final Executor executor;

    public final a_2 condition;

    public final b_2 onCleanup;

    public final d_2 errorSink;

    public ExceptionReportingExecutor(Executor e, a_2 c, b_2 cl, d_2 d) {
        this.executor = e;
        this.condition = c;
        this.onCleanup = cl;
        this.errorSink = d;
    }

    @Override
    public final void execute(Runnable r) {
        Executor e = this.executor;
        a_2 c = this.condition;
        b_2 cl = this.onCleanup;
        d_2 d = this.errorSink;
        try {
            e.execute(r);
        } catch (RuntimeException failure) {
            if (c.a()) {
                cl.a();
            } else {
                d.b(failure);
            }
            throw failure;
        }
    }
}
