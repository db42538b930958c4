/*
 * Runs a DQL string that a subclass supplies through getQueryString. It runs either on a single
 * session as a read query or through a CollectionSessionSafe built from a session manager and
 * docbase names. Each execute first resets the row counter. executeAndNotify then walks the
 * collection, counting each row and handing it to the callback, and closes the collection in a
 * finally block even when the callback throws. getRowCount therefore reports the rows seen by the
 * latest executeAndNotify and stays 0 after a plain execute.
 */
package com.emc.xcp.services.workflow.common.dql;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.services.workflow.common.CollectionSessionSafe;

/**
 * Convenience abstract DQL query implementation.
 */
public abstract class AbstractDqlQuery implements IDqlQuery, IQueryString
{
   //
   // IQueryString
   //
   /**
    * Retrieves query string based on parameters defined. 
    * Must not return null.
    * 
    * @return the DQL query string
    */
  public abstract String getQueryString();

  //
  // Internal methods below
  //
  
  private void checkQueryString(String queryString)
  {
    if (queryString == null)
    {
      throw new NullPointerException(String.class.getName() + ": null query string returned");
    }
  }

  /**
   * Swallows the close failure so it cannot replace an exception already propagating from the
   * caller.
   */
  private void closeCollection(IDfCollection coll)
  { 
    try
    {
      if (coll != null)
      {
        coll.close();
      }
    }
    catch (DfException e)
    {
      // ignored
    }
  }
  
  private IDfCollection executeHelper(
      IDfSessionManager sessionManager,
      String originalDocbase,
      String newDocbase,
      String queryString) throws DfException
  {
    if (sessionManager == null)
    {
      throw new NullPointerException(IDfSessionManager.class.getName());
    }
    // An empty docbase name is rejected the same way as null.
    if ((originalDocbase == null) || (originalDocbase.length() == 0))
    {
      throw new NullPointerException("originalDocbase");
    }

    checkQueryString(queryString);
    if (DfLogger.isDebugEnabled(this))
    {
      DfLogger.debug(this, "Executing query: [{0}]", new String[]
        {
          queryString
        }, null);
    }
    IDfCollection collection = null;
    try
    {
      collection = new CollectionSessionSafe(sessionManager, originalDocbase, newDocbase, queryString, 0);
    }
    catch (DfException e)
    {
      closeCollection(collection);
      throw e;
    }
    return collection;
  }
  
  private IDfCollection executeHelper(
      IDfSession session, String queryString) throws DfException
  {
    if (session == null)
    {
      throw new NullPointerException(IDfSession.class.getName());
    }

    checkQueryString(queryString);
    if (DfLogger.isDebugEnabled(this))
    {
      DfLogger.debug(this, "Executing query: [{0}]", new String[]
        {
          queryString
        }, null);
    }

    IDfQuery query = new DfQuery();
    query.setDQL(queryString);

    IDfCollection collection = null;
    try
    {
      collection = query.execute(session, IDfQuery.DF_READ_QUERY);
    }
    catch (DfException e)
    {
      closeCollection(collection);
      throw e;
    }
    return collection;
  }
  
  /**
   * Executes DQL.
   * 
   * @param newDocbase - docbase SPI returns in its objects, or <code>null, empty</code> string
   * @return provided <code>IDfCollection</code> is always closable
   */
  public IDfCollection execute(IDfSessionManager sessionManager, String originalDocbase, String newDocbase) throws DfException
  {
    // Resets the counter so a reused instance starts from 0 before the subclass builds its query
    // string.
    reset();
    String queryString = getQueryString();
    
    return executeHelper(sessionManager, originalDocbase, newDocbase, queryString);
  }
  
 public final IDfCollection execute(IDfSession session) throws DfException
 {
  reset();  
   String queryString = getQueryString();
   
   return executeHelper(session, queryString);
  }
 
 public void executeAndNotify(IDfSessionManager sessionManager, String originalDocbase, String newDocbase, INotifiable notifiable) throws DfException
 {
   executeAndNotify(sessionManager, originalDocbase, newDocbase, notifiable, null);
 }
 
 public void executeAndNotify(IDfSessionManager sessionManager, String originalDocbase, String newDocbase, INotifiable notifiable, Object state) throws DfException
 {
   if (notifiable == null)
   {
     throw new NullPointerException(INotifiable.class.getName());
   }

   // Scope handed to the callback is newDocbase when it is non-empty, otherwise originalDocbase;
   // for example, newDocbase "" with originalDocbase "repoA" gives "repoA".
   String docbaseScope = ( ( newDocbase == null ) || ( newDocbase.length() == 0 ) ) ? originalDocbase : newDocbase;
   IDfCollection collection = null;
   try
   {
     // Goes through the overridable execute, so a subclass override also applies here.
     collection = execute(sessionManager, originalDocbase, newDocbase);
     while (collection.next())
     {
       // The row is counted before the callback runs, so a row whose callback throws is still
       // included in getRowCount.
       ++rowCount;
       notifiable.notify(sessionManager, docbaseScope, collection, state);
     }
   }
   finally
   {
     closeCollection(collection);
   }
 }
 
 public final void executeAndNotify(IDfSession session, INotifiable notifiable) throws DfException
 {
   executeAndNotify(session, notifiable, null);
 }
 
 public final void executeAndNotify(IDfSession session, INotifiable notifiable, Object state) throws DfException
 {
   if (notifiable == null)
   {
     throw new NullPointerException(INotifiable.class.getName());
   }

   IDfCollection collection = null;
   try
   {
     collection = execute(session);
     while (collection.next())
     {
       ++rowCount;
       // Unlike the session-manager path, the callback receives a row object rather than the live
       // collection.
       IDfTypedObject rowObj = collection.getTypedObject();
       notifiable.notify(session, rowObj, state);
     }
  }
  finally
  {
    closeCollection(collection);
  }
}
 
 public final int getRowCount()
 {
   return this.rowCount;
 }
 
 protected AbstractDqlQuery()
 {
  reset();
 }
 
  private void reset()
  {
    rowCount = 0;
  }
  
  private int rowCount = 0;
}
