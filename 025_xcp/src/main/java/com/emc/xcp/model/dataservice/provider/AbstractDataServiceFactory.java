/*
 * Base for data service factories, holding the defaults shared by subclasses. The implementation
 * URN comes from the contract's primary data model. The URL defaults to empty. Lookup by primary
 * model reuses the lookup by implementation model.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.Collection;

public abstract class AbstractDataServiceFactory implements IDataServiceFactory {

    /**
     * This field is null until setImplCategoryId is called and is only stored here, for subclasses
     * to use.
     */
    protected String implCategoryId;

    public void setImplCategoryId(String implCategoryId) {
        this.implCategoryId = implCategoryId;
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.model.dataservice.provider.IDataServiceFactory#getImplUrn(com.emc.xcp.artifactmanager.IArtifactManager, com.emc.xcp.model.dataservicecontract.DataServiceContract)
     */
    @Override
    public String getImplUrn(IArtifactManager artifactManager, DataServiceContract contract) {
        // The implementation URN is the URN of the contract's primary data model. A contract
        // without a primary element or data model throws NullPointerException.
        return contract.getPrimaryElement().getDataModel().getUrn();
    }

    @Override
    public String generateURL(IArtifactManager artifactManager, DataServiceContract contract) {
        // Subclasses that build URLs override this. The empty string is the result for factories
        // that don't.
        return "";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.dataservice.provider.IDataServiceFactory#getDataServiceContractsByPrimaryModel(com.emc.xcp.artifactmanager.IArtifactManager, com.emc.xcp.artifact.model.artifact.DataModel)
     */
    @Override
    public Collection<? extends DataServiceContract> getDataServiceContractsByPrimaryModel(
            IArtifactManager artifactManager, DataModel priaryDataModel) {
        // Primary-model lookup delegates to the implementation-model lookup, so both give the same
        // contracts for a model unless a subclass overrides one of them.
        return getAllDataServiceContractsByImplModel(artifactManager, priaryDataModel);
    }

}
