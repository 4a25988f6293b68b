package com.ibm.ccd.connectivity.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;

public final class Feed {
    private Feed() {
    }

    /** The type of the company's feed, null when the company has no such feed. */
    public static String getFeedTypeById(int companyId, int feedId) {
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT type FROM feed WHERE id = ? AND company_id = ?", feedId, companyId);
        return rows.isEmpty() ? null : (String) rows.get(0)[0];
    }
}
