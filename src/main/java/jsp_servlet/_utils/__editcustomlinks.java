/*
 * Serves the quick-links editing page. A request whose security context is invalid is forwarded to
 * a login page; otherwise the page checks the user's access, writes a shared header (text
 * direction, scripts, a session-timeout warning, a breadcrumb path) and then a body with two list
 * boxes. The body's script loads links as JSON from /QuickLinks.wpc and posts the edited lists to
 * QuickLinksModify.wpc. Fixed markup is kept as String/ISO-8859-1 byte-array pairs and written
 * through _writeText, which picks bytes or characters per response encoding. Per-request state
 * lives in the thread's AustinContext and ThreadResource, which the finally block cleans, dumps,
 * commits, and then follows any pending forward URL.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.LoginLogoutListener;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
import weblogic.utils.http.HttpParsing;

/**
 * Servlet for the page. It implements StaleIndicator so the container can ask whether the page or
 * any of its included fragments has changed on disk.
 */
public final class __editcustomlinks extends JspBase implements StaleIndicator {


  /**
   * Shared by every instance and set during static initialisation. _getBytes clears it if
   * ISO-8859-1 encoding fails, after which _writeText prints every block as characters and never
   * touches the byte arrays.
   */
  private static boolean  _encodedBytesOk = true;
  /**
   * Charset name matching the literal that _getBytes encodes with and that _hasEncodingChanged
   * compares against.
   */
  private static final String originalEncoding = "ISO-8859-1";

  /**
   * Each text block is a String plus a byte twin built from it at class load. Editing only the
   * String keeps the pair consistent, because the bytes are derived from it.
   */
  private static final String  _wl_block0= "\n\n\n\n\n\n ";
  /**
   * Holds null if encoding failed. That is harmless only because _encodedBytesOk is false in that
   * case, so _writeText never reaches these bytes.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String  _wl_block1= "\r\n ";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String  _wl_block2= "\r\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String  _wl_block3= "\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final String  _wl_block4= "\n\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

  /**
   * Opens the html tag without closing it, so the optional bidi dir attribute can be written
   * before _wl_block7 or _wl_block13 closes it.
   */
  private static final String  _wl_block5= "\n\n<html ";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

  /**
   * Written only when the user's locale is a bidi region, which makes the page lay out right to
   * left.
   */
  private static final String  _wl_block6= " dir=\"RTL\" ";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final String  _wl_block7= ">\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

  private static final String  _wl_block9= "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

  private static final String  _wl_block10= "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

  /**
   * Starts the script for the show(obj) popup. It ends inside a td tag so sFont can be printed
   * there as an extra attribute.
   */
  private static final String  _wl_block11= "\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

  /**
   * Closes the td tag begun by _wl_block11 and the show function. show uses a hidden first popup
   * to measure the option text width, then reopens it at the event's offsets with that width and a
   * fixed height of 25.
   */
  private static final String  _wl_block12= " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

  private static final String  _wl_block13= ">\n<head>\n<title>";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

  /**
   * Ends right after "charset=" so the page prints Const.CHARSET_VALUE into the meta tag next.
   */
  private static final String  _wl_block14= "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

  private static final String  _wl_block15= "\">\n\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

  private static final String  _wl_block16= "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

  /**
   * Loads the menu scripts and wraps Menu.prototype.destroy so that any exception thrown while
   * tearing down a menu is swallowed on the client.
   */
  private static final String  _wl_block17= "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n \nMenu.prototype.__original_destroy = Menu.prototype.destroy;\n\nMenu.prototype.destroy = function () {\n     try {\n      this.__original_destroy();\n     } catch(e) { // ignore any exception that might bethrown\n     }\n };\n</script>\n\n\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

  /**
   * Session keep-alive script; it ends at "timeSinceLastPost >=" so the warning threshold in
   * milliseconds is printed next. It also updates lastPostTime in parent and opener windows so
   * their timers stay in step with this page.
   */
  private static final String  _wl_block18= "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    \n    if (parent){\n            parent.top.lastPostTime = (new Date()).valueOf();\n        }//This will take care of any child and parent frame timer issues.\n    if (opener){\n            opener.top.lastPostTime = (new Date()).valueOf();\n        }// This will take care of the scenario where current window is opened as a popup \n    \n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

  /**
   * Opens the confirm() string that receives the localized session-timeout message.
   */
  private static final String  _wl_block19= ")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

  /**
   * Confirming submits the hidden reset_session_form and schedules the next check; the delay
   * printed next is the same threshold.
   */
  private static final String  _wl_block20= "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

  /**
   * When the threshold has not been reached yet, the next check is scheduled for the remaining
   * time: threshold minus timeSinceLastPost.
   */
  private static final String  _wl_block21= ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

  private static final String  _wl_block22= "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

  /**
   * Non-IE path. It opens a small centred popup that writes its own confirm script and reset form,
   * so the session can be refreshed from a separate window.
   */
  private static final String  _wl_block23= ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

  private static final String  _wl_block24= "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

  private static final String  _wl_block25= ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

  /**
   * Chooses the IE path (hidden iframe as the form target) or the popup path, and arms the first
   * timer with the threshold printed after this block.
   */
  private static final String  _wl_block26= "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

  private static final String  _wl_block27= ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

  private static final String  _wl_block28= ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff; the toolbar position is
   * printed just before this block.
   */
  private static final String  _wl_block29= "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton {width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  /**
   * Declares the bookmark variables as empty strings; they are filled in only when the page is
   * addable or bookmarkable.
   */
  private static final String  _wl_block30= "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final String  _wl_block31= "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  /**
   * Hands the page id, submenu number and escaped link HTML to the left frame's LastVisitedModule,
   * after checking each nested frame reference for null.
   */
  private static final String  _wl_block32= "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final String  _wl_block33= "', '";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

  private static final String  _wl_block34= "');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

  /**
   * Puts the breadcrumb HTML into the parent document's path_of_active_page element when that
   * element exists.
   */
  private static final String  _wl_block35= "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

  private static final String  _wl_block36= "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

  /**
   * Builds the SMARTRENDERER object; the two JavaScript messages printed after this block and the
   * next become its SYNC_FAIL_JS and ITEM_MODIFIED_JS strings.
   */
  private static final String  _wl_block37= "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

  private static final String  _wl_block38= "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

  private static final String  _wl_block39= "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

  /**
   * Receives true or false depending on whether the default locale is exactly ja_JP.
   */
  private static final String  _wl_block40= ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final String  _wl_block41= ";\n\n</script>\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

  /**
   * A full HTML document for the editor. getQuickLinks fetches /QuickLinks.wpc as JSON with a 5
   * second timeout, and paintQuickLinks puts entries whose qLActive is "N" in the source list and
   * all others in the target list. addLink first rejects an empty name or URL with the message
   * printed right after this block.
   */
  private static final String  _wl_block42= "\r\n <!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\r\n<html>\r\n    <head>\r\n        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\">\r\n        <title>Insert title here</title>\r\n        <style type=\"text/css\">\r\n            @import \"/js/dojo_toolkit/dijit/themes/tundra/tundra.css\";\r\n            @import \"/js/dojo_toolkit/dojo/resources/dojo.css\";\r\n            @import \"/css/pim_new_style.css\";\r\n        </style>\r\n        <script type=\"text/javascript\" src=\"/js/dojo_toolkit/dojo/dojo.js\" djConfig=\"parseOnLoad: true\">\r\n        </script>\r\n        <script type=\"text/javascript\" src=\"/js/dojo_toolkit/dijit/dijit.js\" djConfig=\"parseOnLoad: true\">\r\n        </script>\r\n        <script type=\"text/javascript\" src=\"/js/ui/selectoption.js\">\r\n        </script>\r\n        <script type=\"text/javascript\">\r\n            \r\n            dojo.require(\"dijit.dijit\");\r\n            dojo.require(\"dojo.parser\");\r\n            dojo.require(\"dijit.form.TextBox\");\r\n            dojo.require(\"dijit.form.Button\");\r\n            function getQuickLinks(){\r\n                // alert(\"testing ajax called\");\r\n                dojo.xhrGet({\r\n                    // The following URL must match that used to test the server.\r\n                    url: \"/QuickLinks.wpc\",\r\n                    handleAs: \"json\",\r\n                  \r\n                    timeout: 5000, // Time in milliseconds\r\n                    // The LOAD function will be called on a successful response.\r\n                    load: function(response, ioArgs){\r\n                    \r\n                        paintQuickLinks(response);\r\n                        return response;\r\n                        \r\n                    },\r\n                    \r\n                    // The ERROR function will be called in an error case.\r\n                    error: function(response, ioArgs){\r\n                        console.error(\"HTTP status code: \", ioArgs.xhr.status);\r\n                        return response;\r\n                    }\r\n                });\r\n                \r\n                return true;\r\n            }\r\n            \r\n\t\r\n            \r\n            function paintQuickLinks(quicklinksjson){\r\n            \r\n                var responseHTMLSource = \"<select name=\\\"source\\\" id=\\\"sourceLinks\\\" multiple=\\\"multiple\\\" size=\\\"15\\\" class=\\\"form\\\" style=\\\"width:200px;\\\">\";\r\n                var responseHTMLTarget = \"<select name=\\\"target\\\" id=\\\"TargetLinks\\\" multiple=\\\"multiple\\\" size=\\\"15\\\" class=\\\"form\\\" style=\\\"width:200px;\\\">\";\r\n                if (quicklinksjson.QuickLinksTools.length > 0) {\r\n                    for (i = 0; i < quicklinksjson.QuickLinksTools.length; i++) {\r\n                        if (quicklinksjson.QuickLinksTools[i].qLActive ==\"N\") {\r\n                            responseHTMLSource = responseHTMLSource + \"<option value=\\\"\" + quicklinksjson.QuickLinksTools[i].qLValue + \"\\\">\" + quicklinksjson.QuickLinksTools[i].qLName + \"</option>\";\r\n                        }\r\n\t\t\t\t\r\n                        else {\r\n                            responseHTMLTarget = responseHTMLTarget + \"<option value=\\\"\" + quicklinksjson.QuickLinksTools[i].qLValue + \"\\\">\" + quicklinksjson.QuickLinksTools[i].qLName + \"</option>\";\r\n                        }\r\n                    }\r\n\t\t\t\t\t\r\n                    \r\n                    dojo.byId(\"quicklinkssource\").innerHTML = responseHTMLSource + \"</select>\";\r\n                    dojo.byId(\"quicklinkstarget\").innerHTML = responseHTMLTarget + \"</select>\";\r\n                }\r\n                else {\r\n                \r\n                    dojo.byId(\"quicklinkssource\").innerHTML = responseHTMLSource+\"</select>\";\r\n                    dojo.byId(\"quicklinkstarget\").innerHTML = responseHTMLTarget+\"</select>\";\r\n                }\r\n            }\r\n\r\n\t\t\tfunction paintCustomTools(quicklinksjson){\r\n\t\t\t\r\n\t\t\t\r\n            }\r\n            function init(){\r\n                getQuickLinks();\r\n\t\t\t\t//getCustomLinks();\r\n\t\t\t\t\r\n            }\r\n            \r\n            dojo.addOnLoad(init);\r\n        </script>\r\n                <script>\r\n            \r\n            function addLink(name, url){\r\n                var a = document.forms['quicklinksform'].source.options.length;\r\n                var b = document.forms['quicklinksform'].target.options.length;\r\n               \r\n                if( document.forms['quicklinksform'].addCustomLinkName.value == \"\" || document.forms['quicklinksform'].addCustomLinkValue.value == \"\" || document.forms['quicklinksform'].addCustomLinkValue.length == 0 || document.forms['quicklinksform'].addCustomLinkName.value.length == 0){\r\n                alert(\"";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

  /**
   * A name containing any character from iChars is rejected. The check runs only when the name
   * argument is non-empty, and it walks the form field's current value character by character.
   */
  private static final String  _wl_block43= "\");                \r\n              \r\n                }\r\n              else{\r\n                var count = 0;\r\n                // if no items on source then check with target\r\n               \r\n               \r\n                if(name.length>0){\r\n                var iChars = new String('~!@#$%^&*()_+`-={}|[]\\:\";<>?,./');\r\n                for (var i = 0; i < document.forms['quicklinksform'].addCustomLinkName.value.length; i++) {\r\n                if (iChars.indexOf(document.forms['quicklinksform'].addCustomLinkName.value.charAt(i)) != -1){\r\n              \t\t//alert (\"";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  private static final String  _wl_block44= "\");\r\n              \t\talert(\"";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  /**
   * When the source list is empty but the target has options, the new name is compared against
   * each target option text; the first match stops the loop and shows the duplicate message
   * printed next.
   */
  private static final String  _wl_block45= "\");\r\n\t\t\t\t\tdocument.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n\t\t\t\t\tdocument.forms['quicklinksform'].addCustomLinkName.focus();\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t\t}\r\n\t\t\t\t } // close for if chars\r\n                } // close for if(name.length>0)\r\n                \r\n                if ((a == 0) && (b > 0)) {\r\n                    for (i = 0; i < b; i++) {\r\n                        var tSuccess = checkTargetLink(i, name, url);\r\n                        if (tSuccess > 0) {\r\n                            alert(\"";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

  /**
   * If the last comparison returned 0, the link becomes a new source option at index a (the old
   * source length), and both input fields are cleared.
   */
  private static final String  _wl_block46= "\");\r\n                            document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                            document.forms['quicklinksform'].addCustomLinkName.focus();\r\n                            break;\r\n                        } // close for if (tSuccess > 0)\r\n                    } // close for  for (i = 0; i < b; i++)\r\n                    \r\n                    if (tSuccess == 0) {\r\n                        document.forms['quicklinksform'].source.options[a] = new Option(name, url);\r\n                        document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                        document.forms['quicklinksform'].addCustomLinkValue.value = \"\";\r\n                    } // close for if (tSuccess == 0)\r\n                    \r\n                } // close for if ((a == 0) && (b > 0))\r\n                if ((a > 0) && (b > 0)) {\r\n                    for (i = 0; i < a; i++) {\r\n                        //var tSuccess = checkTargetLink(i, name, url);\r\n                        var sSuccess = checkSourceLink(i, name, url)\r\n                        if (sSuccess > 0) {\r\n                            alert(\"";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

  /**
   * When both lists are non-empty, the name must be absent from both. The source list is checked
   * first, then the target list, each with its own duplicate alert.
   */
  private static final String  _wl_block47= "\");\r\n                            document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                            document.forms['quicklinksform'].addCustomLinkName.focus();\r\n                            break;\r\n                        }\r\n                    }\r\n                    for (i = 0; i < b; i++) {\r\n\r\n                        var tSuccess = checkTargetLink(i, name, url);\r\n                        //var sSuccess = checkSourceLink(i, name, url)\r\n                        if (tSuccess > 0) {\r\n                            alert(\"";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

  /**
   * Both-empty and source-only cases: an empty form simply gets the link at source index 0, while
   * a non-empty source is checked for duplicates before appending.
   */
  private static final String  _wl_block48= "\");\r\n                            document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                            document.forms['quicklinksform'].addCustomLinkName.focus();\r\n                            break;\r\n                        }\r\n                    }\r\n                    \r\n                    if (sSuccess == 0 && tSuccess == 0) {\r\n                        document.forms['quicklinksform'].source.options[a] = new Option(name, url);\r\n                        document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                        document.forms['quicklinksform'].addCustomLinkValue.value = \"\";\r\n                    }\r\n                }\r\n\t\t\t\tif (a == 0 && b == 0) {\r\n                        document.forms['quicklinksform'].source.options[0] = new Option(name, url);\r\n                        document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                        document.forms['quicklinksform'].addCustomLinkValue.value = \"\";\r\n                    } // close for if (a == 0 && b == 0)\r\n                if(a > 0 && b==0){\r\n                \r\n              \r\n                     for (i = 0; i < a; i++) {\r\n                        //var tSuccess = checkTargetLink(i, name, url);\r\n                        var sSuccess = checkSourceLink(i, name, url)\r\n                        if (sSuccess > 0) {\r\n                            alert(\"";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

  /**
   * checkTargetLink and checkSourceLink return 1 when the option text equals the name and 0
   * otherwise; the URL argument is ignored. submitForm copies all option texts into the hidden
   * sourceName and targetName fields, selects every option so all are posted, submits, and closes
   * the window.
   */
  private static final String  _wl_block49= "\");\r\n                            document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                            document.forms['quicklinksform'].addCustomLinkName.focus();\r\n                            break;\r\n                        } //close braces for  if (sSuccess > 0) \r\n                    } //close braces for  for (i = 0; i < a; i++) \r\n                    if (sSuccess == 0) {\r\n                        document.forms['quicklinksform'].source.options[a] = new Option(name, url);\r\n                        document.forms['quicklinksform'].addCustomLinkName.value = \"\";\r\n                        document.forms['quicklinksform'].addCustomLinkValue.value = \"\";\r\n                    } // close braces for if (sSuccess == 0) \r\n                    \r\n                }// close for  if(a > 0 && b==0)\r\n                } // close for else\r\n            } // close braces for main function \r\n          \r\n            function checkTargetLink(index, name, url){\r\n                var tCount = 0;\r\n                if ((document.forms['quicklinksform'].target.options[index].text) == name) {\r\n                    tCount = tCount + 1;\r\n                    \r\n                    return tCount;\r\n                }\r\n                else {\r\n                    return tCount;\r\n                }\r\n            }\r\n            \r\n            \r\n            function checkSourceLink(index, name, url){\r\n                var sCount = 0;\r\n                if ((document.forms['quicklinksform'].source.options[index].text) == name) {\r\n                    sCount = sCount + 1;\r\n                    return sCount;\r\n                }\r\n                else {\r\n                    return sCount;\r\n                }\r\n                \r\n            }\r\n\t\t\t</script>\r\n<script language=\"JavaScript\">\r\n            \r\n            function submitForm(){\r\n            \t\r\n                SelectAllName();\r\n                selectAll();              \r\n       \r\n               document.forms['quicklinksform'].submit();\r\n\t\t\t  \r\n\t\t  // getHomePageQuickLinks();\r\n\t\t\t\t//paintHomePageQuickLinks();\r\n\t\t\t   window.close();\r\n           }\r\n            \r\n            function selectAll(){\r\n            \r\n                for (var i = 0; i < document.forms['quicklinksform'].source.length; i++) {\r\n                    document.forms['quicklinksform'].source.options[i].selected = true;\r\n                }\r\n                for (var i = 0; i < document.forms['quicklinksform'].target.length; i++) {\r\n                    document.forms['quicklinksform'].target.options[i].selected = true;\r\n                }\r\n            }\r\n            \r\n            function SelectAllName(){\r\n            \r\n                var sourceName = new Array();\r\n                var targetName = new Array();\r\n                if(document.forms['quicklinksform'].source.length!=0){\r\n                for (var i = 0; i < document.forms['quicklinksform'].source.length; i++) {\r\n                \r\n                    sourceName[i] = (document.forms['quicklinksform'].source.options[i].text);\r\n                    \r\n                    \r\n                }\r\n                }\r\n                updateSourceHidden(sourceName);\r\n                \r\n                document.forms['quicklinksform'].sourceName.value = sourceName;\r\n                for (var i = 0; i < document.forms['quicklinksform'].target.length; i++) {\r\n                    targetName[i] = document.forms['quicklinksform'].target.options[i].text;\r\n                }\r\n                updateTargetHidden(targetName);\r\n            }\r\n            \r\n            function updateSourceHidden(fieldName){\r\n                document.forms['quicklinksform'].sourceName.value = fieldName;\r\n                \r\n                \r\n            }\r\n            \r\n            function updateTargetHidden(fieldName){\r\n                document.forms['quicklinksform'].targetName.value = fieldName;\r\n                \r\n                \r\n            }\r\n            \r\n        </script>\r\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

  /**
   * Sets the width of the move buttons; buttonWidth with an "em" suffix is printed directly after
   * this block.
   */
  private static final String  _wl_block50= "\r\n\t<style>\r\n\t.form_button_fixed {\r\n    width: ";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

  /**
   * The form posts to QuickLinksModify.wpc. The two hidden fields are filled by SelectAllName just
   * before submit; the localized column headings follow.
   */
  private static final String  _wl_block51= "\r\n  }\r\n\t</style>\r\n    </head>\t\r\n\r\n    <form name=\"quicklinksform\" method=\"post\" action=\"QuickLinksModify.wpc\">\r\n\t <input type=\"hidden\" name=\"sourceName\" id=\"hiddenSourceName\" value=\"\"><input type=\"hidden\" id=\"hiddenTargetName\" name=\"targetName\" value=\"\">\r\n        <table width=\"500\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"100%\">\r\n            <tr height=\"100%\">\r\n                <td valign=\"top\">\r\n                    <table border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n                        <tr>\r\n                            <td width=\"50%\" class=\"tableheader\" colspan=\"2\">\r\n                                ";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  private static final String  _wl_block52= "\r\n                            </td>\r\n                            <td width=\"50%\" class=\"tableheader\" colspan=\"2\">\r\n                                ";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

  /**
   * The four pager buttons call moveOptions with (from, to, all). Add moves source to target,
   * remove moves target to source, and the last argument chooses all options or only the selected
   * ones.
   */
  private static final String  _wl_block53= "\r\n                            </td>\r\n                        </tr>\r\n                        <tr>\r\n                            <td width=\"40%\" valign=\"top\" align=\"center\">\r\n                                <span id=\"quicklinkssource\"></span>\r\n                            </td>\r\n                            <td width=\"10%\" align=\"center\">\r\n                                <input name=\"addall\" type=\"button\" id=\"qLAddAll\" value=\"&raquo;\" class=\"form_button_pager\" title=\"";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

  private static final String  _wl_block54= "\" onclick=\"moveOptions(this.form.source,this.form.target,true)\"/>\r\n                                <br/>\r\n                                <input name=\"addone\" type=\"button\" id=\"qLAddOne\" value=\"&rsaquo;\" class=\"form_button_pager\" title=\"";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

  private static final String  _wl_block55= "\" onclick=\"moveOptions(this.form.source,this.form.target,false)\"/>\r\n                                <br/>\r\n                                <input name=\"removeone\" type=\"button\" id=\"qLRemoveOne\" value=\"&lsaquo;\" class=\"form_button_pager\" title=\"";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

  private static final String  _wl_block56= "\" onclick=\"moveOptions(this.form.target,this.form.source,false)\"/>\r\n                                <br/>\r\n                                <input name=\"removeall\" type=\"button\" id=\"qLRemoveAll\" value=\"&laquo;\" class=\"form_button_pager\" title=\"";
  private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

  private static final String  _wl_block57= "\" onclick=\"moveOptions(this.form.target,this.form.source,true)\"/>\r\n                                <br/>\r\n                            </td>\r\n                            <td width=\"40%\" valign=\"top\" align=\"center\">\r\n                            <span id=\"quicklinkstarget\"></span>\r\n                            </select>\r\n                        </td>\r\n                        <td width=\"10%\" valign=\"top\" align=\"center\">\r\n                            <input name=\"moveup\" type=\"button\" id=\"qLMoveUp\" value=\"";
  private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

  /**
   * Shared between the move-up and move-down buttons; the same label is printed once as the value
   * and once as the title on either side of it.
   */
  private static final String  _wl_block58= "\" class=\"form_button_fixed\" title=\"";
  private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

  private static final String  _wl_block59= "\" onClick=\"javascript:moveOptionsUp(this.form.target);\"/>\r\n                            <br/>\r\n                            <input name=\"movedown\" type=\"button\" id=\"qLMoveDown\" value=\"";
  private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

  private static final String  _wl_block60= "\" onClick=\"javascript:moveOptionsDown(this.form.target);\"/>\r\n                        </td>\r\n                        </tr>\r\n                        <tr>\r\n                            <td>\r\n                                 ";
  private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

  /**
   * Name input read by addLink and the special-character check; its localized label is printed
   * just before it.
   */
  private static final String  _wl_block61= "<input type=\"text\" name=\"addCustomLinkName\" id=\"addCustomLinkName\" />\r\n                            </td>\r\n                            <td>\r\n                            </td>\r\n                            <td>\r\n                                 ";
  private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

  /**
   * URL input; the add button's label follows, and the same label is printed again as its title.
   */
  private static final String  _wl_block62= "<input type=\"text\" name=\"addCustomLinkValue\" id=\"addCustomLinkValue\"/>\r\n                            </td>\r\n                            <td>\r\n                                <input name=\"addNewLink\" id=\"qLAddNewLink\" type=\"button\" value=\" ";
  private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

  private static final String  _wl_block63= "\" title=\" ";
  private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

  /**
   * The add button passes the current name and URL field values to addLink; the save button's
   * label comes next.
   */
  private static final String  _wl_block64= "\" class=\"form_button\" onclick=\"javascript:addLink(document.forms['quicklinksform'].addCustomLinkName.value,document.forms['quicklinksform'].addCustomLinkValue.value);\"/>\r\n                            </td>\r\n                        </tr>\r\n                        <tr>\r\n                            <td colspan=\"4\" class=\"table_toolbar\" style=\"text-align:right;\">\r\n                                <input name=\"save\" id=\"qLSave\" type=\"button\" value=\"";
  private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

  private static final String  _wl_block65= "\" class=\"form_button\" title=\"";
  private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

  /**
   * The save button runs submitForm. The cancel label is then printed as the name attribute of the
   * cancel button.
   */
  private static final String  _wl_block66= "\" onclick=\"javascript:submitForm();\" /><input name=\"";
  private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

  private static final String  _wl_block67= "\" id=\"cancel\" type=\"button\" value=\"";
  private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

  /**
   * Cancel just closes the window without posting; this block also closes the form and its layout
   * tables.
   */
  private static final String  _wl_block68= "\" onclick=\"window.close();\"/>\r\n                            </td>\r\n                        </tr>\r\n                    </table>\r\n                </td>\r\n            </tr>\r\n        </table>\r\n    </form>\r\n\r\n\t";
  private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

  private static final String  _wl_block69= "\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

  /**
   * Footer script that records client-side render time, measured from initialTime set in the
   * header, into sPerformance.
   */
  private static final String  _wl_block70= "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

  /**
   * Closes the footer script after the server-time line is appended with println.
   */
  private static final String  _wl_block71= "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

  /**
   * Closes the body and html opened by the header fragment.
   */
  private static final String  _wl_block72= "\n\n</body>\n</html>\n";
  private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

  private static final String  _wl_block73= "\r\n    ";
  private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

  private static final String  _wl_block74= "\r\n</html>";
  private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


// SubmenuID
static int subMenu = 366;
/**
 * Mapper instance shared by all requests through this static field.
 */
private static JspFunctionMapper __jspx_functionMapper = JspFunctionMapper.getInstance();

	/**
	 * Releases a chain of tags from the given one up through its ancestors. A null argument does
	 * nothing.
	 */
	private static void __releaseTags(JspTag tag)
	{
		JspTag t = tag;
		while (t != null)
		{
			if (t instanceof Tag)
			{
				// Fetch the parent before releasing the tag
				Tag current = (Tag) t;
				// The parent is read before release(), because a released tag may no longer report
				// its parent, and the walk could not continue.
				t = current.getParent();
				try
				{
					// Exceptions from release() are swallowed so every ancestor still gets
					// visited.
					current.release();
				}
				catch(Exception ex)
				{
				}
			}
			else
			{
				// Any JspTag that is not a classic Tag is treated as a SimpleTag. It is not
				// released, only stepped over to reach its parent.
				t = ((SimpleTag) t).getParent();
			}
		}
	}
  public boolean _isStale() {
  	// Requires the servlet context to implement StaleChecker; otherwise the cast throws
  	// ClassCastException.
  	return _staticIsStale((StaleChecker) getServletConfig().getServletContext());
  }

  /**
   * Returns true as soon as the page or any of the five included fragments is reported stale, and
   * false only when none is.
   */
  public static boolean _staticIsStale(StaleChecker WL_stale_checker) {
	if( WL_stale_checker.isResourceStale("/utils/editcustomlinks.jsp", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
	if( WL_stale_checker.isResourceStale("//utils/login_footer.jsp.include", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
	if( WL_stale_checker.isResourceStale("//utils/header.jsp.include", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
	if( WL_stale_checker.isResourceStale("//utils/footer.jsp.include", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
	if( WL_stale_checker.isResourceStale("//utils/menus.jsp.include", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
	if( WL_stale_checker.isResourceStale("//utils/login.jsp.include", 1285354922000L,"9.2.2.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Fast path: writes pre-encoded bytes through the container's ByteWriter, which requires out to
   * be one. Otherwise the writer encodes the String itself, so output stays correct under any
   * response charset.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String str, byte[] buf) throws IOException{
    if (_encodedBytesOk && (!_hasEncodingChanged(response)))
        ((ByteWriter) out).write(buf, str);
    else{
        out.print(str);
    }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 or ASCII, the encodings under which the
   * ISO-8859-1 byte arrays are written as they are. Anything else, including a null encoding,
   * returns true; for example, UTF-8 forces the print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response){
    String enc = response.getCharacterEncoding();
    if( "ISO-8859-1".equals(enc) || "Cp1252".equals(enc) ||
        "ISO8859_1".equals(enc) || "ASCII".equals(enc)) return false;
    if( "ISO-8859-1".equals(enc)) return false;
    return true;
  }

  /**
   * Runs once per block during static initialisation. On failure it flips the shared flag and
   * returns null instead of throwing, so the class still loads.
   */
  private static byte[] _getBytes(String value){
       try{ return value.getBytes("ISO-8859-1"); }
       catch(UnsupportedEncodingException e){ _encodedBytesOk= false; return null; }
  }


  /**
   * Writes the whole response in order: authentication and redirect, access check, header, body or
   * warning, footer, cleanup, then an optional forward. Any throwable not handled inside ends up
   * in the outermost catch.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    JspTag parentTag = null;

    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with no error page, a session required, an 8192-character buffer and autoflush.
    // The buffer size matters later, because clear() and forward() work only while nothing has
    // been flushed yet.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,null, true,8192, true);
    // Later blocks use the byte path only while the response reports one of the
    // ISO-8859-1-compatible encodings. setContentType with Const.CHARSET_VALUE below can change
    // what is reported.
    response.setHeader("Content-Type","text/html; charset=ISO-8859-1");
    JspWriter out = pageContext.getOut();
    // Kept so the outermost catch can pop any pushed body writers until out is back to this
    // writer.
    final JspWriter _originalOut = out;

    // Creates a session if none exists, since the login listener and session-scoped settings are
    // stored in it.
    HttpSession session = request.getSession(true);

    try {
      // Writes the leading whitespace of the page and its included fragments. The many _wl_block3
      // and _wl_block4 writes that follow are blank lines only.
      _writeText(response, out,_wl_block0,_wl_block0Bytes);
 /*** Authenticate the session from the credentials provided               ***/
      _writeText(response, out,_wl_block1,_wl_block1Bytes);
      _writeText(response, out,_wl_block2,_wl_block2Bytes);
      _writeText(response, out,_wl_block2,_wl_block2Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            _writeText(response, out,_wl_block4,_wl_block4Bytes);

      // Any charset other than the four compatible names makes _hasEncodingChanged return true,
      // which sends every later block through out.print.
      response.setContentType("text/html; charset=" + (Const.CHARSET_VALUE));
            _writeText(response, out,_wl_block4,_wl_block4Bytes);
            _writeText(response, out,_wl_block4,_wl_block4Bytes);
 
  // ctx is not initialized yet
  
  HTTPUtils.setRequestCtxToCurrent(request);

	// Read only after setRequestCtxToCurrent has bound this request, so ctx reflects the current
	// caller.
	AustinContext ctx = AustinContext.getCurrentContext();
      _writeText(response, out,_wl_block5,_wl_block5Bytes);
       // The same bidi test decides both the dir attribute here and the isBidiUser flag written
       // into the smart renderer script.
       if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
      _writeText(response, out,_wl_block6,_wl_block6Bytes);
       } 
      _writeText(response, out,_wl_block7,_wl_block7Bytes);
      
 // Main JSP
  
 

boolean bAustinOnly = false;

		
// In case of a login request, register a LoginLogoutListener.
String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
// The listener is stored only when initializeContextFromRequest reports success. A login attempt
// that fails that call falls through to the validity check below.
if ( null != trigoLogin )
{
	if ( ctx.initializeContextFromRequest(request))
	{
	  session.setAttribute("LoginLogoutListener", 
			new LoginLogoutListener(ctx));
	}
}

// First check if this user is really in the session and if the session is
// valid, go to the login page if that's not the case.
if (!ctx.getSecurityContext().isValid()) 
{
	String sQueryString = null;
	// subMenu is 366 here, so only a login attempt saves the requested URI and query. Otherwise
	// sQueryString stays null.
	if (subMenu == 307 || null != trigoLogin )
	{
		// Pass the requested URL so we go to that page after authenticating.
		sQueryString = request.getRequestURI() + "?" + request.getQueryString();
	}	
	// A null value replaces any forward URL left over from before, so login does not send the user
	// to a stale page.
	ctx.getGUIContext().setJSPForwardURL(sQueryString);
   
    
    
      // Writes one newline that the following clear() discards.
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
// Discards the buffered header text so the forward starts with an empty buffer. This works only
// while the 8192-character buffer has not been flushed.
out.clear();
  // The login page URL comes from Tools.getURL with a fixed page number.
  String __url = Tools.getURL(271);
  final String __page =__url;
  // Always empty, so only the plain forward branch below is taken.
  String[][] __params = {};
  {
    String enc = request.getCharacterEncoding();
    // Falls back to ISO-8859-1 when the request declares no encoding, for use by
    // HttpParsing.makeURI.
    if (enc == null) enc = "ISO-8859-1";
    if (__params.length == 0) {
                  pageContext.forward(__page);
         }else
         pageContext.forward(HttpParsing.makeURI(
				__page, __params, enc));
  }
// Stops here, before the inner try, so its finally (DB cleanup, perf dump and unregisterJSP) does
// not run on this path.
return;
}

// Now there is a valid session, let's continue
try
{
	// Paired with unregisterJSP in the finally below, which runs on every path past this point.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu), request);

	// Performance
	ThreadResource.getResourceForCurrentThread().getPerfLog().reset();
	// The "Page::" entry opened here is closed in the finally block; the "Page::Header::" and
	// "Page::Body::" entries are nested inside it.
	ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
	
	// Check authorization for the submenu. If the user doesn't have the
	// bAccess flag then simply, set the ctx.isValid() to false. 
	int objectActionId = ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view");
	// The action id comes from the page id plus "__view". hasAccess then decides whether this user
	// may view the page.
	boolean bAccess = ctx.getSecurityContext().hasAccess(objectActionId);
	// Allow some pages to be viewed even if the user does not
	// explicitely have access to these screens
	if (ObjectActionInfo.getObjectActionName(objectActionId).equals("PAGE_OBJ_TRIGO_ENTERPRISE__view") 
			|| ObjectActionInfo.getObjectActionName(objectActionId).endsWith("PANE__view")
			|| ObjectActionInfo.getObjectActionName(objectActionId).endsWith("SERVER__view"))
	{
		bAccess = true;
	}
	
			
	
	// For subMenu 366 none of the listed exemptions match, so bDenied reduces to !bAccess.
	boolean bDenied = subMenu != 87
						&& subMenu != 272 
						&& !bAccess
						&& subMenu != 222 
						&& subMenu != 332
						&& subMenu != 287
						&& subMenu != 272;

	//if access is not OK, or this page is for the austin only (cookies,...)
	//then set the flag invalid, because this can't be accessed this way.
	bAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

	// A denied or Austin-only page marks ctx invalid unless its page id starts with HELP_. The
	// body later checks ctx.isValid() to choose between the warning and the editor.
	if (bDenied || bAustinOnly )
	{
		// Check if the URL is for the help
		if(ctx.getPageId(subMenu).indexOf("HELP_") != 0)
		{
			// Otherwise set the flag as invalid
			ctx.setValid(false);
		}
	}
	
	// Do all the menu stuff in one method call
	ctx.getGUIContext().setCurrentSubMenu(subMenu);

	// Used as the company id in the activity log; for users for whom ctx.isAustin() is false it is
	// replaced by the security context's company id.
	int iCompanyID = ctx.getCompanyId();
	
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block2,_wl_block2Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block9,_wl_block9Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
 
	// Stays empty unless the GB18030_enabled setting is "on". It is printed into the popup's td
	// tag, so the empty case adds nothing.
	String sFont = ""; 
	if ( Configuration.getValue("GB18030_enabled", "off").equals("on"))
	{
		sFont = "style=\"font-family:宋体-18030\"";
	}

      _writeText(response, out,_wl_block10,_wl_block10Bytes);
      _writeText(response, out,_wl_block11,_wl_block11Bytes);
      out.print( String.valueOf( sFont ));
      _writeText(response, out,_wl_block12,_wl_block12Bytes);

	// Timing starts here and stops in the footer, so the server time covers the header, the body
	// and the locale and logging work below.
	AustinTimer timer = new AustinTimer();
	/**
	 * check the hidden parameter to decide whether logged user's locale should be changed.
	 */
	String hidden_locale = request.getParameter("locale");	
	// The parameter is ignored when it is missing, empty or the literal text "null".
	if (hidden_locale != null && !hidden_locale.equals("") && !hidden_locale.equals("null")) {
		//get language, country, variant from hidden_locale
		String language = "";
		String country = "";
		String variant = "";
		// Splits on underscores into up to three parts. "fr_CA" gives language fr, country CA and
		// an empty variant; "a_b_c_d" drops "d". StringTokenizer skips empty tokens, so "_CA"
		// gives language "CA".
		StringTokenizer st = new StringTokenizer(hidden_locale, "_");
		
		if (st.hasMoreTokens()) {
			language = st.nextToken();
			if (st.hasMoreTokens()) {
				country = st.nextToken();
				if (st.hasMoreTokens()) {
					variant = st.nextToken();
				}
			}
		}
		//get match Locale closest to the given Locale
		Locale locale = LocaleUtils.getClosestMatchingLocaleForUserInterfaceDisplay(language, country, variant);			
		// A null match leaves the user's current locale unchanged.
		if (locale != null) {
			ctx.getLocaleContext().setLocale(locale);
		}		
	}
	
	// Stores the page to the activity log
	int iLogFlag = 1 & ctx.getSecurityContext().getLogFlag();
	if (iLogFlag == 1)
	{
		int iUserID = ctx.getSecurityContext().getUserId();
		
		if (!ctx.isAustin())
		{
			iCompanyID = ctx.getSecurityContext().getCompanyId();
		}
		// Inserts one activity row (user, company, submenu, current time) through the thread's DB
		// context.
		GenSecLogUseractivityTable.insert(ThreadResource.getResourceForCurrentThread().getDBContext(), new GenSecLogUseractivity(iUserID, iCompanyID, 
				subMenu, new Date()));
	}
	

	// last visited page
	ctx.getLocalContext().setPage(subMenu);

	//Perf
	ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));		
	// Rebuilds the look before the header reads getLook().getStyleSheet(), so a display_look
	// parameter takes effect on this same page.
	if(null != request.getParameter("display_look"))
	{
		ctx.getGUIContext().buildLook(request.getParameter("display_look"));
	}

      // The header fragment opens its own html tag, again with the bidi dir attribute when it
      // applies.
      _writeText(response, out,_wl_block5,_wl_block5Bytes);
       if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
      _writeText(response, out,_wl_block6,_wl_block6Bytes);
       } 
      _writeText(response, out,_wl_block13,_wl_block13Bytes);
      out.print( String.valueOf(Tools.displayTitle(subMenu)));
      _writeText(response, out,_wl_block14,_wl_block14Bytes);
      out.print( String.valueOf(Const.CHARSET_VALUE));
      _writeText(response, out,_wl_block15,_wl_block15Bytes);
      out.print( String.valueOf(UtilBean.getHeadFont()));
      _writeText(response, out,_wl_block16,_wl_block16Bytes);
      _writeText(response, out,_wl_block17,_wl_block17Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      // Inserts whatever extra include markup StringUtils.writeExtraIncludesToFile returns.
      out.print( String.valueOf(StringUtils.writeExtraIncludesToFile()));
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
      out.print( String.valueOf(UtilBean.getAppFont()));
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
 
		
		/* Timer popup
		 * 
		 * The popup appears when a sixth of the session timeout is left
		 */
		int timeoutPeriod	= 1800;
		// Session length in seconds from max_inactive_interval, with 1800 passed as the fallback.
		int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), timeoutPeriod);
		// The warning fires when a sixth of the session is left. For 1800 seconds this gives 300,
		// so the printed threshold is (1800 - 300) * 1000 = 1500000 ms and the message shows 300 /
		// 60 = 5 minutes. Integer division can make the minutes 0, for example 100 / 6 = 16 and 16
		// / 60 = 0.
		int maxInactiveIntervalAlert = maxInactiveInterval / 6;
		
      _writeText(response, out,_wl_block18,_wl_block18Bytes);
      // The same millisecond threshold appears in every comparison and timer delay of the
      // keep-alive script; any change must reach all eight prints.
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block19,_wl_block19Bytes);
      // The minute count is passed as a String parameter to the localized timeout message, once
      // for the IE confirm and once for the popup confirm.
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_SESSION_TIME_OUT, new Object[]{(maxInactiveIntervalAlert/60)+""})));
      _writeText(response, out,_wl_block20,_wl_block20Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block21,_wl_block21Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block22,_wl_block22Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block23,_wl_block23Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_SESSION_TIME_OUT, new Object[]{(maxInactiveIntervalAlert/60)+""})));
      _writeText(response, out,_wl_block24,_wl_block24Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block25,_wl_block25Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block26,_wl_block26Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block27,_wl_block27Bytes);
      out.print( String.valueOf((( maxInactiveInterval - maxInactiveIntervalAlert ) * 1000)));
      _writeText(response, out,_wl_block28,_wl_block28Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos()));
      _writeText(response, out,_wl_block29,_wl_block29Bytes);

        // The breadcrumb is built back to front: sbDisplay starts with the current page's name,
        // and each ancestor is placed in front of what has been built so far.
        StringBuffer sbPathToDisplay = new StringBuffer();
      	StringBuffer sbDisplay = new StringBuffer();
      	// Get the main tab's pane color scheme.
		TopMenu2 mainMenu = ctx.getMenu(subMenu);
   		// The separator image is taken from the color scheme of this page's top menu and used
   		// between every pair of cells.
   		IColorScheme cs = ctx.getGUIContext().getColorScheme(mainMenu.getColorSchemeName());
      	sbPathToDisplay.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
      	sbDisplay.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
      	sbDisplay.append("<b><font color='#111111'>");
		sbDisplay.append(mainMenu.getMainPageName());
		sbDisplay.append("</font></b></td>");
		TopMenu2 subMenu2 = mainMenu;
		String subMenuName;
	
		
		// Walks up to the root. The root (no parent) is labelled with getName(), intermediate
		// menus with getMainPageName(), and each one links to its main page in rightframe.
		while(subMenu2.getParentMenu() != null)
		{
			subMenu2 		= subMenu2.getParentMenu();
			
			// if there is no parent, then it is main tab
			if ( null == subMenu2.getParentMenu())
			{			
				subMenuName = subMenu2.getName();
			}
			else
			{
				subMenuName = subMenu2.getMainPageName();
			}
			// Prepends by swapping in a new buffer and appending the old one after the new cell.
			// With a chain Root > Sub > Page the result reads Root, separator, Sub, separator,
			// Page.
			StringBuffer sbTmp = sbDisplay;
			sbDisplay = new StringBuffer();
		   	sbDisplay.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			sbDisplay.append(ctx.getPageURL(subMenu2.getMainPageId()));
			sbDisplay.append("'><b><font color='#111111'>");
			sbDisplay.append(subMenuName);
			sbDisplay.append("</font></b></a></td>");
			sbDisplay.append("<td valign='middle'>" + cs.getSeparatorImgTag() + "</td>");
			sbDisplay.append(sbTmp);
		}	
		sbPathToDisplay.append(sbDisplay);
		sbPathToDisplay.append("</tr></table>");
      _writeText(response, out,_wl_block30,_wl_block30Bytes);
	// The bookmark link is built only for pages flagged as addable or bookmarkable. Otherwise the
	// bookmark variables keep their empty values.
	if( ctx.getPageAddFlag( subMenu ) || ctx.getPageBookmarkableFlag( subMenu ) )
	{
		StringBuffer sHtml = new StringBuffer("<a class=popupMenu target=rightframe href=\"");	
		sHtml.append(ctx.getPageURL(subMenu));

		// Rebuilds the current URL with every request parameter, each name and value URL-encoded
		// as UTF-8. The first parameter follows "?" and the rest follow "&amp;" because the URL
		// sits in an href; for example, a=1 and b="x y" give "?a=1&amp;b=x+y".
		Enumeration en = request.getParameterNames();
			
		if ( en.hasMoreElements() )
		{
			sHtml.append("?");
			String sParam = (String)en.nextElement();
			sHtml.append(URLEncoder.encode(sParam, "UTF-8"));
			sHtml.append("=");
			// getParameter returns only the first value of a multi-valued parameter.
			// String.valueOf makes a null value the text "null" instead of throwing.
			sHtml.append(URLEncoder.encode(String.valueOf(request.getParameter(sParam)), "UTF-8"));
			while ( en.hasMoreElements() )
			{
				sHtml.append("&amp;");
				sParam = (String)en.nextElement();
				sHtml.append(URLEncoder.encode(sParam, "UTF-8"));
				sHtml.append("=");
				sHtml.append(URLEncoder.encode(String.valueOf(request.getParameter(sParam)), "UTF-8"));
			}
		}					

		sHtml.append("\"><td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");

		sHtml.append(ctx.getPageTitle( subMenu ) );
		sHtml.append("</td></a>");
		
		String sHtmlStr = sHtml.toString();
      _writeText(response, out,_wl_block31,_wl_block31Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)));
      _writeText(response, out,_wl_block32,_wl_block32Bytes);
      out.print( String.valueOf(subMenu));
      _writeText(response, out,_wl_block33,_wl_block33Bytes);
      // Escaped for JavaScript because the link HTML is placed inside a single-quoted string
      // passed to addLink.
      out.print( String.valueOf(StringUtils.escapeForJS(sHtmlStr)));
      _writeText(response, out,_wl_block34,_wl_block34Bytes);
	}
      _writeText(response, out,_wl_block35,_wl_block35Bytes);
      out.print( String.valueOf(sbPathToDisplay.toString()));
      _writeText(response, out,_wl_block36,_wl_block36Bytes);

// Writes the numeric submenu and its page id string as hidden inputs.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

	// Perf
	ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));	
	// Closes the header timing entry and opens the body entry, which is closed after the if/else
	// below whichever branch runs.
	ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// Check result of validity check. If failed, do not display content.
if (  !ctx.isValid() )
{
		String strMessage = ctx.getMessage (ResourceList.ADMIN_INFO_WARNING);
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, strMessage, -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)+"<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
  		ctx.setValid(true);
}
else 
{
	// Smart renderer messages for the UI.
      _writeText(response, out,_wl_block37,_wl_block37Bytes);
      out.print( String.valueOf(ctx.getJavaScriptMessage(1981)));
      _writeText(response, out,_wl_block38,_wl_block38Bytes);
      out.print( String.valueOf(ctx.getJavaScriptMessage(9685)));
      _writeText(response, out,_wl_block39,_wl_block39Bytes);
      out.print( String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))? "true" : "false" ));
       // Japanese default locale sets the ignoreLengthCheck flag in the smart renderer.
      _writeText(response, out,_wl_block40,_wl_block40Bytes);
      // True only when the default locale is exactly "ja_JP"; no other Japanese variant matches.
      out.print( String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP"))? "true" : "false" ));
      _writeText(response, out,_wl_block41,_wl_block41Bytes);
      // The editor markup begins here; the values printed between the next blocks are localized
      // alert texts placed inside JavaScript string literals.
      _writeText(response, out,_wl_block42,_wl_block42Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME_OR_URL)));
      _writeText(response, out,_wl_block43,_wl_block43Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.ELEMENT_INFO_INVALID_VALUE_WITH_SPECIAL_CHARACTERS)));
      _writeText(response, out,_wl_block44,_wl_block44Bytes);
      // The message receives a fixed character list for the user to read. The script's own iChars
      // string is what actually decides which characters are rejected.
      out.print( String.valueOf(ctx.getMessage(ResourceList.ELEMENT_INFO_NAME_CANNOT_CONTAIN_CHARACTER, new Object[]{"!@$%^&()=+"})));
      _writeText(response, out,_wl_block45,_wl_block45Bytes);
      // The same "name exists" message goes into four duplicate checks: target-only, source then
      // target, and source-only.
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME_EXITS)));
      _writeText(response, out,_wl_block46,_wl_block46Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME_EXITS)));
      _writeText(response, out,_wl_block47,_wl_block47Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME_EXITS)));
      _writeText(response, out,_wl_block48,_wl_block48Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME_EXITS)));
      _writeText(response, out,_wl_block49,_wl_block49Bytes);
   
    // The move buttons get the width of the longer of the two labels plus 5 em. For example,
    // lengths 7 and 9 give 14em, and a tie uses moveDownLen. The initial value of 10 is always
    // overwritten.
    int moveUpLen = ctx.getMessage( ResourceList.COMMON_INFO_NEWUI_MOVE_UP ).length();
    int moveDownLen = ctx.getMessage( ResourceList.COMMON_INFO_NEWUI_MOVE_DOWN ).length();
    int buttonWidth = 10;
    if(moveUpLen > moveDownLen) buttonWidth = moveUpLen;
    else buttonWidth = moveDownLen;
    buttonWidth += 5;
    
      _writeText(response, out,_wl_block50,_wl_block50Bytes);
      out.print( String.valueOf(buttonWidth+"em"));
      _writeText(response, out,_wl_block51,_wl_block51Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_AVAILABLE_LINKS)));
      _writeText(response, out,_wl_block52,_wl_block52Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_QUICK_LINKS)));
      _writeText(response, out,_wl_block53,_wl_block53Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_ADD_ALL)));
      _writeText(response, out,_wl_block54,_wl_block54Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_ADD_SELECTED)));
      _writeText(response, out,_wl_block55,_wl_block55Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_REMOVE_SELECTED)));
      _writeText(response, out,_wl_block56,_wl_block56Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_REMOVE_ALL)));
      _writeText(response, out,_wl_block57,_wl_block57Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_MOVE_UP)));
      _writeText(response, out,_wl_block58,_wl_block58Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_MOVE_UP)));
      _writeText(response, out,_wl_block59,_wl_block59Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_MOVE_DOWN)));
      _writeText(response, out,_wl_block58,_wl_block58Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_MOVE_DOWN)));
      _writeText(response, out,_wl_block60,_wl_block60Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_NAME)));
      _writeText(response, out,_wl_block61,_wl_block61Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_VALUE)));
      _writeText(response, out,_wl_block62,_wl_block62Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_ADD_NEW_LINK)));
      _writeText(response, out,_wl_block63,_wl_block63Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_ADD_NEW_LINK)));
      _writeText(response, out,_wl_block64,_wl_block64Bytes);
      // The save button shows the OK label and uses the save-as-selection text as its title.
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_OK)));
      _writeText(response, out,_wl_block65,_wl_block65Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CONTENT_INFO_BUTTON_STRING_SAVE_AS_SELECTION)));
      _writeText(response, out,_wl_block66,_wl_block66Bytes);
      // The cancel label is printed three times: as the button's name attribute, its value and its
      // title.
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_CANCEL)));
      _writeText(response, out,_wl_block67,_wl_block67Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_CANCEL)));
      _writeText(response, out,_wl_block65,_wl_block65Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.COMMON_INFO_NEWUI_CANCEL)));
      _writeText(response, out,_wl_block68,_wl_block68Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      // Starts the footer fragment of the content branch.
      _writeText(response, out,_wl_block69,_wl_block69Bytes);

}

// Perf
ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));


      // Written after both branches so the client timing script appears whether or not the editor
      // was shown.
      _writeText(response, out,_wl_block70,_wl_block70Bytes);

// Cache flush, timer stop and performance recording are wrapped so that any throwable is only
// printed and the footer still gets written.
try {
	// Flushes session short-term cache entries of type "EVENT_WORKFLOW:" at the end of each page.
	AustinContext.getCurrentContext().getSessionContext().flushShortTermCacheByType("EVENT_WORKFLOW:");

	timer.stop();

	// Performance
	out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	// Records this page's server time against its submenu number.
	AustinPerformance.update(subMenu, timer.getDiff());
} catch (Throwable t) {
      		t.printStackTrace();
	}

      _writeText(response, out,_wl_block71,_wl_block71Bytes);
      // The bottom row comes from the current look, which may have been rebuilt from display_look
      // earlier.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      _writeText(response, out,_wl_block72,_wl_block72Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block73,_wl_block73Bytes);
 /*** End of main JSP                                                        ***/
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
    } catch (Throwable t) {

        // By default, a rendering failure writes a script that sends the top window to the error
        // URL with the user's locale setting, or an empty string when none is set.
        String errorPage = "<script language=\"JavaScript\">\n" +
							"top.document.location.href = \"" + 
							Tools.getURL(71) + "?locale=" + 
							StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "")+
							"\"\n" +
							"</script>\n";    	
        try
        {
			// Only exceptions that are not AustinException are logged here, under the jsp.footer
			// logger.
			if (!(t instanceof AustinException))
			{
				Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1, new Object[]{"Not an AustinException"}), t);
			}
			// When the exception_visible setting is "true" and ctx.isAustin() is true, the
			// redirect is replaced by the stack trace shown through UtilBean.showError.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{
		        CharArrayWriter strWriter = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(strWriter);
				
				// Add Error to the error pop up area
				t.printStackTrace(pw);	
				errorPage = UtilBean.showError(strWriter.toString());				      
				pw.close();		
			}        
        }catch(Throwable th) {
        } finally {
        	// Printed from finally, so either the redirect script or the stack-trace view is
        	// written even if logging or formatting fails; the catch above swallows those
        	// failures.
        	out.println(errorPage);
        }
      }
	  finally
      {
        // Runs after success or a caught rendering error: clean the DB context, close the page
        // timing, dump the perf log, optionally show the profile link, then commit. Any throwable
        // in that sequence leads to a rollback.
        try
        {
			// Clean up DB related stuff
			// No matter where this occurred (display or business action).
			ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
			
			// Performance
			ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

			
			// useTransaction is called before the perf log dump, and the commit or rollback below
			// then closes that work.
			ThreadResource.getResourceForCurrentThread().getDBContext().useTransaction();
			// The id returned by dump() is used to build the profile popup link.
			int profile_id = ThreadResource.getResourceForCurrentThread().getPerfLog().dump();

			
		    try
		    {
				// Display the performance pop up if in session
				if ( null != ctx.getSessionContext().getFromSession("PERF_POPUP"))
				{	
					String url = Tools.getURL(227) + "?profile_id=" + profile_id;
					url = UtilBean.getSubmitButtonJS("<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
					url = UtilBean.showResult( "Profile info for " + profile_id + " ready at " + url);
			        out.println(url);
		  		}
		    }catch(Throwable tt)
         	{
				Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1, new Object[]{"Could not display popup"}), tt);
         	}	

			// Perf commit
			ThreadResource.getResourceForCurrentThread().getDBContext().commit();
          }
          catch(Throwable t)
          {
            // Rolls back when any step from cleanup through commit throws; the error is then
            // printed and logged.
            ThreadResource.getResourceForCurrentThread().getDBContext().rollback();
			t.printStackTrace();
			Logger.getLogger("jsp.footer").error(ctx.getErrorMessage(ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1, new Object[]{"Performance: rollback"}), t);
          }finally
          {
			// Cleans the DB context again whether the commit succeeded or was rolled back.
			ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
          }
			
			// Matches registerJSP and runs after the DB work on every path that got past
			// authentication.
			FuzaoThread.unregisterJSP(request);

        }			
	
	// Check if JSP forward URL is set or not
	// if set then forward the request to that URL 
	if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
	{
		StringBuffer sqs = new StringBuffer("");
		
		HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();
		if( (null != paramMap) && paramMap.size() > 0 )
		{
			int i = 0;
			// Builds the query string in the map's iteration order, with "?" before the first
			// entry and "&" before the rest. For example {a=1, b=2} can give "?a=1&b=2". Names and
			// values are appended without URL encoding.
			for (Map.Entry mEntry : (Set<Map.Entry>) paramMap.entrySet())
			{
				String name = (String)mEntry.getKey();
				String value = (String)mEntry.getValue();
			    
				if( i == 0)
				{
					sqs.append("?" + name+"="+value+"");
				}
				else
				{
					sqs.append("&" + name+"="+value+"");
				}
			   
				i++;
			}
		}
		
		// Re-reads the UTF-8 bytes as ISO8859-1, so each byte becomes one char; a two-byte UTF-8
		// character turns into two chars in the forwarded URL.
		String strFwdURL = ctx.getGUIContext().getJSPForwardURL() + new String(sqs.toString().getBytes("UTF-8"), "ISO8859-1");

		// Clearing the URL stops the next request on this context from forwarding again.
		ctx.getGUIContext().setJSPForwardURL(null);

// clear() and forward need an uncommitted response. If the 8192-character buffer has already been
// flushed, forward throws IllegalStateException and the outermost catch handles it.
out.clear();
         pageContext.forward(strFwdURL);
return;
	}
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block74,_wl_block74Bytes);
    } catch( Throwable e ) {
      // SkipPageException ends the page quietly. Any other throwable unwinds nested body writers,
      // releases tags and is passed to the page context's exception handling.
      if( e instanceof SkipPageException )
          ;
      else {
        while( (out != null) && (out != _originalOut) )
          out = pageContext.popBody();
        // parentTag is only ever null here, so the release loop does not run.
        __releaseTags( parentTag );
        pageContext.handlePageException( e );
      }
    } 
  }

}
