// Stand-in for the repository client API: IDfSessionManager.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

public interface IDfSessionManager {
    void abortTransaction() throws DfException;

    void beginClientControl() throws DfException;

    void beginTransaction() throws DfException;

    void commitTransaction() throws DfException;

    void endClientControl() throws DfException;

    void flushSessions() throws DfException;

    IDfLoginInfo getIdentity(String docbase) throws DfException;

    String getLocale();

    IDfSession getSession(String docbase) throws DfServiceException;

    boolean hasIdentity(String docbase) throws DfException;

    boolean isTransactionActive() throws DfException;

    IDfSession newSession(String docbase) throws DfServiceException;

    void release(IDfSession session);

    void setIdentity(String docbase, IDfLoginInfo loginInfo) throws DfException;
}
