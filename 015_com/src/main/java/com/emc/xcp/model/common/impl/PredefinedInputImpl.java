/*
 * Abstract base for predefined-input model objects, holding a contained Expression as its value,
 * an operator attribute and a contained ContextSelection. Both contained references use the
 * containment sequence: setX detaches the old child, attaches the new one, writes the field via
 * basicSetX and dispatches every queued notification at once, while eInverseRemove clears a field
 * when its child leaves from its own side. The operator is a plain notifying attribute.
 * FloatPredefinedInputImpl and IntegerPredefinedInputImpl override only eStaticClass, so they
 * reuse these fields and the PREDEFINED_INPUT feature ids.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Base of the inputs whose value is given by an expression; subtypes only change the EClass.
 */
public abstract class PredefinedInputImpl extends EObjectImpl implements PredefinedInput {
	/**
	 * A contained Expression child rather than a literal; null means no value.
	 */
	protected Expression value;

	/**
	 * The default is null, so eIsSet for operator is true exactly when operator is non-null.
	 */
	protected static final Operator OPERATOR_EDEFAULT = null;
	protected Operator operator = OPERATOR_EDEFAULT;

	protected ContextSelection contextSelection;

	/**
	 * The class is abstract, so instances come only from subclasses.
	 */
	protected PredefinedInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Each subclass overrides this so reflection reports its concrete EClass.
		return CommonPackage.Literals.PREDEFINED_INPUT;
	}

	public Expression getValue() {
		return value;
	}

	/**
	 * Writes only the field and queues the event. setValue and eInverseRemove handle the child's
	 * container link around it.
	 */
	public NotificationChain basicSetValue(Expression newValue, NotificationChain msgs) {
		Expression oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_INPUT__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValue(Expression newValue) {
		// For the same instance there are no inverse calls, only a touch notification.
		if (newValue != value) {
			NotificationChain msgs = null;
			// The old expression is detached first. EOPPOSITE_FEATURE_BASE - featureID marks a
			// containment link with no opposite feature.
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.PREDEFINED_INPUT__VALUE, null, msgs);
			// Attaching pulls newValue out of any earlier container, such as a MappingRule, which
			// is then cleared through its own eInverseRemove.
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.PREDEFINED_INPUT__VALUE, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			// Events are dispatched only after the field holds the new expression, so listeners
			// see the finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_INPUT__VALUE, newValue, newValue));
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator newOperator) {
		Operator oldOperator = operator;
		operator = newOperator;
		// There is no equality check, so setting the same operator still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_INPUT__OPERATOR, oldOperator, operator));
	}

	public ContextSelection getContextSelection() {
		return contextSelection;
	}

	public NotificationChain basicSetContextSelection(ContextSelection newContextSelection, NotificationChain msgs) {
		ContextSelection oldContextSelection = contextSelection;
		contextSelection = newContextSelection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION, oldContextSelection, newContextSelection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContextSelection(ContextSelection newContextSelection) {
		// Follows the same steps as setValue, applied to the context selection and its feature id.
		if (newContextSelection != contextSelection) {
			NotificationChain msgs = null;
			if (contextSelection != null)
				msgs = ((InternalEObject)contextSelection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION, null, msgs);
			if (newContextSelection != null)
				msgs = ((InternalEObject)newContextSelection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION, null, msgs);
			msgs = basicSetContextSelection(newContextSelection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION, newContextSelection, newContextSelection));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.PREDEFINED_INPUT__VALUE:
				// The child left from its own side; clearing only the field avoids calling back
				// into it. The context selection below is handled the same way.
				return basicSetValue(null, msgs);
			case CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION:
				return basicSetContextSelection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.PREDEFINED_INPUT__VALUE:
				return getValue();
			case CommonPackage.PREDEFINED_INPUT__OPERATOR:
				return getOperator();
			case CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION:
				return getContextSelection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.PREDEFINED_INPUT__VALUE:
				setValue((Expression)newValue);
				return;
			case CommonPackage.PREDEFINED_INPUT__OPERATOR:
				setOperator((Operator)newValue);
				return;
			case CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION:
				setContextSelection((ContextSelection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.PREDEFINED_INPUT__VALUE:
				// Unsetting goes through the setter, so the contained expression is detached, not
				// just dropped.
				setValue((Expression)null);
				return;
			case CommonPackage.PREDEFINED_INPUT__OPERATOR:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION:
				setContextSelection((ContextSelection)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.PREDEFINED_INPUT__VALUE:
				return value != null;
			case CommonPackage.PREDEFINED_INPUT__OPERATOR:
				// With a null default this reduces to operator != null.
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
			case CommonPackage.PREDEFINED_INPUT__CONTEXT_SELECTION:
				return contextSelection != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		// Only the operator is printed; value and context selection are left out, for example "
		// (operator: null)" when none is set.
		result.append(" (operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //PredefinedInputImpl
