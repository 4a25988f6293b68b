// Stand-in for the application server's JSP runtime, which cannot be had here.
package weblogic.utils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class HttpParsing {
    private HttpParsing() {
    }

    /** Appends the name/value pairs to the URL as a query string encoded in the given charset. */
    public static String makeURI(String url, String[][] params, String charset) throws UnsupportedEncodingException {
        StringBuilder uri = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (String[] param : params) {
            uri.append(separator).append(URLEncoder.encode(param[0], charset)).append('=')
               .append(URLEncoder.encode(param[1], charset));
            separator = '&';
        }
        return uri.toString();
    }
}
