package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app subscribes on: work off the main thread runs on RxJava's io pool,
 * results come back on the main thread.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler backgroundThread() {
        return io();
    }

    public static Scheduler dbThread() {
        return io();
    }

    public static Scheduler provide() {
        return io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
