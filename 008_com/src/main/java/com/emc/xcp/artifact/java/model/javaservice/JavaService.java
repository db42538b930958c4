/*
 * EMF data model for a Java service, adding a required primary class name and an optional
 * description to DataModel.
 */
package com.emc.xcp.artifact.java.model.javaservice;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * The Java Service artifact data model
 */
public interface JavaService extends DataModel {

    /**
     * JavaServiceArtifactUtil turns this name into the class-file path it resolves.
     */
    public String getPrimaryClassName();

    public void setPrimaryClassName(String newName);

    public String getDescription();

    public void setDescription(String newDescription);

}
