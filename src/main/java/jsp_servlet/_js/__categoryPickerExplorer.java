/*
 * Serves a block of browser JavaScript, encoded as UTF-8, that defines the CategoryPickerExplorer
 * type plus an HTML rendering and a tree-setup routine for category explorers. _jspService sets
 * the content type and then writes four fixed text blocks in order through _writeText, which sends
 * the UTF-8 bytes prepared once by _getBytes while the response charset is still UTF-8 and
 * otherwise prints the string. No request data or configuration affects the output, so every
 * request gets the same script. _isStale passes this page's resource details to the WebLogic stale
 * checker.
 */
package jsp_servlet._js;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

public final class __categoryPickerExplorer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Must stay above the byte-array fields because static initializers run in textual order, so a
   * false set by _getBytes while encoding them would otherwise be reset to true.
   */
  private static boolean _encodedBytesOk = true;
  private static final String _originalEncoding = "UTF-8";
  private static final String _block0 =
    "\n\n\n\n\n\n";
  private static final byte[] _block0Bytes = _getBytes(_block0);


  private static final String _block1 =
    "\n\n\n\n";
  private static final byte[] _block1Bytes = _getBytes(_block1);


  private static final String _block2 =
    "\n";
  private static final byte[] _block2Bytes = _getBytes(_block2);


  /**
   * The script makes CategoryPickerExplorer a subclass of CategoryTreeExplorer through
   * Runtime.subclass, with a constructor that calls the parent constructor through uber. Its
   * toString returns the element layer followed by a container div holding a status div, a tree
   * div shown only in TREE_VIEW, a list div shown only in LIST_VIEW, and a debug div, hidden
   * unless CatalogExplorer.DEBUG, that wraps an iframe whose onload calls back into the explorer
   * by id.
   */
  private static final String _block3 =
    "\n\n\nfunction CategoryPickerExplorer(name)\n{\n    CategoryPickerExplorer.uber.constructor.call(this, name);\n}\n\nRuntime.subclass(CategoryPickerExplorer, CategoryTreeExplorer);\n\n\nCategoryPickerExplorer.prototype.toString =\n    function () {\n        var catalogExplorerServer = \"<iframe onload=\\\"CatalogExplorer['\"+this.id+\"'].onIFrameLoad();\\\" name=\\\"\"+this.SERVER_NAME+\"\\\" application=yes height=\\\"500\\\" width=\\\"500\\\"></iframe>\\n\";\n\n        var treeStr = \"\" + CATEGORYPICKEREXPLORER.LOADING_JS + \"\";\n\n        var res = this.renderEltLayer() +\n        \"<div id='\"+this.ELT_ID+\"'\" +\n        \" oncontextmenu=\\\"CatalogExplorer['\"+this.id+\"'].showCtxMenu()\\\"\" +\n        \" class=\\\"catalog-explorer\\\">\";\n        res += \"<div id='\"+this.STATUS_ELT_ID+\"'>\" +\n        \"</div>\" +\n        \"<div  id='\"+this.TREE_ELT_ID+\"' style='display:\" + (this.mode == CatalogExplorer.TREE_VIEW ? \"block\" : \"none\") + \";'>\" +\n\n        treeStr +\n        \"</div>\" + \"<div style='display:\" + (this.mode == CatalogExplorer.LIST_VIEW ? \"block\" : \"none\") + \"; padding-bottom: 2px;' id='\"+this.LIST_ELT_ID+\"'>\" +\n        \"</div>\" + \"<div \" +  (CatalogExplorer.DEBUG ? \"\" : \"style='position:absolute;display:none;'\") +\" id='\"+this.DEBUG_ELT_ID+\"'>\" + catalogExplorerServer + \"</div>\" +\n        //\"<div>\"+catalogExplorerServer+\"</div>\" +\n        \"</div>\";\n\n        return res;\n    };\n\nCatalogExplorer.prototype.setTree  =\n    function (tree){\n        this.tree = tree;\n        tree.ctgExplorer = this;\n        tree.container = this;\n        document.getElementById(this.TREE_ELT_ID).innerHTML = tree.display2();\n\n        // create and initialize new HierarchyListView\n        var rootCat = this.treeModel.rootNode.categories[0];\n  var display = rootCat.name;\n  var pk = display;\n  var path = display;\n\n        var dirEnt = new CategoryDirEnt(rootCat.id, pk, display, path, 0);\n        var listView = new HierarchyListView(dirEnt);\n        listView.explorer = this;\n        this.listView = listView;\n\n        document.getElementById(this.LIST_ELT_ID).innerHTML = listView;\n        if (this.mode == CatalogExplorer.LIST_VIEW)\n        {\n            this.listView.fe(dirEnt, 0, true);\n        }\n    };\n";
  private static final byte[] _block3Bytes = _getBytes(_block3);




   private static javelin.jsp.JspFunctionMapper _functionMapper
    = javelin.jsp.JspFunctionMapper.getInstance();

/**
 * Climbs the parent chain from t, releasing each classic Tag and ignoring exceptions it throws;
 * SimpleTag parents are passed over without release, and a null start does nothing.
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
   * True exactly when the checker reports the named page resource stale for the given timestamp,
   * version string and zone id.
   */
  public static boolean _staticIsStale(
    weblogic.servlet.jsp.StaleChecker checker) {

    if (checker.isResourceStale(
        "/js/categoryPickerExplorer.jsp",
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

  // The cached bytes are UTF-8, so they are used only while the response charset is still UTF-8,
  // and the cast requires a WebLogic ByteWriter; otherwise print encodes the text.
  if (_encodedBytesOk && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, s);
    } else {
      out.print(s);
    }
  }

  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {

    // Any other charset, including null, counts as changed; for example "ISO-8859-1" returns true
    // and forces the print path.
    String encoding = response.getCharacterEncoding();
    if ("UTF-8".equals(encoding)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * A failed lookup leaves null and sets _encodedBytesOk to false, so _writeText never uses the
   * null array.
   */
  private static byte[] _getBytes(String s) {
    byte[] result = null;
    try {
      result = s.getBytes("UTF-8");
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
    response.setHeader("Content-Type","text/html;charset=UTF-8");
    out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter __jsp_printWriter = out;
    // the implicit session is created but not used by this page
    request.getSession(true);

    try {
        // Sets the same UTF-8 content type as the header above before any block is written, so
        // _hasEncodingChanged sees "UTF-8" and the cached bytes are used.
        response.setContentType("text/html;charset=UTF-8");
      _writeText(response, out, _block0, _block0Bytes);
      _writeText(response, out, _block1, _block1Bytes);
      _writeText(response, out, _block2, _block2Bytes);
      _writeText(response, out, _block3, _block3Bytes);
  } catch (Throwable t) {
    // A SkipPageException ends output silently; anything else goes to handlePageException once
    // body writers are unwound and tags released.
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
