/*
 * Looks up display strings by key in a resource bundle that is loaded once, when the class is
 * initialized, and formats them with MessageFormat. Callers pass one of the key constants to
 * getLocalizedMessage, along with any arguments. ProcessServiceProvider passes its
 * stateless-process error key as a string literal. All access is static.
 */
package internal.com.emc.xcp.model.provider;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This is the class which contains the keys of the strings to be displayed by the
 * application
 * 
 */
public class Messages {
	/**
	 * The private constructor means the class is only used through its static members.
	 */
	private Messages() {
	}

	/**
	 * If the bundle cannot be found, getBundle throws MissingResourceException, and the class then
	 * fails to initialize.
	 */
	private static final ResourceBundle messageBundle = ResourceBundle
			.getBundle("internal.com.emc.xcp.model.provider.messages");

	/**
	 * Each constant's value equals its own name, so the constant is itself the lookup key in the
	 * bundle.
	 */
	public static final String PROCESS_CONTEXT_PROVIDER_PROCESS_LABEL = "PROCESS_CONTEXT_PROVIDER_PROCESS_LABEL";
	public static final String PROCESS_CONTEXT_PROVIDER_PACKAGES = "PROCESS_CONTEXT_PROVIDER_PACKAGES";
	public static final String PROCESS_CONTEXT_PROVIDER_PROCESS_DATA = "PROCESS_CONTEXT_PROVIDER_PROCESS_DATA";
	public static final String PROCESS_CONTEXT_PROVIDER_UNKNOWN_CONTEXT_SELECTION = "PROCESS_CONTEXT_PROVIDER_UNKNOWN_CONTEXT_SELECTION";
	public static final String PROCESS_CONTEXT_PROVIDER_VARIABLES = "PROCESS_CONTEXT_PROVIDER_VARIABLES";
	public static final String PROCESS_CONTEXT_PROVIDER_EXECUTIONDATA = "PROCESS_CONTEXT_PROVIDER_EXECUTIONDATA";
	public static final String PROCESS_CONTEXT_PROVIDER_ATTACHMENTS = "PROCESS_CONTEXT_PROVIDER_ATTACHMENTS";
	public static final String INIT_PROCESS_WORKFLOW_NAME = "INIT_PROCESS_WORKFLOW_NAME";
	public static final String INIT_PROCESS_WORKFLOW_ATTACHMENTS = "INIT_PROCESS_WORKFLOW_ATTACHMENTS";
	public static final String TaskListContextProvider_TASK_LBL = "TaskListContextProvider_TASK_LBL";
	public static final String WorkflowContextProvider_WORKFLOW_LBL = "WorkflowContextProvider_WORKFLOW_LBL";
	public static final String TaskContractContextProvider_ATTACHMENTS = "TaskContractContextProvider_ATTACHMENTS";

	public static final String TaskListContextProvider_TASK_LIST_LBL = "TaskListContextProvider_TASK_LIST_LBL";
	public static final String STATELESS_PROCESS_CONTRACT_LABEL = "STATELESS_PROCESS_CONTRACT_LABEL";
	public static final String INIT_PROCESS_CONTRACT_LABEL = "INIT_PROCESS_CONTRACT_LABEL";
	public static final String PROCESS_CONTEXT_PROVIDER_PACKAGE_ID = "PROCESS_CONTEXT_PROVIDER_PACKAGE_ID";
	public static final String COMPLETE_TASK_DATAACTION_LABEL = "COMPLETE_TASK_DATAACTION_LABEL";
	public static final String REJECT_TASK_DATAACTION_LABEL = "REJECT_TASK_DATAACTION_LABEL";
	public static final String UPDATE_TASK_DATAACTION_LABEL = "UPDATE_TASK_DATAACTION_LABEL";
	public static final String DELEGATE_TASK_DATAACTION_LABEL = "DELEGATE_TASK_DATAACTION_LABEL";
	public static final String REPEAT_TASK_DATAACTION_LABEL = "REPEAT_TASK_DATAACTION_LABEL";
	public static final String TASKPARAMETER_CONTEXT_PROVIDER_PARAMETERS = "TASKPARAMETER_CONTEXT_PROVIDER_PARAMETERS";
	public static final String TASKPARAMETER_CONTEXT_PROVIDER_WORKITEM = "TASKPARAMETER_CONTEXT_PROVIDER_WORKITEM";
	public static final String TASKPARAMETER_CONTEXT_PROVIDER_QUEUEITEM = "TASKPARAMETER_CONTEXT_PROVIDER_QUEUEITEM";
	public static final String TASKPARAMETER_CONTEXT_PROVIDER_WORKFLOW = "TASKPARAMETER_CONTEXT_PROVIDER_WORKFLOW";

	/**
	 * ProcessServiceProvider appends this message after a process label when validation requires a
	 * synchronous process and the process is not synchronous.
	 */
	public static final String ProcessServiceProvider_NOT_STATELESS_PROCESS_ERR_MSG = "ProcessServiceProvider_NOT_STATELESS_PROCESS_ERR_MSG";

	/*
	 * Returns the message from the resource bundle with the value after
	 * formatting with the Arguments.
	 */
	public static String getLocalizedMessage(String messageConstant,
			Object... arguments) {
		// A new formatter is created on each call, so no formatter state is shared between
		// callers.
		MessageFormat formatter = new MessageFormat("");
		// getString throws MissingResourceException for an unknown key rather than returning null.
		formatter.applyPattern(messageBundle.getString(messageConstant));
		// Arguments fill numbered placeholders; for example, the pattern "{0} failed" with the
		// argument "Order" yields "Order failed".
		return formatter.format(arguments);
	}
}
