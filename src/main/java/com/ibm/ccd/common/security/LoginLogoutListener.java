package com.ibm.ccd.common.security;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Kept in the session after a login; when it leaves the session the context is logged out. The
 * listener of a new login in the same session takes its place without a logout.
 */
public class LoginLogoutListener implements HttpSessionBindingListener {
    private final AustinContext context;

    public LoginLogoutListener(AustinContext context) {
        this.context = context;
    }

    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        try {
            // On a new login the attribute already holds the new listener, so this one returns
            // without logging out.
            if (event.getSession().getAttribute(event.getName()) instanceof LoginLogoutListener) {
                return;
            }
        } catch (IllegalStateException invalidated) {
            // the session is invalidated
        }
        context.logout();
    }
}
