package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.common.impl.DataResolutionConfigImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ExternalReferenceResolutionConfig</b></em>': its own features are reference.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExternalReferenceResolutionConfigImpl extends DataResolutionConfigImpl implements ExternalReferenceResolutionConfig {
	protected ExternalReference reference;

	/** @generated */
	protected ExternalReferenceResolutionConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EXTERNAL_REFERENCE_RESOLUTION_CONFIG;
	}

	/** @generated */
	@Override
	public ExternalReference getReference() {
		return reference;
	}

	/** @generated */
	public NotificationChain basicSetReference(ExternalReference newReference, NotificationChain msgs) {
		ExternalReference oldReference = reference;
		reference = newReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE, oldReference, newReference);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setReference(ExternalReference newReference) {
		if (newReference != reference) {
			NotificationChain msgs = null;
			if (reference != null)
				msgs = ((InternalEObject)reference).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE, null, msgs);
			if (newReference != null)
				msgs = ((InternalEObject)newReference).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE, null, msgs);
			msgs = basicSetReference(newReference, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE, newReference, newReference));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE:
			return basicSetReference(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE:
			return getReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE:
			setReference((ExternalReference)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE:
			setReference((ExternalReference)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE:
			return reference != null;
		}
		return super.eIsSet(featureID);
	}

} //ExternalReferenceResolutionConfigImpl
