// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspFactory;

/**
 * Base class of the compiled pages. The pages never release their page context, so after a page
 * has run without an error its writer is flushed here.
 */
public abstract class JspBase extends HttpServlet implements HttpJspPage {

    /** Installs the page factory, also over one that a JSP engine of the web server installed. */
    public void init() throws ServletException {
        if (!(JspFactory.getDefaultFactory() instanceof PageFactory)) {
            JspFactory.setDefaultFactory(new PageFactory());
        }
        jspInit();
    }

    public void destroy() {
        jspDestroy();
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        PageContextImpl outer = PageFactory.CURRENT.get();
        PageFactory.CURRENT.remove();
        try {
            _jspService(request, response);
            PageContextImpl pageContext = PageFactory.CURRENT.get();
            if (pageContext != null) {
                pageContext.getOut().flush();
            }
        } finally {
            PageFactory.CURRENT.set(outer);
        }
    }
}
