package com.emc.xcp.model.actioninstance.impl;

import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.uievent.WidgetEvent;
import com.emc.xcp.model.uievent.impl.EventBasedExpressionImpl;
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
 * An implementation of the model object '<em><b>UIEventBasedExpression</b></em>': its own features are widgetEvent.
 * <!-- end-user-doc -->
 * @generated
 */
public class UIEventBasedExpressionImpl extends EventBasedExpressionImpl implements UIEventBasedExpression {
	protected EList<WidgetEvent> widgetEvent;

	/** @generated */
	protected UIEventBasedExpressionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActionInstancePackage.Literals.UI_EVENT_BASED_EXPRESSION;
	}

	/** @generated */
	@Override
	public EList<WidgetEvent> getWidgetEvent() {
		if (widgetEvent == null) {
			widgetEvent = new EObjectContainmentEList<WidgetEvent>(WidgetEvent.class, this, ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT);
		}
		return widgetEvent;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT:
			return ((InternalEList<?>)getWidgetEvent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT:
			return getWidgetEvent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT:
			getWidgetEvent().clear();
			getWidgetEvent().addAll((Collection<? extends WidgetEvent>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT:
			getWidgetEvent().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT:
			return widgetEvent != null && !widgetEvent.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UIEventBasedExpressionImpl
