package com.emc.xcp.model.workqueue.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.SkillValue;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * @see com.emc.xcp.model.workqueue.WorkqueuePackage
 * @generated
 */
public class WorkqueueSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static WorkqueuePackage modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WorkqueueSwitch() {
		if (modelPackage == null) {
			modelPackage = WorkqueuePackage.eINSTANCE;
		}
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
					eSuperTypes.isEmpty() ?
						defaultCase(theEObject) :
						doSwitch(eSuperTypes.get(0), theEObject);
		}
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case WorkqueuePackage.WORK_QUEUE_POLICY: {
				WorkQueuePolicy workQueuePolicy = (WorkQueuePolicy)theEObject;
				T result = caseWorkQueuePolicy(workQueuePolicy);
				if (result == null) result = caseDataModel(workQueuePolicy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.WORK_QUEUE: {
				WorkQueue workQueue = (WorkQueue)theEObject;
				T result = caseWorkQueue(workQueue);
				if (result == null) result = caseDataModel(workQueue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.WORK_QUEUE_SKILL_INFO: {
				WorkQueueSkillInfo workQueueSkillInfo = (WorkQueueSkillInfo)theEObject;
				T result = caseWorkQueueSkillInfo(workQueueSkillInfo);
				if (result == null) result = caseDataModel(workQueueSkillInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.SKILL_VALUE: {
				SkillValue skillValue = (SkillValue)theEObject;
				T result = caseSkillValue(skillValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.INTEGER_SKILL_VALUE: {
				IntegerSkillValue integerSkillValue = (IntegerSkillValue)theEObject;
				T result = caseIntegerSkillValue(integerSkillValue);
				if (result == null) result = caseSkillValue(integerSkillValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.DOUBLE_SKILL_VALUE: {
				DoubleSkillValue doubleSkillValue = (DoubleSkillValue)theEObject;
				T result = caseDoubleSkillValue(doubleSkillValue);
				if (result == null) result = caseSkillValue(doubleSkillValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.STRING_SKILL_VALUE: {
				StringSkillValue stringSkillValue = (StringSkillValue)theEObject;
				T result = caseStringSkillValue(stringSkillValue);
				if (result == null) result = caseSkillValue(stringSkillValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.WORK_QUEUE_OVERRIDE_POLICY: {
				WorkQueueOverridePolicy workQueueOverridePolicy = (WorkQueueOverridePolicy)theEObject;
				T result = caseWorkQueueOverridePolicy(workQueueOverridePolicy);
				if (result == null) result = caseDataModel(workQueueOverridePolicy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case WorkqueuePackage.OVERRIDE_QUEUE_POLICY: {
				OverrideQueuePolicy overrideQueuePolicy = (OverrideQueuePolicy)theEObject;
				T result = caseOverrideQueuePolicy(overrideQueuePolicy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Work Queue Policy</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Work Queue Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseWorkQueuePolicy(WorkQueuePolicy object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Work Queue</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Work Queue</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseWorkQueue(WorkQueue object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Work Queue Skill Info</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Work Queue Skill Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseWorkQueueSkillInfo(WorkQueueSkillInfo object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Skill Value</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Skill Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSkillValue(SkillValue object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Skill Value</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Skill Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIntegerSkillValue(IntegerSkillValue object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Skill Value</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Skill Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDoubleSkillValue(DoubleSkillValue object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Skill Value</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Skill Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseStringSkillValue(StringSkillValue object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Work Queue Override Policy</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Work Queue Override Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseWorkQueueOverridePolicy(WorkQueueOverridePolicy object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Queue Policy</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Queue Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseOverrideQueuePolicy(OverrideQueuePolicy object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}
	
}
