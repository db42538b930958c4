/*
 * Runs a DQL query on a session it takes from a session manager and exposes the result as an
 * IDfCollection. Apart from close and getSession, each collection method passes straight through
 * to the wrapped result. A constructor begins client control on the manager, gets a session for
 * the target docbase and executes the query. If any step after the session is obtained throws, it
 * releases that session before rethrowing. Otherwise the session stays held until close, which
 * closes the collection and then releases the session and ends client control. Callers must call
 * close once they are done reading, or the session is never returned to the manager.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

public final class CollectionSessionSafe implements IDfCollection
{
    /**
     * originalDocbase must be non-null, because it is compared with equals below. docbaseScope
     * names the repository to query. A null or empty scope means the original docbase.
     */
    public CollectionSessionSafe(IDfSessionManager smgr, String originalDocbase, String docbaseScope, String queryStr, int queryType) throws DfException {
        if(docbaseScope == null || docbaseScope.length() == 0) {
            docbaseScope = originalDocbase;
        }

        // Suppose originalDocbase is "A". A scope of "" becomes "A", which is not a different
        // scope, so the given manager is used. A scope of "B" is different and may need a separate
        // manager.
        boolean differentScope = !originalDocbase.equals(docbaseScope);
        try
        {
            m_smgr = smgr;
            // This happens only when the given manager holds no credentials for the target
            // docbase. A fresh manager is then created and given the identity registered for the
            // original docbase, so the query runs in "B" with "A"'s login.
            if(differentScope && !m_smgr.hasIdentity(docbaseScope) ) {
                IDfSessionManager actualSessionMgr = DfcUtil.getClient().newSessionManager();
                actualSessionMgr.setIdentity( docbaseScope, m_smgr.getIdentity(originalDocbase) );
                m_smgr = actualSessionMgr;
            }
            // Client control is begun on whichever manager will hand out the session, so that
            // close later ends it on the same manager.
            m_smgr.beginClientControl();
            m_dfsession = m_smgr.getSession(docbaseScope);
            IDfQuery query = DfcUtil.getQuery();
            query.setDQL(queryStr);
            // The query runs once, here. The resulting collection stays open, tied to m_dfsession,
            // until close.
            m_collection = query.execute(m_dfsession, queryType);
        }
        catch(RuntimeException ex)
        {
            // Both checks are needed. If getSession itself threw, m_dfsession is still null and
            // there is nothing to release.
            if(m_smgr != null && m_dfsession != null)
            {
                m_smgr.release(m_dfsession);
            }
            // A constructor that throws leaves the caller no object to close, so the session must
            // be given back here. Both unchecked and DFC exceptions take this path before being
            // rethrown unchanged.
            throw ex;
        }
        catch(DfException ex)
        {
            if(m_smgr != null && m_dfsession != null)
            {
                m_smgr.release(m_dfsession);
            }
            throw ex;
        }
    }

    /**
     * This constructor does no scope handling: the query always runs in the named docbase, with
     * the given manager.
     */
    public CollectionSessionSafe(IDfSessionManager smgr, String docbase, String queryStr, int queryType) throws DfException
    {
        try
        {
            m_smgr = smgr;
            // Here the query object is built before client control starts. A failure at this point
            // leaves m_dfsession null, so the catch blocks release nothing.
            IDfQuery query = DfcUtil.getQuery();
            query.setDQL(queryStr);
            m_smgr.beginClientControl();
            m_dfsession = m_smgr.getSession(docbase);
            m_collection = query.execute(m_dfsession, queryType);
        }
        catch(RuntimeException ex)
        {
            if(m_smgr != null && m_dfsession != null)
            {
                m_smgr.release(m_dfsession);
            }
            throw ex;
        }
        catch(DfException ex)
        {
            if(m_smgr != null && m_dfsession != null)
            {
                m_smgr.release(m_dfsession);
            }
            throw ex;
        }
    }

    /**
     * The collection is closed first. The finally block still returns the session and ends client
     * control if that close throws.
     */
    public void close() throws DfException
    { try {
          m_collection.close();
      } finally {
        if(m_smgr != null && m_dfsession != null) {
          m_smgr.release(m_dfsession);
          // Clearing the session reference stops a second close from releasing the session or
          // ending client control again.
          m_dfsession = null;
          m_smgr.endClientControl();
        }
      }
    }

    /**
     * This and each method below it, except getSession, delegate to the collection returned by the
     * query and add no checks of their own.
     */
    public ByteArrayInputStream getBytesBuffer(String attrName, String contentType, String storageName, int bufferSize) throws DfException
    { return m_collection.getBytesBuffer(attrName, contentType, storageName, bufferSize); }

    public int getState()
    { return m_collection.getState(); }

    public int getStateEx()
    { return m_collection.getStateEx(); }

    /**
     * The result reflects the row the collection is positioned on. Call next first to move onto a
     * row.
     */
    public IDfTypedObject getTypedObject() throws DfException
    { return m_collection.getTypedObject(); }

    /**
     * Returns false once the rows are exhausted. Reading stops there, and close should follow.
     */
    public boolean next() throws DfException
    { return m_collection.next(); }

    public void setRepeatingInt(String attrName, int valueIndex, int value) throws DfException
    { m_collection.setRepeatingInt(attrName, valueIndex, value); }

    public IDfId getId(String attrName) throws DfException
    { return m_collection.getId(attrName); }

    public int getAttrCount() throws DfException
    { return m_collection.getAttrCount(); }

    /**
     * Always returns null instead of the session this wrapper holds. getObjectSession and
     * getOriginalSession, further down, pass through to the collection.
     */
    public IDfSession getSession()
    { return null; }

    public void setRepeatingDouble(String attrName, int valueIndex, double value) throws DfException
    { m_collection.setRepeatingDouble(attrName, valueIndex, value); }

    public void insertDouble(String attrName, int valueIndex, double value) throws DfException
    { m_collection.insertDouble(attrName, valueIndex, value); }

    public String getString(String attrName) throws DfException
    { return m_collection.getString(attrName); }

    public IDfId getObjectId() throws DfException
    { return m_collection.getObjectId(); }

    public int getValueCount(String attrName) throws DfException
    { return m_collection.getValueCount(attrName); }

    /**
     * Setters, appenders and inserters act on the collection's current row and are forwarded as
     * is.
     */
    public void setId(String attrName, IDfId value) throws DfException
    { m_collection.setId(attrName, value); }

    public void appendBoolean(String attrName, boolean value) throws DfException
    { m_collection.appendBoolean(attrName, value); }

    public IDfTime getRepeatingTime(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingTime(attrName, valueIndex); }

    public void setRepeatingString(String attrName, int valueIndex, String value) throws DfException
    { m_collection.setRepeatingString(attrName, valueIndex, value); }

    public void appendDouble(String attrName, double value) throws DfException
    { m_collection.appendDouble(attrName, value); }

    public int findId(String attrName, IDfId value) throws DfException
    { return m_collection.findId(attrName, value); }

    /**
     * The method and parameter names match IDfCollection; the wrapper only forwards them.
     */
    public void setNull(String attrname) throws DfException
    { m_collection.setNull(attrname); }

    public int getInt(String attrName) throws DfException
    { return m_collection.getInt(attrName); }

    public double getRepeatingDouble(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingDouble(attrName, valueIndex); }

    public int getRepeatingInt(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingInt(attrName, valueIndex); }

    public void setDouble(String attrName, double value) throws DfException
    { m_collection.setDouble(attrName, value); }

    /**
     * The enumeration comes straight from the wrapped collection, so it describes the attributes
     * the query selected.
     */
    public Enumeration enumAttrs() throws DfException
    { return m_collection.enumAttrs(); }

    public void appendInt(String attrName, int value) throws DfException
    { m_collection.appendInt(attrName, value); }

    public void truncate(String attrName, int valueIndex) throws DfException
    { m_collection.truncate(attrName, valueIndex); }

    public void insertInt(String attrName, int valueIndex, int value) throws DfException
    { m_collection.insertInt(attrName, valueIndex, value); }

    public boolean getBoolean(String attrName) throws DfException
    { return m_collection.getBoolean(attrName); }

    public void insertBoolean(String attrName, int valueIndex, boolean value) throws DfException
    { m_collection.insertBoolean(attrName, valueIndex, value); }

    public IDfValue getValue(String attrName) throws DfException
    { return m_collection.getValue(attrName); }

    public double getDouble(String attrName) throws DfException
    { return m_collection.getDouble(attrName); }

    public IDfValue getValueAt(int index) throws DfException
    { return m_collection.getValueAt(index); }

    public boolean isNull(String attrname) throws DfException
    { return m_collection.isNull(attrname); }

    public IDfValue getRepeatingValue(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingValue(attrName, valueIndex); }

    public int findInt(String attrName, int value) throws DfException
    { return m_collection.findInt(attrName, value); }

    public void setValue(String attrName, IDfValue value) throws DfException
    { m_collection.setValue(attrName, value); }

    public int getAttrDataType(String attrName) throws DfException
    { return m_collection.getAttrDataType(attrName); }

    public void setTime(String attrName, IDfTime value) throws DfException
    { m_collection.setTime(attrName, value); }

    public void removeAll(String attrName) throws DfException
    { m_collection.removeAll(attrName); }

    public int findTime(String attrName, IDfTime value) throws DfException
    { return m_collection.findTime(attrName, value); }

    public void setInt(String attrName, int value) throws DfException
    { m_collection.setInt(attrName, value); }

    public void appendString(String attrName, String value) throws DfException
    { m_collection.appendString(attrName, value); }

    public int findBoolean(String attrName, boolean value) throws DfException
    { return m_collection.findBoolean(attrName, value); }

    public boolean hasAttr(String attrName) throws DfException
    { return m_collection.hasAttr(attrName); }

    public void setRepeatingId(String attrName, int valueIndex, IDfId value) throws DfException
    { m_collection.setRepeatingId(attrName, valueIndex, value); }

    public String dump() throws DfException
    { return m_collection.dump(); }

    public IDfId getRepeatingId(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingId(attrName, valueIndex); }

    public int findDouble(String attrName, double value) throws DfException
    { return m_collection.findDouble(attrName, value); }

    public void setString(String attrName, String value) throws DfException
    { m_collection.setString(attrName, value); }

    public void insertValue(String attrName, int valueIndex, IDfValue value) throws DfException
    { m_collection.insertValue(attrName, valueIndex, value); }

    public void insertString(String attrName, int valueIndex, String value) throws DfException
    { m_collection.insertString(attrName, valueIndex, value); }

    /**
     * The separator is passed through unchanged, and the joining is done by the wrapped
     * collection.
     */
    public String getAllRepeatingStrings(String attrName, String separator) throws DfException
    { return m_collection.getAllRepeatingStrings(attrName, separator); }

    public int findAttrIndex(String attrName) throws DfException
    { return m_collection.findAttrIndex(attrName); }

    public void setRepeatingBoolean(String attrName, int valueIndex, boolean value) throws DfException
    { m_collection.setRepeatingBoolean(attrName, valueIndex, value); }

    public int findValue(String attrName, IDfValue value) throws DfException
    { return m_collection.findValue(attrName, value); }

    public IDfTime getTime(String attrName) throws DfException
    { return m_collection.getTime(attrName); }

    public void setRepeatingTime(String attrName, int valueIndex, IDfTime value) throws DfException
    { m_collection.setRepeatingTime(attrName, valueIndex, value); }

    public void appendTime(String attrName, IDfTime value) throws DfException
    { m_collection.appendTime(attrName, value); }

    public void appendId(String attrName, IDfId value) throws DfException
    { m_collection.appendId(attrName, value); }

    public void setBoolean(String attrName, boolean value) throws DfException
    { m_collection.setBoolean(attrName, value); }

    public void remove(String attrName, int valueIndex) throws DfException
    { m_collection.remove(attrName, valueIndex); }

    public void insertTime(String attrName, int valueIndex, IDfTime value) throws DfException
    { m_collection.insertTime(attrName, valueIndex, value); }

    public boolean getRepeatingBoolean(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingBoolean(attrName, valueIndex); }

    public IDfAttr getAttr(int attrIndex) throws DfException
    { return m_collection.getAttr(attrIndex); }

    public void insertId(String attrName, int valueIndex, IDfId value) throws DfException
    { m_collection.insertId(attrName, valueIndex, value); }

    public void appendValue(String attrName, IDfValue value) throws DfException
    { m_collection.appendValue(attrName, value); }

    public String getRepeatingString(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingString(attrName, valueIndex); }

    public void setRepeatingValue(String attrName, int valueIndex, IDfValue value) throws DfException
    { m_collection.setRepeatingValue(attrName, valueIndex, value); }

    public boolean isAttrRepeating(String attrName) throws DfException
    { return m_collection.isAttrRepeating(attrName); }

    public int findString(String attrName, String value) throws DfException
    { return m_collection.findString(attrName, value); }

    /**
     * This reports the manager known to the wrapped collection, not m_smgr, which can be a
     * separate manager created for a different scope.
     */
    public IDfSessionManager getSessionManager()
    { return m_collection.getSessionManager(); }

    /**
     * Changing the collection's manager does not change m_smgr, so close still releases the
     * session through the manager that supplied it.
     */
    public void setSessionManager(IDfSessionManager sessionManager) throws DfException
    { m_collection.setSessionManager(sessionManager); }

    public long getLong(String attrName) throws DfException
    { return m_collection.getLong(attrName); }

    public long getRepeatingLong(String attrName, int valueIndex) throws DfException
    { return m_collection.getRepeatingLong(attrName, valueIndex); }

    public IDfSession getObjectSession()
    { return m_collection.getObjectSession(); }

    /**
     * Both session getters ask the wrapped collection, unlike getSession above.
     */
    public IDfSession getOriginalSession()
    { return m_collection.getOriginalSession(); }

    /**
     * Set by the query in a constructor and read by every delegating method and by close.
     */
    private IDfCollection m_collection;
    /**
     * The manager that supplied m_dfsession: either the one passed in or one created in the first
     * constructor for another docbase.
     */
    private IDfSessionManager m_smgr;
    /**
     * Held from the constructor until close, then set to null once it has been released.
     */
    private IDfSession m_dfsession;
}
