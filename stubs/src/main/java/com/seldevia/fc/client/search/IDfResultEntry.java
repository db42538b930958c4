// Stand-in for the repository client API: IDfResultEntry.
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfValue;

public interface IDfResultEntry {
    IDfEnumeration getMatchingTerms();

    IDfValue getValue(String attrName);

    boolean hasAttr(String attrName);

    boolean isAttrRepeating(String attrName);
}
