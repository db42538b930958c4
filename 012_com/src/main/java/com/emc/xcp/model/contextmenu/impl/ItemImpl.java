package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.Item;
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
 * An implementation of the model object '<em><b>Item</b></em>': its own features are actionProperties and label.
 * <!-- end-user-doc -->
 * @generated
 */
public class ItemImpl extends EObjectImpl implements Item {
	protected EList<Property> actionProperties;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	/** @generated */
	protected ItemImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.ITEM;
	}

	/** @generated */
	@Override
	public EList<Property> getActionProperties() {
		if (actionProperties == null) {
			actionProperties = new EObjectContainmentEList<Property>(Property.class, this, ContextMenuPackage.ITEM__ACTION_PROPERTIES);
		}
		return actionProperties;
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.ITEM__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ContextMenuPackage.ITEM__ACTION_PROPERTIES:
			return ((InternalEList<?>)getActionProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ContextMenuPackage.ITEM__ACTION_PROPERTIES:
			return getActionProperties();
		case ContextMenuPackage.ITEM__LABEL:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ContextMenuPackage.ITEM__ACTION_PROPERTIES:
			getActionProperties().clear();
			getActionProperties().addAll((Collection<? extends Property>)newValue);
			return;
		case ContextMenuPackage.ITEM__LABEL:
			setLabel((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ContextMenuPackage.ITEM__ACTION_PROPERTIES:
			getActionProperties().clear();
			return;
		case ContextMenuPackage.ITEM__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ContextMenuPackage.ITEM__ACTION_PROPERTIES:
			return actionProperties != null && !actionProperties.isEmpty();
		case ContextMenuPackage.ITEM__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //ItemImpl
