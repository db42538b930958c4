package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.uitemplate.FragmentIdExpression;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import java.util.Collection;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FragmentIdExpression</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class FragmentIdExpressionImpl extends EObjectImpl implements FragmentIdExpression {
	protected EList<UIEventBasedExpression> fragmentId;

	protected Fragment dataTemplate;

	protected static final boolean IS_EVENT_BASED_EDEFAULT = false;

	protected boolean isEventBased = IS_EVENT_BASED_EDEFAULT;

	/** @generated */
	protected FragmentIdExpressionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.FRAGMENT_ID_EXPRESSION;
	}

	/** @generated */
	@Override
	public EList<UIEventBasedExpression> getFragmentId() {
		if (fragmentId == null) {
			fragmentId = new EObjectContainmentEList<UIEventBasedExpression>(UIEventBasedExpression.class, this, 0);
		}
		return fragmentId;
	}

	/** @generated */
	@Override
	public Fragment getDataTemplate() {
		if (dataTemplate != null && dataTemplate.eIsProxy()) {
			InternalEObject oldDataTemplate = (InternalEObject)dataTemplate;
			dataTemplate = (Fragment)eResolveProxy(oldDataTemplate);
			if (dataTemplate != oldDataTemplate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDataTemplate, dataTemplate));
			}
		}
		return dataTemplate;
	}

	/** @generated */
	public Fragment basicGetDataTemplate() {
		return dataTemplate;
	}

	/** @generated */
	@Override
	public void setDataTemplate(Fragment newDataTemplate) {
		Fragment oldDataTemplate = dataTemplate;
		dataTemplate = newDataTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataTemplate, dataTemplate));
	}

	/** @generated */
	@Override
	public boolean isIsEventBased() {
		return isEventBased;
	}

	/** @generated */
	@Override
	public void setIsEventBased(boolean newIsEventBased) {
		boolean oldIsEventBased = isEventBased;
		isEventBased = newIsEventBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIsEventBased, isEventBased));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>)getFragmentId()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getFragmentId();
		case 1:
			if (resolve) return getDataTemplate();
			return basicGetDataTemplate();
		case 2:
			return isIsEventBased();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getFragmentId().clear();
			getFragmentId().addAll((Collection<? extends UIEventBasedExpression>)newValue);
			return;
		case 1:
			setDataTemplate((Fragment)newValue);
			return;
		case 2:
			setIsEventBased((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getFragmentId().clear();
			return;
		case 1:
			setDataTemplate((Fragment)null);
			return;
		case 2:
			setIsEventBased(IS_EVENT_BASED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return fragmentId != null && !fragmentId.isEmpty();
		case 1:
			return dataTemplate != null;
		case 2:
			return isEventBased != IS_EVENT_BASED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isEventBased: ");
		result.append(isEventBased);
		result.append(')');
		return result.toString();
	}

} //FragmentIdExpressionImpl
