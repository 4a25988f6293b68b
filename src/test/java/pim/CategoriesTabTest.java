/*
 * Drives the categories tab page of catalog 20 and tree 10 through browser sessions and reads the
 * returned HTML. Class setup seeds the catalog, three trees, two items, a four-step workflow and a
 * collaboration area with reservations. Each test then varies the query parameters. Whether an
 * item is editable is judged by its editCategory and removeHierarchyMapping links and a disabled
 * form button.
 */
package pim;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class CategoriesTabTest extends PageTestBase {
    /**
     * TAB fixes catalog 20 and tree 10, and ITEM leaves itmId open for the item id.
     */
    private static final String TAB = "/ccd_content/new_ui_categories_tabpane.jsp?ctgId=20&category_tree_id=10";
    private static final String ITEM = TAB + "&category_id=-1&itmId=";
    /**
     * Appended to mark the page as opened inside the New Products area; the step name goes last.
     */
    private static final String IN_AREA = "&isItemInWorkflow=true&colAreaName=New+Products&caStepName=";
    /**
     * The row for category 101, whose path text joins parent and child. It is used as a prefix so
     * the following cell shows whether removal is offered.
     */
    private static final String MEN_ROW = "<tr bgcolor='#ffffff'><td width=\"100%\"><table><td onclick='editCategory(101, 10);'"
        + " class=table_row>Apparel Hierarchy/Apparel<span style=\"font-family: webdings\">&#052;</span>Men</td><td>&nbsp;</td>";
    private static final String REMOVE_MEN = "<td><a tabindex=0 href='javascript:removeHierarchyMapping(101)'><img src=\"/images/remove.gif\""
        + " alt=\"Remove the category mapping\"";

    @BeforeClass
    public static void catalog() throws Exception {
        // Tree 12's name holds an ampersand and angle brackets so that escaping can be checked.
        // Item 200 maps into trees 10 and 11, and item 201 only into tree 10. User 5 holds the
        // reservations on item 200 in Enrich and Approve.
        sql("INSERT INTO user_setting(user_id, name, instance, setting_value) VALUES (5, 'LOCALE', 'DEFAULT_INSTANCE', 'en_US')",
            "INSERT INTO category_tree(id, company_id, name) VALUES (10, 1, 'Apparel Hierarchy'), (11, 1, 'Brands'), (12, 1, 'Accessories & <Bags>')",
            "INSERT INTO catalog(id, company_id, name, primary_tree_id) VALUES (20, 1, 'Master', 10)",
            "INSERT INTO catalog_tree(catalog_id, tree_id) VALUES (20, 10), (20, 11), (20, 12)",
            "INSERT INTO category(id, tree_id, parent_id, name) VALUES (100, 10, NULL, 'Apparel'), (101, 10, 100, 'Men'),"
                + " (110, 11, NULL, 'Acme Brand')",
            "INSERT INTO item(id, catalog_id) VALUES (200, 20), (201, 20)",
            "INSERT INTO item_category(item_id, category_id) VALUES (200, 101), (200, 110), (201, 101)",
            "INSERT INTO workflow(id, name) VALUES (30, 'Approval')",
            "INSERT INTO workflow_step(workflow_id, name, add_entries, reserve_entries, recategorize) VALUES"
                + " (30, 'Enrich', FALSE, TRUE, TRUE), (30, 'Review', FALSE, FALSE, TRUE), (30, 'FIXIT', FALSE, FALSE, TRUE),"
                + " (30, 'Approve', FALSE, TRUE, FALSE)",
            "INSERT INTO collab_area(id, company_id, name, workflow_id, src_type, src_id) VALUES (40, 1, 'New Products', 30, 'CATALOG', 20)",
            "INSERT INTO collab_reservation(area_id, step_name, item_id, user_id) VALUES (40, 'Enrich', 200, 5), (40, 'Approve', 200, 5)");
    }

    @Test
    public void loginShowsTheItemsCategories() throws Exception {
        Browser browser = new Browser();
        assertTrue(browser.text(ITEM + "200").contains("name=\"trigo_login\""));
        String page = browser.login(ITEM + "200", "alice", "pw", "acme");
        // Options come in the order 12, 10 (selected), 11, with tree 12's name HTML-escaped.
        assertTrue(page.contains("<option value=\"12\"  />Accessories &amp; &lt;Bags&gt;\r\n  \t\t  \t\t\r\n  \t\t  \t<option value=\"10\"  selected />"
            + "Apparel Hierarchy\r\n  \t\t  \t\t\r\n  \t\t  \t<option value=\"11\"  />Brands"));
        assertTrue(page.contains("<input onclick=\"addHierarchyMapping(10,20,'Add');\" type=\"button\" value=\"  Add  \" class=\"form_button\" />"));
        assertTrue(page.contains(MEN_ROW + REMOVE_MEN));
        assertTrue(page.contains("<tr bgcolor='#f0f0f0'><td width=\"100%\"><table><td onclick='editCategory(110, 11);'"
            + " class=table_row>Brands/Acme Brand</td><td>&nbsp;</td><td><a tabindex=0 href='javascript:removeHierarchyMapping(110)'>"));
    }

    @Test
    public void movedOutItemIsNotEditable() throws Exception {
        // isItemMovedOut=true alone makes the item read-only for a user who can otherwise edit it.
        assertNotEditable(loggedIn("alice").text(ITEM + "200&isItemMovedOut=true"));
    }

    @Test
    public void addAndRemoveNeedTheirCatalogActions() throws Exception {
        // For bob, the Add button is disabled and the Men row ends in an empty cell instead of a
        // remove link.
        String page = loggedIn("bob").text(ITEM + "200");
        assertTrue(page.contains("class=\"form_button\" disabled/>"));
        assertTrue(page.contains(MEN_ROW + "<td></td>"));
    }

    @Test
    public void withoutAnItemTheChosenCategoryIsShown() throws Exception {
        // Without itmId, category_id=101 shows only that category's row and not item 200's Brands
        // mapping.
        String page = loggedIn("alice").text(TAB + "&category_id=101");
        assertTrue(page.contains(MEN_ROW + REMOVE_MEN));
        assertFalse(page.contains("editCategory(110"));
    }

    @Test
    public void inAWorkflowTheStepDecidesWhetherTheItemIsEditable() throws Exception {
        Browser alice = loggedIn("alice");
        // Enrich reserves, so the reserved item 200 is editable while 201 is not. Review leaves
        // 200 read-only. FIXIT lets 201 be edited. A category view in Review keeps its link. In
        // Approve, where recategorize is false, even the reserved 200 is read-only.
        assertTrue(alice.text(ITEM + "200" + IN_AREA + "Enrich").contains(MEN_ROW + REMOVE_MEN));
        assertNotEditable(alice.text(ITEM + "201" + IN_AREA + "Enrich"));
        assertNotEditable(alice.text(ITEM + "200" + IN_AREA + "Review"));
        assertTrue(alice.text(ITEM + "201" + IN_AREA + "FIXIT").contains(MEN_ROW + "<td><a"));
        assertTrue(alice.text(TAB + "&category_id=101" + IN_AREA + "Review").contains(MEN_ROW + "<td><a"));
        assertNotEditable(alice.text(ITEM + "200" + IN_AREA + "Approve"));
    }

    @Test
    public void badCatalogIdSendsTheBrowserToTheLoginPageOrShowsTheTraceToAustinUsers() throws Exception {
        // A non-numeric ctgId sends the top window to the login page in the en_US locale.
        String page = loggedIn("alice").text("/ccd_content/new_ui_categories_tabpane.jsp?ctgId=x&category_id=-1&category_tree_id=10");
        assertTrue(page.contains("<script language=\"JavaScript\">\ntop.document.location.href = \"/utils/login.html?locale=en_US\"\n</script>"));
        // With exception_visible set, alice is still redirected while root sees the error block.
        // The finally block clears the property for later tests.
        System.setProperty("exception_visible", "true");
        try {
            String noCatalog = "/ccd_content/new_ui_categories_tabpane.jsp?category_id=-1&category_tree_id=10";
            assertTrue(loggedIn("alice").text(noCatalog).contains("top.document.location.href"));
            page = loggedIn("root").text(noCatalog);
            assertTrue(page.contains("<div class=\"error\""));
            assertTrue(page.contains("java.lang.NumberFormatException"));
            assertFalse(page.contains("top.document.location.href"));
        } finally {
            System.clearProperty("exception_visible");
        }
    }

    /**
     * Requires the disabled button and no edit or remove link anywhere on the page.
     */
    private static void assertNotEditable(String page) {
        assertTrue(page.contains("class=\"form_button\" disabled/>"));
        assertFalse(page.contains("editCategory("));
        assertFalse(page.contains("removeHierarchyMapping("));
    }
}
