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

    IDfLoginInfo getIdentity(String s) throws DfException;

    String getLocale();

    IDfSession getSession(String s) throws DfServiceException;

    boolean hasIdentity(String s) throws DfException;

    boolean isTransactionActive() throws DfException;

    IDfSession newSession(String s) throws DfServiceException;

    void release(IDfSession session);

    void setIdentity(String s, IDfLoginInfo loginInfo) throws DfException;
}
