/*
 * An item known only by id; its categories are read from the thread's database context on each
 * call.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.IItem;

public class Item implements IItem {
    private final int id;

    public Item(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ICategory> getCategories() {
        ArrayList<ICategory> categories = new ArrayList<>();
        // Joins the item's category mapping rows to full category rows, ordered by category id,
        // each made into a Category.
        for (Object[] row : ThreadResource.getResourceForCurrentThread().getDBContext()
                .query("SELECT c.id, c.tree_id, c.parent_id, c.name FROM item_category ic JOIN category c"
                    + " ON c.id = ic.category_id WHERE ic.item_id = ? ORDER BY c.id", id)) {
            categories.add(new Category(row));
        }
        return categories;
    }
}
