/*
 * Marks an attribute type as a data-model type: getValueType always answers MODEL, and the one
 * feature is a reference to a DataModel that may be held as a proxy. getDataModel resolves that
 * proxy on read and caches the result in the field, so every path that reads through the getter,
 * eGet included, sees the resolved object.
 */
package com.emc.xcp.model.types.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.ModelType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Attribute type whose values are instances of a data model; the model is a plain (non-contained)
 * reference.
 */
public class ModelTypeImpl extends EObjectImpl implements ModelType {
	protected DataModel dataModel;

	protected ModelTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.MODEL_TYPE;
	}

	public DataModel getDataModel() {
		// Resolution replaces the field in place; a RESOLVE notification, not SET, fires only when
		// the resolved object differs, so a proxy that cannot be resolved stays in the field and
		// notifies nothing.
		if (dataModel != null && dataModel.eIsProxy()) {
			InternalEObject oldDataModel = (InternalEObject)dataModel;
			dataModel = (DataModel)eResolveProxy(oldDataModel);
			if (dataModel != oldDataModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TypesPackage.MODEL_TYPE__DATA_MODEL, oldDataModel, dataModel));
			}
		}
		return dataModel;
	}

	/**
	 * No inverse bookkeeping and no equality check: the model is not owned, and setting the same
	 * value still yields a SET notification.
	 */
	public void setDataModel(DataModel newDataModel) {
		DataModel oldDataModel = dataModel;
		dataModel = newDataModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.MODEL_TYPE__DATA_MODEL, oldDataModel, dataModel));
	}

	@Override
	public ValueType getValueType() {
		return ValueType.MODEL;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.MODEL_TYPE__DATA_MODEL:
				return getDataModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.MODEL_TYPE__DATA_MODEL:
				setDataModel((DataModel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.MODEL_TYPE__DATA_MODEL:
				setDataModel((DataModel)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.MODEL_TYPE__DATA_MODEL:
				// Reads the raw field without resolving, so an unresolved proxy counts as set.
				return dataModel != null;
		}
		return super.eIsSet(featureID);
	}

} //ModelTypeImpl
