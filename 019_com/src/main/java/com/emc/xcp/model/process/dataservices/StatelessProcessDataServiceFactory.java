/*
 * Keeps a query-style data source contract on each task contract whose process has output
 * variables. The contract's inputs and outputs are taken from the process's simple variables.
 * updateDataServiceContract finds the contract by a name derived from the task contract, creates
 * it if missing, or removes it when there are no output variables. It then rebuilds inputs and
 * outputs from scratch. Outputs are either flat attributes or a "Result Count" attribute followed
 * by a "Results" array of "Items" columns. The lookup methods collect these contracts from process
 * artifacts, and the generated URL is built from the task contract's data model name.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataSourceFactory;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.TypesFactory;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class StatelessProcessDataServiceFactory extends AbstractDataSourceFactory {

	/**
	 * Name of the integer output that is placed first when results come back as an array.
	 */
	private static final String RESULT_COUNT_ELEMENT_ID = "Result Count";
	/**
	 * Appended to the lowercased task contract name to form the unique contract name.
	 */
	public static final String CONTRACT_NAME_SUFFIX = "_staless_ds";

	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {

		if ((implDataModel != null) && (implDataModel instanceof TaskContract)) {
			TaskContract taskContract = (TaskContract) implDataModel;
			String contractName = getContractName(taskContract);
			List<DataServiceContract> dataServiceContracts = taskContract.getDataServiceContracts();
			// Looks up an existing contract by its derived name; the result is null if none exists
			// yet.
			DataSourceContract contract = (DataSourceContract) TaskContractModelUtils.getDataServiceContract(dataServiceContracts, contractName);
			// Without output variables the contract is removed if present and nothing else is
			// built. This keeps the factory and the stateless data action mutually exclusive.
			if (!TaskContractModelUtils.hasOutputVariables(taskContract)) {
				if (contract != null) {
					dataServiceContracts.remove(contract);
				}
				return;
			}
			if (contract == null) {
				contract = createDataSourceContract(taskContract);
				dataServiceContracts.add(contract);
			}

			// Inputs and outputs are rebuilt on every update, so they always match the current
			// process variables.
			addInputs(contract, taskContract);
			addOutputs(contract, taskContract);

		}

	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {

		Collection<DataSourceContract> contracts = new ArrayList<DataSourceContract>();
		// Scans process artifacts and collects contracts only from the connected manual initiate
		// activity's task contract.
		Collection<IArtifact> processArtifacts = artifactManager.getArtifactsByCategory("com.emc.ide.artifact.process");
		for (IArtifact artifact : processArtifacts) {
			Process process = (Process) artifact.getArtifactDataModel();
			Activity activity = ModelUtils.getConnectedManualInitiate(process);
			if (activity != null) {
				TaskContract taskContract = activity.getTaskContract();
				if (taskContract != null) {
					List<DataSourceContract> dataSourceContracts = TaskContractModelUtils.convertToDataSourceContract(taskContract
							.getDataServiceContracts());
					contracts.addAll(dataSourceContracts);
				}
			}
		}
		return contracts;
	}

	@Override
	public String generateURL(IArtifactManager artifactManager, DataServiceContract datasource) {
		// The primary element's data model is the task contract set in createDataSourceContract.
		String dataModelName = datasource.getPrimaryElement().getDataModel().getName();
		String nsPrefix = NamespaceUtils.getNSPrefix(artifactManager, datasource.getPrimaryElement().getDataModel());
		// Produces "/application/processes/" followed by the namespace prefix and the generated
		// datatype name.
		return String.format("/application/processes/%s", nsPrefix + DatasourceUtil.generateDatatypeName(dataModelName));
	}

	/**
	 * Fill the common attributes for the given task contract
	 * 
	 * @param taskContract
	 *            for which to set the attributes
	 * @return DataSourceContract object with the attributes set
	 * 
	 */
	public DataSourceContract createDataSourceContract(TaskContract taskContract) {
		DataSourceContract contract = DataservicecontractFactory.eINSTANCE.createDataSourceContract();
		contract.setLabel(Messages.getLocalizedMessage("STATELESS_PROCESS_CONTRACT_LABEL", TaskContractModelUtils.getProcessLabel(taskContract)));
		contract.setName(getContractName(taskContract));
		contract.setCategoryId("com.emc.xcp.artifact.dataservice.datasourcecontract");
		contract.setImplCategoryId("com.emc.xcp.artifact.process.statelessProcess");

		ReferenceElement referenceElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
		// The primary element refers back to the task contract. generateURL and the lookups by
		// primary model depend on this link.
		referenceElement.setDataModel(taskContract);

		contract.setPrimaryElement(referenceElement);

		return contract;
	}

	private static String getContractName(TaskContract taskContract) {
		// For example, a task contract named "Order" gives "order_staless_ds".
		return taskContract.getName().toLowerCase() + CONTRACT_NAME_SUFFIX;
	}

	private void addInputs(DataSourceContract contract, TaskContract taskContract) {

		EList<Element> inputs = contract.getInputs();
		inputs.clear();
		addPVtoInputsOrOutputs(taskContract, inputs, true, false);

	}

	private void addOutputs(DataSourceContract dataSourceContract, TaskContract taskContract) {
		EList<Element> outputs = dataSourceContract.getOutputs();
		outputs.clear();
		// Chooses flat outputs when the first simple output variable is single-valued. Otherwise
		// outputs become a count plus an array of columns.
		if (isSingObjectOupt(taskContract)) {
			addPVtoInputsOrOutputs(taskContract, dataSourceContract.getOutputs(), false, true);
		} else {
			// Outputs were cleared above, so this branch always adds Result Count at index 0 and
			// Results at index 1.
			if (outputs.isEmpty()) {
				outputs.add(createResultsCountElement());
				outputs.add(createColumnsMainElement());
			}
			// Index 1 is the Results array, and its item is the Items structure that holds the
			// column elements.
			StructureElement columnsElement = (StructureElement) ((ArrayElement) outputs.get(1)).getItem();
			updateColumnElements(columnsElement, taskContract);
		}
	}

	/**
	 * Replaces the columns of the given structure with one element for each output-only simple
	 * variable.
	 */
	protected void updateColumnElements(StructureElement structureElement, TaskContract taskContract) {
		EList<Element> columnElements = structureElement.getElements();
		columnElements.clear();
		addPVtoInputsOrOutputs(taskContract, columnElements, false, true);
	}

	/**
	 * Returns the 'Results' array element
	 * 
	 * @return the 'Results' array element
	 */
	private ArrayElement createColumnsMainElement() {
		ArrayElement resultsArrayElement = DataservicecontractFactory.eINSTANCE.createArrayElement();
		resultsArrayElement.setName("Results");
		StructureElement resultsStructureElement = DataservicecontractFactory.eINSTANCE.createStructureElement();
		resultsStructureElement.setName("Items");
		resultsArrayElement.setItem(resultsStructureElement);
		return resultsArrayElement;
	}

	/**
	 * Returns the 'Result Count' element for the operation
	 * 
	 * @return the 'Result Count' element
	 */
	private AttributeElement createResultsCountElement() {
		AttributeElement resultCountElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		resultCountElement.setName(RESULT_COUNT_ELEMENT_ID);
		resultCountElement.setAttributeType(TypesFactory.eINSTANCE.createIntegerType());

		return resultCountElement;
	}

	/**
	 * Appends one attribute element for each simple variable whose input and output flags both
	 * match the arguments exactly.
	 */
	private void addPVtoInputsOrOutputs(TaskContract taskContract, List<Element> elements, boolean isInput, boolean isOutput) {

		List<Variable> processVariables = TaskContractModelUtils.getProcessVariables(taskContract);
		for (Variable pv : processVariables) {
			if (pv instanceof SimpleVariable) {
				SimpleVariable primitivePV = (SimpleVariable) pv;
				// The match is exact. With (true, false) or (false, true), a variable flagged as
				// both input and output is added to neither list.
				if (primitivePV.isInput() == isInput && primitivePV.isOutput() == isOutput) {

					String elementName = primitivePV.getName().toLowerCase();
					AttributeElement element = createAttributeElement(elementName);
					element.setName(elementName);
					AttributeDataType attributeType = primitivePV.getAttribute().getType();
					element.setAttributeType(DatasourceUtil.getAttributeDataType(attributeType.getValueType()));
					element.setLabel(primitivePV.getName());
					// Output elements are never repeating; input elements follow the variable's
					// attribute.
					element.setRepeating(isOutput ? false : primitivePV.getAttribute().isRepeating());
					elements.add(element);
				}
			}
		}

	}

	private AttributeElement createAttributeElement(String elementName) {
		EObject element = null;

		// A variable named "r_object_id" becomes an id element; every other name becomes a plain
		// attribute element.
		if ("r_object_id".equals(elementName)) {
			element = DataservicecontractFactory.eINSTANCE.createIdElement();
		} else {
			element = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		}

		return (AttributeElement) element;
	}

	/**
	 * Looks only at the first simple output variable. It returns true if that variable is
	 * single-valued, false if it is repeating, and false if there is none.
	 */
	private boolean isSingObjectOupt(TaskContract taskContract) {
		List<Variable> processVariables = TaskContractModelUtils.getProcessVariables(taskContract);
		for (Variable pv : processVariables) {
			if (pv instanceof SimpleVariable) {
				SimpleVariable primitivePV = (SimpleVariable) pv;
				if (primitivePV.isOutput()) {
					if (primitivePV.getAttribute().isRepeating()) {
						return false;
					} else {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel) {
		List<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// Only synchronous processes are considered. The contract is returned only when the task
		// contract holds exactly one data source contract; otherwise the list is empty.
		if ((implDataModel instanceof TaskContract) && TaskContractModelUtils.getProcess((TaskContract) implDataModel).isSynchronous()) {
			List<DataSourceContract> contractList = TaskContractModelUtils.convertToDataSourceContract(((TaskContract) implDataModel)
					.getDataServiceContracts());
			if ((contractList != null) && (contractList.size() == 1)) {
				contracts.add(contractList.get(0));
			}
		}
		return contracts;
	}

	/**
	 * Static so callers can drop the stateless contract without creating a factory; it does
	 * nothing if the contract is absent.
	 */
	public static void removeStatelessDataSource(TaskContract taskContract) {
		List<DataServiceContract> dataServiceContracts = taskContract.getDataServiceContracts();
		DataServiceContract contract = TaskContractModelUtils.getDataServiceContract(dataServiceContracts, getContractName(taskContract));
		if (contract != null) {
			dataServiceContracts.remove(contract);
		}
	}
}
