/*
 * Contract for running a DQL query either on a session or through a session manager with an
 * original and an optional replacement docbase name. A query either returns the collection or
 * pushes each row to an INotifiable together with caller-supplied state, and it reports how many
 * rows were pushed.
 */
package com.emc.xcp.services.workflow.common.dql;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

public interface IDqlQuery
{
  
  public IDfCollection execute(IDfSessionManager sessionManager, String originalDocbase, String newDocbase) throws DfException;
  
  /**
   * Executes DQL.
   *
   * @param session - session to operate on
   * @return provided <code>IDfCollection</code> is always closable
   */
  public IDfCollection execute(IDfSession session) throws DfException;

  public void executeAndNotify(IDfSession session, INotifiable notifiable) throws DfException;
  
  public void executeAndNotify(
      IDfSessionManager sessionManager, 
      String originalDocbase, 
      String newDocbase,
      INotifiable notifiable) throws DfException;
  
  public void executeAndNotify(IDfSession session, INotifiable notifiable, Object state) throws DfException;
  public void executeAndNotify(
      IDfSessionManager sessionManager, 
      String originalDocbase, 
      String newDocbase,
      INotifiable notifiable, Object state) throws DfException;  
  
  /**
   * Callback interface for per row processing.
   */
  public static interface INotifiable
  {
    /**
     * Session path: in AbstractDqlQuery this receives each row as a typed object taken from the
     * collection.
     */
    public void notify(IDfSession session, IDfTypedObject rowObject, Object state) throws DfException;
    /**
     * Session-manager path: in AbstractDqlQuery this receives the collection itself, positioned at
     * the current row, with the resolved docbase scope.
     */
    public void notify(IDfSessionManager sessionManager, String docbaseScope, IDfTypedObject collection, Object state) throws DfException;
  }
  
  /**
   * Number of rows handed to the callback by the latest executeAndNotify; execute alone resets it
   * to 0.
   */
  public int getRowCount();
}
