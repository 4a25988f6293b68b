/*
 * Writes a GenSecLogUseractivity as one sec_log_useractivity row through the given DBContext.
 */
package com.ibm.ccd.common.gendb;

import java.sql.Timestamp;

import com.ibm.ccd.common.context.DBContext;

public final class GenSecLogUseractivityTable {
    private GenSecLogUseractivityTable() {
    }

    public static void insert(DBContext db, GenSecLogUseractivity row) {
        // The Date is converted to a SQL Timestamp for the column.
        db.update("INSERT INTO sec_log_useractivity(user_id, company_id, page_id, logged_at) VALUES (?, ?, ?, ?)",
            row.userId, row.companyId, row.pageId, new Timestamp(row.loggedAt.getTime()));
    }
}
