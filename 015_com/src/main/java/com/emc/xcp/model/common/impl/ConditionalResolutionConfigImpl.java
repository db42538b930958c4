/*
 * Model object holding a value arity and an ordered list of condition statements that it owns.
 * Typed getters and setters keep the two fields and send change notifications. The reflective
 * eGet, eSet, eUnset and eIsSet route generic EMF access by feature ID to those same methods, so
 * both paths behave alike. The condition list is created on first access and is a containment
 * list, so a statement added to it gets this object as its container.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.ValueArity;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ConditionalResolutionConfigImpl extends EObjectImpl implements ConditionalResolutionConfig {
	
	/**
	 * UNKNOWN is both the starting value and what null or eUnset turns into, so valueArity is
	 * never null.
	 */
	protected static final ValueArity VALUE_ARITY_EDEFAULT = ValueArity.UNKNOWN;
	protected ValueArity valueArity = VALUE_ARITY_EDEFAULT;
	/**
	 * Stays null until getConditions() is first called; eIsSet treats a null list and an empty
	 * list alike.
	 */
	protected EList<ConditionStatement> conditions;

	protected ConditionalResolutionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.CONDITIONAL_RESOLUTION_CONFIG;
	}

	public ValueArity getValueArity() {
		return valueArity;
	}

	public void setValueArity(ValueArity newValueArity) {
		ValueArity oldValueArity = valueArity;
		// A null argument is stored as UNKNOWN. The notification carries the stored value, so
		// listeners never see null as the new value.
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT : newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY, oldValueArity, valueArity));
	}

	/**
	 * Builds the containment list lazily. Adding a statement that already sits in another
	 * container moves it here, because a containment list takes the element away from its old
	 * owner.
	 */
	public List<ConditionStatement> getConditions() {
		if (conditions == null) {
			conditions = new EObjectContainmentEList<ConditionStatement>(ConditionStatement.class, this, CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS);
		}
		return conditions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS :
				// Called when a contained statement is removed from the other side. basicRemove
				// drops it without calling back into that statement, and it appends its
				// notification to msgs for the caller to dispatch.
				return ((InternalEList<?>)getConditions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY :
				return getValueArity();
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS :
				return getConditions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY :
				setValueArity((ValueArity)newValue);
				return;
			// Replaces the whole list by clearing it and then adding every element, so newValue
			// must be a collection of ConditionStatement.
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS :
				getConditions().clear();
				getConditions().addAll((Collection<? extends ConditionStatement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY :
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS :
				getConditions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY :
				// Setting UNKNOWN explicitly reads as unset, exactly as if the value had never
				// been set.
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS :
				return conditions != null && !conditions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form. Only the attribute is printed; the conditions list is
		// left out.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(')');
		return result.toString();
	}

}
