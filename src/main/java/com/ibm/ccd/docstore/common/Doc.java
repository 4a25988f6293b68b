/*
 * A document store entry holding the id, path, group and content bytes loaded by DocStoreMgr;
 * attributes are queried per call, and getContent decodes the bytes with the CHARSET attribute.
 */
package com.ibm.ccd.docstore.common;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;

public class Doc implements IDoc {
    private final int id;
    private final String path;
    private final int objectGroupId;
    /**
     * Package-private so DocStoreMgr.download can write the raw bytes without decoding.
     */
    final byte[] content;

    Doc(int id, String path, int objectGroupId, byte[] content) {
        this.id = id;
        this.path = path;
        this.objectGroupId = objectGroupId;
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public int getObjectGroupId() {
        return objectGroupId;
    }

    public String getAttribute(String name) {
        return (String) ThreadResource.getResourceForCurrentThread().getDBContext()
            .queryValue("SELECT attr_value FROM docstore_attr WHERE doc_id = ? AND name = ?", id, name);
    }

    public String getAttribute(DocAttrsEnum attribute) {
        return getAttribute(attribute.db);
    }

    public void getContent(Writer out) throws IOException {
        // A missing or empty CHARSET attribute falls back to Const.CHARSET_VALUE, UTF-8 unless
        // configured; an unknown charset name makes Charset.forName throw.
        String charset = StringUtils.checkString(getAttribute(DocAttrsEnum.CHARSET_ENUM), Const.CHARSET_VALUE);
        out.write(new String(content, Charset.forName(charset)));
    }
}
