// Stand-in for the repository client API: DfPersistentObject.
package com.seldevia.fc.client;

import java.util.Enumeration;
import java.util.Set;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public class DfPersistentObject implements IDfPersistentObject, IDfAspects {

    public void removeChildRelative(String s, String s2, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.removeChildRelative");
    }

    protected void doSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doSave");
    }

    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doDestroy");
    }

    protected void doSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doSetString");
    }

    protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doInsertString");
    }

    protected void doRemove(String attributeName, int beginIndex, int endIndex, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doRemove");
    }

    protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doRevert");
    }

    protected IDfRelation doAddChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doAddChildRelative");
    }

    protected IDfRelation doAddParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doAddParentRelative");
    }

    protected void doRemoveChildRelative(String relationTypeName, IDfId childId, String childLabel, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doRemoveChildRelative");
    }

    protected void doRemoveParentRelative(String relationTypeName, IDfId parentId, String childLabel, Object[] extendedArgs) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.doRemoveParentRelative");
    }

    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.onObjectReinit");
    }

    public String getClassName() {
        return getClass().getName();
    }

    public int getRuntimeState() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRuntimeState");
    }

    public void setPerformers(String s, IDfList list) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setPerformers");
    }

    public void setRelationName(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRelationName");
    }

    public void destroy() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.destroy");
    }

    public void fetch(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.fetch");
    }

    public IDfCollection getChildRelatives(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getChildRelatives");
    }

    public String getName() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getName");
    }

    public String getObjectName() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getObjectName");
    }

    public IDfCollection getParentRelatives(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getParentRelatives");
    }

    public IDfType getType() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getType");
    }

    public String getTypeName() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getTypeName");
    }

    public int getVStamp() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getVStamp");
    }

    public String getXPermitNames(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getXPermitNames");
    }

    public boolean isDeleted() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isDeleted");
    }

    public boolean isDirty() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isDirty");
    }

    public boolean isNew() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isNew");
    }

    public void removeChildRelative(String s, IDfId id, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.removeChildRelative");
    }

    public void save() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.save");
    }

    public IDfRelation addChildRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.addChildRelative");
    }

    public IDfRelation addParentRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.addParentRelative");
    }

    public void removeParentRelative(String s, IDfId id, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.removeParentRelative");
    }

    public void revert() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.revert");
    }

    public void setDescription(String description) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setDescription");
    }

    public void signoff(String s, String s2, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.signoff");
    }

    public void appendBoolean(String attrName, boolean value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendBoolean");
    }

    public void appendDouble(String attrName, double value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendDouble");
    }

    public void appendId(String attrName, IDfId value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendId");
    }

    public void appendInt(String attrName, int value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendInt");
    }

    public void appendString(String attrName, String value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendString");
    }

    public void appendTime(String attrName, IDfTime value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendTime");
    }

    public void appendValue(String attrName, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendValue");
    }

    public String dump() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.dump");
    }

    public Enumeration enumAttrs() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.enumAttrs");
    }

    public int findAttrIndex(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findAttrIndex");
    }

    public int findBoolean(String attrName, boolean value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findBoolean");
    }

    public int findDouble(String attrName, double value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findDouble");
    }

    public int findId(String attrName, IDfId value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findId");
    }

    public int findInt(String attrName, int value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findInt");
    }

    public int findString(String attrName, String value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findString");
    }

    public int findTime(String attrName, IDfTime value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findTime");
    }

    public int findValue(String attrName, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findValue");
    }

    public String getAllRepeatingStrings(String attrName, String separator) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAllRepeatingStrings");
    }

    public IDfAttr getAttr(int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttr");
    }

    public int getAttrCount() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttrCount");
    }

    public int getAttrDataType(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttrDataType");
    }

    public boolean getBoolean(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getBoolean");
    }

    public double getDouble(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getDouble");
    }

    public IDfId getId(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getId");
    }

    public int getInt(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getInt");
    }

    public long getLong(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getLong");
    }

    public IDfId getObjectId() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getObjectId");
    }

    public IDfSession getObjectSession() {
        throw new UnsupportedOperationException("DfPersistentObject.getObjectSession");
    }

    public IDfSession getOriginalSession() {
        throw new UnsupportedOperationException("DfPersistentObject.getOriginalSession");
    }

    public boolean getRepeatingBoolean(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingBoolean");
    }

    public double getRepeatingDouble(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingDouble");
    }

    public IDfId getRepeatingId(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingId");
    }

    public int getRepeatingInt(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingInt");
    }

    public long getRepeatingLong(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingLong");
    }

    public String getRepeatingString(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingString");
    }

    public IDfTime getRepeatingTime(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingTime");
    }

    public IDfValue getRepeatingValue(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingValue");
    }

    public IDfSession getSession() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getSession");
    }

    public IDfSessionManager getSessionManager() {
        throw new UnsupportedOperationException("DfPersistentObject.getSessionManager");
    }

    public String getString(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getString");
    }

    public IDfTime getTime(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getTime");
    }

    public IDfValue getValue(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValue");
    }

    public IDfValue getValueAt(int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValueAt");
    }

    public int getValueCount(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValueCount");
    }

    public boolean hasAttr(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.hasAttr");
    }

    public void insertBoolean(String attrName, int index, boolean value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertBoolean");
    }

    public void insertDouble(String attrName, int index, double value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertDouble");
    }

    public void insertId(String attrName, int index, IDfId value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertId");
    }

    public void insertInt(String attrName, int index, int value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertInt");
    }

    public void insertString(String attrName, int index, String value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertString");
    }

    public void insertTime(String attrName, int index, IDfTime value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertTime");
    }

    public void insertValue(String attrName, int index, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertValue");
    }

    public boolean isAttrRepeating(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isAttrRepeating");
    }

    public boolean isNull(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isNull");
    }

    public void remove(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.remove");
    }

    public void removeAll(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.removeAll");
    }

    public void setBoolean(String attrName, boolean value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setBoolean");
    }

    public void setDouble(String attrName, double value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setDouble");
    }

    public void setId(String attrName, IDfId value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setId");
    }

    public void setInt(String attrName, int value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setInt");
    }

    public void setNull(String attrName) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setNull");
    }

    public void setRepeatingBoolean(String attrName, int index, boolean value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingBoolean");
    }

    public void setRepeatingDouble(String attrName, int index, double value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingDouble");
    }

    public void setRepeatingId(String attrName, int index, IDfId value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingId");
    }

    public void setRepeatingInt(String attrName, int index, int value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingInt");
    }

    public void setRepeatingString(String attrName, int index, String value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingString");
    }

    public void setRepeatingTime(String attrName, int index, IDfTime value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingTime");
    }

    public void setRepeatingValue(String attrName, int index, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingValue");
    }

    public void setSessionManager(IDfSessionManager sessionManager) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setSessionManager");
    }

    public void setString(String attrName, String value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setString");
    }

    public void setTime(String attrName, IDfTime value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setTime");
    }

    public void setValue(String attrName, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setValue");
    }

    public void truncate(String attrName, int index) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.truncate");
    }

    public void attachAspect(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.attachAspect");
    }

    public void detachAspect(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.detachAspect");
    }

    public IDfList getAspects() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAspects");
    }
}
