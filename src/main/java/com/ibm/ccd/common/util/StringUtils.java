package com.ibm.ccd.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Matches decimal, hex or named entities. escapeForHTML also uses it to spot an ampersand that
     * already begins one.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    private StringUtils() {
    }

    /** The string, or the default when it is null or empty. */
    public static String checkString(String s, String defaultValue) {
        return s == null || s.isEmpty() ? defaultValue : s;
    }

    /** The string as an int, or the default when it is null or no number. */
    public static int checkInt(String s, int defaultValue) {
        try {
            // The value is trimmed, so " 12 " gives 12. A value beyond int range gives the
            // default.
            return s == null ? defaultValue : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** true or false (in any case), else the default. */
    public static boolean checkBoolean(String s, boolean defaultValue) {
        // parseBoolean alone would turn any other text into false rather than the default.
        if (s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("false"))) {
            return Boolean.parseBoolean(s.trim());
        }
        return defaultValue;
    }

    /** Turns the named entities amp, lt, gt, quot, apos and numeric entities back into characters. */
    public static String unescapeEntities(String s) {
        Matcher m = ENTITY.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String text;
            if (name.startsWith("#x") || name.startsWith("#X")) {
                // A code point above 0x10FFFF makes toChars throw. Digits beyond int range make
                // parseInt throw.
                text = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                text = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else {
                // Other named entities, such as &nbsp;, stay as they were.
                text = "amp".equals(name) ? "&" : "lt".equals(name) ? "<" : "gt".equals(name) ? ">"
                    : "quot".equals(name) ? "\"" : "apos".equals(name) ? "'" : m.group();
            }
            // quoteReplacement keeps a "$" or backslash in the text from being read as a group
            // reference.
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The part after the last slash. */
    public static String getNameFromPath(String path) {
        // A path with no slash is returned whole. A trailing slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the characters that may not stand in a file name with underscores. */
    public static String escapeFileName(String name) {
        // "a b/c?" becomes "a_b_c_".
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /** Escapes the markup characters; an ampersand that already starts an entity is kept. */
    public static String escapeForHTML(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // "&lt;" is kept while "& x" becomes "&amp; x", so escaping twice does not double the
            // entities.
            if (c == '&' && ENTITY.matcher(s).region(i, s.length()).lookingAt()) {
                out.append(c);
            } else {
                appendEscaped(out, c);
            }
        }
        return out.toString();
    }

    /** Escapes every markup character, ampersands of entities too. */
    public static String escapeForHTMLNoPreserve(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            appendEscaped(out, s.charAt(i));
        }
        return out.toString();
    }

    private static void appendEscaped(StringBuilder out, char c) {
        switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
        }
    }

    /** Escapes the string for a JavaScript string literal in single or double quotes. */
    public static String escapeForJS(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                // "</" becomes "<\/" so a "</script>" in the value cannot end an enclosing script
                // block.
                case '/': out.append(i > 0 && s.charAt(i - 1) == '<' ? "\\/" : "/"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** Replaces every occurrence of from, taken literally. */
    public static String replaceString(String s, String from, String to) {
        // This is String.replace, so no regular expression is used. An empty from inserts to
        // around every character.
        return s.replace(from, to);
    }

    /** Script and style tags for the files the setting extra_includes lists; empty when none. */
    public static String writeExtraIncludesToFile() {
        StringBuilder out = new StringBuilder();
        for (String file : Configuration.getValue("extra_includes", "").split(",")) {
            file = file.trim();
            // Only a lowercase .css ending gives a stylesheet link. An empty setting or entry adds
            // nothing.
            if (file.endsWith(".css")) {
                out.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(file).append("\">\n");
            } else if (!file.isEmpty()) {
                out.append("<script type=\"text/javascript\" src=\"").append(file).append("\"></script>\n");
            }
        }
        return out.toString();
    }
}
