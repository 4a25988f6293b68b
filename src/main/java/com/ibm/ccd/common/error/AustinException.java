package com.ibm.ccd.common.error;

/** An error of the application that the pages do not log. */
public class AustinException extends Exception {
    /**
     * A checked exception, so callers must catch or declare it. It carries a message but no cause.
     */
    public AustinException(String message) {
        super(message);
    }
}
