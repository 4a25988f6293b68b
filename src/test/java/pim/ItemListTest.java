/*
 * Checks the work list page of a collaboration area step, whose buttons, hidden fields and grid
 * query depend on the step's flags, the area's source and the viewer. Setup builds one workflow
 * with a step that adds and reserves and a flagless step with an escaped name. It adds two areas
 * on that workflow, sourced from catalog 20 and from tree 11, each with one admin performer.
 */
package pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemListTest extends PageTestBase {
    private static final String LIST = "/worklist/itemlist.jsp?colAreaName=";

    @BeforeClass
    public static void collaborationAreas() throws Exception {
        sql("INSERT INTO category_tree(id, company_id, name) VALUES (10, 1, 'Apparel'), (11, 1, 'Brands')",
            "INSERT INTO catalog(id, company_id, name, primary_tree_id) VALUES (20, 1, 'Master', 10)",
            "INSERT INTO workflow(id, name) VALUES (30, 'Approval')",
            "INSERT INTO workflow_step(workflow_id, name, add_entries, reserve_entries, recategorize) VALUES"
                + " (30, 'Enrich', TRUE, TRUE, FALSE), (30, 'Check & <Fix>', FALSE, FALSE, FALSE)",
            "INSERT INTO collab_area(id, company_id, name, workflow_id, src_type, src_id) VALUES"
                + " (40, 1, 'New Products', 30, 'CATALOG', 20), (41, 1, 'Brand Changes', 30, 'CATTREE', 11)",
            "INSERT INTO collab_area_admin(area_id, performer) VALUES (40, 'Admin'), (41, 'bob')");
    }

    @Test
    public void toolbarOfAStepThatAddsAndReservesCatalogItems() throws Exception {
        // caItemNo=3 gives the count text. Add passes the catalog's primary tree 10, while
        // categ_tree_id carries the area id 40.
        String page = loggedIn("alice").text(LIST + "New+Products&caStepName=Enrich&caItemNo=3");
        assertTrue(page.contains("&nbsp;&nbsp;Step: Enrich<em>3 items in step</td>"));
        assertTrue(page.contains("value=\"Reserve and Open\" class=\"form_button\" onClick=\"doReserveOpen();\""));
        assertTrue(page.contains("value=\"Open\" class=\"form_button\" onClick=\"doOpen();\""));
        assertTrue(page.contains("value=\"Add\" class=\"form_button\" onClick=\"doAddItem(10);\""));
        assertTrue(page.contains("name=\"containerType\" value=\"CATALOG\""));
        assertTrue(page.contains("name=\"categ_tree_id\" value=\"40\""));
        assertTrue(page.contains("value=\"Release\" class=\"form_button\" onClick=\"doRelease();\""));
        assertTrue(page.contains("url=\"/ItemListQueryStore.wpc?caStepName=Enrich&colAreaName=New+Products\""));
        assertTrue(page.contains("query=\"{ type : '*' }\""));
        assertTrue(page.contains("name=\"isColAdmin\" value=\"true\""));
    }

    @Test
    public void stepWithoutFlagsHasOnlyTheOpenButton() throws Exception {
        // The step name arrives URL-encoded, is shown HTML-escaped and is encoded again in the
        // grid URL. With all flags false only Open remains.
        String page = loggedIn("alice").text(LIST + "New+Products&caStepName=Check+%26+%3CFix%3E&caItemNo=1");
        assertTrue(page.contains("Step: Check &amp; &lt;Fix&gt;<em>1 item in step</td>"));
        assertTrue(page.contains("onClick=\"doOpen();\""));
        assertFalse(page.contains("doReserveOpen"));
        assertFalse(page.contains("doRelease"));
        assertFalse(page.contains("doAddItem"));
        assertTrue(page.contains("url=\"/ItemListQueryStore.wpc?caStepName=Check+%26+%3CFix%3E&colAreaName=New+Products\""));
    }

    @Test
    public void categoryTreeSourceAddsWithoutPrimaryHierarchy() throws Exception {
        // A tree source has no primary tree, so Add passes -1. An empty caItemNo drops the count,
        // and alice is not admin of area 41.
        String page = loggedIn("alice").text(LIST + "Brand+Changes&caStepName=Enrich&caItemNo=");
        assertTrue(page.contains("onClick=\"doAddItem(-1);\""));
        assertTrue(page.contains("name=\"containerType\" value=\"CATTREE\""));
        assertTrue(page.contains("name=\"categ_tree_id\" value=\"41\""));
        assertTrue(page.contains("Step: Enrich<em></td>"));
        assertTrue(page.contains("name=\"isColAdmin\" value=\"false\""));
    }

    @Test
    public void gridQueryFollowsTheSessionsReservedByFilter() throws Exception {
        Browser alice = loggedIn("alice");
        // reservedBy is set straight into the server session, found from the browser's session
        // cookie, and each value selects one grid query. Without it the query is { type : '*' }.
        String[][] filters = {{"reservedAny", "{ type : 'reserved*' }"}, {"unreservedByOthers", "{ type1 : 'unreservedByOthers' }"},
            {"mine", "{ type : 'mine' }"}};
        for (String[] filter : filters) {
            String cookie = alice.cookies.getCookieStore().getCookies().get(0).getValue();
            webApp.getSessionHandler().getSession(webApp.getSessionHandler().getSessionIdManager().getId(cookie))
                .setAttribute("reservedBy", filter[0]);
            assertTrue(filter[0], alice.text(LIST + "New+Products&caStepName=Enrich").contains("query=\"" + filter[1] + "\""));
        }
    }

    @Test
    public void adminIsTheUserOrTheUsersRole() throws Exception {
        Browser bob = loggedIn("bob");
        // bob is named in area 41's admins; in area 40 the only performer is 'Admin'.
        assertTrue(bob.text(LIST + "Brand+Changes&caStepName=Enrich").contains("name=\"isColAdmin\" value=\"true\""));
        assertTrue(bob.text(LIST + "New+Products&caStepName=Enrich").contains("name=\"isColAdmin\" value=\"false\""));
    }

    @Test
    public void unknownAreaOrStepFails() throws Exception {
        Browser alice = loggedIn("alice");
        // An unknown area or step makes the page fail with status 500.
        assertEquals(500, alice.get(LIST + "Nothing&caStepName=Enrich").statusCode());
        assertEquals(500, alice.get(LIST + "New+Products&caStepName=Nothing").statusCode());
    }
}
