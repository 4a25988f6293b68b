package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A catalog container. Catalog returns "CATALOG" from getType.
 */
public interface ICatalog extends IContainer {
    int getPrimaryCategoryTreeId();

    /** The item of this catalog, null when the catalog has no item of that id. */
    IItem getItemById(int itemId);
}
