/*
 * Creates or refreshes the work-queue data source contract stored on a TaskListSearch.
 * updateDataServiceContract creates the contract once and stores it on the search, then sets its
 * label, name, empty description, implementation category and a primary element named "queue",
 * then fills its outputs. The outputs have a fixed layout: index 0 is an integer "Result Count",
 * and index 1 is a "Results" array of "Items" structures with string "name" and "label" columns.
 * Outputs and columns are built only when their lists are empty, so later calls keep existing
 * elements and only the scalar fields follow the search.
 */
package com.emc.xcp.artifact.search.factory.tasklist;

import com.emc.xcp.artifact.search.generator.TaskMandatoryAttributes;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.types.TypesFactory;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("restriction")
public class WorkqueueDataSourceGenerator {

	/**
	 * Appended to the search label: a label "Claims" gives "Claims Workqueue", and a null label
	 * gives "null Workqueue".
	 */
	private static final String WORKQUEUE_LABEL_SUFFIX = " Workqueue";
	private static final String NAME_LABEL_COLUMN = "name";
	private static final String NAME_COLUMN = "name";
	private static final String LABEL_LABEL_COLUMN = "label";
	private static final String LABEL_COLUMN = "label";

	/**
	 * Name of the integer element at output index 0.
	 */
	public static final String RESULT_COUNT_ELEMENT_ID = "Result Count";

	public void updateDataServiceContract(IArtifactManager artifactManager, TaskListSearch search) {

		DataSourceContract dataSourceContract = search.getWorkqueuesDatasource();
		// Created on the first call and stored on the search, so later calls update the same
		// contract.
		if (dataSourceContract == null) {
			dataSourceContract = createDataSourceContract();
			search.setWorkqueuesDatasource(dataSourceContract);
		}
		updateDataSourceLabel(dataSourceContract, search.getLabel() + WORKQUEUE_LABEL_SUFFIX);
		updateDataSourceName(dataSourceContract, TaskMandatoryAttributes.getWorkqueueResourceTypeName(search.getName()));
		// Any stored description is replaced by the empty string on every call.
		updateDataSourceDescription(dataSourceContract, "");
		updateDataSourceImplCategoryId(dataSourceContract, TaskListArtifactFactory.TASKLIST_SEARCH_CATEGORY_ID);
		updateDataSourceTypeReference(dataSourceContract, search, artifactManager);
		updateDataSourceOutputs(search, dataSourceContract, artifactManager);
	}

	protected DataSourceContract createDataSourceContract() {
		DataSourceContract dataSourceContract = DataservicecontractFactory.eINSTANCE.createDataSourceContract();

		// This is the category of the contract itself, separate from the implementation category
		// set to the task-list id.
		dataSourceContract.setCategoryId("com.emc.xcp.artifact.dataservice.datasourcecontract");
		return dataSourceContract;
	}

	protected void updateDataSourceLabel(DataSourceContract dataSourceContract, String newLabel) {
		String oldLabel = dataSourceContract.getLabel();
		// The setter is called only when the value changes, with a null old value counting as a
		// change; the name, description and category updates below follow the same rule.
		if (oldLabel == null || !oldLabel.equals(newLabel)) {
			dataSourceContract.setLabel(newLabel);
		}
	}

	protected void updateDataSourceName(DataSourceContract dataSourceContract, String newName) {
		String oldName = dataSourceContract.getName();
		if (oldName == null || !oldName.equals(newName)) {
			dataSourceContract.setName(newName);
		}
	}

	protected void updateDataSourceDescription(DataSourceContract dataSourceContract, String newDescription) {
		String oldDescription = dataSourceContract.getDescription();
		if (oldDescription == null || !oldDescription.equals(newDescription)) {
			dataSourceContract.setDescription(newDescription);
		}
	}

	protected void updateDataSourceImplCategoryId(DataSourceContract dataSourceContract, String newImplCategoryId) {
		String oldCategoryId = dataSourceContract.getImplCategoryId();
		if (oldCategoryId == null || !oldCategoryId.equals(newImplCategoryId)) {
			dataSourceContract.setImplCategoryId(newImplCategoryId);
		}
	}

	protected void updateDataSourceTypeReference(DataSourceContract dataSourceContract, Search search, IArtifactManager artifactManager) {
		// An existing primary element is reused, and its name is reset to "queue" on every call.
		ReferenceElement referenceElement = dataSourceContract.getPrimaryElement();

		if (referenceElement == null) {
			referenceElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
			dataSourceContract.setPrimaryElement(referenceElement);
		}

		referenceElement.setName("queue");
	}

	protected void updateDataSourceOutputs(Search search, DataSourceContract dataSourceContract,
			IArtifactManager artifactManager) {
		EList<Element> outputs = dataSourceContract.getOutputs();

		// Both outputs are added only together and only into an empty list, which sets up the
		// index 1 read below.
		if (outputs.isEmpty()) {
			outputs.add(createResultsCountElement());
			outputs.add(createColumnsMainElement());
		}

		// This read requires index 1 to be an ArrayElement wrapping a StructureElement; outputs
		// holding only one element throw IndexOutOfBoundsException here, and elements of other
		// types throw ClassCastException.
		StructureElement columnsElement = (StructureElement) ((ArrayElement) outputs.get(1)).getItem();
		updateColumnElements(columnsElement, search, artifactManager);
	}

	protected AttributeElement createResultsCountElement() {
		AttributeElement resultCountElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();

		resultCountElement.setName(RESULT_COUNT_ELEMENT_ID);
		// The count is typed as an integer.
		resultCountElement.setAttributeType(TypesFactory.eINSTANCE.createIntegerType());
		return resultCountElement;
	}

	protected ArrayElement createColumnsMainElement() {
		// Results
		ArrayElement resultsArrayElement = DataservicecontractFactory.eINSTANCE.createArrayElement();
		// "Results" holds one "Items" structure, which describes each result row.
		resultsArrayElement.setName("Results");
		StructureElement resultsStructureElement = DataservicecontractFactory.eINSTANCE.createStructureElement();
		resultsStructureElement.setName("Items");
		resultsArrayElement.setItem(resultsStructureElement);
		return resultsArrayElement;
	}

	protected void updateColumnElements(StructureElement structureElement, Search search,
			IArtifactManager artifactManager) {
		EList<Element> columnElements = structureElement.getElements();

		// The two columns are created only when the structure has none, so a stored contract that
		// already has columns keeps them unchanged even if the constants differ.
		if (columnElements.isEmpty()) {
			// Name Element
			AttributeElement valueAttribute = DataservicecontractFactory.eINSTANCE.createAttributeElement();
			valueAttribute.setLabel(NAME_LABEL_COLUMN);
			valueAttribute.setName(NAME_COLUMN);
			valueAttribute.setAttributeType(TypesFactory.eINSTANCE.createStringType());
			// Both columns are single-valued and not sortable.
			valueAttribute.setRepeating(false);
			valueAttribute.setSortable(false);
			columnElements.add(valueAttribute);

			// Label Element
			AttributeElement labelAttribute = DataservicecontractFactory.eINSTANCE.createAttributeElement();
			labelAttribute.setLabel(LABEL_LABEL_COLUMN);
			labelAttribute.setName(LABEL_COLUMN);
			labelAttribute.setAttributeType(TypesFactory.eINSTANCE.createStringType());
			labelAttribute.setRepeating(false);
			labelAttribute.setSortable(false);
			columnElements.add(labelAttribute);

		}
	}
}
