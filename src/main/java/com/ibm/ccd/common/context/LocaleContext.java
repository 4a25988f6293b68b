/*
 * Holds the session's locale, which starts at Const.DEFAULT_LOCALE until AustinContext sets the
 * user's setting at login.
 */
package com.ibm.ccd.common.context;

import java.util.Locale;

import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.LocaleUtils;

public class LocaleContext {
    private Locale locale = LocaleUtils.toLocale(Const.DEFAULT_LOCALE);

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
