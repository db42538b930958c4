// Stand-in for the repository client API: IDfSession.
package com.seldevia.fc.client;

import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;

public interface IDfSession {
    void abortTrans() throws DfException;

    IDfCollection apply(String s, String s2, IDfList list, IDfList list2, IDfList list3) throws DfException;

    void beginTrans() throws DfException;

    void commitTrans() throws DfException;

    void flush(String s, String s2) throws DfException;

    IDfACL getACL(String s, String s2) throws DfException;

    String getDocbaseName() throws DfException;

    String getDocbaseOwnerName() throws DfException;

    IDfFolder getFolderByPath(String s) throws DfException;

    IDfFolder getFolderBySpecification(String s) throws DfException;

    IDfFormat getFormat(String s) throws DfException;

    IDfId getIdByQualification(String s) throws DfException;

    IDfLoginInfo getLoginInfo() throws DfException;

    String getLoginUserName() throws DfException;

    String getMessage(int index) throws DfException;

    IDfMessageQueueManager getMessageQueueManager() throws DfException;

    IDfPersistentObject getObject(IDfId id) throws DfException;

    IDfPersistentObject getObjectByPath(String s) throws DfException;

    IDfPersistentObject getObjectByQualification(String s) throws DfException;

    IDfPersistentObject getObjectWithCaching(IDfId id, String s, String s2, String s3, boolean b, boolean b2) throws DfException;

    String getServerVersion() throws DfException;

    IDfId getSessionId() throws DfException;

    IDfSessionManager getSessionManager();

    IDfType getType(String s) throws DfException;

    IDfUser getUser(String s) throws DfException;

    IDfUser getUserByLoginName(String s, String s2) throws DfException;

    IDfVersionTreeLabels getVersionTreeLabels(IDfId id) throws DfException;

    boolean isTransactionActive() throws DfException;

    IDfPersistentObject newLightObject(String s, IDfId id) throws DfException;

    IDfPersistentObject newObject(String typeName) throws DfException;

    String resolveAlias(IDfId id, String s) throws DfException;

    IDfGroup getGroup(String s) throws DfException;

    IDfEnumeration getObjectPaths(IDfId id) throws DfException;

    IDfWorkflowBuilder newWorkflowBuilder(IDfId id) throws DfException;

    void addDynamicGroup(String s) throws DfException;

    IDfAuditTrailManager getAuditTrailManager() throws DfException;

    String getLoginTicket() throws DfException;

    String getLoginTicketEx(String s, String s2, int i, boolean b, String s3) throws DfException;

    IDfLocalModuleRegistry getModuleRegistry() throws DfException;

    void removeDynamicGroup(String s) throws DfException;

    void reparentLightObjects(IDfId parentId, IDfList childIds) throws DfException;
}
