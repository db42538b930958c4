/*
 * Input-parameter model object with label and name string attributes and an ordered list of
 * contained FormInput children. The strings are plain notifying attributes. getFormInputs creates
 * the list lazily as a containment list, which keeps each child's container pointing here and lets
 * eInverseRemove drop a child that leaves from its own side. The reflective accessors delegate to
 * these methods, with eSet replacing the whole list and eUnset emptying it.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;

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

/**
 * An input parameter and the form inputs that feed it.
 */
public class InputParameterImpl extends EObjectImpl implements InputParameter {
	/**
	 * Both string defaults are null, so eIsSet treats any non-null value, even "", as set.
	 */
	protected static final String LABEL_EDEFAULT = null;
	protected String label = LABEL_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	/**
	 * Stays null until getFormInputs is first called, so code reading the field directly must
	 * handle null.
	 */
	protected EList<FormInput> formInputs;

	protected InputParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.INPUT_PARAMETER;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.INPUT_PARAMETER__LABEL, oldLabel, label));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.INPUT_PARAMETER__NAME, oldName, name));
	}

	public List<FormInput> getFormInputs() {
		if (formInputs == null) {
			// Containment list: adding a FormInput makes this object its container and removes it
			// from any previous one. The list is unique, so an element already present is not
			// added a second time.
			formInputs = new EObjectContainmentEList<FormInput>(FormInput.class, this, CommonPackage.INPUT_PARAMETER__FORM_INPUTS);
		}
		return formInputs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.INPUT_PARAMETER__FORM_INPUTS:
				// Runs when a contained FormInput moves elsewhere. basicRemove drops it from the
				// list and queues the removal event without calling back into the child.
				return ((InternalEList<?>)getFormInputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.INPUT_PARAMETER__LABEL:
				return getLabel();
			case CommonPackage.INPUT_PARAMETER__NAME:
				return getName();
			case CommonPackage.INPUT_PARAMETER__FORM_INPUTS:
				return getFormInputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.INPUT_PARAMETER__LABEL:
				setLabel((String)newValue);
				return;
			case CommonPackage.INPUT_PARAMETER__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.INPUT_PARAMETER__FORM_INPUTS:
				// Replacement is clear then addAll: every current form input is detached, then
				// each element of newValue is attached here in its given order. newValue must be a
				// Collection of FormInput, or the cast fails.
				getFormInputs().clear();
				getFormInputs().addAll((Collection<? extends FormInput>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.INPUT_PARAMETER__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case CommonPackage.INPUT_PARAMETER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.INPUT_PARAMETER__FORM_INPUTS:
				// Emptying the list detaches every contained form input.
				getFormInputs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.INPUT_PARAMETER__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case CommonPackage.INPUT_PARAMETER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.INPUT_PARAMETER__FORM_INPUTS:
				// The null check comes first so a query never creates the list; an empty list
				// counts as unset, the same as no list.
				return formInputs != null && !formInputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		// Form inputs are not part of the text; for example, label "Amount" with name null prints
		// " (label: Amount, name: null)".
		result.append(" (label: ");
		result.append(label);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //InputParameterImpl
