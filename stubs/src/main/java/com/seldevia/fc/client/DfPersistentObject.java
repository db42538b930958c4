// Stand-in for the repository client API: DfPersistentObject.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoBacking;

import java.util.Enumeration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public class DfPersistentObject implements IDfPersistentObject {

    public void destroy() throws DfException {
        RepoBacking.of(this).destroy();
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

    public void removeChildRelative(String s, String s2, String s3) throws DfException {
        RepoBacking.of(this).removeChildRelative(s, s2, s3);
    }

    public void save() throws DfException {
        RepoBacking.of(this).save();
    }

    public void setPerformers(String s, IDfList list) throws DfException {
        RepoBacking.of(this).setPerformers(s, list);
    }

    public void setRelationName(String s) throws DfException {
        RepoBacking.of(this).setRelationName(s);
    }

    public IDfRelation addChildRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        return RepoBacking.of(this).addChildRelative(s, id, s2, b, s3);
    }

    public IDfRelation addParentRelative(String s, IDfId id, String s2, boolean b, String s3) throws DfException {
        return RepoBacking.of(this).addParentRelative(s, id, s2, b, s3);
    }

    public void removeParentRelative(String s, IDfId id, String s2) throws DfException {
        RepoBacking.of(this).removeParentRelative(s, id, s2);
    }

    public void revert() throws DfException {
        RepoBacking.of(this).revert();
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
        RepoBacking.of(this).appendString(s, s2);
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

    public IDfSession getObjectSession() throws DfException {
        return RepoBacking.of(this).getObjectSession();
    }

    public IDfSession getOriginalSession() throws DfException {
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

    public IDfSessionManager getSessionManager() throws DfException {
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
        RepoBacking.of(this).insertString(s, i, s2);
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
        RepoBacking.of(this).remove(s, i);
    }

    public void removeAll(String s) throws DfException {
        RepoBacking.of(this).removeAll(s);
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
        RepoBacking.of(this).setRepeatingString(s, i, s2);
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
        RepoBacking.of(this).setString(s, s2);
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
}
