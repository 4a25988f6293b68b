/*
 * Fetches three script-generating pages through the embedded webapp and checks the JavaScript they
 * return, each time with a new Browser and so a new session. The cases are the length-check flag
 * for the default locale, the shortcut function as driven by a system property, and a fixed script
 * served as UTF-8.
 */
package pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ScriptPagesTest extends PageTestBase {

    @Test
    public void ignoreLengthCheckIsFalseForTheDefaultLocaleEnUs() throws Exception {
        // The expected text ends in CRLF, so any change to the page's line endings fails this
        // test.
        assertTrue(new Browser().text("/js/ignore_length_check.jsp").endsWith("var ignoreLengthCheck = false;\r\n"));
    }

    @Test
    public void shortcutFunctionFollowsTheThreeSettings() throws Exception {
        // Collapsing every whitespace run into one space lets the assertion ignore the page's
        // indentation and line breaks.
        String script = new Browser().text("/js/ShortcutModifiers.jsp").replaceAll("\\s+", " ");
        assertTrue(script, script.contains("function shortcutTriggered(event){ if(!event.ctrlKey) return false;"
            + " if(!event.altKey) return false; if(event.shiftKey) return false; return true; }"));
        // The property is set before a new request, so the page reads it when it renders. The
        // finally block clears it so that later tests in this class see the default again.
        System.setProperty("use_ctrl_in_shortcuts", "false");
        try {
            script = new Browser().text("/js/ShortcutModifiers.jsp").replaceAll("\\s+", " ");
            assertTrue(script, script.contains("{ if(event.ctrlKey) return false; if(!event.altKey)"));
        } finally {
            System.clearProperty("use_ctrl_in_shortcuts");
        }
    }

    @Test
    public void categoryPickerExplorerIsTheFixedScriptInUtf8() throws Exception {
        HttpResponse<byte[]> response = new Browser().get("/js/categoryPickerExplorer.jsp");
        // The header is lower-cased first, so "UTF-8" and "utf-8" both match.
        assertEquals("text/html;charset=utf-8", response.headers().firstValue("Content-Type").get().toLowerCase());
        String script = new String(response.body(), StandardCharsets.UTF_8);
        assertTrue(script, script.contains("\n\n\nfunction CategoryPickerExplorer(name)\n{\n"));
        assertTrue(script, script.contains("Runtime.subclass(CategoryPickerExplorer, CategoryTreeExplorer);"));
    }
}
