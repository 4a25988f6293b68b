/*
 * Fetches docstore documents by path through the viewer page in browser sessions. It checks
 * headers, bodies, redirects to copies under /suppliers and permission refusals. Setup adds a
 * Guest role and user, a view grant for role 2 on object group 1, two feeds, and eleven documents.
 * The documents span two companies and two object groups, with attributes for type, charset, feed
 * and permission.
 */
package pim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentViewTest extends PageTestBase {
    private static final String VIEW = "/ccd_docstore/adm_view_document_content.jsp?docstore_selected_path=";
    /**
     * Served pages end with an extra newline, which is why the assertions append "\n" to these
     * texts.
     */
    private static final String NO_PERMISSION = "You do not have permission to view the contents of this document.\n";
    private static final String NOT_RETRIEVED = "There was an error retrieving the file.\n";
    /**
     * Must equal the stored bytes of documents 3 and 4 exactly, including the zero and high bytes,
     * so any text conversion of the content breaks the comparisons.
     */
    private static final byte[] PDF = {'%', 'P', 'D', 'F', 0, (byte) 0xe2, (byte) 0xff};

    @BeforeClass
    public static void documents() throws Exception {
        // Documents 7 and 9 carry the permission '3|7' and document 10 an empty one. Document 8 is
        // in object group 2, document 9 belongs to company 2, and documents 4 and 11 point at the
        // BINARY and TEXT feeds.
        sql("INSERT INTO role(id, name) VALUES (3, 'Guest')",
            "INSERT INTO usr(id, company_id, username, password, first_name, last_name, log_flag, role_id)"
                + " VALUES (8, 1, 'carl', 'pw', 'Carl', 'Cole', 0, 3)",
            "INSERT INTO role_access(role_id, action, object_group_id) VALUES (2, 'DocStore__view_files', 1)",
            "INSERT INTO feed(id, company_id, type) VALUES (1, 1, 'BINARY'), (2, 1, 'TEXT')",
            "INSERT INTO docstore_doc(id, company_id, path, object_group_id, content) VALUES"
                + " (1, 1, '/reports/notes.txt', 1, STRINGTOUTF8('Grüße, café')),"
                + " (2, 1, '/reports/plain.txt', 1, STRINGTOUTF8('plain')),"
                + " (3, 1, '/reports/my catalog.pdf', 1, X'2550444600e2ff'),"
                + " (4, 1, '/feeds/export.dat', 1, X'2550444600e2ff'),"
                + " (5, 1, '/reports/images.zip', 1, X'504b0506'),"
                + " (6, 1, '/reports/prices.xls', 1, X'd0cf11e0'),"
                + " (7, 1, '/reports/for_3_and_7.txt', 1, STRINGTOUTF8('for 3 and 7')),"
                + " (8, 1, '/reports/group2.txt', 2, STRINGTOUTF8('group 2')),"
                + " (9, 2, '/reports/austin.txt', 1, STRINGTOUTF8('austin only')),"
                + " (10, 1, '/reports/empty_permission.txt', 1, STRINGTOUTF8('everyone')),"
                + " (11, 1, '/feeds/text.dat', 1, STRINGTOUTF8('text feed'))",
            "INSERT INTO docstore_attr(doc_id, name, attr_value) VALUES (1, 'CONTENT_TYPE', 'text/plain'),"
                + " (1, 'CHARSET', 'UTF-8'), (4, 'FEED_ID', '1'), (11, 'FEED_ID', '2'),"
                + " (7, 'DOCUMENT_PERMISSION', '3|7'), (9, 'DOCUMENT_PERMISSION', '3|7'), (10, 'DOCUMENT_PERMISSION', '')");
    }

    @Test
    public void textDocumentIsShownInItsTypeAndCharset() throws Exception {
        HttpResponse<byte[]> response = loggedIn("alice").get(VIEW + "/reports/notes.txt");
        // Document 1 has CONTENT_TYPE and CHARSET attributes. The header is lower-cased so the
        // charset name's case does not matter.
        assertEquals("text/plain;charset=utf-8", response.headers().firstValue("Content-Type").get().toLowerCase());
        assertEquals("filename=\"notes.txt\"", response.headers().firstValue("Content-Disposition").get());
        assertEquals("Grüße, café\n", Browser.text(response));
    }

    @Test
    public void kindsOfDocument() throws Exception {
        Browser alice = loggedIn("alice");
        // Without attributes a .txt document is still sent as UTF-8 text, and a TEXT feed is shown
        // inline.
        HttpResponse<byte[]> plain = alice.get(VIEW + "/reports/plain.txt");
        assertEquals("text/plain;charset=utf-8", plain.headers().firstValue("Content-Type").get().toLowerCase());
        assertEquals("plain\n", Browser.text(plain));
        assertEquals("text feed\n", alice.text(VIEW + "/feeds/text.dat"));

        // The space is percent-encoded. The answer is HTML whose script redirects to the
        // upper-cased name under /suppliers/1/internal_nosync, which then serves the stored bytes
        // unchanged. A BINARY feed is handled the same way.
        HttpResponse<byte[]> pdfResponse = alice.get(VIEW + "/reports/my%20catalog.pdf");
        assertEquals("text/html;charset=utf-8", pdfResponse.headers().firstValue("Content-Type").get().toLowerCase());
        String pdf = Browser.text(pdfResponse);
        assertEquals("Fetching the document...\n<script language=\"JavaScript\">\n"
            + "document.location.href = \"/suppliers/1/internal_nosync/MY_CATALOG.PDF\"\n</script>\n\n\n", pdf);
        assertArrayEquals(PDF, alice.get("/suppliers/1/internal_nosync/MY_CATALOG.PDF").body());
        assertTrue(alice.text(VIEW + "/feeds/export.dat").contains("document.location.href = \"/suppliers/1/internal_nosync/EXPORT.DAT\""));
        assertArrayEquals(PDF, alice.get("/suppliers/1/internal_nosync/EXPORT.DAT").body());

        // A zip gets a button opening the copy in a 400 by 400 window instead of a redirect.
        assertTrue(alice.text(VIEW + "/reports/images.zip").contains("<INPUT type=\"button\" value=\"IMAGES.ZIP\""
            + " onClick=\"window.open('/suppliers/1/internal_nosync/IMAGES.ZIP','WPC','width=400,height=400');"));

        // The .xls is sent directly as an Excel attachment with a trailing newline, and no copy is
        // written under the web directory.
        HttpResponse<byte[]> xls = alice.get(VIEW + "/reports/prices.xls");
        assertEquals("application/vnd.ms-excel", xls.headers().firstValue("Content-Type").get());
        assertEquals("attachment; filename=\"PRICES.XLS\"", xls.headers().firstValue("Content-Disposition").get());
        assertArrayEquals(new byte[] {(byte) 0xd0, (byte) 0xcf, 0x11, (byte) 0xe0, '\n'}, xls.body());
        assertFalse(Files.exists(webDir.resolve("suppliers/1/internal_nosync/PRICES.XLS")));
    }

    @Test
    public void permissionAttributeNamesTheUsersThatMaySeeTheDocument() throws Exception {
        // bob passes the '3|7' list and alice does not. root reads the company 2 document, and an
        // empty list admits everyone.
        assertEquals("for 3 and 7\n", loggedIn("bob").text(VIEW + "/reports/for_3_and_7.txt"));
        assertEquals(NO_PERMISSION + "\n", loggedIn("alice").text(VIEW + "/reports/for_3_and_7.txt"));
        assertEquals("austin only\n", loggedIn("root").text(VIEW + "/reports/austin.txt"));
        assertEquals("everyone\n", loggedIn("alice").text(VIEW + "/reports/empty_permission.txt"));
    }

    @Test
    public void roleMustBeGrantedViewFilesForTheDocumentsObjectGroup() throws Exception {
        // Role 2's view grant covers only object group 1, so bob is refused group 2. carl's Guest
        // role has no grant. alice still reads group 2.
        assertEquals("plain\n", loggedIn("bob").text(VIEW + "/reports/plain.txt"));
        assertEquals(NO_PERMISSION + "\n", loggedIn("bob").text(VIEW + "/reports/group2.txt"));
        assertEquals(NO_PERMISSION + "\n", loggedIn("carl").text(VIEW + "/reports/plain.txt"));
        assertEquals("group 2\n", loggedIn("alice").text(VIEW + "/reports/group2.txt"));
    }

    @Test
    public void missingDocumentOrOneOfAnotherCompanyCannotBeRetrieved() throws Exception {
        // A missing path and another company's path give the same retrieval error, not a
        // permission message.
        assertEquals(NOT_RETRIEVED + "\n", loggedIn("alice").text(VIEW + "/reports/nothing.txt"));
        assertEquals(NOT_RETRIEVED + "\n", loggedIn("alice").text(VIEW + "/reports/austin.txt"));
    }
}
