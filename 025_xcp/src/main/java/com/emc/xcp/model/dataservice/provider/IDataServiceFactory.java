/*
 * Declares the factory that each data service provider supplies through the
 * "com.emc.xcp.model.dataserviceProvider" extension point. The locator builds each factory from
 * the extension's "factoryClass" attribute and casts it to AbstractDataServiceFactory to give it
 * the extension's impl category id, so an implementation must extend that class. The methods here
 * then create service instances, generate URLs and list contracts for that category.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.Collection;
import java.util.Map;

/**
 * Every data service provider will have to implement this interface and add to
 * extension point "com.emc.xcp.model.dataserviceProvider" along
 * with an impl category identifier and an icon.
 */
public interface IDataServiceFactory {

    void updateDataServiceContract(IArtifactManager artifactManager, DataModel serviceContract);

    DataService createDataServiceInstance (IArtifactManager artifactManager, Map<String, Object> context);

    String generateURL (IArtifactManager artifactManager, DataServiceContract dataServiceContract);

    Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager);

    /**
     * Returns the contracts whose implementation is backed by the given data model.
     */
    Collection<? extends DataServiceContract>getAllDataServiceContractsByImplModel(
                                                                            IArtifactManager artifactManager,
                                                                            DataModel dataModel);

    /**
     * Returns the contracts that use the given data model as their primary element.
     */
    Collection<? extends DataServiceContract> getDataServiceContractsByPrimaryModel(
                                IArtifactManager artifactManager,
                                DataModel dataModel);
    String getImplUrn(IArtifactManager artifactManager, DataServiceContract dataServiceContract);
}
