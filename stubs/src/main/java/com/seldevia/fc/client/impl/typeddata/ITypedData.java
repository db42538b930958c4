// Stand-in for the repository client API: ITypedData.
package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.DfException;

public interface ITypedData {
    void appendString(String s, String s2) throws DfException;
}
