/*
 * Generic holder of a session manager of type T plus an optional store name. getSessionManager
 * checks the stored object against the subclass's getType() with Class.cast before returning it.
 */
package com.emc.xcp.ivf.runtime.context;

import com.emc.xcp.ivf.ViewerFrameworkException;

public abstract class ContentStore<T> {
  private String storeName;
  private T sessionManager;

  public ContentStore(T sessionManager) {
    this.sessionManager = sessionManager;
  }

  public ContentStore(T sessionManager, String storeName) {
    this(sessionManager);
    this.storeName = storeName;
  }

  public abstract String getContentStoreProvider();

  public String getStoreName() {
    return storeName;
  }

  public T getSessionManager()
  {
    Class<T> type = getType();
    // Class.cast returns null for a null manager and throws ClassCastException when the object is
    // not of the declared type.
    return type.cast(sessionManager);
  }

  public abstract Class<T> getType();

  public abstract String getCurrentLoggedInUser() throws ViewerFrameworkException;
}
