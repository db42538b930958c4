// Stand-in for the repository client API: IDfTypedObject.
package com.seldevia.fc.client;

import java.util.Enumeration;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public interface IDfTypedObject {
    void appendBoolean(String attrName, boolean value) throws DfException;

    void appendDouble(String attrName, double value) throws DfException;

    void appendId(String attrName, IDfId value) throws DfException;

    void appendInt(String attrName, int value) throws DfException;

    void appendString(String attrName, String value) throws DfException;

    void appendTime(String attrName, IDfTime value) throws DfException;

    void appendValue(String attrName, IDfValue value) throws DfException;

    String dump() throws DfException;

    Enumeration enumAttrs() throws DfException;

    int findAttrIndex(String attrName) throws DfException;

    int findBoolean(String attrName, boolean value) throws DfException;

    int findDouble(String attrName, double value) throws DfException;

    int findId(String attrName, IDfId value) throws DfException;

    int findInt(String attrName, int value) throws DfException;

    int findString(String attrName, String value) throws DfException;

    int findTime(String attrName, IDfTime value) throws DfException;

    int findValue(String attrName, IDfValue value) throws DfException;

    String getAllRepeatingStrings(String attrName, String separator) throws DfException;

    IDfAttr getAttr(int index) throws DfException;

    int getAttrCount() throws DfException;

    int getAttrDataType(String attrName) throws DfException;

    boolean getBoolean(String attrName) throws DfException;

    double getDouble(String attrName) throws DfException;

    IDfId getId(String attrName) throws DfException;

    int getInt(String attrName) throws DfException;

    long getLong(String attrName) throws DfException;

    IDfId getObjectId() throws DfException;

    IDfSession getObjectSession();

    IDfSession getOriginalSession();

    boolean getRepeatingBoolean(String attrName, int index) throws DfException;

    double getRepeatingDouble(String attrName, int index) throws DfException;

    IDfId getRepeatingId(String attrName, int index) throws DfException;

    int getRepeatingInt(String attrName, int index) throws DfException;

    long getRepeatingLong(String attrName, int index) throws DfException;

    String getRepeatingString(String attrName, int index) throws DfException;

    IDfTime getRepeatingTime(String attrName, int index) throws DfException;

    IDfValue getRepeatingValue(String attrName, int index) throws DfException;

    IDfSession getSession() throws DfException;

    IDfSessionManager getSessionManager();

    String getString(String attrName) throws DfException;

    IDfTime getTime(String attrName) throws DfException;

    IDfValue getValue(String attrName) throws DfException;

    IDfValue getValueAt(int index) throws DfException;

    int getValueCount(String attrName) throws DfException;

    boolean hasAttr(String attrName) throws DfException;

    void insertBoolean(String attrName, int index, boolean value) throws DfException;

    void insertDouble(String attrName, int index, double value) throws DfException;

    void insertId(String attrName, int index, IDfId value) throws DfException;

    void insertInt(String attrName, int index, int value) throws DfException;

    void insertString(String attrName, int index, String value) throws DfException;

    void insertTime(String attrName, int index, IDfTime value) throws DfException;

    void insertValue(String attrName, int index, IDfValue value) throws DfException;

    boolean isAttrRepeating(String attrName) throws DfException;

    boolean isNull(String attrName) throws DfException;

    void remove(String attrName, int index) throws DfException;

    void removeAll(String attrName) throws DfException;

    void setBoolean(String attrName, boolean value) throws DfException;

    void setDouble(String attrName, double value) throws DfException;

    void setId(String attrName, IDfId value) throws DfException;

    void setInt(String attrName, int value) throws DfException;

    void setNull(String attrName) throws DfException;

    void setRepeatingBoolean(String attrName, int index, boolean value) throws DfException;

    void setRepeatingDouble(String attrName, int index, double value) throws DfException;

    void setRepeatingId(String attrName, int index, IDfId value) throws DfException;

    void setRepeatingInt(String attrName, int index, int value) throws DfException;

    void setRepeatingString(String attrName, int index, String value) throws DfException;

    void setRepeatingTime(String attrName, int index, IDfTime value) throws DfException;

    void setRepeatingValue(String attrName, int index, IDfValue value) throws DfException;

    void setSessionManager(IDfSessionManager sessionManager) throws DfException;

    void setString(String attrName, String value) throws DfException;

    void setTime(String attrName, IDfTime value) throws DfException;

    void setValue(String attrName, IDfValue value) throws DfException;

    void truncate(String attrName, int index) throws DfException;
}
