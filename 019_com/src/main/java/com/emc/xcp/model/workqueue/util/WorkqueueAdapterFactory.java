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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see com.emc.xcp.model.workqueue.WorkqueuePackage
 * @generated
 */
public class WorkqueueAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static WorkqueuePackage modelPackage;
	
	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WorkqueueAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = WorkqueuePackage.eINSTANCE;
		}
	}
	
	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected WorkqueueSwitch<Adapter> modelSwitch =
		new WorkqueueSwitch<Adapter>() {
			@Override
			public Adapter caseWorkQueuePolicy(WorkQueuePolicy object) {
				return createWorkQueuePolicyAdapter();
			}
			@Override
			public Adapter caseWorkQueue(WorkQueue object) {
				return createWorkQueueAdapter();
			}
			@Override
			public Adapter caseWorkQueueSkillInfo(WorkQueueSkillInfo object) {
				return createWorkQueueSkillInfoAdapter();
			}
			@Override
			public Adapter caseSkillValue(SkillValue object) {
				return createSkillValueAdapter();
			}
			@Override
			public Adapter caseIntegerSkillValue(IntegerSkillValue object) {
				return createIntegerSkillValueAdapter();
			}
			@Override
			public Adapter caseDoubleSkillValue(DoubleSkillValue object) {
				return createDoubleSkillValueAdapter();
			}
			@Override
			public Adapter caseStringSkillValue(StringSkillValue object) {
				return createStringSkillValueAdapter();
			}
			@Override
			public Adapter caseWorkQueueOverridePolicy(WorkQueueOverridePolicy object) {
				return createWorkQueueOverridePolicyAdapter();
			}
			@Override
			public Adapter caseOverrideQueuePolicy(OverrideQueuePolicy object) {
				return createOverrideQueuePolicyAdapter();
			}
			@Override
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
	
	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.WorkQueuePolicy <em>Work Queue Policy</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.WorkQueuePolicy
	 * @generated
	 */
	public Adapter createWorkQueuePolicyAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.WorkQueue <em>Work Queue</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.WorkQueue
	 * @generated
	 */
	public Adapter createWorkQueueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.WorkQueueSkillInfo <em>Work Queue Skill Info</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.WorkQueueSkillInfo
	 * @generated
	 */
	public Adapter createWorkQueueSkillInfoAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.SkillValue <em>Skill Value</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.SkillValue
	 * @generated
	 */
	public Adapter createSkillValueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.IntegerSkillValue <em>Integer Skill Value</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.IntegerSkillValue
	 * @generated
	 */
	public Adapter createIntegerSkillValueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.DoubleSkillValue <em>Double Skill Value</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.DoubleSkillValue
	 * @generated
	 */
	public Adapter createDoubleSkillValueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.StringSkillValue <em>String Skill Value</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.StringSkillValue
	 * @generated
	 */
	public Adapter createStringSkillValueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.WorkQueueOverridePolicy <em>Work Queue Override Policy</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.WorkQueueOverridePolicy
	 * @generated
	 */
	public Adapter createWorkQueueOverridePolicyAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.workqueue.OverrideQueuePolicy <em>Override Queue Policy</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.workqueue.OverrideQueuePolicy
	 * @generated
	 */
	public Adapter createOverrideQueuePolicyAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
