package pim;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the webapp of src/main/webapp in embedded Jetty on a free port, with an in-memory H2
 * database holding two companies (acme and the austin company) and their users, and serves the
 * supplier directory at its web path. Each test class runs in a JVM of its own.
 */
public abstract class PageTestBase {
    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes.
     * Without it, the rows inserted in startWebApp would be lost before the webapp or a test
     * opened its next connection.
     */
    static final String DB_URL = "jdbc:h2:mem:pim_test;DB_CLOSE_DELAY=-1";
    static Path webDir;
    static WebAppContext webApp;
    private static Server server;
    private static int port;

    @BeforeClass
    public static void startWebApp() throws Exception {
        webDir = Files.createTempDirectory("pim-web");
        // Both properties are set before the server starts, so they are in place before any webapp
        // code runs.
        System.setProperty("db_url", DB_URL);
        System.setProperty("supplier_base_dir", webDir.resolve("suppliers").toString());
        Files.createDirectories(webDir.resolve("suppliers"));
        webApp = new WebAppContext();
        webApp.setContextPath("/");
        // The temporary directory is a second base resource, so files a test writes under webDir
        // are served beside src/main/webapp. A file at the same path in src/main/webapp is found
        // first.
        webApp.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", webDir.toString()}));
        webApp.setDescriptor("src/main/webapp/WEB-INF/web.xml");
        // Classes come from the test classpath before the webapp's own libraries, which puts the
        // stub classes in use.
        webApp.setParentLoaderPriority(true);
        // Port 0 takes a free port. The real port is read from the connector once the server has
        // started.
        server = new Server(0);
        server.setHandler(webApp);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // Every user's password is pw. Alice (5) is an Admin of acme, bob (7) is a Viewer of acme,
        // and root (9) is an Admin of austin. Only role 1 has access rows, so Viewer holds none of
        // these actions.
        sql("RUNSCRIPT FROM 'classpath:/schema.sql'",
            "INSERT INTO company(id, code, name, austin) VALUES (1, 'acme', 'Acme', FALSE), (2, 'austin', 'Austin', TRUE)",
            "INSERT INTO role(id, name) VALUES (1, 'Admin'), (2, 'Viewer')",
            "INSERT INTO usr(id, company_id, username, password, first_name, last_name, log_flag, role_id) VALUES"
                + " (5, 1, 'alice', 'pw', 'Alice', 'Martin', 3, 1), (7, 1, 'bob', 'pw', 'Bob', 'Lee', 2, 2),"
                + " (9, 2, 'root', 'pw', 'Rita', 'Root', 0, 1)",
            "INSERT INTO role_access(role_id, action, object_group_id) VALUES (1, 'PAGE_OBJ_HOMEPAGE__view', NULL),"
                + " (1, 'PAGE_OBJ_ITEM_CATEGORIES_TAB__view', NULL), (1, 'DocStore__view_files', NULL),"
                + " (1, 'Catalog__recategorize_items', NULL), (1, 'Catalog__modify_items', NULL)");
    }

    @AfterClass
    public static void stopWebApp() throws Exception {
        server.stop();
    }

    /** Runs the statements on the webapp's database. */
    static void sql(String... statements) throws SQLException {
        try (Connection connection = DriverManager.getConnection(DB_URL, "sa", ""); Statement statement = connection.createStatement()) {
            for (String s : statements) {
                statement.execute(s);
            }
        }
    }

    /** The first column of the first row of a query. */
    static Object queryValue(String query) throws SQLException {
        try (Connection connection = DriverManager.getConnection(DB_URL, "sa", "");
             ResultSet rs = connection.createStatement().executeQuery(query)) {
            // Gives null both for no row and for a SQL NULL value.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** A browser with a session of its own. */
    static class Browser {
        /**
         * Each Browser keeps its own cookies, so each one holds a separate session.
         */
        final CookieManager cookies = new CookieManager();
        private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();

        HttpResponse<byte[]> get(String pathAndQuery) throws IOException, InterruptedException {
            return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + pathAndQuery)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        }

        /** The body, decoded in the charset of the response. */
        String text(String pathAndQuery) throws IOException, InterruptedException {
            return text(get(pathAndQuery));
        }

        static String text(HttpResponse<byte[]> response) {
            String type = response.headers().firstValue("Content-Type").orElse("");
            // With no charset parameter the body is read as ISO-8859-1. Everything after
            // "charset=" is taken as the name, so charset must be the last parameter:
            // "text/html;charset=utf-8" gives "utf-8".
            int charset = type.toLowerCase().indexOf("charset=");
            return new String(response.body(), charset < 0 ? StandardCharsets.ISO_8859_1 : Charset.forName(type.substring(charset + 8)));
        }

        /** Logs in through trigo_login on the page and returns that page's body. */
        String login(String page, String username, String password, String companyCode) throws IOException, InterruptedException {
            // Only the company code is URL-encoded, so the username and password must not contain
            // &, = or spaces.
            return text(page + (page.contains("?") ? "&" : "?") + "trigo_login=1&username=" + username + "&password="
                + password + "&company_code=" + URLEncoder.encode(companyCode, "UTF-8"));
        }
    }

    /** A browser logged in on the home page. */
    static Browser loggedIn(String username) throws IOException, InterruptedException {
        Browser browser = new Browser();
        // Root is the only user of the austin company; every other user logs in to acme.
        browser.login("/utils/homepage.jsp", username, "pw", "root".equals(username) ? "austin" : "acme");
        return browser;
    }
}
