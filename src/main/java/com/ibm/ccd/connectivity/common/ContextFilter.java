/*
 * Brackets each request: the session's context is bound to the thread before the chain runs, and
 * afterwards, even when the chain throws, the binding is cleared and the thread's database context
 * cleaned up.
 */
package com.ibm.ccd.connectivity.common;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.ThreadResource;

/** Gives every request the context of its session, and afterwards frees the thread's connection. */
public class ContextFilter implements Filter {
    public void init(FilterConfig config) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        HTTPUtils.setRequestCtxToCurrent((HttpServletRequest) request);
        try {
            chain.doFilter(request, response);
        } finally {
            // Cleared first, so the thread keeps no context for its next request.
            AustinContext.setCurrentContext(null);
            try {
                ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
            } catch (java.sql.SQLException e) {
                // Thrown from finally, this replaces any exception the chain threw.
                throw new ServletException(e);
            }
        }
    }

    public void destroy() {
    }
}
