/*
 * A category built from one database row; its path method climbs the parent links and prefixes the
 * tree name to build a display and a raw path.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ibm.ccd.common.context.DBContext;
import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.content.interfaces.ICategory;

public class Category implements ICategory {
    private final int id;
    private final int treeId;
    private final Integer parentId;
    private final String name;

    /** From a row of id, tree_id, parent_id, name. */
    Category(Object[] row) {
        this.id = (Integer) row[0];
        this.treeId = (Integer) row[1];
        this.parentId = (Integer) row[2];
        this.name = (String) row[3];
    }

    public int getId() {
        return id;
    }

    public int getCategoryTreeId() {
        return treeId;
    }

    public List<String[]> getFullDisplayPathsAndRawPathsSorted(String displaySeparator, String rawSeparator, String treeSeparator) {
        DBContext db = ThreadResource.getResourceForCurrentThread().getDBContext();
        List<String> names = new ArrayList<>();
        names.add(name);
        // Runs one query per ancestor until a null parent_id marks the root.
        for (Integer parent = parentId; parent != null; ) {
            Object[] row = db.query("SELECT parent_id, name FROM category WHERE id = ?", parent).get(0);
            names.add((String) row[1]);
            parent = (Integer) row[0];
        }
        // Names were collected leaf first, so reversing puts the root first: for leaf Shirts under
        // Clothing, [Shirts, Clothing] becomes [Clothing, Shirts].
        Collections.reverse(names);
        String tree = (String) db.queryValue("SELECT name FROM category_tree WHERE id = ?", treeId);
        List<String[]> paths = new ArrayList<>();
        // With tree Apparel and separators " > ", "/" and ":", the single entry is
        // {"Apparel:Clothing > Shirts", "Apparel:Clothing/Shirts"}.
        paths.add(new String[] {tree + treeSeparator + String.join(displaySeparator, names),
            tree + treeSeparator + String.join(rawSeparator, names)});
        return paths;
    }
}
