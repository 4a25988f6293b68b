package com.ibm.ccd.common.security;

import com.ibm.ccd.common.menu.Tools;

/**
 * The actions a role may be granted. Besides the constants below, each page of the pages file has
 * the action "PAGE_OBJ_...__view" with the id PAGE_ACTIONS + its page number.
 */
public final class ObjectActionInfo {
    public static final int DocStore__view_files = 1;
    public static final int Catalog__recategorize_items = 2;
    public static final int Catalog__modify_items = 3;

    /**
     * The index equals the constant's value. Slot 0 is empty so ids start at 1.
     */
    private static final String[] NAMES = {"", "DocStore__view_files", "Catalog__recategorize_items", "Catalog__modify_items"};
    /**
     * Page 7 has action id 1007, so the fixed ids must stay below 1000.
     */
    private static final int PAGE_ACTIONS = 1000;
    private static final String VIEW = "__view";

    private ObjectActionInfo() {
    }

    /** The id of the named action, -1 when there is none. */
    public static int getObjectActionId(String name) {
        for (int id = 1; id < NAMES.length; id++) {
            if (NAMES[id].equals(name)) {
                return id;
            }
        }
        // Each call scans every page line. A page key that is no number throws.
        for (String key : Tools.getPagesFile().stringPropertyNames()) {
            if (key.startsWith("page.")) {
                int page = Integer.parseInt(key.substring("page.".length()));
                if ((Tools.getPage(page)[Tools.ID] + VIEW).equals(name)) {
                    return PAGE_ACTIONS + page;
                }
            }
        }
        return -1;
    }

    /** The name of the action, "" when there is none. */
    public static String getObjectActionName(int id) {
        if (id > 0 && id < NAMES.length) {
            return NAMES[id];
        }
        // Ids up to 1000 outside NAMES give "", as do pages with no line.
        String page = id > PAGE_ACTIONS ? Tools.getPage(id - PAGE_ACTIONS)[Tools.ID] : "";
        return page.isEmpty() ? "" : page + VIEW;
    }
}
