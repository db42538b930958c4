package com.emc.xcp.services.task.persistence;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.services.task.action.TaskActionsManager;
import com.emc.xcp.services.task.domain.view.TaskExecutionData;
import com.emc.xcp.services.task.domain.view.TaskInfoData;
import com.emc.xcp.services.task.domain.view.TaskWorkflowAttachments;
import com.emc.xcp.services.task.domain.view.TaskWorkflowData;
import com.emc.xcp.services.task.domain.view.ViewTaskBaseDomain;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

/**
 * Build the view task data
 * 
 */
@Component
public class TaskBuilderService implements ITaskBuilderService {

	/**
	 * Every step logs at debug level, and some of these messages include full task and workflow
	 * values.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(TaskBuilderService.class);

	@Inject
	private TaskActionsManager taskActionsManager;

	@Inject
	protected SessionManagerProvider sessionManagerProvider;

	/**
	 * Supplies, for each view class, which fields receive packages and process variables.
	 */
	@Inject
	public TaskConfigCache taskConfigCache;

	@Inject
	protected MessageSourceAccessor messageSource;

	@Override
	public void buildTaskData(ViewTaskBaseDomain taskBeanObject,
			IWorkflowTask workflowTask) throws DfException,
			InstantiationException, IllegalAccessException {
		LOGGER.debug("Build the view task bean");
		// The config is looked up by the runtime class of the bean, so each subclass needs its own
		// entry.
		TaskConfig taskConfig = taskConfigCache.getTaskConfig(taskBeanObject
				.getClass());
		// Runs before every other step so the id is set even if a later step throws.
		addTaskId(workflowTask, taskBeanObject);
		// Execution data is built from fresh workflow and activity fetches, so this step makes
		// repository round trips.
		addExecutionData(workflowTask, taskBeanObject);
		// Packages and variables bind onto fields named by taskConfig; an empty field name skips
		// that step.
		addPackages(workflowTask, taskBeanObject, taskConfig);
		addProcessVariables(workflowTask, taskBeanObject, taskConfig);
		addWorkflowAttachments(workflowTask, taskBeanObject);
		// Actions are added last, and any failure before this step leaves them unset.
		addActions(workflowTask, taskBeanObject);
	}

	/**
	 * Add the current task id to the task bean
	 * 
	 * @param workflowTask
	 * @param taskBeanObject
	 * @throws DfException
	 */
	private void addTaskId(IWorkflowTask workflowTask,
			ViewTaskBaseDomain taskBeanObject) throws DfException {
		// The bean id is the queue item id, not the work item id.
		taskBeanObject.setId(workflowTask.getQueueItemId().getId());
		LOGGER.debug("Added task id to the task data");
	}

	private void addWorkflowAttachments(IWorkflowTask workflowTask,
			ViewTaskBaseDomain taskBeanObject) throws DfException {
		TaskWorkflowAttachments taskAttachments = new TaskWorkflowAttachments();
		// Attachments share the queue item id with the task bean.
		taskAttachments.setId(workflowTask.getQueueItemId().getId());
		IDfList workflowAttachments = workflowTask.getWorkflowAttachments();
		List<String> attachments = new ArrayList<String>();
		// With no attachments the loop never runs and an empty list is stored.
		for (int i = 0; i < workflowAttachments.getCount(); i++) {
			// Each element is expected to be a typed object that carries r_component_id.
			String componentID = ((IDfTypedObject) workflowAttachments.get(i))
					.getString("r_component_id");
			attachments.add(componentID); 
			LOGGER.debug("Added componentID " + componentID + "to the attachments list");
		}
		taskBeanObject.setAttachments(attachments);
		LOGGER.debug("Added workflowAttachments list to the task data");
	}

	private void addExecutionData(IWorkflowTask workflowTask,
			ViewTaskBaseDomain taskBeanObject) throws DfException {
		// Fetched again from the session so that workflow-level attributes are available.
		IDfWorkflowEx workflow = (IDfWorkflowEx) workflowTask.getSession()
				.getObject(workflowTask.getWorkflowId());
		TaskWorkflowData taskWorkflow = new TaskWorkflowData();
		taskWorkflow.setCorrelation_identifier(workflow
				.getCorrelationIdentifier());
		taskWorkflow.setId(workflowTask.getWorkflowId().getId());
		taskWorkflow.setProcess_id(workflowTask.getProcessId().getId());
		taskWorkflow.setR_creator_name(workflow.getCreatorName());
		// Throws if the workflow has no start date set.
		taskWorkflow.setR_start_date(workflow.getStartDate().getDate());
		taskWorkflow.setObject_name(workflow.getObjectName());
		taskWorkflow.setR_runtime_state(workflow.getRuntimeState());
		taskWorkflow.setSupervisor_name(workflow.getSupervisorName());
		// Throws NullPointerException if the supervisor's user cannot be found.
		taskWorkflow.setSupervisor_address(workflowTask.getSession()
				.getUser(workflow.getSupervisorName()).getUserAddress());
		LOGGER.debug("Workflow Data = "
				+ taskWorkflow.getCorrelation_identifier() + ","
				+ taskWorkflow.getId() + "," + taskWorkflow.getProcess_id()
				+ "," + taskWorkflow.getProcess_id() + ","
				+ taskWorkflow.getR_creator_name() + ","
				+ taskWorkflow.getR_start_date() + ","
				+ taskWorkflow.getObject_name() + ","
				+ taskWorkflow.getR_runtime_state() + ","
				+ taskWorkflow.getSupervisor_name() + ","
				+ taskWorkflow.getSupervisor_address());

		// Creation date and received date both come from the date sent.
		TaskInfoData currentTask = new TaskInfoData();
		currentTask.setAct_name(workflowTask.getActivityName());
		currentTask.setCreation_date(workflowTask.getDateSent().getDate());
		// The activity is fetched only to read its subject for the description.
		IDfActivityEx activity = (IDfActivityEx) workflowTask.getSession()
				.getObject(workflowTask.getActivityId());
		currentTask.setDescription(activity.getSubject());
		currentTask.setDue_date(workflowTask.getDueDate().getDate());
		String performer = workflowTask.getPerformerName();
		currentTask.setPerformer(performer);
		// Throws NullPointerException if the performer's user cannot be found.
		currentTask.setPerformer_address(workflowTask.getSession()
				.getUser(performer).getUserAddress());
		currentTask.setPriority(workflowTask.getPriority());
		currentTask.setQitem_id(workflowTask.getQueueItemId().getId());
		currentTask.setRequirements(workflowTask.getTaskRequirements());
		currentTask.setReceived_from(workflowTask.getSentBy());
		currentTask.setReceived_date(workflowTask.getDateSent().getDate());
		currentTask.setId(workflowTask.getItemId().getId());
		currentTask.setInstructions(workflowTask.getFullInstructions());
		currentTask.setName(workflowTask.getActivityName());
		currentTask.setTask_subject(workflowTask.getTaskName());
		currentTask.setState(workflowTask.getRuntimeState());
		// The cast requires every task passed in to also be a work queue task, or it throws
		// ClassCastException.
		currentTask.setQueue_name(((IWorkQueueTask) workflowTask).getOriginalWQName());
		currentTask.setIsdelegable(workflowTask.isDelegable());
		currentTask.setIsrepeatable(workflowTask.isRepeatable());
		LOGGER.debug("Current Task Data = " + currentTask.getAct_name() + ","
				+ currentTask.getCreation_date() + ","
				+ currentTask.getDescription() + ","
				+ currentTask.getDue_date() + ","
				+ currentTask.getPerformer() + ","
				+ currentTask.getPerformer_address() + ","
				+ currentTask.getPriority() + ","
				+ currentTask.getQitem_id() + ","
				+ currentTask.getRequirements() + ","
				+ currentTask.getReceived_from() + ","
				+ currentTask.getReceived_date() + "," + currentTask.getId()
				+ "," + currentTask.getId() + ","
				+ currentTask.getInstructions() + "," + currentTask.getName()
				+ "," + currentTask.getTask_subject() + ","
				+ currentTask.getState() + "," +currentTask.getQueue_name()
				+ ',' + currentTask.getIsdelegable()+ ',' + currentTask.getIsrepeatable());

		TaskExecutionData taskExecutionData = new TaskExecutionData();
		taskExecutionData.setCurrenttask(currentTask);
		taskExecutionData.setTaskworkflow(taskWorkflow);

		taskBeanObject.setExecutionData(taskExecutionData);
		LOGGER.debug("Added task execution data to the task data");
	}

	/**
	 * Add the applicable actions
	 * 
	 * @param workflowTask
	 * @param taskBeanObject
	 * 
	 * @throws DfException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	private void addActions(IWorkflowTask workflowTask,
			ViewTaskBaseDomain taskBeanObject) throws InstantiationException,
			IllegalAccessException, DfException {
		taskBeanObject.setOperations(taskActionsManager
				.getApplicableActions(workflowTask));
		LOGGER.debug("Added task actions to the task data");
	}

	/**
	 * Add the packages to the task view object
	 * 
	 * @param workflowTask
	 * @param taskBeanObject
	 * @param taskConfig
	 * @throws DfException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	private void addPackages(IWorkflowTask workflowTask,
			Object taskBeanObject, TaskConfig taskConfig)
			throws InstantiationException, IllegalAccessException, DfException {
		/*
		 * Get the package field name from the task meta data
		 */
		String packageFieldName = taskConfig.getPackageFieldName();

		// A null or empty field name means this view type declares no packages field.
		if (packageFieldName != null && !StringUtils.isEmpty(packageFieldName)) {
			/*
			 * Get a new bean of the package bean type
			 */
			Object taskPackages = BeanUtils.createObjectInstance(taskConfig
					.getPackageFieldType());

			/*
			 * Initialise a mutable property values object
			 */
			MutablePropertyValues propertyValues = new MutablePropertyValues();

			/*
			 * Get the Map of package name to package type Map
			 */
			Map<String, TaskConfig.TaskPackages> packageNameToPackageTypeMap = taskConfig
					.getPackageNameToPackageTypeMap();

			/*
			 * Iterate over the package name to package type map
			 */
			for (String packageName : packageNameToPackageTypeMap.keySet()) {
				/*
				 * Get the package object from the task
				 */
				TaskConfig.TaskPackages taskPackage = packageNameToPackageTypeMap
						.get(packageName);
				// Returns null for an empty optional package, which binds null to that field.
				Object pkgObject = getPackageObject(packageName, workflowTask,
						taskPackage.getFieldType());
				LOGGER.debug("Set pkgObject to the package field");
				/*
				 * Add the property to the property values
				 */
				propertyValues.addPropertyValue(taskPackage.getFieldName(),
						pkgObject);
			}
			/*
			 * Bind the property values
			 */
			TaskUtils.bindData(taskPackages, propertyValues);
			/*
			 * Set the field value
			 */
			BeanUtils
					.setFieldValue(taskBeanObject, packageFieldName,
							taskPackages);
			LOGGER.debug("Added task packages to the task data");
		}
	}

	/**
	 * Get the package object
	 * 
	 * @param pkgName
	 * @param workflowTask
	 * @param pkgBeanType
	 * @return
	 * @throws DfException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	private Object getPackageObject(String pkgName,
			IWorkflowTask workflowTask, Class<?> pkgBeanType)
			throws DfException, InstantiationException, IllegalAccessException {
		/*
		 * Get the attachment from the attached package
		 */
		IWorkflowTaskAttachment attachment = workflowTask
				.getAttachment(pkgName);
		// A configured package missing from the task fails the whole build.
		if (attachment == null) {
			// The message is looked up by key with the package name as its argument.
			throw new DfException(messageSource.getMessage(
					"E_PROCESS_PACKAGE_NOT_FOUND", new String[] { pkgName }));
		}
		/*
		 * Declare the object which is to be returned as package object
		 */
		Object packageBeanObject = null;

		/*
		 * Check if its an empty optional package (status 4)
		 */
		if (attachment.getStatus() == 4) {
			LOGGER.debug("Package: " + pkgName + " is empty");
			/*
			 * Return the package object to be NULL
			 */
			return null;
		}
		/*
		 * Get the declared fields from the package bean
		 */
		for (Field f : pkgBeanType.getDeclaredFields()) {
			/*
			 * Get the persistent annotation on the field
			 */
			PersistentId annotationId = f
					.getAnnotation(PersistentId.class);
			PersistentAttribute annotationAttr = f
					.getAnnotation(PersistentAttribute.class);
			/*
			 * Check if the annotation is to set r_object_id
			 */
			if (annotationId != null
					&& annotationAttr != null
					&& annotationAttr.name().equals("r_object_id")) {
				/*
				 * Get the component id from the attachment
				 */
				IDfId componentId = attachment.getDocumentId(0);
				// Stays empty when the id is null, so only the else branch logs it.
				String componentIdStr = "";
				if (!DFCUtils.isNull(componentId)) {
					componentIdStr = componentId.getId();
					// The bean is created only for a non-empty id; otherwise null is returned.
					if (!StringUtils.isEmpty(componentIdStr)) {
						/*
						 * Get an instance of the bean object
						 */
						packageBeanObject = BeanUtils
								.createObjectInstance(pkgBeanType);

						/*
						 * Set the field value in the bean object
						 */
						BeanUtils.setFieldValue(packageBeanObject, f.getName(),
								componentIdStr);
						LOGGER.debug("Component ID," + componentIdStr
								+ " is set to the Package Domain ");
					} else {
						LOGGER.debug("Component ID," + componentIdStr
								+ " is empty");
					}
				} else {
					LOGGER.debug("No component found,the Package Domain NOT set for package : "
							+ pkgName);
				}
			}
		}
		// Null means the package had no usable component id.
		return packageBeanObject;
	}

	/**
	 * Add process variables to the task bean
	 * 
	 * @param workflowTask
	 * @param taskBeanObject
	 * @param taskConfig
	 * @throws DfException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	private void addProcessVariables(IWorkflowTask workflowTask,
			Object taskBeanObject, TaskConfig taskConfig)
			throws InstantiationException, IllegalAccessException, DfException {
		/*
		 * Get the process variable field name from the task meta data
		 */
		String processVariableFieldName = taskConfig
				.getProcessVariableFieldName();
		// A null or empty field name means this view type has no process variables field.
		if (processVariableFieldName != null
				&& !StringUtils.isEmpty(processVariableFieldName)) {
			/*
			 * Get a new bean of the process variable type
			 */
			Object taskProcessVariables = BeanUtils
					.createObjectInstance(taskConfig
							.getProcessVariablesFieldType());
			/*
			 * Initialise a mutable property values object
			 */
			MutablePropertyValues propertyValues = new MutablePropertyValues();

			/*
			 * Get the Map of process variables
			 */
			Map<String, String> pvToPvFieldMap = taskConfig
					.getPvToPvFieldMap();

			/*
			 * Iterate over the pv to field map
			 */
			for (String variableName : pvToPvFieldMap.keySet()) {
				/*
				 * Get the process variable object from the task
				 */
				Object variableValue = workflowTask
						.getPrimitiveVariableValue(variableName);
				LOGGER.debug(" Variable Name = " + variableName
						+ " , its value = " + variableValue);
				propertyValues.addPropertyValue(
						pvToPvFieldMap.get(variableName), variableValue);
			}
			// Repeating variables are added after single ones; a field named in both maps gets two
			// values bound to it.
			Map<String, String> repeatingPvToPvFieldMap = taskConfig
					.getRepeatingPvToPvFieldMap();
			for (String repVariableName : repeatingPvToPvFieldMap.keySet()) {
				// Repeating variables are read as a whole collection of values.
				Object repVariableValue = workflowTask
						.getRepeatingPrimitiveVariableValues(repVariableName);

				LOGGER.debug("Repeating Variable Name = " + repVariableName
						+ " , its value = " + repVariableValue);
				propertyValues
						.addPropertyValue(
								repeatingPvToPvFieldMap.get(repVariableName),
								repVariableValue);
			}

			/*
			 * Bind the values
			 */
			TaskUtils.bindData(taskProcessVariables, propertyValues);

			/*
			 * Set the field value
			 */
			BeanUtils.setFieldValue(taskBeanObject,
					processVariableFieldName, taskProcessVariables);
			LOGGER.debug("Added task process variables to the task data");
		}

	}
}
