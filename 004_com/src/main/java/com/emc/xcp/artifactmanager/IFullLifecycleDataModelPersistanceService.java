/*
 * Adds create, unload and delete to the base service's load, save and copy, with the same path,
 * locator and attribute-map arguments.
 */
package com.emc.xcp.artifactmanager;

import java.io.OutputStream;
import java.util.Map;

/**
 * Extension to the IDataModelPersistanceService which adds
 * the capabilities required for the full artifact lifecycle.
 *
 *
 */
public interface IFullLifecycleDataModelPersistanceService extends IDataModelPersistanceService {

    public void create(ArtifactDataModel dataModel, OutputStream outputStream, String artifactPath, IArtifactLocator artifactLocator, Map<Object, Object> attributes) throws DataModelPersistanceServiceException ;

    /**
     * Unlike create and delete, unload declares no DataModelPersistanceServiceException.
     */
    public void unload(String artifactPath, IArtifactLocator artifactLocator, Map<Object, Object> attributes) ;

    /**
     * Delete is given the model itself, with no path or locator.
     */
    public void delete(ArtifactDataModel dataModel, Map<Object, Object> attributes) throws DataModelPersistanceServiceException ;
}
