package com.ibm.ccd.common.context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Times named sections of a page and writes them to the perf_log table as one profile. */
public class PerfLog {
    /**
     * Both maps keep insertion order, so dump writes the sections in the order they were first
     * timed.
     */
    private final Map<String, Long> started = new LinkedHashMap<>();
    private final Map<String, Long> timed = new LinkedHashMap<>();

    public void reset() {
        started.clear();
        timed.clear();
    }

    public void begin(String section) {
        started.put(section, System.currentTimeMillis());
    }

    public void end(String section) {
        Long start = started.remove(section);
        if (start != null) {
            // An end without a begin is ignored. Repeated runs of a section add up: 40 ms, then 25
            // ms, stores 65.
            timed.merge(section, System.currentTimeMillis() - start, Long::sum);
        }
    }

    /** Writes the timed sections under a new profile id and returns that id. */
    public int dump() {
        DBContext db = ThreadResource.getResourceForCurrentThread().getDBContext();
        // dump leaves the timed sections in place. Call reset before timing the next page.
        int profileId = ((Number) db.queryValue("SELECT NEXT VALUE FOR perf_profile_seq")).intValue();
        for (Map.Entry<String, Long> section : timed.entrySet()) {
            db.update("INSERT INTO perf_log(profile_id, section, millis) VALUES (?, ?, ?)",
                profileId, section.getKey(), section.getValue());
        }
        return profileId;
    }
}
