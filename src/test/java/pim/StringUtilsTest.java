/*
 * Tests the static helpers of StringUtils with fixed inputs and outputs: escaping for HTML,
 * JavaScript and file names, unescaping entities, and the check methods that fall back to a
 * default value.
 */
package pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.util.StringUtils;

public class StringUtilsTest {

    @Test
    public void escapes() {
        // The NoPreserve variant escapes every ampersand, even one already in an entity, so
        // "&amp;" becomes "&amp;amp;".
        assertEquals("a &amp;amp; &lt;b&gt; &quot;c&quot; &#39;d&#39;", StringUtils.escapeForHTMLNoPreserve("a &amp; <b> \"c\" 'd'"));
        // The plain variant leaves the existing entities "&amp;" and "&#052;" as they are and
        // escapes only the bare "&b" and "<".
        assertEquals("a &amp; &#052; &amp;b &lt;", StringUtils.escapeForHTML("a &amp; &#052; &b <"));
        assertEquals("it\\'s \\\"x\\\"\\n\\\\<\\/script>", StringUtils.escapeForJS("it's \"x\"\n\\</script>"));
        assertEquals("/a & b/<c>/caf\u00e9", StringUtils.unescapeEntities("/a &amp; b/&lt;c&gt;/caf&#233;"));
        // The space, colon and question mark each become an underscore, and the case is kept.
        assertEquals("MY_FILE_1_.PDF", StringUtils.escapeFileName("MY FILE:1?.PDF"));
        assertEquals("x.pdf", StringUtils.getNameFromPath("/reports/x.pdf"));
        assertEquals("a-b-c", StringUtils.replaceString("a.b.c", ".", "-"));
    }

    @Test
    public void checks() {
        assertEquals("d", StringUtils.checkString("", "d"));
        assertEquals("d", StringUtils.checkString(null, "d"));
        // A single space is not treated as empty, so it is returned in place of the default.
        assertEquals(" ", StringUtils.checkString(" ", "d"));
        // Surrounding spaces are trimmed before parsing. Trailing letters or a null input give the
        // default instead.
        assertEquals(12, StringUtils.checkInt(" 12 ", -1));
        assertEquals(-1, StringUtils.checkInt("12a", -1));
        assertEquals(-1, StringUtils.checkInt(null, -1));
        assertTrue(StringUtils.checkBoolean("TRUE", false));
        assertFalse(StringUtils.checkBoolean("false", true));
        // A value that is neither true nor false, such as "yes", gives the default.
        assertTrue(StringUtils.checkBoolean("yes", true));
        assertFalse(StringUtils.checkBoolean(null, false));
    }
}
