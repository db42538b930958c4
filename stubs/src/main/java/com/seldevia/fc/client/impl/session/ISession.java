// Stand-in for the repository client API: ISession.
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;

public interface ISession {
    IDfType getLiteType(String typeName) throws DfException;
}
