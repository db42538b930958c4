package com.emc.xcp.model.workqueue;

import com.emc.xcp.model.workqueue.impl.WorkqueuePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the workqueue model: the meta objects of each class, each feature of
 * each class and each enum.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.workqueue.WorkqueueFactory
 * @model kind="package"
 * @generated
 */
public interface WorkqueuePackage extends EPackage {
	/** @generated */
	String eNAME = "workqueue";

	/** @generated */
	String eNS_URI = "http://model.xcp.emc.com/workqueue";

	/** @generated */
	String eNS_PREFIX = "nsWorkqueue";

	/** @generated */
	WorkqueuePackage eINSTANCE = WorkqueuePackageImpl.init();

	/** @generated */
	int WORK_QUEUE_POLICY = 0;

	/** @generated */
	int WORK_QUEUE = 1;

	/** @generated */
	int WORK_QUEUE_SKILL_INFO = 2;

	/** @generated */
	int SKILL_VALUE = 3;

	/** @generated */
	int INTEGER_SKILL_VALUE = 4;

	/** @generated */
	int DOUBLE_SKILL_VALUE = 5;

	/** @generated */
	int STRING_SKILL_VALUE = 6;

	/** @generated */
	int WORK_QUEUE_OVERRIDE_POLICY = 7;

	/** @generated */
	int OVERRIDE_QUEUE_POLICY = 8;

	/** @generated */
	int WORK_QUEUE_POLICY_TYPE = 9;

	/** @generated */
	int SKILL_OPERATOR = 10;

	EClass getWorkQueuePolicy();

	EAttribute getWorkQueuePolicy_Name();

	EAttribute getWorkQueuePolicy_Type();

	EAttribute getWorkQueuePolicy_InitialPriority();

	EAttribute getWorkQueuePolicy_IncrementPriority();

	EAttribute getWorkQueuePolicy_MaxPriority();

	EAttribute getWorkQueuePolicy_MaxThreshold();

	EAttribute getWorkQueuePolicy_PercentQualityCheck();

	EReference getWorkQueuePolicy_PriorityModule();

	EClass getWorkQueue();

	EAttribute getWorkQueue_Name();

	EAttribute getWorkQueue_Description();

	EAttribute getWorkQueue_Owner();

	EAttribute getWorkQueue_Category();

	EReference getWorkQueue_Policy();

	EReference getWorkQueue_SkillSets();

	EClass getWorkQueueSkillInfo();

	EAttribute getWorkQueueSkillInfo_Name();

	EAttribute getWorkQueueSkillInfo_Description();

	EAttribute getWorkQueueSkillInfo_MultiSelect();

	EAttribute getWorkQueueSkillInfo_Operator();

	EReference getWorkQueueSkillInfo_SkillValues();

	EClass getSkillValue();

	EAttribute getSkillValue_DisplayText();

	EClass getIntegerSkillValue();

	EAttribute getIntegerSkillValue_Value();

	EClass getDoubleSkillValue();

	EAttribute getDoubleSkillValue_Value();

	EClass getStringSkillValue();

	EAttribute getStringSkillValue_Value();

	EClass getWorkQueueOverridePolicy();

	EAttribute getWorkQueueOverridePolicy_Name();

	EReference getWorkQueueOverridePolicy_OverridePolicy();

	EClass getOverrideQueuePolicy();

	EReference getOverrideQueuePolicy_Wq();

	EReference getOverrideQueuePolicy_WqPolicy();

	EEnum getWorkQueuePolicyType();

	EEnum getSkillOperator();

	WorkqueueFactory getWorkqueueFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass WORK_QUEUE_POLICY = eINSTANCE.getWorkQueuePolicy();

		EClass WORK_QUEUE = eINSTANCE.getWorkQueue();

		EClass WORK_QUEUE_SKILL_INFO = eINSTANCE.getWorkQueueSkillInfo();

		EClass SKILL_VALUE = eINSTANCE.getSkillValue();

		EClass INTEGER_SKILL_VALUE = eINSTANCE.getIntegerSkillValue();

		EClass DOUBLE_SKILL_VALUE = eINSTANCE.getDoubleSkillValue();

		EClass STRING_SKILL_VALUE = eINSTANCE.getStringSkillValue();

		EClass WORK_QUEUE_OVERRIDE_POLICY = eINSTANCE.getWorkQueueOverridePolicy();

		EClass OVERRIDE_QUEUE_POLICY = eINSTANCE.getOverrideQueuePolicy();

		EEnum WORK_QUEUE_POLICY_TYPE = eINSTANCE.getWorkQueuePolicyType();

		EEnum SKILL_OPERATOR = eINSTANCE.getSkillOperator();

	}

} //WorkqueuePackage
