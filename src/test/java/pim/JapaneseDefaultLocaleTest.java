/*
 * Sets the default locale to ja_JP before the class runs, then checks that the length check
 * script, fetched without login, sets ignoreLengthCheck to true.
 */
package pim;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class JapaneseDefaultLocaleTest extends PageTestBase {

    @BeforeClass
    public static void japaneseDefaultLocale() {
        System.setProperty("default_locale", "ja_JP");
    }

    @Test
    public void ignoreLengthCheckIsTrueForJaJp() throws Exception {
        assertTrue(new Browser().text("/js/ignore_length_check.jsp").endsWith("var ignoreLengthCheck = true;\r\n"));
    }
}
