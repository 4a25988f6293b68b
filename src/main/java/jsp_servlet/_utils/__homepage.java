/*
 * Serves a home page as a WebLogic JSP servlet, writing fixed HTML and JavaScript blocks mixed
 * with values taken from the request's context object. _jspService does all the work in order. It
 * binds the request to a context and sends users without a valid security context to a login URL.
 * It then checks page access and writes a header (session-timeout script, breadcrumb, bookmark
 * link), a body of Dojo widgets that load quick links and collaboration areas by XHR, and a footer
 * with timing data. Static text goes out through _writeText, which sends pre-encoded Latin-1 bytes
 * or prints the String, depending on the response charset. A performance log and a DB context on
 * the current thread are closed in a finally block, after which any forward URL pending in the GUI
 * context replaces the output.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.LoginLogoutListener;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.perf.common.AustinPerformance;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import javelin.jsp.JspFunctionMapper;

import weblogic.utils.http.HttpParsing;

/**
 * Implements StaleIndicator through _isStale, which compares the page and each of its included
 * files against recorded stamps.
 */
public final class __homepage extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Cleared by _getBytes when ISO-8859-1 is unsupported. Once false, _writeText prints every block
   * as a String and never writes the null byte arrays.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset used by the final forward to turn the UTF-8 bytes of the query string back into a
   * String, one char per byte.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO-8859-1";
  /**
   * Each _wl_blockN string is a fixed piece of page text, and its Bytes twin holds the same text
   * encoded once when the class loads, so _writeText can copy bytes without encoding them again on
   * every request.
   */
  private static final String _wl_block0 ="\n\n\n\n\n\n ";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\r\n ";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private static final String _wl_block2 ="\n\n";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final String _wl_block3 ="\r\n\r\n\r\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private static final String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);


/**
 * Menu id of this page, shared by every request. It keys the page URL, page id, access check,
 * menu, breadcrumb, title, activity log row and timing update, so changing it changes all of them
 * at once.
 */
static int subMenu = 366;
  private static final String _wl_block5 ="\n\n<html ";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private static final String _wl_block6 =" dir=\"RTL\" ";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private static final String _wl_block7 =">\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  private static final String _wl_block8 ="\r\n";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  /**
   * HTML comment block copied verbatim into the header output after the access checks.
   */
  private static final String _wl_block9 ="<!--\n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private static final String _wl_block10 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n\n";
  private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  private static final String _wl_block11 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  /**
   * Opens a script that defines show(obj), which builds a popup table from the text of the
   * selected option. The string stops inside the td tag so the font attribute held in strGb18030
   * can be printed between it and _wl_block13.
   */
  private static final String _wl_block12 ="\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  /**
   * Rest of show(obj): a first hidden show and hide of the popup measures scrollWidth, and the
   * second show uses that width at the event offsets. A selectedIndex of -1 leaves the cell empty.
   */
  private static final String _wl_block13 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

  private static final String _wl_block14 =">\n<head>\n<title>";
  private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

  private static final String _wl_block15 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

  private static final String _wl_block16 ="\">\n\n";
  private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

  private static final String _wl_block17 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

  /**
   * Loads the menu scripts and skins and replaces Menu.prototype.destroy with a wrapper that calls
   * the saved original and ignores any exception it throws.
   */
  private static final String _wl_block18 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n \nMenu.prototype.__original_destroy = Menu.prototype.destroy;\n\nMenu.prototype.destroy = function () {\n     try {\n      this.__original_destroy();\n     } catch(e) { // ignore any exception that might bethrown\n     }\n };\n</script>\n\n\n";
  private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

  /**
   * Start of the session-timeout script. Each gap between this block and _wl_block29 is filled
   * with the millisecond threshold or the timeout message computed in _jspService, so the pieces
   * only form valid JavaScript when printed in the order used there.
   */
  private static final String _wl_block19 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    \n    if (parent){\n            parent.top.lastPostTime = (new Date()).valueOf();\n        }//This will take care of any child and parent frame timer issues.\n    if (opener){\n            opener.top.lastPostTime = (new Date()).valueOf();\n        }// This will take care of the scenario where current window is opened as a popup \n    \n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

  private static final String _wl_block20 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  private static final String _wl_block21 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

  private static final String _wl_block22 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

  /**
   * Closes the IE4 checker with setTimeout(fn, threshold - timeSinceLastPost), so the next check
   * falls when the threshold since the last post would be reached. It then starts the popup-based
   * checker used by other browsers.
   */
  private static final String _wl_block23 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

  /**
   * On the non-IE4 path the confirm dialog is written into a 100 by 100 popup window. That
   * window's own form submits to reset the session and reschedules the check on the opener.
   */
  private static final String _wl_block24 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

  private static final String _wl_block25 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

  private static final String _wl_block26 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

  /**
   * Chooses the checker. IE4 gets a hidden iframe and a form that targets it, submitted from
   * resetTrigoSessionIE4; other browsers use resetTrigoSessionPopup. Either one is first scheduled
   * after the threshold printed after this block.
   */
  private static final String _wl_block27 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

  private static final String _wl_block28 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

  private static final String _wl_block29 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

  private static final String _wl_block30 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton {width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

  /**
   * Opens the content div and a script that declares the bookmark variables as empty strings.
   * _wl_block32 to _wl_block35 assign and use them only when the page can be added or bookmarked.
   */
  private static final String _wl_block31 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

  private static final String _wl_block32 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

  /**
   * Walks top.frames[0].frames[0].frames[0]. When that frame has LastVisitedModule.instance, it
   * calls addLink with the menu id and the escaped link HTML, printed after this block and after
   * _wl_block34.
   */
  private static final String _wl_block33 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

  private static final String _wl_block34 ="', '";
  private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

  private static final String _wl_block35 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

  /**
   * Writes the breadcrumb into the parent window's path_of_active_page element, when the window
   * has a parent and that element exists.
   */
  private static final String _wl_block36 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

  private static final String _wl_block37 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

  /**
   * Defines smartrenderer with two message strings filled from getJavaScriptMessage, followed by
   * the isBidiUser and ignoreLengthCheck flags printed by _jspService.
   */
  private static final String _wl_block38 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

  private static final String _wl_block39 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

  private static final String _wl_block40 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

  private static final String _wl_block41 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

  private static final String _wl_block42 =";\n\n</script>\n";
  private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

  /**
   * Second, standalone HTML document for the home page: Dojo styles and loader CSS, then a script
   * that opens the assignments of quickLinksPaneStatus and homePageTitlePaneStatus, whose values
   * come from the user's settings.
   */
  private static final String _wl_block43 ="\r\n\r\n\r\n\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\"\r\n            \"http://www.w3.org/TR/html4/strict.dtd\">\r\n<html>\r\n<head>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n<title>IBM InfoSphere Master Data Management Server for Product Information Management new home page </title>\r\n    <style type=\"text/css\">\r\n        @import \"/js/dojo_toolkit/dijit/themes/tundra/tundra.css\";\r\n        @import \"/js/dojo_toolkit/dojo/resources/dojo.css\";\r\n        @import \"/css/pim_new_style.css\";\r\n        \r\n        \r\n    #loader { \r\n\tpadding:0;\r\n\tmargin:0;\r\n\tposition:absolute; \r\n\ttop:0; left:0; \r\n\twidth:100%; height:100%;  \r\n\tbackground:#ededed; \r\n\tz-index:999;\r\n\tvertical-align:center; \r\n}\r\n\t\r\n\t#loaderInner {\r\n\tpadding:5px;\r\n\tposition:relative; \r\n\tleft:0;\r\n\ttop:0; \t\t\r\n\twidth:175px; \r\n\tbackground:#D9E8F9; \r\n\tcolor:#fff; \t\t\t\r\n}\r\n\t\r\n /* Title Pane image and background changes --Kim */       \r\n        \r\n   .tundra .dijitTitlePane .dijitClosed .dijitArrowNode {\r\n\tbackground:url('/images/pim_new/maximize.gif') no-repeat center center; \r\n} \r\n\r\n.dj_ie6 .tundra .dijitTitlePane .dijitClosed .dijitArrowNode {\r\n\tbackground-image:url('/images/pim_new/maximize.gif');\r\n}\r\n.tundra .dijitTitlePane .dijitOpen .dijitArrowNode {\r\n\tbackground:url('/images/pim_new/minimize.gif') no-repeat center center; \r\n}\r\n.dj_ie6 .tundra .dijitTitlePane .dijitOpen .dijitArrowNode {\r\n\tbackground-image:url('/images/pim_new/minimize.gif'); \r\n}\r\n\r\n.tundra .dijitTitlePane .dijitTitlePaneTitle {\r\n\tbackground: #000000;\r\n\tbackground:#C1CCDE;\r\n\tborder:0px solid #000000;\r\n\tcursor: pointer;\r\n}\r\n\r\n\r\n.tundra .dijitTitlePaneContentOuter {\r\n\tbackground: #ffffff;\r\n\tborder:0px solid #ffffff;\r\n\tborder-top: 0px solid #ffffff;\t\r\n}\r\n\r\ntable.dojoTabular { \r\n\tborder-collapse: collapse; \r\n\tborder-spacing: 0; \r\n\tborder: 1px solid #ccc; \r\n\tmargin: 0 0.0em;\r\n}\r\n\r\n\r\n    </style>\r\n    <script type=\"text/javascript\" src=\"/js/dojo_toolkit/dojo/dojo.js\"\r\n\tdjConfig=\"parseOnLoad: true\"></script>\n\r\n\t\n\t<script type=\"text/javascript\" src=\"/js/dojo_extensions/loadExtension.js\"></script>\n\n\r\n        <script type=\"text/javascript\">\r\n        var norowsDisplay=true;\n        var quickLinksPaneStatus=";
  private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

  private static final String _wl_block44 =";\n        var homePageTitlePaneStatus = ";
  private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

  /**
   * A pane status printed as null is treated as open. getQuickLinks fetches /QuickLinks.wpc as
   * JSON with a 5000 ms timeout, and paintQuickLinks writes a link for each entry whose qLActive
   * is "Y". An empty list shows the no-custom-links message printed after this block.
   */
  private static final String _wl_block45 =";\n        var jsonData=\"\";\r\n        \n        \n       if(quickLinksPaneStatus ==null)\n        \tquickLinksPaneStatus=true;\n        \t\n       if(homePageTitlePaneStatus ==null)\n        \thomePageTitlePaneStatus=true;\n        \r\n        \tdojo.require(\"dijit.dijit\");\r\n            dojo.require(\"dijit.Declaration\");\r\n            dojo.require(\"dijit.TitlePane\");  \r\n            dojo.require(\"dojo.data.ItemFileReadStore\");\r\n            dojo.require(\"dojo.parser\");          \r\n            \n            //used for QuickLinks\r\n            dojo.require(\"wpc.HomePageTitlePane\");\n            //used for WelcomeNote\n            dojo.require(\"wpc.TitlePaneForWelcomeNote\");\r\n            \r\n\r\n       function getQuickLinks() {\r\n\t\t   // alert(\"testing ajax called\");\r\n\t\t    dojo.xhrGet( {\r\n        // The following URL must match that used to test the server.\r\n        url: \"/QuickLinks.wpc\", \r\n        handleAs: \"json\",\r\n\r\n        timeout: 5000, // Time in milliseconds\r\n\t\t\r\n        // The LOAD function will be called on a successful response.\r\n        load: function(response, ioArgs) {\r\n          \r\n          paintQuickLinks(response);\r\n          return response;\r\n          \r\n        },\r\n\r\n        // The ERROR function will be called in an error case.\r\n        error: function(response, ioArgs) {\r\n          console.error(\"HTTP status code: \", ioArgs.xhr.status); \r\n          return response;\r\n          }\r\n        });\r\n\r\n\t\t    return true;\r\n\t\t}\r\n\t\t\r\n\t\tfunction getCollabAreas() {\r\n\t\t    dojo.xhrGet( {\r\n        // The following URL must match that used to test the server.\r\n        url: \"/collaborationarea.wpc\", \r\n        handleAs: \"json\",\r\n\r\n        timeout: 5000, // Time in milliseconds\r\n\t\t\r\n        // The LOAD function will be called on a successful response.\r\n        load: function(response, ioArgs) {\r\n          \r\n          jsonData=response;\r\n        },\r\n\r\n        // The ERROR function will be called in an error case.\r\n        error: function(response, ioArgs) {\r\n          console.error(\"HTTP status code: \", ioArgs.xhr.status); \r\n          return response;\r\n          }\r\n        });\r\n\r\n\t\t    return true;\r\n\t\t}\n\t\t\n\t\t\r\n\t\tfunction paintQuickLinks(quicklinksjson){\r\n\t\t\t\r\n\t\t\tvar responseHTML = \"\";\r\n\t\t\tif(quicklinksjson.QuickLinksTools.length > 0){\r\n\t\t\t for (i = 0; i < quicklinksjson.QuickLinksTools.length; i++) {\r\n\t\t\t\t var active= quicklinksjson.QuickLinksTools[i].qLActive;\r\n\t\t\t\t if(active ==\"Y\"){\r\n\t\t\t\t \r\n\t\t\t\tresponseHTML= responseHTML+ \"<a href=\"+quicklinksjson.QuickLinksTools[i].qLValue+\">\"+quicklinksjson.QuickLinksTools[i].qLName+\"</a> <br>\";\r\n\t\t\t }\r\n\t\t\t }\r\n\t\t\t dojo.byId(\"quicklinks\").style.overflow='auto';\r\n\t\t\tdojo.byId(\"quicklinks\").innerHTML =responseHTML;\r\n\t\t\t}else\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t\tdojo.byId(\"quicklinks\").innerHTML =\"";
  private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

  /**
   * init restores the pane states, loads the quick links, appends the done message to loaderInner
   * and hides the loader 250 ms later.
   */
  private static final String _wl_block46 =" \";\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\tfunction init() {\r\n\t\t\tsetTitlePaneState()\n\t\t\tgetQuickLinks();\r\n\t\t\tdojo.byId('loaderInner').innerHTML += \" ";
  private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

  /**
   * The pane open and close callbacks update the two status flags, and onbeforeunload sends them
   * to /rememberHomePageTitleStatus.wpc so the next render can print them back. setTitlePaneState
   * toggles a widget only when its open state differs from its flag. The block ends inside the
   * loader div, where the loading message is printed.
   */
  private static final String _wl_block47 ="\";\r\n\t\t\tsetTimeout(\"hideLoader()\",250);\r\n\t\r\n\t\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction hideLoader(){\r\n\t\t\tvar loader = dojo.byId('loader'); \r\n\t\t\tdojo.fadeOut({ node: loader, duration:500,\r\n\t\t\t\tonEnd: function(){ \r\n\t\t\t\t\tloader.style.display = \"none\"; \r\n\t\t\t\t}\r\n\t\t\t}).play();\r\n\t\t}\r\n\r\n\t\t\r\n\t\tfunction hideWrkListLoader(){\r\n\t\t\tvar loader = dojo.byId('wrklistloader'); \r\n\t\t\tdojo.fadeOut({ node: loader, duration:2000,\r\n\t\t\t\tonEnd: function(){ \r\n\t\t\t\t\tloader.style.visibility = 'visible'; \r\n\t\t\t\t}\r\n\t\t\t}).play();\r\n\t\t}\r\n\t\t\r\n\t\tfunction showWrkListLoader(){\r\n\t\t\tvar loader = dojo.byId('wrklistloader'); \r\n\t\t\tdojo.fadeIn({ node: loader, duration:10,\r\n\t\t\t\tonEnd: function(){ \r\n\t\t\t\t\tloader.style.visibility = 'visible';\r\n\t\t\t\t}\r\n\t\t\t}).play();\r\n\t\t}\n\t\t\n\t\t\n\t\t/*\n\t\t* this function is called by HomePageTitlePane.js\n\t\t*/\r\n\t\tfunction  callPaneOpend(){\n\t\t\t\n\t\t\t quickLinksPaneStatus=true;\n\t\t}\n\t\t\n\t\t/*\n\t\t* this function is called by HomePageTitlePane.js\n\t\t*/\n\t\t\n\t\tfunction callPaneClosed() {\n\t\t\tquickLinksPaneStatus=false;\n\t\t}\n\t\t\n\t\t/*\n\t\t* this function is called by TitlePaneForWelcomeNote.js\n\t\t*/\t\n\t\tfunction callWelcomeNotePaneOpend() {\n\t\t\thomePageTitlePaneStatus=true;\n\t\t}\n\t\t\n\t\t/*\n\t\t* this function is called by TitlePaneForWelcomeNote.js\n\t\t*/\t\n\t\tfunction callWelcomeNotePaneClosed() {\n\t\t\thomePageTitlePaneStatus=false;\n\t\t}\n\t\t\n\t\t\t\n\t\tfunction persistTitlePaneStatus() {\n\t\t\t//from javascript to java assignment can only happen through XHR Call :) Kim \n\t\t\t\trememberHomePageTitleStatus(quickLinksPaneStatus,homePageTitlePaneStatus);\t\t\t\n\t\t}\n\n\t\t\t\n\t\tfunction rememberHomePageTitleStatus(quickLinksState,homePageState) {\n\t\t\t\n\t\t\t\n\t\t    dojo.xhrGet( {\n        // The following URL must match that used to test the server.\n        url: \"/rememberHomePageTitleStatus.wpc?QuickLinksStatusBarStatus=\"+quickLinksState+\"&HomePageStatusBar=\"+homePageState, \n        handleAs: \"json\",\n\n        timeout: 5000, // Time in milliseconds\n\n\t\t// The LOAD function will be called on a successful response.\n\n        load: function(response, ioArgs) {\n\t        \n        },\n      // The ERROR function will be called in an error case.\n        error: function(response, ioArgs) {\n          console.error(\"HTTP status code: \", ioArgs.xhr.status); \n          return response;\n\n          }\n\n        });\n\t\t    return true;\n\t\t}\n\n\t\tfunction setTitlePaneState(){\n\t\t\t\n\t\t\t//for quick links \n\t\t\tvar quickLinksWidget = dijit.byId(\"homepage.ql\");\n\t\t\t\n\t\t\tif (quickLinksWidget)\n\t\t\t{\n                if(quickLinksPaneStatus && !quickLinksWidget.open)\n                {\n                    quickLinksWidget.toggle();\n                }\n                else if(quickLinksWidget.open && !quickLinksPaneStatus)\n                {\n                    quickLinksWidget.toggle();\n                }\n\t\t\t}\n\t\t\t\n\t\t\t//for homepage\n\t\t\tvar welcomeWidget = dijit.byId(\"homepage.welcome\");\n\t\t\t\n            if (welcomeWidget)\n            {\n                if(homePageTitlePaneStatus && !welcomeWidget.open)\n                {\n                    welcomeWidget.toggle();\n                }\n                else if(welcomeWidget.open && !homePageTitlePaneStatus)\n                {\n                    welcomeWidget.toggle();\n                }\n            }\n\t\t\t\n\t\t}\n\t\t\n\t\tdojo.addOnLoad(init);\r\n\t\twindow.onbeforeunload=persistTitlePaneStatus;\n        \n     </script>\r\n\t \r\n<SCRIPT TYPE=\"text/javascript\">\r\n<!--\r\nfunction openPopup()\r\n{\r\nwindow.open('/utils/editcustomlinks.jsp','editpopup','width=600,height=280','scrollbars=0','toolbar=no','menubar=no','status=no');\r\n//return false;\r\n}\r\n//-->\r\n</SCRIPT>\r\n</head>\r\n\r\n        \r\n<body class=\"tundra\">\r\n<div id=\"loader\"><div id=\"loaderInner\">";
  private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

  /**
   * Declares the collabStore data store on /collaborationarea.wpc and opens the welcome title
   * pane, whose title receives the welcome message built from the escaped first and last name.
   */
  private static final String _wl_block48 ="</div></div>\r\n\r\n<span dojoType=\"dojo.data.ItemFileReadStore\" \r\n\t\tjsId=\"collabStore\"\r\n\t\turl=\"/collaborationarea.wpc\"></span>\r\n\t\t\r\n  <td class=\"mainbody\">\r\n\t  <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"500\">\r\n\t <tr>  \r\n<img src=\"/images/spacer.gif\"/>\r\n        <div dojoType=\"wpc.TitlePaneForWelcomeNote\" id=\"homepage.welcome\" title=\"<strong>";
  private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

  private static final String _wl_block49 ="</strong>\" >\r\n        \r\n         <div class=\"infoRow\">";
  private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

  private static final String _wl_block50 ="</div><Br>\r\n          <BR/> \r\n          <div>";
  private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

  private static final String _wl_block51 ="\n          <br/><br/>";
  private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

  private static final String _wl_block52 ="<BR/></div>\r\n        </div>\n        <BR/>\r\n        <div dojoType=\"wpc.HomePageTitlePane\" id=\"homepage.ql\" title=\"<strong>";
  private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

  /**
   * Closes the quick-links pane, whose title carries edit and refresh links, and opens the
   * worklist loader div, which is filled with the loading-summary message.
   */
  private static final String _wl_block53 ="</strong>\"\">\r\n                 <div id=\"quicklinks\" style=\"height: 54px;overflow: visible;\"></div> \r\n                     \r\n        </div>\r\n       </tr>\t\r\n\t\t<tr>\r\n\t\t  <td valign=\"top\">\r\n\t\t    <br /><br />\r\n\t\t   <div id=\"wrklistloader\"><div id=\"wrklistloaderInner\">";
  private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

  /**
   * Starts the wpc.Table widget declaration: a header row holding the summary label, a refresh
   * image and the hide-empty checkbox.
   */
  private static final String _wl_block54 =" </div></div>\r\n\r\n\t\t<table  dojoType=\"dijit.Declaration\" \r\n\t\twidgetClass=\"wpc.Table\" class=\"dojoTabular\" \r\n\t\tdefaults=\"{ store: null, query: { query: { name: '*' } }, columns: [ { name: 'Name', attribute: 'name' } ] }\" >\r\n\t\t  <thead>\r\n\t\t\t\t<td style=\"padding:4px; font-size:12px; color:#000033; background-color:#c1ccde;\"><strong>";
  private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

  private static final String _wl_block55 ="</strong> <img src=\"/images/spacer.gif\"/> <input type=\"image\" src=\"/images/envexpimp/refresh.gif\" id=\"refreshID\"/></td>\r\n\t\t\t\t<td style=\"padding:4px; font-size:11px; color:#000033; background-color:#c1ccde;\" width=\"200\"><input name=\"\" type=\"checkbox\" value=\"\" id=\"collabCheckBox\"/> ";
  private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

  /**
   * Widget methods. Column setup builds header cells that sort on click, and refreshWrkList builds
   * a new store from jsonData after calling getCollabAreas. onItem links each name to the worklist
   * console, or strips a leading ERROR__ with substring(7), so "ERROR__Area" shows "Area" with a
   * background attribute set. With the checkbox ticked, onItem keeps only rows whose count cell is
   * not empty. When there are no rows, onComplete writes a single message cell.
   */
  private static final String _wl_block56 ="</td>\r\n\t\t</thead>\r\n\t\t\t<thead dojoAttachPoint=\"head\" class=\"tableheader\">\r\n\t\t\t<tr dojoAttachPoint=\"headRow\"></tr>\r\n\t\t</thead>\r\n\t\t<tbody dojoAttachPoint=\"body\">\r\n\t\t\t<tr dojoAttachPoint=\"row\" >\r\n\t\t\t</tr>\r\n\t\t</tbody>\r\n\r\n\t\t<script type=\"dojo/method\">\r\n\t\t\r\n\t\t\t\r\n\t\t\tdojo.forEach(this.columns, function(item, idx){\r\n\t\t\t\tvar icn = item.className||\"\";\r\n\t\t\t\t// add a header for each column\r\n\t\t\t\tvar tth = document.createElement(\"th\");\r\n\t\t\t\ttth.innerHTML = item.name;\r\n\t\t\t\ttth.className = \"tableheader\";\r\n\t\t\t\ttth.width=500;\r\n\t\t\t\tdojo.connect(tth, \"onclick\", dojo.hitch(this, \"onSort\", idx));\r\n\t\t\t\tdojo.connect(dojo.byId(\"collabCheckBox\"),\"click\",dojo.hitch(this,\"checkbxClick\"));\t\t\r\n\t\t\t\tdojo.connect(dojo.byId(\"refreshID\"),\"onclick\",dojo.hitch(this,\"refreshWrkList\"));\t\t\t\t\r\n\t\t\t\tthis.headRow.appendChild(tth);\r\n\r\n\t\t\t\t// and fill in the column cell in the template row\r\n\t\t\t\tthis.row.appendChild(document.createElement(\"td\"));\r\n\t\t\t\tthis.row.lastChild.className = icn;\r\n\t\t\t\tthis.row.lastChild.width=500;\r\n\t\t\t}, this);\r\n\t\t\t\r\n\t\t\tthis.store.comparatorMap={};\r\n\t\t\tthis.store.comparatorMap[\"name\"] =  function(a,b) {\r\n\t\t\t\t\ta = a.toLowerCase();\r\n\t\t\t\t \tb= b.toLowerCase();\r\n\t\t\t\t\t\tvar ret = 0;\r\n\t\t\t\t\t\tif(a > b || typeof a === \"undefined\" || a === null){\r\n\t\t\t\t\t\t\tret = 1;\r\n\t\t\t\t\t\t}else if(a < b || typeof b === \"undefined\" || b === null){\r\n\t\t\t\t\t\t\tret = -1;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\treturn ret; //int, {-1,0,1}\r\n\t\t\t};\r\n\t\t\t\r\n\t\t</script>\r\n\t\t<script type=\"dojo/method\" event=\"refreshWrkList\">\r\n\t\t\tshowWrkListLoader();\r\n\t\t\tgetCollabAreas();\r\n\t\t\tthis.store = new dojo.data.ItemFileReadStore({data:jsonData});\r\n\t\t\tthis.runQuery();\r\n\t\t\thideWrkListLoader();\r\n\t\t\t\r\n\t\t</script>\r\n\t\t<script type=\"dojo/method\" event=\"checkbxClick\">\r\n\t\t\tif(!norowsDisplay){this.runQuery();}\t\t\r\n\t\t</script>\r\n\t\t\r\n\t\t<script type=\"dojo/method\" event=\"onSort\" args=\"index\">\r\n\t\t//No rows so  i am not sorting it \r\n\t\t\tif(norowsDisplay){return;}\r\n\t\t\tvar ca = this.columns[index].attribute;\r\n\t\t\tvar qs = this.query.sort;\r\n\t\t\t// clobber an existing sort arrow\r\n\t\t\t//and setting the background color the wpc grey :) \r\n\t\t\tdojo.query(\"> th\", this.headRow).styles(\"background\", \"#d4d4d4\").styles(\"paddingRight\", \"\");\r\n\t\r\n\t\t\tif(qs && qs[0].attribute == ca){\r\n\t\t\t\tqs[0].descending = !qs[0].descending;\r\n\t\t\t}else{\r\n\t\t\t\tthis.query.sort = [{\r\n\t\t\t\t\tattribute: ca,\r\n\t\t\t\t\tdescending: false\r\n\t\t\t\t}];\r\n\t\t\t}\r\n\t\t\tvar th = dojo.query(\"> th\", this.headRow)[index];\r\n\t\t\tth.style.paddingRight = \"\"; // space for the sort arrow\r\n\t\t\tth.style.background= \"url(\\\"\"+dojo.moduleUrl(\"dijit\", \"themes/tundra/images/arrow\"+(this.query.sort[0].descending ? \"Up\" : \"Down\")+((dojo.isIE == 6) ? \".gif\" : \".png\")) + \"\\\") no-repeat 98% 4px\";\r\n\t\t\tth.style.backgroundColor=\"#d4d4d4\";\r\n\t\t\tth.className=\"tableheader\";\r\n\t\t\t//this.query.sort[0].descending ? \"Up\" : \"Down\";\t\t\r\n\t\t\tthis.runQuery();\r\n\t\t\t\r\n\t\t</script>\r\n\t\t<script type=\"dojo/method\" event=\"postCreate\">this.runQuery();\r\n\t\t</script>\r\n\t\t\r\n\t\t<script type=\"dojo/method\" event=\"runQuery\">\r\n\t\t\tthis.query.onBegin = dojo.hitch(this, function(){ dojo.query(\"tr\", this.body).orphan(); })\r\n\t\t\t this.query.onItem = dojo.hitch(this, \"onItem\");\r\n\t\t\tthis.query.onComplete = dojo.hitch(this,\"onComplete\");\r\n\t\t\tthis.store.fetch(this.query);\r\n\t\t</script>\r\n\t\t<script type=\"dojo/method\" event=\"onItem\" args=\"item\">\r\n\t\tvar wroklistChkBox = dojo.byId(\"collabCheckBox\");\r\n\t\t var addemptyWorklist = false;\r\n\t\t  norowsDisplay=false;\r\n\t\t\tvar tr = this.row.cloneNode(true);\r\n\t\t\tdojo.query(\"td\", tr).forEach(function(n, i, a){\r\n\t\t\t\tnocollab= false;\r\n\t\t\t\tvar tc = this.columns[i];\r\n\t\t\t\tvar tv = this.store.getValue(item, tc.attribute)||\"\";\r\n\t\t\t\tif(tc.format){ tv = tc.format(tv, item, this.store); }\r\n\t\t\t\tif(tc.attribute ==\"name\"){\r\n\t\t\t\t\t\r\n\t\t\t\t\tif(!tv.match(\"ERROR__\")) {\r\n\t\t\t\t\t\tn.innerHTML =\"<a href=\\'/worklist/worklistconsole.jsp?colAreaName=\"+encodeURIComponent(tv)+\"\\'>\"+tv+\"</a>\";\r\n\t\t\t\t\t\t} else {\r\n\t\t\t\t\t\t\tn.innerHTML =tv.substring(7);\r\n\t\t\t\t\t\t\tn.setAttribute(\"background\",\"#FFFFAA\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse {\r\n\t\t\t\t\t\tif(tv != \"\"){\r\n\t\t\t\t\t\t\taddemptyWorklist=true; \t\r\n\t\t\t\t\t\t//\talert(\"we are trying to add non empty values \");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\tn.innerHTML =tv;\r\n\t\t\t\t\tn.setAttribute(\"align\",\"right\");\r\n\t\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t}, this);\r\n\t\t\tif(wroklistChkBox.checked){\r\n\t\t\tif(addemptyWorklist){\r\n\t\t\t\tthis.body.appendChild(tr);\r\n\t\t\t}}else{this.body.appendChild(tr);}\r\n\t\t\t\r\n\t\t</script>\r\n\t\t\r\n\t\t<script type=\"dojo/method\" event=\"onComplete\" >\r\n\t\t\t\r\n\t\t\thideWrkListLoader();\r\n\t\t\t//This part of the code is used when there are no rows \r\n\t\t\tif(norowsDisplay)\r\n\t\t\t{\r\n\t\t\t\tvar tablerow = this.row.cloneNode(true);\r\n\t\t\t\tvar columnAdded = false;\r\n\t\t\t\tdojo.query(\"td\", tablerow).forEach(function(n, i, a){\r\n\t\t\t\t\tvar tc = this.columns[i];\r\n\t\t\t\t\tif(i > 0){\r\n\t\t\t\t\tn.parentNode.removeChild(n);\r\n\t\t\t\t\t\treturn;\r\n\t\t\t\t\t}\r\n\t\t\t\t\t//TODO : this needs to be globalized  \r\t\t\t\t\t// WPC00038467 Added escape for Js to handle the string.\n\t\t\t\t\tn.innerHTML=\"";
  private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

  /**
   * The no-rows row keeps only its first cell, spanning 2 columns; otherwise rows get odd and even
   * classes. The block then creates wpc.Table with id foo on collabStore, sorted by name, whose
   * column labels are printed after this block and after _wl_block58.
   */
  private static final String _wl_block57 ="\";\r\n\t\t\t\t\tn.colSpan = 2;\r\n\t\t\t\t\tn.setAttribute(\"align\",\"center\");\r\n\t\t\t\t},this);\r\n\t\t\t\tthis.body.appendChild(tablerow);\r\n\t\t\t\t\r\n\t\t\t\treturn;\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t\t//the coloring of rows\r\n\t\t\tdojo.query(\"tr:nth-child(odd)\", this.body).addClass(\"tablerowodd\");\r\n\t\t\tdojo.query(\"tr:nth-child(even)\", this.body).addClass(\"tableroweven\");\r\n\t\t\t//alert(\"here is what i need to take out loading icon\");\r\n\t\t</script>\r\n\t\r\n\t</table>\r\n<span dojoType=\"wpc.Table\" store=\"collabStore\"\r\n\t\tquery=\"{ queryOptions: {ignoreCase: true},query: { name: '*' }, sort: [ { attribute: 'name', ascending: true} ]  }\" \r\n\t\tid=\"foo\">\r\n\t\t<script type=\"dojo/method\" event=\"preamble\">\r\n\t\t\tthis.columns = [\r\n\t\t\t\t{ name: \"";
  private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

  private static final String _wl_block58 ="\", attribute: \"name\" },\r\n\t\t\t\t{\tname: \t\t\"";
  private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

  /**
   * Names the second column's attribute count and closes the table and the home page document.
   */
  private static final String _wl_block59 ="\",\r\n\t\t\t\t\tattribute:\t\"count\"\r\n\t\t\t\t}\r\n\t\t\t];\r\n\t\t</script>\r\n\t\t</span>\r\n\t\r\n\t\t  </td>\r\n\t\t</tr>\r\n\t\t\r\n\t\t\r\n\t  </table>\r\n\t  <br>\r\n    </td>\r\n  </tr>\r\n</table>\r\n</body>\r\n</html>\r\n";
  private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

  private static final String _wl_block60 ="\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

  /**
   * Footer script: sPerformance gets the client time since initialTime, and _jspService appends
   * the server time right after this block.
   */
  private static final String _wl_block61 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

  private static final String _wl_block62 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

  private static final String _wl_block63 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

  private static final String _wl_block64 ="\r\n\r\n";
  private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


  private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();
  /**
   * Walks up from a tag through its ancestors, calling release on each classic Tag and ignoring
   * any exception it throws. A SimpleTag is not released; only its parent is followed.
   */
  private static void _releaseTags(JspTag tag) {
    while (tag != null) {
      // The parent is read before release so the walk can continue whatever release does to the
      // tag's state.
      JspTag parent = (tag instanceof Tag) ?
		((Tag) tag).getParent() :
		((SimpleTag) tag).getParent();
      try {
        if (tag instanceof Tag) {
          ((Tag) tag).release();
        }
      } catch (Exception e) {}
      tag = parent;
    }
  }
  /**
   * Asks the servlet context, cast to StaleChecker, whether this page needs reloading.
   */
  public boolean _isStale() {
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext());
  }
  /**
   * Returns true at the first resource reported stale, checking the page itself and then each
   * included login, header, footer, menu and login-footer file; returns false only when none is
   * stale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/utils/homepage.jsp", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("//utils/login_footer.jsp.include", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("//utils/header.jsp.include", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("//utils/footer.jsp.include", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("//utils/menus.jsp.include", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("//utils/login.jsp.include", 1285354922000l, "9.2.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Sends the pre-encoded bytes through the ByteWriter only while _WL_ENCODED_BYTES_OK holds and
   * the response charset is still a Latin-1 or ASCII name. Otherwise it prints the String, so the
   * writer encodes it in the current charset.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer,
                                 String s, byte[] b) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) writer).write(b, s);
    } else {
      writer.print(s);
    }
  }

  /**
   * Returns true for any charset other than ISO-8859-1, Cp1252, ISO8859_1 or ASCII, including a
   * null charset. For example, once _jspService sets a charset such as UTF-8, every later block is
   * printed as text instead of copied as bytes.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
    String current = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(current) || "Cp1252".equals(current) ||
            "ISO8859_1".equals(current) || "ASCII".equals(current)) {
      return false;
    } else if ("ISO-8859-1".equals(current)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Encodes a block's text for its Bytes twin. If ISO-8859-1 is unsupported it returns null and
   * clears _WL_ENCODED_BYTES_OK, so _writeText never uses the null arrays.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes("ISO-8859-1");
    } catch (java.io.UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Handles each request to the page. Context binding, login handling and the invalid-session
   * forward come first, then the access checks and header, then the body or a warning, then the
   * footer. Cleanup runs in a finally block, and a pending GUI-context forward comes last.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
                  throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    JspTag _activeTag = null;
    final __homepage page = this;
    // Page context with no error page, a session, an 8192-char buffer and auto-flush. The buffer
    // is what lets out.clear() discard output before the forwards below.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // The header is first set to ISO-8859-1. The content type is later reset to the configured
    // charset, which _hasEncodingChanged reads back.
    response.setHeader("Content-Type", "text/html; charset=ISO-8859-1");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter writer = out;
    // Creates a session if none exists, since the login branch stores a listener in it.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block3, _wl_block3Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      // Switches the content type to the configured charset. From here on, _writeText copies bytes
      // only if that charset is one of the Latin-1 or ASCII names.
      response.setContentType("text/html; charset=" + com.ibm.ccd.common.util.Const.CHARSET_VALUE);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);

 // Binds this request as the current one before the context is read. That context object is then
 // used at every later step, including the error and cleanup paths.
 com.ibm.ccd.connectivity.common.HTTPUtils.setRequestCtxToCurrent(request);
 com.ibm.ccd.common.context.AustinContext currentContext = com.ibm.ccd.common.context.AustinContext.getCurrentContext();

      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      // Bidi locales get dir="RTL" on this html tag; the header repeats the same check for its own
      // html tag.
      if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(currentContext.getLocaleContext().getLocale()) ){
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      }
      _writeText(response, out, _wl_block7, _wl_block7Bytes);

      // A trigo_login parameter marks a login submit. The listener is stored only when
      // initializeContextFromRequest also succeeds, and this happens before the validity check so
      // the same request can pass it.
      String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
      if (null != trigoLogin && currentContext.initializeContextFromRequest(request)) {
        session.setAttribute("LoginLogoutListener", new LoginLogoutListener(currentContext));
      }
      // no valid session: remember where to return to and forward away
      if (!currentContext.getSecurityContext().isValid()) {
        // Because subMenu is 366, not 307, returnUrl is null unless trigo_login was sent; then it
        // is the request URI plus "?" and the query string. The value is kept in the GUI context
        // for the page forwarded to.
        String returnUrl = subMenu != 307 && null == trigoLogin ? null
                : request.getRequestURI() + "?" + request.getQueryString();
        currentContext.getGUIContext().setJSPForwardURL(returnUrl);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
        // Clears the buffered output so the forward starts on an empty response.
        out.clear();
        String forwardUrl = Tools.getURL(271);
        String[][] forwardParams = new String[0][];
        String characterEncoding = request.getCharacterEncoding();
        if (characterEncoding == null) {
          characterEncoding = "ISO-8859-1";
        }
        // forwardParams is empty, so the plain forward URL is used and the method returns before
        // any page body is written.
        if (forwardParams.length == 0) {
          pageContext.forward(forwardUrl);
          return;
        }
        pageContext.forward(HttpParsing.makeURI(forwardUrl, forwardParams, characterEncoding));
        return;
      }

      // The finally block of this try pairs with registerJSP and the perf-log begin. It ends the
      // page timing, commits or rolls back the perf dump, and unregisters the request.
      try {
        FuzaoThread.registerJSP(currentContext.getPageURL(subMenu), request);
        ThreadResource.getResourceForCurrentThread().getPerfLog().reset();
        ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::" + currentContext.getPageURL(subMenu));

        // Access is looked up by the name pageId + "__view". A name equal to the enterprise page
        // action, or ending in PANE__view or SERVER__view, counts as accessible regardless of
        // hasAccess.
        int objectActionId = ObjectActionInfo.getObjectActionId(currentContext.getPageId(subMenu) + "__view");
        boolean hasAccess = currentContext.getSecurityContext().hasAccess(objectActionId);
        // enterprise, pane and server pages are always viewable
        if (ObjectActionInfo.getObjectActionName(objectActionId).equals("PAGE_OBJ_TRIGO_ENTERPRISE__view")
                || ObjectActionInfo.getObjectActionName(objectActionId).endsWith("PANE__view")
                || ObjectActionInfo.getObjectActionName(objectActionId).endsWith("SERVER__view")) {
          hasAccess = true;
        }
        // For this page's subMenu of 366 none of the listed ids match, so noAccess reduces to
        // !hasAccess.
        boolean noAccess = subMenu != 87 && subMenu != 272 && !hasAccess && subMenu != 222 && subMenu != 332
                && subMenu != 287 && subMenu != 272;
        // True when the page is flagged for Austin users and the current user is not one.
        boolean austinOnly = currentContext.getPageAustinOnlyFlag(subMenu) && !currentContext.isAustin();
        // help pages stay reachable
        if ((noAccess || austinOnly) && currentContext.getPageId(subMenu).indexOf("HELP_") != 0) {
          // Marking the context invalid does not stop the request. The body section later checks
          // isValid, prints a warning instead of the home page, and sets the context valid again.
          currentContext.setValid(false);
        }
        currentContext.getGUIContext().setCurrentSubMenu(subMenu);
        // Used as the company of the activity log row when the user is an Austin user.
        int companyId = currentContext.getCompanyId();

      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);

// Add support for GB18030 standard.

String strGb18030="";
// GB18030_enabled defaults to "off", and only the exact string "on" enables the font-family
// attribute, which is printed into the popup cell of show(obj).
boolean  gb18030_enabled = com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on");
if(gb18030_enabled){
	strGb18030="style=\"font-family:宋体-18030\"";
}


      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      out.print(String.valueOf(strGb18030 ));
      _writeText(response, out, _wl_block13, _wl_block13Bytes);

      // Started here and stopped in the footer, so the reported server time covers locale
      // handling, activity logging, the header and the body.
      com.ibm.ccd.perf.common.AustinTimer _timer_ = new com.ibm.ccd.perf.common.AustinTimer();

         // The locale parameter is used only when it is present, non-empty and not the literal
         // text "null".
         if ((null != request.getParameter("locale") &&
                      !request.getParameter("locale").equals("")) &&
             (!request.getParameter("locale").equals("null"))) {
            String locale_lang = "";
            String locale_country = "";
            String locale_variant = "";
            String locale_support = request.getParameter("locale");
            // Splits on underscores: "fr_CA" gives language "fr", country "CA" and an empty
            // variant, "de" gives only a language, and any fourth token is ignored.
            java.util.StringTokenizer localeTok = new java.util.StringTokenizer(locale_support, "_");
            if (localeTok.hasMoreTokens()) {
               locale_lang = localeTok.nextToken();
               if (localeTok.hasMoreTokens()) {
                  locale_country = localeTok.nextToken();
                  if (localeTok.hasMoreTokens()) {
                     locale_variant = localeTok.nextToken();
                  }
               }
            }
            Locale userSpecifiedLocale = com.ibm.ccd.common.util.LocaleUtils.getClosestMatchingLocaleForUserInterfaceDisplay(locale_lang, locale_country, locale_variant);
            // If no close match is returned, the context locale is left unchanged.
            if (null != userSpecifiedLocale) {
               currentContext.getLocaleContext().setLocale(userSpecifiedLocale);
            }
         }

// current page check and user's log setting
         boolean doTrackingDB = true;
         // Logging depends on the lowest bit of the user's log flag. A flag of 3 gives 3 & 1 = 1
         // and a row is inserted; a flag of 2 gives 0 and nothing is written.
         if (doTrackingDB && (1 & (currentContext.getSecurityContext().getLogFlag())) == 1) {
            int userId = currentContext.getSecurityContext().getUserId();
            // Austin users are logged under the page context's company id, other users under their
            // security context's company.
            int user_CompanyId = currentContext.isAustin() ? companyId : currentContext.getSecurityContext().getCompanyId();
            com.ibm.ccd.common.gendb.GenSecLogUseractivity obj = new com.ibm.ccd.common.gendb.GenSecLogUseractivity(userId, user_CompanyId, subMenu, new java.util.Date());
            com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext(), obj);
         }
         currentContext.getLocalContext().setPage(subMenu);

         // Header timing, ended just before the body timing begins.
         com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::Header::" + currentContext.getPageURL(subMenu));

// get the look - contains the page information stuff

         if (null != request.getParameter("display_look")) {
            // Rebuilds the look from display_look. The look supplies the stylesheet, the warning
            // paragraph and the bottom row written later.
            currentContext.getGUIContext().buildLook(request.getParameter("display_look"));
         }

      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(currentContext.getLocaleContext().getLocale()) ){
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      }
      _writeText(response, out, _wl_block14, _wl_block14Bytes);
      // Page title for subMenu, followed by the configured charset in the meta tag and the head
      // font.
      out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle( subMenu )));
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      _writeText(response, out, _wl_block16, _wl_block16Bytes);
      out.print(String.valueOf(UtilBean.getHeadFont()));
      _writeText(response, out, _wl_block17, _wl_block17Bytes);
      _writeText(response, out, _wl_block18, _wl_block18Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.writeExtraIncludesToFile()));
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      out.print(String.valueOf( currentContext.getGUIContext().getLook().getStyleSheet() ));
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      out.print(String.valueOf(UtilBean.getAppFont()));
      _writeText(response, out, _wl_block2, _wl_block2Bytes);

        // Timeout in seconds from configuration, with 1800 passed to checkInt as the fallback. The
        // alert window is one sixth of it: 1800 / 6 = 300 seconds.
        int max_inactive_interval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
        int max_inactive_interval_alert = (max_inactive_interval / 6);
      _writeText(response, out, _wl_block19, _wl_block19Bytes);
      // Threshold in milliseconds, printed into the script: (1800 - 300) * 1000 = 1500000. The
      // same value fills every numeric gap from here to _wl_block29.
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block20, _wl_block20Bytes);
      // The message receives the alert window in minutes, 300 / 60 = 5. Integer division makes a
      // window under 60 seconds show 0.
      out.print(String.valueOf((currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_SESSION_TIME_OUT, new Object[] {(max_inactive_interval_alert / 60) + ""})) ));
      _writeText(response, out, _wl_block21, _wl_block21Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block22, _wl_block22Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block23, _wl_block23Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block24, _wl_block24Bytes);
      out.print(String.valueOf((currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_SESSION_TIME_OUT, new Object[] {(max_inactive_interval_alert / 60) + ""}))));
      _writeText(response, out, _wl_block25, _wl_block25Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block26, _wl_block26Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block27, _wl_block27Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block28, _wl_block28Bytes);
      out.print(String.valueOf((max_inactive_interval - max_inactive_interval_alert) * 1000));
      _writeText(response, out, _wl_block29, _wl_block29Bytes);
      // Toolbar position value inserted between the coolbuttons script and the dockbar script
      // block.
      out.print(String.valueOf(UtilBean.getToolbarPos()));
      _writeText(response, out, _wl_block30, _wl_block30Bytes);
        // breadcrumb holds the whole breadcrumb table. breadcrumbCells holds its cells and is
        // rebuilt on each step up the menu tree.
        java.lang.StringBuffer breadcrumb = new java.lang.StringBuffer();
        java.lang.StringBuffer breadcrumbCells = new java.lang.StringBuffer();

         // Menu for subMenu; its color scheme supplies the separator image placed between
         // breadcrumb cells.
         com.ibm.ccd.common.menu.TopMenu2 menu = currentContext.getMenu(subMenu);
         com.ibm.ccd.common.menu.interfaces.IColorScheme scheme = currentContext.getGUIContext().getColorScheme(menu.getColorSchemeName());      
          
         breadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
         // The current page is the last cell, unlinked and 100% wide.
         breadcrumbCells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
         breadcrumbCells.append( "<b><font color='#111111'>" + menu.getMainPageName() + "</font></b></td>");
          
         // prepend one linked cell per parent menu to build the breadcrumb path
         while (menu.getParentMenu() != null) {
           menu = menu.getParentMenu();
           // For a chain C under B under A, the first step reaches B, which still has a parent, so
           // its main page name is used and the cells become link B, separator, C. The next step
           // reaches root A, which uses getName, giving link A, separator, link B, separator, C,
           // and the loop ends.
           String pageName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName();
           // The previous cells are saved and appended after the new link and separator, so each
           // parent ends up in front of its children.
           java.lang.StringBuffer cellsSoFar = breadcrumbCells;
           breadcrumbCells = new java.lang.StringBuffer();
           breadcrumbCells.append( "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" +
                       currentContext.getPageURL(menu.getMainPageId()) + "'><b><font color='#111111'>" +
                       pageName + "</font></b></a></td>" );
           breadcrumbCells.append("<td valign='middle'>" + scheme.getSeparatorImgTag() + "</td>");
          breadcrumbCells.append( cellsSoFar );
         }

         breadcrumb.append(breadcrumbCells);
         breadcrumb.append("</tr></table>");

      _writeText(response, out, _wl_block31, _wl_block31Bytes);

  // The bookmark link is built only when the page can be added or bookmarked.
  if( currentContext.getPageAddFlag( subMenu ) ||
      currentContext.getPageBookmarkableFlag( subMenu ) ) {

                StringBuffer buff = new StringBuffer( "<a class=popupMenu target=rightframe href=\"" );
                buff.append( currentContext.getPageURL( subMenu ) );
                // Each parameter name and its first value are URL-encoded as UTF-8 and joined with
                // "?" and then "&". Parameters a=1 and b="x y" give "?a=1&b=x+y"; with no
                // parameters, no "?" is added.
                Enumeration<java.lang.String> names = request.getParameterNames();
                if( names.hasMoreElements() ) {
                    buff.append( "?" );
                    String name = names.nextElement();
                    buff.append( java.net.URLEncoder.encode( name, "UTF-8" ) );
                    buff.append( "=" );
                    buff.append( java.net.URLEncoder.encode( String.valueOf( request.getParameter( name ) ), "UTF-8" ) );
                    while( names.hasMoreElements() ) {
                        buff.append( "&" );
                        name = names.nextElement();
                        buff.append( java.net.URLEncoder.encode( name, "UTF-8" ) );
                        buff.append( "=" );
                        buff.append( java.net.URLEncoder.encode( String.valueOf( request.getParameter( name ) ), "UTF-8" ) );
                    }
                }
                // The link's cell is highlighted on mouse over, and its text is the page title.
                buff.append( "\"><td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" );
                buff.append( currentContext.getPageTitle( subMenu ) );
                buff.append( "</td></a>" );
                String homepage_settings = buff.toString();
      _writeText(response, out, _wl_block32, _wl_block32Bytes);
      out.print(String.valueOf(currentContext.getPageId(subMenu)));
      _writeText(response, out, _wl_block33, _wl_block33Bytes);
      out.print(String.valueOf(subMenu));
      _writeText(response, out, _wl_block34, _wl_block34Bytes);
      // Escaped for JavaScript because the link HTML lands inside a single-quoted string in the
      // addLink call.
      out.print(String.valueOf(StringUtils.escapeForJS( homepage_settings )));
      _writeText(response, out, _wl_block35, _wl_block35Bytes);
  }

      _writeText(response, out, _wl_block36, _wl_block36Bytes);
      // The breadcrumb table becomes the innerHTML of the parent's path_of_active_page element.
      out.print(String.valueOf(breadcrumb.toString()));
      _writeText(response, out, _wl_block37, _wl_block37Bytes);
      // Hidden inputs carry the numeric menu id and the string page id.
      out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
      out.println("<input type=hidden name=pageStr value='" + currentContext.getPageId(subMenu) + "'>");

         // Closes the header timing and opens the body timing, which is ended after the body or
         // the warning.
         com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::Header::" + currentContext.getPageURL(subMenu));
         com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().begin("Page::Body::" + currentContext.getPageURL(subMenu));
         // Set invalid by the access check. The user sees only the privilege warning paragraph,
         // and the flag is then cleared.
         if( ! currentContext.isValid() ) {
             out.println(currentContext.getGUIContext().getLook().startParagraph(subMenu, currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING), -1));
             out.println(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)+ "<br>");
             out.println(currentContext.getGUIContext().getLook().endParagraph());
             currentContext.setValid( true );
         } else {
      _writeText(response, out, _wl_block38, _wl_block38Bytes);
      out.print(String.valueOf(currentContext.getJavaScriptMessage(1981)));
      _writeText(response, out, _wl_block39, _wl_block39Bytes);
      out.print(String.valueOf(currentContext.getJavaScriptMessage(9685)));
      _writeText(response, out, _wl_block40, _wl_block40Bytes);
      // Printed as the JavaScript literal true or false for isBidiUser.
      out.print(String.valueOf( com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(currentContext.getLocaleContext().getLocale()) ? "true" : "false" ));
      _writeText(response, out, _wl_block41, _wl_block41Bytes);
      // ignoreLengthCheck is true only when DEFAULT_LOCALE equals "ja_JP".
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals( "ja_JP") ? "true" : "false"));
      _writeText(response, out, _wl_block42, _wl_block42Bytes);
      _writeText(response, out, _wl_block43, _wl_block43Bytes);
      // The pane status is printed raw as JavaScript. A null setting prints null, which the script
      // then turns into an open pane.
      out.print(String.valueOf(currentContext.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.NEW_HOMEPAGE_QUICK_LINKS_ENUM.db, "DEFAULT_INSTANCE")));
      _writeText(response, out, _wl_block44, _wl_block44Bytes);
      out.print(String.valueOf(currentContext.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.NEW_HOMEPAGE_WELCOME_NOTE_ENUM.db, "DEFAULT_INSTANCE")));
      _writeText(response, out, _wl_block45, _wl_block45Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_NO_CUSTOM_LINKS)));
      _writeText(response, out, _wl_block46, _wl_block46Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_DONE)));
      _writeText(response, out, _wl_block47, _wl_block47Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_LOADING_PAGE)));
      _writeText(response, out, _wl_block48, _wl_block48Bytes);
      // The first and last names are HTML-escaped before they go into the welcome label, which
      // sits inside the pane's title attribute.
      out.print(String.valueOf( currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_WELCOME_LABEL, new Object[]{StringUtils.escapeForHTMLNoPreserve(String.valueOf(currentContext.getSecurityContext().getFirstName())),StringUtils.escapeForHTMLNoPreserve(String.valueOf(currentContext.getSecurityContext().getLastName()))}) ));
      _writeText(response, out, _wl_block49, _wl_block49Bytes);
      out.print(String.valueOf( currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_HOME_PAGE) ));
      _writeText(response, out, _wl_block50, _wl_block50Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_SPECIFIC_PRODUCT)));
      _writeText(response, out, _wl_block51, _wl_block51Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_COMMON_ACTIONS)));
      _writeText(response, out, _wl_block52, _wl_block52Bytes);
      // Quick-links pane title followed by an edit link that calls openPopup and a refresh link
      // that calls getQuickLinks.
      out.print(String.valueOf((currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_QUICK_LINKS_HOME) + "&#x0020;<a href='javascript:openPopup()'>" + currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_EDIT_LABEL) + "</a> &#x0020;<a href='#' onClick='getQuickLinks();'>" + currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_REFRESH_LABEL) + "</a>")));
      _writeText(response, out, _wl_block53, _wl_block53Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_LOADING_WORKLIST_SUMMARY)));
      _writeText(response, out, _wl_block54, _wl_block54Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_WORKLIST_SUMMARY)));
      _writeText(response, out, _wl_block55, _wl_block55Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_HIDE_EMPTY_COLLBORATION_AREAS)));
      _writeText(response, out, _wl_block56, _wl_block56Bytes);
      // Uses getJavaScriptMessage because this text is placed inside the double-quoted string
      // assigned to the no-rows cell's innerHTML.
      out.print(String.valueOf(currentContext.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_THERE_ARE_NO_COLLABORATION_AREA_TO_DISPLAY)));
      _writeText(response, out, _wl_block57, _wl_block57Bytes);
      // Header labels for the name and count columns of the collaboration table.
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_BUSINESS_PROCESS)));
      _writeText(response, out, _wl_block58, _wl_block58Bytes);
      out.print(String.valueOf(currentContext.getMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_INFO_NEWUI_TOTAL_NO)));
      _writeText(response, out, _wl_block59, _wl_block59Bytes);

      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block60, _wl_block60Bytes);
         }


        // Ends the body timing on both the warning path and the home page path.
        com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::Body::" + currentContext.getPageURL(subMenu));
      _writeText(response, out, _wl_block61, _wl_block61Bytes);

try {
  // Any throwable from the cache flush, the timer stop or the performance update is printed, and
  // the footer continues.
  AustinContext.getCurrentContext().getSessionContext().flushShortTermCacheByType("EVENT_WORKFLOW:");
_timer_.stop();
// Emits a JavaScript line that appends the server time; a difference of 120 gives sPerformance +=
// "[Server (ms): 120]";.
out.println("sPerformance += \"[Server (ms): " + _timer_.getDiff() + "]\";");
// Records this request's server time against subMenu.
AustinPerformance.update(subMenu, _timer_.getDiff());
} catch(java.lang.Throwable t) { t.printStackTrace(); }

      _writeText(response, out, _wl_block62, _wl_block62Bytes);
// Bottom row from the current look, written before the footer closes body and html.
out.println(currentContext.getGUIContext().getLook().displayBottomRow(subMenu));
      _writeText(response, out, _wl_block63, _wl_block63Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      } catch (Throwable __ee) {
  // The user's locale setting, or empty if unset, is passed on the redirect URL.
  String locale = StringUtils.checkString(currentContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  String newUrl = (   "<script language=\"JavaScript\">\n"  
                  + "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(71) +"?locale=" + locale  + "\"\n"
                  + "</script>\n");
try {
  // got error
  if (!(__ee instanceof AustinException)) {
    // Only errors that are not AustinException are logged here.
    Logger.getLogger("jsp.footer").error(currentContext.getErrorMessage(ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[] {"Not an AustinException"}),__ee);
  }
  // Austin users see the stack trace when exception_visible is set
  if (Configuration.getValue("exception_visible","").equals("true") && currentContext.isAustin()) {
    // The stack trace is written into a character buffer and shown through UtilBean.showError in
    // place of the redirect script.
    java.io.CharArrayWriter cw = new java.io.CharArrayWriter(1000);
    java.io.PrintWriter pw = new java.io.PrintWriter(cw);
    __ee.printStackTrace(pw); 
    newUrl = UtilBean.showError(cw.toString());
    pw.close();
  }
} catch (java.lang.Throwable ee) {
} finally {
  // The redirect script or error view is printed even if logging or trace formatting throws,
  // because errors in that step are dropped.
  out.println(newUrl);
}
      } finally {
  // Runs after a normal page and after the error redirect alike.
  try {
    // handle pending transaction
    com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
    // Ends the "Page::" timing begun right after registerJSP.
    com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().end("Page::" + currentContext.getPageURL(subMenu));
    
    boolean doDisplayADPerformanceInfo = true;

    {
      // Opens a transaction, dumps the perf log and keeps its id, then commits; any failure here
      // leads to the rollback below.
      com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext().useTransaction();
      int perf_id = com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getPerfLog().dump();

      try {
        // Only when a PERF_POPUP session attribute exists is a Page Profile button shown, opening
        // the URL from Tools.getURL(227) with profile_id set to the dump id.
        if (null != currentContext.getSessionContext().getFromSession("PERF_POPUP") && doDisplayADPerformanceInfo) {
          String s = com.ibm.ccd.common.menu.Tools.getURL(227) + "?profile_id=" + perf_id;
          String d = (UtilBean.getSubmitButtonJS("<b><u> Page Profile </u></b>", ("onClick=\"openTrigoPopupWin('" + s + "'); return false;\""), false, null));
          out.println(UtilBean.showResult("Profile info for " + perf_id + " ready at " + d));
        }
      }
      catch (java.lang.Throwable ex) {
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error(currentContext.getErrorMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[] {"Could not display popup"}),ex);
      }

      com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext().commit();
    }
  }
  catch (java.lang.Throwable t) {
    // Rolls back the perf dump, then prints and logs the failure.
    com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext().rollback();
t.printStackTrace();
    com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error(currentContext.getErrorMessage(com.ibm.ccd.common.locale.ResourceList.COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1,new Object[] {"Performance: rollback"}),t);
  } finally {
    // The second cleanUp always runs, whether the commit or the rollback happened, and the
    // request is unregistered even if it throws.
    try {
      com.ibm.ccd.common.context.ThreadResource.getResourceForCurrentThread().getDBContext().cleanUp();
    } finally {
FuzaoThread.unregisterJSP(request);
    }
  }
      }

// forward the guicontext to the new page
 if (null != currentContext && null != currentContext.getGUIContext() && currentContext.getGUIContext().isJSPForwardSet()) { 
  // Forward parameters are appended without encoding: {a=1, b=2} gives "?a=1&b=2", in the map's
  // iteration order.
  StringBuffer queryString = new StringBuffer("");
  HashMap hm = currentContext.getGUIContext().getJSPForwardParams();
  if (null != hm &&  hm.size()> 0) { 
    Iterator it = hm.entrySet().iterator();
    int index = 0;
    while (it.hasNext()) {
      Map.Entry pairs = (Map.Entry)it.next();
      String key = (String) pairs.getKey();
      String val = (String) pairs.getValue();
      if (index == 0) {
        queryString.append("?" + key + "=" + val + "");
      } else {
        queryString.append("&" + key + "=" + val + "");
      }
      index++;
    }
  }


  // The query string's UTF-8 bytes are read back as ISO-8859-1, one char per byte, so "é" becomes
  // two chars before it is appended to the forward URL.
  String uri = currentContext.getGUIContext().getJSPForwardURL() + new String(queryString.toString().getBytes("UTF-8"), _WL_ORIGINAL_ENCODING );
  // Cleared before forwarding so the GUI context no longer reports a pending forward.
  currentContext.getGUIContext().setJSPForwardURL(null);
   // Discards everything written so far; the forward then renders the target page instead of this
   // one.
   out.clear();
   pageContext.forward(uri);
    return;
 }
_writeText(response, out, _wl_block4, _wl_block4Bytes);
_writeText(response, out, _wl_block4, _wl_block4Bytes);
_writeText(response, out, _wl_block64, _wl_block64Bytes);
    } catch(Throwable __ee) {
      // SkipPageException ends the page quietly. Any other throwable unwinds nested body writers
      // back to the page writer, releases tags and is passed to the page context's exception
      // handling.
      if (!(__ee instanceof javax.servlet.jsp.SkipPageException)) {
        while (out != null && out != writer) out = pageContext.popBody();
        _releaseTags(_activeTag);
        pageContext.handlePageException(__ee);
      }
    }
  }
}
