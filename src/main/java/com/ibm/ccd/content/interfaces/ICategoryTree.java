package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A category tree container. CategoryTree returns "CATTREE" from getType.
 */
public interface ICategoryTree extends IContainer {
    /** The category of this tree, null when the tree has no category of that id. */
    ICategory getCategory(int categoryId);
}
