package com.ibm.ccd.common.context;

import java.util.Collections;

import javax.servlet.http.HttpSession;

/** The attributes of the HTTP session. */
public class SessionContext {
    private HttpSession session;

    /**
     * Set by AustinContext.setCurrentContext on each bind. Until then the other methods throw
     * NullPointerException.
     */
    void setSession(HttpSession session) {
        this.session = session;
    }

    public Object getFromSession(String key) {
        return session.getAttribute(key);
    }

    /** Removes the attributes whose keys start with the prefix. */
    public void flushShortTermCacheByType(String prefix) {
        // The names are copied into a list first, so removing attributes does not disturb the
        // enumeration.
        for (String key : Collections.list(session.getAttributeNames())) {
            if (key.startsWith(prefix)) {
                session.removeAttribute(key);
            }
        }
    }
}
