// Stand-in for the repository client API: IDfAspects.
package com.seldevia.fc.client.aspect;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfAspects {
    void attachAspect(String aspectName, String s2) throws DfException;

    void detachAspect(String aspectName, String s2) throws DfException;

    IDfList getAspects() throws DfException;
}
