/*
 * Renders the categories tab pane as an HTML page. It first checks the login and page permission
 * held in the shared context. It then reads the catalog, category, hierarchy and item ids from
 * request parameters and decides whether the entry's categories may be edited. From these it
 * writes a hierarchy drop-down with an add button, followed by a table of the entry's categories.
 * Any failure while building the page is replaced by a script that redirects the top window, a
 * finally block closes the performance log and commits or rolls back the thread's database
 * context, and a forward URL stored in the GUI context during the request is followed last.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.interfaces.IEntry;
import com.ibm.ccd.workflow.common.Workflow;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.JspTag;

/**
 * The servlet keeps no per-request state in fields; everything a request needs is local to
 * _jspService, while the static fields below are shared by every request.
 */
public final class __new_ui_categories_tabpane  extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Cleared by getBytes when the encoding is unsupported; once false, writeText prints the
     * strings instead of writing the byte arrays, which would then be null.
     */
    private static boolean      ENCODED_BYTES_OK               = true;
    /**
     * Every BLOCK_n string is pre-encoded with this charset into its BLOCK_n_BYTES twin, so the
     * bytes are only valid for a response using a compatible single-byte charset.
     */
    private static final String ORIGINAL_ENCODING              = "ISO-8859-1";
    private static final String BLOCK_0 = "\n\r\r\n";
    /**
     * Each BLOCK_n holds literal page text and BLOCK_n_BYTES its encoded form; both are passed
     * together to writeText, which picks one, so a pair must always be edited together.
     */
    private static final byte[] BLOCK_0_BYTES = getBytes(BLOCK_0);
    private static final String BLOCK_1 = "\r";
    private static final byte[] BLOCK_1_BYTES = getBytes(BLOCK_1);
    private static final String BLOCK_2 = "\n";
    private static final byte[] BLOCK_2_BYTES = getBytes(BLOCK_2);
    private static final String BLOCK_3 = "\r\n";
    private static final byte[] BLOCK_3_BYTES = getBytes(BLOCK_3);
    private static final String BLOCK_4 = "\n\n";
    private static final byte[] BLOCK_4_BYTES = getBytes(BLOCK_4);
    private static final String BLOCK_5 = "\n\n<html ";
    private static final byte[] BLOCK_5_BYTES = getBytes(BLOCK_5);
    private static final String BLOCK_6 = " dir=\"RTL\" ";
    private static final byte[] BLOCK_6_BYTES = getBytes(BLOCK_6);
    private static final String BLOCK_7 = ">\n";
    private static final byte[] BLOCK_7_BYTES = getBytes(BLOCK_7);
    private static final String BLOCK_8 = "\r\n<html>\r<head>\r<title>Catgories Tab</title>\r</head>\r<body class=\"tundra\">\r";
    private static final byte[] BLOCK_8_BYTES = getBytes(BLOCK_8);
    /**
     * The select opened here receives one option per hierarchy from the drop-down loop and is
     * closed by BLOCK_14.
     */
    private static final String BLOCK_9 = "\r<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"WPC_tablecontainer\">\r  <tr>\r\n  \t<td class=\"table_toolbar\">\r\n  \t\t<select name=\"SelectHierarchy\" id=\"SelectHierarchy\" size=\"1\">  \t\t\r\n  \t\t\t";
    private static final byte[] BLOCK_9_BYTES = getBytes(BLOCK_9);
    private static final String BLOCK_10 = "\t\t\r\n  \t\t  \t<option value=\"";
    private static final byte[] BLOCK_10_BYTES = getBytes(BLOCK_10);
    private static final String BLOCK_11 = "\" ";
    private static final byte[] BLOCK_11_BYTES = getBytes(BLOCK_11);
    private static final String BLOCK_12 = "/>";
    private static final byte[] BLOCK_12_BYTES = getBytes(BLOCK_12);
    private static final String BLOCK_13 = "\r\n  \t\t  ";
    private static final byte[] BLOCK_13_BYTES = getBytes(BLOCK_13);
    /**
     * BLOCK_14 through BLOCK_17 frame the addHierarchyMapping arguments: hierarchy id, catalog id,
     * then the alt text inside single quotes, which is why that text is JS-escaped before
     * printing.
     */
    private static final String BLOCK_14 = "\r\n  \t\t</select>&nbsp;&nbsp;&nbsp;<input onclick=\"addHierarchyMapping(";
    private static final byte[] BLOCK_14_BYTES = getBytes(BLOCK_14);
    private static final String BLOCK_15 = ",";
    private static final byte[] BLOCK_15_BYTES = getBytes(BLOCK_15);
    private static final String BLOCK_16 = ",'";
    private static final byte[] BLOCK_16_BYTES = getBytes(BLOCK_16);
    private static final String BLOCK_17 = "');\" type=\"button\" value=\"  ";
    private static final byte[] BLOCK_17_BYTES = getBytes(BLOCK_17);
    /**
     * Followed by the addDisable value, either "disabled" or empty, before BLOCK_19 closes the
     * input element.
     */
    private static final String BLOCK_18 = "  \" class=\"form_button\" ";
    private static final byte[] BLOCK_18_BYTES = getBytes(BLOCK_18);
    private static final String BLOCK_19 = "/>\r\n  \t</td>\r  </tr>\r</table>    \r";
    private static final byte[] BLOCK_19_BYTES = getBytes(BLOCK_19);
    private static final String BLOCK_20 = "      \r</body>\r</html>\r";
    private static final byte[] BLOCK_20_BYTES = getBytes(BLOCK_20);
    


/**
 * Sub-menu number of this page, used as the key for the context's page URL, page id and
 * Austin-only flag lookups and compared with fixed numbers in the access check; it is static and
 * not final, so it is shared by all requests.
 */
static int subMenu = 369;
	
/**
 * Walks up the parent chain from the given tag, releasing classic Tag instances and stepping past
 * SimpleTag ones; release failures are swallowed so one failing tag does not stop the rest, and a
 * null argument returns at once.
 */
private static void releaseTags(javax.servlet.jsp.tagext.JspTag parent) {
		javax.servlet.jsp.tagext.JspTag current = parent;
		while(current != null) {
			if(current instanceof javax.servlet.jsp.tagext.Tag) {
				javax.servlet.jsp.tagext.Tag tag = (javax.servlet.jsp.tagext.Tag)current;
				current = tag.getParent();
				try { tag.release(); } catch(Exception e) { }
			} else {
				current = ((javax.servlet.jsp.tagext.SimpleTag)current).getParent();
			}
		}
	}

/**
 * Uses the servlet context as the stale checker, which requires that context to implement
 * StaleChecker.
 */
public boolean _isStale() {
		return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
}

/**
 * Reports stale as soon as the page or either included fragment differs from its recorded
 * timestamp; later resources are not checked once one is stale.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

		if(checker.isResourceStale("/ccd_content/new_ui_categories_tabpane.jsp",1285354894000L,"9.2.2.0","America/Los_Angeles"))
			return true;

		if(checker.isResourceStale("//utils/login_footer.jsp.include",1285354922000L,"9.2.2.0","America/Los_Angeles"))
			return true;

		if(checker.isResourceStale("//utils/login.jsp.include",1285354922000L,"9.2.2.0","America/Los_Angeles"))
			return true;

		return false;
}

/**
 * Example: with the response charset "Cp1252" and ENCODED_BYTES_OK true, the pre-encoded bytes go
 * straight to the ByteWriter; with "UTF-8", the string is printed so the writer encodes it. The
 * cast requires out to be a ByteWriter.
 */
private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String s, byte[] bs) throws java.io.IOException {
		if(ENCODED_BYTES_OK && !hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter)out).write(bs,s);
		} else {
			out.print(s);
		}
}

/**
 * Returns false only for the four listed charset names; any other value, including null, counts as
 * changed and sends writeText down the print path.
 */
private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
		String encoding = response.getCharacterEncoding();
		if("ISO-8859-1".equals(encoding) ||
			"Cp1252".equals(encoding) ||
			"ISO8859_1".equals(encoding) ||
			"ASCII".equals(encoding)) {
			return false;
		}
		if("ISO-8859-1".equals(encoding)) {
			return false;
		}
		return true;
	}

/**
 * Runs during static initialisation for each block, so ENCODED_BYTES_OK is settled before any
 * request is served.
 */
private static byte[] getBytes(String s) {
		try {
			return s.getBytes(ORIGINAL_ENCODING);
		} catch(java.io.UnsupportedEncodingException uee) {
			ENCODED_BYTES_OK = false;
			return null;
		}
	}
    
private static javelin.jsp.JspFunctionMapper functionMapper;

static {
    // The function mapper is fetched once at class load and shared by all requests.
    functionMapper = javelin.jsp.JspFunctionMapper.getInstance();
  }
/**
 * Builds the anchor for a category row's remove icon. The link calls removeHierarchyMapping with
 * the given id, and the image is rendered with a localized message as its text, -1 for both sizes
 * and absmiddle alignment; for example, id 42 yields href='javascript:removeHierarchyMapping(42)'.
 */
private static String getIconForRemove(int hierarchyMappingId) {
		com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.context.AustinContext.getCurrentContext();

		com.ibm.ccd.common.locale.MessageBundle.Image removeImg = ctx.getImage(1588);
		
		return "<a tabindex=0 href='javascript:removeHierarchyMapping(" + hierarchyMappingId + ")'>"+removeImg.toString(com.ibm.ccd.common.context.AustinContext.getCurrentContext().getMessage(com.ibm.ccd.common.locale.ResourceList.CONTENT_INFO_REPLACE_HIERARCHY_MAPPINGS),-1,-1,"absmiddle")+"</a>";
}
/**
 * Control runs from the login check, through the permission check and page rendering inside a try
 * that turns failures into a redirect script, to a finally that closes logging and the database
 * context, and finally to any pending forward.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		javax.servlet.ServletContext application = getServletConfig().getServletContext();
		JspTag __jsp_tag_stack = null;

		__new_ui_categories_tabpane __page = this;
		javax.servlet.jsp.JspFactory _jspxFactory=null;
		javax.servlet.jsp.PageContext pageContext=null;
	    javax.servlet.jsp.JspWriter out=null;
		HttpSession session = null;
		_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Requests a session, an 8192-character buffer and auto-flush; the buffer is what lets
		// out.clear() discard already written text before a forward.
		pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		// Response headers
		response.setHeader("Content-Type","text/html; charset=ISO-8859-1");

		out = pageContext.getOut();
		javax.servlet.jsp.JspWriter writer = out;

		// Creates the session if absent, since later steps store listeners and read attributes
		// from it.
		session = request.getSession(true);
		
		try {
		writeText(response,out,BLOCK_0, BLOCK_0_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_3, BLOCK_3_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_3, BLOCK_3_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_4, BLOCK_4_BYTES);

		// The content type is changed after some text is already written; because writeText checks
		// hasEncodingChanged on every call, later blocks follow whatever charset is now set.
		response.setContentType("text/html; charset=" + com.ibm.ccd.common.util.Const.CHARSET_VALUE);
		
		writeText(response,out,BLOCK_4, BLOCK_4_BYTES);
		writeText(response,out,BLOCK_4, BLOCK_4_BYTES);
		
		// Binds this request to the current context before it is fetched, so ctx reflects this
		// request rather than an earlier one on the thread.
		com.ibm.ccd.connectivity.common.HTTPUtils.setRequestCtxToCurrent(request); 
		com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.context.AustinContext.getCurrentContext();
		
		writeText(response,out,BLOCK_5, BLOCK_5_BYTES);
						
		// For bidi locales the RTL attribute is written inside the opening html tag, between
		// BLOCK_5 and BLOCK_7.
		if(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
			writeText(response,out,BLOCK_6, BLOCK_6_BYTES);
		}
		
		writeText(response,out,BLOCK_7, BLOCK_7_BYTES);

		// Show the performance popup when PERF_POPUP is set in the session
		boolean showProfilePopup = true;
		
		// When trigo_login is present, the context is initialized from the request, and only on
		// success is a LoginLogoutListener stored in the session.
		String trigoLoginStr = StringUtils.checkString(request.getParameter("trigo_login"), null);
		if (null != trigoLoginStr)
		{
			if (ctx.initializeContextFromRequest(request))
			{
				// Register LoginLogout listener
				//
				session.setAttribute("LoginLogoutListener", new com.ibm.ccd.common.security.LoginLogoutListener(ctx));
			}
		}

		// With an invalid security context, the target URL is remembered only for sub-menu 307 or
		// a trigo login (otherwise null is stored), buffered output is cleared, and the request is
		// forwarded to the login page without rendering anything else.
		if (!ctx.getSecurityContext().isValid())
		{
			String targetURL = null;
			// Save the requested URL
			//
			if (subMenu == 307 || null != trigoLoginStr)
			{
				targetURL = request.getRequestURI() + "?" + request.getQueryString();
			}

			ctx.getGUIContext().setJSPForwardURL(targetURL);
		
			writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		
			out.clear();

			// Forward to the login page
			String targetForwardUrl = com.ibm.ccd.common.menu.Tools.getURL(271);
			// This array is created empty, so the plain-URL forward below is the branch taken.
			String[][] forwardParams = new String[0][];
			String uriCharset = request.getCharacterEncoding();
	        	if (uriCharset == null) {
					uriCharset = "ISO-8859-1";
				}
	        	
			if (forwardParams.length == 0)
			{
				pageContext.forward(targetForwardUrl);
				return;
			}
			pageContext.forward(weblogic.utils.http.HttpParsing.makeURI(targetForwardUrl, forwardParams, uriCharset));
			return;
		}
		
		try {
		// Registers this page with the thread; the matching unregisterJSP call sits after the
		// outer finally block.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu),request);
		
		// The performance log is reset and a "Page::" label begun here; the finally block ends the
		// same label and dumps the log.
		ThreadResource.getResourceForCurrentThread().getPerfLog().reset();
		ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
		boolean securityAllow = false;		
		
		int objId = 0;
		// The view permission is looked up by the page id plus "__view". Action names equal to
		// PAGE_OBJ_TRIGO_ENTERPRISE__view, or ending in PANE__view or SERVER__view, are allowed
		// regardless of the user's access.
		objId = com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view");
		securityAllow = ctx.getSecurityContext().hasAccess(objId);
		if (com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionName(objId).equals ("PAGE_OBJ_TRIGO_ENTERPRISE__view")) 
			securityAllow = true;
		if (com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionName(objId).endsWith ("PANE__view")) 
			securityAllow = true;
		
		if (com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionName(objId).endsWith ("SERVER__view")) 
			securityAllow = true;

		// These sub menus are exempt from the page view permission
		boolean accessDenied = subMenu != 87 && subMenu != 272 && !securityAllow && subMenu != 222
				&& subMenu != 332 && subMenu != 287 && subMenu != 272;

		//Determine if this is an Austin only page
		boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
		
		// A denial does not stop rendering here; it only marks the context invalid, and not even
		// that when the page id starts with "HELP_".
		if (accessDenied || austinOnly)
		{
			// If user does not have the required security rights or if the page is an Austin only one AND 
			// this is not Austin, then mark the context as invalid.
			//
			// BUT allow access if this is help icon
			//
			if (!ctx.getPageId(subMenu).startsWith("HELP_"))
			{
				ctx.setValid(false);
			}
		}
		
		// Records this sub-menu as current in the GUI context.
		ctx.getGUIContext().setCurrentSubMenu(subMenu);
		
		ctx.getCompanyId();
		writeText(response,out,BLOCK_4, BLOCK_4_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_8, BLOCK_8_BYTES);

// init parameters
int catalogId = -1;
int categoryId = -1;
int hierarchyId = -1;

// These three parameters are parsed directly, so a missing or non-numeric value throws
// NumberFormatException, which the catch below turns into the redirect script.
catalogId = Integer.parseInt(request.getParameter("ctgId"));
categoryId = Integer.parseInt(request.getParameter("category_id"));
hierarchyId = Integer.parseInt(request.getParameter("category_tree_id"));

// itmId is optional and defaults to -1, meaning no item has been selected.
int itemId = StringUtils.checkInt(request.getParameter("itmId"),-1);
boolean isItemMovedOut = StringUtils.checkBoolean(request.getParameter("isItemMovedOut"),false);

// Editable/Non Editable variables
boolean isEntryEditable = true;
		
	int userId = ctx.getSecurityContext().getUserId();	
	// Boolean.parseBoolean yields true only for "true" in any case, so any other value skips the
	// collaboration-area check and leaves the entry editable.
	String isItemInCollaborationAreaStr  = StringUtils.checkString(request.getParameter("isItemInWorkflow"),"");
	String fixitStepName = Workflow.DEFAULT_FIXIT_STEP_NAME;
		if (Boolean.parseBoolean(isItemInCollaborationAreaStr))	{

			String caStepName = StringUtils.checkString(request.getParameter("caStepName"),"");
			String colAreaName = StringUtils.checkString(request.getParameter("colAreaName"),"");
			ICollaborationArea ca = ctx.getWorkflowMgr().getCollaborationAreaByName(colAreaName);

			AbstractStep myStep = ctx.getWorkflowMgr().getCollaborationAreaByName(colAreaName).getWorkflow().getStep(caStepName);

			// The entry is editable only if the step allows recategorizing and either reservation
			// is on and this user holds the reservation, the step is the default fixit step, or
			// itemId is -1. Example: recategorize true, reservation off, step not fixit, itemId 10
			// gives false.
			boolean stepItemsRecategorized = myStep.getRecategorizeFlag();
			boolean stepReservationChecked = myStep.getReserveEntriesFlag();
			int workflowId = ctx.getWorkflowMgr().getCollaborationAreaByName(colAreaName).getWorkflow().getId();
			// The step and workflow id together identify the step for the reservation check.
			StepAtPath sp = new StepAtPath(caStepName,workflowId);
			// newly created items (no item id yet) may get categories as well
			isEntryEditable = stepItemsRecategorized && ((stepReservationChecked && ca.isEntryReserved(itemId, sp, userId)) 
					|| myStep.getName().equals(fixitStepName) || itemId == -1);
		}

// Escaped for JavaScript because the alt text is printed inside a quoted argument of
// addHierarchyMapping.
String imgAddAlttext = StringUtils.escapeForJS(ctx.getImage(6321).getAlt());

// The tree named by category_tree_id is only used for the bare-category case below.
ICategoryTree primaryHierarchy = ctx.getCatalogMgr().getCategoryTreeById(hierarchyId);

ArrayList categories = new ArrayList();

	String categorySeparator = "/";

	// An entry held in the session under "entry" takes precedence over the itmId parameter.
	IEntry sessionEntry = (IEntry)ctx.getSessionContext().getFromSession("entry");

	IItem entry = null;
	ICatalog mainCatalog = ctx.getCatalogMgr().getCatalogById(catalogId);

	// Case of a category tree category with no selected child sku
	if((itemId == -1) && (sessionEntry == null) && (categoryId != -1))
	{
		// With no item and no session entry but a category id, the list holds just that category
		// from the tree named in the request.
		categories.add(primaryHierarchy.getCategory(categoryId));
	}
	else  
	{
		// Case of a selected entry held in the session
		if (sessionEntry != null)
		{
			// The session entry is cast to IItem; an entry of another type throws
			// ClassCastException, which ends in the catch below.
			entry = (IItem)sessionEntry;
		}
		else
		{
			if (itemId != -1)
			{
				entry = mainCatalog.getItemById(itemId);
			}
		}
				//both cases had a categories list; with neither, the list stays empty.
				if (entry != null)
				categories = entry.getCategories();
	}

		//Get the ids and names of the hierarchies
		String[][] hierarchyIdsAndNames = ((com.ibm.ccd.content.common.Catalog)mainCatalog).getCategoryTreeListIdsAndNamesOrderedByName();
		
		// Converted to a string so it can be compared with the string ids in the drop-down rows.
		String primaryCategoryTreeId = "" + mainCatalog.getPrimaryCategoryTreeId();

		//Add button disabled or not
		String addDisable = "disabled";
		// The add button is enabled only when the user has the recategorize permission, the item
		// has not been moved out, and the entry is editable.
		if(ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.Catalog__recategorize_items)
				&& !isItemMovedOut && isEntryEditable)	{
			addDisable = "";
		}
	
		writeText(response,out,BLOCK_9, BLOCK_9_BYTES);
		
		//hierarchy drop down
		for (int i=0; i < hierarchyIdsAndNames.length; i++)
		{			
			String treeId = hierarchyIdsAndNames[i][0];
			String treeName = hierarchyIdsAndNames[i][1];	
				
			// Only the catalog's primary tree gets " selected ", so that one is preselected in the
			// drop-down.
			String tempSelected = " ";
			if (treeId.equals(primaryCategoryTreeId)) 
				tempSelected = " selected ";
			
		writeText(response,out,BLOCK_10, BLOCK_10_BYTES);
		out.print(String.valueOf(treeId));
		writeText(response,out,BLOCK_11, BLOCK_11_BYTES);
		out.print(String.valueOf(tempSelected));
		writeText(response,out,BLOCK_12, BLOCK_12_BYTES);
		// Tree names are HTML-escaped; tree ids are printed as they come.
		out.print(String.valueOf(StringUtils.escapeForHTML(treeName)));
		writeText(response,out,BLOCK_13, BLOCK_13_BYTES);
		}

		writeText(response,out,BLOCK_14, BLOCK_14_BYTES);
		out.print(String.valueOf(hierarchyId));
		writeText(response,out,BLOCK_15, BLOCK_15_BYTES);
		out.print(String.valueOf(catalogId));
		writeText(response,out,BLOCK_16, BLOCK_16_BYTES);
		out.print(String.valueOf(imgAddAlttext));
		writeText(response,out,BLOCK_17, BLOCK_17_BYTES);
		out.print(String.valueOf(ctx.getMessage(ResourceList.CONTENT_INFO_NEWUI_ADD_LABEL)));
		writeText(response,out,BLOCK_18, BLOCK_18_BYTES);
		out.print(String.valueOf(addDisable));
		writeText(response,out,BLOCK_19, BLOCK_19_BYTES);
		// Written directly, so the byte-or-string choice in writeText does not apply.
		out.write("<br>");
		
String[] sizes = {"100%"};

// Build the table
TableBean table = new TableBean(null, 1, null, 0, null, sizes, "width=100%");
table.setOddBgColor("'#ffffff'");
table.setEvenBgColor("'#f0f0f0'");
int catId;

// Cycle thru rows 
for (int j=0; j < categories.size(); j++)
{
	ICategory cat = (com.ibm.ccd.content.interfaces.ICategory) categories.get(j);
	catId = cat.getId();

	// Takes the first of the sorted full display paths and HTML-escapes its display form, then
	// replaces the marker passed in as the path separator with a styled span; the span is inserted
	// after escaping so its markup stays intact.
	String pathFullName = StringUtils.replaceString(StringUtils.escapeForHTML(((String[])cat.getFullDisplayPathsAndRawPathsSorted("\uf8ff","/",categorySeparator).get(0))[0]),"\uf8ff","<span style=\"font-family: webdings\">&#052;</span>");
	String imageLink = "";
	
	// The remove icon requires the modify-items permission, unlike the add button, which requires
	// the recategorize permission.
	if(ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.Catalog__modify_items)
			&& !isItemMovedOut && isEntryEditable)	{
			imageLink = getIconForRemove(catId);
	}
	
	String onClick = "";
	
	// Row clicks call editCategory with the category and tree ids only when the entry is editable
	// and not moved out.
	if (!isItemMovedOut && isEntryEditable)
		onClick = "onclick=\'editCategory("+catId+", " + cat.getCategoryTreeId() +");\'";
		
	// Each row is a nested table holding the path, a spacer cell and the optional remove link.
	table.addRow(new String[]{ "<table><td "+ onClick +" class=table_row>"+ pathFullName + "</td><td>&nbsp;</td><td>" +imageLink+"</td></table>" });
}
// With an empty category list, the table is rendered with no rows.
out.write(table.displayTable());  // display the table.	
		
		writeText(response,out,BLOCK_20, BLOCK_20_BYTES);
		writeText(response,out,BLOCK_1, BLOCK_1_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_4, BLOCK_4_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		 
			}
		catch (Throwable re) {
		
        // The redirect target carries the user's locale setting, with an empty string when none is
        // found.
        String strCurLoc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
		String errorPage = 
			"<script language=\"JavaScript\">\n" +
			"top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(71) + "?locale=" + strCurLoc + "\"\n" +
            "</script>\n";	
		
		try {
        // Log only exceptions that are not AustinExceptions
       		if (!(re instanceof com.ibm.ccd.common.error.AustinException))
       		{
				com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[]{"Not an AustinException"}),re);
       		}

	        // The stack trace replaces the redirect script only when the exception_visible setting
	        // is "true" and ctx.isAustin() holds; CharArrayWriter grows past its initial 1000
	        // characters as needed.
	        if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{
				// Show the stack trace only to Austin users
				final int MAX_ERROR_BUFF_SIZE = 1000; 
				CharArrayWriter cw = new CharArrayWriter(MAX_ERROR_BUFF_SIZE);
				java.io.PrintWriter excP = new java.io.PrintWriter(cw);
				re.printStackTrace(excP);
				errorPage = UtilBean.showError( cw.toString() ); 
				excP.close();
			}
		}
		catch (Throwable tcc)
		{
		}
		finally
		{
			// Whatever errorPage ends up holding, the script or the stack trace, is printed even
			// if building it failed.
			out.println(errorPage);
		}
	}
	finally
	{
		// Cleans up, ends the performance label, switches to a transaction, dumps the log for its
		// profile id, then commits; any Throwable along the way rolls back instead, and cleanUp
		// runs once more in the finally.
		try
		{
			ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
			ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
			ThreadResource.getResourceForCurrentThread().getDBContext().useTransaction();
			int profileId = ThreadResource.getResourceForCurrentThread().getPerfLog().dump();
			try
			{
				// The profile button is shown only when PERF_POPUP is in the session;
				// showProfilePopup is true at this point.
				if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showProfilePopup)
				{
					String profileURL = com.ibm.ccd.common.menu.Tools.getURL(227) + "?profile_id=" + profileId;
					String profileButton = UtilBean.getSubmitButtonJS("<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"", false, null);
					out.println(UtilBean.showResult("Profile info for " + profileId + " ready at " + profileButton));
				}
			}
			catch (Throwable pe)
			{
				com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[]{"Could not display popup"}),pe);
			}
			ThreadResource.getResourceForCurrentThread().getDBContext().commit();
		}
		catch (Throwable te)
		{
			ThreadResource.getResourceForCurrentThread().getDBContext().rollback();
			te.printStackTrace();
			com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[]{"Performance: rollback"}),te);
		}
		finally
		{
			ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
		}
		// Pairs with registerJSP above.
		FuzaoThread.unregisterJSP(request);
	}
		
	java.util.HashMap forwardParams = null;
	String targetForwardURL = null;
	// A forward URL set during the request is followed here. Its parameters are appended with "?"
	// for the first and "&" for the rest, in map iteration order; for example, {a=1, b=2} gives
	// "?a=1&b=2".
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  		{
  			StringBuffer sbParam = new StringBuffer("");
  			forwardParams = ctx.getGUIContext().getJSPForwardParams();
  			if (null != forwardParams && forwardParams.size() > 0)
  			{
	  			int m = 0;
	  			for (java.util.Iterator it = forwardParams.entrySet().iterator() ; it.hasNext() ; m++)
	          	{
	                java.util.Map.Entry entry = (java.util.Map.Entry)it.next();
	                String paramName = (String) entry.getKey();
	                String paramValue = (String) entry.getValue();
	                
	                if (m == 0)
		                sbParam.append("?" + paramName + "=" + paramValue + "");
	                else
		                sbParam.append("&" + paramName + "=" + paramValue + "");
	          	}

			}
  			
	  		// The query text is turned into UTF-8 bytes and read back as ISO8859-1, so each byte
	  		// becomes one character in the forward URL.
	  		targetForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(sbParam.toString().getBytes("UTF-8"),"ISO8859-1");
	  		
	  		// The stored URL is cleared so it is not followed again by a later page.
	  		ctx.getGUIContext().setJSPForwardURL(null);
	  		
			//clear previous out...so that the next page does not 
			//think we're a POST, replacing HTTP headers.
			out.clear();
			pageContext.forward(targetForwardURL);
	   		return;
  		}

		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
		writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
	   writeText(response,out,BLOCK_2, BLOCK_2_BYTES);
			} catch (Throwable e)
			// This is the outer container try for the buffer
			{
				// SkipPageException ends the page quietly; any other error pops body writers back
				// to the original writer and releases tags before handlePageException takes over.
				if (!(e instanceof javax.servlet.jsp.SkipPageException))
				{
					while ((out != null) && (out != writer))
						out = pageContext.popBody();
					releaseTags(__jsp_tag_stack);
					pageContext.handlePageException(e);
				}
			}
		}

    
}
