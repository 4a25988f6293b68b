package com.ibm.ccd.common.util;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Arabic and Hebrew are written right to left. */
    public static boolean isBidiRegion(Locale locale) {
        String language = locale.getLanguage();
        // Older JDKs report Hebrew as "iw", so both codes are checked.
        return "ar".equals(language) || "he".equals(language) || "iw".equals(language);
    }

    /**
     * The closest of the user interface locales of the setting ui_locales: the same language,
     * country and variant, else the same language and country, else the same language; null when
     * none has that language.
     */
    public static Locale getClosestMatchingLocaleForUserInterfaceDisplay(String language, String country, String variant) {
        Locale best = null;
        int bestScore = 0;
        // Scores are 1, 2 and 3 for language, country and variant, and a tie keeps the earlier
        // entry. fr_CA against "fr_FR,fr_CA" scores 1 and 2, giving fr_CA.
        for (String name : Configuration.getValue("ui_locales", Const.DEFAULT_LOCALE).split(",")) {
            Locale candidate = toLocale(name.trim());
            int score = 0;
            if (candidate.getLanguage().equalsIgnoreCase(language)) {
                score = 1;
                if (candidate.getCountry().equalsIgnoreCase(country)) {
                    score = candidate.getVariant().equalsIgnoreCase(variant) ? 3 : 2;
                }
            }
            if (score > bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /** A locale from its name, such as en_US. */
    public static Locale toLocale(String name) {
        // The padding ensures three parts: "en" gives en, "", "".
        String[] parts = (name + "__").split("_", -1);
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
