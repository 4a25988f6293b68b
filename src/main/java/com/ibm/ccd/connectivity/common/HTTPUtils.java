package com.ibm.ccd.connectivity.common;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;

public final class HTTPUtils {
    private HTTPUtils() {
    }

    /** Binds the context of the request's session, made when it has none, to this thread. */
    public static void setRequestCtxToCurrent(HttpServletRequest request) {
        // getSession(true) makes a session when there is none, so every request has a context.
        AustinContext.setCurrentContext(request.getSession(true));
    }
}
