/*
 * Static helpers that return HTML and script fragments as strings. The font and toolbar fragments
 * read head_font, app_font and toolbar_pos from Configuration on each call, falling back to Arial
 * and top.
 */
package com.ibm.ccd.common.jspTools;

import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;

/** Small markup the pages share; fonts and the toolbar position come from the settings. */
public final class UtilBean {
    private UtilBean() {
    }

    /** A box with the error text, its lines kept. */
    public static String showError(String error) {
        // The text is escaped so any markup in the message shows as text, and pre keeps its line
        // breaks.
        return "<div class=\"error\" style=\"border:1px solid red; color:#990000; padding:4px\"><pre>"
            + StringUtils.escapeForHTMLNoPreserve(error) + "</pre></div>";
    }

    public static String showResult(String result) {
        // The result is inserted as given, so callers pass ready markup.
        return "<div class=\"result\" style=\"border:1px solid #336699; padding:4px\">" + result + "</div>";
    }

    public static String getSubmitButtonJS(String label, String attributes, boolean disabled, String name) {
        // The name attribute is left out when name is null, and attributes is always preceded by a
        // space.
        return "<button type=\"submit\" class=\"form_button\"" + (name == null ? "" : " name=\"" + name + "\"") + " "
            + attributes + (disabled ? " disabled" : "") + ">" + label + "</button>";
    }

    public static String getHeadFont() {
        return "<style type=\"text/css\">th, .head { font-family: " + Configuration.getValue("head_font", "Arial") + "; }</style>";
    }

    public static String getAppFont() {
        return "<style type=\"text/css\">body, td { font-family: " + Configuration.getValue("app_font", "Arial") + "; }</style>";
    }

    public static String getToolbarPos() {
        // The setting is escaped so it stays inside the double-quoted script literal.
        return "<script type=\"text/javascript\">var toolbarPos = \""
            + StringUtils.escapeForJS(Configuration.getValue("toolbar_pos", "top")) + "\";</script>";
    }
}
