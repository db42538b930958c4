/*
 * Builds a search's data source contract and keeps it in step with the search.
 * updateDataServiceContract creates the contract if there is none and copies the label, name,
 * description and category id. Only when the primary data model resolves to an existing artifact
 * and the subclass accepts the model does it then set the primary reference element, the outputs
 * and the inputs. Output columns and inputs are both reconciled by name: a matching old element is
 * updated in place and moved to its new index, a new one is inserted there, and anything left past
 * the last filled index is removed. Subclasses supply the category, the primary model, the
 * attribute namer, validation and the required inputs, and may add extra data sources, columns and
 * inputs through hooks.
 */
package com.emc.xcp.artifact.search.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.generator.DataSourceAttributeNamer;
import com.emc.xcp.artifact.search.generator.mapping.GeneratorUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.dataservice.provider.AbstractDataSourceFactory;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Populates the Data Source Contract of a search with the Primary Element. It generates the Inputs from the input
 * parameters of the search and populates the Result Columns.
 */
public abstract class AbstractSearchDataSourceFactory extends AbstractDataSourceFactory {
	/**
	 * Name of the integer output element that createResultsCountElement puts at index 0 of the
	 * outputs.
	 */
	public static final String RESULT_COUNT_ELEMENT_ID = "Result Count";
	public static final String FILTER_VALUE_CONSTRAINT_ELEMENT_ID = "Constraint";
	public static final String FILTER_VALUE_LABEL_ELEMENT_ID = "Label";
	public static final String FILTER_VALUE_COUNT_ELEMENT_ID = "Count";
	public static final String FILTER_VALUE_ELEMENT_ID = "Id";
	public static final String FILTER_VALUES_ELEMENT_ID = "Filter Values";
	public static final String FILTER_ELEMENT_ID = "Filter";
	public static final String FILTERS_ELEMENT_ID = "Filters";
	public static final String INPUTPARAMETER_ENABLING_FULLTEXT_SYSTEMID = "q";
	public static final String INPUTPARAMETER_FULLTEXT = "Full-Text";

	/**
	 * The category ID of the search artifacts
	 */
	protected abstract String getArtifactCategoryId();

	/**
	 * The model for the referenced element id
	 */
	protected abstract DataModel getDataModelForPrimaryElement(Search implDataModel, IArtifactManager artifactManager);

	/**
	 * Factory for creating the attribute namer impl that works for this artifact
	 */
	protected abstract DataSourceAttributeNamer createAttributeNamer(IArtifact artifact);

	/**
	 * Collects the data source contracts of all search artifacts of this category
	 */
	@Override
	public Collection<? extends DataSourceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		// Yields one entry per search that has a primary data source, plus whatever the subclass
		// hook adds for each search.
		Collection<DataSourceContract> contracts = new ArrayList<>();
		Collection<IArtifact> searches = artifactManager.getArtifactsByCategory(getArtifactCategoryId());

		for (IArtifact artifact : searches) {
			Search search = (Search) artifact.getArtifactDataModel();

			if (search.getDatasource() != null) {
				contracts.add(search.getDatasource());
			}

			// Extras are added even when the search has no primary data source; the default hook
			// adds none.
			contracts.addAll(getAdditionalDatasource(search));
		}
		return contracts;
	}

	/**
	 * Hook for subclasses whose searches expose more than one contract; the default contributes
	 * nothing.
	 */
	protected Collection<? extends DataSourceContract> getAdditionalDatasource(Search search) {
		return Collections.emptyList();
	}

	/**
	 * Returns the URN of the Artifact Document when a Contract is defined
	 */
	@Override
	public String getImplUrn(IArtifactManager artifactManager, DataServiceContract contract) {
		Collection<IArtifact> searches = artifactManager.getArtifactsByCategory(getArtifactCategoryId());

		for (IArtifact artifact : searches) {
			Search search = (Search) artifact.getArtifactDataModel();

			// For each search its own data source is tested before the hook, and the first match
			// ends the scan, so the URN comes from the first search in category order that owns
			// the contract.
			if (contract.equals(search.getDatasource())) {
				return search.getUrn();
			}

			String additionalUrn = getAdditionalDatasourceUrn(search, contract);

			if (additionalUrn != null) {
				return additionalUrn;
			}
		}

		// An empty string, not null, signals that no search in this category owns the contract.
		return "";
	}

	/**
	 * Hook returning the URN for a subclass-specific contract; null means no match and the scan
	 * goes on to the next search.
	 */
	protected String getAdditionalDatasourceUrn(Search search, DataServiceContract contract) {
		return null;
	}

	/**
	 * Calls all the important update functions
	 */
	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		// The model must be a Search; any other DataModel fails this cast.
		Search search = (Search) implDataModel;
		DataSourceContract dataSourceContract = search.getDatasource();

		// A new contract is attached to the search first, so every later step writes into the
		// search's own contract.
		if (dataSourceContract == null) {
			dataSourceContract = createDataSourceContract();
			search.setDatasource(dataSourceContract);
		}
		// The descriptive fields are synced even when the model checks below fail.
		updateDataSourceLabel(dataSourceContract, search.getLabel());
		updateDataSourceName(dataSourceContract, search.getName());
		updateDataSourceDescription(dataSourceContract, search.getDescription());
		updateDataSourceImplCategoryId(dataSourceContract, getArtifactCategoryId());

		// If either check fails, the primary element, outputs and inputs are left exactly as they
		// were.
		if (isValidPrimaryModel(artifactManager, search) && isValidModel(artifactManager, search)) {
			updateDataSourceTypeReference(dataSourceContract, search, artifactManager);
			updateDataSourceOutputs(search, dataSourceContract, artifactManager);
			updateDataSourceInputs(search, dataSourceContract, artifactManager);
		}
	}

	protected abstract boolean isValidModel(IArtifactManager artifactManager, Search implDataModel);

	/**
	 * To check whether the primary model is valid or not
	 */
	private boolean isValidPrimaryModel(IArtifactManager artifactManager, Search search) {
		// The subclass must return a non-null model, because getUrn is called on it directly.
		DataModel implDataModel = getDataModelForPrimaryElement(search, artifactManager);
		String urn = implDataModel.getUrn();

		// Valid only when the model has a URN and the artifact manager resolves that URN to an
		// artifact.
		if (urn != null) {
			IArtifact doc = artifactManager.getArtifact(urn);

			if (doc != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * creates data source contract
	 */
	protected DataSourceContract createDataSourceContract() {
		DataSourceContract dataSourceContract = DataservicecontractFactory.eINSTANCE.createDataSourceContract();

		dataSourceContract.setCategoryId("com.emc.xcp.artifact.dataservice.datasourcecontract");
		return dataSourceContract;
	}

	/**
	 * updates Label of the data source contract
	 */
	protected void updateDataSourceLabel(DataSourceContract dataSourceContract, String newLabel) {
		String oldLabel = dataSourceContract.getLabel();

		// Writes only when the value differs; a null old label is always overwritten, even by a
		// null one. The three update methods that follow use the same rule.
		if (oldLabel == null || !oldLabel.equals(newLabel)) {
			dataSourceContract.setLabel(newLabel);
		}
	}

	/**
	 * Updates the Name of the data source
	 */
	protected void updateDataSourceName(DataSourceContract dataSourceContract, String newName) {
		String oldName = dataSourceContract.getName();

		if (oldName == null || !oldName.equals(newName)) {
			dataSourceContract.setName(newName);
		}
	}

	/**
	 * updates the Description of the data source contract
	 */
	protected void updateDataSourceDescription(DataSourceContract dataSourceContract, String newDescription) {
		String oldDescription = dataSourceContract.getDescription();

		if (oldDescription == null || !oldDescription.equals(newDescription)) {
			dataSourceContract.setDescription(newDescription);
		}
	}

	/**
	 * updates the categoryId of the data source contract
	 */
	protected void updateDataSourceImplCategoryId(DataSourceContract dataSourceContract, String newImplCategoryId) {
		String oldCategoryId = dataSourceContract.getImplCategoryId();

		if (oldCategoryId == null || !oldCategoryId.equals(newImplCategoryId)) {
			dataSourceContract.setImplCategoryId(newImplCategoryId);
		}
	}

	/**
	 * Updates dataSourceContract with primaryElement, which has dataModel resolved
	 */
	protected void updateDataSourceTypeReference(DataSourceContract dataSourceContract, Search search,
			IArtifactManager artifactManager) {
		ReferenceElement referenceElement = dataSourceContract.getPrimaryElement();

		// An existing primary element is reused so that its identity is kept; only its data model
		// is replaced.
		if (referenceElement == null) {
			referenceElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
			dataSourceContract.setPrimaryElement(referenceElement);
		}
		referenceElement.setDataModel(getDataModelForPrimaryElement(search, artifactManager));
	}

	/**
	 * updates Outputs of the data source contract
	 */
	protected void updateDataSourceOutputs(Search search, DataSourceContract dataSourceContract,
			IArtifactManager artifactManager) {
		EList<Element> outputs = dataSourceContract.getOutputs();

		// An empty list is seeded so that index 0 holds the result count and index 1 the results
		// array; a non-empty list must already have that layout or the casts below fail.
		if (outputs.isEmpty()) {
			outputs.add(createResultsCountElement());
			outputs.add(createColumnsMainElement());
		}

		ArrayElement columnsArrayElement = (ArrayElement) outputs.get(1);
		StructureElement columnsElement = (StructureElement) columnsArrayElement.getItem();
		DataSourceAttributeNamer attributeNamer = getAttributeNamer(search, artifactManager);

		// Without a namer, which happens when the search's artifact cannot be found, the result
		// columns stay unchanged.
		if (attributeNamer != null) {
			updateColumnElements(columnsElement, search, attributeNamer, artifactManager);
		}
	}

	private DataSourceAttributeNamer getAttributeNamer(Search search, IArtifactManager artifactManager) {
		// Null if the search has no URN or its artifact is missing
		if (search.getUrn() != null) {
			IArtifact artifact = artifactManager.getArtifact(search.getUrn());
	
			if (artifact != null) {
				return createAttributeNamer(artifact);
			}
		}
		return null;
	}

	/**
	 * Creates the result count element of the output EList
	 */
	protected AttributeElement createResultsCountElement() {
		AttributeElement resultCountElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();

		resultCountElement.setName(RESULT_COUNT_ELEMENT_ID);
		// The count is always typed as an integer.
		resultCountElement.setAttributeType(TypesFactory.eINSTANCE.createIntegerType());

		return resultCountElement;
	}

	/**
	 * creates columns of the data source contract
	 */
	protected ArrayElement createColumnsMainElement() {
		ArrayElement resultsArrayElement = DataservicecontractFactory.eINSTANCE.createArrayElement();

		// The array holds one "Items" structure per result row, and the columns become that
		// structure's elements.
		resultsArrayElement.setName("Results");

		StructureElement resultsStructureElement = DataservicecontractFactory.eINSTANCE.createStructureElement();

		resultsStructureElement.setName("Items");
		resultsArrayElement.setItem(resultsStructureElement);
		return resultsArrayElement;
	}

	/**
	 * updates columns(Results) of the data source contract
	 */
	protected void updateColumnElements(StructureElement structureElement, Search search,
			DataSourceAttributeNamer attributeNamer, IArtifactManager artifactManager) {
		// Old elements are indexed by name; every one must be an AttributeElement, and with
		// duplicate names the later element wins.
		EList<Element> columnElements = structureElement.getElements();
		Map<String, AttributeElement> oldElementsMap = new HashMap<>();

		for (Element element : columnElements) {
			oldElementsMap.put(element.getName(), (AttributeElement) element);
		}

		// One position counter runs through user columns, mandatory columns and custom columns, so
		// each group starts right after the one before.
		int position = 0;
		for (Column column : search.getColumns()) {
			ContextSelection contextSelection = column.getContextSelection();
			// A column counts as repeating if either the selection itself is repeating or the
			// namer reports many cardinality for it.
			boolean isRepeating = ContextSelectionUtils.isRepeating(contextSelection)
					|| attributeNamer.isManyCardinality(contextSelection);
			// User columns are visible, and their element name comes from the namer, not from the
			// selection.
			AttributeElement newElement = createColumnElement(contextSelection, column.isSortable(), column.getLabel(),
					attributeNamer.getAttributeFieldName(contextSelection), isRepeating, false);

			updateColumnElement(columnElements, newElement, oldElementsMap, position);
			position++;
		}
		
		List<ContextSelection> mandatoryColumns = getMandatoryColumns(artifactManager, search);
		// Mandatory attributes that already appear as user columns are dropped, so each attribute
		// appears only once, as the visible column.
		mandatoryColumns = deduplicateColumns(search.getColumns(), mandatoryColumns);
		for (ContextSelection mandatory : mandatoryColumns) {
			// Mandatory columns are always sortable and hidden; their name comes from the
			// attribute behind the selection, so its data reference must be an Attribute.
			AttributeElement newElement = createColumnElement(mandatory,
					true,
					ContextSelectionUtils.getLabel(mandatory),
					GeneratorUtil.getAttributeName((Attribute) mandatory.getDataRef()),
					ContextSelectionUtils.isRepeating(mandatory),
					true); // hidden

			updateColumnElement(columnElements, newElement, oldElementsMap, position);
			position++;
		}
		
		int customColumns = updateCustomColumn(search, columnElements, oldElementsMap, position);
		// Example: 3 user columns, 2 mandatory of which 1 is a duplicate, and 0 custom give 4; an
		// old list of 6 elements then loses indices 4 and 5, which hold stale elements, since
		// positions 0 to 3 have all been filled above.
		int newColumnsCount = search.getColumns().size() + mandatoryColumns.size() + customColumns;
		if (columnElements.size() > newColumnsCount) {
			columnElements.subList(newColumnsCount, columnElements.size()).clear();
		}
	}
	
	/**
	 * Keeps the mandatory columns in their original order and only drops the ones whose names
	 * match a user column.
	 */
	private List<ContextSelection> deduplicateColumns(List<Column> columns, List<ContextSelection> mandatoryColumns) {
		List<ContextSelection> deduplicatedMandatory = new ArrayList<>();
		for (ContextSelection attribute : mandatoryColumns) {
			if (!containsAttribute(columns, attribute)) {
				deduplicatedMandatory.add(attribute);
			}
		}
		return deduplicatedMandatory;
	}

	private boolean containsAttribute(List<Column> columns, ContextSelection contextSelection) {
		// The match is by name alone, and the first matching column settles the answer.
		String attributeFieldName = ContextSelectionUtils.getName(contextSelection);
		for (Column column : columns) {
			String columnFieldName = ContextSelectionUtils.getName(column.getContextSelection());
			if (columnFieldName.equals(attributeFieldName)) {
				return true;
			}
		}
		return false;
	}

	public List<ContextSelection> getMandatoryColumns(IArtifactManager artifactManager, Search search) {
		// A fresh builder is used for each call, so nothing is cached between updates.
		MandatoryColumns builder = new MandatoryColumns();
		return builder.getColumns(artifactManager, search);
	}

	/**
	 * Hook for subclasses to insert columns from position onward; it must return how many it
	 * placed, because that count sets where the list is trimmed. The default places none.
	 */
	protected int updateCustomColumn(Search search, EList<Element> columnElements,
			Map<String, AttributeElement> oldElementsMap, int position) {
		return 0;
	}

	protected AttributeElement createColumnElement(ContextSelection contextSelection, boolean sortable,
			String columnLabel, String name, boolean isRepeating, boolean hidden) {
		Element element = null;

		// A column named "r_object_id" becomes an IdElement and any other becomes a plain
		// attribute element; the casts below rely on IdElement being an AttributeElement.
		if ("r_object_id".equals(name)) {
			element = DataservicecontractFactory.eINSTANCE.createIdElement();
		} else {
			element = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		}
		element.setName(name);

		((AttributeElement) element).setLabel(columnLabel);
		((AttributeElement) element).setAttributeType(createType(contextSelection));
		((AttributeElement) element).setHidden(hidden);
		((AttributeElement) element).setRepeating(isRepeating);
		((AttributeElement) element).setSortable(sortable);

		return (AttributeElement) element;
	}

	protected void updateColumnElement(EList<Element> columnElements, AttributeElement newElement,
			Map<String, AttributeElement> oldElementsMap, int position) {
		// Example: old [A,B,C] and new order [C,A]. C moves to index 0 giving [C,A,B], A is
		// already at index 1, and the caller's trim to 2 leaves [C,A]. Old element objects are
		// kept, not replaced.
		AttributeElement oldElement = oldElementsMap.get(newElement.getName());

		if (oldElement != null) {
			updateColumnElement(oldElement, newElement);
			columnElements.move(position, oldElement);
		} else {
			columnElements.add(position, newElement);
		}
	}

	protected void updateColumnElement(AttributeElement oldElement, AttributeElement newElement) {
		// The name is not copied because it is the lookup key; only the label, type and the three
		// flags are synced.
		if (oldElement.getLabel() == null || !oldElement.getLabel().equals(newElement.getLabel())) {
			oldElement.setLabel(newElement.getLabel());
		}

		if (oldElement.getAttributeType() == null
				|| !oldElement.getAttributeType().equals(newElement.getAttributeType())) {
			oldElement.setAttributeType(newElement.getAttributeType());
		}

		if (oldElement.isRepeating() != newElement.isRepeating()) {
			oldElement.setRepeating(newElement.isRepeating());
		}
		
		if (oldElement.isSortable() != newElement.isSortable()) {
			oldElement.setSortable(newElement.isSortable());
		}
		
		if (oldElement.isHidden() != newElement.isHidden()) {
			oldElement.setHidden(newElement.isHidden());
		}
	}

	protected void updateDataSourceInputs(Search search, DataSourceContract dataSourceContract,
			IArtifactLocator artifactLocator) {

		EList<Element> inputs = dataSourceContract.getInputs();
		// Inputs are reconciled by name in the same way as the result columns, and every existing
		// input must be an AttributeElement.
		Map<String, AttributeElement> oldElementsMap = new HashMap<>();

		for (Element element : inputs) {
			oldElementsMap.put(element.getName(), (AttributeElement) element);
		}

		int position = 0;
		// Each input parameter must have at least one form input; only the first one's selection
		// sets the type and the id choice.
		for (InputParameter param : search.getInputParameters()) {
			AttributeElement newElement = createInputElement(
					param.getFormInputs().get(0).getContextSelection(), param.getName(), param.getLabel());

			updateInputElement(inputs, newElement, oldElementsMap, position);
			position++;
		}

		// Required inputs go right after the parameter inputs; the returned count moves the start
		// of the custom inputs and the trim point.
		int sizeRequiredInput = addRequiredInput(artifactLocator, search, inputs, oldElementsMap, position);

		int customInputs = updateCustomInputs(search, inputs, oldElementsMap, position + sizeRequiredInput);			

		// Example: 2 parameters, 1 required and 0 custom inputs keep the first 3 inputs and remove
		// any after them.
		if (inputs.size() > (search.getInputParameters().size() + customInputs + sizeRequiredInput)) {
			inputs.subList((search.getInputParameters().size() + customInputs + sizeRequiredInput), inputs.size())
					.clear();
		}
	}

	/**
	 * Implementations insert or move their inputs from position onward and return how many they
	 * placed.
	 */
	protected abstract int addRequiredInput(IArtifactLocator artifactLocator, Search search, EList<Element> inputs,
			Map<String, AttributeElement> oldElementsMap, int position);

	protected AttributeElement createInputElement(ContextSelection contextSelection, String inputName,
			String inputLabel) {
		Element element = null;

		// The id check uses the selection's own name, because the element name gets a prefix
		// below.
		if ("r_object_id".equals(ContextSelectionUtils.getName(contextSelection))) {
			element = DataservicecontractFactory.eINSTANCE.createIdElement();
		} else {
			element = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		}
		
		// A parameter named "status", for example, gives the element name "input_status", and that
		// name is the key matched against old inputs.
		String name = new StringBuilder("input_").append(inputName).toString();
		element.setName(name);

		((AttributeElement) element).setLabel(inputLabel);
		((AttributeElement) element).setAttributeType(createType(contextSelection));

		return (AttributeElement) element;
	}

	/**
	 * Unlike the overload above, this one uses inputName unchanged, with no prefix, and always
	 * builds a plain attribute element.
	 */
	protected AttributeElement createInputElement(Attribute attribute, String inputName, String inputLabel) {
		AttributeElement attrElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();

		attrElement.setName(inputName);
		attrElement.setLabel(inputLabel);
		attrElement.setAttributeType(createType(attribute));

		return attrElement;
	}

	protected void updateInputElement(EList<Element> inputs, AttributeElement newElement,
			Map<String, AttributeElement> oldElementsMap, int position) {
		// Same name-keyed reconcile as updateColumnElement, applied to the inputs list.
		AttributeElement oldElement = oldElementsMap.get(newElement.getName());

		if (oldElement != null) {
			updateInputElement(oldElement, newElement);
			inputs.move(position, oldElement);
		} else {
			inputs.add(position, newElement);
		}
	}

	protected void updateInputElement(AttributeElement oldElement, AttributeElement newElement) {
		if (oldElement.getLabel() == null || !oldElement.getLabel().equals(newElement.getLabel())) {
			oldElement.setLabel(newElement.getLabel());
		}

		if (oldElement.getAttributeType() == null
				|| !oldElement.getAttributeType().equals(newElement.getAttributeType())) {
			oldElement.setAttributeType(newElement.getAttributeType());
		}

		DataSourceContract oldDataSourceContract = oldElement.getRefDataSourceContract();
		DataSourceContract newDataSourceContract = newElement.getRefDataSourceContract();

		// The referenced contract is also synced for inputs; a null new value replaces a non-null
		// old one.
		if (oldDataSourceContract == null || !oldDataSourceContract.equals(newDataSourceContract)) {
			oldElement.setRefDataSourceContract(newDataSourceContract);
		}
	}

	/**
	 * Hook whose lastValidPosition is the first free index after the parameter and required
	 * inputs; the returned count sets the trim point.
	 */
	protected int updateCustomInputs(Search search, EList<Element> inputs,
			Map<String, AttributeElement> oldElementsMap, int lastValidPosition) {
		// No Custom Inputs
		return 0;
	}

	protected AttributeDataType createType(ContextSelection contextSelection) {
		// A picklist type is deep-copied with EcoreUtil so that the element gets its own type
		// object instead of sharing the attribute's; any other type is built fresh from the
		// selection's value type.
		if (getAttributeDataType(contextSelection) instanceof PickListType) {
			return (AttributeDataType) EcoreUtil.copy((PickListType)(getAttributeDataType(contextSelection)));
		} else {
			return createPrimitiveDataType(ContextSelectionUtils.getType(contextSelection));
		}
	}
	
	/**
	 * Same rule for a bare attribute, whose type must not be null.
	 */
	private AttributeDataType createType(Attribute attribute) {
		AttributeDataType type = attribute.getType();
		if(type instanceof PickListType) {
			return (AttributeDataType) EcoreUtil.copy((PickListType)(type));
		} else {
			return createPrimitiveDataType(type.getValueType());
		}
	}

	public AttributeDataType getAttributeDataType(ContextSelection contextSelection) {
		// Returns null when the selection does not point at an Attribute, and createType then
		// takes the primitive branch.
		if (contextSelection.getDataRef() instanceof Attribute) {
			return ((Attribute) contextSelection.getDataRef()).getType();
		} 
		return null;
	}

	protected PrimitiveAttributeDataType createPrimitiveDataType(ValueType valueType) {
		switch (valueType) {
		case STRING:
			return TypesFactory.eINSTANCE.createStringType();

		case INTEGER:
			return TypesFactory.eINSTANCE.createIntegerType();

		case FLOAT:
			return TypesFactory.eINSTANCE.createFloatType();

		case DATETIME:
			return TypesFactory.eINSTANCE.createDateTimeType();

		case BOOLEAN:
			return TypesFactory.eINSTANCE.createBooleanType();

		// Binary and unlisted value types give null, so the element ends up with no attribute
		// type.
		case BINARY:
			return null;

		default:
			return null;
		}
	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(
			IArtifactManager artifactManager, DataModel implDataModel) {
		List<DataSourceContract> contracts = new ArrayList<>();

		// Returns at most the search's own data source, and nothing for a model that is not a
		// Search; the additional data sources from the subclass hook are not included here.
		if (implDataModel instanceof Search && ((Search) implDataModel).getDatasource() != null) {
			// The search's data source is added only when it is present.
			contracts.add(((Search) implDataModel).getDatasource());
		}

		return contracts;
	}
}
