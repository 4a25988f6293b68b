package com.ibm.ccd.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of common.properties. A JVM system property of the same name wins over the file and
 * is read on each call.
 */
public final class Configuration {
    private static final Properties SETTINGS = new Properties();

    static {
        // Loaded once. An IOException makes the class unusable for the JVM's life.
        try (InputStream in = Configuration.class.getResourceAsStream("/common.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Configuration() {
    }

    public static String getValue(String name) {
        return getValue(name, null);
    }

    public static String getValue(String name, String defaultValue) {
        // A system property that is set wins even when empty. The default applies only when
        // neither source has the name.
        return System.getProperty(name, SETTINGS.getProperty(name, defaultValue));
    }
}
