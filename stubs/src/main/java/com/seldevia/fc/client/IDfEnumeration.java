// Stand-in for the repository client API: IDfEnumeration.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfEnumeration {
    boolean hasMoreElements() throws DfException;

    Object nextElement() throws DfException;
}
