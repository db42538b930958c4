package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.seldevia.bps.ServiceDefinition;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>WorkQueue</b></em>': a performer that is a work queue, with the module that computes task priority and the service that gives the skill set.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface WorkQueue extends Performer {
	/** @generated */
	JavaModule getTaskPriorityModule();

	/** @generated */
	void setTaskPriorityModule(JavaModule value);

	/**
	 * The URN of the task priority module artifact; migrated processes keep it in place of the
	 * module reference.
	 * @generated
	 */
	String getTaskPriorityModuleUrn();

	/** @generated */
	void setTaskPriorityModuleUrn(String value);

	/** @generated */
	ServiceDefinition getSkillSetServiceDefinition();

	/** @generated */
	void setSkillSetServiceDefinition(ServiceDefinition value);

} // WorkQueue
