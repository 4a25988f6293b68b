// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/** Hands each page a page context with a buffered writer; the page running on a thread is kept. */
public class PageFactory extends JspFactory {
    static final ThreadLocal<PageContextImpl> CURRENT = new ThreadLocal<>();

    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                                      String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
        PageWriter out = new PageWriter((HttpServletResponse) response, bufferSize, autoFlush);
        PageContextImpl pageContext = new PageContextImpl(servlet, request, response, out);
        CURRENT.set(pageContext);
        return pageContext;
    }

    public void releasePageContext(PageContext pageContext) {
        CURRENT.remove();
    }

    public JspEngineInfo getEngineInfo() {
        return new JspEngineInfo() {
            public String getSpecificationVersion() {
                return "2.1";
            }
        };
    }

    /**
     * JspFactory returns the application's JspApplicationContext; this stub throws instead.
     */
    public JspApplicationContext getJspApplicationContext(ServletContext context) {
        throw new UnsupportedOperationException();
    }
}
