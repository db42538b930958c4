package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#isRequired <em>Required</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#getRefDataSourceContract <em>Ref Data Source Contract</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#getAttributeType <em>Attribute Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#isSortable <em>Sortable</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#isRepeating <em>Repeating</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl#isHidden <em>Hidden</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AttributeElementImpl extends EObjectImpl implements AttributeElement {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRefDataSourceContract() <em>Ref Data Source Contract</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRefDataSourceContract()
	 * @generated
	 * @ordered
	 */
	protected DataSourceContract refDataSourceContract;

	/**
	 * The cached value of the '{@link #getAttributeType() <em>Attribute Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeType()
	 * @generated
	 * @ordered
	 */
	protected AttributeDataType attributeType;

	/**
	 * The default value of the '{@link #isSortable() <em>Sortable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSortable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SORTABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSortable() <em>Sortable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSortable()
	 * @generated
	 * @ordered
	 */
	protected boolean sortable = SORTABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isRepeating() <em>Repeating</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepeating()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REPEATING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRepeating() <em>Repeating</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepeating()
	 * @generated
	 * @ordered
	 */
	protected boolean repeating = REPEATING_EDEFAULT;

	/**
	 * The default value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHidden()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HIDDEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHidden()
	 * @generated
	 * @ordered
	 */
	protected boolean hidden = HIDDEN_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AttributeElementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.ATTRIBUTE_ELEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__REQUIRED, oldRequired, required));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
			}
		}
		return refDataSourceContract;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataSourceContract basicGetRefDataSourceContract() {
		return refDataSourceContract;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRefDataSourceContract(DataSourceContract newRefDataSourceContract) {
		DataSourceContract oldRefDataSourceContract = refDataSourceContract;
		refDataSourceContract = newRefDataSourceContract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__LABEL, oldLabel, label));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeDataType getAttributeType() {
		return attributeType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAttributeType(AttributeDataType newAttributeType, NotificationChain msgs) {
		AttributeDataType oldAttributeType = attributeType;
		attributeType = newAttributeType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE, oldAttributeType, newAttributeType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributeType(AttributeDataType newAttributeType) {
		if (newAttributeType != attributeType) {
			NotificationChain msgs = null;
			if (attributeType != null)
				msgs = ((InternalEObject)attributeType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE, null, msgs);
			if (newAttributeType != null)
				msgs = ((InternalEObject)newAttributeType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE, null, msgs);
			msgs = basicSetAttributeType(newAttributeType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE, newAttributeType, newAttributeType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSortable() {
		return sortable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSortable(boolean newSortable) {
		boolean oldSortable = sortable;
		sortable = newSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__SORTABLE, oldSortable, sortable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRepeating() {
		return repeating;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRepeating(boolean newRepeating) {
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__REPEATING, oldRepeating, repeating));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isHidden() {
		return hidden;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ATTRIBUTE_ELEMENT__HIDDEN, oldHidden, hidden));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE:
				return basicSetAttributeType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__NAME:
				return getName();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__LABEL:
				return getLabel();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REQUIRED:
				return isRequired();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
				if (resolve) return getRefDataSourceContract();
				return basicGetRefDataSourceContract();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE:
				return getAttributeType();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__SORTABLE:
				return isSortable();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REPEATING:
				return isRepeating();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__HIDDEN:
				return isHidden();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__NAME:
				setName((String)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__LABEL:
				setLabel((String)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REQUIRED:
				setRequired((Boolean)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
				setRefDataSourceContract((DataSourceContract)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE:
				setAttributeType((AttributeDataType)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__SORTABLE:
				setSortable((Boolean)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REPEATING:
				setRepeating((Boolean)newValue);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__HIDDEN:
				setHidden((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REQUIRED:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
				setRefDataSourceContract((DataSourceContract)null);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE:
				setAttributeType((AttributeDataType)null);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__SORTABLE:
				setSortable(SORTABLE_EDEFAULT);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REPEATING:
				setRepeating(REPEATING_EDEFAULT);
				return;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REQUIRED:
				return required != REQUIRED_EDEFAULT;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
				return refDataSourceContract != null;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE:
				return attributeType != null;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__SORTABLE:
				return sortable != SORTABLE_EDEFAULT;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__REPEATING:
				return repeating != REPEATING_EDEFAULT;
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
		result.append(", sortable: ");
		result.append(sortable);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //AttributeElementImpl
