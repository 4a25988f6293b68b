/*
 * Serves a request to view one document-store entry. It reads the path from the
 * docstore_selected_path parameter and loads the document inside a database transaction. Access is
 * granted only if the current user passes a per-document user list and then a role check on the
 * document's object group. Allowed documents go out one of three ways: binary files are copied to
 * a web directory and the browser is sent there; Excel files are streamed as an attachment;
 * anything else is written through the page writer with its stored content type. The static
 * helpers handle staleness checks, tag release and writing the trailing newline as pre-encoded
 * bytes.
 */
package jsp_servlet._ccd_docstore;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.docstore.interfaces.IDoc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import javelin.jsp.JspFunctionMapper;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __adm_view_document_content extends JspBase implements StaleIndicator {

  // Releases all tag handlers up the parent chain
  private static void releaseTags(JspTag c) {
      // Walks from the given handler up through getParent, releasing classic Tag handlers and
      // ignoring any exception from release; SimpleTag handlers are only stepped over. A null
      // start, as passed by _jspService, does nothing.
      JspTag p = c;
      while (p != null) {
        if (p instanceof Tag) {
          Tag th = (Tag)p;
          p = th.getParent();
          try {
            th.release();
          } catch (Exception ex) {}
        } else {
          p = ((SimpleTag)p).getParent();
        }
      }
  }

/* Called by the container to indicate whether or not this page is stale */
  public boolean _isStale() {
    // Casts the servlet context to StaleChecker, so it relies on the container's context
    // implementing that interface.
    return _staticIsStale((StaleChecker) getServletConfig().getServletContext());
  }
  /* Called by the container to indicate whether or not this page is stale */
  public static boolean _staticIsStale(StaleChecker sc) {
    // Compares the page source against the recorded timestamp and build string; a true result
    // reports this page as stale.
    if (sc.isResourceStale("/ccd_docstore/adm_view_document_content.jsp",
                         1285354894000l, "9.2.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  private static void writeText(ServletResponse servletResponse, JspWriter out, String data, byte[] dataBytes) throws IOException
  {
    // Uses the pre-encoded bytes only while every static block encoded successfully and the
    // response is still UTF-8, matching originalEncoding; otherwise the String is printed so the
    // writer encodes it itself.
    if (encodedBytesOk && !hasEncodingChanged(servletResponse))
    {
      ((ByteWriter) out).write(dataBytes, data);
    }
    else
    {
      out.print(data);
    }
  }

  private static boolean hasEncodingChanged(
      ServletResponse servletResponse)
  {
    // Any encoding other than exactly UTF-8, including null, counts as changed; for example
    // ISO-8859-1 returns true and forces writeText onto the String path.
    String encoding = servletResponse.getCharacterEncoding();
    if ("UTF-8".equals(encoding))
    {
      return false;
    }
    return true;
  }

  private static byte[] getBytes(String data)
  {
    try
    {
      // Runs during static initialisation; on failure it returns null and clears encodedBytesOk
      // for all later writes.
      return data.getBytes(originalEncoding);
    }
    catch (UnsupportedEncodingException ex)
    {
      // the data could not be converted to bytes in the
      // page encoding, so it is sent via String instead
      encodedBytesOk = false;
    }
    return null;
  }

  /**
   * Declared above block0Bytes so it is already true before getBytes runs; reordering would let
   * this initialiser overwrite a false set by a failed encoding.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";
  private static final String block0Text = "\n";
  private static final byte[] block0Bytes = getBytes(block0Text);
  
  

  /**
   * Menu identifier passed to context.getPageURL when this page registers itself.
   */
  static int subMenu = 324;
  
  static final String cvsHeader = "$Header: //depot/dev/wpc/releases/6_0_0/FP008/public_html/ccd_docstore/adm_view_document_content.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();
  

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        getServletConfig().getServletContext();
        JspTag __jspTagObj = null;
      // Creates the page context with a session, an 8192-byte buffer and auto-flush; the buffer is
      // what lets the Excel branch clear pending text before switching to the binary stream.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);
      response.setHeader("Content-Type","text/html;charset=UTF-8");
      JspWriter local_out = pageContext.getOut();
      // Kept so the outer handler can pop nested body writers back to the original writer.
      JspWriter local_initial_out = local_out;
    request.getSession(true);

    try
    {
        response.setContentType("text/html;charset=UTF-8");

        AustinContext context = AustinContext.getCurrentContext();


      try
      {
        /**
         * used to view documents from the document store
         */

        String selectedDocument = request.getParameter("docstore_selected_path");
        boolean isViewAllowed = false;

        // Registers this request against the page URL; the finally block below calls
        // unregisterJSP, so this is undone on every exit from the inner try.
        FuzaoThread.registerJSP(context.getPageURL(subMenu),request);

        //determine what document to view from the specified parameters

        selectedDocument = StringUtils.unescapeEntities(StringUtils.checkString(request.getParameter("docstore_selected_path"),"/"));

        // view the document
        ThreadResource.getResourceForCurrentThread().getDBContext().useTransaction();

        // get the document from the document store
        IDoc theDoc = context.getDocStoreMgr().get(selectedDocument);

        // Holds user ids separated by '|'; null or empty means the document is not restricted to
        // particular users.
        String allowedUsers = theDoc.getAttribute(DocAttrsEnum.DOCUMENT_PERMISSION_ENUM);


        // if you are not austin then check to see if you are allowed to view the document
        if(null == allowedUsers || context.isAustin() || "".equals(allowedUsers)){
            // user isAustin or there are no user specific docs, so allow
            isViewAllowed = true;
        } else {
            // verify that the usr is allowed to view the doc
            isViewAllowed = false;
            // Example: allowedUsers "12|40" with current user 40: token 12 fails, token 40 matches
            // and the loop stops. Matching is on the decimal string, so a token "040" would not
            // match user 40.
            AustinTokenizer tk = new AustinTokenizer(allowedUsers,'|');
            int currUserId = context.getSecurityContext().getUserId();

            while (!isViewAllowed && tk.hasMoreTokens()) {
                String userId = tk.nextToken();
                if(Integer.toString(currUserId).equals(userId)){
                    isViewAllowed = true;
                }
            }
        }

        // check to see if the user is allowed to view the document based on permissions
        int ogid = theDoc.getObjectGroupId();
        // Stays false when the user-list check failed, because the role check below is then
        // skipped.
        boolean isViewAllowedByRole = false;

        if(isViewAllowed){
            // if they allowed to view the document, see if they have permissions to view documents for the current object
            isViewAllowedByRole = context.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files,ogid);

            if(isViewAllowedByRole){

              //determine the type of document
              String contentType = StringUtils.checkString(theDoc.getAttribute(DocAttrsEnum.CONTENT_TYPE_ENUM.db),"-1");
              // A missing charset falls back to Const.CHARSET_VALUE; both values are used later to
              // build the response content type.
              String charSet = StringUtils.checkString(theDoc.getAttribute(DocAttrsEnum.CHARSET_ENUM.db),Const.CHARSET_VALUE);
              int companyId = context.getSecurityContext().getCompanyId();
              // checkInt falls back to -1, which leaves feedType empty so only the file extension
              // decides the branch.
              int feedId = StringUtils.checkInt(theDoc.getAttribute("FEED_ID"),-1);
              String feedType = "";

              if(feedId != -1) feedType = StringUtils.checkString(Feed.getFeedTypeById(companyId, feedId),"");

              // The upper-cased name drives the case-insensitive extension checks and is also used
              // as the downloaded file name and page title, so report.pdf is saved and shown as
              // REPORT.PDF.
              String theDocName = StringUtils.getNameFromPath(theDoc.getPath());
              theDocName = theDocName.toUpperCase();

              String tmpFilePath;

              response.setHeader("Cache-Control", "public");
              // A binary feed forces this branch whatever the extension; an .XLS from a binary
              // feed is handled here, not by the Excel branch.
              if     (theDocName.endsWith(".BMP") || theDocName.endsWith(".DOC")
                      || theDocName.endsWith(".EPS") || theDocName.endsWith(".GIF")|| theDocName.endsWith(".JPEG")
                      || theDocName.endsWith(".JPG") || theDocName.endsWith(".PDF") || theDocName.endsWith(".PPT")
                      || theDocName.endsWith(".TIF") || theDocName.endsWith(".TIFF") || theDocName.endsWith(".ZIP")
                      || feedType.equals(FeedTypeEnum.BINARY_FEED_ENUM.db)){
                  // binary documents are copied to a web directory and opened from there
                  theDocName.substring(theDocName.length() - 4);
                  // The copy is written under the supplier's internal directory on disk, and the
                  // link then uses the web path of the same directory, so the two must map to the
                  // same place for the browser to find the file.
                  tmpFilePath = FileUtils.getDirOffSupplierBase(companyId,DirectoriesEnum.INTERNAL_DIR_NOSYNC_ENUM.str);
                  // The same escaped name is used for the file written and for the URL, keeping
                  // them consistent.
                  String escapedDocName = StringUtils.escapeFileName(theDocName);
                  context.getDocStoreMgr().download(theDoc, tmpFilePath+escapedDocName);
                  tmpFilePath = FileUtils.getWebDirOffSupplierBase(companyId,DirectoriesEnum.INTERNAL_DIR_NOSYNC_ENUM.str);
                  tmpFilePath+=escapedDocName;

                      // The response here is an HTML page that points the browser at the copy, not
                      // the file itself.
                      response.setContentType("text/html; charset=" + charSet);
                      local_out.println(context.getMessage(ResourceList.DOCSTORE_INFO_FETCHING_THE_DOCUMENT));

                      // ZIP files get a button that opens the copy in a new window and closes the
                      // top window; all other binary types redirect the current page.
                      if(theDocName.endsWith(".ZIP")){
                          StringBuilder zipFile = new StringBuilder();
                          zipFile.append("<HEAD><TITLE>").append(StringUtils.escapeForHTMLNoPreserve(theDocName)).append("</TITLE></HEAD>");
                          zipFile.append("<BODY><BR><FORM> <INPUT type=\"button\" value=\"");
                          zipFile.append(StringUtils.escapeForHTMLNoPreserve(theDocName)).append("\" onClick=\"window.open('");
                          zipFile.append(StringUtils.escapeForHTMLNoPreserve(tmpFilePath));
                          zipFile.append("','WPC','width=400,height=400');top.close();return false;\">");
                          zipFile.append(" </FORM></BODY>");
                          local_out.println(zipFile.toString());
                      } else {
                          StringBuilder toPrint = new StringBuilder();
                          // open the document automatically
                          toPrint.append("<script language=\"JavaScript\">\ndocument.location.href = \"").append(StringUtils.escapeForHTMLNoPreserve(tmpFilePath)).append("\"\n");
                          toPrint.append("</script>\n");
                          local_out.println(toPrint.toString());
                      }

              } else if(theDocName.endsWith(".XLS")){
                      // Excel documents are streamed as an attachment from a temporary file

                      tmpFilePath = FileUtils.getDirOffSupplierBase(companyId,DirectoriesEnum.INTERNAL_DIR_NOSYNC_ENUM.str);
                      // The escaped name is used for both the temporary file and the
                      // Content-Disposition filename.
                      theDocName = StringUtils.escapeFileName(theDocName);
                      context.getDocStoreMgr().download(theDoc, tmpFilePath+theDocName);

                      File fileToClose = new File(tmpFilePath+theDocName);
                          // Clears buffered page text before the binary output stream is taken.
                          local_out.clearBuffer();

                          response.setContentType("application/vnd.ms-excel");
                          response.setHeader("Content-Disposition","attachment; filename=\"" + theDocName + "\"");

                          // The temporary copy is read back one byte at a time and deleted in the
                          // finally block.
                          InputStream fis = new FileInputStream(fileToClose);
                          ServletOutputStream sos = response.getOutputStream();

                          int readByte;
                          try {
                              // copy the file to the response
                              while ((readByte = fis.read()) >= 0) {
                                  sos.write(readByte);
                              }

                          } catch (IOException ioe) {
                              ioe.printStackTrace();
                              // Copy errors are logged and reported with the retrieval error
                              // message.
                              local_out.println(context.getMessage(ResourceList.DOCSTORE_ERROR_ERROR_RETRIEVING_FILE));
                          } finally {
                              sos.flush();
                              if(null != fis)fis.close();
                              if ((null != fileToClose) && fileToClose.exists()){
                                  fileToClose.delete();
                              }
                              // Unregisters the thread here, in addition to the unregisterJSP call
                              // in the outer finally.
                              FuzaoThread.unregisterThread();
                          }
              } else {
                  // display according to contentType, plain text if it is unknown
                  if (contentType.equals("-1")) {
                      // -1 is the default set earlier when the document had no content type.
                      contentType = "text/plain";
                  }
                  // The filename is the part of the requested path after the last '/', so
                  // /reports/q1.txt gives q1.txt; a path without '/' keeps the whole string
                  // because lastIndexOf returns -1.
                  response.setHeader("Content-Disposition","filename=\"" + selectedDocument.substring(selectedDocument.lastIndexOf("/")+1) + "\"");
                  response.setContentType(contentType + "; charset=" + charSet);
                  // The content passes through the buffered page writer rather than the raw output
                  // stream.
                  theDoc.getContent(local_out);
              }

              // The transaction is committed on each branch that completes normally, both denial
              // branches included; a Throwable skips the commit and goes to the handler below.
              ThreadResource.getResourceForCurrentThread().getDBContext().commit();

            } else {
                // user is not allowed to view this document because of their role permissions
                local_out.println(context.getMessage(ResourceList.DOCSTORE_INFO_DO_NOT_HAVE_PERMISSION_TO_VIEW_CONTENTS));
                ThreadResource.getResourceForCurrentThread().getDBContext().commit();
            }
        } else {
            // this user is not allowed to view this document because of not being specified as a view user by the sending user
            local_out.println(context.getMessage(ResourceList.DOCSTORE_INFO_DO_NOT_HAVE_PERMISSION_TO_VIEW_CONTENTS));
            ThreadResource.getResourceForCurrentThread().getDBContext().commit();
        }
      }catch(Throwable e){
          // Any Throwable from loading, checking or sending the document is logged and shown as a
          // retrieval error instead of reaching the page-level handler.
          e.printStackTrace();
          local_out.println(context.getMessage(ResourceList.DOCSTORE_ERROR_ERROR_RETRIEVING_FILE));
      }finally{

         FuzaoThread.unregisterJSP(request);
      }


          // Emits the page's trailing newline, using the pre-encoded bytes when writeText allows.
          writeText(response, local_out, block0Text, block0Bytes);

    }catch(Throwable e){
       // SkipPageException ends the page quietly; other errors unwind pushed body writers, release
       // tags and are passed to the container's page-exception handling.
       if(!(e instanceof SkipPageException)) {
      while (local_out != null && local_out != local_initial_out) local_out = pageContext.popBody();
      releaseTags(__jspTagObj);
      pageContext.handlePageException(e);
    }
    }
    }

}
