package com.ibm.ccd.common.menu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.util.Configuration;

/**
 * Pages and menus of the pages file (the setting pages_file: a file, else a class path resource).
 * A page line is "page.ID=url|PAGE_OBJ_...|title|flags|menu", flags among austin, add, bookmark;
 * a menu line "menu.KEY=name|main page|parent menu key|colour scheme"; a colour scheme line
 * "colorscheme.NAME=separator image".
 */
public final class Tools {
    /**
     * Indexes into the array getPage returns, in the field order of a page line.
     */
    public static final int URL = 0;
    public static final int ID = 1;
    public static final int TITLE = 2;
    public static final int FLAGS = 3;
    public static final int MENU = 4;

    /**
     * One Properties per pages file name, loaded once and kept for the JVM's life. Later edits to
     * the file are not seen.
     */
    private static final Map<String, Properties> FILES = new ConcurrentHashMap<>();

    private Tools() {
    }

    public static Properties getPagesFile() {
        // If loading throws, computeIfAbsent stores nothing, so the next call tries again.
        return FILES.computeIfAbsent(Configuration.getValue("pages_file", "pages.properties"), name -> {
            Properties pages = new Properties();
            // A file path wins. Otherwise the name is looked up from the class path root, hence
            // the leading slash.
            try (InputStream in = new File(name).isFile() ? new FileInputStream(name)
                    : Tools.class.getResourceAsStream("/" + name)) {
                pages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the pages file " + name, e);
            }
            return pages;
        });
    }

    /** The fields of a page line; an unknown page has empty fields. */
    public static String[] getPage(int page) {
        // The extra "|" and limit -1 keep trailing empty fields. An unknown page gives "|||||",
        // six empty fields, and a line without its menu still gets an empty MENU.
        return (getPagesFile().getProperty("page." + page, "||||") + "|").split("\\|", -1);
    }

    public static String getURL(int page) {
        return getPage(page)[URL];
    }

    public static String displayTitle(int page) {
        return getPage(page)[TITLE];
    }

    public static TopMenu2 getMenu(String key) {
        // An unknown key gives name "", main page -1, no parent and scheme "". A main page that is
        // no number throws NumberFormatException.
        String[] menu = (getPagesFile().getProperty("menu." + key, "|-1||") + "|").split("\\|", -1);
        return new TopMenu2(menu[0], Integer.parseInt(menu[1]), menu[2], menu[3]);
    }

    public static IColorScheme getColorScheme(String name) {
        return new ColorScheme(getPagesFile().getProperty("colorscheme." + name, "/images/spacer.gif"));
    }
}
