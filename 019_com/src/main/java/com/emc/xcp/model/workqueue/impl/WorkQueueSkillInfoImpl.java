package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.model.workqueue.SkillOperator;
import com.emc.xcp.model.workqueue.SkillValue;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueuePackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>WorkQueueSkillInfo</b></em>': a work queue skill; features 5 to 9 follow the data model features.
 * <!-- end-user-doc -->
 * @generated
 */
public class WorkQueueSkillInfoImpl extends DataModelImpl implements WorkQueueSkillInfo {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean MULTI_SELECT_EDEFAULT = false;

	protected boolean multiSelect = MULTI_SELECT_EDEFAULT;

	protected static final SkillOperator OPERATOR_EDEFAULT = null;

	protected SkillOperator operator = OPERATOR_EDEFAULT;

	protected EList<SkillValue> skillValues;

	/** @generated */
	protected WorkQueueSkillInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.WORK_QUEUE_SKILL_INFO;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDescription, description));
	}

	/** @generated */
	@Override
	public boolean isMultiSelect() {
		return multiSelect;
	}

	/** @generated */
	@Override
	public void setMultiSelect(boolean newMultiSelect) {
		boolean oldMultiSelect = multiSelect;
		multiSelect = newMultiSelect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMultiSelect, multiSelect));
	}

	/** @generated */
	@Override
	public SkillOperator getOperator() {
		return operator;
	}

	/** @generated */
	@Override
	public void setOperator(SkillOperator newOperator) {
		SkillOperator oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldOperator, operator));
	}

	/** @generated */
	@Override
	public EList<SkillValue> getSkillValues() {
		if (skillValues == null) {
			skillValues = new EObjectContainmentEList<SkillValue>(SkillValue.class, this, 9);
		}
		return skillValues;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 9:
			return ((InternalEList<?>)getSkillValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getName();
		case 6:
			return getDescription();
		case 7:
			return isMultiSelect();
		case 8:
			return getOperator();
		case 9:
			return getSkillValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setName((String)newValue);
			return;
		case 6:
			setDescription((String)newValue);
			return;
		case 7:
			setMultiSelect((Boolean)newValue);
			return;
		case 8:
			setOperator((SkillOperator)newValue);
			return;
		case 9:
			getSkillValues().clear();
			getSkillValues().addAll((Collection<? extends SkillValue>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setName(NAME_EDEFAULT);
			return;
		case 6:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 7:
			setMultiSelect(MULTI_SELECT_EDEFAULT);
			return;
		case 8:
			setOperator(OPERATOR_EDEFAULT);
			return;
		case 9:
			getSkillValues().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 6:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 7:
			return multiSelect != MULTI_SELECT_EDEFAULT;
		case 8:
			return operator != OPERATOR_EDEFAULT;
		case 9:
			return skillValues != null && !skillValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", multiSelect: ");
		result.append(multiSelect);
		result.append(", operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //WorkQueueSkillInfoImpl
