/*
 * Both settings are read once, at class load, so later system property changes are not seen.
 */
package com.ibm.ccd.common.util;

public final class Const {
    public static final String DEFAULT_LOCALE = Configuration.getValue("default_locale", "en_US");
    public static final String CHARSET_VALUE = Configuration.getValue("charset_value", "UTF-8");

    private Const() {
    }
}
