package com.ibm.ccd.common.context;

/** What each request thread holds for itself: its database context and its performance log. */
public class ThreadResource {
    /**
     * Made on the first use by each thread and never removed. A thread keeps its connection and
     * its perf log across requests until DBContext.cleanUp and PerfLog.reset clear them.
     */
    private static final ThreadLocal<ThreadResource> RESOURCES = ThreadLocal.withInitial(ThreadResource::new);

    private final DBContext dbContext = new DBContext();
    private final PerfLog perfLog = new PerfLog();

    public static ThreadResource getResourceForCurrentThread() {
        return RESOURCES.get();
    }

    public DBContext getDBContext() {
        return dbContext;
    }

    public PerfLog getPerfLog() {
        return perfLog;
    }
}
