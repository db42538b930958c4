/*
 * Model object holding one string attribute, the expression text, with change notification and
 * reflective access by feature id. setExprStr is the single write path: eSet and eUnset both route
 * to it, so every change reaches attached listeners the same way, whether it is made directly or
 * by feature id.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Holds the text of an expression.
 */
public class ExpressionImpl extends EObjectImpl implements Expression {
	/**
	 * The default is null, so an expression never written and one explicitly set to null look the
	 * same to eIsSet.
	 */
	protected static final String EXPR_STR_EDEFAULT = null;
	protected String exprStr = EXPR_STR_EDEFAULT;

	protected ExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EXPRESSION;
	}

	public String getExprStr() {
		return exprStr;
	}

	public void setExprStr(String newExprStr) {
		String oldExprStr = exprStr;
		exprStr = newExprStr;
		// The event is built only when adapters are attached and delivery is on. The old value is
		// captured before the write so the event carries both values, and there is no equality
		// check, so writing the same text again still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EXPRESSION__EXPR_STR, oldExprStr, exprStr));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.EXPRESSION__EXPR_STR:
				return getExprStr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.EXPRESSION__EXPR_STR:
				setExprStr((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.EXPRESSION__EXPR_STR:
				setExprStr(EXPR_STR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.EXPRESSION__EXPR_STR:
				// With a null default this reduces to exprStr != null: an empty string "" counts
				// as set, and null does not.
				return EXPR_STR_EDEFAULT == null ? exprStr != null : !EXPR_STR_EDEFAULT.equals(exprStr);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without its attribute.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (exprStr: ");
		// A null text appends as "null", giving " (exprStr: null)".
		result.append(exprStr);
		result.append(')');
		return result.toString();
	}

} //ExpressionImpl
