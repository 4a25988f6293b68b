package com.ibm.ccd.perf.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per page, in memory: how many times it was served and the milliseconds it took in all. */
public final class AustinPerformance {
    private static final Map<Integer, long[]> TOTALS = new ConcurrentHashMap<>();

    private AustinPerformance() {
    }

    public static void update(int page, long millis) {
        // Each entry is {count, total ms}: calls of 10, 20 and 30 ms give {3, 60}. The arrays are
        // replaced, never changed.
        TOTALS.compute(page, (key, total) -> total == null ? new long[] {1, millis} : new long[] {total[0] + 1, total[1] + millis});
    }
}
