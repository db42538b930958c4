// Stand-in for the repository client API: ISessionInternal.
package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfLocalTransaction;

public interface ISessionInternal {
    IDfLocalTransaction getTransaction();
}
