/*
 * Implements IColorScheme by turning the image path given at construction into a separator img
 * tag.
 */
package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.menu.interfaces.IColorScheme;

public class ColorScheme implements IColorScheme {
    private final String separatorImage;

    public ColorScheme(String separatorImage) {
        this.separatorImage = separatorImage;
    }

    public String getSeparatorImgTag() {
        // The path is inserted unescaped into a single-quoted src.
        return "<img src='" + separatorImage + "' border=0 align='absmiddle'>";
    }
}
