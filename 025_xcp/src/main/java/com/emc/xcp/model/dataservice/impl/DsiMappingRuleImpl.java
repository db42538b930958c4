package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DsiMappingRule</b></em>': its own features are name and expression.
 * <!-- end-user-doc -->
 * @generated
 */
public class DsiMappingRuleImpl extends EObjectImpl implements DsiMappingRule {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected Expression expression;

	/** @generated */
	protected DsiMappingRuleImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicePackage.Literals.DSI_MAPPING_RULE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicePackage.DSI_MAPPING_RULE__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public Expression getExpression() {
		return expression;
	}

	/** @generated */
	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicePackage.DSI_MAPPING_RULE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicePackage.DSI_MAPPING_RULE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicePackage.DSI_MAPPING_RULE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicePackage.DSI_MAPPING_RULE__EXPRESSION, newExpression, newExpression));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DataservicePackage.DSI_MAPPING_RULE__EXPRESSION:
			return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicePackage.DSI_MAPPING_RULE__NAME:
			return getName();
		case DataservicePackage.DSI_MAPPING_RULE__EXPRESSION:
			return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicePackage.DSI_MAPPING_RULE__NAME:
			setName((String)newValue);
			return;
		case DataservicePackage.DSI_MAPPING_RULE__EXPRESSION:
			setExpression((Expression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicePackage.DSI_MAPPING_RULE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DataservicePackage.DSI_MAPPING_RULE__EXPRESSION:
			setExpression((Expression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicePackage.DSI_MAPPING_RULE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DataservicePackage.DSI_MAPPING_RULE__EXPRESSION:
			return expression != null;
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
		result.append(')');
		return result.toString();
	}

} //DsiMappingRuleImpl
