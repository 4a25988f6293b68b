package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;

import com.ibm.ccd.element.interfaces.IEntry;

/**
 * An entry of a catalog. Item holds just its id.
 */
public interface IItem extends IEntry {
    /** The categories the item is mapped to, as ICategory. */
    ArrayList<ICategory> getCategories();
}
