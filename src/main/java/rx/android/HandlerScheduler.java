/*
 * Adapts an Android Handler into an RxJava Scheduler. Every task, whether direct or from a worker,
 * is wrapped in a ScheduledRunnable and posted as a delayed Message, and that wrapper is returned
 * as the Disposable that removes it from the Handler. Workers tag their messages with themselves
 * so that disposing a worker clears all its pending work at once. When async is set, messages are
 * marked asynchronous, which lets them bypass synchronization barriers in the Looper's queue.
 * Exceptions thrown by tasks go to RxJavaPlugins.onError.
 */
package rx.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;


    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }


    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }


    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // Gives any installed RxJava schedule hook the chance to wrap or replace the task before
        // it is posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // Obtaining the Message with the wrapper as its callback makes the Handler run the wrapper
        // when the message is delivered.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // The delay is converted to milliseconds, and the Handler treats a negative delay as zero.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }


    private static final class HandlerWorker extends Worker {
        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }


        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // A disposed worker accepts nothing and hands back an already-disposed Disposable.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this work.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }


        @Override
        public void dispose() {
            // The flag is written before removal. A concurrent schedule call that passed the first
            // check then sees it on its re-check and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }


        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }


    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }


        @Override
        public void dispose() {
            // Removes the message only while it is still queued; once run() has started, disposal
            // only updates the flag.
            handler.removeCallbacks((Runnable) this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Catching here sends a task's failure to the RxJava error hook instead of letting it
            // propagate out of the Handler's dispatch.
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
