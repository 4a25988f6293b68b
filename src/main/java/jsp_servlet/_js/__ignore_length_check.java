/*
 * Serves a short JavaScript snippet that sets a global variable ignoreLengthCheck to true only
 * when Const.DEFAULT_LOCALE equals "ja_JP", and to false otherwise. _jspService writes fixed text
 * blocks through _writeText, whose bytes were encoded once as ISO-8859-1 into static fields at
 * class load. _writeText writes those bytes only while encodedBytesOk holds and the response
 * encoding is compatible; otherwise it prints the string.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.util.Const;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public final class __ignore_length_check extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Must be declared before the byte fields, so that its initializer runs before _getBytes can
   * clear it; otherwise the flag would be reset to true afterwards.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "ISO-8859-1";

  private static final String _wl_block0 ="\n\n\n\n\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\r\n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private static final String _wl_block2 ="\r\n\r\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final String _wl_block3 =";\r\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);


  private static javelin.jsp.JspFunctionMapper _jspx_fnmap = javelin.jsp.JspFunctionMapper.getInstance();
  /**
   * Walks from the given tag up through its parents, releasing each classic Tag and ignoring
   * release errors; SimpleTag parents are passed over without release, and null input does
   * nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.JspTag tag) { 

    while(tag!=null) {
      if (tag instanceof javax.servlet.jsp.tagext.Tag) {
        javax.servlet.jsp.tagext.Tag it = (javax.servlet.jsp.tagext.Tag)tag;
        tag = it.getParent();
        try {
          it.release();
        } catch (Exception e) {}
      }
      else {
        tag = ((javax.servlet.jsp.tagext.SimpleTag) tag).getParent();
      }
    }
  }
  public boolean _isStale() { return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext()); }

  /**
   * Asks the container's stale checker whether the page resource has changed since the recorded
   * timestamp.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if(checker.isResourceStale("/js/ignore_length_check.jsp", 1285354904000L , "9.2.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  private static void _writeText(javax.servlet.ServletResponse resp,javax.servlet.jsp.JspWriter w,String s,byte[] b) throws java.io.IOException {
       // Checked on every call, since the response encoding can differ per request.
       if (encodedBytesOk && !hasEncodingChanged(resp))
            ((weblogic.servlet.jsp.ByteWriter)w).write(b,s);
       else
          w.print(s);
      
 }
	/**
	 * レスポンスのエンコーディングが、事前にエンコードしたバイト列と
	 * 互換でない場合に true を返します。
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse resp) {
		String encoding = resp.getCharacterEncoding();
		// For example, "UTF-8" fails all four comparisons and yields true, so the string is
		// printed and the writer encodes it; "Cp1252" yields false.
		if (!"ISO-8859-1".equals(encoding) && !"Cp1252".equals(encoding) && !"ISO8859_1".equals(encoding) && !"ASCII".equals(encoding)) {
			if ("ISO-8859-1".equals(encoding)) {
				return false;
			}
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}
 /**
  * Returns null on failure, but the flag it clears then stops _writeText from ever using the null
  * bytes.
  */
 static private byte[] _getBytes(String s){
   try{
    return s.getBytes(originalEncoding);
   }catch(java.io.UnsupportedEncodingException ue){
       // this should never occur
       // ...unless they've removed ISO-8859-1 support
       encodedBytesOk = false;
       return null;
   }
 }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.JspTag activeTag = null;
    javax.servlet.jsp.PageContext pageContext = null;
     __ignore_length_check page = this;
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // Fixing the charset keeps the response encoding in line with the pre-encoded bytes.
    response.setHeader("Content-Type", "text/html; charset=ISO-8859-1");
    JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
    {
      _writeText(response,out, _wl_block0 , _wl_block0Bytes);
    }
    {
      _writeText(response,out, _wl_block1 , _wl_block1Bytes);
    }
    {
      _writeText(response,out, _wl_block2 , _wl_block2Bytes);
    }
    {
      // Produces "var ignoreLengthCheck = true;" for ja_JP; a null DEFAULT_LOCALE would throw and
      // reach the catch below.
      out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ) );
    }
    {
      _writeText(response,out, _wl_block3 , _wl_block3Bytes);
    }
    } catch(Throwable __ee) {
      // SkipPageException ends the page quietly; any other error unwinds nested body writers back
      // to the original one before the page context handles it.
      if (!(__ee instanceof javax.servlet.jsp.SkipPageException)){
        // Handle error
        if ( out != null && out != _originalOut )  {
          while (out != null && out != _originalOut) { out = pageContext.popBody(); }
        }
        _releaseTags(activeTag);
        pageContext.handlePageException(__ee);
      }
    }
    return;
  }
}

//
//  This class was generated by the WebLogic - JSP Compiler 
//
