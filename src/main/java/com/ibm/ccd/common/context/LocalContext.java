package com.ibm.ccd.common.context;

/** The last page the session viewed. */
public class LocalContext {
    /**
     * -1 until setPage records a page.
     */
    private int page = -1;

    public void setPage(int page) {
        this.page = page;
    }
}
