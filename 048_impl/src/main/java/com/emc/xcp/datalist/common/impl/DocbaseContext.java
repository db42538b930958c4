/*
 * Holds the session manager and repository name that a datalist context needs; the no-argument
 * constructor leaves both null until the setters fill them.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.IDatalistContext;

public class DocbaseContext implements IDatalistContext
{
   private IDfSessionManager sessionManager;
   private String docbase;

   public DocbaseContext() {
   }

   public DocbaseContext(IDfSessionManager sessionManager, String docbase) {
      this.sessionManager = sessionManager;
      this.docbase = docbase;
   }

   public IDfSessionManager getSessionManager() {
      return sessionManager;
   }
   public void setSessionManager(IDfSessionManager sessionManager) {
      this.sessionManager = sessionManager;
   }
   public String getDocbase() {
      return docbase;
   }
   public void setDocbase(String docbase) {
      this.docbase = docbase;
   }
}
