package com.emc.xcp.model.workqueue;

import com.emc.xcp.model.workqueue.impl.WorkqueueFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the workqueue model: a create method for each non-abstract class.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.workqueue.WorkqueuePackage
 * @generated
 */
public interface WorkqueueFactory extends EFactory {
	/** @generated */
	WorkqueueFactory eINSTANCE = WorkqueueFactoryImpl.init();

	WorkQueuePolicy createWorkQueuePolicy();

	WorkQueue createWorkQueue();

	WorkQueueSkillInfo createWorkQueueSkillInfo();

	IntegerSkillValue createIntegerSkillValue();

	DoubleSkillValue createDoubleSkillValue();

	StringSkillValue createStringSkillValue();

	WorkQueueOverridePolicy createWorkQueueOverridePolicy();

	OverrideQueuePolicy createOverrideQueuePolicy();

	WorkqueuePackage getWorkqueuePackage();

} //WorkqueueFactory
