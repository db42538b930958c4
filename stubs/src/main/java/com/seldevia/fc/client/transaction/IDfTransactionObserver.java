// Stand-in for the repository client API: told before and after a transaction commits or rolls back.
package com.seldevia.fc.client.transaction;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface IDfTransactionObserver {
    void onPreCommit(IDfSession session) throws DfException;

    void onPostCommit(IDfSession session, int status) throws DfException;

    void onPreRollback(IDfSession session) throws DfException;

    void onPostRollback(IDfSession session, int status) throws DfException;
}
