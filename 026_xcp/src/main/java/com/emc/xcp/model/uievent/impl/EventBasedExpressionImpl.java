package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.UIEventPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EventBasedExpression</b></em>': its own features are uiEvent and expression.
 * <!-- end-user-doc -->
 * @generated
 */
public class EventBasedExpressionImpl extends EObjectImpl implements EventBasedExpression {
	protected EList<UIEvent> uiEvent;

	protected Expression expression;

	/** @generated */
	protected EventBasedExpressionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.EVENT_BASED_EXPRESSION;
	}

	/** @generated */
	@Override
	public EList<UIEvent> getUiEvent() {
		if (uiEvent == null) {
			uiEvent = new EObjectResolvingEList<UIEvent>(UIEvent.class, this, UIEventPackage.EVENT_BASED_EXPRESSION__UI_EVENT);
		}
		return uiEvent;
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION, oldExpression, newExpression);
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
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION, newExpression, newExpression));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION:
			return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UIEventPackage.EVENT_BASED_EXPRESSION__UI_EVENT:
			return getUiEvent();
		case UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION:
			return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UIEventPackage.EVENT_BASED_EXPRESSION__UI_EVENT:
			getUiEvent().clear();
			getUiEvent().addAll((Collection<? extends UIEvent>)newValue);
			return;
		case UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION:
			setExpression((Expression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UIEventPackage.EVENT_BASED_EXPRESSION__UI_EVENT:
			getUiEvent().clear();
			return;
		case UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION:
			setExpression((Expression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UIEventPackage.EVENT_BASED_EXPRESSION__UI_EVENT:
			return uiEvent != null && !uiEvent.isEmpty();
		case UIEventPackage.EVENT_BASED_EXPRESSION__EXPRESSION:
			return expression != null;
		}
		return super.eIsSet(featureID);
	}

} //EventBasedExpressionImpl
