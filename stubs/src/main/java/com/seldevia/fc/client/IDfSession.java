// Stand-in for the repository client API: IDfSession.
package com.seldevia.fc.client;

import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;

public interface IDfSession {
    void abortTrans() throws DfException;

    IDfCollection apply(String objectId, String methodName, IDfList argNames, IDfList argTypes, IDfList argValues) throws DfException;

    void beginTrans() throws DfException;

    void commitTrans() throws DfException;

    void flush(String s, String s2) throws DfException;

    IDfACL getACL(String aclDomain, String aclName) throws DfException;

    String getDocbaseName() throws DfException;

    String getDocbaseOwnerName() throws DfException;

    IDfFolder getFolderByPath(String path) throws DfException;

    IDfFolder getFolderBySpecification(String specification) throws DfException;

    IDfFormat getFormat(String formatName) throws DfException;

    IDfId getIdByQualification(String qualification) throws DfException;

    IDfLoginInfo getLoginInfo() throws DfException;

    String getLoginUserName() throws DfException;

    String getMessage(int index) throws DfException;

    IDfMessageQueueManager getMessageQueueManager() throws DfException;

    IDfPersistentObject getObject(IDfId id) throws DfException;

    IDfPersistentObject getObjectByPath(String path) throws DfException;

    IDfPersistentObject getObjectByQualification(String qualification) throws DfException;

    IDfPersistentObject getObjectWithCaching(IDfId id, String s, String s2, String s3, boolean b, boolean b2) throws DfException;

    String getServerVersion() throws DfException;

    IDfId getSessionId() throws DfException;

    IDfSessionManager getSessionManager();

    IDfType getType(String typeName) throws DfException;

    IDfUser getUser(String userName) throws DfException;

    IDfUser getUserByLoginName(String loginName, String s2) throws DfException;

    IDfVersionTreeLabels getVersionTreeLabels(IDfId id) throws DfException;

    boolean isTransactionActive() throws DfException;

    IDfPersistentObject newLightObject(String typeName, IDfId id) throws DfException;

    IDfPersistentObject newObject(String typeName) throws DfException;

    String resolveAlias(IDfId id, String alias) throws DfException;

    IDfGroup getGroup(String groupName) throws DfException;

    IDfEnumeration getObjectPaths(IDfId id) throws DfException;

    IDfWorkflowBuilder newWorkflowBuilder(IDfId id) throws DfException;

    void addDynamicGroup(String groupName) throws DfException;

    IDfAuditTrailManager getAuditTrailManager() throws DfException;

    String getLoginTicket() throws DfException;

    String getLoginTicketEx(String userName, String s2, int i, boolean b, String s3) throws DfException;

    IDfLocalModuleRegistry getModuleRegistry() throws DfException;

    void removeDynamicGroup(String groupName) throws DfException;

    void reparentLightObjects(IDfId parentId, IDfList childIds) throws DfException;
}
