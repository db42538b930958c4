/*
 * Declares the factory for data source contracts and data source instances. Both are built from a
 * context map. URLs are generated from the contract alone, without an artifact manager.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.Collection;
import java.util.Map;

/**
 * Factory for data source contracts and data source instances.
 */
public interface IDataSourceFactory {

    public abstract DataSourceContract createDataSourceContract(IArtifactManager artifactManager, Map<String, Object> context);

    public abstract DataSource createDataSource(IArtifactManager artifactManager, Map<String, Object> context);

    public abstract String generateURL (DataSourceContract dsiContract);

    /**
     * Lists every data source contract this factory can find through the artifact manager.
     */
    public abstract Collection<? extends DataSourceContract> getAllDataSourceContracts(IArtifactManager artifactManager);

    public abstract String getImplUrn(IArtifactManager artifactManager, DataServiceContract dataServiceContract);
}
