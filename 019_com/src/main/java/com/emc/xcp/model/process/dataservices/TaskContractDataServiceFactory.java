/*
 * Keeps the data action contracts of each task contract, one handler per action type, and finds
 * those contracts again across process artifacts. On update, it creates a fresh handler object for
 * every registered action type and lets each one update its own contract on the task contract.
 * Lookups collect the data action contracts from the task contract of every activity in every
 * process, then filter them by primary data model.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskContractDataServiceFactory extends DataTypeDataActionFactory {

	/**
	 * Shared input element names; they are public static and can be reassigned.
	 */
	public static String SIGNOFF_PASSWORD_ATTRIBUTE_NAME = "signOffPassword";
	public static String USERNAME_ATTRIBUTE_NAME = "userName";
	public static String PATH_ATTRIBUTE_NAME = "path";

	/**
	 * Registry from action type to handler class. updateDataServiceContract runs one handler for
	 * each entry.
	 */
	public static Map<ActionTypeValue, Class> actionTypeToClass = new HashMap<ActionTypeValue, Class>();
	private static final ILogger s_logger = ILogger.INSTANCE;

	static {
		actionTypeToClass.put(ActionTypeValue.CREATE, InitiateDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.UPDATE_TASK, UpdateTaskDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.COMPLETE_TASK, CompleteTaskDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.DELEGATE_TASK, DelegateTaskDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.REJECT_TASK, RejectTaskDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.REPEAT_TASK, RepeatTaskDataActionContract.class);
		actionTypeToClass.put(ActionTypeValue.INITIATE_STATELESS_PROCESS, StatelessProcessDataActionContract.class);
	}

	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {

		if ((implDataModel != null) && (implDataModel instanceof TaskContract)) {
			TaskContract taskContract = (TaskContract) implDataModel;
			// HashMap iteration order is unspecified, so the handlers run in no fixed order.
			for (Map.Entry<ActionTypeValue, Class> entrySet : actionTypeToClass.entrySet()) {
				Class clazz = entrySet.getValue();
				if (clazz != null) {
					AbstractTaskDataActionContract abstractTaskDataActionContract = null;
					try {
						// A new handler is created for each entry through its no-argument
						// constructor, so no state is carried between updates.
						abstractTaskDataActionContract = (AbstractTaskDataActionContract) clazz.newInstance();
					} catch (InstantiationException e) {
						s_logger.debug("Could not instantiate class " + clazz.getName(), e);
					} catch (IllegalAccessException e) {
						s_logger.debug("Could not instantiate class " + clazz.getName(), e);
					}
					// The entry's key tells the handler which action type it is updating.
					abstractTaskDataActionContract.updateDataActionContract(taskContract, artifactManager, entrySet.getKey());
				}
			}

		}

	}

	@Override
	public Collection<? extends DataActionContract> getAllDataServiceContracts(IArtifactManager artifactManager) {

		Collection<DataActionContract> contracts = new ArrayList<DataActionContract>();
		Set<IArtifact> processArtifacts = artifactManager.getArtifactsByCategory("com.emc.ide.artifact.process");
		for (IArtifact processArtifact : processArtifacts) {
			// Artifacts whose data model is not a Process are skipped.
			if (processArtifact.getArtifactDataModel() instanceof Process) {
				List<Activity> activities = ((Process) processArtifact.getArtifactDataModel()).getActivities();
				// Every activity is scanned, not only the initiate one, because task actions
				// belong to any activity.
				for (Activity activity : activities) {
					TaskContract taskContract = activity.getTaskContract();
					if (taskContract != null) {
						List<DataActionContract> dataServiceContracts = TaskContractModelUtils.convertToDataActionContract(taskContract
								.getDataServiceContracts());
						contracts.addAll(dataServiceContracts);
					}
				}

			}
		}
		return contracts;
	}

	@Override
	public Collection<? extends DataServiceContract> getDataServiceContractsByPrimaryModel(IArtifactManager artifactManager, DataModel priaryDataModel) {
		Collection<DataServiceContract> matchedContracts = new ArrayList<DataServiceContract>();
		// All contracts are collected again on each call and then filtered.
		Collection<? extends DataServiceContract> contracts = getAllDataServiceContracts(artifactManager);
		for (DataServiceContract contract : contracts) {
			DataModel dataModel = contract.getPrimaryElement().getDataModel();
			// Contracts whose primary element has no data model never match.
			if ((dataModel != null) && dataModel.equals(priaryDataModel)) {
				matchedContracts.add(contract);
			}
		}
		return matchedContracts;
	}

}
