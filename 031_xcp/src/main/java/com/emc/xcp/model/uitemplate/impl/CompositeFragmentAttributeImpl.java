package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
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
 * An implementation of the model object '<em><b>CompositeFragmentAttribute</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class CompositeFragmentAttributeImpl extends FragmentAttributeImpl implements CompositeFragmentAttribute {
	protected EList<FragmentAttribute> attributeValues;

	/** @generated */
	protected CompositeFragmentAttributeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.COMPOSITE_FRAGMENT_ATTRIBUTE;
	}

	/** @generated */
	@Override
	public EList<FragmentAttribute> getAttributeValues() {
		if (attributeValues == null) {
			attributeValues = new EObjectContainmentEList<FragmentAttribute>(FragmentAttribute.class, this, 6);
		}
		return attributeValues;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>)getAttributeValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getAttributeValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			getAttributeValues().clear();
			getAttributeValues().addAll((Collection<? extends FragmentAttribute>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			getAttributeValues().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return attributeValues != null && !attributeValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CompositeFragmentAttributeImpl
