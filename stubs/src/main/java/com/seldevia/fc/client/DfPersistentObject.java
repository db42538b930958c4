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

    public void setDescription(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setDescription");
    }

    public void signoff(String s, String s2, String s3) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.signoff");
    }

    public void appendBoolean(String s, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendBoolean");
    }

    public void appendDouble(String s, double d) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendDouble");
    }

    public void appendId(String s, IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendId");
    }

    public void appendInt(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendInt");
    }

    public void appendString(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendString");
    }

    public void appendTime(String s, IDfTime time) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendTime");
    }

    public void appendValue(String s, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.appendValue");
    }

    public String dump() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.dump");
    }

    public Enumeration enumAttrs() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.enumAttrs");
    }

    public int findAttrIndex(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findAttrIndex");
    }

    public int findBoolean(String s, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findBoolean");
    }

    public int findDouble(String s, double d) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findDouble");
    }

    public int findId(String s, IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findId");
    }

    public int findInt(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findInt");
    }

    public int findString(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findString");
    }

    public int findTime(String s, IDfTime time) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findTime");
    }

    public int findValue(String s, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.findValue");
    }

    public String getAllRepeatingStrings(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAllRepeatingStrings");
    }

    public IDfAttr getAttr(int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttr");
    }

    public int getAttrCount() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttrCount");
    }

    public int getAttrDataType(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getAttrDataType");
    }

    public boolean getBoolean(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getBoolean");
    }

    public double getDouble(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getDouble");
    }

    public IDfId getId(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getId");
    }

    public int getInt(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getInt");
    }

    public long getLong(String s) throws DfException {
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

    public boolean getRepeatingBoolean(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingBoolean");
    }

    public double getRepeatingDouble(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingDouble");
    }

    public IDfId getRepeatingId(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingId");
    }

    public int getRepeatingInt(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingInt");
    }

    public long getRepeatingLong(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingLong");
    }

    public String getRepeatingString(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingString");
    }

    public IDfTime getRepeatingTime(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingTime");
    }

    public IDfValue getRepeatingValue(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getRepeatingValue");
    }

    public IDfSession getSession() throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getSession");
    }

    public IDfSessionManager getSessionManager() {
        throw new UnsupportedOperationException("DfPersistentObject.getSessionManager");
    }

    public String getString(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getString");
    }

    public IDfTime getTime(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getTime");
    }

    public IDfValue getValue(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValue");
    }

    public IDfValue getValueAt(int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValueAt");
    }

    public int getValueCount(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.getValueCount");
    }

    public boolean hasAttr(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.hasAttr");
    }

    public void insertBoolean(String s, int i, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertBoolean");
    }

    public void insertDouble(String s, int i, double d) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertDouble");
    }

    public void insertId(String s, int i, IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertId");
    }

    public void insertInt(String s, int i, int i2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertInt");
    }

    public void insertString(String s, int i, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertString");
    }

    public void insertTime(String s, int i, IDfTime time) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertTime");
    }

    public void insertValue(String s, int i, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.insertValue");
    }

    public boolean isAttrRepeating(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isAttrRepeating");
    }

    public boolean isNull(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.isNull");
    }

    public void remove(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.remove");
    }

    public void removeAll(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.removeAll");
    }

    public void setBoolean(String s, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setBoolean");
    }

    public void setDouble(String s, double d) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setDouble");
    }

    public void setId(String s, IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setId");
    }

    public void setInt(String s, int i) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setInt");
    }

    public void setNull(String s) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setNull");
    }

    public void setRepeatingBoolean(String s, int i, boolean b) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingBoolean");
    }

    public void setRepeatingDouble(String s, int i, double d) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingDouble");
    }

    public void setRepeatingId(String s, int i, IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingId");
    }

    public void setRepeatingInt(String s, int i, int i2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingInt");
    }

    public void setRepeatingString(String s, int i, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingString");
    }

    public void setRepeatingTime(String s, int i, IDfTime time) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingTime");
    }

    public void setRepeatingValue(String s, int i, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setRepeatingValue");
    }

    public void setSessionManager(IDfSessionManager sessionManager) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setSessionManager");
    }

    public void setString(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setString");
    }

    public void setTime(String s, IDfTime time) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setTime");
    }

    public void setValue(String s, IDfValue value) throws DfException {
        throw new UnsupportedOperationException("DfPersistentObject.setValue");
    }

    public void truncate(String s, int i) throws DfException {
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
