/*
 * Builds data service model objects from a creation context and derives a data action URL from a
 * contract. createDataServiceInstance reads the name, label and contract out of the context map.
 * It picks the model type from the contract's category id: a DataSource for data source contracts
 * and a DataAction for any other contract. Both results get the same data action category id.
 * generateURL joins a namespace prefix and the primary data model's name into a relative URL.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.Map;

public abstract class AbstractDataActionFactory extends AbstractDataServiceFactory {

    @Override
    public DataService createDataServiceInstance(IArtifactManager artifactManager,
        Map<String, Object> context) {
        // The three values come from the fixed keys "name", "label" and "CONTRACT". A value of
        // another type stored under these keys fails the cast with ClassCastException.
        String name = (String) context.get("name");
        String label = (String) context.get("label");
        DataServiceContract dscontract = (DataServiceContract) context.get("CONTRACT");

        // A missing or empty label falls back to the name. For example, name "Approve" with label
        // "" gives label "Approve".
        if (label == null || label.length() == 0) label = name;

        // Only the category id decides the branch. If "CONTRACT" is absent, or its category id is
        // null, this call throws NullPointerException.
        if (dscontract.getCategoryId().equals("com.emc.xcp.artifact.dataservice.datasourcecontract")) {
            DataSourceContract contract = (DataSourceContract) context.get("CONTRACT");
            DataSource dataSource = DataserviceFactory.eINSTANCE.createDataSource();

            // Set parameters of Data Service instance
            dataSource.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");
            dataSource.setName(name);
            dataSource.setLabel(label);
            dataSource.setContract(contract);

            return dataSource;
        }
        else {
            // Every category other than the data source contract one lands here. The cast throws
            // ClassCastException if the contract is not a DataActionContract.
            DataActionContract contract = (DataActionContract) context.get("CONTRACT");
            DataAction dataAction = DataserviceFactory.eINSTANCE.createDataAction();

            // Set parameters of Data Service instance
            dataAction.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");
            dataAction.setName(name);
            dataAction.setLabel(label);
            dataAction.setContract(contract);

            return dataAction;
        }
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.model.dataservice.provider.IDataServiceFactory#generateURL(com.emc.xcp.artifactmanager.IArtifactManager, com.emc.xcp.model.dataservicecontract.DataServiceContract)
     */
    @Override
    public String generateURL(IArtifactManager artifactManager, DataServiceContract contract) {
        // The contract must have a primary element with a data model, or this chain throws
        // NullPointerException.
        String name = contract.getPrimaryElement().getDataModel().getName();

        String nsPrefix = NamespaceUtils.getDataServiceNSPrefix(artifactManager, contract);

        // Nothing is inserted between the prefix and the name, and "s" is appended to the name.
        // For example, prefix P and name "Loan" give "application/PLoans".
        return "application/" + nsPrefix + name + "s";
    }

}
