// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

import java.io.IOException;

/** A page writer that also takes text blocks already encoded in the page's encoding. */
public interface ByteWriter {
    void write(byte[] bytes, String text) throws IOException;
}
