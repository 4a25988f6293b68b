package com.ibm.ccd.common.enums.gen;

/** The attributes of a document of the document store. db is the stored name, str the display name. */
public enum DocAttrsEnum {
    /**
     * The db values are the stored attribute names, so changing one no longer matches documents
     * already stored.
     */
    CONTENT_TYPE_ENUM("CONTENT_TYPE", "Content type"),
    CHARSET_ENUM("CHARSET", "Character set"),
    DOCUMENT_PERMISSION_ENUM("DOCUMENT_PERMISSION", "Document permission");

    public final String db;
    public final String str;

    DocAttrsEnum(String db, String str) {
        this.db = db;
        this.str = str;
    }
}
