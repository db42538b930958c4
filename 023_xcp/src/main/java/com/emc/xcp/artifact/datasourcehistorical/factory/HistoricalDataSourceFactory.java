/*
 * Supplies data service contracts, implementation URNs, URLs and data service instances for
 * historical datasource artifacts. updateDataServiceContract creates a data source contract and a
 * data action contract for a datasource that has no contracts, using two contract factories looked
 * up by category id; otherwise it repopulates the existing contracts from the datasource. The
 * lookup methods search every artifact of the historical datasource category through the artifact
 * manager. createDataServiceInstance builds a DataSource or a DataAction bound to the contract
 * passed in the context map.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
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
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class HistoricalDataSourceFactory extends AbstractDataServiceFactory{
	
	public static String  INPUT_PREFIX = "input_";
	

	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager,DataModel implDataModel) {
		
		// The same pair of factories, keyed by contract category id, serves both to create new
		// contracts and to repopulate existing ones.
		HistoricalAbstractDataServiceContractFactory dataSourceContractFactory = HistoricalAbstractDataServiceContractFactory.getFactory("com.emc.xcp.artifact.dataservice.datasourcecontract");
		HistoricalAbstractDataServiceContractFactory dataActionContractFactory = HistoricalAbstractDataServiceContractFactory.getFactory("com.emc.xcp.artifact.dataservice.dataactioncontract");
		HistoricalDatasource datasource = (HistoricalDatasource) implDataModel;
		List<DataServiceContract> contracts = datasource.getDataServiceContracts();
		
		if ( contracts == null || contracts.size() == 0 ) {
			/**
			 * No contract created, generate new contract for datasource.
			 */
			DataServiceContract dataSourceContract = dataSourceContractFactory.getServiceContractInstance();
			DataServiceContract dataActionContract = dataActionContractFactory.getServiceContractInstance();
		  	
			dataSourceContractFactory.initializeServiceContract(dataSourceContract, datasource);
			dataActionContractFactory.initializeServiceContract(dataActionContract, datasource);
		  	
			dataSourceContractFactory.populateServiceContract(dataSourceContract, datasource);
			dataActionContractFactory.populateServiceContract(dataActionContract, datasource);
			
			contracts.add(dataSourceContract);
			contracts.add(dataActionContract);
		}else{
			/**
			 * Existing contract, update to sync with metadata.
			 */
			for ( DataServiceContract contract: contracts) {
				if ( contract instanceof DataSourceContract) {
					dataSourceContractFactory.populateServiceContract(contract, datasource);
				}
				else if ( contract instanceof DataActionContract) {
					dataActionContractFactory.populateServiceContract(contract, datasource);
				}
			}
		}
	}
	
	@Override
	public String generateURL(IArtifactManager artifactManager, DataServiceContract datasource) {
		
		// The type name comes from the primary element: the qualified name of the referenced data
		// model artifact when the element has a data model, otherwise the element's own name.
		ReferenceElement element = datasource.getPrimaryElement();
		String dataTypeName = "";
		
		DataModel dataModel = element.getDataModel();
		if (dataModel != null) {
			IArtifact referencedDM = artifactManager.getArtifact(dataModel.getUrn());
			dataTypeName = NamespaceUtils.getQualifiedDataModelName(referencedDM);
		}
		else
			dataTypeName = element.getName();
		
			
		// A null type name ends in the RuntimeException below instead of a URL.
		if (dataTypeName != null && dataTypeName != "") {
			String dsNamespace = NamespaceUtils.getDataServiceNamespace(artifactManager, datasource);
			// Example: with type name T, namespace S and datasource name N, the result is
			// "/application/" followed by generateDatatypeName(T), then a literal "s", then
			// "?type=" and generateDatasourceName(S, N).
			return String.format("/application/%ss?type=%s", DatasourceUtil.generateDatatypeName(dataTypeName),
					DatasourceUtil.generateDatasourceName(dsNamespace, datasource.getName()));
		}
		else
			throw new RuntimeException("Cannot generate URL for Datasource " + datasource);
	}


	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.datasourcehistorical");
		
		// Datasources whose contract list is null are skipped; the result is a new list built in
		// the order the manager returns the artifacts.
		for (IArtifact artifact: datasourceArtifacts) {
			HistoricalDatasource datasource = (HistoricalDatasource) artifact.getArtifactDataModel();
			
			if (datasource.getDataServiceContracts() != null)
				contracts.addAll(datasource.getDataServiceContracts());
		}
		
		return contracts;
	}


	@Override
	public String getImplUrn(IArtifactManager artifactManager, DataServiceContract contract) {
		
		Collection<IArtifact> searches = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.datasourcehistorical");
		
		// Returns the URN of the first datasource artifact found holding the contract, or an empty
		// string when none holds it.
		for (IArtifact artifact: searches) {
			HistoricalDatasource datasource = (HistoricalDatasource) artifact.getArtifactDataModel();
			
			// The contract is looked up among the contracts the datasource holds.
			if (datasource.getDataServiceContracts().contains(contract)) {
				return datasource.getUrn();
			}
		}
		return "";
	}


	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel( IArtifactManager artifactManager, DataModel implDataModel) {
		// For a HistoricalDatasource its own contract list is returned directly; any other model
		// gets a new empty list.
		if (implDataModel instanceof HistoricalDatasource) {
			HistoricalDatasource datasource = (HistoricalDatasource) implDataModel;
			return datasource.getDataServiceContracts();
		}else {
			List<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		  	return contracts;
		}
	}

	@Override
	public DataService createDataServiceInstance(IArtifactManager artifactManager, Map<String,Object> context) {
		
		// Reads name, label and CONTRACT from the context map; a missing or empty label falls back
		// to the name.
		String name = (String) context.get("name");
		String label = (String) context.get("label");
		DataServiceContract dscontract = (DataServiceContract) context.get("CONTRACT");
		DataService dataService;
		
		if (label == null || label.length() == 0)
			label = name;
		// The contract's category id picks the kind: the data source contract category yields a
		// DataSource in the datasource category, and any other category is treated as a data
		// action contract and yields a DataAction.
		if (dscontract.getCategoryId().equals("com.emc.xcp.artifact.dataservice.datasourcecontract")) {
			DataSourceContract contract = (DataSourceContract) context.get("CONTRACT");
			dataService = DataserviceFactory.eINSTANCE.createDataSource();
			dataService.setCategoryId("com.emc.xcp.artifact.dataservice.datasource");
			((DataSource)dataService).setName(name);
			dataService.setLabel(label);
			((DataSource) dataService).setContract(contract);

		}else {
			DataActionContract contract = (DataActionContract) context.get("CONTRACT");
			dataService = DataserviceFactory.eINSTANCE.createDataAction();
			dataService.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");
			((DataAction) dataService).setName(name);
			dataService.setLabel(label);
			((DataAction) dataService).setContract(contract);
		}
		return dataService;
	}
	
}
