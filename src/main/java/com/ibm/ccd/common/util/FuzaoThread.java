/*
 * A thread-keyed map records the page URL each request thread serves; registerJSP sets it and
 * either unregister method removes it, so every registration needs an unregister on the same
 * thread.
 */
package com.ibm.ccd.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

/** Keeps which page each request thread is serving. */
public final class FuzaoThread {
    private static final Map<Thread, String> PAGES = new ConcurrentHashMap<>();

    private FuzaoThread() {
    }

    public static void registerJSP(String pageURL, HttpServletRequest request) {
        PAGES.put(Thread.currentThread(), pageURL);
    }

    public static void unregisterJSP(HttpServletRequest request) {
        unregisterThread();
    }

    public static void unregisterThread() {
        PAGES.remove(Thread.currentThread());
    }
}
