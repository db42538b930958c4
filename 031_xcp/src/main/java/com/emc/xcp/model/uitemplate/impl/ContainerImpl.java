package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Widget;
import com.emc.xcp.model.uitemplate.Container;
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
 * An implementation of the model object '<em><b>Container</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class ContainerImpl extends WidgetImpl implements Container {
	protected EList<Widget> children;

	/** @generated */
	protected ContainerImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.CONTAINER;
	}

	/** @generated */
	@Override
	public EList<Widget> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<Widget>(Widget.class, this, 7);
		}
		return children;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 7:
			return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			getChildren().clear();
			getChildren().addAll((Collection<? extends Widget>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			getChildren().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			return children != null && !children.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ContainerImpl
