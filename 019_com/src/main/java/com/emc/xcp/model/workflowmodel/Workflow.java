package com.emc.xcp.model.workflowmodel;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.datatypes.Attribute;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Workflow</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.workflowmodel.Workflow#getAttributes <em>Attributes</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.workflowmodel.WorkflowModelPackage#getWorkflow()
 * @model
 * @generated
 */
public interface Workflow extends DataModel {
	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.datatypes.Attribute}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attributes</em>' reference list.
	 * @see com.emc.xcp.model.workflowmodel.WorkflowModelPackage#getWorkflow_Attributes()
	 * @model
	 * @generated
	 */
	EList<Attribute> getAttributes();

} // Workflow
