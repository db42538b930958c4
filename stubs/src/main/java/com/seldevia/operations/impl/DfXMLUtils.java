// Stand-in for the repository client API: DfXMLUtils.
package com.seldevia.operations.impl;

import java.io.InputStream;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfXMLDocType;

public class DfXMLUtils {
    public static IDfXMLDocType getXMLDoctype(Object o) {
        throw new UnsupportedOperationException("DfXMLUtils.getXMLDoctype");
    }

    public static InputStream getConfigurationDTDAsStream(IDfSession session, IDfId id) {
        throw new UnsupportedOperationException("DfXMLUtils.getConfigurationDTDAsStream");
    }
}
