// Stand-in for the repository client API: the observers of a local transaction.
package com.seldevia.fc.client.transaction;

public interface IDfTransactionObservable {
    void addObserver(IDfTransactionObserver observer);
}
