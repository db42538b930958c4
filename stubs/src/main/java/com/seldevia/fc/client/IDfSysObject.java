// Stand-in for the repository client API: IDfSysObject.
package com.seldevia.fc.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IDfSysObject extends IDfPersistentObject {
    void addRendition(String fileName, String formatName) throws DfException;

    IDfId checkin(boolean keepLock, String versionLabels) throws DfException;

    void checkout() throws DfException;

    void destroyAllVersions() throws DfException;

    IDfACL getACL() throws DfException;

    IDfId getChronicleId() throws DfException;

    ByteArrayInputStream getContent() throws DfException;

    ByteArrayInputStream getContentEx(String formatName, int page) throws DfException;

    long getContentSize() throws DfException;

    String getContentType() throws DfException;

    void getFile(String path) throws DfException;

    IDfId getFolderId(int index) throws DfException;

    int getFolderIdCount() throws DfException;

    IDfFormat getFormat() throws DfException;

    String getImplicitVersionLabel() throws DfException;

    boolean getLatestFlag() throws DfException;

    IDfTime getModifyDate() throws DfException;

    String getOwnerName() throws DfException;

    int getOwnerPermit() throws DfException;

    int getPageCount() throws DfException;

    int getPermit() throws DfException;

    IDfCollection getRenditions(String s) throws DfException;

    IDfVersionPolicy getVersionPolicy() throws DfException;

    IDfCollection getVersions(String attrNames) throws DfException;

    void grantPermit(IDfPermit iDfPermit) throws DfException;

    boolean isCheckedOut() throws DfException;

    boolean isCheckedOutBy(String userName) throws DfException;

    void link(String folderSpec) throws DfException;

    void lockEx(boolean b) throws DfException;

    void mark(String versionLabels) throws DfException;

    void removeContent(int page) throws DfException;

    void revokePermit(IDfPermit iDfPermit) throws DfException;

    void saveLock() throws DfException;

    void setACL(IDfACL iDfACL) throws DfException;

    boolean setContent(ByteArrayOutputStream content) throws DfException;

    void setContentType(String contentType) throws DfException;

    void setFile(String file) throws DfException;

    void setHidden(boolean hidden) throws DfException;

    void setLogEntry(String logEntry) throws DfException;

    void setObjectName(String objectName) throws DfException;

    void unlink(String folderSpec) throws DfException;

    void useACL(String aclType) throws DfException;

    void getFileEx(String fileName, String formatName, int page, boolean b) throws DfException;

    void cancelCheckout() throws DfException;

    String getACLDomain() throws DfException;

    String getACLName() throws DfException;

    IDfEnumeration getAcsRequests(String s, int i, String s2, IDfAcsTransferPreferences iDfAcsTransferPreferences) throws DfException;

    boolean getHasFolder() throws DfException;

    String getLockOwner() throws DfException;

    IDfVersionLabels getVersionLabels() throws DfException;

    boolean hasPermission(String permission, String userName) throws DfException;
}
