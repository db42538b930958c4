package com.emc.xcp.artifact.model.artifact.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Artifact Content</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactContentImpl#getContentPath <em>Content Path</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ArtifactContentImpl extends EObjectImpl implements ArtifactContent {
	/**
	 * The default value of the '{@link #getContentPath() <em>Content Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContentPath()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTENT_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContentPath() <em>Content Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContentPath()
	 * @generated
	 * @ordered
	 */
	protected String contentPath = CONTENT_PATH_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ArtifactContentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ArtifactPackage.Literals.ARTIFACT_CONTENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getContentPath() {
		return contentPath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContentPath(String newContentPath) {
		String oldContentPath = contentPath;
		contentPath = newContentPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.ARTIFACT_CONTENT__CONTENT_PATH, oldContentPath, contentPath));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ArtifactPackage.ARTIFACT_CONTENT__CONTENT_PATH:
				return getContentPath();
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
			case ArtifactPackage.ARTIFACT_CONTENT__CONTENT_PATH:
				setContentPath((String)newValue);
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
			case ArtifactPackage.ARTIFACT_CONTENT__CONTENT_PATH:
				setContentPath(CONTENT_PATH_EDEFAULT);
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
			case ArtifactPackage.ARTIFACT_CONTENT__CONTENT_PATH:
				return CONTENT_PATH_EDEFAULT == null ? contentPath != null : !CONTENT_PATH_EDEFAULT.equals(contentPath);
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
		result.append(" (contentPath: ");
		result.append(contentPath);
		result.append(')');
		return result.toString();
	}

} //ArtifactContentImpl
