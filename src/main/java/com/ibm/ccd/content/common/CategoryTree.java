/*
 * A category tree known by id whose categories are read from the thread's database context.
 */
package com.ibm.ccd.content.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;

public class CategoryTree implements ICategoryTree {
    private final int id;

    public CategoryTree(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return "CATTREE";
    }

    public ICategory getCategory(int categoryId) {
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT id, tree_id, parent_id, name FROM category WHERE id = ? AND tree_id = ?", categoryId, id);
        return rows.isEmpty() ? null : new Category(rows.get(0));
    }
}
