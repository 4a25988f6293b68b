package com.ibm.ccd.content.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;

/** The catalogs and category trees of one company. */
public class CatalogMgr {
    private final int companyId;

    public CatalogMgr(int companyId) {
        this.companyId = companyId;
    }

    /** The company's catalog, null when it has none of that id. */
    public Catalog getCatalogById(int id) {
        // Scoped to companyId, so another company's catalog of that id gives null. primary_tree_id
        // is unboxed, so it must not be null.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT id, primary_tree_id FROM catalog WHERE id = ? AND company_id = ?", id, companyId);
        return rows.isEmpty() ? null : new Catalog(id, (Integer) rows.get(0)[1]);
    }

    /** The company's category tree, null when it has none of that id. */
    public CategoryTree getCategoryTreeById(int id) {
        // The same company scope as for catalogs applies. The tree holds just its id.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT id FROM category_tree WHERE id = ? AND company_id = ?", id, companyId);
        return rows.isEmpty() ? null : new CategoryTree(id);
    }
}
