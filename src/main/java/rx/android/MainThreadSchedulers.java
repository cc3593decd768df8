/*
 * Supplies the shared main-thread Scheduler: a non-async HandlerScheduler on the main Looper. It
 * is built only when the holder class first loads and is routed through RxAndroidPlugins so an
 * installed hook can replace it.
 */
package rx.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
    private static final Scheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(
            new Callable<Scheduler> () {
                @Override
                public Scheduler call() throws Exception {
                    return MainThreadHolder.scheduler;
                }
            });

    /**
     * The hook is applied on every call, so an override installed later still takes effect.
     */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    private static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
