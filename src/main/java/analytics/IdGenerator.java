package analytics;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids for notifications and their pending intents, different for each call in a process. */
public final class IdGenerator {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    private IdGenerator() {
    }

    public static int nextId() {
        return NEXT.incrementAndGet();
    }
}
