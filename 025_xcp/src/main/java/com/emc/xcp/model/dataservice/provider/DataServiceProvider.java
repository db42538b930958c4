/*
 * Wraps one IDataServiceFactory together with an implementation category id and an icon, and
 * exposes contract lookups through it. The package-level methods delegate straight to the factory.
 * findDataActionContract scans every contract the factory returns and picks the first data action
 * contract that matches a primary data model and an action type.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.Collection;
import java.util.Objects;

/**
 * Data service provider used to get data service contracts for primary and implementation models.
 */
public class DataServiceProvider {

    private String implCategoryId;
    private String icon;
    private IDataServiceFactory factory;

    /**
     * The arguments are stored as given and nothing is checked. A null factory only fails later,
     * when a lookup is made.
     */
    public DataServiceProvider(final String implCategoryId, final String icon,
            final IDataServiceFactory factory) {
        this.implCategoryId = implCategoryId;
        this.icon = icon;
        this.factory = factory;
    }

    public String getImplCategoryId() {
        return implCategoryId;
    }

    public String getIcon() {
        return icon;
    }

    public IDataServiceFactory getDataServiceFactory() {
        return factory;
    }

    /**
     * This is a linear scan over all contracts. It returns the first match in the factory's
     * collection order, or null when nothing matches.
     */
    public DataActionContract findDataActionContract(IArtifactManager artifactManager,
            DataModel dataModel, ActionTypeValue type) {
        Collection<? extends DataServiceContract> contracts =
            factory.getAllDataServiceContracts(artifactManager);

        for (DataServiceContract contract : contracts) {
            // Contracts that are not data action contracts are skipped.
            if (contract instanceof DataActionContract) {
                DataActionContract daContract = (DataActionContract) contract;

                DataModel dataModelFound = daContract.getPrimaryElement().getDataModel();
                // Objects.equals compares the URNs without failing when one is null. A matching
                // contract whose primary element has no data model still throws
                // NullPointerException one step earlier. For example, a contract for model URN U
                // with action type T matches only the call made with U and T.
                if (Objects.equals(dataModelFound.getUrn(), dataModel.getUrn())
                        && daContract.getActionType().getType().equals(type)) {
                    return daContract;
                }
            }
        }

        return null;
    }

    /**
     * These three methods pass the call straight to the factory and add no filtering of their own.
     */
    Collection<? extends DataServiceContract> getDataServiceContracts(IArtifactManager artifactManager) {
        return factory.getAllDataServiceContracts(artifactManager);
    }

    Collection<? extends DataServiceContract> getDataServiceContractsByPrimaryModel(IArtifactManager artifactManager,
            DataModel priaryDataModel) {
        return factory.getDataServiceContractsByPrimaryModel(artifactManager, priaryDataModel);
    }

    Collection<? extends DataServiceContract> getDataServiceContractsByImplModel(
        IArtifactManager artifactManager, DataModel implDataModel)
    {
        return factory.getAllDataServiceContractsByImplModel(artifactManager, implDataModel);
    }
}
