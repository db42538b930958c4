// Stand-in for the repository client API: XML helpers (the DOCTYPE of an XML document, the DTD stored in the repository).
package com.seldevia.operations.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfXMLDocType;

public final class DfXMLUtils {
    private static final Pattern DOCTYPE = Pattern.compile("<!DOCTYPE\\s+([\\w:.-]+)(?:\\s+(?:SYSTEM|PUBLIC\\s+[\"'][^\"']*[\"'])\\s+[\"']([^\"']*)[\"'])?");

    private DfXMLUtils() {
    }

    public static IDfXMLDocType getXMLDoctype(Reader reader) throws DfException {
        StringBuilder head = new StringBuilder();
        char[] buf = new char[4096];
        try {
            for (int n; head.indexOf("<!DOCTYPE") < 0 || head.indexOf(">", head.indexOf("<!DOCTYPE")) < 0;) {
                if ((n = reader.read(buf)) < 0) {
                    break;
                }
                head.append(buf, 0, n);
            }
        } catch (IOException e) {
            throw new DfException(e);
        }
        Matcher m = DOCTYPE.matcher(head);
        final String name = m.find() ? m.group(1) : null;
        final String systemId = name == null ? null : m.group(2);
        return new IDfXMLDocType() {
            public String getName() {
                return name;
            }

            public IDfId getDTDSystemId() {
                return new DfId(systemId);
            }
        };
    }

    /** The stored DTD a configuration's system id names: by object id, or by the name of a document (none if none is stored). */
    public static InputStream getConfigurationDTDAsStream(IDfSession session, IDfId dtdId) throws DfException {
        IDfSysObject dtd = (IDfSysObject) (dtdId.isObjectId() ? session.getObject(dtdId)
            : session.getObjectByQualification("dm_document where object_name = '" + dtdId.getId().replace("'", "''") + "'"));
        return dtd == null ? null : dtd.getContent();
    }
}
