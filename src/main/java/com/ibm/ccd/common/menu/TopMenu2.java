/*
 * Holds the four fields of one menu line that Tools.getMenu parses; the main page title and the
 * parent menu are looked up again through Tools on each call instead of being stored.
 */
package com.ibm.ccd.common.menu;

/** A menu of the pages file: its name, main page, parent menu and colour scheme. */
public class TopMenu2 {
    private final String name;
    private final int mainPageId;
    private final String parentName;
    private final String colorSchemeName;

    TopMenu2(String name, int mainPageId, String parentName, String colorSchemeName) {
        this.name = name;
        this.mainPageId = mainPageId;
        this.parentName = parentName;
        this.colorSchemeName = colorSchemeName;
    }

    public String getName() {
        return name;
    }

    public int getMainPageId() {
        return mainPageId;
    }

    public String getMainPageName() {
        return Tools.displayTitle(mainPageId);
    }

    /**
     * An empty parent field, as in the default line of an unknown key, gives null.
     */
    public TopMenu2 getParentMenu() {
        return parentName.isEmpty() ? null : Tools.getMenu(parentName);
    }

    public String getColorSchemeName() {
        return colorSchemeName;
    }
}
