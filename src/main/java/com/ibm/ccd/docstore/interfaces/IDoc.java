package com.ibm.ccd.docstore.interfaces;

import java.io.IOException;
import java.io.Writer;

import com.ibm.ccd.common.enums.gen.DocAttrsEnum;

/** A document of the document store. */
public interface IDoc {
    /**
     * The path under which DocStoreMgr.get finds the document in its company's store.
     */
    String getPath();

    int getObjectGroupId();

    /** The value of the attribute, null when the document has none. */
    String getAttribute(String name);

    String getAttribute(DocAttrsEnum attribute);

    /** Writes the content as text in the document's CHARSET, else in the default charset. */
    void getContent(Writer out) throws IOException;
}
