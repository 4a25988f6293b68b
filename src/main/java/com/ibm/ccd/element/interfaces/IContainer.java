package com.ibm.ccd.element.interfaces;

/** A container of entries: a catalog, a category tree or a collaboration area. */
public interface IContainer {
    /**
     * CollaborationArea, also a container, returns "COLAREA" from getType.
     */
    int getId();

    /** The literal constant "CATALOG" or "CATTREE" for a catalog or a category tree. */
    String getType();
}
