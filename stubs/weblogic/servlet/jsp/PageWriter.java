// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * Buffered page writer. The text is encoded in the response's character encoding as it is when
 * the buffer is flushed, and the response is not touched while nothing was written.
 */
public class PageWriter extends JspWriter implements ByteWriter {
    private final HttpServletResponse response;
    private final StringBuilder buffer = new StringBuilder();
    private boolean flushed;

    public PageWriter(HttpServletResponse response, int bufferSize, boolean autoFlush) {
        super(bufferSize, autoFlush);
        this.response = response;
    }

    public void write(byte[] bytes, String text) throws IOException {
        write(text);
    }

    public void write(char[] chars, int offset, int length) throws IOException {
        buffer.append(chars, offset, length);
        if (buffer.length() >= bufferSize) {
            if (!autoFlush) {
                throw new IOException("JSP buffer overflow");
            }
            flushBuffer();
        }
    }

    private void flushBuffer() throws IOException {
        if (buffer.length() == 0) {
            return;
        }
        byte[] bytes = buffer.toString().getBytes(Charset.forName(response.getCharacterEncoding()));
        buffer.setLength(0);
        flushed = true;
        response.getOutputStream().write(bytes);
    }

    public void flush() throws IOException {
        flushBuffer();
        if (flushed) {
            response.getOutputStream().flush();
        }
    }

    /**
     * Only a flush happens here. JspWriter's contract is to flush and then close the stream, after
     * which writes throw, but in this stub the output stream stays open and later writes still
     * work.
     */
    public void close() throws IOException {
        flush();
    }

    public void clear() throws IOException {
        if (flushed) {
            throw new IOException("The JSP buffer was already flushed");
        }
        clearBuffer();
    }

    public void clearBuffer() {
        buffer.setLength(0);
    }

    public int getRemaining() {
        return Math.max(0, bufferSize - buffer.length());
    }

    public void newLine() throws IOException {
        write(System.lineSeparator());
    }

    public void print(boolean b) throws IOException {
        write(String.valueOf(b));
    }

    public void print(char c) throws IOException {
        write(String.valueOf(c));
    }

    public void print(int i) throws IOException {
        write(String.valueOf(i));
    }

    public void print(long l) throws IOException {
        write(String.valueOf(l));
    }

    public void print(float f) throws IOException {
        write(String.valueOf(f));
    }

    public void print(double d) throws IOException {
        write(String.valueOf(d));
    }

    public void print(char[] s) throws IOException {
        write(s);
    }

    public void print(String s) throws IOException {
        write(String.valueOf(s));
    }

    public void print(Object obj) throws IOException {
        write(String.valueOf(obj));
    }

    public void println() throws IOException {
        newLine();
    }

    public void println(boolean x) throws IOException {
        print(x);
        newLine();
    }

    public void println(char x) throws IOException {
        print(x);
        newLine();
    }

    public void println(int x) throws IOException {
        print(x);
        newLine();
    }

    public void println(long x) throws IOException {
        print(x);
        newLine();
    }

    public void println(float x) throws IOException {
        print(x);
        newLine();
    }

    public void println(double x) throws IOException {
        print(x);
        newLine();
    }

    public void println(char[] x) throws IOException {
        print(x);
        newLine();
    }

    public void println(String x) throws IOException {
        print(x);
        newLine();
    }

    public void println(Object x) throws IOException {
        print(x);
        newLine();
    }
}
