package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicyType;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Work Queue Policy</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getInitialPriority <em>Initial Priority</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getIncrementPriority <em>Increment Priority</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getMaxPriority <em>Max Priority</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getMaxThreshold <em>Max Threshold</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getPercentQualityCheck <em>Percent Quality Check</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueuePolicyImpl#getPriorityModule <em>Priority Module</em>}</li>
 * </ul>
 */
public class WorkQueuePolicyImpl extends DataModelImpl implements WorkQueuePolicy {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final WorkQueuePolicyType TYPE_EDEFAULT = WorkQueuePolicyType.QUEUE_POLICY;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected WorkQueuePolicyType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInitialPriority() <em>Initial Priority</em>}' attribute.
	 * @see #getInitialPriority()
	 */
	protected static final int INITIAL_PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInitialPriority() <em>Initial Priority</em>}' attribute.
	 * @see #getInitialPriority()
	 */
	protected int initialPriority = INITIAL_PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncrementPriority() <em>Increment Priority</em>}' attribute.
	 * @see #getIncrementPriority()
	 */
	protected static final int INCREMENT_PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIncrementPriority() <em>Increment Priority</em>}' attribute.
	 * @see #getIncrementPriority()
	 */
	protected int incrementPriority = INCREMENT_PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxPriority() <em>Max Priority</em>}' attribute.
	 * @see #getMaxPriority()
	 */
	protected static final int MAX_PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxPriority() <em>Max Priority</em>}' attribute.
	 * @see #getMaxPriority()
	 */
	protected int maxPriority = MAX_PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxThreshold() <em>Max Threshold</em>}' attribute.
	 * @see #getMaxThreshold()
	 */
	protected static final int MAX_THRESHOLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxThreshold() <em>Max Threshold</em>}' attribute.
	 * @see #getMaxThreshold()
	 */
	protected int maxThreshold = MAX_THRESHOLD_EDEFAULT;

	/**
	 * The default value of the '{@link #getPercentQualityCheck() <em>Percent Quality Check</em>}' attribute.
	 * @see #getPercentQualityCheck()
	 */
	protected static final int PERCENT_QUALITY_CHECK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPercentQualityCheck() <em>Percent Quality Check</em>}' attribute.
	 * @see #getPercentQualityCheck()
	 */
	protected int percentQualityCheck = PERCENT_QUALITY_CHECK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPriorityModule() <em>Priority Module</em>}' reference.
	 * @see #getPriorityModule()
	 */
	protected EObject priorityModule;

	/**
	 * Features 0 to 4 come from DataModelImpl. This class's attributes use IDs 5 to 12, and those
	 * IDs must stay in step across the accessors and the reflective switches.
	 */
	protected WorkQueuePolicyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.WORK_QUEUE_POLICY;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	@Override
	public WorkQueuePolicyType getType() {
		return type;
	}

	/**
	 * Null is never stored, because it is replaced by QUEUE_POLICY. The notification carries the
	 * replaced value, so listeners never see a null new type.
	 */
	@Override
	public void setType(WorkQueuePolicyType newType) {
		WorkQueuePolicyType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldType, type));
	}

	/**
	 * The priority and threshold attributes are plain ints with a default of 0. Setting one to 0
	 * makes it indistinguishable from unset in eIsSet.
	 */
	@Override
	public int getInitialPriority() {
		return initialPriority;
	}

	@Override
	public void setInitialPriority(int newInitialPriority) {
		int oldInitialPriority = initialPriority;
		initialPriority = newInitialPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInitialPriority, initialPriority));
	}

	@Override
	public int getIncrementPriority() {
		return incrementPriority;
	}

	@Override
	public void setIncrementPriority(int newIncrementPriority) {
		int oldIncrementPriority = incrementPriority;
		incrementPriority = newIncrementPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldIncrementPriority, incrementPriority));
	}

	@Override
	public int getMaxPriority() {
		return maxPriority;
	}

	@Override
	public void setMaxPriority(int newMaxPriority) {
		int oldMaxPriority = maxPriority;
		maxPriority = newMaxPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaxPriority, maxPriority));
	}

	@Override
	public int getMaxThreshold() {
		return maxThreshold;
	}

	@Override
	public void setMaxThreshold(int newMaxThreshold) {
		int oldMaxThreshold = maxThreshold;
		maxThreshold = newMaxThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMaxThreshold, maxThreshold));
	}

	@Override
	public int getPercentQualityCheck() {
		return percentQualityCheck;
	}

	/**
	 * No range is enforced. Any int, including negative values or values above 100, is stored and
	 * reported as given.
	 */
	@Override
	public void setPercentQualityCheck(int newPercentQualityCheck) {
		int oldPercentQualityCheck = percentQualityCheck;
		percentQualityCheck = newPercentQualityCheck;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldPercentQualityCheck, percentQualityCheck));
	}

	/**
	 * The priority module is typed only as EObject, so any model object may be referenced. It
	 * resolves lazily from a proxy, like the other references.
	 */
	@Override
	public EObject getPriorityModule() {
		if (priorityModule != null && priorityModule.eIsProxy()) {
			InternalEObject oldPriorityModule = (InternalEObject)priorityModule;
			priorityModule = eResolveProxy(oldPriorityModule);
			if (priorityModule != oldPriorityModule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldPriorityModule, priorityModule));
			}
		}
		return priorityModule;
	}

	public EObject basicGetPriorityModule() {
		return priorityModule;
	}

	@Override
	public void setPriorityModule(EObject newPriorityModule) {
		EObject oldPriorityModule = priorityModule;
		priorityModule = newPriorityModule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPriorityModule, priorityModule));
	}

	/**
	 * The int attributes are returned boxed as Integer through the reflective API.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getName();
			case 6:
				return getType();
			case 7:
				return getInitialPriority();
			case 8:
				return getIncrementPriority();
			case 9:
				return getMaxPriority();
			case 10:
				return getMaxThreshold();
			case 11:
				return getPercentQualityCheck();
			case 12:
				if (resolve) return getPriorityModule();
				return basicGetPriorityModule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The int features cast to Integer and unbox, so a null value throws NullPointerException
	 * instead of resetting. Use eUnset to restore defaults.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setType((WorkQueuePolicyType)newValue);
				return;
			case 7:
				setInitialPriority((Integer)newValue);
				return;
			case 8:
				setIncrementPriority((Integer)newValue);
				return;
			case 9:
				setMaxPriority((Integer)newValue);
				return;
			case 10:
				setMaxThreshold((Integer)newValue);
				return;
			case 11:
				setPercentQualityCheck((Integer)newValue);
				return;
			case 12:
				setPriorityModule((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setName(NAME_EDEFAULT);
				return;
			// Unsetting the type stores QUEUE_POLICY rather than null. Passing null to setType
			// gives the same result.
			case 6:
				setType(TYPE_EDEFAULT);
				return;
			case 7:
				setInitialPriority(INITIAL_PRIORITY_EDEFAULT);
				return;
			case 8:
				setIncrementPriority(INCREMENT_PRIORITY_EDEFAULT);
				return;
			case 9:
				setMaxPriority(MAX_PRIORITY_EDEFAULT);
				return;
			case 10:
				setMaxThreshold(MAX_THRESHOLD_EDEFAULT);
				return;
			case 11:
				setPercentQualityCheck(PERCENT_QUALITY_CHECK_EDEFAULT);
				return;
			case 12:
				setPriorityModule((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The type is an enum, so an identity comparison with the default is enough. For example,
	 * after setType(null), eIsSet for feature 6 is false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return type != TYPE_EDEFAULT;
			case 7:
				return initialPriority != INITIAL_PRIORITY_EDEFAULT;
			case 8:
				return incrementPriority != INCREMENT_PRIORITY_EDEFAULT;
			case 9:
				return maxPriority != MAX_PRIORITY_EDEFAULT;
			case 10:
				return maxThreshold != MAX_THRESHOLD_EDEFAULT;
			case 11:
				return percentQualityCheck != PERCENT_QUALITY_CHECK_EDEFAULT;
			case 12:
				return priorityModule != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The priority module reference is not printed. Every other attribute of this class is, in
	 * declaration order.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", initialPriority: ");
		result.append(initialPriority);
		result.append(", incrementPriority: ");
		result.append(incrementPriority);
		result.append(", maxPriority: ");
		result.append(maxPriority);
		result.append(", maxThreshold: ");
		result.append(maxThreshold);
		result.append(", percentQualityCheck: ");
		result.append(percentQualityCheck);
		result.append(')');
		return result.toString();
	}

} //WorkQueuePolicyImpl
