package com.ibm.ccd.common.enums.gen;

/** The user settings. db is the stored name, str the display name. */
public enum UserSettingEnum {
    /**
     * LOCALE's db value is the setting name that AustinContext reads at login.
     */
    LOCALE_ENUM("LOCALE", "Locale"),
    NEW_HOMEPAGE_QUICK_LINKS_ENUM("NEW_HOMEPAGE_QUICK_LINKS", "Quick links pane open"),
    NEW_HOMEPAGE_WELCOME_NOTE_ENUM("NEW_HOMEPAGE_WELCOME_NOTE", "Welcome note pane open");

    public final String db;
    public final String str;

    UserSettingEnum(String db, String str) {
        this.db = db;
        this.str = str;
    }
}
