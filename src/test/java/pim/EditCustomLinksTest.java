/*
 * Fetches the custom links editor. A valid login shows its labels and button width, while no
 * login, a wrong password, or a role without the view action get the login form or a privilege
 * message instead.
 */
package pim;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EditCustomLinksTest extends PageTestBase {
    private static final String EDITOR = "/utils/editcustomlinks.jsp";

    @Test
    public void loginShowsTheEditorWithItsLabelsAndButtonWidth() throws Exception {
        String page = new Browser().login(EDITOR, "alice", "pw", "acme");
        assertTrue(page.contains("width: 14em"));
        assertTrue(page.contains("value=\"Move Up\""));
        assertTrue(page.contains("Available Links"));
        assertTrue(page.contains("A name cannot contain any of the characters !@$%^&()=+"));
    }

    @Test
    public void withoutLoginOrViewActionTheEditorIsNotShown() throws Exception {
        // bob logs in, but his role lacks the page's view action, so only the privilege message
        // appears.
        assertTrue(new Browser().text(EDITOR).contains("name=\"trigo_login\""));
        assertTrue(new Browser().login(EDITOR, "alice", "bad", "acme").contains("name=\"trigo_login\""));
        String page = loggedIn("bob").text(EDITOR);
        assertTrue(page.contains("You do not have the privilege to access this page."));
        assertFalse(page.contains("Available Links"));
    }
}
