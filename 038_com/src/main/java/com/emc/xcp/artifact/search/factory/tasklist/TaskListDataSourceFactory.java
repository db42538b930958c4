/*
 * Supplies the task-list parts of the shared search data-source generation: the category id, the
 * data model for the primary element, the attribute namer, the mandatory columns and a validity
 * check. For searches assigned to work queues it also adds a second data source, the work-queue
 * contract kept on the search, and a required "workqueue" input tied to that contract.
 * updateDataServiceContract first has WorkqueueDataSourceGenerator create or refresh that contract
 * and only then runs the inherited update, so the contract is on the search before the inherited
 * update starts.
 */
package com.emc.xcp.artifact.search.factory.tasklist;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.AbstractSearchDataSourceFactory;
import com.emc.xcp.artifact.search.generator.DataSourceAttributeNamer;
import com.emc.xcp.artifact.search.generator.TaskListAttributeNamer;
import com.emc.xcp.artifact.search.generator.TaskMandatoryAttributes;
import com.emc.xcp.artifact.search.validator.TaskListUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("restriction")
public class TaskListDataSourceFactory extends AbstractSearchDataSourceFactory {

	@Override
	protected String getArtifactCategoryId() {
		return TaskListArtifactFactory.TASKLIST_SEARCH_CATEGORY_ID;
	}

	@Override
	protected DataModel getDataModelForPrimaryElement(Search search, IArtifactManager artifactManager) {
		// Every task-list search uses the same task artifact for its primary element; if the
		// manager cannot supply it, the next line throws NullPointerException.
		IArtifact taskListArtifact = artifactManager
				.getArtifact("urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task");
		return (DataModel) taskListArtifact.getArtifactDataModel();
	}

	@Override
	protected DataSourceAttributeNamer createAttributeNamer(IArtifact searchArtifact) {
		return new TaskListAttributeNamer(searchArtifact);
	}

	@Override
	public List<ContextSelection> getMandatoryColumns(IArtifactManager artifactManager, Search search) {
		// The columns come from TaskMandatoryAttributes and do not depend on the search passed in.
		return TaskMandatoryAttributes.getColumns(artifactManager);
	}

	@Override
	protected Collection<? extends DataSourceContract> getAdditionalDatasource(Search search) {
		TaskListSearch tlSearch = (TaskListSearch) search;
		// Only WORKQUEUE searches add a data source; one with no work-queue contract logs a
		// warning and gets the empty list like any other search.
		if (tlSearch.getAssignment() == Assignment.WORKQUEUE) {
			if (tlSearch.getWorkqueuesDatasource() != null) {
				return Arrays.asList(tlSearch.getWorkqueuesDatasource());
			}
			ILogger.INSTANCE.warn("Task-List query " + tlSearch.getName() + ":Unknown WorkQueue DataSource");
		}
		return Collections.emptyList();
	}

	@Override
	protected String getAdditionalDatasourceUrn(Search search, DataServiceContract contract) {
		TaskListSearch tasklistSearch = (TaskListSearch) search;
		// The contract must not be null, since equals is called on it; the work-queue contract
		// gets the search's URN, and any other contract gets null.
		if (contract.equals(tasklistSearch.getWorkqueuesDatasource())) {
			return tasklistSearch.getUrn();
		}
		return null;
	}

	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel search) {
		TaskListSearch tlSearch = (TaskListSearch) search;
		// Run before the inherited update so that the work-queue contract exists when that update
		// runs.
		if (tlSearch.getAssignment() == Assignment.WORKQUEUE) {
			WorkqueueDataSourceGenerator workqueueDSGenerator = new WorkqueueDataSourceGenerator();
			workqueueDSGenerator.updateDataServiceContract(artifactManager, tlSearch);
		}		
		super.updateDataServiceContract(artifactManager, search);
	}
	
	@Override
	protected int addRequiredInput(IArtifactLocator artifactLocator, Search search, EList<Element> inputs,
			Map<String, AttributeElement> oldElementsMap, int position) {
		TaskListSearch tasklistSearch = (TaskListSearch) search;

		// The return value counts the inputs placed at position: 1 for a WORKQUEUE search, else 0.
		if (tasklistSearch.getAssignment() == Assignment.WORKQUEUE) {
			
			ContextSelection attribute = TaskMandatoryAttributes.getWorkqueueInput(artifactLocator);
			AttributeElement inputElement = createWorkqueueInputElement(attribute, "workqueue",
					ContextSelectionUtils.getLabel(attribute));
			// Links the input to the work-queue contract; this is null if the generator has not
			// yet stored one on the search.
			inputElement.setRefDataSourceContract(tasklistSearch.getWorkqueuesDatasource());
			
			updateInputElement(inputs, inputElement, oldElementsMap, position);

			return 1;
		}
		return 0;
	}
	
	protected AttributeElement createWorkqueueInputElement(ContextSelection contextSelection, String inputName, String inputLabel) {
		AttributeElement attributeElement;

		// The r_object_id attribute becomes an IdElement, and any other attribute becomes a plain
		// attribute element.
		if ("r_object_id".equals(ContextSelectionUtils.getName(contextSelection))) {
			attributeElement = DataservicecontractFactory.eINSTANCE.createIdElement();
		} else {
			attributeElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		}

		attributeElement.setName(inputName);
		attributeElement.setLabel(inputLabel);
		// The attribute type is derived from the context selection by the inherited createType.
		attributeElement.setAttributeType(createType(contextSelection));
		return attributeElement;
	}
	
	@Override
	protected boolean isValidModel(IArtifactManager artifactManager, Search search) {
		// The check depends only on the search, which must be a TaskListSearch.
		return TaskListUtils.isValidPackage((TaskListSearch) search);
	}
}
