package com.emc.xcp.runtime.provider;

/**
 * Interface to indicate that implementation is having data which can be changed
 * and changes should be saved
 */
public interface Saveable {

    /**
     * Save the changes in the data being maintained
     */
    public void saveChanges();
}
