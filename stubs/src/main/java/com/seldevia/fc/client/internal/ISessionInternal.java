// Stand-in for the repository client API: ISessionInternal.
package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.common.DfException;

public interface ISessionInternal {
    IDfLocalTransaction getTransaction() throws DfException;
}
