package com.ibm.ccd.common.enums.gen;

/** The types of a feed. db is the stored name, str the display name. */
public enum FeedTypeEnum {
    /**
     * db is the stored value, so changing it no longer matches feeds already stored.
     */
    BINARY_FEED_ENUM("BINARY", "Binary");

    public final String db;
    public final String str;

    FeedTypeEnum(String db, String str) {
        this.db = db;
        this.str = str;
    }
}
