/*
 * Mutable holder for the user of a context session.
 */
package com.emc.xcp.rest.search.inputs.context;

public class ContextSession {
  private ContextUser user;

  public void setUser(ContextUser contextUser) {
    this.user = contextUser;
  }

  public ContextUser getUser() {
    return this.user;
  }

}
