/*
 * Keeps one context object per HTTP session and makes it reachable from the thread serving the
 * request. setCurrentContext finds or creates it in the session's attributes and stores it in a
 * thread-local that getCurrentContext reads. initializeContextFromRequest then logs the user in
 * through SecurityContext, and reads the company's austin column and the user's locale through the
 * thread's DBContext. The page helpers read fields of the Tools page entry, and each manager
 * getter builds a fresh manager for the logged-in company.
 */
package com.ibm.ccd.common.context;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.docstore.common.DocStoreMgr;
import com.ibm.ccd.workflow.common.WorkflowMgr;

/**
 * The context of one HTTP session: the logged-in user, the locale, the GUI state and the page
 * access flag. HTTPUtils.setRequestCtxToCurrent binds it to the thread serving the request.
 */
public class AustinContext {
    private static final String SESSION_KEY = AustinContext.class.getName();
    /**
     * Per-thread binding. A pooled thread keeps its value, so calling setCurrentContext with null
     * is what clears it between requests.
     */
    private static final ThreadLocal<AustinContext> CURRENT = new ThreadLocal<>();

    private final SecurityContext securityContext = new SecurityContext();
    private final SessionContext sessionContext = new SessionContext();
    private final LocaleContext localeContext = new LocaleContext();
    private final LocalContext localContext = new LocalContext();
    private final GUIContext guiContext = new GUIContext();
    /**
     * Set only by a successful login and cleared by logout.
     */
    private boolean austin;
    /**
     * Independent of the login state; only setValid changes it.
     */
    private boolean valid = true;

    public static AustinContext getCurrentContext() {
        return CURRENT.get();
    }

    /** Binds the context of the session, made when it has none, to this thread; null unbinds. */
    public static void setCurrentContext(HttpSession session) {
        if (session == null) {
            CURRENT.remove();
            return;
        }
        // The attribute lasts across requests, so a context is created only on a session's first
        // call.
        AustinContext context = (AustinContext) session.getAttribute(SESSION_KEY);
        if (context == null) {
            context = new AustinContext();
            session.setAttribute(SESSION_KEY, context);
        }
        // Attached on every call, not only on creation, so SessionContext works on the session
        // passed in now.
        context.sessionContext.setSession(session);
        CURRENT.set(context);
    }

    /**
     * Logs in the user of the request's username, password and company_code, and takes the user's
     * LOCALE setting, else the default locale. Returns whether the login succeeded.
     */
    public boolean initializeContextFromRequest(HttpServletRequest request) {
        if (!securityContext.login(request.getParameter("username"), request.getParameter("password"),
                request.getParameter("company_code"))) {
            // On failure the austin flag and the locale keep their earlier values.
            return false;
        }
        // Boolean.TRUE.equals turns a missing company row or a null column into false.
        austin = Boolean.TRUE.equals(ThreadResource.getResourceForCurrentThread().getDBContext()
            .queryValue("SELECT austin FROM company WHERE id = ?", securityContext.getCompanyId()));
        String locale = securityContext.getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
        localeContext.setLocale(LocaleUtils.toLocale(StringUtils.checkString(locale, Const.DEFAULT_LOCALE)));
        return true;
    }

    /** Logs the user out. */
    public void logout() {
        securityContext.logout();
        // The locale and the valid flag are kept.
        austin = false;
    }

    /** Whether the user's company is the austin company. */
    public boolean isAustin() {
        return austin;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getCompanyId() {
        return securityContext.getCompanyId();
    }

    public String getPageURL(int page) {
        return Tools.getURL(page);
    }

    public String getPageId(int page) {
        return Tools.getPage(page)[Tools.ID];
    }

    public String getPageTitle(int page) {
        return Tools.displayTitle(page);
    }

    public boolean getPageAustinOnlyFlag(int page) {
        return hasPageFlag(page, "austin");
    }

    public boolean getPageAddFlag(int page) {
        return hasPageFlag(page, "add");
    }

    public boolean getPageBookmarkableFlag(int page) {
        return hasPageFlag(page, "bookmark");
    }

    private static boolean hasPageFlag(int page, String flag) {
        // Commas around both sides match whole entries only: the flags "add,bookmark" become
        // ",add,bookmark,", which contains ",add," but not ",bookmarks,".
        return ("," + Tools.getPage(page)[Tools.FLAGS] + ",").contains("," + flag + ",");
    }

    public TopMenu2 getMenu(int page) {
        return Tools.getMenu(Tools.getPage(page)[Tools.MENU]);
    }

    public String getMessage(int id) {
        return MessageBundle.getMessage(id, null);
    }

    public String getMessage(int id, Object[] args) {
        return MessageBundle.getMessage(id, args);
    }

    public String getInfoMessage(int id, Object[] args) {
        // Info and error messages use the same lookup as getMessage.
        return getMessage(id, args);
    }

    public String getErrorMessage(int id, Object[] args) {
        return getMessage(id, args);
    }

    public String getJavaScriptMessage(int id) {
        // Escaped so the text can sit inside a JavaScript string literal.
        return StringUtils.escapeForJS(getMessage(id));
    }

    public MessageBundle.Image getImage(int id) {
        return MessageBundle.getImage(id);
    }

    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public LocaleContext getLocaleContext() {
        return localeContext;
    }

    public LocalContext getLocalContext() {
        return localContext;
    }

    public GUIContext getGUIContext() {
        return guiContext;
    }

    public DocStoreMgr getDocStoreMgr() {
        // Builds a new manager on each call, bound to the company id at that moment, which is -1
        // after logout.
        return new DocStoreMgr(securityContext.getCompanyId());
    }

    public WorkflowMgr getWorkflowMgr() {
        return new WorkflowMgr(securityContext.getCompanyId());
    }

    public CatalogMgr getCatalogMgr() {
        return new CatalogMgr(securityContext.getCompanyId());
    }
}
