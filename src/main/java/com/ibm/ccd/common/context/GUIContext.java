/*
 * Holds per-session page state: a forward URL with its parameters, the current sub menu and the
 * Look. Colour schemes are looked up through Tools rather than stored.
 */
package com.ibm.ccd.common.context;

import java.util.HashMap;

import com.ibm.ccd.common.menu.Look;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.util.Configuration;

/** The page to forward to after a page, the current sub menu, the look and the colour schemes. */
public class GUIContext {
    private String jspForwardURL;
    private final HashMap<String, String> jspForwardParams = new HashMap<>();
    /**
     * Stays -1 until setCurrentSubMenu is called.
     */
    private int currentSubMenu = -1;
    /**
     * Built from the default_look setting when the context is created; buildLook replaces it.
     */
    private Look look = new Look(Configuration.getValue("default_look", "default"));

    public void setJSPForwardURL(String url) {
        this.jspForwardURL = url;
    }

    public String getJSPForwardURL() {
        return jspForwardURL;
    }

    public boolean isJSPForwardSet() {
        return jspForwardURL != null;
    }

    /**
     * Returns the live map, so callers add parameters to it directly.
     */
    public HashMap<String, String> getJSPForwardParams() {
        return jspForwardParams;
    }

    public void setCurrentSubMenu(int subMenu) {
        this.currentSubMenu = subMenu;
    }

    public Look getLook() {
        return look;
    }

    public void buildLook(String name) {
        this.look = new Look(name);
    }

    public IColorScheme getColorScheme(String name) {
        return Tools.getColorScheme(name);
    }
}
