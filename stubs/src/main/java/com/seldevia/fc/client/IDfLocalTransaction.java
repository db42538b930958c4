// Stand-in for the repository client API: IDfLocalTransaction.
package com.seldevia.fc.client;

import com.seldevia.fc.client.transaction.IDfTransactionObservable;
import com.seldevia.fc.common.DfException;

public interface IDfLocalTransaction {
    IDfTransactionObservable getObservable() throws DfException;
}
