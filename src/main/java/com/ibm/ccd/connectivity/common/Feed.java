package com.ibm.ccd.connectivity.common;

import com.ibm.ccd.common.context.ThreadResource;

public final class Feed {
    private Feed() {
    }

    /** The type of the company's feed, null when the company has no such feed. */
    public static String getFeedTypeById(int companyId, int feedId) {
        // Another company's feed with that id gives null.
        return (String) ThreadResource.getResourceForCurrentThread().getDBContext()
            .queryValue("SELECT type FROM feed WHERE id = ? AND company_id = ?", feedId, companyId);
    }
}
