package com.ibm.ccd.docstore.common;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.docstore.interfaces.IDoc;

/** The document store of one company. */
public class DocStoreMgr {
    private final int companyId;

    public DocStoreMgr(int companyId) {
        this.companyId = companyId;
    }

    /** The company's document at the path, null when there is none. */
    public IDoc get(String path) {
        // Scoped to companyId, so the same path of another company is not found. The first row is
        // used.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext()
            .query("SELECT id, object_group_id, content FROM docstore_doc WHERE company_id = ? AND path = ?", companyId, path);
        if (rows.isEmpty()) {
            return null;
        }
        Object[] row = rows.get(0);
        return new Doc((Integer) row[0], path, (Integer) row[1], (byte[]) row[2]);
    }

    /** Writes the document's bytes to the file. */
    public void download(IDoc doc, String file) throws IOException {
        // Only a Doc from get works here. An existing file is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(((Doc) doc).content);
        }
    }
}
