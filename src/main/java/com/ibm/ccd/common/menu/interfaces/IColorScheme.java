package com.ibm.ccd.common.menu.interfaces;

/**
 * Tools.getColorScheme returns one for any name, known or not.
 */
public interface IColorScheme {
    /** The img tag of the image standing between two breadcrumb cells. */
    String getSeparatorImgTag();
}
