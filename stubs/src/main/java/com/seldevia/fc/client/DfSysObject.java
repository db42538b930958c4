// Stand-in for the repository client API: DfSysObject.
package com.seldevia.fc.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public class DfSysObject extends DfPersistentObject implements IDfSysObject {

    protected void doSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doSaveEx");
    }

    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doCheckout");
    }

    protected IDfId doCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doCheckin");
    }

    protected void doLink(String folderSpec, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doLink");
    }

    protected void doUnlink(String folderSpec, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doUnlink");
    }

    public IDfId doSaveAsNew(boolean shareContent, boolean copyRelations, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.doSaveAsNew");
    }

    public String resolveAlias(String value) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.resolveAlias");
    }

    public boolean isUnmaterializedLightObject() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.isUnmaterializedLightObject");
    }

    public void setContent(Object o) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setContent");
    }

    public void addRendition(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.addRendition");
    }

    public IDfId checkin(boolean b, String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.checkin");
    }

    public void checkout() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.checkout");
    }

    public void destroyAllVersions() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.destroyAllVersions");
    }

    public IDfACL getACL() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getACL");
    }

    public IDfId getChronicleId() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getChronicleId");
    }

    public ByteArrayInputStream getContent() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getContent");
    }

    public ByteArrayInputStream getContentEx(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getContentEx");
    }

    public long getContentSize() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getContentSize");
    }

    public String getContentType() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getContentType");
    }

    public void getFile(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getFile");
    }

    public IDfId getFolderId(int index) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getFolderId");
    }

    public int getFolderIdCount() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getFolderIdCount");
    }

    public IDfFormat getFormat() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getFormat");
    }

    public String getImplicitVersionLabel() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getImplicitVersionLabel");
    }

    public boolean getLatestFlag() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getLatestFlag");
    }

    public IDfTime getModifyDate() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getModifyDate");
    }

    public String getOwnerName() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getOwnerName");
    }

    public int getOwnerPermit() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getOwnerPermit");
    }

    public int getPageCount() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getPageCount");
    }

    public int getPermit() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getPermit");
    }

    public IDfCollection getRenditions(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getRenditions");
    }

    public IDfVersionPolicy getVersionPolicy() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getVersionPolicy");
    }

    public IDfCollection getVersions(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getVersions");
    }

    public void grantPermit(IDfPermit iDfPermit) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.grantPermit");
    }

    public boolean isCheckedOut() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.isCheckedOut");
    }

    public boolean isCheckedOutBy(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.isCheckedOutBy");
    }

    public void link(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.link");
    }

    public void lockEx(boolean b) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.lockEx");
    }

    public void mark(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.mark");
    }

    public void removeContent(int i) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.removeContent");
    }

    public void revokePermit(IDfPermit iDfPermit) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.revokePermit");
    }

    public void saveLock() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.saveLock");
    }

    public void setACL(IDfACL iDfACL) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setACL");
    }

    public boolean setContent(ByteArrayOutputStream content) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setContent");
    }

    public void setContentType(String contentType) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setContentType");
    }

    public void setFile(String file) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setFile");
    }

    public void setHidden(boolean hidden) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setHidden");
    }

    public void setLogEntry(String logEntry) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setLogEntry");
    }

    public void setObjectName(String objectName) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.setObjectName");
    }

    public void unlink(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.unlink");
    }

    public void useACL(String s) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.useACL");
    }

    public void getFileEx(String s, String s2, int i, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getFileEx");
    }

    public void cancelCheckout() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.cancelCheckout");
    }

    public String getACLDomain() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getACLDomain");
    }

    public String getACLName() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getACLName");
    }

    public IDfEnumeration getAcsRequests(String s, int i, String s2, IDfAcsTransferPreferences iDfAcsTransferPreferences) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getAcsRequests");
    }

    public boolean getHasFolder() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getHasFolder");
    }

    public String getLockOwner() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getLockOwner");
    }

    public IDfVersionLabels getVersionLabels() throws DfException {
        throw new UnsupportedOperationException("DfSysObject.getVersionLabels");
    }

    public boolean hasPermission(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfSysObject.hasPermission");
    }
}
