/*
 * Validates task-list searches whose context selections point at task attributes, process packages
 * or process variables. isValidPackage walks columns, form inputs and predefined inputs and hands
 * each selection to isValidAttributeTaskList. That method rejects dangling references, accepts
 * anything under a Task, and for fields under the packages node requires the selected type to
 * match a package of one of the search's processes. Packages and variables come from a Process's
 * process data. Other helpers test the task origin and whether a data model counts as a work
 * queue.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.impl.WorkQueueAppParameterTypeImpl;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.taskmodel.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TaskListUtils {
	/**
	 * Stops at the first selection that fails, and a search with no columns or inputs passes.
	 */
	public static boolean isValidPackage(TaskListSearch tlSearch) {
		for (Column col : tlSearch.getColumns()) {
			if (!isValidAttributeTaskList(tlSearch, col.getContextSelection()))
				return false;
		}
		for (InputParameter input : tlSearch.getInputParameters()) {
			for (FormInput fi : input.getFormInputs()) {
				if (!isValidAttributeTaskList(tlSearch, fi.getContextSelection()))
					return false;
			}
		}
		for (PredefinedInput input : tlSearch.getPredefinedInputs()) {
			if (!isValidAttributeTaskList(tlSearch, input.getContextSelection()))
				return false;
		}
		return true;
	}

	/**
	 * 
	 * @param tlSearch
	 * @param aContextSelection
	 * @return true if the selected package type matches a package of one of the search's processes
	 */
	public static boolean isValidProcessPackagesReferences(TaskListSearch tlSearch, ContextSelection aContextSelection) {
		// The expected chain is root, then a node such as packages, then the selected field, whose
		// data reference must be a DataType.
		ContextSelection resultOriatation = ContextSelectionUtils.getContextSelectionRoot(aContextSelection);
		if (resultOriatation == null)
			return false;
		ContextSelection cs1 = resultOriatation.getChildRef();
		if (cs1 != null && cs1.getChildRef() != null) {
			ContextSelection fieldCS = cs1.getChildRef();
			if (fieldCS.getDataRef() instanceof DataType) {
				DataType selectedDataType = (DataType) fieldCS.getDataRef();
				for (DataModel processDataModel : tlSearch.getProcesses()) {
					for (Package processAppPackage : getProcessPackages(processDataModel)) {
						// EcoreUtil.equals compares structurally, so an equal type matches even
						// when it is a different object.
						if (EcoreUtil.equals(processAppPackage.getType(), selectedDataType)) {
							return true;
						}
					}
				}
			}
		}
		// Also reached when the chain has fewer than three levels or the field's data reference is
		// not a DataType.
		return false;
	}

	public static boolean isValidProcessVariablesReferences(TaskListSearch tlSearch, ContextSelection aContextSelection) {

		// An all-processes origin, or a specific-process origin naming more than one process, is
		// rejected before any lookup, because names are matched against a single process below.
		if (isAllProcessesFilter(tlSearch) || (tlSearch.getOrigin().equals(TaskOrigin.SPECIFIC_PROCESS) && tlSearch.getProcesses().size() > 1))
			return false;

		ContextSelection resultOriatation = ContextSelectionUtils.getContextSelectionRoot(aContextSelection);
		if (resultOriatation == null)
			return false;
		ContextSelection cs1 = resultOriatation.getChildRef();
		if (cs1 != null && cs1.getChildRef() != null) {
			ContextSelection fieldCS = cs1.getChildRef();
			// Variables are matched by name, whereas packages are matched by their type.
			String selectedVariableName = fieldCS.getSelectionName();
			// only the first process is checked
			for (DataModel processDataModel : tlSearch.getProcesses()) {
				for (Variable processAppVariable : getProcessVariables(processDataModel)) {
					if (processAppVariable.getName().equals(selectedVariableName)) {
						return true;
					}
				}
				// Because the loop exits after one pass, a first process that is not a Process or
				// has no process data yields false.
				break;
			}
		}
		return false;
	}

	public static boolean isValidAttributeTaskList(TaskListSearch tlSearch, ContextSelection aContextSelection) {

		// A dangling data or parent reference rejects the selection before any structural check.
		if (EMFModelCommonValidationUtil.isDanglingReference((EObject) aContextSelection.getDataRef())
				|| EMFModelCommonValidationUtil.isDanglingReference(aContextSelection.getParentRef()))
			return false;
		// for Task attributes
		if (aContextSelection.getParentRef() != null && (aContextSelection.getParentRef().getDataRef() instanceof Task))
			return true;
		// for Process packages
		if (isInProcessPackages(aContextSelection) && !isValidProcessPackagesReferences(tlSearch, aContextSelection.getParentRef()))
			return false;
		// Selections outside the packages node, variables included, pass without further checks;
		// the package check gets the parent selection, which resolves to the same root.
		return true;
	}

	public static boolean isInProcessVariables(ContextSelection aContextSelection) {
		return isInNode(aContextSelection, "variables");
	}

	public static boolean isInProcessPackages(ContextSelection aContextSelection) {
		return isInNode(aContextSelection, "packages");
	}

	private static boolean isInNode(ContextSelection aContextSelection, String aNodeName) {

		// Only the root's direct child is compared. A selection therefore counts as inside the
		// node wherever it sits below that child.
		ContextSelection resultOriatation = ContextSelectionUtils.getContextSelectionRoot(aContextSelection);

		if (resultOriatation.getChildRef() != null && aNodeName.equals(resultOriatation.getChildRef().getSelectionName())) {
			return true;
		}
		return false;
	}

	/**
	 * A non-Process model, or one with no process data, gets a new empty list; otherwise the list
	 * from getPackages is returned.
	 */
	private static List<Package> getProcessPackages(DataModel aProcessDataModel) {
		List<Package> processPackages = new ArrayList<Package>();
		if (aProcessDataModel instanceof Process) {
			Process processdataModel = (Process) aProcessDataModel;
			if (processdataModel.getProcessData() != null)
				processPackages = processdataModel.getProcessData().getPackages();
		}
		return processPackages;
	}

	/**
	 * Follows the same rule as the package lookup, returning an empty list unless a Process has
	 * process data.
	 */
	private static List<Variable> getProcessVariables(DataModel aProcessDataModel) {
		List<Variable> processVariables = new ArrayList<Variable>();
		if (aProcessDataModel instanceof Process) {
			Process processdataModel = (Process) aProcessDataModel;
			if (processdataModel.getProcessData() != null)
				processVariables = processdataModel.getProcessData().getVariables();
		}
		return processVariables;
	}

	/**
	 * Returns false only for an AppParameter whose artifact the locator resolves and whose type is
	 * not a work-queue type; a missing locator or URN returns true. The argument is cast to
	 * ArtifactDataModel before any check.
	 */
	public static boolean isWorkQueueType(DataModel aWorkQueue, Map<Object, Object> context) {
		IArtifactLocator locator = null;
		// The locator is read from the context map under the IArtifactLocator class name, and a
		// null or empty map leaves it null.
		if (context != null) {
			if (!context.isEmpty())
				locator = (IArtifactLocator) context.get((IArtifactLocator.class.getName()));
		}
		String urn = ((ArtifactDataModel) aWorkQueue).getUrn();
		IArtifact artifact = null;
		if (urn != null && locator != null) {
			artifact = locator.getArtifact(urn);
		}
		if (artifact != null && aWorkQueue instanceof AppParameter && !(((AppParameter) aWorkQueue).getType() instanceof WorkQueueAppParameterTypeImpl)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * True only for the all-processes origin; a specific-process origin returns false.
	 */
	public static boolean isAllProcessesFilter(TaskListSearch aTlSearch) {
		if (aTlSearch.getOrigin().equals(TaskOrigin.ALL_PROCESSES))
			return true;
		return false;
	}

}
