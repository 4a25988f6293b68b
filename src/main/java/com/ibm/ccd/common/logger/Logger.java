/*
 * Wraps a java.util.logging logger fetched by name. getLogger creates a new wrapper on each call,
 * and error logs at SEVERE.
 */
package com.ibm.ccd.common.logger;

import java.util.logging.Level;

/** A named logger over java.util.logging. */
public class Logger {
    private final java.util.logging.Logger logger;

    private Logger(String name) {
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
