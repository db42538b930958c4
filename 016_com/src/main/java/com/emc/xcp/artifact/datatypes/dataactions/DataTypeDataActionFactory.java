/*
 * Builds and gathers the data service contracts that describe data types.
 * getAllDataServiceContracts scans every artifact in the manager under this.implCategoryId and
 * pools the data action and data source contracts of each DataType model.
 * getAllDataServiceContractsByImplModel does the same for one given model. Subclasses call
 * createReadDataSerivceContract to build a read data source contract with a name, a label, a link
 * relation and a runtime configuration. That configuration extends the supertype's contract with
 * the same action id when getInheritedContract finds one, so it depends on the contracts the
 * supertype holds at the moment of the call.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.TypesFactory;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class DataTypeDataActionFactory extends AbstractDataActionFactory {

	private static final String OUTPUTS_SUFFIX = "_outputs";
	private static final String READ_DEFAULTS_ACTION_ID = "readdefault";
	private static final String READ_ACTION_ID = "read";
	private static final String LINKREL_DEFAULTS = "http://identifiers.emc.com/linkrel/defaults";
	private static final String BUSINESS_OBJECTS = "business-objects";
	private static final String CONTENTS = "contents";
	private static final String CABINETS = "cabinets";
	private static final String FOLDERS = "folders";
	private static final String OBJECT_ID_LABEL = "Object ID";
	private static final String READ_MODEL = "xcp.data.ReadModel";
	private static final String READ_DEFAULT_MODEL = "xcp.data.ReadDefaultModel";
	/**
	 * Read contract names are built from these two strings: a type named Invoice gives
	 * ds_read_Invoice, and its default variant gives ds_read_Invoice_defaults.
	 */
	private static final String DATASOURCE_GENERATED_READ_DEFAULT_SUFFIX = "_defaults";
	private static final String DATASOURCE_GENERATED_READ_PREFIX = "ds_read_";
	/**
	 * get all type Data Service Contracts
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		// A new list is built on each call, so callers can change the result without touching the
		// models. Data action lists are added as they are, while data source lists are checked for
		// null and empty first.
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory(this.implCategoryId);
		for (IArtifact artifact : datasourceArtifacts) {
			ArtifactDataModel dataModel = artifact.getArtifactDataModel();
			// Artifacts whose model is not a DataType add nothing.
			if (dataModel instanceof DataType) {
				List<DataActionContract> dataActionsContracts = ((DataType) dataModel).getDataActionContracts();
				contracts.addAll(dataActionsContracts);
				List<DataSourceContract> dataSourceContracts = ((DataType) dataModel).getDataSourceContracts();
				if(dataSourceContracts != null && dataSourceContracts.size()> 0)
					contracts.addAll(dataSourceContracts);
			}
		}
		return contracts;
	}

	/**
	 * get type Data Service Contracts by type data model
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(
			IArtifactManager artifactManager, DataModel implDataModel) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// A model that is not a DataType yields an empty collection.
		if (implDataModel instanceof DataType) {
			List<DataActionContract> dataActionsContracts = ((DataType) implDataModel).getDataActionContracts();
			contracts.addAll(dataActionsContracts);
			List<DataSourceContract> dataSourceContracts = ((DataType) implDataModel).getDataSourceContracts();
			if(dataSourceContracts != null && dataSourceContracts.size()> 0)
				contracts.addAll(dataSourceContracts);
		}
		return contracts;
	}
	
	//create the dataService contract
	public DataSourceContract createReadDataSerivceContract(IArtifactManager artifactManager, DataType node, boolean defaultSerivce){
		DataSourceContract contract = DataservicecontractFactory.eINSTANCE.createDataSourceContract();
		contract.setCategoryId("com.emc.xcp.artifact.dataservice.datasourcecontract");
		
		ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
		refElement.setDataModel(node);
		// The contract takes its implementation category from the type it reads, not from this
		// factory.
		contract.setImplCategoryId(node.getCategoryId());
		contract.setPrimaryElement(refElement);
		// The flag picks the whole variant: the action id, the name, the localized label and,
		// below, the link relation and fallback model. The default variant uses readdefault; the
		// plain variant uses read.
		String actionId = defaultSerivce ? READ_DEFAULTS_ACTION_ID : READ_ACTION_ID;
		String name = defaultSerivce ? DATASOURCE_GENERATED_READ_PREFIX + node.getName() + DATASOURCE_GENERATED_READ_DEFAULT_SUFFIX : DATASOURCE_GENERATED_READ_PREFIX + node.getName();
		String label = defaultSerivce? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_READ_DEFAULT", node.getLabel()) : Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_READ", node.getLabel());
		contract.setLabel(label);
		contract.setName(name);
		
		// nameSpace is the type's own namespace and goes into the link relation. modelNS is the
		// supertype's namespace and goes into the name of the extended model.
		String nameSpace = NamespaceUtils.getNamespace(artifactManager, node);
		String linkrel = defaultSerivce? LINKREL_DEFAULTS : getReadLinkRel(node, nameSpace);
		// The lookup matches on this contract's action id, so a read contract extends the
		// supertype's read contract and a default read extends its default read. With no supertype
		// or no match this is null.
		DataSourceContract inheritedContract = getInheritedContract(getSuperType(node), actionId);
		String modelNS = null;
		// modelNS stays null without a supertype. That case does no harm, because
		// inheritedContract is then null and getExtendModel does not use the namespace.
		if(getSuperType(node) != null)
			modelNS = NamespaceUtils.getNamespace(artifactManager, getSuperType(node));
		RuntimeConfiguration rtConfig = DataservicecontractFactory.eINSTANCE
				.createRuntimeConfiguration();
		// The flag makes READ_DEFAULT_MODEL the fallback for the default variant and READ_MODEL
		// otherwise when no inherited contract is found.
		rtConfig.setExtendedFrom(getExtendModel(inheritedContract, modelNS, defaultSerivce));
		rtConfig.setActionId(actionId);
		rtConfig.setLinkrel(linkrel);
		contract.setRuntimeConfig(rtConfig);
		//create inputs for type read service and add object id element
		if (!defaultSerivce){
			List<Element> inputs = contract.getInputs();
			buildInputs(inputs, node);
		}
		// This runs last, after inputs and runtime configuration are in place, and the contract is
		// returned without being added to any list; the caller does that.
		DataTypeDataActionUtility.updateReadServiceAttributes(artifactManager, node, contract);
		return contract;
	}
	
	/**
	 * Content types that DataTypeUtil reports as inheriting from the root business object get the
	 * base content data model as their parent. Every other type uses its declared supertype, which
	 * may be null.
	 */
	private DataType getSuperType(DataType type){
		DataType superType = null;
		if(DataTypeUtil.doesContentInheritFromRootBo(type)){
			superType = DataTypeUtil.getBaseContentDataModel(null, type);
		}
		else
			superType = type.getSuperType();
		return superType;
			
	}
	
	/**
	 * With an inherited contract the result is the supertype namespace, an underscore, the
	 * contract name and _outputs. For example, namespace ns and contract ds_read_Base give
	 * ns_ds_read_Base_outputs. Without one, a fixed base model is used.
	 */
	private String getExtendModel(DataSourceContract inheritedContract, String nameSpace, boolean defaultRead){
		String extendModel = "";	
		if (inheritedContract != null){
			extendModel = nameSpace + "_" + inheritedContract.getName() + OUTPUTS_SUFFIX;
		} else {
			extendModel = defaultRead ? READ_DEFAULT_MODEL : READ_MODEL;
		}
		return extendModel;
	}
	
	/**
	 * For example, a Folder named Case in namespace ns gives folders/ns_Case. The checks run in
	 * order and the first match wins; a type that matches none of the four gives /ns_Case.
	 */
	private String getReadLinkRel(DataType node, String nameSpace){
		String linkRel = "";
		String dataTypeName = nameSpace + "_" + node.getName();
		if(node instanceof BusinessObject)
			linkRel = BUSINESS_OBJECTS;
		else if (node instanceof Document)
			linkRel = CONTENTS;
		else if(node instanceof Cabinet)
			linkRel = CABINETS;
		else if(node instanceof Folder)
			linkRel = FOLDERS;
		return linkRel + "/" + dataTypeName;
	}
	
	/**
	 * Adds one string element named id to the given list, set as single-valued and not sortable.
	 */
	private void buildInputs(List<Element> inputs, DataType node){
		IdElement idElement = DataservicecontractFactory.eINSTANCE
		.createIdElement();
		idElement.setName("id");
		idElement.setLabel(OBJECT_ID_LABEL);
		idElement.setAttributeType(TypesFactory.eINSTANCE.createStringType());
		idElement.setRepeating(false);
		idElement.setSortable(false);
		inputs.add(idElement);
	}

	/**
	 * Returns the first data source contract of node whose runtime configuration carries exactly
	 * actionId. Contracts without a runtime configuration are skipped. A null node, a null list, a
	 * null actionId or no match all give null.
	 */
	public DataSourceContract getInheritedContract(DataType node, String actionId){
		if (node != null){
			List<DataSourceContract> contracts = node.getDataSourceContracts();
			if (contracts != null){
				for(Iterator<DataSourceContract> iterator = contracts.iterator(); iterator.hasNext();){
					DataSourceContract contract = iterator.next();
					RuntimeConfiguration runtimeConfig = contract.getRuntimeConfig();
					String parentActionId;
					if (runtimeConfig != null){
						parentActionId = runtimeConfig.getActionId();
						if(actionId != null && actionId.equals(parentActionId)){
							return contract;
						}
					}
				}
			}
			
		}
		return null;
	}
}
