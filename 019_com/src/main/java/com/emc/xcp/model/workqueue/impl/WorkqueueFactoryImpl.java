package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.SkillOperator;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicyType;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueueFactory;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>; the case numbers are the classifier ids of
 * {@link WorkqueuePackage}.
 * <!-- end-user-doc -->
 * @generated
 */
public class WorkqueueFactoryImpl extends EFactoryImpl implements WorkqueueFactory {
	/**
	 * Returns the factory registered for the namespace URI, or a new one.
	 * @generated
	 */
	public static WorkqueueFactory init() {
		try {
			WorkqueueFactory theWorkqueueFactory = (WorkqueueFactory)EPackage.Registry.INSTANCE.getEFactory(WorkqueuePackage.eNS_URI);
			if (theWorkqueueFactory != null) {
				return theWorkqueueFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new WorkqueueFactoryImpl();
	}

	/** @generated */
	public WorkqueueFactoryImpl() {
		super();
	}

	/** @generated */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case WorkqueuePackage.WORK_QUEUE_POLICY: return createWorkQueuePolicy();
			case WorkqueuePackage.WORK_QUEUE: return createWorkQueue();
			case WorkqueuePackage.WORK_QUEUE_SKILL_INFO: return createWorkQueueSkillInfo();
			case WorkqueuePackage.INTEGER_SKILL_VALUE: return createIntegerSkillValue();
			case WorkqueuePackage.DOUBLE_SKILL_VALUE: return createDoubleSkillValue();
			case WorkqueuePackage.STRING_SKILL_VALUE: return createStringSkillValue();
			case WorkqueuePackage.WORK_QUEUE_OVERRIDE_POLICY: return createWorkQueueOverridePolicy();
			case WorkqueuePackage.OVERRIDE_QUEUE_POLICY: return createOverrideQueuePolicy();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		Enumerator result;
		switch (eDataType.getClassifierID()) {
			case WorkqueuePackage.WORK_QUEUE_POLICY_TYPE:
				result = WorkQueuePolicyType.get(initialValue);
				break;
			case WorkqueuePackage.SKILL_OPERATOR:
				result = SkillOperator.get(initialValue);
				break;
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/** @generated */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case WorkqueuePackage.WORK_QUEUE_POLICY_TYPE:
			case WorkqueuePackage.SKILL_OPERATOR:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	public WorkQueuePolicy createWorkQueuePolicy() {
		return new WorkQueuePolicyImpl();
	}

	/** @generated */
	public WorkQueue createWorkQueue() {
		return new WorkQueueImpl();
	}

	/** @generated */
	public WorkQueueSkillInfo createWorkQueueSkillInfo() {
		return new WorkQueueSkillInfoImpl();
	}

	/** @generated */
	public IntegerSkillValue createIntegerSkillValue() {
		return new IntegerSkillValueImpl();
	}

	/** @generated */
	public DoubleSkillValue createDoubleSkillValue() {
		return new DoubleSkillValueImpl();
	}

	/** @generated */
	public StringSkillValue createStringSkillValue() {
		return new StringSkillValueImpl();
	}

	/** @generated */
	public WorkQueueOverridePolicy createWorkQueueOverridePolicy() {
		return new WorkQueueOverridePolicyImpl();
	}

	/** @generated */
	public OverrideQueuePolicy createOverrideQueuePolicy() {
		return new OverrideQueuePolicyImpl();
	}

	/** @generated */
	public WorkqueuePackage getWorkqueuePackage() {
		return (WorkqueuePackage)getEPackage();
	}

} //WorkqueueFactoryImpl
