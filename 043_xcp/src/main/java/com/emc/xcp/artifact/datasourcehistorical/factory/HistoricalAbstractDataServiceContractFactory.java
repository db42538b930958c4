/*
 * Builds the inputs and outputs of historical data service contracts from a HistoricalDatasource.
 * getFactory picks one of two concrete subclasses by category ID. A caller gets a blank contract
 * from getServiceContractInstance, stamps its categories with initializeServiceContract, and then
 * fills it with populateServiceContract. Populating takes the outputs from the calculation fields
 * of the last calculation level and the inputs from the runtime filters, and each data type is
 * rebuilt through createType. The categoryID field is set by the subclass constructors and read
 * when a contract is initialized.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.TypesFactory;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class HistoricalAbstractDataServiceContractFactory {
	
	/**
	 * Prepended to each filter name to form the input element name, so a filter named "status"
	 * becomes the input "input_status".
	 */
	public static String INPUT_PREFIX = "input_";
	public static String EXPORT_UI_TAG = " to Excel";

	protected String categoryID;

	public HistoricalAbstractDataServiceContractFactory() {

	}

	/**
	 * Any category ID other than these two exact strings yields null, so callers must pass one of
	 * them.
	 */
	public static HistoricalAbstractDataServiceContractFactory getFactory(
			String categoryID) {
		if (categoryID.equals("com.emc.xcp.artifact.dataservice.datasourcecontract")) {
			return new HistoricalDataSourceContractFactory(categoryID);
		} else if (categoryID.equals("com.emc.xcp.artifact.dataservice.dataactioncontract")) {
			return new HistoricalDataActionContractFactory(categoryID);
		} else {
			return null;
		}
	}

	public abstract DataServiceContract getServiceContractInstance();

	protected abstract void initializeServiceContract(
			DataServiceContract dataServiceContract,
			HistoricalDatasource datasource);

	/*
	 * Calling this method causes the output & input elements to be populated;
	 * the logic here is common for both the datasource contract & data action
	 * contract
	 */
	protected void populateServiceContract(DataServiceContract contract,
			HistoricalDatasource datasource) {

		// Both lists are cleared first, so repopulating an existing contract replaces its elements
		// instead of appending a second copy of each.
		contract.getOutputs().clear();
		contract.getInputs().clear();
		contract.setLabel(datasource.getLabel());
		contract.setName(datasource.getName());
		if (contract instanceof DataActionContract) {
			contract.setName(contract.getName());
		}
		contract.setDescription(datasource.getDescription());
		// The primary element records the root entity's name and data model, which
		// HistoricalDataSourceFactory.generateURL later reads to build the request path.
		ReferenceElement referenceElement = DataservicecontractFactory.eINSTANCE
				.createReferenceElement();
		referenceElement.setName(datasource.getRootEntity().getName());
		referenceElement.setDataModel(datasource.getRootEntity().getSource());
		contract.setPrimaryElement(referenceElement);

		// Create output elements
		DatasourceCalculationLevel calculation = datasource
				.getFirstCalculationLevel();
		// Follows the chain of calculation levels to its end, and only that last level's fields
		// become outputs; with three levels, the third level's fields are used.
		while (calculation.getNextLevel() != null) {
			calculation = calculation.getNextLevel();
		}

		// When the last level has no fields, the contract gets no output at all rather than an
		// empty Results array.
		if (calculation.getCalculationFields() != null
				&& calculation.getCalculationFields().size() > 0) {
			// Flat calculation fields
			ArrayElement resultsArrayElement = DataservicecontractFactory.eINSTANCE
					.createArrayElement();
			resultsArrayElement.setName("Results");
			StructureElement resultsStructureElement = DataservicecontractFactory.eINSTANCE
					.createStructureElement();
			resultsStructureElement.setName("Items");

			// The order of elements inside Items follows the order of the calculation fields.
			for (CalculationField field : calculation.getCalculationFields()) {
				resultsStructureElement.getElements().add(
						createFieldElement(field));
			}
			resultsArrayElement.setItem(resultsStructureElement);

			EList<Element> outputs = contract.getOutputs();
			outputs.add(resultsArrayElement);
		}
		
		// Create input elements
		EList<Element> inputs = contract.getInputs();

		EList<RuntimeFilter> relevantFilters = null;
		List<?> runtimeFilters = datasource.getDatasourceCalculations();
		// A datasource with exactly one datasource calculation takes its inputs from the runtime
		// audit filters; any other count uses the ordinary runtime filters.
		if(runtimeFilters.size() == 1)
		{
			// Audits
			relevantFilters = datasource.getRuntimeAuditFilters();
		}
		else
		{
			// Historical data
			relevantFilters = datasource.getRuntimeFilters();
		}
		
		for (RuntimeFilter filter : relevantFilters) {
			// Only simple and picklist filters become inputs; any other filter kind is skipped.
			if (filter instanceof RuntimeSimpleFilter
					|| filter instanceof RuntimePicklistFilter) {
				inputs.add(createInputElement(filter));
			}
		}
		
	}

	private static AttributeElement createFieldElement(CalculationField field) {
		AttributeElement attr = DataservicecontractFactory.eINSTANCE
				.createAttributeElement();
		attr.setLabel(field.getLabel());
		attr.setName(field.getName());
		attr.setAttributeType(createType(field.getDataType()));
		return attr;
	}

	/**
	 * Returns a new type object of the same kind. Picklists are deep-copied with EcoreUtil.copy
	 * and strings keep their length. Discovered metadata becomes a string of length 256. Any other
	 * type, and null, gives null.
	 */
	private static AttributeDataType createType(AttributeDataType dataType) {
		AttributeDataType type = null;
		if (dataType instanceof PickListType) {
			PickListType newType = EcoreUtil.copy(((PickListType) dataType));
			type = newType;
		} else if (dataType instanceof BooleanType) {
			type = TypesFactory.eINSTANCE.createBooleanType();
		} else if (dataType instanceof StringType) {
			StringType newType = TypesFactory.eINSTANCE.createStringType();
			newType.setLength(((StringType)dataType).getLength());
			type = newType;
		} else if (dataType instanceof DateTimeType) {
			type = TypesFactory.eINSTANCE.createDateTimeType();
		} else if (dataType instanceof IntegerType) {
			type = TypesFactory.eINSTANCE.createIntegerType();
		} else if (dataType instanceof FloatType) {
			type = TypesFactory.eINSTANCE.createFloatType();
		} else if (dataType instanceof DiscoveredMetadataType) {
			StringType newType = TypesFactory.eINSTANCE.createStringType();
			newType.setLength(256);
			type = newType;
		}
		return type;
	}

	protected AttributeElement createInputElement(RuntimeFilter filter) {
		AttributeElement element;

		// A filter whose source points at a DatasourceField gets a plain attribute element;
		// anything else gets an ID element.
		if (filter.getSource().getSource() instanceof DatasourceField) {
			element = DataservicecontractFactory.eINSTANCE
					.createAttributeElement();
		} else {
			element = DataservicecontractFactory.eINSTANCE.createIdElement();
		}

		element.setName(INPUT_PREFIX + (filter.getName()));
		element.setLabel(filter.getLabel());
		element.setAttributeType(createType(filter.getSource().getDataType()));
		// Mandatory filters become required inputs of the contract.
		element.setRequired(filter.isMandatory());
		return element;
	}

}
