package com.ibm.ccd.common.gendb;

import java.util.Date;

/** One row of sec_log_useractivity: a user of a company viewed a page at a time. */
public class GenSecLogUseractivity {
    /**
     * Package-private fields, read by GenSecLogUseractivityTable.insert.
     */
    final int userId;
    final int companyId;
    final int pageId;
    /**
     * Must not be null, because insert calls getTime on it.
     */
    final Date loggedAt;

    public GenSecLogUseractivity(int userId, int companyId, int pageId, Date loggedAt) {
        this.userId = userId;
        this.companyId = companyId;
        this.pageId = pageId;
        this.loggedAt = loggedAt;
    }
}
