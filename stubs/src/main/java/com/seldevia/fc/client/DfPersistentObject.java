// Stand-in for the repository client API: DfPersistentObject.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoBacking;

import java.util.Enumeration;
import java.util.Set;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public class DfPersistentObject implements IDfPersistentObject, IDfAspects, IPersistentObject, ITypedObject {

    public void removeChildRelative(String relationTypeName, String childId, String childLabel) throws DfException {
        doRemoveChildRelative(relationTypeName, new DfId(childId), childLabel, null);
    }

    protected void doSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).save();
    }

    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).destroy();
    }

    protected void doSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).setRepeatingString(attributeName, valueIndex, value);
    }

    protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).insertString(attributeName, valueIndex, value);
    }

    protected void doRemove(String attributeName, int beginIndex, int endIndex, Object[] extendedArgs) throws DfException {
        for (int i = endIndex; i >= beginIndex; i--) {
            RepoBacking.of(this).remove(attributeName, i);
        }
    }

    protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).revert();
    }

    protected IDfRelation doAddChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException {
        return RepoBacking.of(this).addChildRelative(relationTypeName, childId, childLabel, isPermanent, description);
    }

    protected IDfRelation doAddParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException {
        return RepoBacking.of(this).addParentRelative(relationTypeName, parentId, childLabel, isPermanent, description);
    }

    protected void doRemoveChildRelative(String relationTypeName, IDfId childId, String childLabel, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).removeChildRelative(relationTypeName, childId, childLabel);
    }

    protected void doRemoveParentRelative(String relationTypeName, IDfId parentId, String childLabel, Object[] extendedArgs) throws DfException {
        RepoBacking.of(this).removeParentRelative(relationTypeName, parentId, childLabel);
    }

    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects) throws DfException {
        // The base object keeps no aspect state of its own to set up again.
    }

    public String getClassName() {
        return getClass().getName();
    }

    public int getRuntimeState() throws DfException {
        return RepoBacking.of(this).getRuntimeState();
    }

    public void setPerformers(String activityName, IDfList performers) throws DfException {
        RepoBacking.of(this).setPerformers(activityName, performers);
    }

    public void setRelationName(String relationName) throws DfException {
        RepoBacking.of(this).setRelationName(relationName);
    }

    public void destroy() throws DfException {
        doDestroy(false, null);
    }

    public void markDeletedForRead() throws DfException {
        RepoBacking.of(this).markDeletedForRead();
    }

    public void fetch(String s) throws DfException {
        RepoBacking.of(this).fetch(s);
    }

    public IDfCollection getChildRelatives(String relationTypeName) throws DfException {
        return RepoBacking.of(this).getChildRelatives(relationTypeName);
    }

    public String getName() throws DfException {
        return RepoBacking.of(this).getName();
    }

    public String getObjectName() throws DfException {
        return RepoBacking.of(this).getObjectName();
    }

    public IDfCollection getParentRelatives(String relationTypeName) throws DfException {
        return RepoBacking.of(this).getParentRelatives(relationTypeName);
    }

    public IDfType getType() throws DfException {
        return RepoBacking.of(this).getType();
    }

    public String getTypeName() throws DfException {
        return RepoBacking.of(this).getTypeName();
    }

    public int getVStamp() throws DfException {
        return RepoBacking.of(this).getVStamp();
    }

    public String getXPermitNames(String userName) throws DfException {
        return RepoBacking.of(this).getXPermitNames(userName);
    }

    public boolean isDeleted() throws DfException {
        return RepoBacking.of(this).isDeleted();
    }

    public boolean isDirty() throws DfException {
        return RepoBacking.of(this).isDirty();
    }

    public boolean isModified(String attrName) throws DfException {
        return RepoBacking.of(this).isModified(attrName);
    }

    public boolean isNew() throws DfException {
        return RepoBacking.of(this).isNew();
    }

    public void removeChildRelative(String relationTypeName, IDfId id, String childLabel) throws DfException {
        doRemoveChildRelative(relationTypeName, id, childLabel, null);
    }

    public void save() throws DfException {
        doSave(false, null, null);
    }

    public IDfRelation addChildRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException {
        return doAddChildRelative(relationTypeName, id, childLabel, isPermanent, description, null);
    }

    public IDfRelation addParentRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException {
        return doAddParentRelative(relationTypeName, id, childLabel, isPermanent, description, null);
    }

    public void removeParentRelative(String relationTypeName, IDfId id, String childLabel) throws DfException {
        doRemoveParentRelative(relationTypeName, id, childLabel, null);
    }

    public void revert() throws DfException {
        doRevert(false, null);
    }

    public void setDescription(String description) throws DfException {
        RepoBacking.of(this).setDescription(description);
    }

    public void signoff(String userName, String password, String reason) throws DfException {
        RepoBacking.of(this).signoff(userName, password, reason);
    }

    public void appendBoolean(String attrName, boolean value) throws DfException {
        RepoBacking.of(this).appendBoolean(attrName, value);
    }

    public void appendDouble(String attrName, double value) throws DfException {
        RepoBacking.of(this).appendDouble(attrName, value);
    }

    public void appendId(String attrName, IDfId value) throws DfException {
        RepoBacking.of(this).appendId(attrName, value);
    }

    public void appendInt(String attrName, int value) throws DfException {
        RepoBacking.of(this).appendInt(attrName, value);
    }

    public void appendString(String attrName, String value) throws DfException {
        doInsertString(attrName, getValueCount(attrName), value, null);
    }

    public void appendTime(String attrName, IDfTime value) throws DfException {
        RepoBacking.of(this).appendTime(attrName, value);
    }

    public void appendValue(String attrName, IDfValue value) throws DfException {
        RepoBacking.of(this).appendValue(attrName, value);
    }

    public String dump() throws DfException {
        return RepoBacking.of(this).dump();
    }

    public Enumeration enumAttrs() throws DfException {
        return RepoBacking.of(this).enumAttrs();
    }

    public int findAttrIndex(String attrName) throws DfException {
        return RepoBacking.of(this).findAttrIndex(attrName);
    }

    public int findBoolean(String attrName, boolean value) throws DfException {
        return RepoBacking.of(this).findBoolean(attrName, value);
    }

    public int findDouble(String attrName, double value) throws DfException {
        return RepoBacking.of(this).findDouble(attrName, value);
    }

    public int findId(String attrName, IDfId value) throws DfException {
        return RepoBacking.of(this).findId(attrName, value);
    }

    public int findInt(String attrName, int value) throws DfException {
        return RepoBacking.of(this).findInt(attrName, value);
    }

    public int findString(String attrName, String value) throws DfException {
        return RepoBacking.of(this).findString(attrName, value);
    }

    public int findTime(String attrName, IDfTime value) throws DfException {
        return RepoBacking.of(this).findTime(attrName, value);
    }

    public int findValue(String attrName, IDfValue value) throws DfException {
        return RepoBacking.of(this).findValue(attrName, value);
    }

    public String getAllRepeatingStrings(String attrName, String separator) throws DfException {
        return RepoBacking.of(this).getAllRepeatingStrings(attrName, separator);
    }

    public IDfAttr getAttr(int index) throws DfException {
        return RepoBacking.of(this).getAttr(index);
    }

    public int getAttrCount() throws DfException {
        return RepoBacking.of(this).getAttrCount();
    }

    public int getAttrDataType(String attrName) throws DfException {
        return RepoBacking.of(this).getAttrDataType(attrName);
    }

    public boolean getBoolean(String attrName) throws DfException {
        return RepoBacking.of(this).getBoolean(attrName);
    }

    public double getDouble(String attrName) throws DfException {
        return RepoBacking.of(this).getDouble(attrName);
    }

    public IDfId getId(String attrName) throws DfException {
        return RepoBacking.of(this).getId(attrName);
    }

    public int getInt(String attrName) throws DfException {
        return RepoBacking.of(this).getInt(attrName);
    }

    public long getLong(String attrName) throws DfException {
        return RepoBacking.of(this).getLong(attrName);
    }

    public IDfId getObjectId() throws DfException {
        return RepoBacking.of(this).getObjectId();
    }

    public IDfSession getObjectSession() {
        return RepoBacking.of(this).getObjectSession();
    }

    public IDfSession getOriginalSession() {
        return RepoBacking.of(this).getOriginalSession();
    }

    public boolean getRepeatingBoolean(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingBoolean(attrName, index);
    }

    public double getRepeatingDouble(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingDouble(attrName, index);
    }

    public IDfId getRepeatingId(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingId(attrName, index);
    }

    public int getRepeatingInt(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingInt(attrName, index);
    }

    public long getRepeatingLong(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingLong(attrName, index);
    }

    public String getRepeatingString(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingString(attrName, index);
    }

    public IDfTime getRepeatingTime(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingTime(attrName, index);
    }

    public IDfValue getRepeatingValue(String attrName, int index) throws DfException {
        return RepoBacking.of(this).getRepeatingValue(attrName, index);
    }

    public IDfSession getSession() throws DfException {
        return RepoBacking.of(this).getSession();
    }

    public IDfSessionManager getSessionManager() {
        return RepoBacking.of(this).getSessionManager();
    }

    public String getString(String attrName) throws DfException {
        return RepoBacking.of(this).getString(attrName);
    }

    public IDfTime getTime(String attrName) throws DfException {
        return RepoBacking.of(this).getTime(attrName);
    }

    public IDfValue getValue(String attrName) throws DfException {
        return RepoBacking.of(this).getValue(attrName);
    }

    public IDfValue getValueAt(int index) throws DfException {
        return RepoBacking.of(this).getValueAt(index);
    }

    public int getValueCount(String attrName) throws DfException {
        return RepoBacking.of(this).getValueCount(attrName);
    }

    public boolean hasAttr(String attrName) throws DfException {
        return RepoBacking.of(this).hasAttr(attrName);
    }

    public void insertBoolean(String attrName, int index, boolean value) throws DfException {
        RepoBacking.of(this).insertBoolean(attrName, index, value);
    }

    public void insertDouble(String attrName, int index, double value) throws DfException {
        RepoBacking.of(this).insertDouble(attrName, index, value);
    }

    public void insertId(String attrName, int index, IDfId value) throws DfException {
        RepoBacking.of(this).insertId(attrName, index, value);
    }

    public void insertInt(String attrName, int index, int value) throws DfException {
        RepoBacking.of(this).insertInt(attrName, index, value);
    }

    public void insertString(String attrName, int index, String value) throws DfException {
        doInsertString(attrName, index, value, null);
    }

    public void insertTime(String attrName, int index, IDfTime value) throws DfException {
        RepoBacking.of(this).insertTime(attrName, index, value);
    }

    public void insertValue(String attrName, int index, IDfValue value) throws DfException {
        RepoBacking.of(this).insertValue(attrName, index, value);
    }

    public boolean isAttrRepeating(String attrName) throws DfException {
        return RepoBacking.of(this).isAttrRepeating(attrName);
    }

    public boolean isNull(String attrName) throws DfException {
        return RepoBacking.of(this).isNull(attrName);
    }

    public void remove(String attrName, int index) throws DfException {
        doRemove(attrName, index, index, null);
    }

    public void removeAll(String attrName) throws DfException {
        doRemove(attrName, 0, getValueCount(attrName) - 1, null);
    }

    // Typed values reach the object as text through doSetString, as the hook subclasses (aspects) override.
    public void setBoolean(String attrName, boolean value) throws DfException {
        doSetString(attrName, 0, String.valueOf(value), null);
    }

    public void setDouble(String attrName, double value) throws DfException {
        doSetString(attrName, 0, String.valueOf(value), null);
    }

    public void setId(String attrName, IDfId value) throws DfException {
        RepoBacking.of(this).setId(attrName, value);
    }

    public void setInt(String attrName, int value) throws DfException {
        doSetString(attrName, 0, String.valueOf(value), null);
    }

    public void setNull(String attrName) throws DfException {
        RepoBacking.of(this).setNull(attrName);
    }

    public void setRepeatingBoolean(String attrName, int index, boolean value) throws DfException {
        doSetString(attrName, index, String.valueOf(value), null);
    }

    public void setRepeatingDouble(String attrName, int index, double value) throws DfException {
        doSetString(attrName, index, String.valueOf(value), null);
    }

    public void setRepeatingId(String attrName, int index, IDfId value) throws DfException {
        RepoBacking.of(this).setRepeatingId(attrName, index, value);
    }

    public void setRepeatingInt(String attrName, int index, int value) throws DfException {
        doSetString(attrName, index, String.valueOf(value), null);
    }

    public void setRepeatingString(String attrName, int index, String value) throws DfException {
        doSetString(attrName, index, value, null);
    }

    public void setRepeatingTime(String attrName, int index, IDfTime value) throws DfException {
        RepoBacking.of(this).setRepeatingTime(attrName, index, value);
    }

    public void setRepeatingValue(String attrName, int index, IDfValue value) throws DfException {
        RepoBacking.of(this).setRepeatingValue(attrName, index, value);
    }

    public void setSessionManager(IDfSessionManager sessionManager) throws DfException {
        RepoBacking.of(this).setSessionManager(sessionManager);
    }

    public void setString(String attrName, String value) throws DfException {
        doSetString(attrName, 0, value, null);
    }

    public void setTime(String attrName, IDfTime value) throws DfException {
        RepoBacking.of(this).setTime(attrName, value);
    }

    public void setValue(String attrName, IDfValue value) throws DfException {
        RepoBacking.of(this).setValue(attrName, value);
    }

    public void truncate(String attrName, int index) throws DfException {
        RepoBacking.of(this).truncate(attrName, index);
    }

    public void attachAspect(String aspectName, String s2) throws DfException {
        RepoBacking.of(this).attachAspect(aspectName, s2);
    }

    public void detachAspect(String aspectName, String s2) throws DfException {
        RepoBacking.of(this).detachAspect(aspectName, s2);
    }

    public IDfList getAspects() throws DfException {
        return RepoBacking.of(this).getAspects();
    }
}
