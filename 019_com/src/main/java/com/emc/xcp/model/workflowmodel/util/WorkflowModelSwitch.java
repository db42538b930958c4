package com.emc.xcp.model.workflowmodel.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.workflowmodel.Workflow;
import com.emc.xcp.model.workflowmodel.WorkflowModelPackage;
import java.util.List;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for each class of the model, starting with the actual class of the
 * object and going up the inheritance hierarchy until a non-null result is returned.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.workflowmodel.WorkflowModelPackage
 * @generated
 */
public class WorkflowModelSwitch<T> {
	protected static WorkflowModelPackage modelPackage;

	/** @generated */
	public WorkflowModelSwitch() {
		if (modelPackage == null) {
			modelPackage = WorkflowModelPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/** @generated */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/** @generated */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case WorkflowModelPackage.WORKFLOW: {
				Workflow workflow = (Workflow)theEObject;
				T result = caseWorkflow(workflow);
				if (result == null) result = caseDataModel(workflow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Workflow</em>'.
	 * @generated
	 */
	public T caseWorkflow(Workflow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DataModel</em>'.
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; the last case, when no other case returns non-null.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //WorkflowModelSwitch
