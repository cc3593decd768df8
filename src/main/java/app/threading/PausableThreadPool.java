/*
 * A fixed-size thread pool whose workers block before each task while the paused flag is set,
 * waiting on a condition under a shared lock. The pool size comes from the CPU count, computed
 * once when the class loads. Tasks wait in a bounded queue of 100, and once it is full the
 * executor's rejection handler applies.
 */
package app.threading;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPool extends ThreadPoolExecutor {

    private static final int DEFAULT_POOL_SIZE = computePoolSize();

    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();

    private PausableThreadPool(int coreThreads, int maxThreads) {
        // Both factories pass equal core and maximum sizes, so the pool never grows past its core
        // threads and the zero keep-alive has no effect on them.
        super(coreThreads, maxThreads, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
    }

    // Twice the number of cores + 1
    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    private static int computePoolSize() {
        // Counts entries named cpu followed by digits; for example cpu0 to cpu7 gives 8 cores and
        // a pool of 17. When none are found, availableProcessors is used instead.
        int numCores = countMatchingFiles("/sys/devices/system/cpu/", "cpu[0-9]+");
        if (numCores <= 0) {
            numCores = Runtime.getRuntime().availableProcessors();
        }
        // A non-positive count falls back to a single thread.
        return (numCores > 0) ? (1 + numCores * 2) : 1;
    }

    private static int countMatchingFiles(String path, String regex) {
        final Pattern p = Pattern.compile(regex);

        try {
            File[] files = new File(path).listFiles(
                    new FileFilter() {
                        public boolean accept(File pathname) {
                            return p.matcher(pathname.getName()).matches();
                        }
                    });

            // listFiles returns null when the path is not a readable directory, and that case is
            // counted as zero.
            return (files != null) ? files.length : 0;
        } catch (SecurityException e) {
            // Directory not readable; report no matches
        }

        return 0;
    }





    /**
     * Creates a new pausable ThreadPool sized from the number of processor cores
     *
     * @return An instance of PausableThreadPool
     */
    public static PausableThreadPool createDefault() {
        return new PausableThreadPool(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE);
    }

    /**
     * Creates a new pausable ThreadPool with a single thread.
     *
     * @return An instance of PausableThreadPool
     */
    public static PausableThreadPool createSingleThread() {
        return new PausableThreadPool(1, 1);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            // The loop re-checks the flag after each wakeup, so a worker starts its task only once
            // paused is false.
            while (paused) {
                unpaused.await();
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting restores the thread's interrupt flag and lets the task
            // proceed rather than stay blocked.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
