package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.FragmentInputMapping;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentIdExpression;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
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
 * An implementation of the model object '<em><b>FragmentWidget</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class FragmentWidgetImpl extends WidgetImpl implements FragmentWidget {
	protected Fragment fragment;

	protected FragmentIdExpression fragmentIdExpr;

	protected EList<FragmentInputMapping> inputs;

	/** @generated */
	protected FragmentWidgetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.FRAGMENT_WIDGET;
	}

	/** @generated */
	@Override
	public Fragment getFragment() {
		if (fragment != null && fragment.eIsProxy()) {
			InternalEObject oldFragment = (InternalEObject)fragment;
			fragment = (Fragment)eResolveProxy(oldFragment);
			if (fragment != oldFragment) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldFragment, fragment));
			}
		}
		return fragment;
	}

	/** @generated */
	public Fragment basicGetFragment() {
		return fragment;
	}

	/** @generated */
	@Override
	public void setFragment(Fragment newFragment) {
		Fragment oldFragment = fragment;
		fragment = newFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFragment, fragment));
	}

	/** @generated */
	@Override
	public FragmentIdExpression getFragmentIdExpr() {
		return fragmentIdExpr;
	}

	/** @generated */
	public NotificationChain basicSetFragmentIdExpr(FragmentIdExpression newFragmentIdExpr, NotificationChain msgs) {
		FragmentIdExpression oldFragmentIdExpr = fragmentIdExpr;
		fragmentIdExpr = newFragmentIdExpr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldFragmentIdExpr, newFragmentIdExpr);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setFragmentIdExpr(FragmentIdExpression newFragmentIdExpr) {
		if (newFragmentIdExpr != fragmentIdExpr) {
			NotificationChain msgs = null;
			if (fragmentIdExpr != null)
				msgs = ((InternalEObject)fragmentIdExpr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newFragmentIdExpr != null)
				msgs = ((InternalEObject)newFragmentIdExpr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetFragmentIdExpr(newFragmentIdExpr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newFragmentIdExpr, newFragmentIdExpr));
	}

	/** @generated */
	@Override
	public EList<FragmentInputMapping> getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList<FragmentInputMapping>(FragmentInputMapping.class, this, 9);
		}
		return inputs;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 8:
			return basicSetFragmentIdExpr(null, msgs);
		case 9:
			return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			if (resolve) return getFragment();
			return basicGetFragment();
		case 8:
			return getFragmentIdExpr();
		case 9:
			return getInputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			setFragment((Fragment)newValue);
			return;
		case 8:
			setFragmentIdExpr((FragmentIdExpression)newValue);
			return;
		case 9:
			getInputs().clear();
			getInputs().addAll((Collection<? extends FragmentInputMapping>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			setFragment((Fragment)null);
			return;
		case 8:
			setFragmentIdExpr((FragmentIdExpression)null);
			return;
		case 9:
			getInputs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			return fragment != null;
		case 8:
			return fragmentIdExpr != null;
		case 9:
			return inputs != null && !inputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FragmentWidgetImpl
