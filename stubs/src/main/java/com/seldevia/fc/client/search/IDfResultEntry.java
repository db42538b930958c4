// Stand-in for the repository client API: IDfResultEntry.
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfValue;

public interface IDfResultEntry {
    IDfEnumeration getMatchingTerms() throws DfException;

    IDfValue getValue(String s) throws DfException;

    boolean hasAttr(String s) throws DfException;

    boolean isAttrRepeating(String s) throws DfException;
}
