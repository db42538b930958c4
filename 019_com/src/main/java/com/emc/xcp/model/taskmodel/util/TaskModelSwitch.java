package com.emc.xcp.model.taskmodel.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.taskmodel.TaskModelPackage;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for each class of the model, starting with the actual class of the
 * object and going up the inheritance hierarchy until a non-null result is returned.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.taskmodel.TaskModelPackage
 * @generated
 */
public class TaskModelSwitch<T> {
	protected static TaskModelPackage modelPackage;

	/** @generated */
	public TaskModelSwitch() {
		if (modelPackage == null) {
			modelPackage = TaskModelPackage.eINSTANCE;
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
			case TaskModelPackage.TASK: {
				Task task = (Task)theEObject;
				T result = caseTask(task);
				if (result == null) result = caseDataModel(task);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP: {
				@SuppressWarnings("unchecked") Map.Entry<ActionTypeValue, DataActionContract> dataActionContractsMap = (Map.Entry<ActionTypeValue, DataActionContract>)theEObject;
				T result = caseDataActionContractsMap(dataActionContractsMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Task</em>'.
	 * @generated
	 */
	public T caseTask(Task object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>DataActionContractsMap</em>'.
	 * @generated
	 */
	public T caseDataActionContractsMap(Map.Entry<ActionTypeValue, DataActionContract> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; the last case, when no other case returns non-null.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //TaskModelSwitch
