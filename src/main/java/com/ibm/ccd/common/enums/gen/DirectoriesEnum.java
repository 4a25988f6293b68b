package com.ibm.ccd.common.enums.gen;

/** The directories under a company's supplier directory. db is the stored name, str the display name. */
public enum DirectoriesEnum {
    /**
     * db is the stored value, so changing it no longer matches rows already written.
     */
    INTERNAL_DIR_NOSYNC_ENUM("INTERNAL_DIR_NOSYNC", "internal_nosync");

    public final String db;
    public final String str;

    DirectoriesEnum(String db, String str) {
        this.db = db;
        this.str = str;
    }
}
