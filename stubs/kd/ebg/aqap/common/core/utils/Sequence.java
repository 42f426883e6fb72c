// Stands in for the host platform's request sequence numbers.
package kd.ebg.aqap.common.core.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    // Milliseconds times 1000 have 16 digits; each call takes the next one.
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000);

    public static long gen16NumSequence() {
        return LAST.incrementAndGet();
    }
}
