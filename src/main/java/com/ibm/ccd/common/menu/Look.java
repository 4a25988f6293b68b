package com.ibm.ccd.common.menu;

/** The look of the pages: a style sheet of its own and the paragraph and bottom row markup. */
public class Look {
    private final String name;

    public Look(String name) {
        this.name = name;
    }

    public String getStyleSheet() {
        // The style sheet is named after the look. The look "default" loads
        // /css/looks/default.css.
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/looks/" + name + ".css\">";
    }

    /**
     * A negative width leaves the width attribute out.
     */
    public String startParagraph(int subMenu, String title, int width) {
        return "<table class=\"paragraph\"" + (width < 0 ? "" : " width=\"" + width + "\"") + "><tr><th>" + title
            + "</th></tr><tr><td>";
    }

    /**
     * Closes the table that startParagraph opens, so the two calls must be paired.
     */
    public String endParagraph() {
        return "</td></tr></table>";
    }

    public String displayBottomRow(int subMenu) {
        // Shows the title that Tools.displayTitle gives for the sub menu.
        return "<div class=\"bottom_row\">" + Tools.displayTitle(subMenu) + "</div>";
    }
}
