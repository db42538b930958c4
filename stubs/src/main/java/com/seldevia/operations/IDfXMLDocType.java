// Stand-in for the repository client API: IDfXMLDocType.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfXMLDocType {
    IDfId getDTDSystemId() throws DfException;
}
