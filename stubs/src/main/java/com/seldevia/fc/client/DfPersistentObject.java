// Stand-in for the repository client API: DfPersistentObject.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoBacking;

import java.util.Enumeration;
import java.util.Set;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public class DfPersistentObject implements IDfPersistentObject, IDfAspects {

    public void removeChildRelative(String s, String s2, String s3) throws DfException {
        doRemoveChildRelative(s, new DfId(s2), s3, null);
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

    public void destroy() throws DfException {
        doDestroy(false, null);
    }

    public void fetch(String s) throws DfException {
        RepoBacking.of(this).fetch(s);
    }

    public IDfCollection getChildRelatives(String s) throws DfException {
        return RepoBacking.of(this).getChildRelatives(s);
    }

    public String getName() throws DfException {
        return RepoBacking.of(this).getName();
    }

    public String getObjectName() throws DfException {
        return RepoBacking.of(this).getObjectName();
    }

    public IDfCollection getParentRelatives(String s) throws DfException {
        return RepoBacking.of(this).getParentRelatives(s);
    }

    public int getRuntimeState() throws DfException {
        return RepoBacking.of(this).getRuntimeState();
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

    public String getXPermitNames(String s) throws DfException {
        return RepoBacking.of(this).getXPermitNames(s);
    }

    public boolean isDeleted() throws DfException {
        return RepoBacking.of(this).isDeleted();
    }

    public boolean isDirty() throws DfException {
        return RepoBacking.of(this).isDirty();
    }

    public boolean isNew() throws DfException {
        return RepoBacking.of(this).isNew();
    }

    public void removeChildRelative(String s, IDfId id, String s3) throws DfException {
        doRemoveChildRelative(s, id, s3, null);
    }

    public void save() throws DfException {
        doSave(false, null, null);
    }

    public void setPerformers(String s, IDfList list) throws DfException {
        RepoBacking.of(this).setPerformers(s, list);
    }

    public void setRelationName(String s) throws DfException {
        RepoBacking.of(this).setRelationName(s);
    }

    public IDfRelation addChildRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        return doAddChildRelative(s, id, s2, b, s3, null);
    }

    public IDfRelation addParentRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        return doAddParentRelative(s, id, s2, b, s3, null);
    }

    public void removeParentRelative(String s, IDfId id, String s2) throws DfException {
        doRemoveParentRelative(s, id, s2, null);
    }

    public void revert() throws DfException {
        doRevert(false, null);
    }

    public void setDescription(String s) throws DfException {
        RepoBacking.of(this).setDescription(s);
    }

    public void signoff(String s, String s2, String s3) throws DfException {
        RepoBacking.of(this).signoff(s, s2, s3);
    }

    public void appendBoolean(String s, boolean b) throws DfException {
        RepoBacking.of(this).appendBoolean(s, b);
    }

    public void appendDouble(String s, double d) throws DfException {
        RepoBacking.of(this).appendDouble(s, d);
    }

    public void appendId(String s, IDfId id) throws DfException {
        RepoBacking.of(this).appendId(s, id);
    }

    public void appendInt(String s, int i) throws DfException {
        RepoBacking.of(this).appendInt(s, i);
    }

    public void appendString(String s, String s2) throws DfException {
        doInsertString(s, getValueCount(s), s2, null);
    }

    public void appendTime(String s, IDfTime time) throws DfException {
        RepoBacking.of(this).appendTime(s, time);
    }

    public void appendValue(String s, IDfValue value) throws DfException {
        RepoBacking.of(this).appendValue(s, value);
    }

    public String dump() throws DfException {
        return RepoBacking.of(this).dump();
    }

    public Enumeration enumAttrs() throws DfException {
        return RepoBacking.of(this).enumAttrs();
    }

    public int findAttrIndex(String s) throws DfException {
        return RepoBacking.of(this).findAttrIndex(s);
    }

    public int findBoolean(String s, boolean b) throws DfException {
        return RepoBacking.of(this).findBoolean(s, b);
    }

    public int findDouble(String s, double d) throws DfException {
        return RepoBacking.of(this).findDouble(s, d);
    }

    public int findId(String s, IDfId id) throws DfException {
        return RepoBacking.of(this).findId(s, id);
    }

    public int findInt(String s, int i) throws DfException {
        return RepoBacking.of(this).findInt(s, i);
    }

    public int findString(String s, String s2) throws DfException {
        return RepoBacking.of(this).findString(s, s2);
    }

    public int findTime(String s, IDfTime time) throws DfException {
        return RepoBacking.of(this).findTime(s, time);
    }

    public int findValue(String s, IDfValue value) throws DfException {
        return RepoBacking.of(this).findValue(s, value);
    }

    public String getAllRepeatingStrings(String s, String s2) throws DfException {
        return RepoBacking.of(this).getAllRepeatingStrings(s, s2);
    }

    public IDfAttr getAttr(int i) throws DfException {
        return RepoBacking.of(this).getAttr(i);
    }

    public int getAttrCount() throws DfException {
        return RepoBacking.of(this).getAttrCount();
    }

    public int getAttrDataType(String s) throws DfException {
        return RepoBacking.of(this).getAttrDataType(s);
    }

    public boolean getBoolean(String s) throws DfException {
        return RepoBacking.of(this).getBoolean(s);
    }

    public double getDouble(String s) throws DfException {
        return RepoBacking.of(this).getDouble(s);
    }

    public IDfId getId(String s) throws DfException {
        return RepoBacking.of(this).getId(s);
    }

    public int getInt(String s) throws DfException {
        return RepoBacking.of(this).getInt(s);
    }

    public long getLong(String s) throws DfException {
        return RepoBacking.of(this).getLong(s);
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

    public boolean getRepeatingBoolean(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingBoolean(s, i);
    }

    public double getRepeatingDouble(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingDouble(s, i);
    }

    public IDfId getRepeatingId(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingId(s, i);
    }

    public int getRepeatingInt(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingInt(s, i);
    }

    public long getRepeatingLong(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingLong(s, i);
    }

    public String getRepeatingString(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingString(s, i);
    }

    public IDfTime getRepeatingTime(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingTime(s, i);
    }

    public IDfValue getRepeatingValue(String s, int i) throws DfException {
        return RepoBacking.of(this).getRepeatingValue(s, i);
    }

    public IDfSession getSession() throws DfException {
        return RepoBacking.of(this).getSession();
    }

    public IDfSessionManager getSessionManager() {
        return RepoBacking.of(this).getSessionManager();
    }

    public String getString(String s) throws DfException {
        return RepoBacking.of(this).getString(s);
    }

    public IDfTime getTime(String s) throws DfException {
        return RepoBacking.of(this).getTime(s);
    }

    public IDfValue getValue(String s) throws DfException {
        return RepoBacking.of(this).getValue(s);
    }

    public IDfValue getValueAt(int i) throws DfException {
        return RepoBacking.of(this).getValueAt(i);
    }

    public int getValueCount(String s) throws DfException {
        return RepoBacking.of(this).getValueCount(s);
    }

    public boolean hasAttr(String s) throws DfException {
        return RepoBacking.of(this).hasAttr(s);
    }

    public void insertBoolean(String s, int i, boolean b) throws DfException {
        RepoBacking.of(this).insertBoolean(s, i, b);
    }

    public void insertDouble(String s, int i, double d) throws DfException {
        RepoBacking.of(this).insertDouble(s, i, d);
    }

    public void insertId(String s, int i, IDfId id) throws DfException {
        RepoBacking.of(this).insertId(s, i, id);
    }

    public void insertInt(String s, int i, int i2) throws DfException {
        RepoBacking.of(this).insertInt(s, i, i2);
    }

    public void insertString(String s, int i, String s2) throws DfException {
        doInsertString(s, i, s2, null);
    }

    public void insertTime(String s, int i, IDfTime time) throws DfException {
        RepoBacking.of(this).insertTime(s, i, time);
    }

    public void insertValue(String s, int i, IDfValue value) throws DfException {
        RepoBacking.of(this).insertValue(s, i, value);
    }

    public boolean isAttrRepeating(String s) throws DfException {
        return RepoBacking.of(this).isAttrRepeating(s);
    }

    public boolean isNull(String s) throws DfException {
        return RepoBacking.of(this).isNull(s);
    }

    public void remove(String s, int i) throws DfException {
        doRemove(s, i, i, null);
    }

    public void removeAll(String s) throws DfException {
        doRemove(s, 0, getValueCount(s) - 1, null);
    }

    public void setBoolean(String s, boolean b) throws DfException {
        RepoBacking.of(this).setBoolean(s, b);
    }

    public void setDouble(String s, double d) throws DfException {
        RepoBacking.of(this).setDouble(s, d);
    }

    public void setId(String s, IDfId id) throws DfException {
        RepoBacking.of(this).setId(s, id);
    }

    public void setInt(String s, int i) throws DfException {
        RepoBacking.of(this).setInt(s, i);
    }

    public void setNull(String s) throws DfException {
        RepoBacking.of(this).setNull(s);
    }

    public void setRepeatingBoolean(String s, int i, boolean b) throws DfException {
        RepoBacking.of(this).setRepeatingBoolean(s, i, b);
    }

    public void setRepeatingDouble(String s, int i, double d) throws DfException {
        RepoBacking.of(this).setRepeatingDouble(s, i, d);
    }

    public void setRepeatingId(String s, int i, IDfId id) throws DfException {
        RepoBacking.of(this).setRepeatingId(s, i, id);
    }

    public void setRepeatingInt(String s, int i, int i2) throws DfException {
        RepoBacking.of(this).setRepeatingInt(s, i, i2);
    }

    public void setRepeatingString(String s, int i, String s2) throws DfException {
        doSetString(s, i, s2, null);
    }

    public void setRepeatingTime(String s, int i, IDfTime time) throws DfException {
        RepoBacking.of(this).setRepeatingTime(s, i, time);
    }

    public void setRepeatingValue(String s, int i, IDfValue value) throws DfException {
        RepoBacking.of(this).setRepeatingValue(s, i, value);
    }

    public void setSessionManager(IDfSessionManager sessionManager) throws DfException {
        RepoBacking.of(this).setSessionManager(sessionManager);
    }

    public void setString(String s, String s2) throws DfException {
        doSetString(s, 0, s2, null);
    }

    public void setTime(String s, IDfTime time) throws DfException {
        RepoBacking.of(this).setTime(s, time);
    }

    public void setValue(String s, IDfValue value) throws DfException {
        RepoBacking.of(this).setValue(s, value);
    }

    public void truncate(String s, int i) throws DfException {
        RepoBacking.of(this).truncate(s, i);
    }

    public void attachAspect(String s, String s2) throws DfException {
        RepoBacking.of(this).attachAspect(s, s2);
    }

    public void detachAspect(String s, String s2) throws DfException {
        RepoBacking.of(this).detachAspect(s, s2);
    }

    public IDfList getAspects() throws DfException {
        return RepoBacking.of(this).getAspects();
    }
}
