package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.impl.DataResolutionConfigImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ExpressionResolutionConfig</b></em>': its own features are expression.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExpressionResolutionConfigImpl extends DataResolutionConfigImpl implements ExpressionResolutionConfig {
	protected Expression expression;

	/** @generated */
	protected ExpressionResolutionConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EXPRESSION_RESOLUTION_CONFIG;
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION, oldExpression, newExpression);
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
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION, newExpression, newExpression));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION:
			return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION:
			return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION:
			setExpression((Expression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION:
			setExpression((Expression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION:
			return expression != null;
		}
		return super.eIsSet(featureID);
	}

} //ExpressionResolutionConfigImpl
