// Stand-in for the repository client API: IDfLocalTransaction.
package com.seldevia.fc.client;

import com.seldevia.fc.client.transaction.IDfTransactionObservable;

public interface IDfLocalTransaction {
    IDfTransactionObservable getObservable();
}
