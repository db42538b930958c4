package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.types.ValueType;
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
 * An implementation of the model object '<em><b>StructureElement</b></em>': its own features are name, label, required, refDataSourceContract and elements.
 * <!-- end-user-doc -->
 * @generated
 */
public class StructureElementImpl extends EObjectImpl implements StructureElement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected DataSourceContract refDataSourceContract;

	protected EList<Element> elements;

	/** @generated */
	protected StructureElementImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.STRUCTURE_ELEMENT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.STRUCTURE_ELEMENT__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.STRUCTURE_ELEMENT__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public boolean isRequired() {
		return required;
	}

	/** @generated */
	@Override
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.STRUCTURE_ELEMENT__REQUIRED, oldRequired, required));
	}

	/** @generated */
	@Override
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
			}
		}
		return refDataSourceContract;
	}

	/** @generated */
	public DataSourceContract basicGetRefDataSourceContract() {
		return refDataSourceContract;
	}

	/** @generated */
	@Override
	public void setRefDataSourceContract(DataSourceContract newRefDataSourceContract) {
		DataSourceContract oldRefDataSourceContract = refDataSourceContract;
		refDataSourceContract = newRefDataSourceContract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
	}

	/** @generated */
	@Override
	public EList<Element> getElements() {
		if (elements == null) {
			elements = new EObjectContainmentEList<Element>(Element.class, this, DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS);
		}
		return elements;
	}

	/**
	 * Returns the child element with the given name, or null.
	 * @generated not
	 */
	@Override
	public Element getElement(String name) {
		for (Element element : getElements()) {
			if (name.equals(element.getName()))
				return element;
		}
		return null;
	}

	/**
	 * Adds a child attribute element of the given type, an id element for "r_object_id", as the
	 * contract's addInputElement does.
	 * @generated not
	 */
	@Override
	public AttributeElement addChildElement(String name, ValueType type) {
		AttributeElement child = null;
		if ("r_object_id".equals(name))
			child = DataservicecontractFactory.eINSTANCE.createIdElement();
		else
			child = DataservicecontractFactory.eINSTANCE.createAttributeElement();
		child.setName(name);
		child.setAttributeType(DatasourceUtil.getAttributeDataType(type));
		getElements().add(child);
		return child;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS:
			return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.STRUCTURE_ELEMENT__NAME:
			return getName();
		case DataservicecontractPackage.STRUCTURE_ELEMENT__LABEL:
			return getLabel();
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REQUIRED:
			return isRequired();
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			if (resolve) return getRefDataSourceContract();
			return basicGetRefDataSourceContract();
		case DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS:
			return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.STRUCTURE_ELEMENT__NAME:
			setName((String)newValue);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__LABEL:
			setLabel((String)newValue);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REQUIRED:
			setRequired((Boolean)newValue);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)newValue);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS:
			getElements().clear();
			getElements().addAll((Collection<? extends Element>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.STRUCTURE_ELEMENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REQUIRED:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)null);
			return;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS:
			getElements().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.STRUCTURE_ELEMENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DataservicecontractPackage.STRUCTURE_ELEMENT__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REQUIRED:
			return required != REQUIRED_EDEFAULT;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			return refDataSourceContract != null;
		case DataservicecontractPackage.STRUCTURE_ELEMENT__ELEMENTS:
			return elements != null && !elements.isEmpty();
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
		result.append(", label: ");
		result.append(label);
		result.append(", required: ");
		result.append(required);
		result.append(')');
		return result.toString();
	}

} //StructureElementImpl
