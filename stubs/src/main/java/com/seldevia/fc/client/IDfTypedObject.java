// Stand-in for the repository client API: IDfTypedObject.
package com.seldevia.fc.client;

import java.util.Enumeration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public interface IDfTypedObject {
    void appendBoolean(String s, boolean b) throws DfException;

    void appendDouble(String s, double d) throws DfException;

    void appendId(String s, IDfId id) throws DfException;

    void appendInt(String s, int i) throws DfException;

    void appendString(String s, String s2) throws DfException;

    void appendTime(String s, IDfTime time) throws DfException;

    void appendValue(String s, IDfValue value) throws DfException;

    String dump() throws DfException;

    Enumeration enumAttrs() throws DfException;

    int findAttrIndex(String s) throws DfException;

    int findBoolean(String s, boolean b) throws DfException;

    int findDouble(String s, double d) throws DfException;

    int findId(String s, IDfId id) throws DfException;

    int findInt(String s, int i) throws DfException;

    int findString(String s, String s2) throws DfException;

    int findTime(String s, IDfTime time) throws DfException;

    int findValue(String s, IDfValue value) throws DfException;

    String getAllRepeatingStrings(String s, String s2) throws DfException;

    IDfAttr getAttr(int i) throws DfException;

    int getAttrCount() throws DfException;

    int getAttrDataType(String s) throws DfException;

    boolean getBoolean(String s) throws DfException;

    double getDouble(String s) throws DfException;

    IDfId getId(String s) throws DfException;

    int getInt(String s) throws DfException;

    long getLong(String s) throws DfException;

    IDfId getObjectId() throws DfException;

    IDfSession getObjectSession();

    IDfSession getOriginalSession();

    boolean getRepeatingBoolean(String s, int i) throws DfException;

    double getRepeatingDouble(String s, int i) throws DfException;

    IDfId getRepeatingId(String s, int i) throws DfException;

    int getRepeatingInt(String s, int i) throws DfException;

    long getRepeatingLong(String s, int i) throws DfException;

    String getRepeatingString(String s, int i) throws DfException;

    IDfTime getRepeatingTime(String s, int i) throws DfException;

    IDfValue getRepeatingValue(String s, int i) throws DfException;

    IDfSession getSession() throws DfException;

    IDfSessionManager getSessionManager();

    String getString(String s) throws DfException;

    IDfTime getTime(String s) throws DfException;

    IDfValue getValue(String s) throws DfException;

    IDfValue getValueAt(int i) throws DfException;

    int getValueCount(String s) throws DfException;

    boolean hasAttr(String s) throws DfException;

    void insertBoolean(String s, int i, boolean b) throws DfException;

    void insertDouble(String s, int i, double d) throws DfException;

    void insertId(String s, int i, IDfId id) throws DfException;

    void insertInt(String s, int i, int i2) throws DfException;

    void insertString(String s, int i, String s2) throws DfException;

    void insertTime(String s, int i, IDfTime time) throws DfException;

    void insertValue(String s, int i, IDfValue value) throws DfException;

    boolean isAttrRepeating(String s) throws DfException;

    boolean isNull(String s) throws DfException;

    void remove(String s, int i) throws DfException;

    void removeAll(String s) throws DfException;

    void setBoolean(String s, boolean b) throws DfException;

    void setDouble(String s, double d) throws DfException;

    void setId(String s, IDfId id) throws DfException;

    void setInt(String s, int i) throws DfException;

    void setNull(String s) throws DfException;

    void setRepeatingBoolean(String s, int i, boolean b) throws DfException;

    void setRepeatingDouble(String s, int i, double d) throws DfException;

    void setRepeatingId(String s, int i, IDfId id) throws DfException;

    void setRepeatingInt(String s, int i, int i2) throws DfException;

    void setRepeatingString(String s, int i, String s2) throws DfException;

    void setRepeatingTime(String s, int i, IDfTime time) throws DfException;

    void setRepeatingValue(String s, int i, IDfValue value) throws DfException;

    void setSessionManager(IDfSessionManager sessionManager) throws DfException;

    void setString(String s, String s2) throws DfException;

    void setTime(String s, IDfTime time) throws DfException;

    void setValue(String s, IDfValue value) throws DfException;

    void truncate(String s, int i) throws DfException;
}
