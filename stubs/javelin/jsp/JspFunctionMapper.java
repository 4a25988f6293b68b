// Stand-in for the application server's JSP runtime, which cannot be had here.
package javelin.jsp;

import java.lang.reflect.Method;

/** The EL function mapper of the compiled pages; none of them declares a function. */
public class JspFunctionMapper extends javax.el.FunctionMapper {
    private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

    public static JspFunctionMapper getInstance() {
        return INSTANCE;
    }

    public Method resolveFunction(String prefix, String localName) {
        return null;
    }
}
