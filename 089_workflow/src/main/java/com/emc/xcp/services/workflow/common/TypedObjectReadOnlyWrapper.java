/*
 * Wraps another typed object so that code handed it can read attributes but not change them. Each
 * read method, such as getString, findId, getRepeatingTime or dump, forwards to the wrapped object
 * held in m_tobj and returns its answer unchanged. Each method that would change attribute values
 * (append, insert, set, remove, truncate) throws UnsupportedOperationException instead of
 * forwarding. getSession and getSessionManager return null and setSessionManager does nothing,
 * while getObjectSession and getOriginalSession forward. The wrapper keeps no state besides that
 * reference, so reads always reflect the wrapped object's current values.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.util.Enumeration;

/**
 * Package-private, so only classes in this package can create or name it; instances are usable
 * wherever the typed-object interface is expected.
 */
class TypedObjectReadOnlyWrapper implements IDfTypedObject
{
    // constructors

    public TypedObjectReadOnlyWrapper(IDfTypedObject tobj)
    {
        // Keeps the reference as given, so later changes made through the original object show up
        // in reads here; a null argument is accepted but makes each forwarding call throw
        // NullPointerException.
        m_tobj = tobj;
    }

    // overridden methods

    public void appendBoolean(String attrName, boolean b) throws DfException
    {
        // UnsupportedOperationException is unchecked, so it passes through callers that catch only
        // DfException; the same holds for each throwing mutator below.
        throw new UnsupportedOperationException();
    }

    public void appendDouble(String attrName, double d) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void appendId(String attrName, IDfId id) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void appendInt(String attrName, int i) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void appendString(String attrName, String s) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void appendTime(String attrName, IDfTime time) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void appendValue(String attrName, IDfValue value) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The text comes entirely from the wrapped object, so it describes that object rather than the
     * wrapper.
     */
    public String dump() throws DfException
    {
        return m_tobj.dump();
    }

    /**
     * Returns the wrapped object's enumeration itself; nothing here wraps the attributes it
     * yields.
     */
    public Enumeration enumAttrs() throws DfException
    {
        return m_tobj.enumAttrs();
    }

    /**
     * Forwards the name unchanged, so an unknown name gets whatever result or exception the
     * wrapped object gives.
     */
    public int findAttrIndex(String attrName) throws DfException
    {
        return m_tobj.findAttrIndex(attrName);
    }

    /**
     * The find methods pass both arguments through and return the wrapped object's int result as
     * is.
     */
    public int findBoolean(String attrName, boolean b) throws DfException
    {
        return m_tobj.findBoolean(attrName, b);
    }

    public int findDouble(String attrName, double d) throws DfException
    {
        return m_tobj.findDouble(attrName, d);
    }

    public int findId(String attrName, IDfId id) throws DfException
    {
        return m_tobj.findId(attrName, id);
    }

    public int findInt(String attrName, int i) throws DfException
    {
        return m_tobj.findInt(attrName, i);
    }

    public int findString(String attrName, String s) throws DfException
    {
        return m_tobj.findString(attrName, s);
    }

    public int findTime(String attrName, IDfTime time) throws DfException
    {
        return m_tobj.findTime(attrName, time);
    }

    public int findValue(String attrName, IDfValue value) throws DfException
    {
        return m_tobj.findValue(attrName, value);
    }

    /**
     * The separator is passed through unchanged; joining the values is done by the wrapped object.
     */
    public String getAllRepeatingStrings(String attrName, String sep) throws DfException
    {
        return m_tobj.getAllRepeatingStrings(attrName, sep);
    }

    /**
     * Index-based lookups use the wrapped object's attribute order, so indexes from getAttrCount,
     * getAttr and getValueAt line up with it.
     */
    public IDfAttr getAttr(int index) throws DfException
    {
        return m_tobj.getAttr(index);
    }

    public int getAttrCount() throws DfException
    {
        return m_tobj.getAttrCount();
    }

    public int getAttrDataType(String attrName) throws DfException
    {
        return m_tobj.getAttrDataType(attrName);
    }

    public boolean getBoolean(String attrName) throws DfException
    {
        return m_tobj.getBoolean(attrName);
    }

    public double getDouble(String attrName) throws DfException
    {
        return m_tobj.getDouble(attrName);
    }

    public IDfId getId(String attrName) throws DfException
    {
        return m_tobj.getId(attrName);
    }

    public int getInt(String attrName) throws DfException
    {
        return m_tobj.getInt(attrName);
    }

    public long getLong(String attrName) throws DfException
    {
        return m_tobj.getLong(attrName);
    }

    /**
     * Reports the wrapped object's id, so the wrapper and the wrapped object cannot be told apart
     * by id.
     */
    public IDfId getObjectId() throws DfException
    {
        return m_tobj.getObjectId();
    }

    /**
     * Repeating getters pass the value index straight through; range checks, if any, happen in the
     * wrapped object.
     */
    public boolean getRepeatingBoolean(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingBoolean(attrName, i);
    }

    public double getRepeatingDouble(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingDouble(attrName, i);
    }

    public IDfId getRepeatingId(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingId(attrName, i);
    }

    public int getRepeatingInt(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingInt(attrName, i);
    }

    public long getRepeatingLong(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingLong(attrName, i);
    }

    public String getRepeatingString(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingString(attrName, i);
    }

    public IDfTime getRepeatingTime(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingTime(attrName, i);
    }

    public IDfValue getRepeatingValue(String attrName, int i) throws DfException
    {
        return m_tobj.getRepeatingValue(attrName, i);
    }

    /**
     * Returns null instead of forwarding, so callers cannot reach a session through this method on
     * the wrapper; getObjectSession below does forward.
     */
    public IDfSession getSession()
    {
        return null;
    }

    public String getString(String attrName) throws DfException
    {
        return m_tobj.getString(attrName);
    }

    public IDfTime getTime(String attrName) throws DfException
    {
        return m_tobj.getTime(attrName);
    }

    /**
     * Returned ids, times and values come straight from the wrapped object and are not wrapped, so
     * the read-only rule covers only calls made on this class.
     */
    public IDfValue getValue(String attrName) throws DfException
    {
        return m_tobj.getValue(attrName);
    }

    public IDfValue getValueAt(int index) throws DfException
    {
        return m_tobj.getValueAt(index);
    }

    public int getValueCount(String attrName) throws DfException
    {
        return m_tobj.getValueCount(attrName);
    }

    public boolean hasAttr(String attrName) throws DfException
    {
        return m_tobj.hasAttr(attrName);
    }

    /**
     * Inserts at a value index are refused like appends, whatever the index.
     */
    public void insertBoolean(String attrName, int i, boolean b) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertDouble(String attrName, int i, double d) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertId(String attrName, int i, IDfId id) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertInt(String attrName, int i, int j) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertString(String attrName, int i, String s) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertTime(String attrName, int i, IDfTime time) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void insertValue(String attrName, int i, IDfValue value) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Metadata queries such as this and isNull forward, so callers can inspect an attribute before
     * reading it.
     */
    public boolean isAttrRepeating(String attrName) throws DfException
    {
        return m_tobj.isAttrRepeating(attrName);
    }

    public boolean isNull(String attrName) throws DfException
    {
        return m_tobj.isNull(attrName);
    }

    /**
     * Removal of one value or of all values is refused.
     */
    public void remove(String attrName, int index) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void removeAll(String attrName) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Setters throw before touching the wrapped object, so a refused call leaves its values as
     * they were.
     */
    public void setBoolean(String attrName, boolean b) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setDouble(String attrName, double d) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setId(String attrName, IDfId id) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setInt(String attrName, int i) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Clearing a value to null counts as a change and is refused too.
     */
    public void setNull(String attrName) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Repeating setters throw regardless of index, including indexes that would be out of range.
     */
    public void setRepeatingBoolean(String attrName, int i, boolean b) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingDouble(String attrName, int i, double d) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingId(String attrName, int i, IDfId id) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingInt(String attrName, int i, int j) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingString(String attrName, int i, String s) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingTime(String attrName, int i, IDfTime time) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setRepeatingValue(String attrName, int i, IDfValue value) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setString(String attrName, String s) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setTime(String attrName, IDfTime time) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    public void setValue(String attrName, IDfValue value) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Truncation is refused like the other mutators, for any count.
     */
    public void truncate(String attrName, int i) throws DfException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null without asking the wrapped object.
     */
    public IDfSessionManager getSessionManager()
    {
        return null;
    }

    /**
     * Accepts and ignores any manager, null included, and throws nothing, so a caller setting one
     * sees no error while getSessionManager still returns null.
     */
    public void setSessionManager(IDfSessionManager idfsessionmanager)
            throws DfException
    {

    }

    /**
     * Unlike getSession, these two forward, so the wrapped object's sessions stay reachable
     * through the wrapper.
     */
    public IDfSession getObjectSession()
    {
        return m_tobj.getObjectSession();
    }

    public IDfSession getOriginalSession()
    {
        return m_tobj.getOriginalSession();
    }

    // variables
    private IDfTypedObject m_tobj;
}
