// Stand-in for the repository client API: the DOCTYPE of an XML document (root name, DTD system id).
package com.seldevia.operations;

import com.seldevia.fc.common.IDfId;

public interface IDfXMLDocType {
    String getName();

    IDfId getDTDSystemId();
}
