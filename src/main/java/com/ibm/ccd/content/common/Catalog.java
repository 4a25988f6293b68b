/*
 * A catalog known by id and primary tree id; its items and category trees are read from the
 * thread's database context on each call, and nothing is cached.
 */
package com.ibm.ccd.content.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItem;

public class Catalog implements ICatalog {
    private final int id;
    private final int primaryCategoryTreeId;

    public Catalog(int id, int primaryCategoryTreeId) {
        this.id = id;
        this.primaryCategoryTreeId = primaryCategoryTreeId;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return "CATALOG";
    }

    public int getPrimaryCategoryTreeId() {
        return primaryCategoryTreeId;
    }

    public IItem getItemById(int itemId) {
        // Only checks that a row exists within this catalog; the Item carries just the id and
        // reads its categories later.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT id FROM item WHERE id = ? AND catalog_id = ?", itemId, id);
        return rows.isEmpty() ? null : new Item(itemId);
    }

    /** {id, name} of the catalog's category trees, ordered by name. */
    public String[][] getCategoryTreeListIdsAndNamesOrderedByName() {
        // Trees are reached through the catalog_tree link rows, and the database orders them by
        // name.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT t.id, t.name FROM catalog_tree ct JOIN category_tree t ON t.id = ct.tree_id"
                + " WHERE ct.catalog_id = ? ORDER BY t.name", id);
        String[][] trees = new String[rows.size()][];
        for (int i = 0; i < trees.length; i++) {
            // String.valueOf turns the id into text for the String[][] result: row {7, "Colors"}
            // becomes {"7", "Colors"}.
            trees[i] = new String[] {String.valueOf(rows.get(i)[0]), (String) rows.get(i)[1]};
        }
        return trees;
    }
}
