package com.emc.xcp.model.processmodel.utils;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelDiagnostician;
import com.emc.xcp.builder.model.validator.ModelDiagnosticianFactory;
import com.emc.xcp.builder.model.validator.util.ValidationPublisher;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.process.dataservices.StatelessProcessDataServiceFactory;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityFactory;
import com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.taskmodel.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The Class TaskContractModelUtils provides utility methods to get the meta
 * information about Task Contract.
 */
public class TaskContractModelUtils {

	/** The logger. */
	private static final ILogger s_logger = ILogger.INSTANCE;

	/** The Constant CURRENT_TASK_URN. */
	public static final String CURRENT_TASK_URN = "urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/currentTask.task";

	public static final String TASK_WORKFLOW_URN = "urn:xcp:com.emc.xcp.artifact.workflow:Artifacts/Workflows/taskWorkflow.workflow";

	public static final String INITIATE_WORKFLOW_URN = "urn:xcp:com.emc.xcp.artifact.workflow:Artifacts/Workflows/initiateWorkflow.workflow";

	public static final String EXECUTIONDATA = "executionData";

	public static final String PACKAGES = "processPackages";

	public static final String VARIABLES = "processVariables";

	public static final String ATTACHMENTS = "attachments";

	/**
	 * Gets the package data model name from task contract.
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the packages model name
	 */
	public static String getPackagesModelName(TaskContract taskContract) {
		String packagesModelName = "";

		if (taskContract == null) {
			return packagesModelName;
		}

		// String.valueOf turns a null contract name into "null", so an unnamed contract yields
		// "null_processPackages" rather than an exception.
		StringBuilder buf = new StringBuilder(String.valueOf(taskContract.getName()));
		buf.append("_").append(PACKAGES);

		packagesModelName = buf.toString();
		return packagesModelName;
	}

	/**
	 * Gets the variable data model name
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the variables model name
	 */
	public static String getVariablesModelName(TaskContract taskContract) {
		String variablesModelName = "";

		if (taskContract == null) {
			return variablesModelName;
		}

		// Same rule as the packages name: a null contract name gives "null_processVariables".
		StringBuilder buf = new StringBuilder(String.valueOf(taskContract.getName()));
		buf.append("_").append(VARIABLES);

		variablesModelName = buf.toString();
		return variablesModelName;
	}

	/**
	 * Get the Packages which are set visible in the Task Contract
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the task packages
	 */
	public static List<Package> getTaskPackages(TaskContract taskContract) {
		if (taskContract == null) {
			return Collections.emptyList();
		}
		Activity activity = getActivity(taskContract);
		return ModelUtils.getVisiblePackages(activity);
	}

	/**
	 * Get the Variables which are set visible in the Task Contract
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the Process Variables
	 */
	public static List<Variable> getProcessVariables(TaskContract taskContract) {
		if (taskContract == null) {
			return Collections.emptyList();
		}
		Activity activity = getActivity(taskContract);
		return ModelUtils.getVisibleVariables(activity);
	}

	/**
	 * Gets the process from a task contract container
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the process
	 */
	public static Process getProcess(TaskContract taskContract) {
		if (taskContract == null) {
			return null;
		}
		// The contract is expected to sit inside an activity that sits inside a process; a
		// detached contract gives a null container here and the cast below fails for any other
		// parent type.
		EObject activityEOjbect = taskContract.eContainer();
		EObject processEObject = activityEOjbect.eContainer();
		Process process = (Process) processEObject;
		return process;
	}

	/**
	 * Gets the process Name from a task contract container
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the process Name
	 */
	public static String getProcessName(TaskContract taskContract) {
		if (taskContract == null) {
			return "";
		}
		// Reaches getName only when the contract is inside a process, since getProcess returns
		// null only for a null contract.
		return getProcess(taskContract).getName();
	}

	/**
	 * Gets the process Label from a task contract container
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the process Label
	 */
	public static String getProcessLabel(TaskContract taskContract) {
		if (taskContract == null) {
			return "";
		}
		return getProcess(taskContract).getLabel();
	}

	/**
	 * Gets the activity from a task contract container
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return the activity
	 */
	public static Activity getActivity(TaskContract taskContract) {
		if (taskContract == null) {
			return null;
		}
		EObject activityEOjbect = taskContract.eContainer();
		return (Activity) activityEOjbect;
	}

	/**
	 * Check whether the given TaskContract is the one for initiate activity.
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return true, if is initiate activity task contract
	 */
	public static boolean isInitiateActivityTaskContract(
			TaskContract taskContract) {
		boolean isInitiate = false;

		if (taskContract == null) {
			return isInitiate;
		}

		// The container must be an activity, otherwise the cast throws.
		Activity activity = (Activity) taskContract.eContainer();
		isInitiate = activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration;

		return isInitiate;
	}

	/**
	 * Check whether the given TaskContract is a that of manual activity.
	 * 
	 * @param taskContract
	 *            the task contract
	 * @return true, if is manual activity task contract
	 */
	public static boolean isManualActivityTaskContract(
			TaskContract taskContract) {
		boolean isManual = false;

		if (taskContract == null) {
			return isManual;
		}

		Activity activity = (Activity) taskContract.eContainer();
		isManual = activity.getPerformerConfig() instanceof ManualPerformerConfiguration;
		return isManual;
	}

	/**
	 * Gets the Task Contracts of Manual Activities and Initiate Activity in a
	 * process.
	 * 
	 * @param process
	 *            the process
	 * @return the task contracts
	 */
	public static List<TaskContract> getTaskContracts(Process process) {
		List<TaskContract> taskContracts = new ArrayList<TaskContract>();
		EList<Activity> activities = process.getActivities();
		for (Activity activity : activities) {
			// Only manual and initiate activities carry task contracts in this model; activities
			// of those kinds without a contract are skipped.
			if ((activity.getPerformerConfig() instanceof ManualPerformerConfiguration)
					|| (activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration)) {
				TaskContract taskContract = activity.getTaskContract();
				if (taskContract != null) {
					taskContracts.add(activity.getTaskContract());
				}
			}
		}
		return taskContracts;
	}

	/**
	 * Gets the DataService Contracts of Manual Activities and Initiate
	 * Activities in a process.
	 * 
	 * @param process
	 *            the process
	 * @return List of data service contracts
	 */
	public static List<DataServiceContract> getDataServiceContracts(
			Process process) {
		List<DataServiceContract> datServiceContracts = new ArrayList<>();
		EList<Activity> activities = process.getActivities();
		for (Activity activity : activities) {
			if ((activity.getPerformerConfig() instanceof ManualPerformerConfiguration)
					|| (activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration)) {
				TaskContract taskContract = activity.getTaskContract();
				if (taskContract != null) {
					// Contracts are appended in activity order, and duplicates across activities
					// are kept.
					datServiceContracts.addAll(taskContract
							.getDataServiceContracts());
				}
			}
		}
		return datServiceContracts;
	}

	/**
	 * check whether the supplied data model is Task contract. return true if
	 * the supplied data model is Task constract.
	 * 
	 * @param dataModel
	 *            the data model
	 * @return true, if is task contract
	 */
	public static boolean isTaskContract(DataModel dataModel) {
		if ((dataModel != null) && (dataModel instanceof TaskContract)) {
			return true;
		}
		return false;
	}

	/**
	 * Convert the list of DataServiceContracts which are DataActionContrats to
	 * DataActionContracts
	 * 
	 * @param dataServiceContracts
	 *            list of data service contracts
	 * @return list of Data Action Contracts
	 */
	public static List<DataActionContract> convertToDataActionContract(
			List<DataServiceContract> dataServiceContracts) {

		List<DataActionContract> dataActionContracts = new ArrayList<>();
		// Entries that are neither action nor source contracts are dropped; the input list must
		// not be null.
		for (DataServiceContract dataServiceContract : dataServiceContracts) {
			if (dataServiceContract instanceof DataActionContract) {
				dataActionContracts.add((DataActionContract) dataServiceContract);
			}
		}
		return dataActionContracts;
	}

	/**
	 * Convert the list of DataServiceContracts which are DataSourceContracts to
	 * DataSourceContracts
	 * 
	 * @param dataServiceContracts
	 *            list of data service contracts
	 * @return list of Data Source Contracts
	 */
	public static List<DataSourceContract> convertToDataSourceContract(
			List<DataServiceContract> dataServiceContracts) {

		List<DataSourceContract> dataSourceContracts = new ArrayList<>();
		for (DataServiceContract dataServiceContract : dataServiceContracts) {
			if (dataServiceContract instanceof DataSourceContract) {
				dataSourceContracts.add((DataSourceContract) dataServiceContract);
			}
		}
		return dataSourceContracts;
	}

	/**
	 * Gets the process package elements from the supplied DataService.
	 * 
	 * @param dataServiceContract
	 *            the data service contract
	 * @return the process package elements
	 */
	public static List<Element> getProcessPackageElements(
			DataActionContract dataServiceContract) {
		List<Element> inputs = dataServiceContract.getInputs();
		for (Element element : inputs) {
			if ((element instanceof StructureElement)
					&& element.getName().equals(PACKAGES)) {
				// Returns the structure's own child list; an empty list is returned when no
				// structure input is named processPackages.
				return ((StructureElement) element).getElements();
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Gets the process packages element from the supplied DataService.
	 * 
	 * @param dataContract
	 *            the data service contract
	 * @return the process packages element
	 */
	public static StructureElement getProcessPackagesElement(
			DataActionContract dataContract) {
		List<Element> inputs = dataContract.getInputs();
		for (Element element : inputs) {
			if ((element instanceof StructureElement)
					&& element.getName().equals(PACKAGES)) {
				return (StructureElement) element;
			}
		}
		return null;
	}

	/**
	 * Gets the process variable elements from the supplied DataService. For an
	 * initiate stateless process contract all inputs are returned.
	 * 
	 * @param dataContract
	 *            the data service contract
	 * @return the process variable elements
	 */
	public static List<Element> getProcessVariableElements(
			DataActionContract dataContract) {
		List<Element> inputs = dataContract.getInputs();
		// An initiate stateless contract has no processVariables wrapper, so its inputs are
		// returned directly, and this list is the contract's own inputs list, not a copy.
		if (isInitiateStatelessDataActionContract(dataContract)) {
			return inputs;
		}
		return getProcessVariableElements(inputs);
	}

	/**
	 * The elements of the first structure input named processVariables; none when there is none.
	 */
	public static List<Element> getProcessVariableElements(List<Element> inputs) {
		// Only the first structure input named processVariables counts; a plain element with that
		// name is skipped.
		for (Element element : inputs) {
			if ((element instanceof StructureElement)
					&& element.getName().equals(VARIABLES)) {
				return ((StructureElement) element).getElements();
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Gets the process variables element from the supplied DataService.
	 * 
	 * @param dataContract
	 *            the data service contract
	 * @return the process variables element
	 */
	public static StructureElement getProcessVariablesElement(
			DataActionContract dataContract) {
		List<Element> inputs = dataContract.getInputs();
		for (Element element : inputs) {
			if ((element instanceof StructureElement)
					&& element.getName().equals(VARIABLES)) {
				return (StructureElement) element;
			}
		}
		return null;
	}

	/**
	 * Gets the dataservice contract with the specified name.
	 * 
	 * @param contracts
	 *            the contracts
	 * @param name
	 *            the name
	 * @return the data service contract
	 */
	public static DataServiceContract getDataServiceContract(
			List<DataServiceContract> contracts, String name) {
		// Every contract must have a non-null name or this throws; the first contract with an
		// equal name wins, and a null name matches nothing.
		for (DataServiceContract dataServiceContract : contracts) {
			if (dataServiceContract.getName().equals(name)) {
				return dataServiceContract;
			}
		}
		return null;
	}

	/**
	 * Gets the data action contract for a specified action type Value.
	 * 
	 * @param contracts
	 *            the contracts
	 * @param actionTypeValue
	 *            the action type value
	 * @return the data action contract
	 */
	public static DataActionContract getDataActionContract(
			List<DataServiceContract> contracts, ActionTypeValue actionTypeValue) {
		// Assumes every action contract has an action type set; the first one whose type matches
		// is returned.
		for (DataServiceContract dataServiceContract : contracts) {
			if (dataServiceContract instanceof DataActionContract) {
				if (((DataActionContract) dataServiceContract).getActionType()
						.getType() == actionTypeValue) {
					return ((DataActionContract) dataServiceContract);
				}
			}
		}
		return null;
	}

	public static Map<String, String> getActivityNameToActivitySystemNameMap(Process process) {
		// The system names are given out as updateTaskcontract gives them to the task contracts.
		Map<String, String> activitySystemNames = new HashMap<String, String>();
		ArrayList<String> usedActivitySystemName = new ArrayList<String>();
		for (Activity activity : process.getActivities()) {
			if (activity.getPerformerConfig() instanceof ManualPerformerConfiguration
					|| activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration) {
				String activitySystemName = FactoryUtils.makeUniqueSystemName(FactoryUtils
						.labelNameToSystemName(null, activity.getName(), activity.getName()),
						usedActivitySystemName);
				usedActivitySystemName.add(activitySystemName);
				activitySystemNames.put(activity.getName(), activitySystemName);
			}
		}
		return activitySystemNames;
	}

	/**
	 * Updates the DataServiceContract in all the task contracts of the model
	 * 
	 * @param rootModel
	 *            the resolved root model model
	 * @param isProcessDuplicated
	 *            whether new task contracts are created for every activity
	 */
	public static void updateTaskcontract(IArtifactManager artifactManager,
			Process rootModel, boolean isProcessDuplicated) {

		ArrayList<String> usedActivitySystemName = new ArrayList<String>();
		for (Activity activity : rootModel.getActivities()) {
			if (activity.getPerformerConfig() instanceof ManualPerformerConfiguration
					|| activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration) {
				// A duplicated process gets a fresh contract for every manual or initiate activity
				// even when one exists, so the copy never shares contract objects with the source
				// process.
				if (isProcessDuplicated || activity.getTaskContract() == null) {
					activity.setTaskContract(ActivityFactory.eINSTANCE
							.createTaskContract());
				}
				TaskContract taskContract = activity.getTaskContract();
				String activitySystemName = FactoryUtils
						.labelNameToSystemName(null, activity.getName(),
								activity.getName());
				// Names already handed out earlier in this loop are passed in, so two activities
				// whose names map to the same system name still get distinct contract names.
				activitySystemName = FactoryUtils.makeUniqueSystemName(
						activitySystemName, usedActivitySystemName);
				usedActivitySystemName.add(activitySystemName);
				taskContract.setLabel(activity.getName());
				// The contract name is the process name, an underscore, then the unique activity
				// system name; for process "Claim" and activity "Review" this gives "Claim_Review"
				// unless that system name was already taken.
				taskContract.setName(rootModel.getName() + "_"
						+ activitySystemName);
				String serviceImplCategoryId = "com.emc.ide.artifact.process.activity.taskcontract";
				taskContract.setCategoryId(serviceImplCategoryId);
				IDataServiceFactory dataServiceFactory = DataServiceProviderLocator.INSTANCE
						.getDataServiceProvider(taskContract.getCategoryId())
						.getDataServiceFactory();
				// The task contract provider rebuilds the data service contracts from the label,
				// name and category set above, so those setters must run first.
				dataServiceFactory.updateDataServiceContract(artifactManager,
						taskContract);

				// A synchronous process also gets the stateless process data service on the same
				// contract; otherwise any stateless data source left from an earlier synchronous
				// state is removed.
				if (rootModel.isSynchronous()) {
					serviceImplCategoryId = "com.emc.xcp.artifact.process.statelessProcess";
					dataServiceFactory = DataServiceProviderLocator.INSTANCE
							.getDataServiceProvider(serviceImplCategoryId)
							.getDataServiceFactory();
					dataServiceFactory.updateDataServiceContract(
							artifactManager, taskContract);

				} else {
					StatelessProcessDataServiceFactory
							.removeStatelessDataSource(taskContract);
				}
			}
		}
	}

	/**
	 * @param taskContract
	 * @return list of business object packages
	 */
	public static List<Package> getTaskBOPackages(TaskContract taskContract) {
		List<Package> boPkgs = new ArrayList<Package>();
		for (Package pkg : getTaskPackages(taskContract)) {
			if (pkg.getType() instanceof BusinessObject) {
				boPkgs.add(pkg);
			}
		}
		return boPkgs;
	}

	/**
	 * Returns true if there are variables configured as outputs
	 * 
	 * @param taskContract
	 */
	public static boolean hasOutputVariables(TaskContract taskContract) {
		List<Variable> processVariables = getProcessVariables(taskContract);
		// Only simple variables are checked for the output flag; other variable kinds never count
		// as outputs.
		for (Variable pv : processVariables) {
			if (pv instanceof SimpleVariable) {
				SimpleVariable primitivePV = (SimpleVariable) pv;
				if (primitivePV.isOutput()) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isStatelessProcess(TaskContract taskContract) {
		// A contract outside any process reaches the container walk in getProcess, so a non-null
		// result here depends on the contract being attached.
		Process process = getProcess(taskContract);
		if (process != null) {
			return process.isSynchronous();
		}
		return false;
	}

	/**
	 * Whether every process variable of the task contract is multi-valued (a simple variable with a
	 * repeating attribute); true for a contract without variables.
	 */
	public static boolean isMulitValuedVariablesOnly(IArtifactLocator locator, TaskContract taskContract) {
		for (Variable variable : getProcessVariables(taskContract)) {
			if (!(variable instanceof SimpleVariable) || !((SimpleVariable) variable).getAttribute().isRepeating()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the task contract object for Initiate activity
	 * 
	 * @param process
	 *            - Process model element
	 * @return TaskContract Object
	 */
	public static TaskContract getTaskContractOfInitActivity(Process process) {
		EList<Activity> activities = process.getActivities();
		for (Activity activity : activities) {
			// Returns the first initiate activity that has a contract, skipping initiate
			// activities that lack one.
			if (activity.getPerformerConfig() instanceof DefaultInitiatePerformerConfiguration) {
				TaskContract taskContract = activity.getTaskContract();
				if (taskContract != null) {
					return taskContract;
				}
			}
		}
		return null;
	}

	/**
	 * The task contract of the initiate activity; the name its other callers use for
	 * {@link #getTaskContractOfInitActivity(Process)}.
	 */
	public static TaskContract getInitiateActivityTaskContract(Process process) {
		return getTaskContractOfInitActivity(process);
	}

	/**
	 * The data action contract of that action type on the current task, the task a task page acts
	 * on; null when the current task artifact or that action is missing.
	 */
	public static DataActionContract getDataActionContractFromCurrentTask(ActionTypeValue actionType,
			IArtifactLocator locator) {
		IArtifact currentTask = locator.getArtifact(CURRENT_TASK_URN);
		return currentTask == null ? null
				: ((Task) currentTask.getArtifactDataModel()).getDataActionContracts().get(actionType);
	}

	/**
	 * Returns list of task contract objects for all Manual Activities
	 * 
	 * @param process
	 *            - Process model element
	 * @return List of TaskContract Objects
	 */
	public static List<TaskContract> getTaskContractsOfManualActivities(
			Process process) {
		List<TaskContract> taskContracts = new ArrayList<TaskContract>();
		EList<Activity> activities = process.getActivities();
		for (Activity activity : activities) {
			if (activity.getPerformerConfig() instanceof ManualPerformerConfiguration) {
				TaskContract taskContract = activity.getTaskContract();
				if (taskContract != null) {
					taskContracts.add(activity.getTaskContract());
				}
			}
		}
		return taskContracts;
	}

	/**
	 * Get the Activity Name from Contract Taskcontract Urn
	 * 
	 * @param urn
	 *            taskcontract urn's
	 * @return Activity Name
	 */
	public static String getActivityNameFromTaskContractUrn(String urn) {
		String activityName = "";
		if (urn == null) {
			return activityName;
		}
		// The group is greedy, so if the URN holds more than one activities[name='...'] segment,
		// the capture runs from the first quote to the last "']" and can span several segments;
		// only the first match found is used.
		String patternStr = "activities\\[name='(.*)'\\]";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(urn);
		// With no match the result stays "", the same value returned for a null URN, so callers
		// cannot tell the two cases apart.
		boolean matchFound = matcher.find();
		if (matchFound) {
			activityName = matcher.group(1);
		}
		return activityName;
	}

	/**
	 * Validates the process owning the task contract and publishes the
	 * validation errors
	 * 
	 * @param taskContract
	 *            is TaskContract
	 */
	public static void validateAvailableTaskPages(
			IArtifactManager artifactManager, TaskContract taskContract) {
		Process process = getProcess(taskContract);
		// The process must be registered with the artifact manager under its URN, since the
		// artifact's locator is put into the validation context.
		String urn = process.getUrn();
		IArtifact artifact = artifactManager.getArtifact(urn);
		try {
			ModelDiagnostician diagnostician = ModelDiagnosticianFactory.INSTANCE
					.createEMFModelDiagnostician();
			Map<Object, Object> theContext = new HashMap<Object, Object>();
			// The diagnostician looks the locator up by the IArtifactLocator class name, so the
			// key must stay the fully qualified name.
			theContext.put(IArtifactLocator.class.getName(),
					artifact.getArtifactLocator());
			ModelDiagnostic diagnostic = diagnostician.diagnose(
					process, theContext);
			ValidationPublisher.MODEL_INSTANCE
					.publishValidationErrors(artifact, diagnostic);
		} catch (CoreException e) {
			// The label is appended with no separator after "process".
			s_logger.error("Error while validating the process"
					+ process.getLabel(), e);
		}
	}

	/**
	 * Checks whether the data action contract initiates a stateless process.
	 * 
	 * @param dataActionContract
	 *            the data action contract
	 * @return true, if its action type is INITIATE_STATELESS_PROCESS
	 */
	public static boolean isInitiateStatelessDataActionContract(
			DataActionContract dataActionContract) {
		// A contract without an action type is treated as not stateless instead of failing.
		if (dataActionContract == null
				|| dataActionContract.getActionType() == null) {
			return false;
		}
		if (dataActionContract.getActionType().getType() == ActionTypeValue.INITIATE_STATELESS_PROCESS) {
			return true;
		} else {
			return false;
		}
	}

}
