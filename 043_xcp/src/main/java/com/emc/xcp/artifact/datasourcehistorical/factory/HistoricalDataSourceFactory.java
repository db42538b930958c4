/*
 * Connects historical datasources to the data service framework. updateDataServiceContract creates
 * or refreshes the contracts each datasource holds, using the two contract factories. The lookup
 * methods find those contracts, and the datasource that owns them, by scanning the artifact
 * manager's datasourcehistorical category. generateURL builds a request path from a contract's
 * primary element and namespaces. createDataServiceInstance wraps a contract taken from a context
 * map into a DataSource or a DataAction.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.provider.AbstractDataServiceFactory;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for providing and updating the
 * {@link DataServiceContract}s for {@link HistoricalDatasource}s and for
 * handling other {@link DataService} operations.
 *
 */
public class HistoricalDataSourceFactory extends AbstractDataServiceFactory {

	/**
	 * Prefix for all the inputs to the data service.
	 */
	public static String INPUT_PREFIX = "input_";

	/**
	 * Draws {@link HistoricalDataSourceContractFactory} and
	 * {@link HistoricalDataActionContractFactory} based on Historical
	 * Datasource for both kinds of contracts and builds them. Newly created
	 * service contracts are added to the Historical Datasource.
	 */
	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager,
			DataModel implDataModel) {

		// Both factories are requested with the two category IDs that getFactory recognizes, so
		// neither comes back null.
		HistoricalAbstractDataServiceContractFactory dataSourceContractFactory = HistoricalAbstractDataServiceContractFactory
				.getFactory("com.emc.xcp.artifact.dataservice.datasourcecontract");
		HistoricalAbstractDataServiceContractFactory dataActionContractFactory = HistoricalAbstractDataServiceContractFactory
				.getFactory("com.emc.xcp.artifact.dataservice.dataactioncontract");

		HistoricalDatasource datasource = (HistoricalDatasource) implDataModel;
		List<DataServiceContract> contracts = datasource
				.getDataServiceContracts();

		// For each new contract, initialize runs before populate, and the contracts are added to
		// the datasource only once both steps are done.
		if (contracts == null || contracts.size() == 0) {

			// The data contracts are not created, need to create the new
			// instances
			DataServiceContract dataSourceContract = dataSourceContractFactory
					.getServiceContractInstance();
			DataServiceContract dataActionContract = dataActionContractFactory
					.getServiceContractInstance();
			// We need to set the category of the data service contract to one
			// of the supported categories
			dataSourceContractFactory.initializeServiceContract(
					dataSourceContract, datasource);
			dataActionContractFactory.initializeServiceContract(
					dataActionContract, datasource);

			// Populate to the newly created contracts
			dataSourceContractFactory.populateServiceContract(
					dataSourceContract, datasource);
			dataActionContractFactory.populateServiceContract(
					dataActionContract, datasource);

			contracts.add(dataSourceContract);
			contracts.add(dataActionContract);

		} else {
			// The data contract is already created, we can update the input and
			// outputs only

			for (DataServiceContract contract : contracts) {

				// Existing contracts keep their category IDs and action type; only the label,
				// name, description, primary element, inputs and outputs are rebuilt. Contracts of
				// any other kind are left untouched.
				if (contract instanceof DataSourceContract) {
					dataSourceContractFactory.populateServiceContract(contract,
							datasource);
				} else if (contract instanceof DataActionContract) {
					dataActionContractFactory.populateServiceContract(contract,
							datasource);
				}
			}
		}
	}

	@Override
	public String generateURL(IArtifactManager artifactManager,
			DataServiceContract datasource) {
		String datatypeName;

		// The data model's name is preferred, and the element's own name is used only when no data
		// model is set.
		ReferenceElement element = datasource.getPrimaryElement();
		DataModel dataModel = element.getDataModel();
		if (dataModel != null) {
			datatypeName = dataModel.getName();
		} else {
			datatypeName = element.getName();
		}
		// A null or empty type name ends in a RuntimeException naming the contract.
		if (datatypeName != null && !datatypeName.isEmpty()) {
			String datasourceName = datasource.getName();

			String primaryModelnamespace = NamespaceUtils.getNamespace(
					artifactManager, datasource.getPrimaryElement()
							.getDataModel());
			String dsNamespace = NamespaceUtils.getDataServiceNamespace(
					artifactManager, datasource);
			// If the model namespace is "app" and the generated datatype name is "order", the path
			// starts "/application/app_orders?type=" followed by the generated datasource name.
			return String.format("/application/%s_%ss?type=%s",
					primaryModelnamespace,
					DatasourceUtil.generateDatatypeName(datatypeName),
					DatasourceUtil.generateDatasourceName(dsNamespace,
							datasourceName));
		} else {
			throw new RuntimeException("Cannot generate URL for Datasource "
					+ datasource);
		}

	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(
			IArtifactManager artifactManager) {

		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// Every artifact in this category is cast to HistoricalDatasource, and a datasource with a
		// null contract list adds nothing.
		Collection<IArtifact> datasourceArtifacts = artifactManager
				.getArtifactsByCategory("com.emc.xcp.artifact.datasourcehistorical");
		for (IArtifact artifact : datasourceArtifacts) {
			HistoricalDatasource datasource = (HistoricalDatasource) artifact
					.getDataModel();
			if (datasource.getDataServiceContracts() != null) {
				contracts.addAll(datasource.getDataServiceContracts());
			}
		}
		return contracts;
	}

	@Override
	public String getImplUrn(IArtifactManager artifactManager,
			DataServiceContract contract) {
		// Stays empty when no datasource holds the contract; otherwise the first matching
		// datasource's URN is returned.
		String urn = "";
		Collection<IArtifact> searches = artifactManager
				.getArtifactsByCategory("com.emc.xcp.artifact.datasourcehistorical");
		for (IArtifact artifact : searches) {
			HistoricalDatasource datasource = (HistoricalDatasource) artifact
					.getDataModel();
			// The contract is looked up among the contracts the datasource holds.
			if (datasource.getDataServiceContracts().contains(contract)) {
				urn = datasource.getUrn();
				break;
			}
		}
		return urn;
	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(
			IArtifactManager artifactManager, DataModel implDataModel) {
		// A historical datasource's own contract list is returned itself, not a copy; any other
		// model gets a new empty list.
		if (implDataModel instanceof HistoricalDatasource) {
			List<DataServiceContract> contracts = ((HistoricalDatasource) implDataModel)
					.getDataServiceContracts();
			return contracts;
		}

		List<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		return contracts;
	}

	@Override
	public DataService createDataServiceInstance(
			IArtifactManager artifactManager, Map<String, Object> context) {

		// The context map must supply "name", "label" and "CONTRACT"; the contract's category
		// decides which kind of service is built.
		String name = (String) context.get("name");
		String label = (String) context.get("label");
		DataServiceContract dscontract = (DataServiceContract) context
				.get("CONTRACT");

		// A missing or empty label falls back to the name.
		if (label == null || label.length() == 0) {
			label = name;
		}

		// Only the data source contract category produces a DataSource; any other category ID is
		// treated as an action contract and cast to DataActionContract.
		if (dscontract.getCategoryId().equals(
				"com.emc.xcp.artifact.dataservice.datasourcecontract")) {

			DataSourceContract contract = (DataSourceContract) context
					.get("CONTRACT");
			DataSource dataSource = DataserviceFactory.eINSTANCE
					.createDataSource();
			dataSource.setCategoryId("com.emc.xcp.artifact.dataservice.datasource");
			dataSource.setName(name);
			dataSource.setLabel(label);
			dataSource.setContract(contract);
			return dataSource;

		} else {
			DataActionContract contract = (DataActionContract) context
					.get("CONTRACT");
			DataAction dataAction = DataserviceFactory.eINSTANCE
					.createDataAction();
			dataAction
					.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");
			dataAction.setName(name);
			dataAction.setLabel(label);
			dataAction.setContract(contract);

			return dataAction;
		}
	}

}
