package com.emc.xcp.artifact.model.metadata.impl;

import com.emc.xcp.artifact.model.metadata.CompatibilityMetadata;
import com.emc.xcp.artifact.model.metadata.MetadataPackage;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Compatibility Metadata</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.metadata.impl.CompatibilityMetadataImpl#isAdopted <em>Adopted</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CompatibilityMetadataImpl extends EObjectImpl implements CompatibilityMetadata {

	@Override
	public Class<? extends ArtifactMetadata> getMetadataType() {
		return CompatibilityMetadata.class;
	}

	/**
	 * The default value of the '{@link #isAdopted() <em>Adopted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAdopted()
	 * @generated
	 * @ordered
	 */
    protected static final boolean ADOPTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAdopted() <em>Adopted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAdopted()
	 * @generated
	 * @ordered
	 */
	protected boolean adopted = ADOPTED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CompatibilityMetadataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MetadataPackage.Literals.COMPATIBILITY_METADATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isAdopted() {
		return adopted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAdopted(boolean newAdopted) {
		boolean oldAdopted = adopted;
		adopted = newAdopted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.COMPATIBILITY_METADATA__ADOPTED, oldAdopted, adopted));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MetadataPackage.COMPATIBILITY_METADATA__ADOPTED:
				return isAdopted();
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
			case MetadataPackage.COMPATIBILITY_METADATA__ADOPTED:
				setAdopted((Boolean)newValue);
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
			case MetadataPackage.COMPATIBILITY_METADATA__ADOPTED:
				setAdopted(ADOPTED_EDEFAULT);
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
			case MetadataPackage.COMPATIBILITY_METADATA__ADOPTED:
				return adopted != ADOPTED_EDEFAULT;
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
		result.append(" (adopted: ");
		result.append(adopted);
		result.append(')');
		return result.toString();
	}

} //CompatibilityMetadataImpl
