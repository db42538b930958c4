package com.emc.xcp.artifactmanager.util;

/**
 * Listener which clients implement to be notified that one or more
 * model features changed in a given artifact.
 * <p>
 *  See {@link DataModelChangeNotifier}.
 * 
 * 
 */
public interface IDataModelChangeListener {

  /**
   * 
   * @param featureName the name of the model feature that was changed
   * @param oldValue the old value of the feature (could be null).
   * @param newValue the new value of the feature (could be null)
   */
  public void dataModelChanged(String featureName, Object oldValue, Object newValue);

}
