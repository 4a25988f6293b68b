package com.ibm.ccd.element.interfaces;

/** An entry of a container. */
public interface IEntry {
    /**
     * Item implements this with its item id.
     */
    int getId();
}
