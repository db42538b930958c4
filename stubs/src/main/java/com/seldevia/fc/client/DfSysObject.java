// Stand-in for the repository client API: DfSysObject.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoBacking;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public class DfSysObject extends DfPersistentObject implements IDfSysObject, ISysObjectInternal {

    protected void doSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        if (keepLock) {
            RepoBacking.of(this).saveLock();
        } else {
            RepoBacking.of(this).save();
        }
    }

    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).checkout();
        return RepoBacking.of(this).getObjectId();
    }

    protected IDfId doCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs) throws DfException {
        return RepoBacking.of(this).checkin(keepLock, versionLabels);
    }

    protected void doLink(String folderSpec, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).link(folderSpec);
    }

    protected void doUnlink(String folderSpec, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).unlink(folderSpec);
    }

    public IDfId doSaveAsNew(boolean shareContent, boolean copyRelations, Object[] extendedArgs) throws DfException {
        return RepoBacking.of(this).saveAsNew(shareContent, copyRelations);
    }

    public String resolveAlias(String value) throws DfException {
        return RepoBacking.of(this).getObjectSession().resolveAlias(getObjectId(), value);
    }

    public boolean isUnmaterializedLightObject() throws DfException {
        return !RepoBacking.of(this).getId("i_sharing_parent").isNull() && RepoBacking.of(this).isNew();
    }

    public void setContent(Object content) throws DfException {
        RepoBacking.of(this).setContent(content);
    }

    public void addRendition(String fileName, String formatName) throws DfException {
        RepoBacking.of(this).addRendition(fileName, formatName);
    }

    public IDfId checkin(boolean keepLock, String versionLabels) throws DfException {
        return doCheckin(keepLock, versionLabels, null, null, null, null, null);
    }

    public void checkout() throws DfException {
        doCheckout(null, null, null, null);
    }

    public void destroyAllVersions() throws DfException {
        RepoBacking.of(this).destroyAllVersions();
    }

    public IDfACL getACL() throws DfException {
        return RepoBacking.of(this).getACL();
    }

    public IDfId getChronicleId() throws DfException {
        return RepoBacking.of(this).getChronicleId();
    }

    public ByteArrayInputStream getContent() throws DfException {
        return RepoBacking.of(this).getContent();
    }

    public ByteArrayInputStream getContentEx(String formatName, int page) throws DfException {
        return RepoBacking.of(this).getContentEx(formatName, page);
    }

    public long getContentSize() throws DfException {
        return RepoBacking.of(this).getContentSize();
    }

    public String getContentType() throws DfException {
        return RepoBacking.of(this).getContentType();
    }

    public void getFile(String path) throws DfException {
        RepoBacking.of(this).getFile(path);
    }

    public IDfId getFolderIdEx(int index) throws DfException {
        return RepoBacking.of(this).getFolderIdEx(index);
    }

    public int getFolderIdCountEx() throws DfException {
        return RepoBacking.of(this).getFolderIdCountEx();
    }

    public java.io.InputStream getStream(String formatName, int page, String s2, boolean b) throws DfException {
        return RepoBacking.of(this).getStream(formatName, page, s2, b);
    }

    public IDfId getFolderId(int index) throws DfException {
        return RepoBacking.of(this).getFolderId(index);
    }

    public int getFolderIdCount() throws DfException {
        return RepoBacking.of(this).getFolderIdCount();
    }

    public IDfFormat getFormat() throws DfException {
        return RepoBacking.of(this).getFormat();
    }

    public String getImplicitVersionLabel() throws DfException {
        return RepoBacking.of(this).getImplicitVersionLabel();
    }

    public boolean getLatestFlag() throws DfException {
        return RepoBacking.of(this).getLatestFlag();
    }

    public IDfTime getModifyDate() throws DfException {
        return RepoBacking.of(this).getModifyDate();
    }

    public String getOwnerName() throws DfException {
        return RepoBacking.of(this).getOwnerName();
    }

    public int getOwnerPermit() throws DfException {
        return RepoBacking.of(this).getOwnerPermit();
    }

    public int getPageCount() throws DfException {
        return RepoBacking.of(this).getPageCount();
    }

    public int getPermit() throws DfException {
        return RepoBacking.of(this).getPermit();
    }

    public IDfCollection getRenditions(String s) throws DfException {
        return RepoBacking.of(this).getRenditions(s);
    }

    public IDfVersionPolicy getVersionPolicy() throws DfException {
        return RepoBacking.of(this).getVersionPolicy();
    }

    public IDfCollection getVersions(String attrNames) throws DfException {
        return RepoBacking.of(this).getVersions(attrNames);
    }

    public void grantPermit(IDfPermit iDfPermit) throws DfException {
        RepoBacking.of(this).grantPermit(iDfPermit);
    }

    public boolean isCheckedOut() throws DfException {
        return RepoBacking.of(this).isCheckedOut();
    }

    public boolean isCheckedOutBy(String userName) throws DfException {
        return RepoBacking.of(this).isCheckedOutBy(userName);
    }

    public void link(String folderSpec) throws DfException {
        doLink(folderSpec, null);
    }

    public void lockEx(boolean b) throws DfException {
        RepoBacking.of(this).lockEx(b);
    }

    public void mark(String versionLabels) throws DfException {
        RepoBacking.of(this).mark(versionLabels);
    }

    public void removeContent(int page) throws DfException {
        RepoBacking.of(this).removeContent(page);
    }

    public void revokePermit(IDfPermit iDfPermit) throws DfException {
        RepoBacking.of(this).revokePermit(iDfPermit);
    }

    public void saveLock() throws DfException {
        doSaveEx(true, null, null);
    }

    public void setACL(IDfACL iDfACL) throws DfException {
        RepoBacking.of(this).setACL(iDfACL);
    }

    public boolean setContent(ByteArrayOutputStream content) throws DfException {
        return RepoBacking.of(this).setContent(content);
    }

    public void setContentType(String contentType) throws DfException {
        RepoBacking.of(this).setContentType(contentType);
    }

    public void setFile(String file) throws DfException {
        RepoBacking.of(this).setFile(file);
    }

    public void setHidden(boolean hidden) throws DfException {
        RepoBacking.of(this).setHidden(hidden);
    }

    public void setLogEntry(String logEntry) throws DfException {
        RepoBacking.of(this).setLogEntry(logEntry);
    }

    public void setObjectName(String objectName) throws DfException {
        setString("object_name", objectName);
    }

    public void unlink(String folderSpec) throws DfException {
        doUnlink(folderSpec, null);
    }

    public void useACL(String aclType) throws DfException {
        RepoBacking.of(this).useACL(aclType);
    }

    public void getFileEx(String fileName, String formatName, int page, boolean b) throws DfException {
        RepoBacking.of(this).getFileEx(fileName, formatName, page, b);
    }

    public void cancelCheckout() throws DfException {
        RepoBacking.of(this).cancelCheckout();
    }

    public String getACLDomain() throws DfException {
        return RepoBacking.of(this).getACLDomain();
    }

    public String getACLName() throws DfException {
        return RepoBacking.of(this).getACLName();
    }

    public IDfEnumeration getAcsRequests(String s, int i, String s2, IDfAcsTransferPreferences iDfAcsTransferPreferences) throws DfException {
        return RepoBacking.of(this).getAcsRequests(s, i, s2, iDfAcsTransferPreferences);
    }

    public boolean getHasFolder() throws DfException {
        return RepoBacking.of(this).getHasFolder();
    }

    public String getLockOwner() throws DfException {
        return RepoBacking.of(this).getLockOwner();
    }

    public IDfVersionLabels getVersionLabels() throws DfException {
        return RepoBacking.of(this).getVersionLabels();
    }

    public boolean hasPermission(String permission, String userName) throws DfException {
        return RepoBacking.of(this).hasPermission(permission, userName);
    }
}
