// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

/** A compiled page that can tell whether it is stale. */
public interface StaleIndicator {
    boolean _isStale();
}
