// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Enumeration;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/** The page context of one page run: its request, response and writer. */
@SuppressWarnings("deprecation")
public class PageContextImpl extends PageContext {
    private final Servlet servlet;
    private final ServletRequest request;
    private final ServletResponse response;
    private final PageWriter out;

    PageContextImpl(Servlet servlet, ServletRequest request, ServletResponse response, PageWriter out) {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
        this.out = out;
    }

    public JspWriter getOut() {
        return out;
    }

    public ServletRequest getRequest() {
        return request;
    }

    public ServletResponse getResponse() {
        return response;
    }

    public HttpSession getSession() {
        return ((HttpServletRequest) request).getSession(false);
    }

    public Object getPage() {
        return servlet;
    }

    public ServletConfig getServletConfig() {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext() {
        return getServletConfig().getServletContext();
    }

    public void forward(String relativeUrlPath) throws ServletException, IOException {
        out.clearBuffer();
        request.getRequestDispatcher(relativeUrlPath).forward(request, response);
    }

    public void handlePageException(Exception e) throws ServletException {
        handlePageException((Throwable) e);
    }

    /**
     * This stub always rethrows. A JSP page context would first forward to the page's error page
     * when one is set, but this class never keeps the error page URL.
     */
    public void handlePageException(Throwable t) throws ServletException {
        throw t instanceof ServletException ? (ServletException) t : new ServletException(t);
    }

    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
                           boolean needsSession, int bufferSize, boolean autoFlush) {
        throw new UnsupportedOperationException();
    }

    public void release() {
        throw new UnsupportedOperationException();
    }

    public Exception getException() {
        throw new UnsupportedOperationException();
    }

    /**
     * Includes throw in this stub. A JSP page context dispatches the resource and adds its output
     * to the page.
     */
    public void include(String relativeUrlPath) {
        throw new UnsupportedOperationException();
    }

    public void include(String relativeUrlPath, boolean flush) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every attribute call throws in this stub. A JSP page context keeps page-scope attributes
     * itself and passes the other scopes to the request, session or application.
     */
    public void setAttribute(String name, Object value) {
        throw new UnsupportedOperationException();
    }

    public void setAttribute(String name, Object value, int scope) {
        throw new UnsupportedOperationException();
    }

    public Object getAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public Object getAttribute(String name, int scope) {
        throw new UnsupportedOperationException();
    }

    public Object findAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public void removeAttribute(String name) {
        throw new UnsupportedOperationException();
    }

    public void removeAttribute(String name, int scope) {
        throw new UnsupportedOperationException();
    }

    public int getAttributesScope(String name) {
        throw new UnsupportedOperationException();
    }

    public Enumeration<String> getAttributeNamesInScope(int scope) {
        throw new UnsupportedOperationException();
    }

    public javax.servlet.jsp.el.ExpressionEvaluator getExpressionEvaluator() {
        throw new UnsupportedOperationException();
    }

    public javax.servlet.jsp.el.VariableResolver getVariableResolver() {
        throw new UnsupportedOperationException();
    }

    public ELContext getELContext() {
        throw new UnsupportedOperationException();
    }
}
