package com.ibm.ccd.content.interfaces;

import java.util.List;

public interface ICategory {
    int getId();

    /**
     * The tree the category belongs to, which CategoryTree.getCategory checks.
     */
    int getCategoryTreeId();

    /**
     * The paths of the category as {display path, raw path}: the tree name, treeSeparator, then the
     * names from the root down joined by displaySeparator, or by rawSeparator for the raw path.
     */
    List<String[]> getFullDisplayPathsAndRawPathsSorted(String displaySeparator, String rawSeparator, String treeSeparator);
}
