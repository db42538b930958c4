package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.EnumTypeEntry;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.EnumTypeFacet;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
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
 * An implementation of the model object '<em><b>EnumTypeFacet</b></em>': its own features are type and entries.
 * <!-- end-user-doc -->
 * @generated
 */
public class EnumTypeFacetImpl extends FacetTypeImpl implements EnumTypeFacet {
	protected PrimitiveAttributeDataType type;

	protected EList<EnumTypeEntry> entries;

	/** @generated */
	protected EnumTypeFacetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.ENUM_TYPE_FACET;
	}

	/** @generated */
	@Override
	public PrimitiveAttributeDataType getType() {
		return type;
	}

	/** @generated */
	public NotificationChain basicSetType(PrimitiveAttributeDataType newType, NotificationChain msgs) {
		PrimitiveAttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ENUM_TYPE_FACET__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setType(PrimitiveAttributeDataType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ENUM_TYPE_FACET__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ENUM_TYPE_FACET__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ENUM_TYPE_FACET__TYPE, newType, newType));
	}

	/** @generated */
	@Override
	public EList<EnumTypeEntry> getEntries() {
		if (entries == null) {
			entries = new EObjectContainmentEList<EnumTypeEntry>(EnumTypeEntry.class, this, DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES);
		}
		return entries;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DataservicecontractPackage.ENUM_TYPE_FACET__TYPE:
			return basicSetType(null, msgs);
		case DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES:
			return ((InternalEList<?>)getEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.ENUM_TYPE_FACET__TYPE:
			return getType();
		case DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES:
			return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.ENUM_TYPE_FACET__TYPE:
			setType((PrimitiveAttributeDataType)newValue);
			return;
		case DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES:
			getEntries().clear();
			getEntries().addAll((Collection<? extends EnumTypeEntry>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.ENUM_TYPE_FACET__TYPE:
			setType((PrimitiveAttributeDataType)null);
			return;
		case DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES:
			getEntries().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.ENUM_TYPE_FACET__TYPE:
			return type != null;
		case DataservicecontractPackage.ENUM_TYPE_FACET__ENTRIES:
			return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EnumTypeFacetImpl
