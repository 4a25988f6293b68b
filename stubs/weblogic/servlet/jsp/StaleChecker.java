// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

/** Tells whether a page's source resource changed since the page was compiled. */
public interface StaleChecker {
    boolean isResourceStale(String resource, long timestamp, String serverVersion, String timeZone);
}
