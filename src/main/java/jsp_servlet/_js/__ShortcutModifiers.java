/*
 * Serves a small JavaScript function, shortcutTriggered(event), whose modifier-key checks depend
 * on three configuration values read on every request. _jspService writes fixed text blocks in
 * order through _writeText, choosing one of two blocks each for Ctrl, Alt and Shift, so the
 * emitted function returns true only when the event's modifier state matches the configuration.
 * _writeText sends the ISO-8859-1 bytes prepared once by _getBytes while the response keeps one of
 * the encodings listed in _hasEncodingChanged, and otherwise lets the writer encode the string.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

public final class __ShortcutModifiers extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Declared before the byte arrays because static fields initialize in textual order, so a false
   * set by _getBytes while building them is not reset to true afterwards.
   */
  private static boolean _encodedBytesOk = true;
  private static final String _originalEncoding = "ISO-8859-1";
  private static final String _block0 =
    "\n\n\n\n\n\n";
  private static final byte[] _block0Bytes = _getBytes(_block0);


  private static final String _block1 =
    "\r\n\r\n\r\nfunction shortcutTriggered(event){\r\n";
  private static final byte[] _block1Bytes = _getBytes(_block1);


  private static final String _block2 =
    "\r\n";
  private static final byte[] _block2Bytes = _getBytes(_block2);


  private static final String _block3 =
    "\r\n    if(!event.ctrlKey)\r\n";
  private static final byte[] _block3Bytes = _getBytes(_block3);


  private static final String _block4 =
    "\r\n\tif(event.ctrlKey)\r\n";
  private static final byte[] _block4Bytes = _getBytes(_block4);


  private static final String _block5 =
    "\r\n\t\treturn false;\r\n";
  private static final byte[] _block5Bytes = _getBytes(_block5);


  private static final String _block6 =
    "\r\n\tif(!event.altKey)\r\n";
  private static final byte[] _block6Bytes = _getBytes(_block6);


  private static final String _block7 =
    "\r\n\tif(event.altKey)\r\n";
  private static final byte[] _block7Bytes = _getBytes(_block7);


  private static final String _block8 =
    "\r\n\tif(!event.shiftKey)\r\n";
  private static final byte[] _block8Bytes = _getBytes(_block8);


  private static final String _block9 =
    "\r\n\tif(event.shiftKey)\r\n";
  private static final byte[] _block9Bytes = _getBytes(_block9);


  private static final String _block10 =
    "\r\n\t\treturn false;\r\n\treturn true;\r\n}\r\n";
  private static final byte[] _block10Bytes = _getBytes(_block10);




   private static javelin.jsp.JspFunctionMapper _functionMapper
    = javelin.jsp.JspFunctionMapper.getInstance();

/**
 * Climbs from t through its parents, calling release on each classic Tag and swallowing its
 * exceptions so one failing tag does not stop the rest; SimpleTag nodes are only stepped past, and
 * a null t returns at once.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.JspTag t){
    javax.servlet.jsp.tagext.JspTag parent = t;

    while(parent != null) {
        if(parent instanceof javax.servlet.jsp.tagext.Tag) {
            javax.servlet.jsp.tagext.Tag ct = (javax.servlet.jsp.tagext.Tag)parent;
            parent = ct.getParent();

            try {
                ct.release();
            } catch (Exception e) {}
        } else {
            parent = ((javax.servlet.jsp.tagext.SimpleTag)parent).getParent();
        }
    }
}
  public boolean _isStale() {
    return _staticIsStale(
      (weblogic.servlet.jsp.StaleChecker)
        getServletConfig().getServletContext());
  }

  /**
   * Reports stale exactly when the checker says so for this page's resource path, timestamp,
   * version string and zone id.
   */
  public static boolean _staticIsStale(
    weblogic.servlet.jsp.StaleChecker checker) {

    if (checker.isResourceStale(
        "/js/ShortcutModifiers.jsp",
        1285354904000L,
        "9.2.2.0",
        "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  private static void _writeText(
    javax.servlet.ServletResponse response,
    javax.servlet.jsp.JspWriter out,
    String s,
    byte[] bytes)
    throws IOException {

  // The cached bytes match the response only while its charset is one of those accepted below, and
  // the cast requires the page writer to be a WebLogic ByteWriter; otherwise print lets the writer
  // encode the text.
  if (_encodedBytesOk && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, s);
    } else {
      out.print(s);
    }
  }

  /**
   * For example "Cp1252" or "ASCII" returns false so bytes are written directly, while "UTF-8" or
   * null returns true and the text is printed instead.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {

    String encoding = response.getCharacterEncoding();
    if( "ISO-8859-1".equals(encoding) ||
        "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) ||
        "ASCII".equals(encoding)) {
      return false;
    } else if("ISO-8859-1".equals(encoding)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * On an unsupported encoding this returns null and clears _encodedBytesOk, which sends every
   * later _writeText call down the print path.
   */
  private static byte[] _getBytes(String s) {
    byte[] result = null;
    try {
      result = s.getBytes("ISO-8859-1");
    } catch (UnsupportedEncodingException usee) {
      _encodedBytesOk = false;
    }
    return result;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

    getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.JspTag _activeTag = null;
    javax.servlet.jsp.JspWriter out = null;
    final Object page = this;
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=ISO-8859-1");
    out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter __jsp_printWriter = out;
    // the implicit session is created but not used by this page
    request.getSession(true);

    try {
      _writeText(response, out, _block0, _block0Bytes);
      _writeText(response, out, _block1, _block1Bytes);
      _writeText(response, out, _block2, _block2Bytes);

// With "true" this emits "if(!event.ctrlKey)" followed by block 5's "return false", rejecting
// events without Ctrl; any other value emits the inverse test, rejecting events that have Ctrl.
if(Configuration.getValue("use_ctrl_in_shortcuts","true").equals("true"))
{
      _writeText(response, out, _block3, _block3Bytes);
}
else
{
      _writeText(response, out, _block4, _block4Bytes);
}
      _writeText(response, out, _block5, _block5Bytes);
if(Configuration.getValue("use_alt_in_shortcuts","true").equals("true"))
{
      _writeText(response, out, _block6, _block6Bytes);
}
else
{
      _writeText(response, out, _block7, _block7Bytes);
}
      _writeText(response, out, _block5, _block5Bytes);
      _writeText(response, out, _block2, _block2Bytes);

// Shift defaults to "false", so by default the emitted test rejects events with Shift held; with
// all three defaults Ctrl+Alt+K yields true and Ctrl+Alt+Shift+K yields false.
if(Configuration.getValue("use_shift_in_shortcuts","false").equals("true"))
{
      _writeText(response, out, _block8, _block8Bytes);
}
else
{
      _writeText(response, out, _block9, _block9Bytes);
}
      // Closes the Shift test with "return false", then returns true when no earlier test rejected
      // the event, and ends the function.
      _writeText(response, out, _block10, _block10Bytes);
  } catch (Throwable t) {
    // A SkipPageException ends the page quietly; any other throwable reaches the page context's
    // error handling after writers and tags are unwound.
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      // unwind any nested body writers back to the page writer
      while (out != null && out != __jsp_printWriter)
        out = pageContext.popBody();
      _releaseTags(_activeTag);
      pageContext.handlePageException(t);
    }
  }
}
}
