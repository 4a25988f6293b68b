/*
 * Exercises the home page through browser sessions, covering login and session reuse, output
 * escaping, timeout figures, locale direction, logging and page permissions. Setup gives user 5 an
 * en_US locale with quick links off and user 9 an ar_SA locale. It also adds a user whose names
 * contain quotes, brackets and an ampersand. Tests that set system properties or grants undo them
 * in finally blocks.
 */
package pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

public class HomePageTest extends PageTestBase {
    private static final String HOME = "/utils/homepage.jsp";
    /**
     * Its presence means the request was answered with the login form.
     */
    private static final String LOGIN_FORM = "<input type=\"hidden\" name=\"trigo_login\" value=\"1\">";

    @BeforeClass
    public static void settings() throws Exception {
        sql("INSERT INTO user_setting(user_id, name, instance, setting_value) VALUES"
            + " (5, 'LOCALE', 'DEFAULT_INSTANCE', 'en_US'), (5, 'NEW_HOMEPAGE_QUICK_LINKS', 'DEFAULT_INSTANCE', 'false'),"
            + " (9, 'LOCALE', 'DEFAULT_INSTANCE', 'ar_SA')",
            "INSERT INTO usr(id, company_id, username, password, first_name, last_name, log_flag, role_id) VALUES"
            + " (11, 1, 'carol', 'pw', 'Ca\"rol <i>', 'O''Neil & Co', 0, 1)");
    }

    @Test
    public void loginShowsTheHomePageAndTheSessionKeepsTheUser() throws Exception {
        Browser browser = new Browser();
        String page = browser.login(HOME, "alice", "pw", "acme");
        // By default the page acts at 1500000 ms of inactivity and announces a 5 minute warning.
        assertTrue(page.contains("title=\"<strong>Welcome Alice Martin</strong>\""));
        assertTrue(page.contains("if (timeSinceLastPost >= 1500000)"));
        assertTrue(page.contains("Your session will time out in 5 minutes."));
        // Follows user 5's NEW_HOMEPAGE_QUICK_LINKS of false; a user without that setting gets
        // null.
        assertTrue(page.contains("var quickLinksPaneStatus=false;"));
        assertTrue(page.contains("var homePageTitlePaneStatus = null;"));
        assertTrue(page.contains("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='/utils/homepage.jsp'>"
            + "<b><font color='#111111'>Product Information</font></b></a></td><td valign='middle'><img src='/images/menu_separator.gif'"));
        assertTrue(page.contains("<b><font color='#111111'>Home Page</font></b></td></tr></table>"));
        assertFalse(page.contains("dir=\"RTL\""));
        // The session keeps the user across a plain request and a second login.
        assertTrue(browser.text(HOME).contains("Welcome Alice Martin"));
        assertTrue(browser.login(HOME, "alice", "pw", "acme").contains("Welcome Alice Martin"));
        assertTrue(browser.text(HOME).contains("Welcome Alice Martin"));
    }

    @Test
    public void welcomeLineShowsTheUsersNameAsText() throws Exception {
        // Quotes, brackets, apostrophe and ampersand become entities inside the title attribute.
        assertTrue(loggedIn("carol").text(HOME).contains("title=\"<strong>Welcome Ca&quot;rol &lt;i&gt; O&#39;Neil &amp; Co</strong>\""));
    }

    @Test
    public void withoutAValidLoginTheLoginPageIsShown() throws Exception {
        assertTrue(new Browser().text(HOME).contains(LOGIN_FORM));
        assertTrue(new Browser().login(HOME, "alice", "wrong", "acme").contains(LOGIN_FORM));
        assertTrue(new Browser().login(HOME, "alice", "pw", "nosuchcompany").contains(LOGIN_FORM));
        // root's login with this company name fails too.
        assertTrue(new Browser().login(HOME, "root", "pw", "acme").contains(LOGIN_FORM));
    }

    @Test
    public void sessionTimeoutFiguresFollowMaxInactiveInterval() throws Exception {
        // 600 seconds yields a 500000 ms timer and a one minute warning, against 1500000 and five
        // minutes by default.
        System.setProperty("max_inactive_interval", "600");
        try {
            String page = loggedIn("alice").text(HOME);
            assertTrue(page.contains("window.setTimeout(\"resetTrigoSessionIE4()\", 500000);"));
            assertTrue(page.contains("Your session will time out in 1 minutes."));
        } finally {
            System.clearProperty("max_inactive_interval");
        }
    }

    @Test
    public void arabicUserGetsRightToLeftPage() throws Exception {
        String page = loggedIn("root").text(HOME);
        assertTrue(page.contains("<html  dir=\"RTL\" >"));
        assertTrue(page.contains("var isBidiUser = true;"));
        assertTrue(page.contains("var quickLinksPaneStatus=null;"));
    }

    @Test
    public void localeParameterOfAUserInterfaceLocaleChangesTheSessionLocale() throws Exception {
        Browser browser = loggedIn("alice");
        // An unknown locale leaves the page left-to-right. he_IL switches the session locale, so a
        // later plain request is right-to-left.
        assertFalse(browser.text(HOME + "?locale=xx_YY").contains("dir=\"RTL\""));
        browser.text(HOME + "?locale=he_IL");
        assertTrue(browser.text(HOME).contains("dir=\"RTL\""));
    }

    @Test
    public void viewsAreLoggedForOddLogFlagsAndEachViewWritesAProfile() throws Exception {
        // Emptying the activity table first keeps the counts local to this test. alice's session
        // logs two rows for page 366 and bob's none. Together the two sessions add four distinct
        // profiles and four homepage rows.
        sql("DELETE FROM sec_log_useractivity");
        long profiles = count("SELECT COUNT(DISTINCT profile_id) FROM perf_log");
        loggedIn("alice").text(HOME);
        assertEquals(2L, count("SELECT COUNT(*) FROM sec_log_useractivity WHERE user_id = 5 AND company_id = 1 AND page_id = 366"));
        sql("DELETE FROM sec_log_useractivity");
        Browser bob = loggedIn("bob");
        bob.text(HOME);
        assertEquals(0L, count("SELECT COUNT(*) FROM sec_log_useractivity"));
        assertEquals(profiles + 4, count("SELECT COUNT(DISTINCT profile_id) FROM perf_log"));
        assertEquals(profiles + 4, count("SELECT COUNT(*) FROM perf_log WHERE section = 'Page::/utils/homepage.jsp'"));
    }

    @Test
    public void roleWithoutTheViewActionGetsTheWarningOnce() throws Exception {
        Browser bob = loggedIn("bob");
        String page = bob.text(HOME);
        // Without the view action a warning replaces the welcome, yet other pages still load. A
        // grant made mid-session applies on the next request.
        assertTrue(page.contains("<table class=\"paragraph\"><tr><th>Warning</th></tr><tr><td>"));
        assertTrue(page.contains("You do not have the privilege to access this page.<br>"));
        assertFalse(page.contains("Welcome Bob Lee"));
        assertTrue(bob.text("/js/ShortcutModifiers.jsp").contains("shortcutTriggered"));
        sql("INSERT INTO role_access(role_id, action) VALUES (2, 'PAGE_OBJ_HOMEPAGE__view')");
        try {
            assertTrue(bob.text(HOME).contains("Welcome Bob Lee"));
        } finally {
            sql("DELETE FROM role_access WHERE role_id = 2");
        }
    }

    @Test
    public void enterprisePaneAndServerPagesAreAlwaysAllowed() throws Exception {
        // Under each of these page ids, bob, who lacks the homepage action, still sees the
        // welcome.
        for (String pageId : new String[] {"PAGE_OBJ_TRIGO_ENTERPRISE", "PAGE_OBJ_HOME_PANE", "PAGE_OBJ_MAIL_SERVER"}) {
            System.setProperty("pages_file", pagesFileWithHomePageId(pageId).toString());
            try {
                assertTrue(pageId, loggedIn("bob").text(HOME).contains("Welcome Bob Lee"));
            } finally {
                System.clearProperty("pages_file");
            }
        }
    }

    /**
     * Copies pages.properties into the web directory, replacing the id only where it stands
     * between pipes.
     */
    private static Path pagesFileWithHomePageId(String pageId) throws IOException {
        Path file = Files.createTempFile(webDir, "pages", ".properties");
        String pages = new String(PageTestBase.class.getResourceAsStream("/pages.properties").readAllBytes(), "UTF-8");
        Files.write(file, pages.replace("|PAGE_OBJ_HOMEPAGE|", "|" + pageId + "|").getBytes("UTF-8"));
        return file;
    }

    /**
     * Accepts any Number so that COUNT results compare as long.
     */
    private static long count(String query) throws Exception {
        return ((Number) queryValue(query)).longValue();
    }
}
