/*
 * Models a form input with one boolean option, case insensitivity, added to the inherited form
 * input state. The option lives in bit 0 of the int flags field. The typed accessors and the
 * reflective eGet, eSet, eUnset and eIsSet overrides all use that bit, and other feature IDs fall
 * through to the superclass.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.impl.FormInputImpl;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.TypedSearchStringFormInput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TypedSearchStringFormInputImpl extends FormInputImpl implements TypedSearchStringFormInput {
	/**
	 * Bit set for boolean features: bit 0 holds isCaseInsensitive, so a new object starts with it
	 * false.
	 */
	protected int flags = 0;

	protected static final boolean IS_CASE_INSENSITIVE_EDEFAULT = false;

	protected static final int IS_CASE_INSENSITIVE_EFLAG = 1 << 0;

	protected TypedSearchStringFormInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SearchPackage.Literals.TYPED_SEARCH_STRING_FORM_INPUT;
	}

	public boolean isIsCaseInsensitive() {
		return (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
	}

	public void setIsCaseInsensitive(boolean newIsCaseInsensitive) {
		// The old value is read before the bit changes, so the SET notification can report both
		// old and new values.
		boolean oldIsCaseInsensitive = (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
		if (newIsCaseInsensitive) flags |= IS_CASE_INSENSITIVE_EFLAG; else flags &= ~IS_CASE_INSENSITIVE_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE, oldIsCaseInsensitive, newIsCaseInsensitive));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE:
				return isIsCaseInsensitive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE:
				// The cast unboxes the value, so a null newValue throws NullPointerException.
				setIsCaseInsensitive((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE:
				// Unsetting goes through the setter, so listeners get the same SET notification as
				// for an explicit false.
				setIsCaseInsensitive(IS_CASE_INSENSITIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SearchPackage.TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE:
				// Counts as set only while the bit differs from the default false.
				return ((flags & IS_CASE_INSENSITIVE_EFLAG) != 0) != IS_CASE_INSENSITIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the flag.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isCaseInsensitive: ");
		result.append((flags & IS_CASE_INSENSITIVE_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

}
