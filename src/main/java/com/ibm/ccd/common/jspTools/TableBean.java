/*
 * Builds an HTML table as a string. The constructor fixes the layout, addRow collects cell arrays
 * in order, and displayTable renders an optional title row spanning all columns, an optional
 * header row, and then the body rows. Every row goes through appendRow, which always writes
 * exactly columns cells.
 */
package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;
import java.util.List;

/** An HTML table whose rows alternate between the odd and the even background colour. */
public class TableBean {
    private final String name;
    private final int columns;
    private final String[] headers;
    private final int border;
    private final String title;
    private final String[] widths;
    private final String tableAttributes;
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Both colours default to white, so no alternation shows until a setter is called. The value
     * is written raw after bgcolor=, so it carries its own quotes.
     */
    private String oddBgColor = "'#ffffff'";
    private String evenBgColor = "'#ffffff'";

    public TableBean(String name, int columns, String[] headers, int border, String title, String[] widths,
                     String tableAttributes) {
        this.name = name;
        this.columns = columns;
        this.headers = headers;
        this.border = border;
        this.title = title;
        this.widths = widths;
        this.tableAttributes = tableAttributes;
    }

    /** The colour of the first, third, ... row, as an attribute value with its quotes. */
    public void setOddBgColor(String color) {
        this.oddBgColor = color;
    }

    public void setEvenBgColor(String color) {
        this.evenBgColor = color;
    }

    public void addRow(String[] cells) {
        rows.add(cells);
    }

    public String displayTable() {
        StringBuilder html = new StringBuilder("<table");
        if (name != null) {
            html.append(" id=\"").append(name).append('"');
        }
        html.append(" border=").append(border).append(' ').append(tableAttributes).append(">\n");
        if (title != null) {
            html.append("<tr><th colspan=").append(columns).append('>').append(title).append("</th></tr>\n");
        }
        if (headers != null) {
            // Header cells use th and get no bgcolor, since null is passed as the colour.
            appendRow(html, headers, "th", null);
        }
        for (int i = 0; i < rows.size(); i++) {
            // Index 0 is the first row, so even indexes take the odd colour: rows 1, 3, 5 are odd.
            appendRow(html, rows.get(i), "td", i % 2 == 0 ? oddBgColor : evenBgColor);
        }
        return html.append("</table>\n").toString();
    }

    private void appendRow(StringBuilder html, String[] cells, String tag, String bgColor) {
        html.append(bgColor == null ? "<tr>" : "<tr bgcolor=" + bgColor + ">");
        for (int i = 0; i < columns; i++) {
            html.append('<').append(tag);
            // When widths is shorter than columns, the later cells get no width attribute.
            if (widths != null && i < widths.length) {
                html.append(" width=\"").append(widths[i]).append('"');
            }
            // Short rows are padded and long ones cut: with columns 3 and cells {"a"}, the row is
            // a, &nbsp;, &nbsp;.
            html.append('>').append(i < cells.length ? cells[i] : "&nbsp;").append("</").append(tag).append('>');
        }
        html.append("</tr>\n");
    }
}
